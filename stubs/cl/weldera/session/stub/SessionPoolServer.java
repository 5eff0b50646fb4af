/*
 * Stand-in for the session pool server, which can't be had here. It starts an embedded HornetQ broker
 * with the ConfJmsDTO's input and output queues, puts the objects it is given (sessions, as a rule) on the
 * output queue, and puts each message that arrives on the input queue back on the output queue, so the pool
 * circulates. It logs nothing in: its sessions are the ones its caller hands it.
 */
package cl.weldera.session.stub;

import cl.weldera.session.client.dto.ConfJmsDTO;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import javax.jms.Connection;
import javax.jms.JMSException;
import javax.jms.Message;
import javax.jms.MessageListener;
import javax.jms.MessageProducer;
import javax.jms.Session;

import org.hornetq.api.core.TransportConfiguration;
import org.hornetq.api.jms.HornetQJMSClient;
import org.hornetq.api.jms.JMSFactoryType;
import org.hornetq.core.config.CoreQueueConfiguration;
import org.hornetq.core.config.impl.ConfigurationImpl;
import org.hornetq.core.remoting.impl.netty.NettyAcceptorFactory;
import org.hornetq.core.remoting.impl.netty.NettyConnectorFactory;
import org.hornetq.core.server.embedded.EmbeddedHornetQ;

public class SessionPoolServer implements MessageListener {
	private EmbeddedHornetQ broker = new EmbeddedHornetQ();
	private Connection connection;
	private MessageProducer producer;

	public SessionPoolServer(ConfJmsDTO confJmsDTO, Serializable... sessions) throws Exception {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("host", confJmsDTO.getHost());
		params.put("port", confJmsDTO.getPort());

		ConfigurationImpl configuration = new ConfigurationImpl();
		configuration.setPersistenceEnabled(false);
		configuration.setSecurityEnabled(false);
		configuration.getAcceptorConfigurations().add(new TransportConfiguration(NettyAcceptorFactory.class.getName(), params));
		for (String name : new String[] { confJmsDTO.getProviderUrlInput(), confJmsDTO.getProviderUrlOutput() }) {
			configuration.getQueueConfigurations().add(new CoreQueueConfiguration("jms.queue." + name, "jms.queue." + name, null, false));
		}
		broker.setConfiguration(configuration);
		broker.start();

		connection = HornetQJMSClient.createConnectionFactoryWithoutHA(JMSFactoryType.CF, new TransportConfiguration(NettyConnectorFactory.class.getName(), params)).createConnection();
		Session session = connection.createSession(false, Session.AUTO_ACKNOWLEDGE);
		producer = session.createProducer(HornetQJMSClient.createQueue(confJmsDTO.getProviderUrlOutput()));
		for (Serializable sessionDTO : sessions) {
			producer.send(session.createObjectMessage(sessionDTO));
		}
		session.createConsumer(HornetQJMSClient.createQueue(confJmsDTO.getProviderUrlInput())).setMessageListener(this);
		connection.start();
	}

	public void onMessage(Message message) {
		try {
			producer.send(message);
		} catch (JMSException e) {
			e.printStackTrace();
		}
	}

	public void stop() throws Exception {
		connection.close();
		broker.stop();
	}
}
