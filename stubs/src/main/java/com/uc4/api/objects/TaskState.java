// Stand-in for the engine's client API: a task status name.
package com.uc4.api.objects;

import java.util.List;

public class TaskState {
	private static final List<String> NAMES = List.of("ANY_OK", "ANY_ABEND", "ENDED_OK", "ENDED_NOT_OK", "ENDED_EMPTY",
			"ENDED_INACTIVE", "ENDED_CANCEL", "ENDED_SKIPPED", "ENDED_TIMEOUT", "ENDED_VANISHED", "FAULT_OTHER");
	private final String name;

	public TaskState(String name) {
		if (!NAMES.contains(name)) { throw new IllegalArgumentException("Unknown task status: " + name); }
		this.name = name;
	}

	@Override
	public String toString() { return name; }
}
