// Stand-in for the engine's client API: one past run of an object, as the stand-in's store keeps it.
package com.uc4.api.objects;

import java.time.Duration;
import java.time.LocalDateTime;

import javax.xml.bind.annotation.XmlAttribute;

public class RunRecord {
	@XmlAttribute private long id;
	@XmlAttribute private String status;
	@XmlAttribute private String start;
	@XmlAttribute private String end;

	public long getId() { return id; }

	public String getStatus() { return status; }

	public String getStart() { return start; }

	public String getEnd() { return end; }

	/** Seconds from start to end; 0 while the run has not ended. */
	public long getDuration() {
		return end == null ? 0 : Duration.between(LocalDateTime.parse(start), LocalDateTime.parse(end)).getSeconds();
	}
}
