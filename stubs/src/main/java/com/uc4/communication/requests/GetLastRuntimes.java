// Stand-in for the engine's client API: the last runtimes of an object, computed from the runs that
// the stand-in's store keeps for it.
package com.uc4.communication.requests;

import com.uc4.api.objects.RunRecord;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class GetLastRuntimes {
	private final List<Long> runtimes = new ArrayList<>();

	/** The durations of the last ten runs that ended OK, the newest first. */
	public GetLastRuntimes(List<RunRecord> runs) {
		runs.stream().filter(run -> "ENDED_OK".equals(run.getStatus()))
				.sorted(Comparator.comparing(RunRecord::getStart).reversed()).limit(10)
				.forEach(run -> runtimes.add(run.getDuration()));
	}

	public List<Long> getRuntimes() { return runtimes; }

	public long getAverage() {
		return runtimes.isEmpty() ? 0 : runtimes.stream().mapToLong(Long::longValue).sum() / runtimes.size();
	}
}
