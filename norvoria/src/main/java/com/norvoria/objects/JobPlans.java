package com.norvoria.objects;

import com.uc4.api.SearchResultItem;
import com.uc4.api.objects.JobPlan;
import com.uc4.api.objects.JobPlanTask;
import com.uc4.api.objects.UC4Object;
import com.uc4.communication.Connection;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Tasks of workflows: new tasks for objects, and tasks looked up by name.
 */
public class JobPlans {
	private Connection conn;

	public JobPlans(Connection conn) { this.conn = conn; }

	/** A new task that runs the object of that name. */
	public JobPlanTask getTaskFromName(String name) throws IOException {
		// The name test ignores case, and the task takes the server's spelling of the name. The
		// first matching result wins, and no match gives IOException.
		for (SearchResultItem item : conn.search(name, null)) {
			if (item.getName().equalsIgnoreCase(name)) { return new JobPlanTask(item.getName(), item.getType()); }
		}
		throw new IOException("Object Not Found: " + name);
	}

	/** The tasks of the workflow with that name. */
	public ArrayList<JobPlanTask> getTasksFromNameAndJobPlan(JobPlan jobPlan, String name) {
		ArrayList<JobPlanTask> tasks = new ArrayList<>();
		for (JobPlanTask task : jobPlan.allTasks()) {
			// Unlike getTaskFromName, this comparison is case-sensitive. No match gives an empty
			// list, never null.
			if (task.getTaskName().equals(name)) { tasks.add(task); }
		}
		return tasks;
	}

	/** The first task of the workflow with that name, or null. */
	public JobPlanTask getTaskFromNameAndJobPlan(JobPlan jobPlan, String name) {
		// A null workflow yields null rather than an exception.
		List<JobPlanTask> tasks = jobPlan == null ? List.of() : getTasksFromNameAndJobPlan(jobPlan, name);
		return tasks.isEmpty() ? null : tasks.get(0);
	}

	/** The object as a workflow, or null when it is none. */
	public JobPlan getJobPlanFromObject(UC4Object object) {
		return object instanceof JobPlan ? (JobPlan) object : null;
	}
}
