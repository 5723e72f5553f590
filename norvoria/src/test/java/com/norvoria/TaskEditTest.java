/*
 * Runs the task-editing update options with -commit and reads the saved workflow XML back through
 * savedTask and stored. Runs within one test build on what earlier runs saved, so their order
 * matters: a dependency on JOBS.ALERT can be added only after ALERT is inserted. The two constants
 * are the condition elements that the copy test takes from WF.PLAIN's tasks.
 */
package com.norvoria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class TaskEditTest extends ProgramRun {
	private static final String IF_STATUS = "<postCondition name=\"IF_STATUS\">ENDED_NOT_OK: RESTART TASK</postCondition>";
	private static final String CHECK_CONNECTION = "<preCondition name=\"CHECK_CONNECTION\">DB.DEV</preCondition>";

	@Test
	public void addTasksMatchingPattern() throws Exception {
		// The new task gets 1 plus the highest lnr. END holds 5 in WF.PLAIN, so JOBS.CLEANUP gets
		// 6. WF.PLAIN is then laid out in one row by lnr, so CLEANUP takes x 5 and END moves to x
		// 6. WF.LOOP instead gets lnr 4 at {1,2}.
		run("-name", "*", "-commit", "-u_addtask", "JOBS.CLEAN*");
		assertTrue(savedTask("WF.PLAIN.xml", "JOBS.CLEANUP").startsWith("<task lnr=\"6\" name=\"JOBS.CLEANUP\" type=\"JOBS\" x=\"5\" y=\"1\">"));
		assertTrue(savedTask("WF.PLAIN.xml", "END").startsWith("<end lnr=\"5\" name=\"END\" type=\"&lt;END&gt;\" x=\"6\" y=\"1\">"));
		assertTrue(savedTask("WF.LOOP.xml", "JOBS.CLEANUP").startsWith("<task lnr=\"4\" name=\"JOBS.CLEANUP\" type=\"JOBS\" x=\"1\" y=\"2\">"));
		assertTrue(savedTask("WF.IF.xml", "JOBS.CLEANUP").startsWith("<task lnr=\"5\" "));
		// A pattern with no match prints a notice and leaves the stored workflow unchanged.
		run("-name", "WF.LOOP", "-commit", "-u_addtask", "VARA.*");
		assertTrue(output.contains("No Task Found Matching Pattern: VARA.*"));
		assertFalse(stored("WF.LOOP.xml").contains("VARA.SETTINGS"));
	}

	@Test
	public void addTaskAtPositionAndDependencies() throws Exception {
		// The [name,x,y] form keeps the given coordinates, while the lnr is still the next free
		// one, 6.
		run("-name", "WF.PLAIN", "-commit", "-u_addtaskatpos", "[JOBS.ALERT,7,3]");
		assertTrue(savedTask("WF.PLAIN.xml", "JOBS.ALERT").startsWith("<task lnr=\"6\" name=\"JOBS.ALERT\" type=\"JOBS\" x=\"7\" y=\"3\">"));
		// Each entry reads [task,predecessor,status]. Tasks may be named with or without their
		// (lnr), and START and END may stand on either side.
		run("-name", "WF.PLAIN", "-commit", "-u_adddep", "[JOBS.ALERT(6),JOBS.LOAD(4),ENDED_NOT_OK]");
		run("-name", "WF.PLAIN", "-commit", "-u_adddep", "[END,JOBS.ALERT,ANY_OK]");
		run("-name", "WF.PLAIN", "-commit", "-u_adddep", "[JOBS.EXTRACT,START,ANY_OK]");
		// No task has lnr 9, so this entry must change nothing: ALERT's dependency on LOAD still
		// reads ENDED_NOT_OK below.
		run("-name", "WF.PLAIN", "-commit", "-u_adddep", "[JOBS.ALERT(9),JOBS.LOAD,ANY_OK]");
		// Matching the closing tag as well proves that the dependency is the last one. END keeps
		// LOAD (4) and gains ALERT (6) after it.
		assertTrue(savedTask("WF.PLAIN.xml", "JOBS.ALERT").contains("<dependency lnr=\"4\" state=\"ENDED_NOT_OK\"/>\n        </dependencies>"));
		assertTrue(savedTask("WF.PLAIN.xml", "END").contains("<dependency lnr=\"4\" state=\"ANY_OK\"/>\n            <dependency lnr=\"6\" state=\"ANY_OK\"/>"));
		assertTrue(savedTask("WF.PLAIN.xml", "JOBS.EXTRACT").contains("<dependency lnr=\"1\" state=\"ANY_OK\"/>\n        </dependencies>"));
		// Too few parts fail the structure check for both options, so both errors appear and the
		// run ends with 1000.
		run("-name", "WF.PLAIN", "-commit", "-u_addtaskatpos", "[JOBS.ALERT,7]", "-u_adddep", "[JOBS.ALERT]");
		assertTrue(output.contains("Error in Value for u_addtaskatpos") && output.contains("Error in Value for u_adddep"));
		assertExit(1000);
	}

	@Test
	public void removeTasksOfEachKind() throws Exception {
		// '*LOAD' is an invalid regex here, so the run ends with 999 and JOBS.LOAD stays.
		run("-name", "*", "-commit", "-u_remtask", "*LOAD");
		assertExit(999);
		assertFalse(savedTask("WF.PLAIN.xml", "JOBS.LOAD").isEmpty());
		// Removing a task also drops every dependency on it: LOAD depended on TRANSFORM (3) and
		// has none left. In WF.IF, ARCHIVE from the true branch goes and ALERT stays.
		run("-name", "*", "-commit", "-u_remtask", "JOBS\\.(TRANSFORM|ARCHIVE)");
		assertEquals("", savedTask("WF.PLAIN.xml", "JOBS.TRANSFORM"));
		assertFalse(savedTask("WF.PLAIN.xml", "JOBS.LOAD").contains("<dependency"));
		assertEquals("", savedTask("WF.LOOP.xml", "JOBS.TRANSFORM"));
		assertEquals("", savedTask("WF.IF.xml", "JOBS.ARCHIVE"));
		assertFalse(savedTask("WF.IF.xml", "JOBS.ALERT").isEmpty());
	}

	@Test
	public void removeLatestOptionOfFilteredTasks() throws Exception {
		// Only the filtered task loses the at-the-latest option, which is saved as
		// atTheLatest="false".
		run("-name", "WF.PLAIN", "-commit", "-f_taskname", "JOBS.LOAD", "-u_deldeplatest");
		assertTrue(savedTask("WF.PLAIN.xml", "JOBS.LOAD").contains("<dependencies atTheLatest=\"false\""));
	}

	@Test
	public void replaceTaskKeepingItsPlace() throws Exception {
		// JOBS.LOAD becomes JOBS.LOAD.V2, taking over lnr 4, position {4,1} and the dependency on
		// 3. The loop and IF workflows refuse the replacement with a notice.
		run("-name", "*", "-commit", "-u_reptask", "['LOAD','LOAD.V2']");
		assertTrue(savedTask("WF.PLAIN.xml", "JOBS.LOAD.V2").startsWith("<task lnr=\"4\" name=\"JOBS.LOAD.V2\" type=\"JOBS\" x=\"4\" y=\"1\">"));
		assertTrue(savedTask("WF.PLAIN.xml", "JOBS.LOAD.V2").contains("<dependency lnr=\"3\" state=\"ANY_OK\"/>"));
		assertEquals("", savedTask("WF.PLAIN.xml", "JOBS.LOAD"));
		assertTrue(output.contains("Operation Not Supported for WorkflowLoop."));
		assertTrue(output.contains("Operation Not Supported for WorkflowIF."));
		// A replacement target that does not exist is reported under its full name, JOBS.GONE.
		run("-name", "WF.PLAIN", "-u_reptask", "['EXTRACT','GONE']");
		assertTrue(output.contains("Trying to replace with non-existant task: JOBS.GONE"));
	}

	@Test
	public void copyConditionsToFilteredTasks() throws Exception {
		// Each value reads [task,workflow], naming where to copy from. The filter picks the
		// receivers, so ALERT and EXTRACT get no postcondition. In the saved task, the copied
		// precondition comes before the postcondition.
		run("-name", "*", "-commit", "-f_taskname", "JOBS.(TRANSFORM|ARCHIVE)",
				"-u_copypostcond", "[\"JOBS.LOAD\",\"WF.PLAIN\"]", "-u_copyprecond", "[\"JOBS.EXTRACT\",\"WF.PLAIN\"]");
		for (String[] task : new String[][] { { "WF.PLAIN.xml", "JOBS.TRANSFORM" }, { "WF.LOOP.xml", "JOBS.TRANSFORM" }, { "WF.IF.xml", "JOBS.ARCHIVE" } }) {
			assertTrue(task[1], savedTask(task[0], task[1]).contains(CHECK_CONNECTION + "\n        " + IF_STATUS));
		}
		assertFalse(savedTask("WF.IF.xml", "JOBS.ALERT").contains(IF_STATUS));
		assertFalse(savedTask("WF.PLAIN.xml", "JOBS.EXTRACT").contains(IF_STATUS));
		// Without a task filter, every task of WF.IF receives the postcondition, ALERT included.
		run("-name", "WF.IF", "-commit", "-u_copypostcond", "['JOBS.LOAD','WF.PLAIN']");
		assertTrue(savedTask("WF.IF.xml", "JOBS.ALERT").contains(IF_STATUS));
		// A missing origin workflow and a missing origin task each produce their own message.
		run("-name", "WF.LOOP", "-u_copyprecond", "['JOBS.EXTRACT','WF.NONE']", "-u_copypostcond", "['JOBS.NONE','WF.PLAIN']");
		assertTrue(output.contains("Workflow used as origin could not be found: WF.NONE"));
		assertTrue(output.contains("for the following object cound not be found: JOBS.NONE"));
	}
}
