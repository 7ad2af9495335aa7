/*
 * Tests WeatherConfig and Version: Version's printed output must include its release history, the
 * shipped settings must load with known values, a settings file holding only some keys must fall
 * back to defaults for the rest, and a run with no settings file must exit with status 1 and log
 * the load error. The test that loads a partial file changes the shared WeatherConfig singleton
 * and restores the shipped settings in finally.
 */
package com.solretec.weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.solretec.pub.conf2.MultipleUtilityConf;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;

public class WeatherConfigTest {

	@Test
	public void versionPrintsHistoryByDefault() throws Exception {
		// Runs Version's main and captures what it prints to standard output.
		String printed = TestDb.printed(Version.class);
		assertTrue(printed, printed.contains("V0.1.0.0") && printed.contains("V0.2.0.0"));
		assertTrue(printed, printed.contains("王明"));
	}

	@Test
	public void loadsShippedSettings() {
		WeatherConfig conf = WeatherConfig.getInstance();
		assertEquals(3000, conf.getTaskPeriod());
		assertTrue(conf.isDefaultStart());
		assertEquals(1, conf.getWsConf().getI_ENABLE());
		assertEquals("127.0.0.1", conf.getWsConf().getS_IP());
		assertEquals(8088, conf.getWsConf().getI_PORT());
		assertEquals("catt/weather", conf.getWsConf().getS_NAME());
	}

	@Test
	public void absentKeysTakeTheDefaults() throws Exception {
		// The temporary file sets only taskPeriod and defaultStart, leaving every other key
		// absent.
		File file = File.createTempFile("weather_conf", ".xml");
		file.deleteOnExit();
		Files.write(file.toPath(), ("<configs><config id=\"weather\"><taskPeriod>700</taskPeriod>"
				+ "<defaultStart>false</defaultStart></config></configs>").getBytes(StandardCharsets.UTF_8));
		WeatherConfig conf = WeatherConfig.getInstance();
		// The shipped path is saved so finally can reload the original settings.
		String shipped = conf.getConfPath();
		try {
			conf.setMuc(new MultipleUtilityConf(WeatherConfig.ID));
			conf.setConfPath(file.getPath());
			conf.init();
			assertEquals(700, conf.getTaskPeriod());
			assertFalse(conf.isDefaultStart());
			// The FTP and web-service values are absent from the temporary file, so these numbers
			// are the defaults init falls back to.
			assertEquals(5000, conf.getFtpPeriod());
			assertEquals(5, conf.getFtpReConnCount());
			assertEquals(8088, conf.getWsConf().getI_PORT());
			assertEquals("catt/weather", conf.getWsConf().getS_NAME());
		} finally {
			// Reloading the shipped file leaves the singleton as other tests expect it.
			conf.setMuc(new MultipleUtilityConf(WeatherConfig.ID));
			conf.setConfPath(shipped);
			conf.init();
		}
	}

	@Test
	public void missingSettingsFileExitsWithOne() throws Exception {
		File dir = Files.createTempDirectory("noconf").toFile();
		// The fresh empty folder holds no settings file, and the child's output goes to
		// WeatherConfig.log inside it.
		Process p = TestDb.start(WeatherConfig.class, dir);
		int code = p.waitFor();
		String printed = TestDb.read(TestDb.log(WeatherConfig.class, dir));
		// The log text is the assertion message, so a failure shows what the child printed.
		assertEquals(printed, 1, code);
		assertTrue(printed, printed.contains("load xml file error"));
	}
}
