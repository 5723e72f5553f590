// Stand-in for the engine's client API: the attributes tab of a workflow.
package com.uc4.api.objects;

import com.uc4.api.UC4ObjectName;
import com.uc4.api.UC4TimezoneName;

public class JobPlanAttributes {
	private String queue = "";
	private String timezone = "";
	private int priority;
	private MaxParallel maxParallel = new MaxParallel();
	private boolean generateAtRuntime;
	private DeactivateCondition deactivate = new DeactivateCondition();

	public UC4ObjectName getQueue() { return new UC4ObjectName(queue); }

	public void setQueue(UC4ObjectName queue) { this.queue = queue.toString(); }

	public UC4TimezoneName getTimezone() { return new UC4TimezoneName(timezone); }

	public void setTimezone(UC4TimezoneName timezone) { this.timezone = timezone.toString(); }

	public int getPriority() { return priority; }

	public void setPriority(int priority) { this.priority = priority; }

	public MaxParallel maxParallel() { return maxParallel; }

	public boolean isGenerateAtRuntime() { return generateAtRuntime; }

	public void setGenerateAtRuntime(boolean generateAtRuntime) { this.generateAtRuntime = generateAtRuntime; }

	public DeactivateCondition getDeactivate() { return deactivate; }

	public void setDeactivate(DeactivateCondition deactivate) { this.deactivate = deactivate; }

	public static class MaxParallel {
		private int parallelTasks;

		public int getParallelTasks() { return parallelTasks; }

		public void setParallelTasks(int parallelTasks) { this.parallelTasks = parallelTasks; }
	}
}
