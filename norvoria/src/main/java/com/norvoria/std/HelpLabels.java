/*
 * Holds the text fragments that the command-line help is assembled from: generic markers such as
 * [OPTIONAL] and [MANDATORY], and per-option hints that show the bracketed argument syntax a user
 * must type. Most hints end with " - " so that a description can be appended after them. The
 * filter hints end with "Filter by " so that the appended text completes the sentence. The fields
 * are static but not final, so any code can reassign them at runtime, and getSpecificPattern
 * builds a hint for a pair of caller-chosen labels.
 */
package com.norvoria.std;

public class HelpLabels {
	//Generic
	public static String OPTIONAL="[OPTIONAL]";
	public static String MANDATORY="[MANDATORY]";
	
	public static String BOOLEAN_FILTER = " (\"Y\" or \"N\") - Filter by ";

	public static String NOVALUE_FILTER = " - ";
	
	/**
	 * This value is built from OPTIONAL during class initialization, so OPTIONAL must stay
	 * declared above it, because Java rejects reading a later-declared static field by simple name
	 * in an initializer. Reassigning OPTIONAL later does not change this already-built string.
	 */
	public static String COMMIT=OPTIONAL+" - Commit (Only Simulations run by default)\n";
	public static String REGEX_FILTER=" (RegEx supported) - Filter by ";
	public static String META_FILTER=" (\"*\" and \"?\" supported) - Filter by ";
	
	public static String STD_FILTER=" (Text Value) - Filter by ";
	public static String INT_FILTER=" (Integer Value) - Filter by ";
	public static String DATE_RANGE_FILTER =" (\"[YYYYMMDD-hhmm,YYYYMMDD-hhmm]\") - ";

	public static String REGEX_UPDATE=" (RegEx supported) - ";
	public static String PATTERN_UPDATE=" (\"['Old Pattern','New Pattern']\") - ";
	
	public static String NAME_UPDATE=" (\"[Old Name,New Name]\") - ";
	
	public static String STARTTIME_UPDATE=" (\"[Task Name (Regex Supported),Time(HHMM)]\") - ";
	public static String STATUS_UPDATE=" (\"[Task Name (Regex Supported),active | inactive]\") - ";
	
	public static String CALE_COND_UPDATE=" (\"[Task Name (Regex Supported),NONE | ONE | ALL | EXT]\") - ";
	public static String CALE_COND_DEL=" (\"[Task Name (Regex Supported),Calendar Name (Regex Supported),Keyword Name (Regex Supported)]\") - ";
	public static String CALE_COND_ADD=" (\"[Task Name (Regex Supported),Calendar Name,Keyword Name]\") - ";
	public static String CALE_COND_CLEAR=" (\"[Task Name (Regex Supported)]\") - ";
	
	public static String WF_ADD_TASK_AT_POS=" (\"[Task Name,X position, Y position]\") - ";
	public static String WF_ADD_DEPENDENCY=" (\"[Task Name(n),Predecessor Name(m), Expected Status (ex: ANY_OK)]\"), with n,m the task numbers (optional) - ";
	
	public static String META_UPDATE=" (\"*\" and \"?\" supported) - ";
	public static String STD_UPDATE=" (Text Value) - ";
	public static String INT_UPDATE=" (Integer Value) - ";
	public static String NO_UPDATE=" - ";
	public static String PRIV_UPDATE="(\"privilege name\" or \"*\") - ";
	public static String BOOLEAN_UPDATE =" (\"Y\" or \"N\") - ";

	public static String FILE_UPDATE=" JSON File Path - ";
	
	//Client Specific
	public static String CLIENT_UPDATE = " (\"[Login/Dept/Password]\") -";
	public static String CLIENT_SETTING_UPDATE = " (\"['Setting Name','Setting Value']\") -";
	public static String CLIENT_ADMIN_ADD = " (\"['username','password']\") -";
	
	//Auth Specifics
	public static String AUTH_UPDATE = " (\"[Grp|*|*|*|*|*|*|*|*|true/false,true/false,true/false,true/false,true/false,true/false,true/false,true/false,true/false]\" - ";

	//Var Array Specifics
	public static String VARA_STATIC_ADD = " (\"['Key','Value 1','Value 2','Value 3','Value 4','Value 5']\" (No Regex)) - ";
	public static String VARA_STATIC_DEL = " (\"['Key','Value 1','Value 2','Value 3','Value 4','Value 5']\" (Regex Supported)) - ";
	/**
	 * The source hint allows regex and empty fields, while the target hint on the next line allows
	 * neither, so the two are documented as different input rules.
	 */
	public static String VARA_STATIC_UPD_SRC = " (\"['Key','Value 1','Value 2','Value 3','Value 4','Value 5']\" (Regex Supported, Leave Empty if No Update)) - ";
	public static String VARA_STATIC_UPD_TRG = " (\"['Key','Value 1','Value 2','Value 3','Value 4','Value 5']\" (No Regex)) - ";
	
	//Person Specifics
	public static String CALL_EMAIL_ADD = " (\"['Email','Calendar Name','Calendar keyword']\" or \"['Email']\" (No Regex)) - ";
	public static String CALL_OPERATOR_ADD = " (\"['Operator Name','Calendar Name','Calendar keyword']\" or \"['Operator Name']\" (No Regex)) - ";
	
	//Host Specific
	public static String LOGIN_ADD = " (\"['Hostname','Host Type','Login','Password']\" (No Regex)) - ";
	public static String LOGIN_UPDSRC = " (\"['Hostname','Host Type','Login']\" (Regex Supported)) - ";
	public static String LOGIN_UPDTRG = " (\"['Hostname','Host Type','Login','Password']\" (No Regex)) - ";
	public static String LOGIN_DEL = " (\"['Hostname','Host Type','Login']\" (Regex Supported)) - ";
	
	//Workflow Specific
	public static String VARIABLE_UPDATE = " (\"['Variable Name','Variable Value']\") - ";
	
	public static String DISPLAY_HELP = "display help & Available Parameters.\n";
	public static String DISPLAY_SIMULATION="%% => Simulation Mode - Nothing will be updated. [ Hint: Run commit option to update objects (-commit) ] <= %% \n";

	/**
	 * Wraps both labels in double quotes inside a bracketed list, matching the shape of
	 * PATTERN_UPDATE but with labels chosen by the caller. For example, getSpecificPattern("Old
	 * Host","New Host") returns ([ "Old Host","New Host"]) - with a leading space and no space
	 * after the opening bracket. Labels are inserted as they are, so a quote inside a label is not
	 * escaped.
	 */
	public static String getSpecificPattern(String OldPattern, String NewPattern) {
		return " ([\""+OldPattern+"\",\""+NewPattern+"\"]) - ";
	}

}
