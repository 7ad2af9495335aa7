package com.solretec.weather;

import static org.junit.Assert.fail;

import com.solretec.pub.db.DB;
import com.solretec.weather.services.DataReportThread;

import java.sql.Connection;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

/**
 * Test helper: the database of the test run (target/test-run) and the report thread that writes
 * the queued SQL, started as Main starts it.
 */
public class TestDb {

	public static List<Map<String, Object>> query(String sql) throws Exception {
		Connection conn = DB.getConnection(WeatherConfig.DS_SELF);
		try {
			return DB.query(conn, sql);
		} finally {
			DB.close(conn);
		}
	}

	public static void update(String sql) throws Exception {
		Connection conn = DB.getConnection(WeatherConfig.DS_SELF);
		try {
			DB.update(conn, sql);
		} finally {
			DB.close(conn);
		}
	}

	public static synchronized void startReport() {
		DataReportThread report = DataReportThread.getInstance();
		if (!report.isAlive()) {
			report.init(200, WeatherConfig.DS_SELF, true);
			report.setDaemon(true);
			report.start();
		}
	}

	public static void waitFor(String what, BooleanSupplier done) throws InterruptedException {
		for (int i = 0; i < 150; i++) {
			if (done.getAsBoolean()) {
				return;
			}
			Thread.sleep(200);
		}
		fail("timed out waiting for " + what);
	}
}
