/*
 * Finds workflow objects on an Automation Engine client by partial name, narrows them with
 * optional regular-expression filters, and then shows, edits and saves each match. main first
 * checks the standard and tool-specific options, connects, and tests the server version. After
 * that, options are read from static fields of ProcessSpecificCLI. A first pass opens every search
 * hit to build FilteredList, and a second pass reopens each kept object by name and runs the
 * display and update steps its flags select. Only objects whose runtime class simple name is
 * JobPlan, WorkflowLoop or WorkflowIF are displayed or changed, each in its own branch with a
 * fixed step order.
 */
package com.norvoria.specifics;

import com.norvoria.AECredentials;
import com.norvoria.ConnectionManager;
import com.norvoria.actions.WorkflowAttributesActions;
import com.norvoria.actions.WorkflowObjectActions;
import com.norvoria.actions.WorkflowTaskActions;
import com.norvoria.actions.WorkflowVariableActions;
import com.norvoria.objects.ObjectBroker;
import com.norvoria.std.HelpLabels;
import com.norvoria.std.ObjectUtils;
import com.norvoria.std.ProcessStandardCLI;
import com.norvoria.std.ProcessedStdCliOptions;
import com.norvoria.std.StdCodes;
import com.norvoria.std.UC4TaskState;
import com.norvoria.std.VersionUtils;
import com.uc4.api.SearchResultItem;
import com.uc4.api.objects.CustomAttribute;
import com.uc4.api.objects.DeactivateCondition;
import com.uc4.api.objects.JobPlan;
import com.uc4.api.objects.JobPlanTask;
import com.uc4.api.objects.TaskState;
import com.uc4.api.objects.UC4Object;
import com.uc4.api.objects.WorkflowIF;
import com.uc4.api.objects.WorkflowLoop;
import com.uc4.communication.Connection;
import com.uc4.communication.requests.GetLastRuntimes;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.regex.PatternSyntaxException;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.xpath.XPathExpressionException;

import org.apache.commons.cli.ParseException;
import org.xml.sax.SAXException;

/**
 * Holds only the static entry point. All working state is in locals of main and in the static
 * option fields of ProcessSpecificCLI.
 */
public class GoRunCommand  {
	
	/**
	 * main method
	 * @param args all parameters specified at runtime
	 * @throws IOException 
	 * @throws IllegalAccessException 
	 * @throws InstantiationException 
	 * @throws ParseException 
	 * @throws XPathExpressionException 
	 * @throws SAXException 
	 * @throws ParserConfigurationException 
	 */
	public static void main(String[] args) throws InstantiationException, IllegalAccessException, IOException, ParseException, XPathExpressionException, ParserConfigurationException, SAXException
	{		
		
		// The full args array goes to both parsers, standard first and tool-specific next. A
		// failure in either one ends the run with StdCodes.RETURNCODEPARAMERROR before any
		// connection is opened.
		ProcessStandardCLI CommandLine = new ProcessStandardCLI();
 
		/**
		 *  Process standard CLI options ( credentials, debug, import etc..)
		 */
		ProcessedStdCliOptions std = CommandLine.processStdCredentials(args);
		// A null credentials object is the only sign of a failed standard parse that is checked
		// here.
		AECredentials creds = std.getCreds();
		
		/*
		 *  Confirm credentials were found
		 */
		if (creds == null)  { System.exit(StdCodes.RETURNCODEPARAMERROR); }
		
		// processSpecificParameters reports bad input by returning false. The parsed values are
		// then read through static fields such as ProcessSpecificCLI.NAME and the F_, D_ and U_
		// options, so this call has to run before any of them is used.
		ProcessSpecificCLI SpecificCLI = new ProcessSpecificCLI();
		boolean SpecParamOk = SpecificCLI.processSpecificParameters(args);
		// Uses the same exit code as the credentials check, so a caller cannot tell from the code
		// which parser rejected the arguments.
		if (!SpecParamOk) { System.exit(StdCodes.RETURNCODEPARAMERROR); }
		
		/**
		 *  Open connection to a Client
		 */
		Connection ClientConnection = ConnectionManager.connectToClient(creds);
		
		/**
		 *  Open Object Broker used to perform all object edits and serch actions.
		 */
		ObjectBroker Objbroker = new ObjectBroker(ClientConnection, false);
		
		/**
		 *  Check AE Version
		 */
		String version = Objbroker.automationEngine.getServerVersion();
		// The server version is fetched even when the check is skipped. Only with skipVersion off
		// is it compared against Version.MinimumAEVersion, and an incompatible server ends the run
		// with exit code 99 after the minimum is printed.
		if ( ! std.getSkipVersion() ) {
			if ( !VersionUtils.isCompatible(version, Version.MinimumAEVersion)) {
				System.out.println(" -- Error: Incompatible Version. Minimum AE Version: " + Version.MinimumAEVersion);
				System.exit(99);
			}
		}
		
		/**
		 * 'DO NOT COMMIT' - Simulation active
		 */
		if (ProcessSpecificCLI.SIMULATE)
		{
			// This only prints a banner. Simulation itself takes effect at the commit gate at the
			// end of each type branch, which skips saveAndCloseObject while SIMULATE is set.
			System.out.println(HelpLabels.DISPLAY_SIMULATION);
		}
		
		/*
		 *  Create list of JOBP's based on partial object name match
		 */
		List<SearchResultItem> GlobalList = Objbroker.searches.searchJobflows(ProcessSpecificCLI.NAME);
		
		/*
		 *  Filter JOBP's using the FILTERS provided at runtime
		 *  Result stored in the object-specific filtered array list.
		 */
		List<SearchResultItem> FilteredList = new ArrayList<SearchResultItem>();
		
		// The try covers only the filter pass. A PatternSyntaxException thrown by any
		// String.matches call with a malformed filter pattern is caught here and ends the run
		// before any object is processed or changed.
		try {
			
			// The header line prints even when no filters are set. OldProgress starts at 0, so the
			// first item (0%) prints nothing.
			int OldProgress = 0;System.out.println("Filtering Progress:");
		
			// With no filters, every search hit is kept as is, including objects of other classes.
			// The processing loop opens those and prints their name, but no branch matches them.
			if (ProcessSpecificCLI.IS_FILTERS)
			{
				for (int i=0; i  < GlobalList.size(); i++)
				{
					// Progress is the integer percent of items already handled. It is written with
					// System.out.write only when it changes, so it stays on one line. With 50
					// hits, i=1 gives 1*100/50=2, so 1% never shows. With 300 hits, i=1 and i=2
					// give 0 and nothing prints until i=3 gives 1. Because i stays below the size,
					// the last value printed is under 100.
					int progress = i*100/GlobalList.size(); if (OldProgress != progress) { String data = progress + "% " + " "; System.out.write(data.getBytes()); } OldProgress = progress;
				
					
					// Each candidate is opened with true, the same flag the processing loop uses
					// when COMMIT is off. This pass only reads the object. One that could not be
					// opened is left out of FilteredList, as the processing loop passes it over.
					UC4Object uc4Obj	=	Objbroker.common.openObject(GlobalList.get(i).getName(), true);
					if (uc4Obj == null) { continue; }
		  		
					// The type is chosen by exact runtime class simple name, so a subclass would
					// not match. The three checks are separate ifs, but at most one can be true
					// for an object. Any other class adds nothing to FilteredList.
					if ( uc4Obj.getClass().getSimpleName().equals("JobPlan")  )
					{	
		    		
		    			// Every filter below is skipped while its option holds its unset value: an
		    			// empty string, or -1 for the task count. Once JobSelected turns false,
		    			// later tests are passed over, so all filters that are set must hold
		    			// together.
		    			JobPlan obj = (JobPlan)uc4Obj;
		    			
		    			boolean JobSelected = true;

		    			// taskIterator is walked only to count its entries. The tasks themselves
		    			// are not inspected in this pass.
		    			int TaskCount = 0;
		    			
		    			Iterator<JobPlanTask> TaskIt = obj.taskIterator(); 
		    			
		    			while (TaskIt.hasNext())
		    			{
		    				TaskIt.next(); TaskCount++;
		    			}
		    			
		    			// A negative F_NUM_TASK turns the check off. A value of 0 or more needs an
		    			// exact count, so 3 rejects a workflow with 4 tasks.
		    			if (JobSelected && ProcessSpecificCLI.F_NUM_TASK > -1) { if (TaskCount != ProcessSpecificCLI.F_NUM_TASK) { JobSelected = false; } }
		    			
		    			/**
		    			 * Test Filters with regular expressions
		    			 */
		    			
		    			if (JobSelected && !ProcessSpecificCLI.F_NAME.equals("") ) {
		    				// String.matches has to match the whole name. A bare fragment such as
		    				// ABC selects only a name that is exactly ABC, while .*ABC.* works as
		    				// a contains test. The pattern is compiled again on every call.
		    				if (!obj.getName().matches(ProcessSpecificCLI.F_NAME)) {
		    					JobSelected = false;
		    				}
		    			}
		    			
		    			if (JobSelected && !ProcessSpecificCLI.F_ARCHIVE1.equals("") ) {
		    				// The archive keys and the title get the same whole-string regex test,
		    				// applied to the values from the object header.
		    				if (!obj.header().getArchiveKey1().matches(ProcessSpecificCLI.F_ARCHIVE1)) {
		    					JobSelected = false;
		    				}
		    			}
		    			
		    			if (JobSelected && !ProcessSpecificCLI.F_ARCHIVE2.equals("") ) {
		    				if (!obj.header().getArchiveKey2().matches(ProcessSpecificCLI.F_ARCHIVE2)) {
		    					JobSelected = false;
		    				}
		    			}
		    			
		    			if (JobSelected && !ProcessSpecificCLI.F_TITLE.equals("") ) {
		    				if (!obj.header().getTitle().matches(ProcessSpecificCLI.F_TITLE)) {
		    					JobSelected = false;
		    				}
		    			}
		    			
		    			if (JobSelected && !ProcessSpecificCLI.F_PROCESS_KEYWORD.equals("") ) {
		    				// The (?s) prefix turns on DOTALL, so . also matches line breaks in
		    				// the multi-line process text. For example, the text A, newline, KEY
		    				// matches (?s).*KEY.* but would fail .*KEY.*, because without the flag
		    				// .* cannot cross the line break.
		    				if (!obj.getProcess().matches("(?s)" + ProcessSpecificCLI.F_PROCESS_KEYWORD)) {
		    					JobSelected = false;
		    				}
		    			}
		    			
		    			if (JobSelected && !ProcessSpecificCLI.F_QUEUE.equals("") ) {
		    				// The queue is tested through its toString text, so the pattern has to
		    				// fit that text form, not a field of the queue object.
		    				if (!obj.attributes().getQueue().toString().matches(ProcessSpecificCLI.F_QUEUE)) {
		    					JobSelected = false;
		    				}
		    			}
		    			
		    			/**
		    			 * Search and match metaData filters
		    			 */
		    			
		    			if (JobSelected && !ProcessSpecificCLI.F_METADATA_NAME.equals("") ) {
			    			// The object passes if any custom attribute name matches. The loop
			    			// goes on after a hit, which does not change the result.
			    			boolean AttNameFound = false;
			    			Iterator<CustomAttribute> it = obj.header().customAttributeIterator();
			    			while (it.hasNext()) {
			    				CustomAttribute attr = it.next();
			    				if (attr.getName().matches(ProcessSpecificCLI.F_METADATA_NAME)) { AttNameFound = true; }
			    			}
			    			if (!AttNameFound) { JobSelected = false; }
		    			}
		    			
		    			// This value test is separate from the name test. A name match on one
		    			// attribute and a value match on a different attribute are enough,
		    			// together, to keep the object selected.
		    			if (JobSelected && !ProcessSpecificCLI.F_METADATA_VALUE.equals("") ) {
			    			boolean AttValFound = false;
			    			Iterator<CustomAttribute> it = obj.header().customAttributeIterator();
			    			while (it.hasNext()) {
			    				CustomAttribute attr = it.next();
			    				if (attr.getValue().matches(ProcessSpecificCLI.F_METADATA_VALUE)) { AttValFound = true; }
			    			}
			    			if (!AttValFound) { JobSelected = false; }
		    			}
		    			
		    			/*
		    			 *  Look at JobP variables
		    			 */
		    			/**
		    			 * Test if at least one variable's key matches the filter
		    			 */
		    			if ( JobSelected && !ProcessSpecificCLI.F_VARIABLE_NAME.equals("") ) {
		    				
		    				boolean VarNameFound = false;
		    				
		    				// Keys come from valueKeyIterator, and one matching key is enough to
		    				// pass.
		    				Iterator<String> it = obj.values().valueKeyIterator();
		    				
		    				while (it.hasNext()) {
		    				    String key = it.next();
		    				    if (key.matches(ProcessSpecificCLI.F_VARIABLE_NAME)) { 
		    				    	VarNameFound = true; 
		    				    }
		    				}
			    			
			    			if (!VarNameFound) { JobSelected = false; }
		    			}
		    			
		    			if ( JobSelected && !ProcessSpecificCLI.F_VARIABLE_VALUE.equals("") ) {
		    				
		    				boolean VarValueFound = false;
		    				
		    				// Each key is looked up again through getValue to test its value. As
		    				// with metadata, the name and value filters may be met by two
		    				// different variables.
		    				Iterator<String> it = obj.values().valueKeyIterator();
		    				
		    				while (it.hasNext()) {
		    				    
		    					String key = it.next(); 
		    				    String value = obj.values().getValue(key);
		    				    
		    				    if (value.matches(ProcessSpecificCLI.F_VARIABLE_VALUE)) { 
		    				    	VarValueFound = true; 
		    				    }
		    				    
		    				}
			    			
			    			if (!VarValueFound) { JobSelected = false; }
			    			
			    			
		    			}
		    			
		    			
		    			// The SearchResultItem is kept, not the opened object, because the
		    			// processing loop reopens each object by name.
		    			if (JobSelected)
		    			{
		    				FilteredList.add(GlobalList.get(i));
		    			}
					}
					
					if ( uc4Obj.getClass().getSimpleName().equals("WorkflowLoop")  )
					{
						// Runs the same filters in the same order as the JobPlan branch. Only the
						// task source differs: tasks are counted from iterator() on the loop
						// object.
						WorkflowLoop obj = (WorkflowLoop)uc4Obj;
						
						boolean JobSelected = true;

		    			int TaskCount = 0;
		    			
		    			Iterator<JobPlanTask> TaskIt = obj.iterator(); 
		    			
		    			while (TaskIt.hasNext())
		    			{
		    				TaskIt.next(); TaskCount++;
		    			}
		    			
		    			if (JobSelected && ProcessSpecificCLI.F_NUM_TASK > -1) { if (TaskCount != ProcessSpecificCLI.F_NUM_TASK) { JobSelected = false; } }
		    			
		    			/**
		    			 * Test Filters with regular expressions
		    			 */
		    			
		    			if (JobSelected && !ProcessSpecificCLI.F_NAME.equals("") ) {
		    				// Same whole-string name match as for JobPlan, so a partial pattern
		    				// needs leading and trailing .* here too.
		    				if (!obj.getName().matches(ProcessSpecificCLI.F_NAME)) {
		    					JobSelected = false;
		    				}
		    			}
		    			
		    			if (JobSelected && !ProcessSpecificCLI.F_ARCHIVE1.equals("") ) {
		    				if (!obj.header().getArchiveKey1().matches(ProcessSpecificCLI.F_ARCHIVE1)) {
		    					JobSelected = false;
		    				}
		    			}
		    			
		    			if (JobSelected && !ProcessSpecificCLI.F_ARCHIVE2.equals("") ) {
		    				if (!obj.header().getArchiveKey2().matches(ProcessSpecificCLI.F_ARCHIVE2)) {
		    					JobSelected = false;
		    				}
		    			}
		    			
		    			if (JobSelected && !ProcessSpecificCLI.F_TITLE.equals("") ) {
		    				if (!obj.header().getTitle().matches(ProcessSpecificCLI.F_TITLE)) {
		    					JobSelected = false;
		    				}
		    			}
		    			
		    			if (JobSelected && !ProcessSpecificCLI.F_PROCESS_KEYWORD.equals("") ) {
		    				// Also prefixed with (?s), so a keyword on any line of the loop
		    				// process text can match.
		    				if (!obj.getProcess().matches("(?s)" + ProcessSpecificCLI.F_PROCESS_KEYWORD)) {
		    					JobSelected = false;
		    				}
		    			}
		    			
		    			if (JobSelected && !ProcessSpecificCLI.F_QUEUE.equals("") ) {
		    				if (!obj.attributes().getQueue().toString().matches(ProcessSpecificCLI.F_QUEUE)) {
		    					JobSelected = false;
		    				}
		    			}
		    			
		    			/**
		    			 * Search and match metaData filters
		    			 */
		    			
		    			if (JobSelected && !ProcessSpecificCLI.F_METADATA_NAME.equals("") ) {
			    			boolean AttNameFound = false;
			    			Iterator<CustomAttribute> it = obj.header().customAttributeIterator();
			    			while (it.hasNext()) {
			    				CustomAttribute attr = it.next();
			    				// Any matching custom attribute name keeps the loop object
			    				// selected.
			    				if (attr.getName().matches(ProcessSpecificCLI.F_METADATA_NAME)) { AttNameFound = true; }
			    			}
			    			if (!AttNameFound) { JobSelected = false; }
		    			}
		    			
		    			if (JobSelected && !ProcessSpecificCLI.F_METADATA_VALUE.equals("") ) {
			    			boolean AttValFound = false;
			    			Iterator<CustomAttribute> it = obj.header().customAttributeIterator();
			    			while (it.hasNext()) {
			    				CustomAttribute attr = it.next();
			    				if (attr.getValue().matches(ProcessSpecificCLI.F_METADATA_VALUE)) { AttValFound = true; }
			    			}
			    			if (!AttValFound) { JobSelected = false; }
		    			}
		    			
		    			/*
		    			 *  Look at JobP variables
		    			 */
		    			/**
		    			 * Test if at least one variable's key matches the filter
		    			 */
		    			if ( JobSelected && !ProcessSpecificCLI.F_VARIABLE_NAME.equals("") ) {
		    				
		    				boolean VarNameFound = false;
		    				
		    				// Variable name and value checks follow the JobPlan rules, reading the
		    				// loop's own values.
		    				Iterator<String> it = obj.values().valueKeyIterator();
		    				
		    				while (it.hasNext()) {
		    					
		    					String key = it.next();
		    				    if (key.matches(ProcessSpecificCLI.F_VARIABLE_NAME)) { 
		    				    	VarNameFound = true; 
		    				    }
		    				    
		    				    
		    				}
			    			
			    			if (!VarNameFound) { JobSelected = false; }
		    			}
		    			
		    			if ( JobSelected && !ProcessSpecificCLI.F_VARIABLE_VALUE.equals("") ) {
		    				
		    				boolean VarValueFound = false;
		    				
		    				Iterator<String> it = obj.values().valueKeyIterator();
		    				
		    				while (it.hasNext()) {
		    					
		    					String key = it.next();
		    				    String value = obj.values().getValue(key);
		    				    
		    				    if (value.matches(ProcessSpecificCLI.F_VARIABLE_VALUE)) { 
		    				    	VarValueFound = true; 
		    				    }
		    				    
		    				}
			    			
			    			if (!VarValueFound) { JobSelected = false; }
			    			
			    			
		    			}
		    			
		    			
		    			if (JobSelected)
		    			{
		    				// As in the JobPlan branch, only the search entry is stored, and the
		    				// object is reopened later.
		    				FilteredList.add(GlobalList.get(i));
		    			}
					
					}
					
					if ( uc4Obj.getClass().getSimpleName().equals("WorkflowIF")  )
					{
						
						// Runs the same filters as the JobPlan branch, except that the task count
						// adds both branch lists. With 2 false-branch tasks and 3 true-branch
						// tasks the count is 5, so F_NUM_TASK 5 selects the object.
						WorkflowIF obj = (WorkflowIF)uc4Obj;
						
						boolean JobSelected = true;

		    			int TaskCount = 0;
		    			
		    			Iterator<JobPlanTask> FalseTaskIt = obj.falseTasksIterator(); 
		    			Iterator<JobPlanTask> TrueTaskIt = obj.trueTasksIterator();
		    			
		    			while (FalseTaskIt.hasNext())
		    			{
		    				FalseTaskIt.next(); TaskCount++;
		    			}
		    			
		    			while (TrueTaskIt.hasNext())
		    			{
		    				TrueTaskIt.next(); TaskCount++;
		    				
		    			}
		    			
		    			if (JobSelected && ProcessSpecificCLI.F_NUM_TASK > -1) { if (TaskCount != ProcessSpecificCLI.F_NUM_TASK) { JobSelected = false; } }
		    			
		    			/**
		    			 * Test Filters with regular expressions
		    			 */
		    			
		    			if (JobSelected && !ProcessSpecificCLI.F_NAME.equals("") ) {
		    				if (!obj.getName().matches(ProcessSpecificCLI.F_NAME)) {
		    					JobSelected = false;
		    				}
		    			}
		    			
		    			if (JobSelected && !ProcessSpecificCLI.F_ARCHIVE1.equals("") ) {
		    				if (!obj.header().getArchiveKey1().matches(ProcessSpecificCLI.F_ARCHIVE1)) {
		    					JobSelected = false;
		    				}
		    			}
		    			
		    			if (JobSelected && !ProcessSpecificCLI.F_ARCHIVE2.equals("") ) {
		    				if (!obj.header().getArchiveKey2().matches(ProcessSpecificCLI.F_ARCHIVE2)) {
		    					JobSelected = false;
		    				}
		    			}
		    			
		    			if (JobSelected && !ProcessSpecificCLI.F_TITLE.equals("") ) {
		    				if (!obj.header().getTitle().matches(ProcessSpecificCLI.F_TITLE)) {
		    					JobSelected = false;
		    				}
		    			}
		    			
		    			if (JobSelected && !ProcessSpecificCLI.F_PROCESS_KEYWORD.equals("") ) {
		    				// Same DOTALL process keyword test as the other two types.
		    				if (!obj.getProcess().matches("(?s)" + ProcessSpecificCLI.F_PROCESS_KEYWORD)) {
		    					JobSelected = false;
		    				}
		    			}
		    			
		    			if (JobSelected && !ProcessSpecificCLI.F_QUEUE.equals("") ) {
		    				if (!obj.attributes().getQueue().toString().matches(ProcessSpecificCLI.F_QUEUE)) {
		    					JobSelected = false;
		    				}
		    			}
		    			
		    			/**
		    			 * Search and match metaData filters
		    			 */
		    			
		    			if (JobSelected && !ProcessSpecificCLI.F_METADATA_NAME.equals("") ) {
			    			boolean AttNameFound = false;
			    			Iterator<CustomAttribute> it = obj.header().customAttributeIterator();
			    			while (it.hasNext()) {
			    				CustomAttribute attr = it.next();
			    				if (attr.getName().matches(ProcessSpecificCLI.F_METADATA_NAME)) { AttNameFound = true; }
			    			}
			    			if (!AttNameFound) { JobSelected = false; }
		    			}
		    			
		    			if (JobSelected && !ProcessSpecificCLI.F_METADATA_VALUE.equals("") ) {
			    			boolean AttValFound = false;
			    			Iterator<CustomAttribute> it = obj.header().customAttributeIterator();
			    			while (it.hasNext()) {
			    				CustomAttribute attr = it.next();
			    				if (attr.getValue().matches(ProcessSpecificCLI.F_METADATA_VALUE)) { AttValFound = true; }
			    			}
			    			if (!AttValFound) { JobSelected = false; }
		    			}
		    			
		    			/*
		    			 *  Look at JobP variables
		    			 */
		    			/**
		    			 * Test if at least one variable's key matches the filter
		    			 */
		    			if ( JobSelected && !ProcessSpecificCLI.F_VARIABLE_NAME.equals("") ) {
		    				
		    				boolean VarNameFound = false;
		    				
		    				// The name and value variable filters for this type read obj.values()
		    				// exactly as the other branches do.
		    				Iterator<String> it = obj.values().valueKeyIterator();
		    				
		    				while (it.hasNext()) {
		    					
		    					String key = it.next();
		    				    if (key.matches(ProcessSpecificCLI.F_VARIABLE_NAME)) { 
		    				    	VarNameFound = true; 
		    				    }
		    				}
			    			
			    			if (!VarNameFound) { JobSelected = false; }
		    			}
		    			
		    			if ( JobSelected && !ProcessSpecificCLI.F_VARIABLE_VALUE.equals("") ) {
		    				
		    				boolean VarValueFound = false;
		    				
		    				Iterator<String> it = obj.values().valueKeyIterator();
		    				
		    				while (it.hasNext()) {
		    					
		    					String key = it.next();
		    				    String value = obj.values().getValue(key);
		    				    
		    				    if (value.matches(ProcessSpecificCLI.F_VARIABLE_VALUE)) { 
		    				    	VarValueFound = true; 
		    				    }
		    				    
		    				}
			    			
			    			if (!VarValueFound) { JobSelected = false; }
			    			
			    			
		    			}
		    			
		    			
		    			if (JobSelected)
		    			{
		    				// This is the last place an object can enter FilteredList. An object
		    				// of any other class that was opened during filtering contributes
		    				// nothing.
		    				FilteredList.add(GlobalList.get(i));
		    			}
						
						
					}
			 
				}
			} else {
				// With no filters, the search result list itself is used, not a copy, and every
				// hit stays in it whatever its class.
				FilteredList = GlobalList;
			}
		}
		
		
		catch(PatternSyntaxException e) { System.out.println(" -- Internal Error. The Regular Expression Used for one of the Filters is invalid - See Error Below: " + e.getDescription());
			System.out.println("\t\t" + e.toString());
			System.out.println(" %% HINT: '*' and '+' are NOT valid Regular Expressions on their own. '*' marks '0 or more' and '+' marks '1 or more', but you need to specify a preceeding character or string");
			System.out.println(" %% HINT: Ex: invalid expressions: '*ABC*', '*.123', '+DEF'. Valid expressions: '.*ABC.*', '.*.123', '.+DEF' ");
			System.exit(999); 
		}
		
		// An empty list only prints a notice. The loop below then runs zero times and main returns
		// normally.
		if (FilteredList.size() == 0) { System.out.println(" %% => No JobPlan Was Found for name: " + ProcessSpecificCLI.NAME); }
		
		for (int i=0; i  < FilteredList.size(); i++)
		{
			/**
			 *   Store Object Name for printing in verbose-mode friendly format
			 *   String formatted as: [ OBJECT | TITLE ]
			 */
			String ObjectName;
			String ObjectTitle;
			
			ObjectName = FilteredList.get(i).getName();
			// Name and title come from the search result, not from the opened object, so they are
			// printed even if the open below returns null.
			ObjectTitle = FilteredList.get(i).getTitle();
			
			System.out.println(" ++  => Processing Matching JOBP: [ " + ObjectName + " | " + ObjectTitle + " ] ");
			
			UC4Object obj;
			// With COMMIT set, reclaimObject is called on the name first and the object is opened
			// with false. Otherwise it is opened with true, the same flag the filter pass uses.
			// The save at the end of each branch depends on SIMULATE and Skip, not on COMMIT.
			if (ProcessSpecificCLI.COMMIT)
			{			
				Objbroker.common.reclaimObject(ObjectName);
				obj		=	Objbroker.common.openObject(ObjectName, false);
			}
			else
			{
				obj		=	Objbroker.common.openObject(ObjectName, true);
			}
			
			// A null from openObject drops the object with no message beyond the processing line
			// already printed.
			if (obj!=null) {
				
				boolean SkipJobPlan = false;
				
				// Dispatch again uses the exact class simple name. An object of another class
				// reaches none of the three branches and is left as opened.
				if (obj.getClass().getSimpleName().equals("JobPlan")  )
				{	
					
					JobPlan object = (JobPlan)obj;
				
					// Skip starts false and is set only by the two restore steps. After a restore,
					// every later step in this branch is passed over, including the save. Display
					// and condition-copy steps that come before the restores run whatever the
					// restore options are.
					boolean Skip = false;
					
					/*
					 *  D_ATTRIBUTES DISPLAY
					 */
					if (!Skip && ProcessSpecificCLI.D_ATTRIBUTES) {
						// Display steps come before every update, so they show the object as it
						// was opened.
						ObjectUtils.displayJobPAttr(object);
					}	
					/*
					 *  D_HEADER DISPLAY
					 */
					if (!Skip && ProcessSpecificCLI.D_HEADER) {
						ObjectUtils.displayJobPHeader(object);
					}	
					/*
					 *  D_VARIABLES DISPLAY
					 */
					if (!Skip && ProcessSpecificCLI.D_VARIABLES) {
						ObjectUtils.displayJobPVariables(object);
					}	
					/*
					 *  D_PROCESS DISPLAY
					 */
					if (!Skip && ProcessSpecificCLI.D_PROCESS) {
						ObjectUtils.displayJobPProcess(object);
					}	
					/*
					 *  D_DOCUMENTATION DISPLAY
					 */
					if (!Skip && ProcessSpecificCLI.D_DOCUMENTATION) {
						ObjectUtils.displayJobPDocumentation(object);
					}	
					/*
					 *  D_RUNTIME DISPLAY
					 */
					if (!Skip && ProcessSpecificCLI.D_RUNTIME) {
						ObjectUtils.displayJobPRuntime(object);
					}	
					/*
					 *  D_SPECIFIC DISPLAY
					 */
					if (!Skip && ProcessSpecificCLI.D_SPECIFIC) {
						ObjectUtils.displayJobPSpecific(object);
					}
					
					if (!Skip && ProcessSpecificCLI.IS_FILTERS) {
						
						// Only the JobPlan branch lists filter-matching tasks. Each JobPlanTask
						// from GetMatchingTaskList is printed through its toString, one per line.
						ArrayList<JobPlanTask> list = WorkflowTaskActions.GetMatchingTaskList(object, Objbroker);
						
						for (int j=0; j < list.size(); j++) {
							System.out.println("\t ++ Task Found: " + list.get(j));
						}
						
						
					}
					
					/**
					 * Update Deactivation Mode
					 */
					if (!Skip && !ProcessSpecificCLI.U_DEACT_MODE.equals("")) {
						
						// The mode text is matched, ignoring case, against four keywords: ALWAYS,
						// EFEXEC, EFRESTART and NEVER. Any other text leaves type null, prints an
						// error and leaves the deactivation condition untouched, and the run goes
						// on to the next step.
						DeactivateCondition.Type type = null;
						
						if (ProcessSpecificCLI.U_DEACT_MODE.equalsIgnoreCase("ALWAYS")) { type = DeactivateCondition.Type.Always; }
						if (ProcessSpecificCLI.U_DEACT_MODE.equalsIgnoreCase("EFEXEC")) { type = DeactivateCondition.Type.AfterErrorFreeExecution; }
						if (ProcessSpecificCLI.U_DEACT_MODE.equalsIgnoreCase("EFRESTART")) { type = DeactivateCondition.Type.AfterErrorFreeRestart; }
						if (ProcessSpecificCLI.U_DEACT_MODE.equalsIgnoreCase("NEVER")) { type = DeactivateCondition.Type.Never; }
						
						if (type == null)
						{
							System.out.println("\t -- Error: Deactivation mode isnt valid: " + ProcessSpecificCLI.U_DEACT_MODE);
						}
						else
						{
							System.out.println("\t ++ UPDATE: Changing Deactivation Mode to: " + ProcessSpecificCLI.U_DEACT_MODE);
							// A new DeactivateCondition is built from the type alone and set on
							// the attributes. The delay and status steps that follow edit whatever
							// getDeactivate then returns, so when all three options are given they
							// act on this newly built condition.
							object.attributes().setDeactivate(new DeactivateCondition(type));
						}
						
					}
					
					/**
					 * Update Delay
					 */
					
					if (!Skip && ProcessSpecificCLI.U_DEACT_DELAY != -1) {
					// The current condition is read, changed and written back, so its mode and
					// expected status are kept. -1 marks the option unset, and any other value, 0
					// included, is applied as given.
					DeactivateCondition cond = object.attributes().getDeactivate();
					cond.setDelay(ProcessSpecificCLI.U_DEACT_DELAY);
					object.attributes().setDeactivate(cond);
					System.out.println("\t ++ UPDATE: Changing Deactivation Delay to: " + ProcessSpecificCLI.U_DEACT_DELAY );
					}
					
					
					/**
					 * Update Status that is expected
					 */
					
					if (!Skip && !ProcessSpecificCLI.U_DEACT_STATUS.equals("")) {
						
						// The status text is resolved by UC4TaskState. A null result prints an
						// error and leaves the condition as it was. toUpperCase is used only in
						// the printed messages.
						TaskState taskstate = UC4TaskState.getTaskStateFromValue(ProcessSpecificCLI.U_DEACT_STATUS);
						
						
						if (taskstate != null)
						{
							DeactivateCondition cond = object.attributes().getDeactivate();
							cond.setWhen(taskstate);
							object.attributes().setDeactivate(cond);
							System.out.println("\t ++ UPDATE: Changing Deactivation Expected Status to: " + ProcessSpecificCLI.U_DEACT_STATUS.toUpperCase() );
						}
						else
						{
							System.out.println("\t -- Error: TaskState Not Valid: " + ProcessSpecificCLI.U_DEACT_STATUS.toUpperCase() );
						}
						
					}
										
					
					/*
					 *  Modify (copy) all Task Postconditions
					 */
					
					if (!Skip && !ProcessSpecificCLI.U_COPY_TASK_POSTCONDITIONS.equals("")) {
						
						// The condition copies run before the restore checks. Their edits are made
						// even when a restore then sets Skip, and in that case no save follows for
						// the object in this loop.
						WorkflowTaskActions.CopyTaskPostConditions(object, Objbroker);
						
					}
					
					/**
					 * Copy Preconditions
					 */
					if (!Skip && !ProcessSpecificCLI.U_COPY_TASK_PRECONDITIONS.equals("")) {
						
						WorkflowTaskActions.CopyTaskPreConditions(object, Objbroker);
						
					}
					
					/*
					 *  Restore Previous Version
					 */
					if (!Skip && ProcessSpecificCLI.U_RESTORE_PREVIOUS) {
						// The restore itself is done by WorkflowObjectActions. Setting Skip
						// afterwards stops later edits and the save from running on this object.
						// Because this check comes first, a run with both restore options only
						// restores the previous version.
						WorkflowObjectActions.restorePreviousVersion(object, Objbroker);
						Skip = true;
					}	
					
					/*
					 *  Restore Specific Version
					 */
					if (!Skip && ProcessSpecificCLI.U_RESTORE_VERSION != -1) {
						// -1 marks the option unset. The version number to restore is read inside
						// restoreSpecificVersion, not passed here.
						WorkflowObjectActions.restoreSpecificVersion(object, Objbroker);
						Skip = true;
					}
					
					/**
					 * Display LAST or AVERAGE RUNTIME
					 */
					
					if (!Skip && ProcessSpecificCLI.D_STATS) {
						// Runtime history and object statistics are both fetched by object name
						// and shown together by displayStats.
						GetLastRuntimes runtimes = Objbroker.statistics.getLastRuntimes(object.getName());
						ObjectUtils.displayStats(Objbroker.statistics.getObjectStatistics(object.getName()), runtimes, object.getName());
					}
					
					/**
					 * GenerateAtRuntime update
					 */
					if (!Skip && ProcessSpecificCLI.U_GENERATEATRUNTIME.equalsIgnoreCase("Y") )
					{
						// Only Y or N, in any case, changes the flag. Any other value, including
						// empty, leaves generate-at-runtime as it is.
						object.attributes().setGenerateAtRuntime(true);
						System.out.println("\t ++ UPDATE: JobPlan Set To Generate At Runtime.");
					}
					
					if (!Skip && ProcessSpecificCLI.U_GENERATEATRUNTIME.equalsIgnoreCase("N") )
					{
						object.attributes().setGenerateAtRuntime(false);
						System.out.println("\t ++ UPDATE: Generate At Runtime Deactivated.");
					}	
					
					/**
					 * Title Updated
					 */
					if (!Skip && !ProcessSpecificCLI.U_TITLE.equals("")) {
						// The new title, archive keys and other update values are read from
						// ProcessSpecificCLI inside the action methods. Only the object and the
						// broker are passed in.
						WorkflowAttributesActions.updateTitle(object, Objbroker);
					}
					
					/**
					 * Archive Key 1
					 */
					if (!Skip && !ProcessSpecificCLI.U_ARCH1.equals("")) {
						WorkflowAttributesActions.updateArch1(object, Objbroker);
					}
					
					/**
					 * Archive Key 2
					 */
					if (!Skip && !ProcessSpecificCLI.U_ARCH2.equals("")) {
						WorkflowAttributesActions.updateArch2(object, Objbroker);
					}
					
					/*
					 *  Process Variables
					 */
					
					/*
					 *  add variables
					 */
					if (!Skip && !ProcessSpecificCLI.U_ADD_VARIABLE.equals("")) {
						
						// Variable steps run in the fixed order add, update, delete, so each step
						// sees the variables as the previous one left them.
						WorkflowVariableActions.addVariable(object,Objbroker);
						
					}
					
					/*
					 *  update Variables
					 */
					
					if (!Skip && !ProcessSpecificCLI.U_UPD_VARIABLE.equals("")) {
						
						WorkflowVariableActions.updateVariable(object,Objbroker);
						
					}
					
					/*
					 *  delete Variables
					 */
					if (!Skip && !ProcessSpecificCLI.U_DEL_VARIABLE.equals("")) {
						
						WorkflowVariableActions.removeVariable(object,Objbroker);
						
					}
					
					/*
					 *  update max parallel runs
					 */
					if (!Skip && ProcessSpecificCLI.U_MAXNUMBERRUN != -1 ) {
						
						// -1 marks max parallel runs and priority as unset. Any other value, 0
						// included, is passed to the action.
						WorkflowAttributesActions.updateMaxParRuns(object,Objbroker);
						
					}
					
					/*
					 *  Update Priority
					 */
					if (!Skip && ProcessSpecificCLI.U_PRIORITY != -1 ) {
						
						WorkflowAttributesActions.updatePriority(object,Objbroker);
						
					}
					
					/*
					 *  Set meta data
					 */
					if (!Skip && !ProcessSpecificCLI.U_ADD_MDATA.equals("")) {
						
						// Metadata is added before it is removed, so when both options name the
						// same entry the removal runs last.
						WorkflowAttributesActions.addMetaData(object,Objbroker);
						
					}
					
					/*
					 *  Unset meta data
					 */
					if (!Skip && !ProcessSpecificCLI.U_DEL_MDATA.equals("")) {
						
						WorkflowAttributesActions.removeMetaData(object,Objbroker);
						
					}
					
					/*
					 *  Update Process
					 */
					if (!Skip && !ProcessSpecificCLI.U_PROCESS.equals("")) {
						
						WorkflowAttributesActions.updateProcess(object,Objbroker);
						
					}
					
					/*
					 *  Update Queue
					 */
					if (!Skip && !ProcessSpecificCLI.U_QUEUE.equals("")) {
						
						WorkflowAttributesActions.updateQueue(object,Objbroker);
						
					}
					
					/**
					 *  Update TimeZone
					 */
					if (!Skip && !ProcessSpecificCLI.U_TZ.equals("")) {
						
						WorkflowAttributesActions.updateTZ(object,Objbroker);
						
					}
					
					/*
					 *  Add Task
					 */
					if (!Skip && !ProcessSpecificCLI.U_ADDTASK.equals("")) {
						
						// Task edits run in the order add, add at position, add dependency,
						// remove, remove latest dependency, replace. Later steps see the tasks as
						// earlier steps changed them.
						WorkflowTaskActions.addTask(object, Objbroker);
						
					}

					/**
					 * Add Task at Specific Position
					 */
					if (!Skip && !ProcessSpecificCLI.U_ADDTASKATPOSITION.equals("")) {
						
						WorkflowTaskActions.addTaskAtPosition(object, Objbroker);
						
					}
					
					/**
					 * Add Task Dependency
					 */
					if (!Skip && !ProcessSpecificCLI.U_ADDDEPENDENCY.equals("")) {
						
						WorkflowTaskActions.addDependency(object, Objbroker);
						
					}
					
					/**
					 * Remove Specified Task
					 */
					if (!Skip && !ProcessSpecificCLI.U_REMTASK.equals(""))
					{
						WorkflowTaskActions.removeTask(object, Objbroker);
					}
					
					/**
					 * Remove Latest Specified Task Dependency
					 */
					if (!Skip && ProcessSpecificCLI.U_TASK_DEP_DELLATEST)
					{
						// Switched on by a boolean option rather than a text value, and offered
						// only in the JobPlan branch.
						WorkflowTaskActions.delTaskDepLatest(object, Objbroker);
					}
					
					/**
					 * Replace Task
					 */
					if (!Skip && !ProcessSpecificCLI.U_REPTASK.equals(""))
					{
						WorkflowTaskActions.replaceTask(object, Objbroker);
					}
					
					/**
					 *  Execute COMMIT now of all Updates performed - Only if is SIMULATION is not active.
					 */
					if ( !Skip && ! ProcessSpecificCLI.SIMULATE )
					{
						// The save is gated only on Skip and SIMULATE. COMMIT decides only how the
						// object was opened and whether it was reclaimed first.
						System.out.println("\t %% Committing all Updates Now for JobPlan: " + object.getName());
						Objbroker.common.saveAndCloseObject(object);
					}
					
					
				}
				
				if ( obj.getClass().getSimpleName().equals("WorkflowLoop")  )
				{
					// Repeats the JobPlan step order, minus the matching-task listing, the three
					// deactivation updates, add-at-position, add-dependency and
					// remove-latest-dependency.
					WorkflowLoop object = (WorkflowLoop)obj;
					
					// As for JobPlan, only the restore steps set Skip.
					boolean Skip = false;
					
					/*
					 *  D_ATTRIBUTES DISPLAY
					 */
					if (!Skip && ProcessSpecificCLI.D_ATTRIBUTES) {
						// Uses the WorkflowLoop display helpers from ObjectUtils, in the same
						// order as for JobPlan.
						ObjectUtils.displayJOBPLoopAttr(object);
					}	
					/*
					 *  D_HEADER DISPLAY
					 */
					if (!Skip && ProcessSpecificCLI.D_HEADER) {
						ObjectUtils.displayJOBPLoopHeader(object);
					}	
					/*
					 *  D_VARIABLES DISPLAY
					 */
					if (!Skip && ProcessSpecificCLI.D_VARIABLES) {
						ObjectUtils.displayJOBPLoopVariables(object);
					}	
					/*
					 *  D_PROCESS DISPLAY
					 */
					if (!Skip && ProcessSpecificCLI.D_PROCESS) {
						ObjectUtils.displayJOBPLoopProcess(object);
					}	
					/*
					 *  D_DOCUMENTATION DISPLAY
					 */
					if (!Skip && ProcessSpecificCLI.D_DOCUMENTATION) {
						ObjectUtils.displayJOBPLoopDocumentation(object);
					}	
					/*
					 *  D_RUNTIME DISPLAY
					 */
					if (!Skip && ProcessSpecificCLI.D_RUNTIME) {
						ObjectUtils.displayJOBPLoopRuntime(object);
					}	
					/*
					 *  D_SPECIFIC DISPLAY
					 */
					if (!Skip && ProcessSpecificCLI.D_SPECIFIC) {
						ObjectUtils.displayJOBPLoopSpecific(object);
					}
					
					/*
					 *  Modify (copy) all Task Postconditions
					 */
					
					if (!Skip && !ProcessSpecificCLI.U_COPY_TASK_POSTCONDITIONS.equals("")) {
						
						// As in the JobPlan branch, these copies run before the restore checks and
						// are not saved here when a restore follows.
						WorkflowTaskActions.CopyTaskPostConditions(object, Objbroker);
						
					}
					
					/**
					 * Copy Preconditions
					 */
					
					if (!Skip && !ProcessSpecificCLI.U_COPY_TASK_PRECONDITIONS.equals("")) {
						
						WorkflowTaskActions.CopyTaskPreConditions(object, Objbroker);
						
					}
					
					/*
					 *  Restore Previous Version
					 */
					if (!Skip && ProcessSpecificCLI.U_RESTORE_PREVIOUS) {
						// Restore previous is checked before restore specific here too, so only
						// one restore can run per object.
						WorkflowObjectActions.restorePreviousVersion(object, Objbroker);
						Skip = true;
					}	
					
					/*
					 *  Restore Specific Version
					 */
					if (!Skip && ProcessSpecificCLI.U_RESTORE_VERSION != -1) {
						WorkflowObjectActions.restoreSpecificVersion(object, Objbroker);
						Skip = true;
					}	
					
					/**
					 * Display LAST or AVERAGE RUNTIME
					 */
					
					if (!Skip && ProcessSpecificCLI.D_STATS) {
						// Statistics are fetched by name, as for JobPlan.
						GetLastRuntimes runtimes = Objbroker.statistics.getLastRuntimes(object.getName());
						ObjectUtils.displayStats(Objbroker.statistics.getObjectStatistics(object.getName()), runtimes, object.getName());
					}
					
					/**
					 * GenerateAtRuntime update
					 */
					if (!Skip && ProcessSpecificCLI.U_GENERATEATRUNTIME.equalsIgnoreCase("Y") )
					{
						// Same case-insensitive Y and N rule. The printed message still says
						// JobPlan for this type.
						object.attributes().setGenerateAtRuntime(true);
						System.out.println("\t ++ UPDATE: JobPlan Set To Generate At Runtime.");
					}
					
					if (!Skip && ProcessSpecificCLI.U_GENERATEATRUNTIME.equalsIgnoreCase("N") )
					{
						object.attributes().setGenerateAtRuntime(false);
						System.out.println("\t ++ UPDATE: Generate At Runtime Deactivated.");
					}
					
					/**
					 * Title Updated
					 */
					if (!Skip && !ProcessSpecificCLI.U_TITLE.equals("")) {
						// Title and archive key values come from ProcessSpecificCLI inside the
						// action methods.
						WorkflowAttributesActions.updateTitle(object, Objbroker);
					}
					
					/**
					 * Archive Key 1
					 */
					if (!Skip && !ProcessSpecificCLI.U_ARCH1.equals("")) {
						WorkflowAttributesActions.updateArch1(object, Objbroker);
					}
					
					/**
					 * Archive Key 2
					 */
					if (!Skip && !ProcessSpecificCLI.U_ARCH2.equals("")) {
						WorkflowAttributesActions.updateArch2(object, Objbroker);
					}
					
					/*
					 *  Process Variables
					 */
					
					/*
					 *  add variables
					 */
					if (!Skip && !ProcessSpecificCLI.U_ADD_VARIABLE.equals("")) {
						
						// Variables are added, updated and deleted in that order, as in the other
						// branches.
						WorkflowVariableActions.addVariable(object,Objbroker);
						
					}
					
					/*
					 *  update Variables
					 */
					
					if (!Skip && !ProcessSpecificCLI.U_UPD_VARIABLE.equals("")) {
						
						WorkflowVariableActions.updateVariable(object,Objbroker);
						
					}
					
					/*
					 *  delete Variables
					 */
					if (!Skip && !ProcessSpecificCLI.U_DEL_VARIABLE.equals("")) {
						
						WorkflowVariableActions.removeVariable(object,Objbroker);
						
					}
					
					/*
					 *  update max parallel runs
					 */
					if (!Skip && ProcessSpecificCLI.U_MAXNUMBERRUN != -1 ) {
						
						// -1 again means unset for max parallel runs and for priority.
						WorkflowAttributesActions.updateMaxParRuns(object,Objbroker);
						
					}
					
					/*
					 *  Update Priority
					 */
					if (!Skip && ProcessSpecificCLI.U_PRIORITY != -1 ) {
						
						WorkflowAttributesActions.updatePriority(object,Objbroker);
						
					}
					
					/*
					 *  Set meta data
					 */
					if (!Skip && !ProcessSpecificCLI.U_ADD_MDATA.equals("")) {
						
						// Metadata is added before it is removed, as for JobPlan.
						WorkflowAttributesActions.addMetaData(object,Objbroker);
						
					}
					
					/*
					 *  Unset meta data
					 */
					if (!Skip && !ProcessSpecificCLI.U_DEL_MDATA.equals("")) {
						
						WorkflowAttributesActions.removeMetaData(object,Objbroker);
						
					}
					
					/*
					 *  Update Process
					 */
					if (!Skip && !ProcessSpecificCLI.U_PROCESS.equals("")) {
						
						// Process, queue and time zone updates follow in the same order as in the
						// JobPlan branch.
						WorkflowAttributesActions.updateProcess(object,Objbroker);
						
					}
					
					/*
					 *  Update Queue
					 */
					if (!Skip && !ProcessSpecificCLI.U_QUEUE.equals("")) {
						
						WorkflowAttributesActions.updateQueue(object,Objbroker);
						
					}
					
					/**
					 *  Update TimeZone
					 */
					if (!Skip && !ProcessSpecificCLI.U_TZ.equals("")) {
						
						WorkflowAttributesActions.updateTZ(object,Objbroker);
						
					}
					
					/*
					 *  Add Task
					 */
					if (!Skip && !ProcessSpecificCLI.U_ADDTASK.equals("")) {
						
						// Only add, remove and replace are offered for this type, and they run in
						// that order.
						WorkflowTaskActions.addTask(object, Objbroker);
						
					}
					
					/**
					 * Remove Specified Task
					 */
					if (!Skip && !ProcessSpecificCLI.U_REMTASK.equals(""))
					{
						WorkflowTaskActions.removeTask(object, Objbroker);
					}
					
					/**
					 * Replace Task
					 */
					if (!Skip && !ProcessSpecificCLI.U_REPTASK.equals(""))
					{
						WorkflowTaskActions.replaceTask(object, Objbroker);
					}
					
					/**
					 *  Execute COMMIT now of all Updates performed - Only if is SIMULATION is not active.
					 */
					if ( !Skip && !ProcessSpecificCLI.SIMULATE )
					{
						// Same commit gate: it is skipped while simulating or after a restore set
						// Skip.
						System.out.println("\t %% Committing all Updates Now for JobPlan: " + object.getName());
						Objbroker.common.saveAndCloseObject(object);
					}

					
				}
				
				if ( obj.getClass().getSimpleName().equals("WorkflowIF")  )
				{
					// Runs the same step list as the WorkflowLoop branch, with the WorkflowIF
					// display helpers.
					WorkflowIF object = (WorkflowIF)obj;
					
					// Again, only the restore steps set Skip.
					boolean Skip = false;

					/*
					 *  D_ATTRIBUTES DISPLAY
					 */
					if (!Skip && ProcessSpecificCLI.D_ATTRIBUTES) {
						// Display steps come first, before any update, so they show the object as
						// opened.
						ObjectUtils.displayJOBPIFAttr(object);
					}	
					/*
					 *  D_HEADER DISPLAY
					 */
					if (!Skip && ProcessSpecificCLI.D_HEADER) {
						ObjectUtils.displayJOBPIFHeader(object);
					}	
					/*
					 *  D_VARIABLES DISPLAY
					 */
					if (!Skip && ProcessSpecificCLI.D_VARIABLES) {
						ObjectUtils.displayJOBPIFVariables(object);
					}	
					/*
					 *  D_PROCESS DISPLAY
					 */
					if (!Skip && ProcessSpecificCLI.D_PROCESS) {
						ObjectUtils.displayJOBPIFProcess(object);
					}	
					/*
					 *  D_DOCUMENTATION DISPLAY
					 */
					if (!Skip && ProcessSpecificCLI.D_DOCUMENTATION) {
						ObjectUtils.displayJOBPIFDocumentation(object);
					}	
					/*
					 *  D_RUNTIME DISPLAY
					 */
					if (!Skip && ProcessSpecificCLI.D_RUNTIME) {
						ObjectUtils.displayJOBPIFRuntime(object);
					}	
					/*
					 *  D_SPECIFIC DISPLAY
					 */
					if (!Skip && ProcessSpecificCLI.D_SPECIFIC) {
						ObjectUtils.displayJOBPIFSpecific(object);
					}
					
					/*
					 *  Modify (copy) all Task Postconditions
					 */
					
					if (!Skip && !ProcessSpecificCLI.U_COPY_TASK_POSTCONDITIONS.equals("")) {
						
						// The condition copies run before the restore checks, as in the other two
						// branches.
						WorkflowTaskActions.CopyTaskPostConditions(object, Objbroker);
						
					}
					
					/**
					 * Copy Preconditions
					 */
					if (!Skip && !ProcessSpecificCLI.U_COPY_TASK_PRECONDITIONS.equals("")) {
						
						WorkflowTaskActions.CopyTaskPreConditions(object, Objbroker);
						
					}
					
					/*
					 *  Restore Previous Version
					 */
					if (!Skip && ProcessSpecificCLI.U_RESTORE_PREVIOUS) {
						// Restore previous takes priority over restore specific. Either one stops
						// the later steps and the save for this object.
						WorkflowObjectActions.restorePreviousVersion(object, Objbroker);
						Skip = true;
					}	
					
					/*
					 *  Restore Specific Version
					 */
					if (!Skip && ProcessSpecificCLI.U_RESTORE_VERSION != -1) {
						WorkflowObjectActions.restoreSpecificVersion(object, Objbroker);
						Skip = true;
					}
					
					/**
					 * Display LAST or AVERAGE RUNTIME
					 */
					
					if (!Skip && ProcessSpecificCLI.D_STATS) {
						GetLastRuntimes runtimes = Objbroker.statistics.getLastRuntimes(object.getName());
						ObjectUtils.displayStats(Objbroker.statistics.getObjectStatistics(object.getName()), runtimes, object.getName());
					}
					
					/**
					 * GenerateAtRuntime update
					 */
					if (!Skip && ProcessSpecificCLI.U_GENERATEATRUNTIME.equalsIgnoreCase("Y") )
					{
						// Only Y or N, in any case, changes generate-at-runtime.
						object.attributes().setGenerateAtRuntime(true);
						System.out.println("\t ++ UPDATE: JobPlan Set To Generate At Runtime.");
					}
					
					if (!Skip && ProcessSpecificCLI.U_GENERATEATRUNTIME.equalsIgnoreCase("N") )
					{
						object.attributes().setGenerateAtRuntime(false);
						System.out.println("\t ++ UPDATE: Generate At Runtime Deactivated.");
					}
					
					/**
					 * Title Updated
					 */
					if (!Skip && !ProcessSpecificCLI.U_TITLE.equals("")) {
						// The updates from here on take their values from ProcessSpecificCLI
						// inside each action method.
						WorkflowAttributesActions.updateTitle(object, Objbroker);
					}
					
					/**
					 * Archive Key 1
					 */
					if (!Skip && !ProcessSpecificCLI.U_ARCH1.equals("")) {
						WorkflowAttributesActions.updateArch1(object, Objbroker);
					}
					
					/**
					 * Archive Key 2
					 */
					if (!Skip && !ProcessSpecificCLI.U_ARCH2.equals("")) {
						WorkflowAttributesActions.updateArch2(object, Objbroker);
					}
					
					/*
					 *  Process Variables
					 */
					
					/*
					 *  add variables
					 */
					if (!Skip && !ProcessSpecificCLI.U_ADD_VARIABLE.equals("")) {
						
						// Variable edits run in the order add, update, delete.
						WorkflowVariableActions.addVariable(object,Objbroker);
						
					}
					
					/*
					 *  update Variables
					 */
					
					if (!Skip && !ProcessSpecificCLI.U_UPD_VARIABLE.equals("")) {
						
						WorkflowVariableActions.updateVariable(object,Objbroker);
						
					}
					
					/*
					 *  delete Variables
					 */
					if (!Skip && !ProcessSpecificCLI.U_DEL_VARIABLE.equals("")) {
						
						WorkflowVariableActions.removeVariable(object,Objbroker);
						
					}
					
					/*
					 *  update max parallel runs
					 */
					if (!Skip && ProcessSpecificCLI.U_MAXNUMBERRUN != -1 ) {
						
						// Both numeric updates are skipped while their option is -1.
						WorkflowAttributesActions.updateMaxParRuns(object,Objbroker);
						
					}
					
					/*
					 *  Update Priority
					 */
					if (!Skip && ProcessSpecificCLI.U_PRIORITY != -1 ) {
						
						WorkflowAttributesActions.updatePriority(object,Objbroker);
						
					}
					
					/*
					 *  Set meta data
					 */
					if (!Skip && !ProcessSpecificCLI.U_ADD_MDATA.equals("")) {
						
						// Metadata is added, then removed.
						WorkflowAttributesActions.addMetaData(object,Objbroker);
						
					}
					
					/*
					 *  Unset meta data
					 */
					if (!Skip && !ProcessSpecificCLI.U_DEL_MDATA.equals("")) {
						
						WorkflowAttributesActions.removeMetaData(object,Objbroker);
						
					}
					
					/*
					 *  Update Process
					 */
					if (!Skip && !ProcessSpecificCLI.U_PROCESS.equals("")) {
						
						WorkflowAttributesActions.updateProcess(object,Objbroker);
						
					}
					
					/*
					 *  Update Queue
					 */
					if (!Skip && !ProcessSpecificCLI.U_QUEUE.equals("")) {
						
						WorkflowAttributesActions.updateQueue(object,Objbroker);
						
					}
					
					/**
					 *  Update TimeZone
					 */
					if (!Skip && !ProcessSpecificCLI.U_TZ.equals("")) {
						
						WorkflowAttributesActions.updateTZ(object,Objbroker);
						
					}
					
					/*
					 *  Add Task
					 */
					if (!Skip && !ProcessSpecificCLI.U_ADDTASK.equals("")) {
						
						// As for WorkflowLoop, the task edits are limited to add, remove and
						// replace, in that order.
						WorkflowTaskActions.addTask(object, Objbroker);
						
					}
					
					/**
					 * Remove Specified Task
					 */
					if (!Skip && !ProcessSpecificCLI.U_REMTASK.equals(""))
					{
						WorkflowTaskActions.removeTask(object, Objbroker);
					}
					
					/**
					 * Replace Task
					 */
					
					if (!Skip && !ProcessSpecificCLI.U_REPTASK.equals(""))
					{
						WorkflowTaskActions.replaceTask(object, Objbroker);
					}

					
					/**
					 *  Execute COMMIT now of all Updates performed - Only if is SIMULATION is not active.
					 */
					if ( !Skip && !ProcessSpecificCLI.SIMULATE )
					{
						// Same gate as the other branches. Without simulation and without a
						// restore, the edited object is saved and closed here.
						System.out.println("\t %% Committing all Updates Now for JobPlan: " + object.getName());
						Objbroker.common.saveAndCloseObject(object);
					}
					
				}

			}
			
		}
		
	}


	
}
