// Stand-in for the engine's client API: when a workflow is deactivated after its run.
package com.uc4.api.objects;

public class DeactivateCondition {
	public enum Type { Always, AfterErrorFreeExecution, AfterErrorFreeRestart, Never }

	private Type type = Type.Never;
	private int delay;
	private String when = "ANY_OK";

	DeactivateCondition() { }

	public DeactivateCondition(Type type) { this.type = type; }

	public Type getType() { return type; }

	public int getDelay() { return delay; }

	public void setDelay(int delay) { this.delay = delay; }

	public String getWhen() { return when; }

	public void setWhen(TaskState state) { this.when = state.toString(); }
}
