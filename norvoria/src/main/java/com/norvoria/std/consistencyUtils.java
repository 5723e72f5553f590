package com.norvoria.std;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Checks and splits the values given on the command line.
 */
public class consistencyUtils {

	/** One item of a two-item value: 'quoted', "quoted" or bare. */
	private static final String ITEM = "\\s*(?:'([^']*)'|\"([^\"]*)\"|([^,'\"\\[\\]]*))\\s*";
	/**
	 * ITEM holds three groups (single-quoted, double-quoted, bare), so the second item uses groups
	 * 4 to 6.
	 */
	private static final Pattern TWO_ITEMS = Pattern.compile("\\[" + ITEM + "," + ITEM + "\\]");
	/**
	 * Items must be non-empty and hold no comma or bracket. Quotes and spaces stay as part of an
	 * item here.
	 */
	private static final Pattern THREE_ITEMS = Pattern.compile("\\[[^,\\[\\]]+,[^,\\[\\]]+,[^,\\[\\]]+\\]");

	public static boolean isInteger(String value) {
		try {
			Integer.parseInt(value);
			return true;
		} catch (NumberFormatException e) {
			return false;
		}
	}

	public static boolean checkStringIsYorN(String value) {
		return value.equalsIgnoreCase("Y") || value.equalsIgnoreCase("N");
	}

	/** True for ['A','B'], ["A","B"] or the short [A,B]. */
	public static boolean checkValueStructure(String value) {
		return TWO_ITEMS.matcher(value).matches();
	}

	/** True for [A,B,C]. */
	public static boolean checkAddTaskStructure(String value) {
		return THREE_ITEMS.matcher(value).matches();
	}

	/** The two items of a value that checkValueStructure accepts, without quotes and brackets; none for any other value. */
	public static String[] getUpdatePattern(String value) {
		Matcher matcher = TWO_ITEMS.matcher(value);
		if (!matcher.matches()) { return new String[0]; }
		String[] items = new String[2];
		for (int item = 0; item < 2; item++) {
			// group is 0 or 3: item 0 reads groups 1 to 3, item 1 reads groups 4 to 6.
			int group = item * 3;
			items[item] = matcher.group(group + 1) != null ? matcher.group(group + 1)
					: matcher.group(group + 2) != null ? matcher.group(group + 2) : matcher.group(group + 3).trim();
		}
		return items;
	}
}
