package com.solretec.pub.db;

import com.solretec.pub.conf2.MultipleUtilityConf;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.List;
import java.util.Map;

import org.apache.commons.dbutils.QueryRunner;
import org.apache.commons.dbutils.handlers.MapListHandler;
import org.dom4j.DocumentException;
import org.h2.tools.RunScript;

/**
 * Stand-in for the maker's database helper. A data source is a section of conf/weather_conf.xml
 * (driver, url, user, password); a database that holds no table yet is first filled from the
 * scripts its "init" key lists, so a fresh checkout gets an empty database with the schema.
 */
public class DB {
	private static final String CONF = "conf" + File.separator + "weather_conf.xml";

	public static Connection getConnection(String dsId) throws ClassNotFoundException, SQLException {
		MultipleUtilityConf conf = new MultipleUtilityConf(dsId);
		try {
			conf.addXMLFile(new File(System.getProperty("user.dir"), CONF).getPath());
		} catch (DocumentException e) {
			throw new SQLException("data source settings unreadable: " + dsId, e);
		}
		String url = conf.getBaseValue(dsId, "url", (String) null);
		if (url == null) {
			throw new SQLException("no data source: " + dsId);
		}
		Class.forName(conf.getBaseValue(dsId, "driver", ""));
		Connection conn = DriverManager.getConnection(url, conf.getBaseValue(dsId, "user", ""),
				conf.getBaseValue(dsId, "password", ""));
		String init = conf.getBaseValue(dsId, "init", "");
		if (!init.isEmpty()) {
			initIfEmpty(conn, init.split(","));
		}
		return conn;
	}

	private static synchronized void initIfEmpty(Connection conn, String[] scripts) throws SQLException {
		try (ResultSet rs = conn.getMetaData().getTables(null, null, "T_%", new String[] {"TABLE"})) {
			if (rs.next()) {
				return;
			}
		}
		for (String script : scripts) {
			try (Reader reader = new FileReader(script.trim(), java.nio.charset.StandardCharsets.UTF_8)) {
				RunScript.execute(conn, reader);
			} catch (IOException e) {
				throw new SQLException("init script unreadable: " + script, e);
			}
		}
	}

	public static void close(Connection conn) {
		if (conn != null) {
			try {
				conn.close();
			} catch (SQLException e) {
				// already closed or broken: nothing left to release
			}
		}
	}

	public static int update(Connection conn, String sql) throws SQLException {
		return new QueryRunner().update(conn, sql);
	}

	public static List<Map<String, Object>> query(Connection conn, String sql) throws SQLException {
		return new QueryRunner().query(conn, sql, new MapListHandler());
	}
}
