/*
 * Connects directly to a HornetQ server over Netty with the configured host and port, and puts one
 * SessionDTO on the queue named by the input setting. The constructor opens a non-transacted,
 * auto-acknowledge session and a producer. send wraps the object in an ObjectMessage and closes
 * the connection afterwards, so each instance sends once.
 */
package cl.weldera.session.client.jms;

import cl.weldera.session.client.dto.ConfJmsDTO;
import cl.weldera.session.dto.SessionDTO;

import java.util.HashMap;
import java.util.Map;

import javax.jms.Connection;
import javax.jms.JMSException;
import javax.jms.MessageProducer;
import javax.jms.ObjectMessage;
import javax.jms.Queue;
import javax.jms.Session;
import javax.naming.NamingException;

import org.hornetq.api.core.TransportConfiguration;
import org.hornetq.api.jms.HornetQJMSClient;
import org.hornetq.api.jms.JMSFactoryType;
import org.hornetq.core.remoting.impl.netty.NettyConnectorFactory;
import org.hornetq.jms.client.HornetQConnectionFactory;

public class SenderInputQueueJMS {

	private Connection connection;
	private Session session;
	private MessageProducer messageProducer;

	public SenderInputQueueJMS(ConfJmsDTO confJmsDTO) throws NamingException, JMSException {
		Queue queue = HornetQJMSClient.createQueue(confJmsDTO.getProviderUrlInput());

		Map<String, Object> connectionParams = new HashMap<String, Object>();
		connectionParams.put("host", confJmsDTO.getHost());
		connectionParams.put("port", confJmsDTO.getPort());

		TransportConfiguration transportConfiguration = new TransportConfiguration(NettyConnectorFactory.class.getName(), connectionParams);

		HornetQConnectionFactory cf = HornetQJMSClient.createConnectionFactoryWithoutHA(JMSFactoryType.CF, transportConfiguration);

		connection = cf.createConnection();
		session = connection.createSession(false, Session.AUTO_ACKNOWLEDGE);
		messageProducer = session.createProducer(queue);
		connection.start();
	}

	public void send(SessionDTO sessionDTO) throws JMSException {
		try {
			ObjectMessage objectMessage = session.createObjectMessage();
			objectMessage.setObject(sessionDTO);
			// The connection was already started in the constructor, and under JMS, starting a
			// connection that is already started has no effect.
			connection.start();
			messageProducer.send(objectMessage);
		} finally {
			// Runs even when the send fails, so the connection is closed at the end of every send
			// call.
			connection.close();
		}
	}

	public void close() throws JMSException {
		connection.close();
	}
}
