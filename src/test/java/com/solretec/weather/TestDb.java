/*
 * Helpers shared by the tests: short-lived connections to WeatherConfig.DS_SELF for queries and
 * updates, capture of what a main method prints, a one-time load of a sample SQL script, a single
 * report thread started as a daemon, child JVMs whose output goes to a log file, and a polling
 * wait with a fixed limit.
 */
package com.solretec.weather;

import static org.junit.Assert.fail;

import com.solretec.pub.db.DB;
import com.solretec.weather.services.DataReportThread;

import java.io.ByteArrayOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.PrintStream;
import java.io.PrintStream;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.sql.Connection;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.h2.tools.RunScript;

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

	/**
	 * Wraps checked exceptions in IllegalStateException so the call fits inside a BooleanSupplier
	 * given to waitFor.
	 */
	public static int rows(String sql) {
		try {
			return query(sql).size();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	/** What a program's main printed. */
	public static String printed(Class<?> main) throws Exception {
		PrintStream old = System.out;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// Output is captured as UTF-8 with autoflush, and the old stream is restored in finally
		// even when main throws.
		System.setOut(new PrintStream(out, true, "UTF-8"));
		try {
			main.getMethod("main", String[].class).invoke(null, (Object) new String[0]);
		} finally {
			System.setOut(old);
		}
		return out.toString("UTF-8");
	}

	public static void update(String sql) throws Exception {
		Connection conn = DB.getConnection(WeatherConfig.DS_SELF);
		try {
			DB.update(conn, sql);
		} finally {
			DB.close(conn);
		}
	}

	/**
	 * Guarded by the synchronized loadSample and set only after the script runs, so a failed load
	 * is tried again on the next call.
	 */
	private static boolean sample;

	/**
	 * Loads the stand-ins' sample configuration (stubs/sample.sql) once, as the README does.
	 */
	public static synchronized void loadSample() throws Exception {
		if (!sample) {
			Connection conn = DB.getConnection(WeatherConfig.DS_SELF);
			// The path is relative to the working directory of the test run.
			try (Reader reader = new FileReader("stubs/sample.sql", StandardCharsets.UTF_8)) {
				RunScript.execute(conn, reader);
			} finally {
				DB.close(conn);
			}
			sample = true;
		}
	}

	public static synchronized void startReport() {
		DataReportThread report = DataReportThread.getInstance();
		// A Thread can be started only once, so the isAlive check keeps repeated calls from
		// starting the shared singleton again.
		if (!report.isAlive()) {
			report.init(200, WeatherConfig.DS_SELF, true);
			// Must be set before start; as a daemon the thread does not keep the JVM alive after
			// the tests end.
			report.setDaemon(true);
			report.start();
		}
	}

	/**
	 * Starts a program of this build in its own process, in the given folder; it writes to
	 * folder/Name.log.
	 */
	public static Process start(Class<?> main, File dir) throws Exception {
		// Uses the java executable of the running JVM and passes on its classpath, so the child
		// sees the same build.
		String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
		// Standard error is merged into standard output and both go to the log file, e.g. Main in
		// dir writes dir/Main.log.
		return new ProcessBuilder(java, "-cp", System.getProperty("java.class.path"), main.getName())
				.directory(dir).redirectErrorStream(true).redirectOutput(log(main, dir)).start();
	}

	public static File log(Class<?> main, File dir) {
		return new File(dir, main.getSimpleName() + ".log");
	}

	public static String read(File file) {
		try {
			return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
		} catch (IOException e) {
			// An unreadable or missing file reads as empty, so a polling check just tries again.
			return "";
		}
	}

	public static void waitFor(String what, BooleanSupplier done) throws InterruptedException {
		// Checks before each sleep, so a condition already true returns at once; 150 tries of 200
		// ms give about 30 seconds before failing.
		for (int i = 0; i < 150; i++) {
			if (done.getAsBoolean()) {
				return;
			}
			Thread.sleep(200);
		}
		fail("timed out waiting for " + what);
	}
}
