/*
 * Runs the program against a copy of the sample store and checks the saved workflow XML after each
 * attribute update: title, archive keys, queue, timezone, process, priority, max runs,
 * generate-at-runtime, deactivation, variables and metadata. Each test starts from a fresh copy,
 * and later runs within one test see what the earlier runs saved.
 */
package com.norvoria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;

public class AttributeUpdateTest extends ProgramRun {

	@Test
	public void simulationChangesNothingInTheStore() throws Exception {
		// There is no -commit, so the run must report the change yet leave every file equal to the
		// sample.
		run("-name", "*", "-u_title", "['^','NEW ']", "-u_priority", "7", "-u_addvar", "['&NEW#','1']");
		assertTrue(output.contains("Simulation Mode"));
		assertTrue(output.contains("Title Change from: Daily Load DEV To: NEW Daily Load DEV"));
		for (String file : new String[] { "WF.PLAIN.xml", "WF.LOOP.xml", "WF.IF.xml" }) {
			assertEquals(Files.readString(Paths.get("../stubs/ae-data/0100", file)), stored(file));
		}
		// A .2 file holds the previous content once an object is saved, as the commit test checks;
		// none may exist here.
		assertFalse(Files.exists(dir.resolve("ae-data/0100/WF.PLAIN.xml.2")));
	}

	@Test
	public void patternRewritesAreSavedWithCommit() throws Exception {
		// All three pair forms are used: single quotes, the bare [^,B_] and double quotes. '^'
		// adds a prefix, so Daily Load DEV becomes NEW Daily Load DEV.
		run("-name", "*", "-commit", "-u_title", "['^','NEW ']", "-u_arch1", "['^','A_']", "-u_arch2", "[^,B_]",
				"-u_queue", "[\"_QUEUE\",\"_Q2\"]", "-u_tz", "['TZ\\.','ZONE.']", "-u_process", "['^:','\\\\n:']");
		assertTrue(stored("WF.PLAIN.xml").contains("<title>NEW Daily Load DEV</title>"));
		assertTrue(stored("WF.PLAIN.xml.2").contains("<title>Daily Load DEV</title>"));
		assertTrue(stored("WF.LOOP.xml").contains("<archiveKey1>A_DWH</archiveKey1>"));
		assertTrue(stored("WF.LOOP.xml").contains("<timezone>ZONE.UTC</timezone>"));
		assertTrue(stored("WF.IF.xml").contains("<archiveKey2>B_IF</archiveKey2>"));
		assertTrue(stored("WF.IF.xml").contains("<queue>OPS_Q2</queue>"));
		// The escaped \n in the replacement is stored as a real line break before the leading ':'
		// of the process.
		assertTrue(stored("WF.IF.xml").contains("<process>\n:IF &amp;MODE# = 'FULL'</process>"));
	}

	@Test
	public void priorityMaxRunsAndGenerateAtRuntime() throws Exception {
		run("-name", "*", "-commit", "-u_priority", "7", "-u_maxruns", "3", "-u_genatruntime", "Y");
		for (String file : new String[] { "WF.PLAIN.xml", "WF.LOOP.xml", "WF.IF.xml" }) {
			assertTrue(stored(file).contains("<priority>7</priority>"));
			assertTrue(stored(file).contains("<parallelTasks>3</parallelTasks>"));
			assertTrue(stored(file).contains("<generateAtRuntime>true</generateAtRuntime>"));
		}
		// A lower-case n is accepted and turns the flag back off.
		run("-name", "WF.LOOP", "-commit", "-u_genatruntime", "n");
		assertTrue(stored("WF.LOOP.xml").contains("<generateAtRuntime>false</generateAtRuntime>"));
	}

	@Test
	public void deactivationOfPlainWorkflow() throws Exception {
		// Mode and status are given in lower case, yet the saved XML holds AfterErrorFreeRestart
		// and ENDED_OK.
		run("-name", "WF.PLAIN", "-commit", "-u_deamode", "efrestart", "-u_deadelay", "10", "-u_deastatus", "ended_ok");
		assertTrue(stored("WF.PLAIN.xml").contains("<type>AfterErrorFreeRestart</type>\n            <delay>10</delay>\n            <when>ENDED_OK</when>"));
		// The invalid mode and the invalid status each print an error, and the deactivation saved
		// earlier stays as it was.
		run("-name", "WF.PLAIN", "-commit", "-u_deamode", "SOMETIMES", "-u_deastatus", "FINE");
		assertTrue(output.contains("Deactivation mode isnt valid: SOMETIMES"));
		assertTrue(output.contains("TaskState Not Valid: FINE"));
		assertTrue(stored("WF.PLAIN.xml").contains("<type>AfterErrorFreeRestart</type>\n            <delay>10</delay>\n            <when>ENDED_OK</when>"));
	}

	@Test
	public void addUpdateAndDeleteVariables() throws Exception {
		run("-name", "*", "-commit", "-u_addvar", "['&NEW#','1']", "-u_updvar", "['&ENV#','PROD']", "-u_delvar", "&PORT#");
		assertTrue(stored("WF.IF.xml").contains("<variable name=\"&amp;NEW#\">1</variable>"));
		assertTrue(stored("WF.LOOP.xml").contains("<variable name=\"&amp;ENV#\">PROD</variable>"));
		assertTrue(stored("WF.PLAIN.xml").contains("<variable name=\"&amp;ENV#\">PROD</variable>"));
		assertFalse(stored("WF.PLAIN.xml").contains("&amp;PORT#"));
		run("-name", "*", "-commit", "-u_delvar", "&NEW#");
		assertFalse(stored("WF.LOOP.xml").contains("&amp;NEW#"));
		assertFalse(stored("WF.IF.xml").contains("&amp;NEW#"));
		// Adding a variable that already exists keeps its old value, so &ENV# stays PROD.
		run("-name", "WF.PLAIN", "-commit", "-u_addvar", "['&ENV#','TEST']");
		assertTrue(stored("WF.PLAIN.xml").contains("<variable name=\"&amp;ENV#\">PROD</variable>"));
	}

	@Test
	public void addAndDeleteMetadata() throws Exception {
		// -u_delmd team removes the TEAM attribute, so the name match ignores case, while ENV is
		// kept.
		run("-name", "*", "-commit", "-u_addmd", "['OWNER','ME']", "-u_delmd", "team");
		assertExit(0);
		for (String file : new String[] { "WF.PLAIN.xml", "WF.LOOP.xml", "WF.IF.xml" }) {
			assertTrue(stored(file).contains("<customAttribute name=\"OWNER\">ME</customAttribute>"));
			assertFalse(stored(file).contains("\"TEAM\""));
		}
		assertTrue(stored("WF.PLAIN.xml").contains("<customAttribute name=\"ENV\">DEV</customAttribute>"));
	}
}
