/*
 * Edits header and attribute fields of workflow objects in memory, with one overload per object
 * kind (JobPlan, WorkflowLoop, WorkflowIF) that share the same body. Settings come from static
 * fields of ProcessSpecificCLI. Numeric settings are written as given. Text settings go through
 * consistencyUtils.getUpdatePattern, whose element 0 is used as a regular expression and element 1
 * as its replacement in String.replaceAll. Each update prints the old and new value to standard
 * output, so the current value is read before it is overwritten. Nothing here saves the object;
 * changes stay on the instance passed in.
 */
package com.norvoria.actions;

import com.norvoria.objects.ObjectBroker;
import com.norvoria.specifics.ProcessSpecificCLI;
import com.norvoria.std.consistencyUtils;
import com.uc4.api.UC4ObjectName;
import com.uc4.api.UC4TimezoneName;
import com.uc4.api.objects.CustomAttribute;
import com.uc4.api.objects.JobPlan;
import com.uc4.api.objects.WorkflowIF;
import com.uc4.api.objects.WorkflowLoop;

import java.util.Iterator;

public class WorkflowAttributesActions {

	/**
	 * Walks the header's custom attributes and asks the header to remove each one whose name
	 * equals U_DEL_MDATA ignoring case, so "Owner" and "OWNER" both match. The log line prints
	 * once per match, and the removal is requested while the header's iterator is still being
	 * walked.
	 */
	public static void removeMetaData(JobPlan object,ObjectBroker Objbroker){
			String AttName = ProcessSpecificCLI.U_DEL_MDATA;
			Iterator<CustomAttribute> it  = object.header().customAttributeIterator();
			while (it.hasNext()){
				CustomAttribute myAtt = it.next();
				if (myAtt.getName().equalsIgnoreCase(AttName)){
					System.out.println("\t ++ UPDATE: Delete Metadata Tag from JobPlan, Name: "+ AttName );
					object.header().removeCustomAttribute(myAtt);
				}
			}
	}
	
	/**
	 * WorkflowLoop variant with the same matching rule; its log text still says JobPlan, as do the
	 * logs of every WorkflowLoop and WorkflowIF overload below.
	 */
	public static void removeMetaData(WorkflowLoop object,ObjectBroker Objbroker){
		String AttName = ProcessSpecificCLI.U_DEL_MDATA;
		Iterator<CustomAttribute> it  = object.header().customAttributeIterator();
		while (it.hasNext()){
			CustomAttribute myAtt = it.next();
			if (myAtt.getName().equalsIgnoreCase(AttName)){
				System.out.println("\t ++ UPDATE: Delete Metadata Tag from JobPlan, Name: "+ AttName );
				object.header().removeCustomAttribute(myAtt);
			}
		}
	}
	
	public static void removeMetaData(WorkflowIF object,ObjectBroker Objbroker){
		String AttName = ProcessSpecificCLI.U_DEL_MDATA;
		Iterator<CustomAttribute> it  = object.header().customAttributeIterator();
		while (it.hasNext()){
			CustomAttribute myAtt = it.next();
			if (myAtt.getName().equalsIgnoreCase(AttName)){
				System.out.println("\t ++ UPDATE: Delete Metadata Tag from JobPlan, Name: "+ AttName );
				object.header().removeCustomAttribute(myAtt);
			}
		}
}
	
	/**
	 * Builds a new attribute from the U_ADD_MDATA setting split by getUpdatePattern, using element
	 * 0 as the name and element 1 as the value. The split must yield at least two elements, or
	 * indexing throws ArrayIndexOutOfBoundsException. The attribute is added without looking for
	 * one of the same name already on the header.
	 */
	public static void addMetaData(JobPlan object,ObjectBroker Objbroker){
		String Patterns[] = consistencyUtils.getUpdatePattern(ProcessSpecificCLI.U_ADD_MDATA);
		String AttrName = Patterns[0];
		String AttrValue =  Patterns[1];
		CustomAttribute custAttr = new CustomAttribute(AttrName,AttrValue);
		object.header().addCustomAttribute(custAttr);
		System.out.println("\t ++ UPDATE: Add Metadata Tag to JobPlan, Name: "+ AttrName + " Value: " + AttrValue);
	}
	
	public static void addMetaData(WorkflowLoop object,ObjectBroker Objbroker){
		String Patterns[] = consistencyUtils.getUpdatePattern(ProcessSpecificCLI.U_ADD_MDATA);
		String AttrName = Patterns[0];
		String AttrValue =  Patterns[1];
		CustomAttribute custAttr = new CustomAttribute(AttrName,AttrValue);
		object.header().addCustomAttribute(custAttr);
		System.out.println("\t ++ UPDATE: Add Metadata Tag to JobPlan, Name: "+ AttrName + " Value: " + AttrValue);
	}
	
	public static void addMetaData(WorkflowIF object,ObjectBroker Objbroker){
		String Patterns[] = consistencyUtils.getUpdatePattern(ProcessSpecificCLI.U_ADD_MDATA);
		String AttrName = Patterns[0];
		String AttrValue =  Patterns[1];
		CustomAttribute custAttr = new CustomAttribute(AttrName,AttrValue);
		object.header().addCustomAttribute(custAttr);
		System.out.println("\t ++ UPDATE: Add Metadata Tag to JobPlan, Name: "+ AttrName + " Value: " + AttrValue);
	}
	
	/**
	 * Applies the U_PROCESS regex to the whole process text, then turns each two-character
	 * backslash-n sequence in the result into a real line break, so one setting can insert several
	 * lines. replaceAll treats a backslash in the replacement as an escape, so the replacement
	 * needs two backslashes before the n for backslash-n to survive into the result. Example: text
	 * "A" with pattern "A" and replacement A, two backslashes, n, B gives A, backslash, n, B,
	 * which is stored as two lines, A and B.
	 */
	public static void updateProcess(JobPlan object,ObjectBroker Objbroker){
		String Patterns[] = consistencyUtils.getUpdatePattern(ProcessSpecificCLI.U_PROCESS);
		String  newValue = object.getProcess().replaceAll(Patterns[0], Patterns[1]);
		// getProcess() is still the old text here because setProcess runs only afterwards; the
		// line-break conversion is done once for the log and again for the stored value, so both
		// show the same text.
		System.out.println("\t ++ UPDATE: JobPlan Process Update From: \n" + object.getProcess() + "\n" + 
							"\t ----- To: \n" +  newValue.replace("\\n", "\n") + "\n");
		object.setProcess(newValue.replace("\\n", "\n"));
	}
	
	public static void updateProcess(WorkflowLoop object,ObjectBroker Objbroker){
		String Patterns[] = consistencyUtils.getUpdatePattern(ProcessSpecificCLI.U_PROCESS);
		String  newValue = object.getProcess().replaceAll(Patterns[0], Patterns[1]);
		System.out.println("\t ++ UPDATE: JobPlan Process Update From: \n" + object.getProcess() + "\n" +
							"\t ----- To: \n" +  newValue.replace("\\n", "\n") + "\n");
		object.setProcess(newValue.replace("\\n", "\n"));
	}
	
	/**
	 * Any backslash-n already present in the old process text is converted too, even where the
	 * pattern did not match.
	 */
	public static void updateProcess(WorkflowIF object,ObjectBroker Objbroker){
		String Patterns[] = consistencyUtils.getUpdatePattern(ProcessSpecificCLI.U_PROCESS);
		String  newValue = object.getProcess().replaceAll(Patterns[0], Patterns[1]);
		System.out.println("\t ++ UPDATE: JobPlan Process Update From: \n" +  object.getProcess() + "\n" +
							"\t ----- To: \n" + newValue.replace("\\n", "\n") + "\n");
		object.setProcess(newValue.replace("\\n", "\n"));
	}
	
	/**
	 * Rewrites the timezone name with the U_TZ regex and wraps the result as a UC4TimezoneName.
	 * Example: name "ZONE_A" with pattern "_A" and replacement "_B" stores "ZONE_B". A name the
	 * pattern misses is stored back unchanged. getTimezone() must not be null or toString()
	 * throws.
	 */
	public static void updateTZ(JobPlan object,ObjectBroker Objbroker){
		String Patterns[] = consistencyUtils.getUpdatePattern(ProcessSpecificCLI.U_TZ);
		String  newValue = object.attributes().getTimezone().toString().replaceAll(Patterns[0],Patterns[1]);
		UC4TimezoneName ucTZ = new UC4TimezoneName(newValue);
		System.out.println("\t ++ UPDATE: JobPlan Timezone Change from: " + object.attributes().getTimezone().toString() + " To: " + newValue);
		object.attributes().setTimezone(ucTZ);
	}
	
	/**
	 * The log re-reads the timezone before setTimezone, so it shows the old value next to the new
	 * one.
	 */
	public static void updateTZ(WorkflowLoop object,ObjectBroker Objbroker){
		String Patterns[] = consistencyUtils.getUpdatePattern(ProcessSpecificCLI.U_TZ);
		String  newValue = object.attributes().getTimezone().toString().replaceAll(Patterns[0],Patterns[1]);
		UC4TimezoneName ucTZ = new UC4TimezoneName(newValue);
		System.out.println("\t ++ UPDATE: JobPlan Timezone Change from: " + object.attributes().getTimezone().toString() + " To: " + newValue);
		object.attributes().setTimezone(ucTZ);
	}
	
	public static void updateTZ(WorkflowIF object,ObjectBroker Objbroker){
		String Patterns[] = consistencyUtils.getUpdatePattern(ProcessSpecificCLI.U_TZ);
		String  newValue = object.attributes().getTimezone().toString().replaceAll(Patterns[0],Patterns[1]);
		UC4TimezoneName ucTZ = new UC4TimezoneName(newValue);
		System.out.println("\t ++ UPDATE: JobPlan Timezone Change from: " + object.attributes().getTimezone().toString() + " To: " + newValue);
		object.attributes().setTimezone(ucTZ);
	}
	
	/**
	 * Same regex rewrite applied to the queue's object name, wrapped in UC4ObjectName. The log
	 * prints getQueue() directly and relies on its string form matching the value the pattern was
	 * applied to.
	 */
	public static void updateQueue(JobPlan object,ObjectBroker Objbroker){
		String Patterns[] = consistencyUtils.getUpdatePattern(ProcessSpecificCLI.U_QUEUE);
		String  newValue = object.attributes().getQueue().toString().replaceAll(Patterns[0], Patterns[1]);
		UC4ObjectName ucQueue = new UC4ObjectName(newValue);
		System.out.println("\t ++ UPDATE: JobPlan Queue Change from: " + object.attributes().getQueue() + " To: " + newValue);
		object.attributes().setQueue(ucQueue);
	}
	
	public static void updateQueue(WorkflowLoop object,ObjectBroker Objbroker){
		String Patterns[] = consistencyUtils.getUpdatePattern(ProcessSpecificCLI.U_QUEUE);
		String  newValue = object.attributes().getQueue().toString().replaceAll(Patterns[0], Patterns[1]);
		UC4ObjectName ucQueue = new UC4ObjectName(newValue);
		System.out.println("\t ++ UPDATE: JobPlan Queue Change from: " + object.attributes().getQueue() + " To: " + newValue);
		object.attributes().setQueue(ucQueue);
	}
	
	/**
	 * A pattern that matches nothing leaves newValue equal to the old name, and setQueue still
	 * runs with it.
	 */
	public static void updateQueue(WorkflowIF object,ObjectBroker Objbroker){
		String Patterns[] = consistencyUtils.getUpdatePattern(ProcessSpecificCLI.U_QUEUE);
		String  newValue = object.attributes().getQueue().toString().replaceAll(Patterns[0], Patterns[1]);
		UC4ObjectName ucQueue = new UC4ObjectName(newValue);
		System.out.println("\t ++ UPDATE: JobPlan Queue Change from: " + object.attributes().getQueue() + " To: " + newValue);
		object.attributes().setQueue(ucQueue);
	}
	
	
	/**
	 * Priority is not pattern-based: U_PRIORITY replaces whatever is set, so every object handled
	 * in a run gets the same priority.
	 */
	public static void updatePriority(JobPlan object,ObjectBroker Objbroker){
		System.out.println("\t ++ UPDATE: JobPlan Priority Change from: " + object.attributes().getPriority() + " To: " + ProcessSpecificCLI.U_PRIORITY);
		object.attributes().setPriority(ProcessSpecificCLI.U_PRIORITY);
	}
	
	public static void updatePriority(WorkflowLoop object,ObjectBroker Objbroker){
		System.out.println("\t ++ UPDATE: JobPlan Priority Change from: " + object.attributes().getPriority() +  " To: " + ProcessSpecificCLI.U_PRIORITY);
		object.attributes().setPriority(ProcessSpecificCLI.U_PRIORITY);
	}

	public static void updatePriority(WorkflowIF object,ObjectBroker Objbroker){
		System.out.println("\t ++ UPDATE: JobPlan Priority Change from: " + object.attributes().getPriority() + " To: " + ProcessSpecificCLI.U_PRIORITY);
		object.attributes().setPriority(ProcessSpecificCLI.U_PRIORITY);
	}
	
	/**
	 * The maximum number of parallel tasks is set straight from U_MAXNUMBERRUN through
	 * attributes().maxParallel(), and the old count is printed first.
	 */
	public static void updateMaxParRuns(JobPlan object,ObjectBroker Objbroker){
		System.out.println("\t ++ UPDATE: JobPlan Max Parralel Runs Change from: " + object.attributes().maxParallel().getParallelTasks() + 
		" To: " + ProcessSpecificCLI.U_MAXNUMBERRUN);
		object.attributes().maxParallel().setParallelTasks(ProcessSpecificCLI.U_MAXNUMBERRUN);
	}
	
	public static void updateMaxParRuns(WorkflowLoop object,ObjectBroker Objbroker){
		System.out.println("\t ++ UPDATE: JobPlan Max Parralel Runs Change from: " + object.attributes().maxParallel().getParallelTasks() + 
		" To: " + ProcessSpecificCLI.U_MAXNUMBERRUN);
		object.attributes().maxParallel().setParallelTasks(ProcessSpecificCLI.U_MAXNUMBERRUN);
	}
	
	public static void updateMaxParRuns(WorkflowIF object,ObjectBroker Objbroker){
		System.out.println("\t ++ UPDATE: JobPlan Max Parralel Runs Change from: " + object.attributes().maxParallel().getParallelTasks() + 
		" To: " + ProcessSpecificCLI.U_MAXNUMBERRUN);
		object.attributes().maxParallel().setParallelTasks(ProcessSpecificCLI.U_MAXNUMBERRUN);
	}
	
	
	/**
	 * Archive key 2 is rewritten with the U_ARCH2 regex. Example: key "SALES_EU" with pattern
	 * "_EU$" and replacement "_US" becomes "SALES_US". Anchors, groups and $n references behave as
	 * in java.util.regex.
	 */
	public static void updateArch2(JobPlan object,ObjectBroker Objbroker){
		String Patterns[] = consistencyUtils.getUpdatePattern(ProcessSpecificCLI.U_ARCH2);
		String  newValue = object.header().getArchiveKey2().replaceAll(Patterns[0], Patterns[1]);
		System.out.println("\t ++ UPDATE: JobPlan Archive Key 2 Change from: " + object.header().getArchiveKey2() + " To: " + newValue);
		object.header().setArchiveKey2(newValue);
	}
	
	public static void updateArch2(WorkflowLoop object,ObjectBroker Objbroker){
		String Patterns[] = consistencyUtils.getUpdatePattern(ProcessSpecificCLI.U_ARCH2);
		String  newValue = object.header().getArchiveKey2().replaceAll(Patterns[0], Patterns[1]);
		System.out.println("\t ++ UPDATE: JobPlan Archive Key 2 Change from: " + object.header().getArchiveKey2() + " To: " + newValue);
		object.header().setArchiveKey2(newValue);
	}
	
	public static void updateArch2(WorkflowIF object,ObjectBroker Objbroker){
		String Patterns[] = consistencyUtils.getUpdatePattern(ProcessSpecificCLI.U_ARCH2);
		String  newValue = object.header().getArchiveKey2().replaceAll(Patterns[0], Patterns[1]);
		System.out.println("\t ++ UPDATE: JobPlan Archive Key 2 Change from: " + object.header().getArchiveKey2() + " To: " + newValue);
		object.header().setArchiveKey2(newValue);
	}
	
	
	/**
	 * Archive key 1 takes the same regex rewrite, driven by U_ARCH1 instead.
	 */
	public static void updateArch1(JobPlan object,ObjectBroker Objbroker){
		String Patterns[] = consistencyUtils.getUpdatePattern(ProcessSpecificCLI.U_ARCH1);
		String  newValue = object.header().getArchiveKey1().replaceAll(Patterns[0], Patterns[1]);
		System.out.println("\t ++ UPDATE: JobPlan Archive Key 1 Change from: " + object.header().getArchiveKey1()+ " To: " + newValue);
		object.header().setArchiveKey1(newValue);
	}
	
	public static void updateArch1(WorkflowLoop object,ObjectBroker Objbroker){
		String Patterns[] = consistencyUtils.getUpdatePattern(ProcessSpecificCLI.U_ARCH1);
		String newValue = object.header().getArchiveKey1().replaceAll(Patterns[0], Patterns[1]);
		System.out.println("\t ++ UPDATE: JobPlan Archive Key 1 Change from: " + object.header().getArchiveKey1() + " To: " + newValue);
		object.header().setArchiveKey1(newValue);
	}
	
	public static void updateArch1(WorkflowIF object,ObjectBroker Objbroker){
		String Patterns[] = consistencyUtils.getUpdatePattern(ProcessSpecificCLI.U_ARCH1);
		String newValue = object.header().getArchiveKey1().replaceAll(Patterns[0], Patterns[1]);
		System.out.println("\t ++ UPDATE: JobPlan Archive Key 1 Change from: " + object.header().getArchiveKey1() + " To: " + newValue);
		object.header().setArchiveKey1(newValue);
	}
	
	/**
	 * Title rewrite with U_TITLE. replaceAll changes every match, not just the first, so pattern
	 * "A" with replacement "B" turns "A-A" into "B-B".
	 */
	public static void updateTitle(JobPlan object,ObjectBroker Objbroker){
		String Patterns[] = consistencyUtils.getUpdatePattern(ProcessSpecificCLI.U_TITLE);
		String newValue = object.header().getTitle().replaceAll(Patterns[0], Patterns[1]);
		System.out.println("\t ++ UPDATE: JobPlan Title Change from: " + object.header().getTitle()+ " To: " + newValue);
		object.header().setTitle(newValue);
	}
	
	public static void updateTitle(WorkflowLoop object,ObjectBroker Objbroker){
		String Patterns[] = consistencyUtils.getUpdatePattern(ProcessSpecificCLI.U_TITLE);
		String newValue = object.header().getTitle().replaceAll(Patterns[0], Patterns[1]);
		System.out.println("\t ++ UPDATE: JobPlan Title Change from: " + object.header().getTitle()+ " To: " + newValue);
		object.header().setTitle(newValue);
	}
	
	/**
	 * getTitle() must be non-null, since replaceAll is called on it directly.
	 */
	public static void updateTitle(WorkflowIF object,ObjectBroker Objbroker){
		String Patterns[] = consistencyUtils.getUpdatePattern(ProcessSpecificCLI.U_TITLE);
		String newValue = object.header().getTitle().replaceAll(Patterns[0], Patterns[1]);
		System.out.println("\t ++ UPDATE: JobPlan Title Change from: " + object.header().getTitle()+ " To: " + newValue);
		object.header().setTitle(newValue);
	}
}
