/*
 * Applies variable edits, taken from command-line options, to JobPlan, WorkflowLoop and WorkflowIF
 * objects, each of which gets the same add, update and remove overloads that reach the object's
 * value store through values(). Add and update read a name/value pair via
 * consistencyUtils.getUpdatePattern, and they differ only in the option they read and the boolean
 * they pass to addValue. Remove uses the option text itself as the name. Each change is echoed to
 * stdout, and nothing here saves the object.
 */
package com.norvoria.actions;

import com.norvoria.objects.ObjectBroker;
import com.norvoria.specifics.ProcessSpecificCLI;
import com.norvoria.std.consistencyUtils;
import com.uc4.api.objects.JobPlan;
import com.uc4.api.objects.WorkflowIF;
import com.uc4.api.objects.WorkflowLoop;

public class WorkflowVariableActions {

	/**
	 * Reads the U_ADD_VARIABLE pattern, taking element 0 as the name and element 1 as the value,
	 * so a result with fewer than two elements throws ArrayIndexOutOfBoundsException before the
	 * object is touched. For ['ENV','PROD'] it adds ENV with value PROD and passes false as the
	 * third argument to addValue.
	 */
	public static void addVariable(JobPlan object, ObjectBroker Objbroker) {

		String Patterns[] = consistencyUtils.getUpdatePattern(ProcessSpecificCLI.U_ADD_VARIABLE);

		String VarName = Patterns[0];
		String VarValue = Patterns[1];

		object.values().addValue(VarName, VarValue, false);
		System.out.println("\t ++ UPDATE: Added Variable - Name: " + VarName + " | Value: " + VarValue);
	}

	public static void addVariable(WorkflowLoop object, ObjectBroker Objbroker) {

		String Patterns[] = consistencyUtils.getUpdatePattern(ProcessSpecificCLI.U_ADD_VARIABLE);

		String VarName = Patterns[0];
		String VarValue = Patterns[1];

		object.values().addValue(VarName, VarValue, false);
		System.out.println("\t ++ UPDATE: Added Variable - Name: " + VarName + " | Value: " + VarValue);
	}

	public static void addVariable(WorkflowIF object, ObjectBroker Objbroker) {

		String Patterns[] = consistencyUtils.getUpdatePattern(ProcessSpecificCLI.U_ADD_VARIABLE);

		String VarName = Patterns[0];
		String VarValue = Patterns[1];

		object.values().addValue(VarName, VarValue, false);
		System.out.println("\t ++ UPDATE: Added Variable - Name: " + VarName + " | Value: " + VarValue);
	}

	/**
	 * Follows the same flow as addVariable but reads U_UPD_VARIABLE and passes true to addValue;
	 * that flag is the only difference in the call made on the object.
	 */
	public static void updateVariable(JobPlan object, ObjectBroker Objbroker) {
		String Patterns[] = consistencyUtils.getUpdatePattern(ProcessSpecificCLI.U_UPD_VARIABLE);

		String VarName = Patterns[0];
		String VarValue = Patterns[1];

		object.values().addValue(VarName, VarValue, true);
		System.out.println("\t ++ UPDATE: Updated Variable - Name: " + VarName + " | Value: " + VarValue);
	}

	public static void updateVariable(WorkflowLoop object, ObjectBroker Objbroker) {
		String Patterns[] = consistencyUtils.getUpdatePattern(ProcessSpecificCLI.U_UPD_VARIABLE);

		String VarName = Patterns[0];
		String VarValue = Patterns[1];

		object.values().addValue(VarName, VarValue, true);
		System.out.println("\t ++ UPDATE: Updated Variable - Name: " + VarName + " | Value: " + VarValue);
	}

	public static void updateVariable(WorkflowIF object, ObjectBroker Objbroker) {
		String Patterns[] = consistencyUtils.getUpdatePattern(ProcessSpecificCLI.U_UPD_VARIABLE);

		String VarName = Patterns[0];
		String VarValue = Patterns[1];

		object.values().addValue(VarName, VarValue, true);
		System.out.println("\t ++ UPDATE: Updated Variable - Name: " + VarName + " | Value: " + VarValue);
	}

	/**
	 * Does no pattern parsing: the whole U_DEL_VARIABLE option string is taken as one variable
	 * name and handed to removeValue.
	 */
	public static void removeVariable(JobPlan object, ObjectBroker Objbroker) {
		String VarName = ProcessSpecificCLI.U_DEL_VARIABLE;

		object.values().removeValue(VarName);
		System.out.println("\t ++ UPDATE: Deleted Variable: " + VarName);
	}

	public static void removeVariable(WorkflowLoop object, ObjectBroker Objbroker) {
		String VarName = ProcessSpecificCLI.U_DEL_VARIABLE;

		object.values().removeValue(VarName);
		System.out.println("\t ++ UPDATE: Deleted Variable: " + VarName);
	}

	public static void removeVariable(WorkflowIF object, ObjectBroker Objbroker) {
		String VarName = ProcessSpecificCLI.U_DEL_VARIABLE;

		object.values().removeValue(VarName);
		System.out.println("\t ++ UPDATE: Deleted Variable: " + VarName);
	}
}
