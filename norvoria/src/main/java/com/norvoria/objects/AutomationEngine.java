/*
 * Wraps the shared AE connection to ask the server for its version string; any IOException from
 * the request passes to the caller.
 */
package com.norvoria.objects;

import com.uc4.communication.Connection;

import java.io.IOException;

/**
 * Requests about the AE server itself.
 */
public class AutomationEngine {
	private Connection conn;

	public AutomationEngine(Connection conn) { this.conn = conn; }

	public String getServerVersion() throws IOException {
		return conn.getServerVersion();
	}
}
