/*
 * Defines the command-line options for one workflow-object run, parses the arguments with Apache
 * Commons CLI and copies each option found into fields inherited from ProcessSpecCLI: display
 * flags, filter values and update values. Filter options also raise IS_FILTERS. Most update
 * options with a structured or numeric value are checked through consistencyUtils before they are
 * stored. A failed check prints a message and clears the static ERROR_FREE flag, and parsing then
 * carries on, so one run reports every bad value. At the end the mandatory name is checked, then a
 * help request or any recorded error makes the method return false, and only a clean parse without
 * -h returns true.
 */
package com.norvoria.specifics;

import com.norvoria.std.HelpLabels;
import com.norvoria.std.ProcessSpecCLI;
import com.norvoria.std.consistencyUtils;

import org.apache.commons.cli.CommandLine;
import org.apache.commons.cli.HelpFormatter;
import org.apache.commons.cli.MissingArgumentException;
import org.apache.commons.cli.Options;
import org.apache.commons.cli.ParseException;

/**
 ** Parse the CLI Parameters for the Workflow Object..
 **/


public class ProcessSpecificCLI extends ProcessSpecCLI {

	/**
	 * Static, so it is shared by every instance. It starts true and this method only ever sets it
	 * to false, so a failure recorded in one call is still false for any later call in the same
	 * process.
	 */
	static boolean ERROR_FREE = true;
	
  	/**
  	 * Returns true only when parsing succeeded, every checked value passed, -name was non-empty
  	 * and -h was absent. A ParseException other than MissingArgumentException, such as an option
  	 * that is not defined, is not caught here and reaches the caller.
  	 */
  	public boolean processSpecificParameters(String[] args) throws ParseException { 
		

  	    // The options "commit" and "h" are queried later by their literal names but are not added
  	    // in this method. A user can pass them only if the default set returned here defines them;
  	    // otherwise parse rejects them.
  	    @SuppressWarnings("static-access")
		Options options = LoadDefaultOptions();
  	    
  	    // FILTERS PARAMETERS
		options.addOption(L_NAME,           			true, HelpLabels.MANDATORY + HelpLabels.META_FILTER + "Name.\n");
  	    options.addOption(L_F_NAME,        				true, HelpLabels.OPTIONAL + HelpLabels.REGEX_FILTER + "Name."); 
   	    options.addOption(L_F_QUEUE,        			true, HelpLabels.OPTIONAL + HelpLabels.REGEX_FILTER + "QUEUE."); 
   	    options.addOption(L_F_TITLE,        			true, HelpLabels.OPTIONAL + HelpLabels.REGEX_FILTER + "TITLE."); 
   	    options.addOption(L_F_ARCHIVE1,       			true, HelpLabels.OPTIONAL + HelpLabels.REGEX_FILTER + "Archive key 1."); 
   	    options.addOption(L_F_ARCHIVE2,       			true, HelpLabels.OPTIONAL + HelpLabels.REGEX_FILTER + "Archive Key 2."); 
   	    options.addOption(L_F_VARIABLE_NAME,       		true, HelpLabels.OPTIONAL + HelpLabels.REGEX_FILTER + "Variable Name."); 
   	    options.addOption(L_F_VARIABLE_VALUE,       	true, HelpLabels.OPTIONAL + HelpLabels.REGEX_FILTER + "Variable Value.\n"); 
   	    options.addOption(L_F_METADATA_NAME,       		true, HelpLabels.OPTIONAL + HelpLabels.REGEX_FILTER + "Metadata Name."); 
   	    options.addOption(L_F_METADATA_VALUE,       	true, HelpLabels.OPTIONAL + HelpLabels.REGEX_FILTER + "Metadata Value."); 
   	    options.addOption(L_F_PROCESS_KEYWORD,      	true, HelpLabels.OPTIONAL + HelpLabels.REGEX_FILTER + "keyword in Process."); 
   	    // The help text labels this filter as an integer. The value is parsed further down only if
   	    // it passes the integer check.
   	    options.addOption(L_F_NUM_TASK,			       	true, HelpLabels.OPTIONAL + HelpLabels.INT_FILTER + "Number of Tasks in Workflow.");
   	    options.addOption(L_F_TASKNAME,			       	true, HelpLabels.OPTIONAL + HelpLabels.REGEX_FILTER + "Task Name with Workflow (Only applies to update of Task Properties).");
   	    options.addOption(L_F_TASKNUMBER,       		true, HelpLabels.OPTIONAL + HelpLabels.REGEX_FILTER + "Task Number with Workflow (Only applies to update of Task Properties).");
   	    // Takes a two-part value naming a source task and a source workflow. The value is later
   	    // stored only if consistencyUtils.checkValueStructure accepts it.
   	    options.addOption(L_U_COPY_TASK_PRECONDITIONS, 	true, HelpLabels.OPTIONAL + HelpLabels.getSpecificPattern("Source Task Name","Source Workflow Name") + "Copy Preconditions from source task to selected tasks.");
   	    options.addOption(L_U_COPY_TASK_POSTCONDITIONS, true, HelpLabels.OPTIONAL + HelpLabels.getSpecificPattern("Source Task Name","Source Workflow Name") + "Copy Postconditions from source task to selected tasks.");
   	    // UPDATE PARAMETERS
   	    options.addOption(L_U_RESTORE_PREVIOUS,    		false, HelpLabels.OPTIONAL + HelpLabels.NO_UPDATE + "Restore Previous Version.");
   	    options.addOption(L_U_RESTORE_VERSION,    		true, HelpLabels.OPTIONAL + HelpLabels.INT_UPDATE + "Restore a given Version.");
   	    options.addOption(L_U_PROCESS,    				true, HelpLabels.OPTIONAL + HelpLabels.PATTERN_UPDATE + "Update PROCESS.");
   	    options.addOption(L_U_TITLE,    				true, HelpLabels.OPTIONAL + HelpLabels.PATTERN_UPDATE + "Update TITLE value.");
   	    options.addOption(L_U_QUEUE,    				true, HelpLabels.OPTIONAL + HelpLabels.PATTERN_UPDATE + "Update QUEUE value.");
   	    options.addOption(L_U_TZ,        				true, HelpLabels.OPTIONAL + HelpLabels.PATTERN_UPDATE + "Update TIMEZONE value.");
   	    options.addOption(L_U_ADD_VARIABLE,    			true, HelpLabels.OPTIONAL + HelpLabels.VARIABLE_UPDATE + "Add Variable.");
   	    options.addOption(L_U_UPD_VARIABLE,    			true, HelpLabels.OPTIONAL + HelpLabels.VARIABLE_UPDATE + "Update Variable Value.");
   	    options.addOption(L_U_DEL_VARIABLE,      	  	true, HelpLabels.OPTIONAL + HelpLabels.STD_UPDATE + "Delete Variable.");
   	    options.addOption(L_U_PRIORITY,            		true, HelpLabels.OPTIONAL + HelpLabels.INT_UPDATE + "Update Priority.");
   	    options.addOption(L_U_GENERATEATRUNTIME,       	true, HelpLabels.OPTIONAL + HelpLabels.BOOLEAN_UPDATE + "Generate At Runtime.");
   	    options.addOption(L_U_MAXNUMBERRUN,          	true, HelpLabels.OPTIONAL + HelpLabels.INT_UPDATE + "Max Parallel Runs.");
   	    options.addOption(L_U_ARCH1,        			true, HelpLabels.OPTIONAL + HelpLabels.PATTERN_UPDATE + "Update Archive Key 1 value."); 
   	    options.addOption(L_U_ARCH2,        			true, HelpLabels.OPTIONAL + HelpLabels.PATTERN_UPDATE + "Update Archive Key 2 value.");
   	    options.addOption(L_U_ADD_MDATA,        		true, HelpLabels.OPTIONAL + HelpLabels.VARIABLE_UPDATE + "Add Metadata Tag.");
   	    options.addOption(L_U_DEL_MDATA,        		true, HelpLabels.OPTIONAL + HelpLabels.STD_UPDATE + "Delete Metadata Tag.");
   	    // The allowed deactivation modes appear only in this help text. The value given for this
   	    // option is stored later without being compared against them.
   	    options.addOption(L_U_DEACT_MODE,        		true, HelpLabels.OPTIONAL + " - EFEXEC or EFRESTART or NEVER or ALWAYS - " + "Set Deactivation Mode.");
   	    options.addOption(L_U_DEACT_DELAY,       		true, HelpLabels.OPTIONAL + HelpLabels.INT_UPDATE + "Set Deactivation Delay.");
   	    options.addOption(L_U_DEACT_STATUS,      		true, HelpLabels.OPTIONAL + HelpLabels.STD_UPDATE + "Set Deactivation Expected Status.");
   	    // Remove-task and add-task values are stored exactly as given, with no structure check,
   	    // unlike the replace-task value.
   	    options.addOption(L_U_REMTASK,        			true, HelpLabels.OPTIONAL + HelpLabels.REGEX_UPDATE + "Remove Tasks from JobPlan."); 
   	    options.addOption(L_U_ADDTASK,        			true, HelpLabels.OPTIONAL + HelpLabels.META_UPDATE + "Add Tasks to JobPlan."); 
   	    // Both add-at-position and add-dependency expect a three-part value. Both are validated by
   	    // the same checkAddTaskStructure call further down.
   	    options.addOption(L_U_ADDTASKATPOSITION,        true, HelpLabels.OPTIONAL + HelpLabels.WF_ADD_TASK_AT_POS + "Add One Task to JobPlan at specific position."); 
   	    options.addOption(L_U_ADDDEPENDENCY,        	true, HelpLabels.OPTIONAL + HelpLabels.WF_ADD_DEPENDENCY + "Add Dependency between Tasks in Workflow."); 
   	    options.addOption(L_U_REPTASK,        			true, HelpLabels.OPTIONAL + HelpLabels.PATTERN_UPDATE + "Replace Tasks from JobPlan."); 
   	    // A value-less flag. The help text says it acts on the tasks chosen with the task-name
   	    // filter.
   	    options.addOption(L_U_TASK_DEP_DELLATEST,		false, HelpLabels.OPTIONAL + HelpLabels.NO_UPDATE + "Remove Latest Start Time to Task Condition. (filter with -f_taskname option)");
   	    // DISPLAY PARAMETERS
   	    options.addOption(L_D_ATTRIBUTES,           	false, HelpLabels.OPTIONAL + HelpLabels.NO_UPDATE + "Show Content of Attributes Tab."); 
   	    options.addOption(L_D_HEADER,           		false, HelpLabels.OPTIONAL + HelpLabels.NO_UPDATE + "Show Content of Header Tab."); 
   	    options.addOption(L_D_RUNTIME,           		false, HelpLabels.OPTIONAL + HelpLabels.NO_UPDATE + "Show Content of Runtime Tab."); 
   	    options.addOption(L_D_VARIABLES,           		false, HelpLabels.OPTIONAL + HelpLabels.NO_UPDATE + "Show Content of Variables & prompts Tab.\n"); 
   	    options.addOption(L_D_PROCESS,           		false, HelpLabels.OPTIONAL + HelpLabels.NO_UPDATE + "Show Content of Process Tab."); 
   	    options.addOption(L_D_DOCUMENTATION,           	false, HelpLabels.OPTIONAL + HelpLabels.NO_UPDATE + "Show Content of Documentation Tab."); 
   	    options.addOption(L_D_SPECIFIC,           		false, HelpLabels.OPTIONAL + HelpLabels.NO_UPDATE + "Show Content of Specific Tab."); 
   	    options.addOption(L_D_STATS,           			false, HelpLabels.OPTIONAL + HelpLabels.NO_UPDATE + "Show Statistics."); 
  	    
  	    CommandLine line;
		   	
		// parser is inherited. Only a MissingArgumentException, for example "-name" given as the
		// last argument with no value after it, is handled here: the message is printed and the
		// method returns false at once, before any field is touched.
		try {
			line = parser.parse(options, args);
		    }
		catch( MissingArgumentException m ) {
			System.out.println(" -- Error: " + m.getMessage());
		    return false;
		    }

	      // Display flags are only ever set to true. An option that is absent leaves its field at
	      // whatever value it already had.
	      if (line.hasOption(L_D_ATTRIBUTES))       	{  D_ATTRIBUTES = true;                                                                     }	
	      if (line.hasOption(L_D_HEADER))     			{  D_HEADER = true;                                                                          }	
	      if (line.hasOption(L_D_RUNTIME))     			{  D_RUNTIME = true;                                                                         }	
	      if (line.hasOption(L_D_VARIABLES))     		{  D_VARIABLES = true;                                                                       }	
	      if (line.hasOption(L_D_PROCESS))     			{  D_PROCESS = true;                                                                         }	
	      if (line.hasOption(L_D_DOCUMENTATION))  		{  D_DOCUMENTATION = true;                                                                   }	
	      if (line.hasOption(L_D_SPECIFIC))     		{  D_SPECIFIC = true;                                                                        }
	      if (line.hasOption(L_D_STATS))     			{  D_STATS = true;                                                                           }

	      // The name is stored without raising IS_FILTERS, unlike every f_ option below, so it
	      // alone does not count as a filter.
	      if (line.hasOption(L_NAME))             		{ NAME = line.getOptionValue(L_NAME); }
	      // Filter values are stored as raw strings. Nothing here compiles or checks them as
	      // regular expressions.
	      if (line.hasOption(L_F_NAME))         		{ F_NAME = line.getOptionValue(L_F_NAME); IS_FILTERS = true; }	
	      if (line.hasOption(L_F_TASKNAME))     		{ F_TASKNAME = line.getOptionValue(L_F_TASKNAME); IS_FILTERS = true;}	
	      if (line.hasOption(L_F_TASKNUMBER))     		{ F_TASKNUMBER = line.getOptionValue(L_F_TASKNUMBER); IS_FILTERS = true;}	
	      if (line.hasOption(L_F_QUEUE))        		{ F_QUEUE = line.getOptionValue(L_F_QUEUE); IS_FILTERS = true;}	
	      if (line.hasOption(L_F_TITLE))        		{ F_TITLE = line.getOptionValue(L_F_TITLE); IS_FILTERS = true; }	
	      if (line.hasOption(L_F_ARCHIVE1))  			{ F_ARCHIVE1 = line.getOptionValue(L_F_ARCHIVE1); IS_FILTERS = true; }
	      if (line.hasOption(L_F_ARCHIVE2))  			{ F_ARCHIVE2 = line.getOptionValue(L_F_ARCHIVE2); IS_FILTERS = true; }
	      if (line.hasOption(L_F_VARIABLE_NAME))      	{ F_VARIABLE_NAME	= line.getOptionValue(L_F_VARIABLE_NAME);	IS_FILTERS = true; }
	      if (line.hasOption(L_F_VARIABLE_VALUE))     	{ F_VARIABLE_VALUE = line.getOptionValue(L_F_VARIABLE_VALUE);	IS_FILTERS = true; }
	      if (line.hasOption(L_F_PROCESS_KEYWORD))     	{ F_PROCESS_KEYWORD = line.getOptionValue(L_F_PROCESS_KEYWORD); IS_FILTERS = true; }
	      if (line.hasOption(L_F_METADATA_NAME))     	{ F_METADATA_NAME = line.getOptionValue(L_F_METADATA_NAME); IS_FILTERS = true; }
	      if (line.hasOption(L_F_METADATA_VALUE))     	{ F_METADATA_VALUE = line.getOptionValue(L_F_METADATA_VALUE); IS_FILTERS = true; }
	      // The task-count filter is applied only when the value is an integer. A non-integer
	      // value such as "abc" is dropped without a message, leaving ERROR_FREE and IS_FILTERS
	      // unchanged.
	      if (line.hasOption(L_F_NUM_TASK) && (consistencyUtils.isInteger(line.getOptionValue(L_F_NUM_TASK))))  { F_NUM_TASK = Integer.parseInt(line.getOptionValue(L_F_NUM_TASK)); IS_FILTERS = true; }
	      if (line.hasOption(L_U_DEACT_MODE))       	{ U_DEACT_MODE = line.getOptionValue(L_U_DEACT_MODE);       }
		  // For a non-integer delay, the message names the option and the expected form and the
		  // error is recorded. The remaining options are still processed, so several mistakes can
		  // be reported in one run.
		  if (line.hasOption(L_U_DEACT_DELAY))       	{ if (consistencyUtils.isInteger(line.getOptionValue(L_U_DEACT_DELAY))) {
																U_DEACT_DELAY = Integer.parseInt(line.getOptionValue(L_U_DEACT_DELAY)); 
																} else {
															    System.out.println(" -- Error in Value for " + L_U_DEACT_DELAY + ". Expected: " + HelpLabels.INT_UPDATE) ;
															    ERROR_FREE       = false; 
												 			}
		  													}
		  if (line.hasOption(L_U_DEACT_STATUS))       	{ U_DEACT_STATUS = line.getOptionValue(L_U_DEACT_STATUS); }
		  // The pattern is copied into U_PROCESS only when checkValueStructure accepts it. On
		  // rejection the field keeps its previous value and ERROR_FREE is cleared. The same
		  // pattern repeats for title, queue and timezone below.
		  if (line.hasOption(L_U_PROCESS))	            { if (consistencyUtils.checkValueStructure( line.getOptionValue(L_U_PROCESS))) {
	    																U_PROCESS = line.getOptionValue(L_U_PROCESS);
	    															   } else {
	    	    													   		   System.out.println(" -- Error in Value for " + L_U_PROCESS + ". Expected: " + HelpLabels.REGEX_FILTER) ;
	    	    													   		   ERROR_FREE 	= false;
	    	    													   		   }
													}
		  if (line.hasOption(L_U_TITLE))	            { if (consistencyUtils.checkValueStructure( line.getOptionValue(L_U_TITLE))) {
	    																U_TITLE = line.getOptionValue(L_U_TITLE);
	    															   } else {
	    	    													   		   System.out.println(" -- Error in Value for " + L_U_TITLE + ". Expected: " + HelpLabels.REGEX_FILTER) ;
	    	    													   		   ERROR_FREE 	= false;
	    	    													   		   }
													}
		  if (line.hasOption(L_U_QUEUE))	            { if (consistencyUtils.checkValueStructure( line.getOptionValue(L_U_QUEUE))) {
	    																U_QUEUE = line.getOptionValue(L_U_QUEUE);
	    															   } else {
	    	    													   		   System.out.println(" -- Error in Value for " + L_U_QUEUE + ". Expected: " + HelpLabels.REGEX_FILTER) ;
	    	    													   		   ERROR_FREE 	= false;
	    	    													   		   }
													}
		  if (line.hasOption(L_U_TZ))	            { if (consistencyUtils.checkValueStructure( line.getOptionValue(L_U_TZ))) {
	    																U_TZ = line.getOptionValue(L_U_TZ);
	    															   } else {
	    	    													   		   System.out.println(" -- Error in Value for " + L_U_TZ + ". Expected: " + HelpLabels.REGEX_FILTER) ;
	    	    													   		   ERROR_FREE 	= false;
	    	    													   		}
													}
		  // Adding a variable goes through the same structure check. The error message shows the
		  // two-item form, a quoted name and a quoted value in brackets.
		  if (line.hasOption(L_U_ADD_VARIABLE))	         { 
			  												if (consistencyUtils.checkValueStructure( line.getOptionValue(L_U_ADD_VARIABLE))) {
	    																U_ADD_VARIABLE = line.getOptionValue(L_U_ADD_VARIABLE);
	    															   } else {
	    	    													   		System.out.println(" -- Error in Value for " +  L_U_ADD_VARIABLE + ". Expected: \"['VAR NAME','VAR VALUE']\"") ;
	    	    													   		ERROR_FREE 	= false;
	    	    													   		}
													}
		  if (line.hasOption(L_U_UPD_VARIABLE))	        { if (consistencyUtils.checkValueStructure( line.getOptionValue(L_U_UPD_VARIABLE))) {
															    U_UPD_VARIABLE = line.getOptionValue(L_U_UPD_VARIABLE);
															   } else {
	    	    													   System.out.println(" -- Error in Value for " + L_U_UPD_VARIABLE + ". Expected:\"['VAR NAME','VAR VALUE']\"") ;
	    	    													   ERROR_FREE 	= false;
	    	    													   }
													}
		  // The variable to delete is a plain name and is stored without any check.
		  if (line.hasOption(L_U_DEL_VARIABLE))       	{ U_DEL_VARIABLE = line.getOptionValue(L_U_DEL_VARIABLE); }
		  // checkAddTaskStructure decides validity for both the add-at-position and the
		  // add-dependency options. Only the printed expectation differs: the task name with X and
		  // Y positions here, versus the task, predecessor and expected status below.
		  if (line.hasOption(L_U_ADDTASKATPOSITION))   	{ if (consistencyUtils.checkAddTaskStructure(line.getOptionValue(L_U_ADDTASKATPOSITION))) { 
																U_ADDTASKATPOSITION = line.getOptionValue(L_U_ADDTASKATPOSITION);
															} else {
			    												System.out.println(" -- Error in Value for " + L_U_ADDTASKATPOSITION + ". Expected: [TASK NAME, Position X, Position Y]") ;
			    												ERROR_FREE 	= false;
				    	    									}
		  													}
		  if (line.hasOption(L_U_ADDDEPENDENCY))   		{ if (consistencyUtils.checkAddTaskStructure(line.getOptionValue(L_U_ADDDEPENDENCY))) { 
																U_ADDDEPENDENCY = line.getOptionValue(L_U_ADDDEPENDENCY);
															} else {
			    												System.out.println(" -- Error in Value for " + L_U_ADDDEPENDENCY + ". Expected: [TASK NAME, PREDECESSOR TASK NAME, EXPECTED STATUS]") ;
			    												ERROR_FREE 	= false;
				    	    									}
		  													}
		  // Presence alone sets the flag; there is no value to read.
		  if (line.hasOption(L_U_TASK_DEP_DELLATEST))   { U_TASK_DEP_DELLATEST = true; }
		  // Priority and max parallel runs are parsed as int only after consistencyUtils.isInteger
		  // accepts the text. Otherwise the error is recorded and the field is left untouched.
		  if (line.hasOption(L_U_PRIORITY))       		{ if (consistencyUtils.isInteger(line.getOptionValue(L_U_PRIORITY))) {
		  															U_PRIORITY = Integer.parseInt(line.getOptionValue(L_U_PRIORITY)); 
		  													   } else {
		  														System.out.println(" -- Error: Cannot Update " + L_U_PRIORITY + " to non Integer value..") ;
		  														ERROR_FREE 	= false;
		  														}
		  													}
		  if (line.hasOption(L_U_MAXNUMBERRUN))       	{ if (consistencyUtils.isInteger(line.getOptionValue(L_U_MAXNUMBERRUN))) {
																U_MAXNUMBERRUN = Integer.parseInt(line.getOptionValue(L_U_MAXNUMBERRUN)); 
																} else {
																	System.out.println(" -- Error: Cannot Update " + L_U_MAXNUMBERRUN + " to non Integer value..") ;
																	ERROR_FREE 	= false;
																	}
														}
		  // The value is kept as the original string once checkStringIsYorN accepts it. It is not
		  // converted to a boolean.
		  if (line.hasOption(L_U_GENERATEATRUNTIME))     { if (consistencyUtils.checkStringIsYorN(line.getOptionValue(L_U_GENERATEATRUNTIME))) { 
																U_GENERATEATRUNTIME = line.getOptionValue(L_U_GENERATEATRUNTIME);
	    	    													} else {
			    													  System.out.println(" -- Error: " + L_U_GENERATEATRUNTIME + " needs to be set to Y or N..") ;
						    										  ERROR_FREE = false;
						    													}
														}						    	   		    
		  // Archive key updates, like the other pattern updates, are stored only after
		  // checkValueStructure accepts them.
		  if (line.hasOption(L_U_ARCH1))          		{ if (consistencyUtils.checkValueStructure( line.getOptionValue(L_U_ARCH1))) {
		  															U_ARCH1 = line.getOptionValue(L_U_ARCH1);
		  														   } else {
		  															System.out.println(" -- Error in Value for " + L_U_ARCH1 + ". Expected: " + HelpLabels.REGEX_FILTER) ;
		  															ERROR_FREE 	= false;
		  														   }
		  												}
		  if (line.hasOption(L_U_ARCH2))          		{ if (consistencyUtils.checkValueStructure( line.getOptionValue(L_U_ARCH2))) {
		  															U_ARCH2 = line.getOptionValue(L_U_ARCH2);
		  														   } else {
		  															System.out.println(" -- Error in Value for " + L_U_ARCH2 + ". Expected: " + HelpLabels.REGEX_FILTER) ;
		  															ERROR_FREE 	= false;
		  														   }
		  												}
		  // Adding a metadata tag uses the same structure check as adding a variable.
		  if (line.hasOption(L_U_ADD_MDATA))              { if (consistencyUtils.checkValueStructure( line.getOptionValue(L_U_ADD_MDATA))) {
		  		  														U_ADD_MDATA = line.getOptionValue(L_U_ADD_MDATA);
		  		  													  } else {
		  		  														System.out.println(" -- Error in Value for " + L_U_ADD_MDATA + ". Expected: " + HelpLabels.REGEX_FILTER) ;
		  		  														ERROR_FREE 	= false;
		  		  													  }
		  				   											}
		  // The metadata tag to delete is a plain name, taken as given like the variable to delete.
		  if (line.hasOption(L_U_DEL_MDATA))              { U_DEL_MDATA = line.getOptionValue(L_U_DEL_MDATA); }
		  // The copy-conditions values must pass checkValueStructure. The error message shows the
		  // bracketed pair of task name and workflow name that is expected.
		  if (line.hasOption(L_U_COPY_TASK_PRECONDITIONS))    { if (consistencyUtils.checkValueStructure( line.getOptionValue(L_U_COPY_TASK_PRECONDITIONS))) {
																U_COPY_TASK_PRECONDITIONS = line.getOptionValue(L_U_COPY_TASK_PRECONDITIONS);
															  } else {
																System.out.println(" -- Error in Value for " + L_U_COPY_TASK_PRECONDITIONS + ". Expected: [\"JOBS Name\",\"WORKFLOW Name\"]") ;
																ERROR_FREE 	= false;
																}
		  									                }
		  if (line.hasOption(L_U_COPY_TASK_POSTCONDITIONS))   { if (consistencyUtils.checkValueStructure( line.getOptionValue(L_U_COPY_TASK_POSTCONDITIONS))) {
																U_COPY_TASK_POSTCONDITIONS = line.getOptionValue(L_U_COPY_TASK_POSTCONDITIONS);
															  } else {
																System.out.println(" -- Error in Value for " + L_U_COPY_TASK_POSTCONDITIONS + ". Expected: [\"JOBS Name\",\"WORKFLOW Name\"]") ;
																ERROR_FREE 	= false;
																}
		  									                }
		  if (line.hasOption(L_U_REMTASK))       			{ U_REMTASK = line.getOptionValue(L_U_REMTASK); }
		  if (line.hasOption(L_U_ADDTASK))       			{ U_ADDTASK = line.getOptionValue(L_U_ADDTASK); }
		  // Replace-task is the only task-list update that is checked. The error text notes that
		  // short patterns are also accepted.
		  if (line.hasOption(L_U_REPTASK))      			{ if (consistencyUtils.checkValueStructure( line.getOptionValue(L_U_REPTASK))) {
				  																U_REPTASK = line.getOptionValue(L_U_REPTASK);
				  																} else {
																					System.out.println(" -- Error in Value for " + L_U_REPTASK + ". Expected: " + HelpLabels.REGEX_FILTER + " (Short Patterns Accepted)") ;
																					ERROR_FREE 	= false;
																					}
		  										}
		  if (line.hasOption(L_U_RESTORE_PREVIOUS))         { U_RESTORE_PREVIOUS = true; }
		  // For restoring a specific version, the number is parsed only after the integer check. A
		  // non-number records an error.
		  if (line.hasOption(L_U_RESTORE_VERSION))          { if (consistencyUtils.isInteger(line.getOptionValue(L_U_RESTORE_VERSION))) {
																U_RESTORE_VERSION = Integer.parseInt(line.getOptionValue(L_U_RESTORE_VERSION)); 
																 } else {
																	System.out.println(" -- Error: " + L_U_RESTORE_VERSION + " should be .. a Number.") ;
																	ERROR_FREE   = false; 
																	}
		  													 }
		  // This is the only place in the method that switches SIMULATE off. Without "commit" the
		  // inherited default decides whether the run only simulates.
		  if (line.hasOption("commit")) 					{ SIMULATE = false; COMMIT = true; }
		  
		  // an unquoted * may be expanded by the shell to a file name
		  if (NAME.equals(".classpath"))				{ NAME = "*"; }
		  // An empty NAME is reported as the missing -name and recorded like any other error. The
		  // help check that follows still takes precedence over it.
		  if (NAME.equals("")) 
			  { 
			  System.out.println(" -- Error: Missing Mandatory Parameter: -name. Use -h for help."); 
			  ERROR_FREE   = false; 
			  }
		  // Help is tested before the error flag. So -h always prints usage and returns false,
		  // even if errors were printed above.
		  if (line.hasOption("h")) 
			  	{
	  			System.out.println("Program: " + Version.getName() + " - " + Version.getDescription());
	  			System.out.println("Version: " + Version.getVersion() + "\n");
			    HelpFormatter formatter = new HelpFormatter(); 
			    // Prints the usage at a width of 300 columns. The final true asks HelpFormatter to
			    // generate the usage line from the option set.
			    formatter.printHelp(300,"java -jar Command.jar", "\n++ Parameters Are: \n\n", options,"", true); 
			    System.out.println("\n === Examples: ===");
			    System.out.println("\t list all JOBP (Workflows) with a name matching *ABC* and a Title starting with DEV*");
			    System.out.println(" \t => java -jar command.jar -name \"*ABC*\" -f_title \"^DEV.*\" \n");
			    System.out.println("\t Add Variable &IP_ADR to all JOBP (Workflows) containing a variable named &PORT");
			    // The second example shows the bracketed name-and-value form that the add-variable
			    // check expects.
			    System.out.println(" \t => java -jar command.jar -name \"*\" -f_varname \"&PORT\" -u_addvar [\"&IP_ADR\",\"192.168.1.154\"] \n");
			    // Returning false after help stops the caller from treating the run as a request
			    // for real work.
			    return false;
			  	}
		  
		  else if (!ERROR_FREE) 
		  	{ 
			  // Reached only without -h. It summarises the individual messages already printed by
			  // the failed checks.
			  System.out.println("\n -- Error(s) encountered. Please fix them and rerun."); 
			  return false; 
			  }
		  
		  // Reached when no check failed and help was not requested. The inherited fields now hold
		  // every parsed value.
		  return true;
		} 

}
