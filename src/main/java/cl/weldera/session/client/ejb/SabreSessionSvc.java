/*
 * Opens a session by taking one SessionDTO from the output queue and sending that same object to
 * the input queue before returning it.
 */
package cl.weldera.session.client.ejb;

import cl.weldera.session.client.dto.ConfJmsDTO;
import cl.weldera.session.client.jms.ReceiverAvailabilityJMS;
import cl.weldera.session.client.jms.SenderInputQueueJMS;
import cl.weldera.session.dto.SessionDTO;

import javax.ejb.LocalBean;
import javax.ejb.Stateless;

@Stateless
@LocalBean
public class SabreSessionSvc {
	public SessionDTO openAvailabilitySession(ConfJmsDTO confJmsDTO) throws Exception {
		ReceiverAvailabilityJMS receiverAvailabilityJMS = new ReceiverAvailabilityJMS(confJmsDTO);
		// Blocks until a message arrives, and the receiver's connection is already closed by the
		// time this returns.
		SessionDTO sessionDTO = receiverAvailabilityJMS.receive();
		SenderInputQueueJMS senderInputQueueJMS = new SenderInputQueueJMS(confJmsDTO);
		senderInputQueueJMS.send(sessionDTO);
		return sessionDTO;
	}
	 
	 public void closeSession(ConfJmsDTO confJmsDTO) throws Exception {
	 }
}
