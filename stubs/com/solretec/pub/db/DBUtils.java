package com.solretec.pub.db;

import java.sql.Connection;
import java.sql.SQLException;

import org.apache.commons.dbutils.QueryRunner;

/**
 * Stand-in for the maker's statement helper: runs one statement with bound parameters.
 */
public class DBUtils {
	public static int update(Connection conn, String sql, Object... params) throws SQLException {
		return new QueryRunner().update(conn, sql, params);
	}
}
