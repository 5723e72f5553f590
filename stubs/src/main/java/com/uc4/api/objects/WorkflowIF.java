// Stand-in for the engine's client API: an IF workflow; the plain workflow's tasks are its false
// branch, and it adds a true branch.
package com.uc4.api.objects;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "WorkflowIF")
public class WorkflowIF extends JobPlan {
	@XmlElement(name = "trueTask") private List<JobPlanTask> trueTasks = new ArrayList<>();

	public Iterator<JobPlanTask> falseTasksIterator() { return taskIterator(); }

	public Iterator<JobPlanTask> trueTasksIterator() { return new ArrayList<>(trueTasks).iterator(); }

	public void addFalse(JobPlanTask task) { addTask(task); }

	@Override
	public List<JobPlanTask> allTasks() {
		List<JobPlanTask> all = super.allTasks();
		all.addAll(trueTasks);
		return all;
	}

	@Override
	public void removeTask(JobPlanTask task) {
		trueTasks.remove(task);
		super.removeTask(task);
	}
}
