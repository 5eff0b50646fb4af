/*
 * Connects directly to a HornetQ server over Netty, using the host and port from the
 * configuration, and takes a single SessionDTO from the queue named by the output setting. The
 * constructor builds the connection, session and consumer and starts delivery. receive then blocks
 * for one message and closes the connection, so each instance serves one receive.
 */
package cl.weldera.session.client.jms;

import cl.weldera.session.client.dto.ConfJmsDTO;
import cl.weldera.session.dto.SessionDTO;

import java.util.HashMap;
import java.util.Map;

import javax.jms.Connection;
import javax.jms.JMSException;
import javax.jms.MessageConsumer;
import javax.jms.ObjectMessage;
import javax.jms.Queue;
import javax.jms.Session;
import javax.naming.NamingException;

import org.hornetq.api.core.TransportConfiguration;
import org.hornetq.api.jms.HornetQJMSClient;
import org.hornetq.api.jms.JMSFactoryType;
import org.hornetq.core.remoting.impl.netty.NettyConnectorFactory;
import org.hornetq.jms.client.HornetQConnectionFactory;

public class ReceiverAvailabilityJMS {
	private Connection connection;
	private Session session;
	private MessageConsumer messageConsumer;

	public ReceiverAvailabilityJMS(ConfJmsDTO confJmsDTO) throws NamingException, JMSException {
		Queue queue = HornetQJMSClient.createQueue(confJmsDTO.getProviderUrlOutput());

		Map<String, Object> connectionParams = new HashMap<String, Object>();
		connectionParams.put("host", confJmsDTO.getHost());
		connectionParams.put("port", confJmsDTO.getPort());

		TransportConfiguration transportConfiguration = new TransportConfiguration(NettyConnectorFactory.class.getName(), connectionParams);

		HornetQConnectionFactory cf = HornetQJMSClient.createConnectionFactoryWithoutHA(JMSFactoryType.CF, transportConfiguration);

		connection = cf.createConnection();
		session = connection.createSession(false, Session.AUTO_ACKNOWLEDGE);
		messageConsumer = session.createConsumer(queue);
		connection.start();
	}

	public SessionDTO receive() throws JMSException {
		SessionDTO sessionDTO = null;
		try {
			// Waits with no timeout. A message that is not an ObjectMessage fails the cast, and
			// that failure is rethrown as a JMSException carrying its text, as is any other
			// non-JMS exception.
			ObjectMessage msg = (ObjectMessage) messageConsumer.receive();
			sessionDTO = (SessionDTO) msg.getObject();
		} catch (JMSException e) {
			throw e;
		} catch (Exception e) {
			throw new JMSException(e.toString());
		} finally {
			// Closing here ends this instance's use, whether the read succeeded or not.
			connection.close();
		}

		return sessionDTO;
	}

	public void close() throws JMSException {
		connection.close();
	}

}
