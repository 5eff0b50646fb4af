/*
 * Runs the session client by hand against a local pool server on the port given first. Each later
 * argument becomes a SessionDTO that the server queues on the output queue, and each call prints
 * the token it received.
 */
package cl.weldera.session.client;

import cl.weldera.session.client.dto.ConfJmsDTO;
import cl.weldera.session.client.ejb.SabreSessionSvc;
import cl.weldera.session.dto.SessionDTO;
import cl.weldera.session.stub.SessionPoolServer;

import javax.ejb.EJB;
import javax.ejb.embeddable.EJBContainer;

/** Usage: Example PORT TOKEN... : takes each token's session from the pool, and the first one once more. */
public class Example {
	@EJB
	private SabreSessionSvc sabreSessionSvc;

	public static void main(String[] args) throws Exception {
		ConfJmsDTO confJmsDTO = conf(args[0]);
		SessionDTO[] sessions = new SessionDTO[args.length - 1];
		for (int i = 0; i < sessions.length; i++) {
			sessions[i] = new SessionDTO();
			sessions[i].setToken(args[i + 1]);
		}
		SessionPoolServer sessionPoolServer = new SessionPoolServer(confJmsDTO, sessions);
		EJBContainer container = EJBContainer.createEJBContainer();
		Example example = new Example();
		// Binding "inject" makes the embedded container fill the @EJB field; without it
		// sabreSessionSvc stays null.
		container.getContext().bind("inject", example);
		// The bound is inclusive, so with two tokens the loop makes three calls. The last call
		// gets a token only if a session went back to the input queue, where the pool server
		// resends it to the output queue.
		for (int i = 0; i <= sessions.length; i++) {
			System.out.println(example.sabreSessionSvc.openAvailabilitySession(confJmsDTO).getToken());
		}
		container.close();
		sessionPoolServer.stop();
	}

	static ConfJmsDTO conf(String port) {
		ConfJmsDTO confJmsDTO = new ConfJmsDTO();
		confJmsDTO.setHost("127.0.0.1");
		confJmsDTO.setPort(port);
		confJmsDTO.setProviderUrlInput("sessionInput");
		confJmsDTO.setProviderUrlOutput("sessionOutput");
		return confJmsDTO;
	}
}
