package com.norvoria.objects;

import com.uc4.api.SearchResultItem;
import com.uc4.communication.Connection;

import java.io.IOException;
import java.util.List;

/**
 * Searches by name, with '*' and '?' as wildcards.
 */
public class Searches {
	/** Object types that can run as a task of a workflow. */
	private static final List<String> EXECUTABLE_TYPES = List.of("JOBS", "JOBP", "JOBF", "SCRI", "EVNT", "CALL", "JSCH", "JOBG");

	private Connection conn;

	public Searches(Connection conn) { this.conn = conn; }

	public List<SearchResultItem> searchJobflows(String name) throws IOException {
		// Limited to JOBP results. GoRunCommand then sorts them by the class of the opened object.
		return conn.search(name, List.of("JOBP"));
	}

	public List<SearchResultItem> searchExecutableObjects(String name) throws IOException {
		return conn.search(name, EXECUTABLE_TYPES);
	}

	public List<SearchResultItem> searchObject(String name) throws IOException {
		// Passes null as the type list, the same call JobPlans.getTaskFromName makes.
		return conn.search(name, null);
	}
}
