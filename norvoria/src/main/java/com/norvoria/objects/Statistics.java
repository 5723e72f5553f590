/*
 * Reads an object's run history and wraps it for runtime figures; getLastRuntimes builds on
 * getObjectStatistics, so both take only the object's name.
 */
package com.norvoria.objects;

import com.uc4.api.objects.RunRecord;
import com.uc4.communication.Connection;
import com.uc4.communication.requests.GetLastRuntimes;

import java.io.IOException;
import java.util.List;

/**
 * The past runs of an object and the runtimes computed from them.
 */
public class Statistics {
	private Connection conn;

	public Statistics(Connection conn) { this.conn = conn; }

	public List<RunRecord> getObjectStatistics(String name) throws IOException {
		// Opens the object read-only, so reading its runs does not leave it locked.
		return conn.openObject(name, true).getRuns();
	}

	public GetLastRuntimes getLastRuntimes(String name) throws IOException {
		return new GetLastRuntimes(getObjectStatistics(name));
	}
}
