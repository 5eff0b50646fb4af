/*
 * Tests openAvailabilitySession against a local pool server on its own port, 5446 or 5447. Pooled
 * sessions must come back in queue order with every field intact, and a queued message that is not
 * a session must raise a JMSException.
 */
package cl.weldera.session.client;

import static org.junit.Assert.assertEquals;

import cl.weldera.session.client.dto.ConfJmsDTO;
import cl.weldera.session.client.ejb.SabreSessionSvc;
import cl.weldera.session.dto.SessionDTO;
import cl.weldera.session.stub.SessionPoolServer;

import javax.ejb.EJB;
import javax.ejb.embeddable.EJBContainer;
import javax.jms.JMSException;

import org.junit.Test;

public class SabreSessionSvcTest {
	@EJB
	private SabreSessionSvc sabreSessionSvc;

	@Test(timeout = 30000)
	public void openAvailabilitySessionTakesTheSessionsInTurn() throws Exception {
		ConfJmsDTO confJmsDTO = Example.conf("5446");
		SessionPoolServer sessionPoolServer = new SessionPoolServer(confJmsDTO, session("T1"), session("T2"));
		EJBContainer container = EJBContainer.createEJBContainer();
		try {
			container.getContext().bind("inject", this);
			// Only T1 and T2 are queued, so the third call gets T1 again only after that session
			// reached the input queue and the pool server resent it.
			for (String token : new String[] { "T1", "T2", "T1" }) {
				SessionDTO sessionDTO = sabreSessionSvc.openAvailabilitySession(confJmsDTO);
				assertEquals(token, sessionDTO.getToken());
				assertEquals("S" + token, sessionDTO.getSecurityToken());
				assertEquals("PROD", sessionDTO.getEnviroment());
				assertEquals(Boolean.TRUE, sessionDTO.getRetry());
				assertEquals("availability", sessionDTO.getUsability());
			}
		} finally {
			container.close();
			sessionPoolServer.stop();
		}
	}

	@Test(expected = JMSException.class)
	public void openAvailabilitySessionFailsForAMessageWithoutASession() throws Exception {
		ConfJmsDTO confJmsDTO = Example.conf("5447");
		// A plain String is queued as the body of an ObjectMessage, so the client finds no
		// SessionDTO and the test expects it to throw.
		SessionPoolServer sessionPoolServer = new SessionPoolServer(confJmsDTO, "not a session");
		EJBContainer container = EJBContainer.createEJBContainer();
		try {
			container.getContext().bind("inject", this);
			sabreSessionSvc.openAvailabilitySession(confJmsDTO);
		} finally {
			container.close();
			sessionPoolServer.stop();
		}
	}

	/**
	 * Fills every field the first test checks, so a field lost in transit fails an assertEquals.
	 */
	private static SessionDTO session(String token) {
		SessionDTO sessionDTO = new SessionDTO();
		sessionDTO.setToken(token);
		sessionDTO.setSecurityToken("S" + token);
		sessionDTO.setEnviroment("PROD");
		sessionDTO.setRetry(Boolean.TRUE);
		sessionDTO.setUsability("availability");
		return sessionDTO;
	}
}
