/*
 * Carries the JMS settings as plain strings: the broker's host and port and the names of the input
 * and output queues. The pool server binds its acceptor to host and port and declares one queue
 * per name.
 */
package cl.weldera.session.client.dto;

import java.io.Serializable;

public class ConfJmsDTO implements Serializable {
	private static final long serialVersionUID = 1L;

	private String host;
	/**
	 * Kept as a String; the pool server passes it unchanged as the Netty port parameter.
	 */
	private String port;
	private String providerUrlInput;
	private String providerUrlOutput;

	public String getHost() {
		return host;
	}

	public void setHost(String host) {
		this.host = host;
	}

	public String getPort() {
		return port;
	}

	public void setPort(String port) {
		this.port = port;
	}

	public String getProviderUrlInput() {
		return providerUrlInput;
	}

	public void setProviderUrlInput(String providerUrlInput) {
		this.providerUrlInput = providerUrlInput;
	}

	public String getProviderUrlOutput() {
		return providerUrlOutput;
	}

	public void setProviderUrlOutput(String providerUrlOutput) {
		this.providerUrlOutput = providerUrlOutput;
	}

}
