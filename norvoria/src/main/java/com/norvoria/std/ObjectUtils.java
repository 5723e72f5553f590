/*
 * Formats workflow contents for the console. Each public display method prints a '** ... Tab'
 * heading with the object's name, then one line per value read from the JobPlan's sections. The
 * Loop and IF methods hand their object to the plain JobPlan methods, which compiles because both
 * types pass as a JobPlan; only the IF workflow's Specific tab has its own layout. Private helpers
 * print tasks and multi-line text, so every tab indents the same way. displayStats only prints
 * runs and runtimes that the caller has already fetched.
 */
package com.norvoria.std;

import com.uc4.api.objects.CustomAttribute;
import com.uc4.api.objects.DeactivateCondition;
import com.uc4.api.objects.JobPlan;
import com.uc4.api.objects.JobPlanTask;
import com.uc4.api.objects.RunRecord;
import com.uc4.api.objects.WorkflowIF;
import com.uc4.api.objects.WorkflowLoop;
import com.uc4.communication.requests.GetLastRuntimes;

import java.util.Iterator;
import java.util.List;

/**
 * Prints the content of one tab of a workflow, one "\t ..." line per value. Loop and IF workflows
 * share the plain workflow's tabs, apart from the IF workflow's two branches.
 */
public class ObjectUtils {

	public static void displayJobPAttr(JobPlan object) {
		System.out.println("\t ** Attributes Tab: [ " + object.getName() + " ]");
		System.out.println("\t Queue: " + object.attributes().getQueue());
		System.out.println("\t Timezone: " + object.attributes().getTimezone());
		System.out.println("\t Priority: " + object.attributes().getPriority());
		// Shows only the parallel-task count of the max-parallel setting.
		System.out.println("\t Max Parallel Tasks: " + object.attributes().maxParallel().getParallelTasks());
		System.out.println("\t Generate At Runtime: " + object.attributes().isGenerateAtRuntime());
		DeactivateCondition deactivate = object.attributes().getDeactivate();
		// The type, delay and expected status of the deactivation condition go on one line,
		// separated by ' | '.
		System.out.println("\t Deactivation: " + deactivate.getType() + " | Delay: " + deactivate.getDelay() + " | Expected Status: " + deactivate.getWhen());
	}

	public static void displayJobPHeader(JobPlan object) {
		System.out.println("\t ** Header Tab: [ " + object.getName() + " ]");
		System.out.println("\t Title: " + object.header().getTitle());
		System.out.println("\t Archive Key 1: " + object.header().getArchiveKey1());
		System.out.println("\t Archive Key 2: " + object.header().getArchiveKey2());
		// Prints one Metadata line per custom attribute, in iterator order; when there are none,
		// only the heading appears.
		Iterator<CustomAttribute> it = object.header().customAttributeIterator();
		while (it.hasNext()) {
			CustomAttribute attr = it.next();
			System.out.println("\t Metadata: " + attr.getName() + " = " + attr.getValue());
		}
	}

	public static void displayJobPVariables(JobPlan object) {
		System.out.println("\t ** Variables Tab: [ " + object.getName() + " ]");
		Iterator<String> it = object.values().valueKeyIterator();
		while (it.hasNext()) {
			String key = it.next();
			// Each key is looked up again in values() to get the value it prints.
			System.out.println("\t Variable: " + key + " = " + object.values().getValue(key));
		}
	}

	public static void displayJobPProcess(JobPlan object) {
		System.out.println("\t ** Process Tab: [ " + object.getName() + " ]");
		printLines(object.getProcess());
	}

	public static void displayJobPDocumentation(JobPlan object) {
		System.out.println("\t ** Documentation Tab: [ " + object.getName() + " ]");
		printLines(object.getDocumentation());
	}

	public static void displayJobPRuntime(JobPlan object) {
		System.out.println("\t ** Runtime Tab: [ " + object.getName() + " ]");
		System.out.println("\t Estimated Runtime (s): " + object.runtime().getEstimatedRuntime());
		System.out.println("\t Max Runtime (s): " + object.runtime().getMaxRuntime());
	}

	public static void displayJobPSpecific(JobPlan object) {
		System.out.println("\t ** Specific Tab: [ " + object.getName() + " ]");
		// Prints the start task first, then the tasks from taskIterator, then the end task, so
		// start and end frame the task list.
		printTask(object.getStartTask());
		printTasks(object.taskIterator());
		printTask(object.getEndTask());
	}

	public static void displayJOBPLoopAttr(WorkflowLoop object) { displayJobPAttr(object); }

	public static void displayJOBPLoopHeader(WorkflowLoop object) { displayJobPHeader(object); }

	public static void displayJOBPLoopVariables(WorkflowLoop object) { displayJobPVariables(object); }

	public static void displayJOBPLoopProcess(WorkflowLoop object) { displayJobPProcess(object); }

	public static void displayJOBPLoopDocumentation(WorkflowLoop object) { displayJobPDocumentation(object); }

	public static void displayJOBPLoopRuntime(WorkflowLoop object) { displayJobPRuntime(object); }

	public static void displayJOBPLoopSpecific(WorkflowLoop object) { displayJobPSpecific(object); }

	public static void displayJOBPIFAttr(WorkflowIF object) { displayJobPAttr(object); }

	public static void displayJOBPIFHeader(WorkflowIF object) { displayJobPHeader(object); }

	public static void displayJOBPIFVariables(WorkflowIF object) { displayJobPVariables(object); }

	public static void displayJOBPIFProcess(WorkflowIF object) { displayJobPProcess(object); }

	public static void displayJOBPIFDocumentation(WorkflowIF object) { displayJobPDocumentation(object); }

	public static void displayJOBPIFRuntime(WorkflowIF object) { displayJobPRuntime(object); }

	/**
	 * Prints the false branch before the true branch, each under its own label, between the start
	 * and end tasks; it never reads the plain taskIterator.
	 */
	public static void displayJOBPIFSpecific(WorkflowIF object) {
		System.out.println("\t ** Specific Tab: [ " + object.getName() + " ]");
		printTask(object.getStartTask());
		System.out.println("\t False Branch:");
		printTasks(object.falseTasksIterator());
		System.out.println("\t True Branch:");
		printTasks(object.trueTasksIterator());
		printTask(object.getEndTask());
	}

	public static void displayStats(List<RunRecord> runs, GetLastRuntimes runtimes, String name) {
		System.out.println("\t ** Statistics: [ " + name + " ]");
		// With no runs the method returns early, so runtimes is never read in that case.
		if (runs.isEmpty()) {
			System.out.println("\t %% No Statistics Found for: " + name);
			return;
		}
		for (RunRecord run : runs) {
			System.out.println("\t Run ID: " + run.getId() + " | Status: " + run.getStatus() + " | Start: " + run.getStart()
					+ " | End: " + run.getEnd() + " | Duration (s): " + run.getDuration());
		}
		System.out.println("\t Last Runtimes (s): " + runtimes.getRuntimes());
		System.out.println("\t Average Runtime (s): " + runtimes.getAverage());
	}

	private static void printTasks(Iterator<JobPlanTask> tasks) {
		// Drains the iterator, so an iterator that has been passed here cannot be printed a second
		// time.
		while (tasks.hasNext()) { printTask(tasks.next()); }
	}

	private static void printTask(JobPlanTask task) {
		// Prints the toString forms of the task and of its dependencies as they are.
		System.out.println("\t Task: " + task + " | Dependencies: " + task.dependencies());
	}

	private static void printLines(String text) {
		// split drops trailing empty strings, so "A\nB\n" prints two lines, while an empty text
		// prints one "\t " line.
		for (String line : text.split("\n")) { System.out.println("\t " + line); }
	}
}
