/*
 * Defines the name of every option on the workflow command line, and the static fields that hold
 * the parsed values, grouped into connection, filter, update and display options. The L_ constants
 * are the names typed after a single dash. The upper-case fields are what the rest of the program
 * reads after parsing, so they act as shared global state for one run. LoadDefaultOptions builds
 * only the connection and control options; the parser is a per-instance field, while all values
 * are static.
 */
package com.norvoria.std;

import org.apache.commons.cli.CommandLineParser;
import org.apache.commons.cli.DefaultParser;
import org.apache.commons.cli.Options;

/**
 * The option names and the parsed values of the workflow command line, shared as static fields.
 * Strings default to "" and integers that mean "not requested" to -1. Nothing is saved unless
 * -commit is given.
 */
public class ProcessSpecCLI {

	// DEFAULT OPTIONS
	public static final String L_HOST = "host";
	/**
	 * The connection names double as the keys of connection.config, because ProcessStandardCLI
	 * looks both up with the same strings, so "pwd" is both the option and the file key.
	 */
	public static final String L_PORT = "port";
	public static final String L_CLIENT = "client";
	public static final String L_LOGIN = "login";
	public static final String L_DEPT = "dept";
	public static final String L_PASSWORD = "pwd";
	public static final String L_SKIPVERSION = "skipversion";

	// FILTER OPTIONS
	public static final String L_NAME = "name";
	/**
	 * L_NAME selects workflows by name, with wildcards as in -name *; the f_ options are the
	 * filters beyond it.
	 */
	public static final String L_F_NAME = "f_name";
	public static final String L_F_QUEUE = "f_queue";
	public static final String L_F_TITLE = "f_title";
	public static final String L_F_ARCHIVE1 = "f_arch1";
	public static final String L_F_ARCHIVE2 = "f_arch2";
	public static final String L_F_VARIABLE_NAME = "f_varname";
	public static final String L_F_VARIABLE_VALUE = "f_varvalue";
	public static final String L_F_METADATA_NAME = "f_mdname";
	public static final String L_F_METADATA_VALUE = "f_mdvalue";
	public static final String L_F_PROCESS_KEYWORD = "f_process";
	public static final String L_F_NUM_TASK = "f_numtasks";
	public static final String L_F_TASKNAME = "f_taskname";
	public static final String L_F_TASKNUMBER = "f_tasknumber";

	// UPDATE OPTIONS
	public static final String L_U_COPY_TASK_PRECONDITIONS = "u_copyprecond";
	/**
	 * The tests pass update values as flags, as integers, or as bracketed pairs such as ['^','NEW
	 * '] for a pattern and its replacement, and ['&NEW#','1'] for a name and its value.
	 */
	public static final String L_U_COPY_TASK_POSTCONDITIONS = "u_copypostcond";
	public static final String L_U_RESTORE_PREVIOUS = "u_restoreprev";
	public static final String L_U_RESTORE_VERSION = "u_restorever";
	public static final String L_U_PROCESS = "u_process";
	public static final String L_U_TITLE = "u_title";
	public static final String L_U_QUEUE = "u_queue";
	public static final String L_U_TZ = "u_tz";
	public static final String L_U_ADD_VARIABLE = "u_addvar";
	public static final String L_U_UPD_VARIABLE = "u_updvar";
	public static final String L_U_DEL_VARIABLE = "u_delvar";
	public static final String L_U_PRIORITY = "u_priority";
	public static final String L_U_GENERATEATRUNTIME = "u_genatruntime";
	public static final String L_U_MAXNUMBERRUN = "u_maxruns";
	public static final String L_U_ARCH1 = "u_arch1";
	public static final String L_U_ARCH2 = "u_arch2";
	public static final String L_U_ADD_MDATA = "u_addmd";
	public static final String L_U_DEL_MDATA = "u_delmd";
	public static final String L_U_DEACT_MODE = "u_deamode";
	public static final String L_U_DEACT_DELAY = "u_deadelay";
	public static final String L_U_DEACT_STATUS = "u_deastatus";
	public static final String L_U_REMTASK = "u_remtask";
	public static final String L_U_ADDTASK = "u_addtask";
	public static final String L_U_ADDTASKATPOSITION = "u_addtaskatpos";
	public static final String L_U_ADDDEPENDENCY = "u_adddep";
	public static final String L_U_REPTASK = "u_reptask";
	public static final String L_U_TASK_DEP_DELLATEST = "u_deldeplatest";

	// DISPLAY OPTIONS
	public static final String L_D_ATTRIBUTES = "d_attributes";
	/**
	 * Each display option has a boolean field below that selects whether that tab is printed.
	 */
	public static final String L_D_HEADER = "d_header";
	public static final String L_D_RUNTIME = "d_runtime";
	public static final String L_D_VARIABLES = "d_variables";
	public static final String L_D_PROCESS = "d_process";
	public static final String L_D_DOCUMENTATION = "d_documentation";
	public static final String L_D_SPECIFIC = "d_specific";
	public static final String L_D_STATS = "d_stats";

	/**
	 * An empty string is the not-given value of every String option field.
	 */
	public static String NAME = "";
	public static String F_NAME = "";
	public static String F_QUEUE = "";
	public static String F_TITLE = "";
	public static String F_ARCHIVE1 = "";
	public static String F_ARCHIVE2 = "";
	public static String F_VARIABLE_NAME = "";
	public static String F_VARIABLE_VALUE = "";
	public static String F_METADATA_NAME = "";
	public static String F_METADATA_VALUE = "";
	public static String F_PROCESS_KEYWORD = "";
	/**
	 * -1 marks a count that was not requested, so 0 stays a valid number of tasks to filter on.
	 */
	public static int F_NUM_TASK = -1;
	public static String F_TASKNAME = "";
	public static String F_TASKNUMBER = "";
	/** True once any filter beyond -name is given. */
	public static boolean IS_FILTERS = false;

	public static String U_COPY_TASK_PRECONDITIONS = "";
	public static String U_COPY_TASK_POSTCONDITIONS = "";
	/**
	 * This is a flag, unlike U_RESTORE_VERSION, which stays -1 until a version number is given.
	 */
	public static boolean U_RESTORE_PREVIOUS = false;
	public static int U_RESTORE_VERSION = -1;
	public static String U_PROCESS = "";
	public static String U_TITLE = "";
	public static String U_QUEUE = "";
	public static String U_TZ = "";
	public static String U_ADD_VARIABLE = "";
	public static String U_UPD_VARIABLE = "";
	public static String U_DEL_VARIABLE = "";
	/**
	 * -1 means not given, as for U_MAXNUMBERRUN and U_DEACT_DELAY; the tests set priority 7 and
	 * max runs 3.
	 */
	public static int U_PRIORITY = -1;
	/**
	 * Kept as text; the tests pass Y or n and expect true or false to be stored, whatever the case
	 * of the letter.
	 */
	public static String U_GENERATEATRUNTIME = "";
	public static int U_MAXNUMBERRUN = -1;
	public static String U_ARCH1 = "";
	public static String U_ARCH2 = "";
	public static String U_ADD_MDATA = "";
	public static String U_DEL_MDATA = "";
	public static String U_DEACT_MODE = "";
	public static int U_DEACT_DELAY = -1;
	public static String U_DEACT_STATUS = "";
	public static String U_REMTASK = "";
	public static String U_ADDTASK = "";
	public static String U_ADDTASKATPOSITION = "";
	public static String U_ADDDEPENDENCY = "";
	public static String U_REPTASK = "";
	public static boolean U_TASK_DEP_DELLATEST = false;

	public static boolean D_ATTRIBUTES = false;
	public static boolean D_HEADER = false;
	public static boolean D_RUNTIME = false;
	public static boolean D_VARIABLES = false;
	public static boolean D_PROCESS = false;
	public static boolean D_DOCUMENTATION = false;
	public static boolean D_SPECIFIC = false;
	public static boolean D_STATS = false;

	/**
	 * SIMULATE starts true and COMMIT false, so a run without -commit only reports its changes;
	 * AttributeUpdateTest checks this against the unchanged store.
	 */
	public static boolean SIMULATE = true;
	public static boolean COMMIT = false;

	/** Strict: an option that is not registered is a ParseException. */
	protected CommandLineParser parser = new DefaultParser();

	/**
	 * Help, commit and the credentials, which ProcessStandardCLI reads. They are registered here so
	 * that the strict parser accepts them too.
	 */
	public static Options LoadDefaultOptions() {
		Options options = new Options();
		// The second argument of addOption says whether the option takes a value: false for -h,
		// -commit and -skipversion, true for the credentials.
		options.addOption("h", false, HelpLabels.OPTIONAL + HelpLabels.NO_UPDATE + HelpLabels.DISPLAY_HELP);
		options.addOption("commit", false, HelpLabels.COMMIT);
		// Each description joins HelpLabels prefixes with a text that names the connection.config
		// default.
		options.addOption(L_HOST, true, HelpLabels.OPTIONAL + HelpLabels.STD_UPDATE + "AE Host (default: host in connection.config).");
		options.addOption(L_PORT, true, HelpLabels.OPTIONAL + HelpLabels.INT_UPDATE + "AE Port (default: port in connection.config).");
		options.addOption(L_CLIENT, true, HelpLabels.OPTIONAL + HelpLabels.INT_UPDATE + "AE Client (default: client in connection.config).");
		options.addOption(L_LOGIN, true, HelpLabels.OPTIONAL + HelpLabels.STD_UPDATE + "AE Login (default: login in connection.config).");
		options.addOption(L_DEPT, true, HelpLabels.OPTIONAL + HelpLabels.STD_UPDATE + "AE Department (default: dept in connection.config).");
		options.addOption(L_PASSWORD, true, HelpLabels.OPTIONAL + HelpLabels.STD_UPDATE + "AE Password (default: pwd in connection.config).");
		options.addOption(L_SKIPVERSION, false, HelpLabels.OPTIONAL + HelpLabels.NO_UPDATE + "Skip the AE Version Check.\n");
		return options;
	}
}
