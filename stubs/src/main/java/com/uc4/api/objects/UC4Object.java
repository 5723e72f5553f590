// Stand-in for the engine's client API: an object of the stand-in's store (one XML file). Objects
// that are not workflows, such as jobs, are read as this class.
package com.uc4.api.objects;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "object")
public class UC4Object {
	@XmlAttribute private String name;
	@XmlAttribute private String type;
	private ObjectHeader header = new ObjectHeader();
	/** The object's past runs, from which the statistics are computed. */
	@XmlElement(name = "run") private List<RunRecord> runs = new ArrayList<>();

	public String getName() { return name; }

	public String getType() { return type; }

	public ObjectHeader header() { return header; }

	public List<RunRecord> getRuns() { return runs; }
}
