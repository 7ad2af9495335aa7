package com.solretec.util.lang;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Stand-in for the maker's date helper, handing on to commons-lang3: parse reads the whole text,
 * parses reads the pattern from the start of the text and ignores the rest.
 */
public class DateUtils {
	public static String format(Date date, String pattern) {
		return new SimpleDateFormat(pattern).format(date);
	}

	public static Date parse(String str, String pattern) throws ParseException {
		return org.apache.commons.lang3.time.DateUtils.parseDateStrictly(str, pattern);
	}

	public static Date parses(String str, String pattern) throws ParseException {
		return new SimpleDateFormat(pattern).parse(str);
	}

	public static Date addDays(Date date, int amount) {
		return org.apache.commons.lang3.time.DateUtils.addDays(date, amount);
	}

	public static Date addHours(Date date, int amount) {
		return org.apache.commons.lang3.time.DateUtils.addHours(date, amount);
	}

	public static Date setHours(Date date, int amount) {
		return org.apache.commons.lang3.time.DateUtils.setHours(date, amount);
	}

	public static Date setMinutes(Date date, int amount) {
		return org.apache.commons.lang3.time.DateUtils.setMinutes(date, amount);
	}

	public static Date setSeconds(Date date, int amount) {
		return org.apache.commons.lang3.time.DateUtils.setSeconds(date, amount);
	}

	public static Date setMilliseconds(Date date, int amount) {
		return org.apache.commons.lang3.time.DateUtils.setMilliseconds(date, amount);
	}

	public static String getNowDate() {
		return format(new Date(), "yyyy-MM-dd");
	}
}
