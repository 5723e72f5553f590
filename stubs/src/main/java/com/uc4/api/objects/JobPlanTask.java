// Stand-in for the engine's client API: a task of a workflow (or its START or END event).
package com.uc4.api.objects;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;

public class JobPlanTask {
	@XmlAttribute int lnr;
	@XmlAttribute private String name;
	@XmlAttribute private String type;
	@XmlAttribute private int x;
	@XmlAttribute private int y;
	Dependencies dependencies = new Dependencies();
	@XmlElement(name = "preCondition") private List<ConditionOrAction> preConditions = new ArrayList<>();
	@XmlElement(name = "postCondition") private List<ConditionOrAction> postConditions = new ArrayList<>();

	JobPlanTask() { }

	public JobPlanTask(String name, String type) {
		this.name = name;
		this.type = type;
	}

	public int getLnr() { return lnr; }

	public String getTaskName() { return name; }

	public String getType() { return type; }

	public int getX() { return x; }

	public void setX(int x) { this.x = x; }

	public int getY() { return y; }

	public void setY(int y) { this.y = y; }

	public Dependencies dependencies() { return dependencies; }

	public List<ConditionOrAction> preConditions() { return preConditions; }

	public List<ConditionOrAction> postConditions() { return postConditions; }

	@Override
	public String toString() { return "[ " + name + "(" + lnr + ") | " + type + " | {" + x + "," + y + "} ]"; }

	/** The predecessors of a task, each with the status it must end in. */
	public static class Dependencies {
		@XmlAttribute private boolean atTheLatest;
		@XmlAttribute private boolean latestStart;
		@XmlAttribute private boolean latestEnd;
		@XmlElement(name = "dependency") List<Dependency> dependencies = new ArrayList<>();

		public void setAtTheLatest(boolean atTheLatest) { this.atTheLatest = atTheLatest; }

		public void selectLatestStart() { latestStart = true; }

		public void selectLatestEnd() { latestEnd = true; }

		public void addDependency(JobPlanTask predecessor, TaskState state) {
			dependencies.removeIf(dependency -> dependency.lnr == predecessor.lnr);
			Dependency dependency = new Dependency();
			dependency.lnr = predecessor.lnr;
			dependency.state = state.toString();
			dependencies.add(dependency);
		}

		@Override
		public String toString() { return dependencies + (atTheLatest ? " at the latest" : ""); }
	}

	public static class Dependency {
		@XmlAttribute int lnr;
		@XmlAttribute private String state;

		@Override
		public String toString() { return "(" + lnr + ") " + state; }
	}
}
