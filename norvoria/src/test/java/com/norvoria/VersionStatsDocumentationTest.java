/*
 * Checks version restore, run statistics and the documentation tab. The sample files under
 * ../stubs/ae-data/0100 serve as the expected text, and the numbered suffixes such as .1 and .2
 * hold the earlier versions.
 */
package com.norvoria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;

public class VersionStatsDocumentationTest extends ProgramRun {

	@Test
	public void restorePreviousVersionOfEachKind() throws Exception {
		// Without -commit the restore is only announced, and the stored WF.PLAIN still equals the
		// sample.
		String sample = Files.readString(Paths.get("../stubs/ae-data/0100/WF.PLAIN.xml"));
		run("-name", "WF.PLAIN", "-u_restoreprev");
		assertTrue(output.contains("Job Marked for Restore to Previous Version: [ WF.PLAIN | Daily Load DEV ]"));
		assertEquals(sample, stored("WF.PLAIN.xml"));
		// '^' anchors at the start of each title, so every title gains 'NEW '. The restore in the
		// next run wins over -u_priority: WF.IF gets its old title back and keeps priority 150,
		// not 1, while the NEW title is kept as WF.IF.xml.2.
		run("-name", "*", "-commit", "-u_title", "['^','NEW ']");
		run("-name", "*", "-commit", "-u_restoreprev", "-u_priority", "1");
		assertEquals(sample, stored("WF.PLAIN.xml"));
		assertTrue(stored("WF.LOOP.xml").contains("<title>Transform Each File</title>"));
		assertTrue(stored("WF.IF.xml").contains("<title>Check Load Result</title>\n"));
		assertTrue(stored("WF.IF.xml").contains("<priority>150</priority>"));
		assertTrue(stored("WF.IF.xml.2").contains("<title>NEW Check Load Result</title>"));
	}

	@Test
	public void restoreSpecificVersion() throws Exception {
		run("-name", "WF.PLAIN", "-commit", "-u_restorever", "1");
		assertTrue(output.contains("Job Marked for Restore to Version 1 [ WF.PLAIN | Daily Load DEV ]"));
		assertEquals(Files.readString(Paths.get("../stubs/ae-data/0100/WF.PLAIN.xml.1")), stored("WF.PLAIN.xml"));
		// A missing version 7 and WF.LOOP, which has no earlier version, are both reported by
		// name.
		run("-name", "WF.PLAIN", "-commit", "-u_restorever", "7");
		assertTrue(output.contains("Version 7 Not Found for: WF.PLAIN"));
		run("-name", "WF.LOOP", "-commit", "-u_restoreprev");
		assertTrue(output.contains("No Previous Version Found for: WF.LOOP"));
	}

	@Test
	public void statisticsFromStoredRuns() throws Exception {
		// Duration is end minus start in seconds: 02:00:00 to 02:02:00 gives 120. The last
		// runtimes 280 and 300 average to 290, and WF.LOOP has no stored runs.
		run("-name", "*", "-d_stats");
		assertTrue(output.contains("Run ID: 1002 | Status: ENDED_NOT_OK | Start: 2026-12-02T02:00:00 | End: 2026-12-02T02:02:00 | Duration (s): 120"));
		assertTrue(output.contains("Last Runtimes (s): [280, 300]\n\t Average Runtime (s): 290"));
		assertTrue(output.contains("Last Runtimes (s): [30]"));
		assertTrue(output.contains("No Statistics Found for: WF.LOOP"));
	}

	@Test
	public void documentationTabOfEachKind() throws Exception {
		run("-name", "*", "-d_documentation");
		assertTrue(output.contains("** Documentation Tab: [ WF.PLAIN ]\n\t Loads the nightly DEV data.\n\t Owner: data team"));
		assertTrue(output.contains("** Documentation Tab: [ WF.LOOP ]\n\t Runs the transform once for each input file."));
		assertTrue(output.contains("** Documentation Tab: [ WF.IF ]\n\t Archives the data on success and alerts on failure."));
	}
}
