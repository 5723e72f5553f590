package com.norvoria.objects;

import com.uc4.communication.Connection;

/**
 * All searches and object edits go through the helpers of this broker, one per kind of request.
 */
public class ObjectBroker {
	public AutomationEngine automationEngine;
	public Searches searches;
	public Common common;
	public JobPlans jobPlans;
	public Versions versions;
	public Statistics statistics;

	/**
	 * @param verbose print each object that is opened or saved
	 */
	public ObjectBroker(Connection conn, boolean verbose) {
		// All six helpers share this one connection. Only Common receives the verbose flag.
		automationEngine = new AutomationEngine(conn);
		searches = new Searches(conn);
		common = new Common(conn, verbose);
		jobPlans = new JobPlans(conn);
		versions = new Versions(conn);
		statistics = new Statistics(conn);
	}
}
