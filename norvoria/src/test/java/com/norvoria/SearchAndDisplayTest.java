/*
 * Runs the command-line tool end to end through ProgramRun's run helper and checks three results
 * of each run: the printed output, the workflow names reported by processed(), and the exit code.
 * The tests cover help, name search, filters, display tabs, rejected options, credentials and the
 * version check. Later calls in the same test expect a fresh output and list: WF.PLAIN alone after
 * a run that found three, and LOAD(4) absent after a run that printed it. Every assertion
 * therefore concerns only the latest run.
 */
package com.norvoria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.nio.file.Files;
import java.util.List;

import org.junit.Test;

public class SearchAndDisplayTest extends ProgramRun {

	@Test
	public void helpShowsNameVersionOptionsAndExamples() throws Exception {
		// Help is expected without -name. Other options without -name end with 1000, as
		// rejectedValuesEndWith1000 shows.
		run("-h");
		assertTrue(output.contains("Program: Norvoria Workflow Tool"));
		assertTrue(output.contains("Version: 1.0.0"));
		assertTrue(output.contains("-u_deldeplatest") && output.contains("-skipversion") && output.contains("-d_documentation"));
		assertTrue(output.contains("=== Examples: ==="));
	}

	@Test
	public void searchByNameWithWildcards() throws Exception {
		// '*' matches every workflow, and the list is compared with order, so the names must come
		// back in name order: WF.IF, WF.LOOP, WF.PLAIN.
		run("-name", "*");
		assertEquals(List.of("WF.IF", "WF.LOOP", "WF.PLAIN"), processed());
		assertTrue(output.contains("[ WF.PLAIN | Daily Load DEV ]"));
		// Name patterns are wildcards, not regexes, and ignore case: lower-case wf with ? standing
		// for one character still finds WF.PLAIN.
		run("-name", "wf.?LAIN");
		assertEquals(List.of("WF.PLAIN"), processed());
		// A pattern that matches nothing is not an error: the tool prints a notice and still exits
		// with 0.
		run("-name", "JOBS.*");
		assertTrue(output.contains("No JobPlan Was Found for name: JOBS.*"));
		assertExit(0);
	}

	@Test
	public void eachFilterNarrowsTheList() throws Exception {
		// Each row holds an option, its value, and the expected names joined by spaces. The f_
		// values are Java regexes, unlike -name. -f_numtasks counts tasks without START and END,
		// so WF.PLAIN, with tasks 2 to 4, matches 3 and WF.IF matches 2.
		String[][] cases = {
				{ "-f_name", ".*LOOP", "WF.LOOP" }, { "-f_queue", "OPS_.*", "WF.IF" }, { "-f_title", ".*DEV", "WF.PLAIN" },
				{ "-f_arch1", "DWH", "WF.LOOP WF.PLAIN" }, { "-f_arch2", "IF", "WF.IF" }, { "-f_varname", "&MODE#", "WF.IF" },
				{ "-f_varvalue", "80.*", "WF.PLAIN" }, { "-f_mdname", "ENV", "WF.LOOP WF.PLAIN" }, { "-f_mdvalue", "OPS", "WF.IF" },
				{ "-f_process", ".*PRINT &FILE.*", "WF.LOOP" }, { "-f_numtasks", "3", "WF.PLAIN" }, { "-f_numtasks", "2", "WF.IF" } };
		for (String[] filter : cases) {
			run("-name", "*", filter[0], filter[1]);
			// The option and its value form the failure message, so a failing row names itself.
			assertEquals(filter[0] + " " + filter[1], List.of(filter[2].split(" ")), processed());
		}
		run("-name", "*", "-f_title", "NOTHING");
		assertTrue(output.contains("No JobPlan Was Found"));
	}

	@Test
	public void invalidFilterRegexEndsWith999AndHints() throws Exception {
		// '*DEV' is a valid wildcard but an invalid regex, since it starts with a dangling *. The
		// run therefore ends with 999 before any workflow is processed.
		run("-name", "*", "-f_title", "*DEV");
		assertExit(999);
		assertTrue(output.contains("%% HINT: Ex: invalid expressions"));
		assertTrue(processed().isEmpty());
	}

	@Test
	public void matchingTaskListOfPlainWorkflow() throws Exception {
		// The task filter is a regex, so the dot is escaped. Found tasks print as name(lnr) | type
		// | {x,y}.
		run("-name", "WF.PLAIN", "-f_taskname", "JOBS\\..*");
		assertTrue(output.contains("Task Found: [ JOBS.EXTRACT(2) | JOBS | {2,1} ]"));
		assertTrue(output.contains("Task Found: [ JOBS.LOAD(4)"));
		// -f_tasknumber matches the lnr, so only TRANSFORM(3) is listed.
		run("-name", "WF.PLAIN", "-f_tasknumber", "3");
		assertTrue(output.contains("Task Found: [ JOBS.TRANSFORM(3)"));
		assertFalse(output.contains("JOBS.LOAD(4)"));
	}

	@Test
	public void displayTabsOfEachKind() throws Exception {
		// All six display options run at once over all three workflows, so one run covers each
		// workflow kind.
		run("-name", "*", "-d_attributes", "-d_header", "-d_variables", "-d_process", "-d_runtime", "-d_specific");
		// The tabs and newlines inside entries fix the layout: process lines and branch tasks each
		// start a new tab-indented line.
		String[] expected = {
				"Queue: CLIENT_QUEUE", "Timezone: TZ.CET", "Priority: 200", "Deactivation: Never | Delay: 0 | Expected Status: ANY_OK",
				"Title: Daily Load DEV", "Archive Key 2: NIGHTLY", "Metadata: TEAM = DATA", "Variable: &PORT# = 8080",
				"\t :SET &TARGET# = 'DWH_DEV'\n\t :PRINT &ENV#", "Max Runtime (s): 3600",
				"Task: [ JOBS.LOAD(4) | JOBS | {4,1} ] | Dependencies: [(3) ANY_OK] at the latest", "Task: [ END(5) | <END> | {5,1} ]",
				"Timezone: TZ.UTC", "Metadata: ENV = TEST", "Variable: &FILE# = input.csv", "Task: [ JOBS.TRANSFORM(2) | JOBS | {2,1} ]",
				"Deactivation: AfterErrorFreeExecution | Delay: 5", "Title: Check Load Result", ":IF &MODE# = 'FULL'",
				"Estimated Runtime (s): 30", "False Branch:\n\t Task: [ JOBS.ALERT(2)", "True Branch:\n\t Task: [ JOBS.ARCHIVE(3)" };
		for (String text : expected) {
			// The expected text itself is the failure message, naming the line that is missing.
			assertTrue(text, output.contains(text));
		}
	}

	@Test
	public void rejectedValuesEndWith1000() throws Exception {
		run("-d_header");
		assertTrue(output.contains("Missing Mandatory Parameter: -name"));
		assertExit(1000);
		// All three bad values are reported, not just the first. 'DEV' fails for u_title because
		// it lacks the [old,new] form. The run ends with 1000 and processes nothing.
		run("-name", "*", "-u_priority", "high", "-u_genatruntime", "maybe", "-u_title", "DEV");
		assertTrue(output.contains("Cannot Update u_priority to non Integer value"));
		assertTrue(output.contains("u_genatruntime needs to be set to Y or N"));
		assertTrue(output.contains("Error in Value for u_title"));
		assertExit(1000);
		assertTrue(processed().isEmpty());
	}

	@Test
	public void credentialsFromConfigAndOptions() throws Exception {
		// Without the config file, every credential must come from options.
		Files.delete(dir.resolve("connection.config"));
		run("-name", "*");
		assertTrue(output.contains("Missing Credential: host") && output.contains("Missing Credential: pwd"));
		assertExit(1000);
		run("-name", "*", "-host", "localhost", "-port", "2217", "-client", "100", "-login", "ADMIN", "-dept", "ADMIN", "-pwd", "x");
		assertEquals(3, processed().size());
		// The file's client 0200 is unknown, which ends the run with 999. The -client option in
		// the next run takes precedence over the file's value.
		Files.writeString(dir.resolve("connection.config"), "host=localhost\nport=2217\nclient=0200\nlogin=A\ndept=A\npwd=x\n");
		run("-name", "*");
		assertTrue(output.contains("client 0200 does not exist"));
		assertExit(999);
		run("-name", "*", "-client", "0100");
		assertEquals(3, processed().size());
	}

	@Test
	public void versionCheckEndsWith99UnlessSkipped() throws Exception {
		// A stored version below the 12.0 minimum ends the run with 99. With -skipversion the
		// check is passed over and all three workflows are processed.
		Files.writeString(dir.resolve("ae-data/server.properties"), "version=11.2.4\n");
		run("-name", "*");
		assertTrue(output.contains("Incompatible Version. Minimum AE Version: 12.0"));
		assertExit(99);
		run("-name", "*", "-skipversion");
		assertEquals(3, processed().size());
	}
}
