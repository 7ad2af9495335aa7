package com.solretec.pub.db;

import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;

/**
 * H2 only: Oracle's TO_TIMESTAMP, aliased in stubs/h2.sql. Like Oracle it accepts a value with or
 * without fractional seconds against a format ending in ".ff".
 */
public class OracleFunctions {
	public static Timestamp toTimestamp(String value, String format) throws ParseException {
		if (value == null) {
			return null;
		}
		String oracle = format.toLowerCase();
		String fraction = "";
		int dot = value.lastIndexOf('.');
		if (oracle.endsWith(".ff") && dot > value.lastIndexOf(':')) {
			fraction = value.substring(dot + 1);
			value = value.substring(0, dot);
		}
		String pattern = oracle.replace(".ff", "").replace("mm", "MM").replace("mi", "mm").replace("hh24", "HH");
		// Unlike Oracle, which rejects both, this parse ignores trailing text and rolls
		// out-of-range fields over, so month 13 becomes next January.
		Timestamp ts = new Timestamp(new SimpleDateFormat(pattern).parse(value).getTime());
		if (!fraction.isEmpty()) {
			ts.setNanos(Integer.parseInt((fraction + "000000000").substring(0, 9)));
		}
		return ts;
	}
}
