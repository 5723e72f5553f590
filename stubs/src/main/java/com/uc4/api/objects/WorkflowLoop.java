// Stand-in for the engine's client API: a loop workflow, held like a plain one.
package com.uc4.api.objects;

import java.util.Iterator;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "WorkflowLoop")
public class WorkflowLoop extends JobPlan {
	public Iterator<JobPlanTask> iterator() { return taskIterator(); }
}
