package com.solretec.util.lang;

/**
 * Stand-in for the maker's string helper, handing on to commons-lang3.
 */
public class StringUtils {
	public static boolean isNotBlank(String str) {
		return org.apache.commons.lang3.StringUtils.isNotBlank(str);
	}

	public static boolean isNotEmpty(String str) {
		return org.apache.commons.lang3.StringUtils.isNotEmpty(str);
	}

	public static String leftPad(String str, int size) {
		return org.apache.commons.lang3.StringUtils.leftPad(str, size);
	}
}
