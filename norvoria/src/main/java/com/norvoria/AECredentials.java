package com.norvoria;

/**
 * The connection details of one AE client: host and port, client number, and the login, department
 * and password to sign in with.
 */
public class AECredentials {
	/**
	 * All fields are set once in the constructor and have no setters, so an instance never changes
	 * after creation.
	 */
	private String host;
	private int port;
	private int client;
	private String login;
	private String dept;
	private String password;

	public AECredentials(String host, int port, int client, String login, String dept, String password) {
		this.host = host;
		this.port = port;
		this.client = client;
		this.login = login;
		this.dept = dept;
		this.password = password;
	}

	public String getHost() { return host; }

	public int getPort() { return port; }

	public int getClient() { return client; }

	public String getLogin() { return login; }

	public String getDept() { return dept; }

	public String getPassword() { return password; }
}
