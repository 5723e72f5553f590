// Stand-in for the engine's client API: a workflow (JOBP) of the stand-in's store.
package com.uc4.api.objects;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "JobPlan")
public class JobPlan extends UC4Object {
	private JobPlanAttributes attributes = new JobPlanAttributes();
	private ObjectValues values = new ObjectValues();
	private String process = "";
	private String documentation = "";
	private RuntimeSettings runtime = new RuntimeSettings();
	private JobPlanTask start = new JobPlanTask("START", "<START>");
	@XmlElement(name = "task") List<JobPlanTask> tasks = new ArrayList<>();
	private JobPlanTask end = new JobPlanTask("END", "<END>");

	public JobPlanAttributes attributes() { return attributes; }

	public ObjectValues values() { return values; }

	public String getProcess() { return process; }

	public void setProcess(String process) { this.process = process; }

	public String getDocumentation() { return documentation; }

	public RuntimeSettings runtime() { return runtime; }

	public JobPlanTask getStartTask() { return start; }

	public JobPlanTask getEndTask() { return end; }

	/** Walks a copy, so tasks may be replaced or removed while it is used. */
	public Iterator<JobPlanTask> taskIterator() { return new ArrayList<>(tasks).iterator(); }

	/** The tasks of every branch, without the START and END events. */
	public List<JobPlanTask> allTasks() { return new ArrayList<>(tasks); }

	private List<JobPlanTask> allTasksAndEvents() {
		List<JobPlanTask> all = allTasks();
		all.add(start);
		all.add(end);
		return all;
	}

	/** Adds the task with the next free number, keeping its X and Y. */
	public void addTask(JobPlanTask task) {
		task.lnr = 1 + allTasksAndEvents().stream().mapToInt(JobPlanTask::getLnr).max().getAsInt();
		tasks.add(task);
	}

	/** Lays the tasks out again in one row, in the order of their numbers, between START and END. */
	public void format() {
		List<JobPlanTask> row = allTasks();
		row.sort(Comparator.comparingInt(JobPlanTask::getLnr));
		row.add(0, start);
		row.add(end);
		for (int i = 0; i < row.size(); i++) {
			row.get(i).setX(i + 1);
			row.get(i).setY(1);
		}
	}

	/** Puts the new task in the old one's place: its number, position and dependencies. */
	public void replaceTask(JobPlanTask oldTask, JobPlanTask newTask) {
		newTask.lnr = oldTask.lnr;
		newTask.setX(oldTask.getX());
		newTask.setY(oldTask.getY());
		newTask.dependencies = oldTask.dependencies;
		tasks.set(tasks.indexOf(oldTask), newTask);
	}

	/** Removes the task and every dependency on it. */
	public void removeTask(JobPlanTask task) {
		tasks.remove(task);
		for (JobPlanTask other : allTasksAndEvents()) {
			other.dependencies.dependencies.removeIf(dependency -> dependency.lnr == task.lnr);
		}
	}

	/** The runtime tab: expected and maximum runtime in seconds. */
	public static class RuntimeSettings {
		private int estimatedRuntime;
		private int maxRuntime;

		public int getEstimatedRuntime() { return estimatedRuntime; }

		public int getMaxRuntime() { return maxRuntime; }
	}
}
