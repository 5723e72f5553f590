package com.norvoria.specifics;

/**
 * Name, description and version of this program, and the oldest AE version it works with.
 */
public class Version {
	/**
	 * Not final, so any class can reassign it; VersionUtils compares dotted versions such as this
	 * one.
	 */
	public static String MinimumAEVersion = "12.0";

	public static String getName() { return "Norvoria Workflow Tool"; }

	public static String getDescription() { return "Search, Filter, Display and Update Workflows (JOBP)"; }

	public static String getVersion() { return "1.0.0"; }
}
