package com.norvoria.std;

import com.uc4.api.objects.TaskState;

/**
 * Task states by their status names.
 */
public class UC4TaskState {

	/** The TaskState of a status name such as ENDED_OK, in any case, or null for an unknown name. */
	public static TaskState getTaskStateFromValue(String value) {
		// Upper-casing lets ended_ok match ENDED_OK. Only IllegalArgumentException turns into
		// null.
		try {
			return new TaskState(value.toUpperCase());
		} catch (IllegalArgumentException e) {
			return null;
		}
	}
}
