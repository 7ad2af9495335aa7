/*
 * Exercises the data access layer against the self data source. It covers enum lookups that load
 * tables into Cache on demand and SQL queued in Cache.sqls that the report writes out. It also
 * covers pending timing logs filled from a cron expression, connection release in enum lookups,
 * and the generated bean helpers. Queued writes are polled for with TestDb.waitFor instead of
 * asserted at once.
 */
package com.solretec.weather.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.solretec.weather.TestDb;
import com.solretec.weather.WeatherConfig;
import com.solretec.weather.bean.po.Ftp;
import com.solretec.weather.bean.po.TaskLog;
import com.solretec.weather.bean.po.TfInf;
import com.solretec.weather.bean.po.TimingLog;
import com.solretec.weather.bean.po.Tqyb;
import com.solretec.weather.bean.vo.InfMultiParam;
import com.solretec.weather.cache.Cache;
import com.solretec.weather.services.SyncDBEnum;
import com.solretec.weather.services.collect.ftp.util.FileRecord;
import com.solretec.weather.utils.EnumUtils;
import com.solretec.weather.utils.Utils;
import com.solretec.pub.db.DB;
import com.solretec.util.lang.DateUtils;

import java.sql.Connection;
import java.sql.Timestamp;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

public class DatabaseTest {

	@BeforeClass
	public static void config() {
		WeatherConfig.getInstance();
	}

	@Test
	public void enumLookupSyncsATableNotCachedYet() {
		SyncDBEnum.getInstance().init(1000, WeatherConfig.DS_SELF, false);
		// Clearing Cache.enumMaps after init leaves nothing cached, so the first lookup has to
		// load its table.
		Cache.enumMaps.clear();
		assertEquals("com.solretec.weather.conver.wsdata.impl.GeDian",
				EnumUtils.getEnumReferenceValue("T_QXJ_DATAFORMAT", "E_METHOD", 1L));
		// Looking up T_QXJ_DATAFORMAT is expected to load T_QXJ_INF_MANAGER as well, so one lookup
		// can fill more tables than the one it asked for.
		assertTrue(Cache.enumMaps.containsKey("T_QXJ_INF_MANAGER"));
		assertEquals("getData", EnumUtils.getEnumValue("T_QXJ_INF", "E_METHOD", 1L));
		// An id with no row, here 999, gives the empty string, not null.
		assertEquals("", EnumUtils.getEnumValue("T_QXJ_INF", "E_METHOD", 999L));
	}

	@Test
	public void queuedSqlReachesTheTablesPastABadStatement() throws Exception {
		Date start = new Date();
		// The task log is inserted first so that it has an id for the update. A bad INSERT is
		// queued between them to show that one failing statement does not hold back the statements
		// after it.
		TaskLog log = CacheDao.insertTaskLog2DB(901L, 1L, start, start);
		Cache.sqls.add("INSERT INTO T_NO_SUCH_TABLE VALUES (1)");
		log.setState(4L);
		log.setEndTime(new Timestamp(start.getTime()));
		// The apostrophe has to reach the table intact, and the later query matches it as
		// 'it''s.txt'.
		log.setFilename("it's.txt");
		CacheDao.updateTaskLog(log);
		CacheDao.insertInfLog(start.getTime(), start.getTime(), "http://x", "req", "resp", "fmt");
		Tqyb tqyb = new Tqyb();
		tqyb.setObtid("901");
		tqyb.setMaxTemp("30");
		tqyb.setForecastTime(new Timestamp(start.getTime()));
		CacheDao.insertTianQiYuBao(tqyb);
		FileRecord record = new FileRecord();
		record.setFileName("q901.TXT");
		record.setLength(12L);
		record.setState(0L);
		CacheDao.insertFileRecord(record);
		// The report starts only after everything is queued, so it meets the bad statement ahead
		// of the update and the inserts that follow.
		TestDb.startReport();
		// An empty queue alone does not show that the rows landed, so each table is checked in
		// turn afterwards.
		TestDb.waitFor("the queue", () -> Cache.sqls.isEmpty());
		TestDb.waitFor("the update", () -> TestDb.rows("SELECT E_STATE FROM T_QXJ_TASK_LOG WHERE I_ID = " + log.getId()
				+ " AND E_STATE = 4 AND S_FILENAME = 'it''s.txt'") == 1);
		assertEquals(1, TestDb.rows("SELECT * FROM T_QXJ_INF_LOG WHERE S_URL = 'http://x' AND S_OUT = 'resp'"));
		assertEquals(1, TestDb.rows("SELECT * FROM T_QXJ_TQYB WHERE S_OBTID = '901' AND S_MAX_TEMP = '30'"));
		// The record is read back through SearchDao, and that stored instance is what
		// updateFileRecord then gets with state 1.
		FileRecord stored = SearchDao.getFileRecords(0L).stream().filter(r -> "q901.TXT".equals(r.getFileName()))
				.findFirst().get();
		stored.setState(1L);
		CacheDao.updateFileRecord(stored);
		TestDb.waitFor("the file record", () -> TestDb.rows("SELECT * FROM T_QXJ_FILE_RECORD WHERE S_FILE_NAME = 'q901.TXT' AND I_STATE = 1") == 1);
	}

	@Test
	public void pendingReleaseTimesAreFilledForAWeek() throws Exception {
		// For the daily 08:00 cron, eight pending rows are expected. A second call gives the same
		// eight, so repeated calls add nothing.
		List<TimingLog> logs = SearchDao.getTimingLog(902L, "0 0 8 * * ?");
		assertEquals(8, logs.size());
		assertEquals(8, TestDb.rows("SELECT * FROM T_QXJ_TIMING_LOG WHERE I_TASK_ID = 902 AND E_STATE = 0"));
		assertEquals(8, SearchDao.getTimingLog(902L, "0 0 8 * * ?").size());
		// a task that still has pending times gets only the times it lacks
		Connection conn = DB.getConnection(WeatherConfig.DS_SELF);
		try {
			// Task 904 gets one time, midnight plus eight hours, before its first getTimingLog
			// call. The fill must then bring it to eight, not nine.
			SearchDao.addTimingLog(conn, 904L, Arrays.asList(DateUtils.format(DateUtils.addHours(Utils.getMidnight(), 8), "yyyy-MM-dd HH:mm:ss")));
		} finally {
			DB.close(conn);
		}
		assertEquals(8, SearchDao.getTimingLog(904L, "0 0 8 * * ?").size());
	}

	@Test
	public void enumLookupByDataSourceClosesItsConnection() throws Exception {
		// Counts sessions before and after forty lookups through both SearchDao classes. Fewer
		// than ten new sessions means the lookups give their connections back.
		int sessions = TestDb.rows("SELECT * FROM INFORMATION_SCHEMA.SESSIONS");
		for (int i = 0; i < 20; i++) {
			SearchDao.getEnumTbl(WeatherConfig.DS_SELF, "T_QXJ_DATAFORMAT", "E_METHOD", 7L);
			com.solretec.eventCheck.data.dao.SearchDao.getEnumTbl(WeatherConfig.DS_SELF, "T_QXJ_DATAFORMAT", "E_METHOD", 7L);
		}
		assertTrue(TestDb.rows("SELECT * FROM INFORMATION_SCHEMA.SESSIONS") < sessions + 10);
	}

	@Test
	public void beanHelpersInsertUpdateQueryAndDelete() throws Exception {
		// One connection serves every helper and is closed in finally. delete is given a condition
		// with a leading AND, while update and queryOne take a bare one.
		Connection conn = DB.getConnection(WeatherConfig.DS_SELF);
		try {
			TfInf bean = new TfInf();
			bean.setId(903L);
			bean.setInfoId(1L);
			assertEquals(1, TfInf.insert(conn, bean));
			// Only the yubao id changes, and the asserts check that the update also keeps the info
			// id set at insert.
			bean.setYubaoId(3L);
			assertEquals(1, TfInf.update(conn, bean, "I_ID = 903"));
			TfInf stored = TfInf.queryOne(conn, "I_ID = 903");
			assertEquals(Long.valueOf(3), stored.getYubaoId());
			assertEquals(Long.valueOf(1), stored.getInfoId());
			assertEquals(1, TfInf.delete(conn, "AND I_ID = 903"));
			// A condition that matches no row makes queryOne return null.
			assertEquals(null, TfInf.queryOne(conn, "I_ID = 903"));
			Ftp ftp = new Ftp();
			ftp.setFtpId(903L);
			ftp.setType(Ftp.SFTP);
			assertEquals(1, Ftp.insert(conn, ftp));
			// Switching the type from SFTP to FTP shows that the update writes the type column.
			ftp.setType(Ftp.FTP);
			assertEquals(1, Ftp.update(conn, ftp, "I_FTP_ID = 903"));
			assertEquals(Ftp.FTP, Ftp.queryOne(conn, "I_FTP_ID = 903").getType());
		} finally {
			DB.close(conn);
		}
	}

	@Test
	public void requestExpansionDemoPrintsEachRequest() throws Exception {
		// the demo's own lines only: the report thread may log while System.out is captured
		String[] lines = Arrays.stream(TestDb.printed(InfMultiParam.class).split("\n"))
				.filter(line -> line.startsWith("InfParam [")).toArray(String[]::new);
		// Twenty lines are expected. The first and last show the expansion order: lead time 024
		// with element fire first, lead time 072 with element tmin last.
		assertEquals(20, lines.length);
		assertTrue(lines[0], lines[0].contains("leadTime=024") && lines[0].contains("element=fire"));
		assertTrue(lines[19], lines[19].contains("leadTime=072") && lines[19].contains("element=tmin"));
	}

}
