package com.solretec.common.util.lang;

/**
 * Stand-in for the maker's string helper: a value as text, null as the empty string.
 */
public class StringUtil {
	public static String toString(Object value) {
		return value == null ? "" : value.toString();
	}
}
