/*
 * Restores workflow objects to an earlier stored version through the broker's versions field, with
 * overloads for JobPlan, WorkflowLoop and WorkflowIF that share one body. Each method logs the
 * object's name and title first. It calls the versions helper only when ProcessSpecificCLI.COMMIT
 * is true, so with COMMIT false a run just reports what it would restore.
 */
package com.norvoria.actions;

import com.norvoria.objects.ObjectBroker;
import com.norvoria.specifics.ProcessSpecificCLI;
import com.uc4.api.objects.JobPlan;
import com.uc4.api.objects.WorkflowIF;
import com.uc4.api.objects.WorkflowLoop;

import java.io.IOException;

public class WorkflowObjectActions {

	/**
	 * The object passed in is not modified; the restore is requested by name, and any IOException
	 * from the versions helper reaches the caller.
	 */
	public static void restorePreviousVersion(JobPlan object,ObjectBroker Objbroker) throws IOException{
		System.out.println("\t ++ UPDATE: Job Marked for Restore to Previous Version: [ " +  object.getName() + " | " + object.header().getTitle() + " ]");
		if (ProcessSpecificCLI.COMMIT)
			Objbroker.versions.restorePreviousVersion(object.getName());
	}
	
	public static void restorePreviousVersion(WorkflowLoop object,ObjectBroker Objbroker) throws IOException{
		System.out.println("\t ++ UPDATE: Job Marked for Restore to Previous Version: [ " +  object.getName() + " | " + object.header().getTitle() + " ]");
		if (ProcessSpecificCLI.COMMIT)
			Objbroker.versions.restorePreviousVersion(object.getName());
	}
	
	public static void restorePreviousVersion(WorkflowIF object,ObjectBroker Objbroker) throws IOException{
		System.out.println("\t ++ UPDATE: Job Marked for Restore to Previous Version: [ " + object.getName() + " | " + object.header().getTitle() + " ]");
		if (ProcessSpecificCLI.COMMIT)
			Objbroker.versions.restorePreviousVersion(object.getName());
	}
	
	/**
	 * The target version comes from U_RESTORE_VERSION and is printed in the log and passed along
	 * with the name. The log line appears even when COMMIT is false.
	 */
	public static void restoreSpecificVersion(JobPlan object,ObjectBroker Objbroker) throws IOException{
		System.out.println("\t ++ UPDATE: Job Marked for Restore to Version " + ProcessSpecificCLI.U_RESTORE_VERSION +" [ " + object.getName() + " | " + object.header().getTitle() + " ]");
		if (ProcessSpecificCLI.COMMIT)
			Objbroker.versions.restoreSpecificVersion(object.getName(),ProcessSpecificCLI.U_RESTORE_VERSION);
	}
	
	public static void restoreSpecificVersion(WorkflowLoop object,ObjectBroker Objbroker) throws IOException{
		System.out.println("\t ++ UPDATE: Job Marked for Restore to Version " + ProcessSpecificCLI.U_RESTORE_VERSION +" [ " + object.getName() + " | " + object.header().getTitle() + " ]");
		if (ProcessSpecificCLI.COMMIT)
			Objbroker.versions.restoreSpecificVersion(object.getName(),ProcessSpecificCLI.U_RESTORE_VERSION);
	}
	
	public static void restoreSpecificVersion(WorkflowIF object,ObjectBroker Objbroker) throws IOException{
		System.out.println("\t ++ UPDATE: Job Marked for Restore to Version " + ProcessSpecificCLI.U_RESTORE_VERSION +" [ " + object.getName() + " | " + object.header().getTitle() + " ]");
		if (ProcessSpecificCLI.COMMIT)
			Objbroker.versions.restoreSpecificVersion(object.getName(),ProcessSpecificCLI.U_RESTORE_VERSION);
	}
}
