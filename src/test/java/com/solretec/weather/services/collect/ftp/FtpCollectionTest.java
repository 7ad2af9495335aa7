/*
 * Runs FTP task 8 against an in-process FtpServer that serves stubs/ftp/home on port 21. It checks
 * the downloaded forecast file, the rows parsed from it and its file record. A second run must
 * leave the records and rows as they were. The server is stopped in finally so that port 21 is
 * freed even when an assert fails.
 */
package com.solretec.weather.services.collect.ftp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.solretec.weather.TestDb;
import com.solretec.weather.WeatherConfig;
import com.solretec.weather.services.CollectJob;
import com.solretec.weather.services.SyncDBEnum;

import java.io.File;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.ftpserver.FtpServer;
import org.apache.ftpserver.ftplet.FtpStatistics;
import org.apache.ftpserver.impl.DefaultFtpServer;
import org.junit.Test;

import stub.ftp.FtpServerMain;

public class FtpCollectionTest {
	/**
	 * The name the download, the record and the duplicate check all key on.
	 */
	private static final String FILE = "Z_SEVP_C_BCGZ_20150708220002_P_RFFC-SPCC-201507090000-16812.TXT";

	@Test
	public void forecastFilesAreDownloadedOnceAndStored() throws Exception {
		WeatherConfig.getInstance();
		TestDb.loadSample();
		SyncDBEnum.getInstance().init(1000, WeatherConfig.DS_SELF, false);
		TestDb.startReport();
		FtpServer server = FtpServerMain.start("stubs/ftp/home", 21);
		try {
			new CollectJob().doTask(8L, new Date(), new Date());
			FtpStatistics statistics = ((DefaultFtpServer) server).getServerContext().getFtpStatistics();
			// Zero current connections right after doTask returns means the run closed its FTP
			// session before returning.
			assertEquals("the run's ftp connection is closed", 0, statistics.getCurrentConnectionNumber());
			assertTrue(new File("file/tqyb/" + FILE).isFile());
			// Three rows in all are expected for stations 59287 and 59316.
			TestDb.waitFor("the forecast rows", () -> TestDb.rows("SELECT * FROM T_QXJ_TQYB WHERE S_OBTID IN ('59287', '59316')") == 3);
			List<Map<String, Object>> day = TestDb.query("SELECT * FROM T_QXJ_TQYB WHERE S_OBTID = '59287' AND S_MAX_TEMP = '33.5'");
			assertEquals("24.6", day.get(0).get("S_MIN_TEMP"));
			assertEquals("小雨", day.get(0).get("S_WEATHER_TYPE1"));
			assertEquals("东风", day.get(0).get("S_WIND_DIRECTION2"));
			// The value is compared through String.valueOf, so a timestamp's trailing .0 is part
			// of the expected text.
			assertEquals("2015-07-09 08:00:00.0", String.valueOf(day.get(0).get("D_QI_BAO_TIME")));
			TestDb.waitFor("the file record", () -> TestDb.rows("SELECT * FROM T_QXJ_FILE_RECORD WHERE S_FILE_NAME = '" + FILE + "' AND I_STATE = 1") == 1);

			// a file recorded twice is still left out, and downloaded no more
			TestDb.update("INSERT INTO T_QXJ_FILE_RECORD (I_ID, S_FILE_NAME, I_STATE) VALUES (9001, '" + FILE + "', 1)");
			// The fixed sleep gives any queued writes time to land. Both counts must then be
			// unchanged: two records, the first run's and the one inserted, and still three rows.
			new CollectJob().doTask(8L, new Date(), new Date());
			Thread.sleep(1000);
			assertEquals(2, TestDb.rows("SELECT * FROM T_QXJ_FILE_RECORD WHERE S_FILE_NAME = '" + FILE + "'"));
			assertEquals(3, TestDb.rows("SELECT * FROM T_QXJ_TQYB WHERE S_OBTID IN ('59287', '59316')"));
		} finally {
			server.stop();
		}
	}

}
