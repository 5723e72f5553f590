/*
 * Applies command-line driven edits to the tasks of a workflow object: adding, positioning,
 * replacing and removing tasks, adding dependencies, toggling the "at the latest" dependency
 * option, and copying pre- or postconditions from a task in another workflow. Most operations come
 * in overloads for JobPlan, WorkflowLoop and WorkflowIF, while the position, dependency and
 * at-the-latest edits exist for JobPlan only. Every method takes its parameters (patterns,
 * positions, filters, copy source) from static fields of ProcessSpecificCLI, so those fields must
 * be filled before any call. Task lookups and object opening go through the ObjectBroker's
 * searches, jobPlans and common members. Changes are made in place on the passed object, most of
 * them announced with an UPDATE line on standard output, and nothing here saves the object.
 */
package com.norvoria.actions;

import com.norvoria.objects.ObjectBroker;
import com.norvoria.specifics.ProcessSpecificCLI;
import com.norvoria.std.consistencyUtils;
import com.uc4.api.SearchResultItem;
import com.uc4.api.objects.ConditionOrAction;
import com.uc4.api.objects.JobPlan;
import com.uc4.api.objects.JobPlanTask;
import com.uc4.api.objects.TaskState;
import com.uc4.api.objects.UC4Object;
import com.uc4.api.objects.WorkflowIF;
import com.uc4.api.objects.WorkflowLoop;

import java.io.IOException;
import java.io.InvalidObjectException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.regex.PatternSyntaxException;

/**
 * The class keeps no fields of its own; every method is static, and the only state they share is
 * the ProcessSpecificCLI statics they read.
 */
public class WorkflowTaskActions {

	/*
	 * METHOD - AtTheLatest - Sets the "at the latest" option (latest start and
	 * latest end) on the dependencies of all matching tasks.
	 */
	public static void addTaskDepLatest(JobPlan object, ObjectBroker Objbroker) {
		// Selection applies both the task name and task number filters through
		// GetMatchingTaskList; if nothing matches, the loop runs zero times and the workflow is
		// unchanged.
		ArrayList<JobPlanTask> selectedTasks = GetMatchingTaskList(object, Objbroker);
		for (int i = 0; i < selectedTasks.size(); i++) {
			// The option is switched on before the latest-end and latest-start selections are made
			// on the same dependencies object; unlike delTaskDepLatest, no UPDATE line is printed
			// for these tasks.
			selectedTasks.get(i).dependencies().setAtTheLatest(true);
			selectedTasks.get(i).dependencies().selectLatestEnd();
			selectedTasks.get(i).dependencies().selectLatestStart();
		}
	}
	/*
	 * METHOD - AtTheLatest - Removes the "at the latest" option from the
	 * dependencies of all matching tasks.
	 */
	public static void delTaskDepLatest(JobPlan object, ObjectBroker Objbroker) {
		ArrayList<JobPlanTask> selectedTasks = GetMatchingTaskList(object, Objbroker);
		for (int i = 0; i < selectedTasks.size(); i++) {
			JobPlanTask jptask = selectedTasks.get(i);
			// Only the flag is cleared; any latest-start or latest-end selection made by
			// addTaskDepLatest is not touched here.
			jptask.dependencies().setAtTheLatest(false);
			System.out.println("\t ++ UPDATE: Remove Latest Option on Task Dependency: [ {" + jptask.getTaskName()
					+ "(" + jptask.getLnr() + ")" + " | " + jptask.getType() + " | {"
					+ jptask.getX() + "," + jptask.getY() + "} ]");
		}
	}
	
	/*
	 * METHOD - Add Tasks matching the pattern to a Workflow
	 */
	public static void addTask(JobPlan object, ObjectBroker Objbroker) throws IOException {
		// Each search hit for the U_ADDTASK pattern becomes a new task, so one pattern can add
		// several tasks, and the order of the result list decides their X positions.
		List<SearchResultItem> items = Objbroker.searches.searchExecutableObjects(ProcessSpecificCLI.U_ADDTASK);
		if (!items.isEmpty()) { // If list is not empty
			for (int g = 0; g < items.size(); g++) {
				JobPlanTask jptask = Objbroker.jobPlans.getTaskFromName(items.get(g).getName());
				// Hits are laid out left to right on row 2: with three hits they get {1,2}, {2,2}
				// and {3,2}, column 0 being left for the Start event.
				jptask.setX(g + 1); // +1 to skip the Start event position
				jptask.setY(2);
				System.out.println("\t ++ UPDATE: Add Task to JobPlan: [ " + jptask.getTaskName() + " | "
						+ jptask.getType() + " | {" + jptask.getX() + "," + jptask.getY() + "} ]");
				object.addTask(jptask);
				// format() runs after every single add rather than once after the loop, so with n
				// hits the workflow is formatted n times.
				object.format();
			}
		} else {
			// An empty search only prints this notice; no exception is raised and the workflow
			// stays as it was.
			System.out.println(" %% No Task Found Matching Pattern: " + ProcessSpecificCLI.U_ADDTASK);
		}
	}

	/*
	 * METHOD - Add Task to Workflow at a given position
	 */
	public static void addTaskAtPosition(JobPlan object, ObjectBroker Objbroker) throws IOException {
		// U_ADDTASKATPOSITION is expected as "[NAME,X,Y]": "[JOBA,3,2]" splits into "[JOBA", "3"
		// and "2]", giving task JOBA at X 3 and Y 2; fewer than three parts throws
		// ArrayIndexOutOfBoundsException.
		String[] RawVals = ProcessSpecificCLI.U_ADDTASKATPOSITION.split(",");
		String TaskName = RawVals[0].replace("[", "");
		String PosX = RawVals[1];
		// No trimming is done, so "[JOBA, 3, 2]" makes parseInt fail on " 3" with a
		// NumberFormatException.
		int iPosX = Integer.parseInt(PosX);
		String PosY = RawVals[2].replace("]", "");
		int iPosY = Integer.parseInt(PosY);
		System.out.println(" ++ Adding Task: " + TaskName + " at: [" + iPosX + "," + iPosY + "]");
		JobPlanTask jptask = Objbroker.jobPlans.getTaskFromName(TaskName);
		jptask.setX(iPosX);
		jptask.setY(iPosY);
		System.out.println("\t ++ UPDATE: Add Task to JobPlan: [ " + jptask.getTaskName() + " | "
				+ jptask.getType() + " | {" + jptask.getX() + "," + jptask.getY() + "} ]");
		// Unlike the JobPlan addTask, format() is not called here, so this method leaves the given
		// coordinates as they are.
		object.addTask(jptask);
	}
	
	/*
	 * METHOD - Add a Dependency to a Task
	 */
	public static void addDependency(JobPlan object, ObjectBroker Objbroker) throws IOException {
		// U_ADDDEPENDENCY is expected as "[TASK,PREDECESSOR,STATE]", where either name may carry a
		// number in parentheses: "[JOBB(4),JOBA,S]" gives task JOBB with number 4, predecessor
		// JOBA with no number, and state text "S".
		String[] RawVals = ProcessSpecificCLI.U_ADDDEPENDENCY.split(",");
		String TaskName = RawVals[0].replace("[", "");
		String SanitizedTaskName = "";
		// -1 stands for "no number given" and, in the pair filter below, lets every task with that
		// name through.
		int TaskNameNumber = -1;
		String SanitizedPredecessorTaskName = "";
		int PredecessorTaskNameNumber = -1;

		// Both parentheses must be present; the text after "(" with ")" removed must parse as an
		// int, so "JOBB(x)" throws NumberFormatException.
		if (TaskName.contains("(") && TaskName.contains(")")) {
			SanitizedTaskName = TaskName.split("\\(")[0];
			TaskNameNumber = Integer.parseInt(TaskName.split("\\(")[1].replace(")", "")) ;
		} else {
			SanitizedTaskName = TaskName;
		}

		String TaskPredecessor = RawVals[1];
		// The state text is taken as written apart from the closing bracket; a comma inside it
		// would push the rest into a split part that is never read.
		String TaskStatus = RawVals[2].replace("]", "");

		if (TaskPredecessor.contains("(") && TaskPredecessor.contains(")")) {
			SanitizedPredecessorTaskName = TaskPredecessor.split("\\(")[0];
			PredecessorTaskNameNumber = Integer.parseInt(TaskPredecessor.split("\\(")[1].replace(")", "")) ;
		} else {
			SanitizedPredecessorTaskName = TaskPredecessor;
		}

		TaskState tState = new TaskState(TaskStatus);

		// Get a list of jobplan tasks to add a dependency to (the End event is
		// also possible)
		ArrayList<JobPlanTask> TaskList = new ArrayList<JobPlanTask>();
		// The name END, in any letter case, selects the workflow's End event instead of a name
		// lookup, so a dependency can be attached to the end of the workflow.
		if (SanitizedTaskName.equalsIgnoreCase("END")) {
			TaskList.add(object.getEndTask());
		} else {
			// The lookup returns a list, so the same object used several times in the workflow
			// yields several candidates until the number filter is applied.
			TaskList = Objbroker.jobPlans.getTasksFromNameAndJobPlan(object, SanitizedTaskName);
		}

		// Get a list of jobplan tasks serving as predecessors for the dependency
		// relation (multiple pred allowed, also the Start Event)
		ArrayList<JobPlanTask> PredecessorTaskList = new ArrayList<JobPlanTask>();
		// START, in any letter case, selects the Start event as the predecessor in the same way.
		if (SanitizedPredecessorTaskName.equalsIgnoreCase("START")) {
			PredecessorTaskList.add(object.getStartTask());
		} else {
			PredecessorTaskList = Objbroker.jobPlans.getTasksFromNameAndJobPlan(object, SanitizedPredecessorTaskName);
		}

		// Add dependency to each object in TaskList for each task in
		// PredecessorTaskList, restricted to the task numbers if given

		for (int h = 0; h < TaskList.size(); h++) {
			JobPlanTask jptask = TaskList.get(h);
			for (int k = 0; k < PredecessorTaskList.size(); k++) {
				JobPlanTask jppredecessortask = PredecessorTaskList.get(k);
				// Every task/predecessor pair is tried: with JOBB at Lnr 4 and 7, JOBA at Lnr 2
				// and input "[JOBB(4),JOBA,S]", only the pair (4, 2) passes and one dependency is
				// added; without "(4)" both JOBB tasks would get it. A number given with END or
				// START is checked against that event's Lnr too.
				if ((TaskNameNumber == -1 || jptask.getLnr() == TaskNameNumber) && 
					(PredecessorTaskNameNumber == -1 || jppredecessortask.getLnr() == PredecessorTaskNameNumber) ) {
						System.out.println("\t ++ UPDATE: Adding Dependency to: " + jptask.getTaskName() + "("
								+ jptask.getLnr() + ")" + " on: " + jppredecessortask.getTaskName() + "("
								+ jppredecessortask.getLnr() + ")" + " in Status: " + tState);
						jptask.dependencies().addDependency(jppredecessortask, tState);
					}
				}
		}
	}

	/*
	 * METHOD - Replace Task
	 */
	public static void replaceTask(JobPlan object, ObjectBroker Objbroker) throws IOException {
		// The first element of the update pattern is the substring to look for in task names and
		// the second is the text that replaces it.
		String[] Patterns = consistencyUtils.getUpdatePattern(ProcessSpecificCLI.U_REPTASK);
		String OldValue = Patterns[0];
		String NewValue = Patterns[1];
		Iterator<JobPlanTask> TaskIt = object.taskIterator();
		while (TaskIt.hasNext()) {
			JobPlanTask oriTask = TaskIt.next();
			// contains() and replace() work on plain text, not regex, and replace every
			// occurrence: with "OLD" to "NEW", task "OLD.JOB.OLD" becomes "NEW.JOB.NEW".
			if (oriTask.getTaskName().contains(OldValue)) {
				String NewTaskName = oriTask.getTaskName().replace(OldValue, NewValue);
				boolean NewTaskexists = true;
				// The new name must exist as an object; if the search finds nothing, the error is
				// printed and the original task is kept.
				List<SearchResultItem> items = Objbroker.searches.searchObject(NewTaskName);
				if (items.isEmpty()) {
					System.out.println(" -- Error: Trying to replace with non-existant task: " + NewTaskName
							+ " (Hint: Pattern for replacement may be incorrect?)");
					NewTaskexists = false;
				}
				if (NewTaskexists) {
					JobPlanTask jptask = Objbroker.jobPlans.getTaskFromName(NewTaskName);
					// Both sides of this log line show oriTask's coordinates; jptask's own X and Y
					// are not printed.
					System.out.println("\t ++ UPDATE: Replace Task from JobPlan :  [ " + oriTask.getType() + " | "
							+ oriTask.getTaskName() + " | {" + oriTask.getX() + "," + oriTask.getY() + "} ] => " + " [ "
							+ jptask.getType() + " | " + jptask.getTaskName() + " | {"
							+ oriTask.getX() + "," + oriTask.getY() + "} ]");
					object.replaceTask(oriTask, jptask);
				}
			}
		}
	}

	/*
	 * METHOD - Remove Task
	 */
	public static void removeTask(JobPlan object, ObjectBroker Objbroker) {
		Iterator<JobPlanTask> TaskIt = object.taskIterator();
		// Matches are collected first and removed only after the scan, so the workflow's task
		// collection is not changed while its iterator is still walking it.
		ArrayList<JobPlanTask> TasksToRemove = new ArrayList<>();
		while (TaskIt.hasNext()) {
			JobPlanTask task = TaskIt.next();
			try {
				// matches() must cover the whole task name: U_REMTASK "JOB" removes only a task
				// named exactly JOB, while "JOB.*" also removes JOB_A.
				if (task.getTaskName().matches(ProcessSpecificCLI.U_REMTASK)) {
					System.out.println("\t ++ UPDATE: Remove Task from JobPlan: [ " + task.getTaskName() + " | "
							+ task.getType() + " | {" + task.getX() + ","
							+ task.getY() + "} ]");
					TasksToRemove.add(task);
				}
			} catch (PatternSyntaxException e) {
				System.out.println(" -- Internal Error. The Regular Expression Used for one of the Filters is invalid - See Error Below: "
						+ e.getDescription());
				System.out.println("\t\t" + e.toString());
				System.out.println(" %% HINT: '*' and '+' are NOT valid Regular Expressions on their own. '*' marks '0 or more' and '+' marks '1 or " +
							   "more', but you need to specify a preceeding character or string");
				System.out.println(" %% HINT: Ex: invalid expressions: '*ABC*', '*.123', '+DEF'. Valid expressions: '.*ABC.*', '.*.123', '.+DEF' ");
				// An invalid pattern ends the whole program with exit status 999; because removal
				// happens after the scan, no task has been removed at that point.
				System.exit(999);
				}
			}
			// Collected tasks are removed in scan order; an empty list leaves the workflow
			// unchanged.
			for (int j = 0; j < TasksToRemove.size(); j++) {
				object.removeTask(TasksToRemove.get(j));
			}
	}

	/*
	 * METHOD - Copy Task PostConditions
	 */

	public static void CopyTaskPostConditions(JobPlan object, ObjectBroker Objbroker) throws IOException {
		// Targets here must pass both the name and number filters, unlike CopyTaskPreConditions
		// for JobPlan, which uses the name filter alone.
		ArrayList<JobPlanTask> selectedTasks = GetMatchingTaskList(object, Objbroker);
		// Break pattern into different variables
		String[] Patterns = consistencyUtils.getUpdatePattern(ProcessSpecificCLI.U_COPY_TASK_POSTCONDITIONS);
		// The first pattern element names the source task's object and the second the workflow
		// that holds it.
		String JobNameToCopy = Patterns[0];
		String WorkflowNameToCopy = Patterns[1];
		// Find if workflow exists
		UC4Object wrkObj = Objbroker.common.openObject(WorkflowNameToCopy,true);
		boolean WorkflowAndTaskOriginFound = true;
		// A null result is treated as "source workflow not found": the message is printed and the
		// method ends without touching any target.
		if (wrkObj == null) {
			System.out.println("\t -- Error. Workflow used as origin could not be found: " + WorkflowNameToCopy);
			WorkflowAndTaskOriginFound = false;
		}
		if (WorkflowAndTaskOriginFound) {
			// The source is read as a JobPlan whatever the type of the target workflow.
			JobPlan OriJPlan = Objbroker.jobPlans.getJobPlanFromObject(wrkObj);
			// Look up the origin task in the origin workflow
			JobPlanTask jptOrigin = Objbroker.jobPlans.getTaskFromNameAndJobPlan(OriJPlan, JobNameToCopy);
			// A null task means the workflow was opened but holds no task for the named object;
			// again no target is changed.
			if (jptOrigin == null) {
				System.out.println("\t -- Error. Workflow used as origin was found, but a corrsponding task for the following" +
						" object cound not be found: " + JobNameToCopy);
				WorkflowAndTaskOriginFound = false;
			}
			if (WorkflowAndTaskOriginFound) {
				// The source conditions are read once into a list, and the same list is reused for
				// every target instead of walking the source iterator again per target.
				ArrayList<ConditionOrAction> AllActionsToCopy = new ArrayList<>();
				Iterator<ConditionOrAction> AllActionsIter = jptOrigin.postConditions().iterator();
				while (AllActionsIter.hasNext()) {
					AllActionsToCopy.add(AllActionsIter.next());
				}
				for (int y = 0; y < selectedTasks.size(); y++) {
					System.out.println("\t ++ UPDATE: Task Marked for PostCondition Copy - [Task Destination] <= [Task Source]: [ "
							+ selectedTasks.get(y).getTaskName() + ":" + object.getName() + " ] <= [ "
							+ JobNameToCopy + ":" + WorkflowNameToCopy + " ]");
					// Clearing first makes this a replacement, not an append: a target with two
					// postconditions and a source with three ends up with exactly those three, and
					// an empty source leaves every target with none.
					selectedTasks.get(y).postConditions().clear();
					for (int t = 0; t < AllActionsToCopy.size(); t++) {
						// Entries are added in source order, the same list entries going to each
						// target.
						selectedTasks.get(y).postConditions().add(AllActionsToCopy.get(t));
					}
				}
			}
		}
	}

	/*
	 * METHOD - Copy Task PreConditions
	 */

	public static void CopyTaskPreConditions(JobPlan object, ObjectBroker Objbroker) throws IOException {
		// Targets are chosen by the task name filter only, and F_TASKNUMBER is ignored; unlike
		// GetMatchingTaskList there is no null check, so F_TASKNAME must be non-null.
		ArrayList<JobPlanTask> selectedTasks = new ArrayList<>();
		// The regex filter is F_TASKNAME. When it is empty, every task is selected.
		String TaskFilter = ProcessSpecificCLI.F_TASKNAME;
		if (ProcessSpecificCLI.F_TASKNAME.equals("")) {
			TaskFilter = ".*";
		}
		Iterator<JobPlanTask> iter = object.taskIterator();
		while (iter.hasNext()) {
			JobPlanTask jpt = iter.next();
			// The filter must match the whole name, as with String.matches; an empty filter was
			// replaced by ".*" above, so then every task is selected.
			if (jpt.getTaskName().matches(TaskFilter)) {
				selectedTasks.add(jpt);
			}
		}
		// Break pattern into different variables
		String[] Patterns = consistencyUtils.getUpdatePattern(	ProcessSpecificCLI.U_COPY_TASK_PRECONDITIONS);
		String JobNameToCopy = Patterns[0];
		String WorkflowNameToCopy = Patterns[1];
		// Find if workflow exists
		UC4Object wrkObj = Objbroker.common.openObject(WorkflowNameToCopy, true);
		boolean WorkflowAndTaskOriginFound = true;
		// The source lookup and its two failure cases work as in CopyTaskPostConditions, but the
		// source's preconditions are read instead.
		if (wrkObj == null) {
			System.out.println("\t -- Error. Workflow used as origin could not be found: " + WorkflowNameToCopy);
			WorkflowAndTaskOriginFound = false;
		}
		if (WorkflowAndTaskOriginFound) {
			JobPlan OriJPlan = Objbroker.jobPlans.getJobPlanFromObject(wrkObj);
			// Look up the origin task in the origin workflow
			JobPlanTask jptOrigin = Objbroker.jobPlans.getTaskFromNameAndJobPlan(OriJPlan, JobNameToCopy);
			if (jptOrigin == null) {
				System.out.println("\t -- Error. Workflow used as origin was found, but a corrsponding task for the following" +
						" object cound not be found: " + JobNameToCopy);
				WorkflowAndTaskOriginFound = false;
				}
			if (WorkflowAndTaskOriginFound) {
				ArrayList<ConditionOrAction> AllActionsToCopy = new ArrayList<>();
				Iterator<ConditionOrAction> AllActionsIter = jptOrigin.preConditions().iterator();
				while (AllActionsIter.hasNext()) {
					AllActionsToCopy.add(AllActionsIter.next());
				}
				for (int y = 0; y < selectedTasks.size(); y++) {
					System.out.println("\t ++ UPDATE: Task Marked for PreCondition Copy - [Task Destination] <= [Task Source]: [ "
							+ selectedTasks.get(y).getTaskName() + ":" + object.getName() + " ] <= [ " + JobNameToCopy
							+ ":" + WorkflowNameToCopy + " ]");
					// Each target's preconditions are replaced in full by the source's, in source
					// order.
					selectedTasks.get(y).preConditions().clear();
					for (int t = 0; t < AllActionsToCopy.size(); t++) {
						selectedTasks.get(y).preConditions().add(AllActionsToCopy.get(t));
					}
				}
			}
		}
	}

	// Each Method is called depending on the Workflow Object Class being manipulated

	/*
	 * FOR LOOP WORKFLOW OPERATIONS
	 */

	/*
	 * METHOD - Add Tasks matching the pattern to a Workflow
	 */
	public static void addTask(WorkflowLoop object, ObjectBroker Objbroker) throws IOException {
		// Same search and left-to-right placement on row 2 as the JobPlan version, but format() is
		// not called after adding.
		List<SearchResultItem> items = Objbroker.searches.searchExecutableObjects(ProcessSpecificCLI.U_ADDTASK);
		if (!items.isEmpty()) { // If list is not empty
			for (int g = 0; g < items.size(); g++) {
				JobPlanTask jptask = Objbroker.jobPlans.getTaskFromName(items.get(g).getName());
				jptask.setX(g + 1); // +1 to skip the Start event position
				jptask.setY(2);
				System.out.println("\t ++ UPDATE: Add Task to JobPlan: [ " + jptask.getTaskName() + " | "
						+ jptask.getType() + " | {" + jptask.getX() + "," + jptask.getY() + "} ]");
				object.addTask(jptask);
			}
		} else {
			System.out.println(" %% No Task Found Matching Pattern: " + ProcessSpecificCLI.U_ADDTASK);
		}
	}

	/*
	 * METHOD - Replace Task - Not Supported in WorkflowLoop
	 */
	public static void replaceTask(WorkflowLoop object, ObjectBroker Objbroker) throws IOException {
		// Only prints the message; the loop object is left unchanged and no exception is thrown.
		System.out.println(" -- Error: Operation Not Supported for WorkflowLoop.");
	}

	/*
	 * METHOD - Remove Task
	 */
	public static void removeTask(WorkflowLoop object, ObjectBroker Objbroker) {
		// The loop's tasks are reached through iterator() rather than taskIterator(); matching,
		// exit on a bad regex and deferred removal follow removeTask for JobPlan.
		Iterator<JobPlanTask> TaskIt = object.iterator();
		ArrayList<JobPlanTask> TasksToRemove = new ArrayList<>();
		while (TaskIt.hasNext()) {
			JobPlanTask task = TaskIt.next();
			try {
				if (task.getTaskName().matches(ProcessSpecificCLI.U_REMTASK)) {
					System.out.println("\t ++ UPDATE: Remove Task from JobPlan: [ " + task.getTaskName() + " | "
							+ task.getType() + " | {" + task.getX() + "," + task.getY() + "} ]");
					TasksToRemove.add(task);
				}
			} catch (PatternSyntaxException e) {
				System.out.println(" -- Internal Error. The Regular Expression Used for one of the Filters is invalid - See Error Below: "
						+ e.getDescription());
				System.out.println("\t\t" + e.toString());
				System.out.println(" %% HINT: '*' and '+' are NOT valid Regular Expressions on their own. '*' marks '0 or more' and '+' marks '1 or " +
							   "more', but you need to specify a preceeding character or string");
				System.out.println(" %% HINT: Ex: invalid expressions: '*ABC*', '*.123', '+DEF'. Valid expressions: '.*ABC.*', '.*.123', '.+DEF' ");
				System.exit(999);
				}
			}
			// Removal runs only after the whole scan has finished, so the loop's iterator never
			// sees a change.
			for (int j = 0; j < TasksToRemove.size(); j++) {
				object.removeTask(TasksToRemove.get(j));
			}
	}

	/*
	 * METHOD - Copy Task PostConditions
	 */

	public static void CopyTaskPostConditions(WorkflowLoop object, ObjectBroker Objbroker) throws IOException {
		// Targets are the loop's tasks whose name matches F_TASKNAME (".*" when empty); no number
		// filter is applied.
		ArrayList<JobPlanTask> selectedTasks = new ArrayList<>();
		String TaskFilter = ProcessSpecificCLI.F_TASKNAME;
		if (ProcessSpecificCLI.F_TASKNAME.equals("")) {
			TaskFilter = ".*";
		}
		Iterator<JobPlanTask> iter = object.iterator();
		while (iter.hasNext()) {
			JobPlanTask jpt = iter.next();
			if (jpt.getTaskName().matches(TaskFilter)) {
				selectedTasks.add(jpt);
			}
		}
		// Break pattern into different variables
		String[] Patterns = consistencyUtils.getUpdatePattern(ProcessSpecificCLI.U_COPY_TASK_POSTCONDITIONS);
		String JobNameToCopy = Patterns[0];
		String WorkflowNameToCopy = Patterns[1];
		// Find if workflow exists
		UC4Object wrkObj = Objbroker.common.openObject(WorkflowNameToCopy, true);
		boolean WorkflowAndTaskOriginFound = true;
		if (wrkObj == null) {
			System.out.println("\t -- Error. Workflow used as origin could not be found: " + WorkflowNameToCopy);
			WorkflowAndTaskOriginFound = false;
		}
		if (WorkflowAndTaskOriginFound) {
			// The source is read as a JobPlan through the broker, whatever the type of the target
			// loop.
			JobPlan OriJPlan = Objbroker.jobPlans.getJobPlanFromObject(wrkObj);
			// Look up the origin task in the origin workflow
			JobPlanTask jptOrigin = Objbroker.jobPlans.getTaskFromNameAndJobPlan(OriJPlan, JobNameToCopy);
			if (jptOrigin == null) {
				System.out.println("\t -- Error. Workflow used as origin was found, but a corrsponding task for the following" +
						" object cound not be found: " + JobNameToCopy);
				WorkflowAndTaskOriginFound = false;
			}
			if (WorkflowAndTaskOriginFound) {
				ArrayList<ConditionOrAction> AllActionsToCopy = new ArrayList<>();
				Iterator<ConditionOrAction> AllActionsIter = jptOrigin.postConditions().iterator();
				while (AllActionsIter.hasNext()) {
					AllActionsToCopy.add(AllActionsIter.next());
				}
				for (int y = 0; y < selectedTasks.size(); y++) {
					System.out.println("\t ++ UPDATE: Task Marked for PostCondition Copy - [Task Destination] <= [Task Source]: [ "
							+ selectedTasks.get(y).getTaskName() + ":" + object.getName() + " ] <= [ "
							+ JobNameToCopy + ":" + WorkflowNameToCopy + " ]");
					// Full replacement as in the JobPlan version; object.getName() in the log line
					// is the loop's name.
					selectedTasks.get(y).postConditions().clear();
					for (int t = 0; t < AllActionsToCopy.size(); t++) {
						selectedTasks.get(y).postConditions().add(AllActionsToCopy.get(t));
					}
				}
			}
		}
	}

	/*
	 * METHOD - Copy Task PreConditions
	 */

	public static void CopyTaskPreConditions(WorkflowLoop object, ObjectBroker Objbroker) throws IOException {
		// Same name-only selection over the loop's tasks as CopyTaskPostConditions for
		// WorkflowLoop.
		ArrayList<JobPlanTask> selectedTasks = new ArrayList<>();
		String TaskFilter = ProcessSpecificCLI.F_TASKNAME;
		if (ProcessSpecificCLI.F_TASKNAME.equals("")) {
			TaskFilter = ".*";
		}
		Iterator<JobPlanTask> iter = object.iterator();
		while (iter.hasNext()) {
			JobPlanTask jpt = iter.next();
			if (jpt.getTaskName().matches(TaskFilter)) {
				selectedTasks.add(jpt);
			}
		}
		// Break pattern into different variables
		String[] Patterns = consistencyUtils.getUpdatePattern(	ProcessSpecificCLI.U_COPY_TASK_PRECONDITIONS);
		String JobNameToCopy = Patterns[0];
		String WorkflowNameToCopy = Patterns[1];
		// Find if workflow exists
		UC4Object wrkObj = Objbroker.common.openObject(WorkflowNameToCopy, true);
		boolean WorkflowAndTaskOriginFound = true;
		if (wrkObj == null) {
			System.out.println("\t -- Error. Workflow used as origin could not be found: " + WorkflowNameToCopy);
			WorkflowAndTaskOriginFound = false;
		}
		if (WorkflowAndTaskOriginFound) {
			JobPlan OriJPlan = Objbroker.jobPlans.getJobPlanFromObject(wrkObj);
			// Look up the origin task in the origin workflow
			JobPlanTask jptOrigin = Objbroker.jobPlans.getTaskFromNameAndJobPlan(OriJPlan, JobNameToCopy);
			if (jptOrigin == null) {
				System.out.println("\t -- Error. Workflow used as origin was found, but a corrsponding task for the following" +
						" object cound not be found: " + JobNameToCopy);
				WorkflowAndTaskOriginFound = false;
				}
			if (WorkflowAndTaskOriginFound) {
				ArrayList<ConditionOrAction> AllActionsToCopy = new ArrayList<>();
				Iterator<ConditionOrAction> AllActionsIter = jptOrigin.preConditions().iterator();
				while (AllActionsIter.hasNext()) {
					AllActionsToCopy.add(AllActionsIter.next());
				}
				for (int y = 0; y < selectedTasks.size(); y++) {
					System.out.println("\t ++ UPDATE: Task Marked for PreCondition Copy - [Task Destination] <= [Task Source]: [ "
							+ selectedTasks.get(y).getTaskName() + ":" + object.getName() + " ] <= [ " + JobNameToCopy
							+ ":" + WorkflowNameToCopy + " ]");
					// Each selected task's preconditions are replaced by the source's entries, in
					// source order.
					selectedTasks.get(y).preConditions().clear();
					for (int t = 0; t < AllActionsToCopy.size(); t++) {
						selectedTasks.get(y).preConditions().add(AllActionsToCopy.get(t));
					}
				}
			}
		}
	}

	/*
	 * FALSE AND TRUE IF TASK OPERATIONS
	 */

	/*
	 * METHOD - Add Tasks matching the pattern to the false branch of an IF Workflow
	 */
	public static void addTask(WorkflowIF object, ObjectBroker Objbroker) throws IOException {
		// Every hit is placed in the false branch through addFalse; nothing in this method adds to
		// the true branch.
		List<SearchResultItem> items = Objbroker.searches.searchExecutableObjects(ProcessSpecificCLI.U_ADDTASK);
		if (!items.isEmpty()) { // If list is not empty
			for (int g = 0; g < items.size(); g++) {
				JobPlanTask jptask = Objbroker.jobPlans.getTaskFromName(items.get(g).getName());
				// Positions follow the same rule as the other addTask versions: hit number g gets
				// X g+1 and Y 2.
				jptask.setX(g + 1); // +1 to skip the Start event position
				jptask.setY(2);
				System.out.println("\t ++ UPDATE: Add Task to JobPlan: [ " + jptask.getTaskName() + " | "
						+ jptask.getType() + " | {" + jptask.getX() + "," + jptask.getY() + "} ]");
				object.addFalse(jptask);
			}
		} else {
			System.out.println(" %% No Task Found Matching Pattern: " + ProcessSpecificCLI.U_ADDTASK);
		}
	}

	/*
	 * METHOD - Replace Task - Not Supported in WorkflowIF
	 */
	public static void replaceTask(WorkflowIF object, ObjectBroker Objbroker) throws IOException {
		// Only prints the message; the IF object is left unchanged.
		System.out.println(" -- Error: Operation Not Supported for WorkflowIF.");
	}

	/*
	 * METHOD - Remove Task
	 */
	public static void removeTask(WorkflowIF object, ObjectBroker Objbroker) throws InvalidObjectException {
		// Both branch iterators are taken before any change; the false branch is scanned first,
		// then the true branch, and matches from both go into one removal list.
		Iterator<JobPlanTask> FalseTaskIt = object.falseTasksIterator();
		Iterator<JobPlanTask> TrueTaskIt = object.trueTasksIterator();
		ArrayList<JobPlanTask> TasksToRemove = new ArrayList<>();
		while (FalseTaskIt.hasNext()) {
			JobPlanTask task = FalseTaskIt.next();
			try {
				if (task.getTaskName().matches(ProcessSpecificCLI.U_REMTASK)) {
					System.out.println("\t ++ UPDATE: Remove Task from JobPlan: [ " + task.getTaskName() + " | "
							+ task.getType() + " | {" + task.getX() + "," + task.getY() + "} ]");
					TasksToRemove.add(task);
				}
			} catch (PatternSyntaxException e) {
				System.out.println(" -- Internal Error. The Regular Expression Used for one of the Filters is invalid - See Error Below: "
						+ e.getDescription());
				System.out.println("\t\t" + e.toString());
				System.out.println(" %% HINT: '*' and '+' are NOT valid Regular Expressions on their own. '*' marks '0 or more' and '+' marks '1 or " +
							   "more', but you need to specify a preceeding character or string");
				System.out.println(" %% HINT: Ex: invalid expressions: '*ABC*', '*.123', '+DEF'. Valid expressions: '.*ABC.*', '.*.123', '.+DEF' ");
				// Exit status 999 as in the other versions; at this point nothing has been removed
				// from either branch.
				System.exit(999);
				}
			}
		while (TrueTaskIt.hasNext()) {
			JobPlanTask task = TrueTaskIt.next();
			try {
				if (task.getTaskName().matches(ProcessSpecificCLI.U_REMTASK)) {
					System.out.println("\t ++ UPDATE: Remove Task from JobPlan: [ " + task.getTaskName() + " | "
							+ task.getType() + " | {" + task.getX() + "," + task.getY() + "} ]");
					TasksToRemove.add(task);
				}
			} catch (PatternSyntaxException e) {
				System.out.println(" -- Internal Error. The Regular Expression Used for one of the Filters is invalid - See Error Below: "
						+ e.getDescription());
				System.out.println("\t\t" + e.toString());
				System.out.println(" %% HINT: '*' and '+' are NOT valid Regular Expressions on their own. '*' marks '0 or more' and '+' marks '1 or " +
							   "more', but you need to specify a preceeding character or string");
				System.out.println(" %% HINT: Ex: invalid expressions: '*ABC*', '*.123', '+DEF'. Valid expressions: '.*ABC.*', '.*.123', '.+DEF' ");
				System.exit(999);
				}
			}
		// Each collected task is passed to the IF object's removeTask, whichever branch it came
		// from.
		for (int j = 0; j < TasksToRemove.size(); j++) {
			object.removeTask(TasksToRemove.get(j));
		}
	}

	/*
	 * METHOD - Copy Task PostConditions
	 */

	public static void CopyTaskPostConditions(WorkflowIF object, ObjectBroker Objbroker) throws IOException {
		// Selection spans both branches, false-branch tasks first, using only the name filter.
		ArrayList<JobPlanTask> selectedTasks = new ArrayList<>();
		String TaskFilter = ProcessSpecificCLI.F_TASKNAME;
		if (ProcessSpecificCLI.F_TASKNAME.equals("")) {
			TaskFilter = ".*";
		}
		Iterator<JobPlanTask> FalseIter = object.falseTasksIterator();
		while (FalseIter.hasNext()) {
			JobPlanTask jpt = FalseIter.next();
			if (jpt.getTaskName().matches(TaskFilter)) {
				selectedTasks.add(jpt);
			}
		}
		Iterator<JobPlanTask> TrueIter = object.trueTasksIterator();
		while (TrueIter.hasNext()) {
			JobPlanTask jpt = TrueIter.next();
			if (jpt.getTaskName().matches(TaskFilter)) {
				selectedTasks.add(jpt);
			}
		}
		// Break pattern into different variables
		String[] Patterns = consistencyUtils.getUpdatePattern(ProcessSpecificCLI.U_COPY_TASK_POSTCONDITIONS);
		String JobNameToCopy = Patterns[0];
		String WorkflowNameToCopy = Patterns[1];
		// Find if workflow exists
		UC4Object wrkObj = Objbroker.common.openObject(WorkflowNameToCopy, true);
		boolean WorkflowAndTaskOriginFound = true;
		if (wrkObj == null) {
			System.out.println("\t -- Error. Workflow used as origin could not be found: " + WorkflowNameToCopy);
			WorkflowAndTaskOriginFound = false;
		}
		if (WorkflowAndTaskOriginFound) {
			JobPlan OriJPlan = Objbroker.jobPlans.getJobPlanFromObject(wrkObj);
			// Look up the origin task in the origin workflow
			JobPlanTask jptOrigin = Objbroker.jobPlans.getTaskFromNameAndJobPlan(OriJPlan, JobNameToCopy);
			if (jptOrigin == null) {
				System.out.println("\t -- Error. Workflow used as origin was found, but a corrsponding task for the following" +
						" object cound not be found: " + JobNameToCopy);
				WorkflowAndTaskOriginFound = false;
			}
			if (WorkflowAndTaskOriginFound) {
				ArrayList<ConditionOrAction> AllActionsToCopy = new ArrayList<>();
				Iterator<ConditionOrAction> AllActionsIter = jptOrigin.postConditions().iterator();
				while (AllActionsIter.hasNext()) {
					AllActionsToCopy.add(AllActionsIter.next());
				}
				for (int y = 0; y < selectedTasks.size(); y++) {
					System.out.println("\t ++ UPDATE: Task Marked for PostCondition Copy - [Task Destination] <= [Task Source]: [ "
							+ selectedTasks.get(y).getTaskName() + ":" + object.getName() + " ] <= [ "
							+ JobNameToCopy + ":" + WorkflowNameToCopy + " ]");
					// Each matching task in either branch loses its postconditions and receives
					// the source's.
					selectedTasks.get(y).postConditions().clear();
					for (int t = 0; t < AllActionsToCopy.size(); t++) {
						selectedTasks.get(y).postConditions().add(AllActionsToCopy.get(t));
					}
				}
			}
		}
	}

	/*
	 * METHOD - Copy Task PreConditions
	 */

	public static void CopyTaskPreConditions(WorkflowIF object, ObjectBroker Objbroker) throws IOException {
		// Same two-branch, name-only selection as CopyTaskPostConditions for WorkflowIF.
		ArrayList<JobPlanTask> selectedTasks = new ArrayList<>();
		String TaskFilter = ProcessSpecificCLI.F_TASKNAME;
		if (ProcessSpecificCLI.F_TASKNAME.equals("")) {
			TaskFilter = ".*";
		}
		Iterator<JobPlanTask> FalseIter = object.falseTasksIterator();
		while (FalseIter.hasNext()) {
			JobPlanTask jpt = FalseIter.next();
			if (jpt.getTaskName().matches(TaskFilter)) {
				selectedTasks.add(jpt);
				}
		}
		Iterator<JobPlanTask> TrueIter = object.trueTasksIterator();
		while (TrueIter.hasNext()) {
			JobPlanTask jpt = TrueIter.next();
			if (jpt.getTaskName().matches(TaskFilter)) {
				selectedTasks.add(jpt);
			}
		}
		// Break pattern into different variables
		String[] Patterns = consistencyUtils.getUpdatePattern(	ProcessSpecificCLI.U_COPY_TASK_PRECONDITIONS);
		String JobNameToCopy = Patterns[0];
		String WorkflowNameToCopy = Patterns[1];
		// Find if workflow exists
		UC4Object wrkObj = Objbroker.common.openObject(WorkflowNameToCopy, true);
		boolean WorkflowAndTaskOriginFound = true;
		if (wrkObj == null) {
			System.out.println("\t -- Error. Workflow used as origin could not be found: " + WorkflowNameToCopy);
			WorkflowAndTaskOriginFound = false;
		}
		if (WorkflowAndTaskOriginFound) {
			JobPlan OriJPlan = Objbroker.jobPlans.getJobPlanFromObject(wrkObj);
			// Look up the origin task in the origin workflow
			JobPlanTask jptOrigin = Objbroker.jobPlans.getTaskFromNameAndJobPlan(OriJPlan, JobNameToCopy);
			if (jptOrigin == null) {
				System.out.println("\t -- Error. Workflow used as origin was found, but a corrsponding task for the following" +
						" object cound not be found: " + JobNameToCopy);
				WorkflowAndTaskOriginFound = false;
				}
			if (WorkflowAndTaskOriginFound) {
				ArrayList<ConditionOrAction> AllActionsToCopy = new ArrayList<>();
				Iterator<ConditionOrAction> AllActionsIter = jptOrigin.preConditions().iterator();
				while (AllActionsIter.hasNext()) {
					AllActionsToCopy.add(AllActionsIter.next());
				}
				for (int y = 0; y < selectedTasks.size(); y++) {
					System.out.println("\t ++ UPDATE: Task Marked for PreCondition Copy - [Task Destination] <= [Task Source]: [ "
							+ selectedTasks.get(y).getTaskName() + ":" + object.getName() + " ] <= [ " + JobNameToCopy
							+ ":" + WorkflowNameToCopy + " ]");
					// Each selected task's preconditions are cleared and refilled from the source
					// list.
					selectedTasks.get(y).preConditions().clear();
					for (int t = 0; t < AllActionsToCopy.size(); t++) {
						selectedTasks.get(y).preConditions().add(AllActionsToCopy.get(t));
					}
				}
				}
			}
		}


	/*
	 * Helper Methods
	 */

	
	// Returns the tasks whose name and number match the task name and task
	// number filters (an empty filter matches everything)
	public static ArrayList<JobPlanTask> GetMatchingTaskList(JobPlan object, ObjectBroker Objbroker){
		// The number filter is a regex tested against the task's Lnr written in decimal: "1[0-9]"
		// selects Lnr 10 to 19, while "3" selects only Lnr 3, not 13.
		ArrayList<JobPlanTask> selectedTasks = new ArrayList<>();
		String TaskNameFilter = ProcessSpecificCLI.F_TASKNAME;
		String TaskNumberFilter = ProcessSpecificCLI.F_TASKNUMBER;
		// A null or empty filter becomes ".*", so with neither filter set every task is returned.
		if (ProcessSpecificCLI.F_TASKNAME == null || ProcessSpecificCLI.F_TASKNAME.equals("")) {
			TaskNameFilter = ".*";
		}
		if(ProcessSpecificCLI.F_TASKNUMBER == null ||  ProcessSpecificCLI.F_TASKNUMBER.equals("")) {
			TaskNumberFilter = ".*";
		}
		Iterator<JobPlanTask> iter = object.taskIterator();
		while (iter.hasNext()) {
			JobPlanTask jpt = iter.next();
			// Both tests use whole-string matching, and an invalid regex here throws
			// PatternSyntaxException to the caller, since nothing catches it.
			if (jpt.getTaskName().matches(TaskNameFilter) && 
			Integer.toString(jpt.getLnr()).matches(TaskNumberFilter)) {
				selectedTasks.add(jpt);
			}
		}
		// The list is built anew on each call and may be empty, in which case callers loop zero
		// times.
		return selectedTasks;
	}

}
