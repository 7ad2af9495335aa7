/*
 * Starts the weather Main in a separate JVM in the working directory and waits for its WSDL on
 * port 8088 to be served and to name executeXmlStr. It then polls the process log until lines from
 * the report thread, the task sync and the enum sync all appear, and checks the log for the
 * version string. The process is destroyed and awaited in finally.
 */
package com.solretec.weather;

import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.Test;

public class MainTest {

	@Test
	public void startPublishesTheServiceAndRunsTheThreads() throws Exception {
		File dir = new File(System.getProperty("user.dir"));
		Process p = TestDb.start(Main.class, dir);
		try {
			// A one-element array lets the lambda hand the WSDL text out, since captured locals
			// must be effectively final.
			String[] wsdl = new String[1];
			TestDb.waitFor("the wsdl", () -> {
				try (InputStream in = new URL("http://127.0.0.1:8088/catt/weather?wsdl").openStream()) {
					wsdl[0] = new String(in.readAllBytes(), StandardCharsets.UTF_8);
					return true;
				} catch (Exception e) {
					return false;
				}
			});
			assertTrue(wsdl[0].contains("executeXmlStr"));
			TestDb.waitFor("three passes", () -> {
				String log = TestDb.read(TestDb.log(Main.class, dir));
				return log.contains("[dataReportT]") && log.contains("end syncTasks") && log.contains("enum sync success");
			});
			assertTrue(TestDb.read(TestDb.log(Main.class, dir)).contains("V0.2.0.0"));
		} finally {
			p.destroy();
			p.waitFor();
		}
	}
}
