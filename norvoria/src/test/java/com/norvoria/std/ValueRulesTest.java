/*
 * Calls two value helpers directly: version strings compared part by part, and the bracketed
 * values that update options take.
 */
package com.norvoria.std;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ValueRulesTest {

	@Test
	public void versionsCompareAsNumbers() {
		// Parts compare as integers, so 12.10 beats 12.9, which plain text comparison would not
		// allow. A missing part acts as 0, so 12 meets 12.0 but fails 12.0.1.
		assertTrue(VersionUtils.isCompatible("12.3.0", "12.0"));
		assertTrue(VersionUtils.isCompatible("12.10", "12.9"));
		assertTrue(VersionUtils.isCompatible("12.0", "12"));
		assertFalse(VersionUtils.isCompatible("11.2.4", "12.0"));
		assertFalse(VersionUtils.isCompatible("12", "12.0.1"));
	}

	@Test
	public void patternValuesInTheirThreeForms() {
		// Single or double quotes let a part hold a comma or be empty, and unquoted parts are
		// trimmed. The value check needs exactly two parts, the add-task check three.
		assertArrayEquals(new String[] { "DEV", "PROD" }, consistencyUtils.getUpdatePattern("['DEV','PROD']"));
		assertArrayEquals(new String[] { "a,b", "" }, consistencyUtils.getUpdatePattern("[\"a,b\",\"\"]"));
		assertArrayEquals(new String[] { "&IP", "1.2.3.4" }, consistencyUtils.getUpdatePattern("[&IP, 1.2.3.4]"));
		assertFalse(consistencyUtils.checkValueStructure("DEV"));
		assertFalse(consistencyUtils.checkValueStructure("['DEV']"));
		assertFalse(consistencyUtils.checkValueStructure("[A,B,C]"));
		assertTrue(consistencyUtils.checkAddTaskStructure("[JOBS.LOAD(4),START,ANY_OK]"));
		assertFalse(consistencyUtils.checkAddTaskStructure("[JOBS.LOAD,3]"));
	}
}
