package com.norvoria.std;

/**
 * Compares dotted version numbers such as 12.3.1.
 */
public class VersionUtils {

	/** True when serverVersion is minimumVersion or later. A missing part counts as 0. */
	public static boolean isCompatible(String serverVersion, String minimumVersion) {
		String[] server = serverVersion.split("\\.");
		String[] minimum = minimumVersion.split("\\.");
		// Parts are compared up to the longer version. So 12.0 equals 12, and 12.0.1 is later than
		// 12.
		for (int i = 0; i < Math.max(server.length, minimum.length); i++) {
			int difference = number(server, i) - number(minimum, i);
			if (difference != 0) { return difference > 0; }
		}
		return true;
	}

	/** The leading digits of part i, as in "1" of "1+build". */
	private static int number(String[] parts, int i) {
		// A part with no leading digit counts as 0, as does a missing part; "x" gives 0.
		String digits = i < parts.length ? parts[i].replaceAll("^(\\d*).*$", "$1") : "";
		return digits.isEmpty() ? 0 : Integer.parseInt(digits);
	}
}
