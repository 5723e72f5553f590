/*
 * Defines shared public static integer return codes; help and success are both zero.
 */
package com.norvoria.std;

public class StdCodes {
	static public int REGEX_ERROR = 777;
	static public int RETURNCODEHELP = 0;
	static public int RETURNCODE_OK = 0;
	/**
	 * Error codes count down from 1000 to 996.
	 */
	static public int RETURNCODEPARAMERROR = 1000;
	static public int RETURNCODECREDERROR = 999;
	static public int RETURNCODE_CONFIGFILE_NOTFOUND = 998;
	static public int RETURNCODE_AEVERSION_ISSUE = 997;
	static public int RETURNCODESTDERROR = 996;
}
