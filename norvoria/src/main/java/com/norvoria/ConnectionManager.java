package com.norvoria;

import com.norvoria.std.StdCodes;
import com.uc4.communication.Connection;

import java.io.IOException;

/**
 * Opens the connection to the AE and logs in to the client of the credentials. A refused connection
 * or login ends the run with StdCodes.RETURNCODECREDERROR.
 */
public class ConnectionManager {

	public static Connection connectToClient(AECredentials creds) {
		try {
			Connection connection = Connection.open(creds.getHost(), creds.getPort());
			// An IOException from either open or login ends in the same exit below.
			connection.login(creds.getClient(), creds.getLogin(), creds.getDept(), creds.getPassword());
			return connection;
		} catch (IOException e) {
			System.out.println(" -- Error: Could not connect to Client " + creds.getClient() + ": " + e.getMessage());
			System.exit(StdCodes.RETURNCODECREDERROR);
			// This return is never reached, because System.exit does not return. Java still
			// requires a return value on this path.
			return null;
		}
	}
}
