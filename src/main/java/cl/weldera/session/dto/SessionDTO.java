/*
 * Serializable holder of session values, carried as the payload of JMS ObjectMessages between the
 * two queues.
 */
package cl.weldera.session.dto;

import java.io.Serializable;

public class SessionDTO implements Serializable {
	/**
	 * Sender and receiver must see the same class version for the ObjectMessage payload to
	 * deserialize.
	 */
	private static final long serialVersionUID = 1L;

	private String enviroment;
	private String token;
	/**
	 * Starts as FALSE rather than null, so a fresh instance reports no retry until setRetry is
	 * called, although setRetry also accepts null.
	 */
	private Boolean retry = Boolean.FALSE;
	private String securityToken;
	private String usability;

	public String getSecurityToken() {
		return securityToken;
	}

	public void setSecurityToken(String securityToken) {
		this.securityToken = securityToken;
	}

	public String getEnviroment() {
		return enviroment;
	}

	public void setEnviroment(String enviroment) {
		this.enviroment = enviroment;
	}

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public Boolean getRetry() {
		return retry;
	}

	public void setRetry(Boolean retry) {
		this.retry = retry;
	}

	public String getUsability() {
		return usability;
	}

	public void setUsability(String usability) {
		this.usability = usability;
	}

}
