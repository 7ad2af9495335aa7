/*
 * Runs sample tasks 1 to 6 through CollectJob against the data service on port 8090 and checks the
 * files written under file/. The retry test adds its own rows with id 9 and starts a second
 * service on a free port. Interface logs and task logs are polled for with TestDb.waitFor rather
 * than read at once.
 */
package com.solretec.weather.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.solretec.util.task.TaskMgr;
import com.solretec.weather.TestDb;
import com.solretec.weather.WeatherConfig;
import com.solretec.weather.bean.po.Task;
import com.solretec.weather.bean.po.TaskLog;
import com.solretec.weather.bean.vo.InfParam;
import com.solretec.weather.bean.vo.TaskResult;
import com.solretec.weather.dao.SearchDao;
import com.solretec.weather.utils.Utils;

import java.io.File;
import java.net.ServerSocket;
import java.sql.Connection;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;
import org.quartz.Scheduler;

import stub.bureau.DataService;

/**
 * Each kind of collection through CollectJob against the data service stand-in and the sample
 * configuration (stubs/sample.sql).
 */
public class CollectionTest {

	@BeforeClass
	public static void service() throws Exception {
		WeatherConfig.getInstance();
		TestDb.loadSample();
		SyncDBEnum.getInstance().init(1000, WeatherConfig.DS_SELF, false);
		TestDb.startReport();
		DataService.start(8090);
	}

	/**
	 * Runs the task once for the current moment and returns the path the caller expects it to
	 * write. The file may be missing, which read then reports.
	 */
	private static File run(long taskId, String file) throws Exception {
		new CollectJob().doTask(taskId, new Date(), new Date());
		return new File(file);
	}

	/**
	 * Fails with the path as the message when the file is missing, before reading it.
	 */
	private static String read(File file) {
		assertTrue(file.getPath(), file.isFile());
		return TestDb.read(file);
	}

	@Test
	public void gridOverHttpAndWebService() throws Exception {
		// The file name carries the start time, level 1000 and lead time 048.
		String tmax = read(run(1, "file/gedian/tmax/1000/20150805120000.048.txt"));
		assertTrue(tmax, tmax.startsWith("Diamond 4 2015-08-05 12:00:00 1000hPatmax048小时预报\r\n"));
		String[] lines = tmax.split("\r\n");
		// Five lines are expected: the header, then rows that begin with a tab and hold values
		// with two decimals.
		assertEquals(5, lines.length);
		assertEquals("\t28.00\t28.10\t28.20\t28.30\t28.40", lines[2]);
		assertEquals("\t27.00\t27.10\t27.20\t27.30\t27.40", lines[4]);
		assertTrue(read(run(2, "file/gedian/tmin/1000/20150806120000.024.txt")).contains("\t26.00\t26.10"));
		// Four logged HTTP calls with element=tmax are expected, plus two calls whose request
		// starts with <cond> and asks for tmin.
		TestDb.waitFor("the interface logs", () -> TestDb.rows("SELECT * FROM T_QXJ_INF_LOG WHERE S_IN LIKE '%element=tmax%' AND S_URL LIKE 'http://127.0.0.1:8090/data%'") == 4
				&& TestDb.rows("SELECT * FROM T_QXJ_INF_LOG WHERE S_IN LIKE '<cond>%tmin%' AND S_OUT LIKE '{\"DATA\":[26.0,%'") == 2);
	}

	@Test
	public void requestsKeepTheirOwnCredentials() {
		// The top-level userId and pwd are expected on each request built from the params list,
		// here the only one.
		InfParam request = Utils.createInParams("{\"userId\":\"u1\",\"pwd\":\"p1\",\"params\":[{\"inMap\":{}}]}", null).get(0);
		assertEquals("u1", request.getUserId());
		assertEquals("p1", request.getPwd());
	}

	@Test
	public void gridWindComponentsGoInPairs() throws Exception {
		String uv = read(run(3, "file/gedianuv/uv/1000/20150806120000.024.txt"));
		String[] lines = uv.split("\r\n");
		assertEquals(8, lines.length);
		assertEquals("\t5.00\t5.10\t5.20\t5.30\t5.40", lines[2]);
		assertEquals("\t0.00\t0.10\t0.20\t0.30\t0.40", lines[5]);
	}

	@Test
	public void liveObservationsOneFilePerElementAndHour() throws Exception {
		// One directory per element is expected, with two hourly files each under TEM and PRE_1h.
		File dir = run(4, "file/shikuang");
		assertEquals(2, new File(dir, "TEM").list().length);
		String[] files = new File(dir, "PRE_1h").list();
		assertEquals(2, files.length);
		for (String name : files) {
			// the stand-in gives PRE_1h (hour % 6) * 0.5 at every station
			double pre = new SimpleDateFormat("yyMMddHH").parse(name).getTime() / 3600000 % 24 % 6 * 0.5;
			assertEquals("59287,113.48,23.21," + pre + "\r\n59316,116.68,23.4," + pre + "\r\n59493,114.0,22.55," + pre + "\r\n",
					read(new File(dir, "PRE_1h/" + name)));
		}
	}

	@Test
	public void typhoonTrackAndForecast() throws Exception {
		String track = read(run(5, "file/taifeng/D7BABJ1521.txt"));
		String[] lines = track.split("\r\n");
		assertEquals(6, lines.length);
		assertTrue(lines[0], lines[0].contains("MUJIGAE") && lines[0].contains("TYPHOON") && lines[0].contains("ACTUAL"));
		assertTrue(lines[5], lines[5].contains("STRONG TROPICAL STORM") && lines[5].contains("FORECAST"));
		assertFalse(new File("file/taifeng/D7BABJ1509.txt").exists());
	}

	@Test
	public void scheduledWarningSignals() throws Exception {
		// The task is read over its own connection, which is closed at once. It is then put in the
		// job data under the key task.
		Connection conn = SearchDao.getConnection();
		Task task = SearchDao.getTask(conn, 6L);
		conn.close();
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("task", task);
		TaskMgr.update(task.getTaskName(), new CollectJob(), "0 0 8 * * ?", param, null, null);
		// triggerJob fires the job now instead of at 08:00. The run happens on the scheduler's
		// thread, so its file and log are polled for.
		TaskMgr.getScheduler().triggerJob(task.getTaskName(), Scheduler.DEFAULT_GROUP);
		File dir = new File("file/yujing/by");
		// dir.list() is null until the directory exists, and exactly one warning file is expected.
		TestDb.waitFor("the warning files", () -> dir.list() != null && dir.list().length == 1);
		String rain = read(new File(dir, dir.list()[0]));
		assertEquals("广州\t440100\t橙色\r\n深圳\t440300\t黄色\r\n", rain);
		TestDb.waitFor("the task log", () -> TestDb.rows("SELECT * FROM T_QXJ_TASK_LOG WHERE I_TASK_ID = 6 AND D_END_TIME IS NOT NULL") == 1);
	}

	@Test
	public void aCallThatSucceedsOnRetryIsConverted() throws Exception {
		int port;
		// Binding to port 0 and closing at once yields a port on which nothing listens when the
		// first call is made.
		try (ServerSocket free = new ServerSocket(0)) {
			port = free.getLocalPort();
		}
		TestDb.update("INSERT INTO T_WHS_ENUM_TBL (I_ID, S_ENUM_TBL_NAME, S_ENUM_COL_NAME, I_ENUM_VALUE, S_REFERENCE_NAME) "
				+ "VALUES (29, 'T_QXJ_INF_MANAGER', 'E_URL', 9, 'http://127.0.0.1:" + port + "/data?later=1')");
		TestDb.update("INSERT INTO T_QXJ_INF_MANAGER (I_ID, S_INTERFACE_ID, S_NAME, E_URL) VALUES (9, 'getYjxh4City', 'later', 9)");
		TestDb.update("INSERT INTO T_QXJ_INF (I_ID, S_NAME, E_INF_TYPE, S_INTERFACE_ID, E_METHOD, I_DATAFORMAT_ID, I_RE_COUNT, I_WAIT_TIME) "
				+ "VALUES (9, 'later', 1, 'getYjxh4City', 1, 7, 2, 2)");
		TestDb.update("INSERT INTO T_QXJ_ALARM_ELEMENT (I_ID, S_ALARM_NAME, S_FILE_NAME, S_FIELD_LEVEL, S_FIELD_STATUS, S_FIELD_TIME, S_FIELD_CITY, S_FIELD_AREACODE) "
				+ "VALUES (9, 'later', 'yujing/later/', 'V_GWLEV', 'C_GWSTA', 'DDATETIME', 'V_CITY', 'V_PRCODE')");
		TestDb.update("INSERT INTO T_QXJ_TASK (I_ID, S_TASK_NAME, E_ENABLE, I_INF_ID, I_COLLECT_TIMING_ID, D_MODIFY_DATE, S_IN) "
				+ "VALUES (9, 'later', 1, 9, 1, sysdate, '{\"interfaceId\":\"getYjxh4City\",\"params\":[{\"inMap\":{},\"confMap\":{\"alarmElements\":\"later\"}}]}')");
		// syncNow reloads the enum tables, so the new URL row is in place before the task runs.
		SyncDBEnum.getInstance().syncNow();
		// the data service comes up during the wait after the first, failed call
		new Thread(() -> {
			Utils.sleep(1000);
			try {
				DataService.start(port);
			} catch (Exception e) {
				throw new IllegalStateException(e);
			}
		}).start();
		// DoTask is run directly with a new TaskLog. Its two interface results are the failed
		// first call, state 0, and the retry, state 1.
		TaskResult result = new DoTask(9, "later", new Date(), new Date(), new TaskLog(), false).execute();
		assertEquals(2, result.getInfResults().size());
		assertEquals(0, result.getInfResults().get(0).getState());
		assertEquals(1, result.getInfResults().get(1).getState());
		File dir = new File("file/yujing/later");
		// The only file under yujing/later, the directory named by the alarm element's
		// S_FILE_NAME, holds the cities from the retry.
		assertEquals("汕头\t440500\t黄色\r\n深圳\t440300\t黄色\r\n", read(new File(dir, dir.list()[0])));
		TestDb.waitFor("both interface logs", () -> TestDb.rows("SELECT * FROM T_QXJ_INF_LOG WHERE S_URL LIKE '%later=1'") == 2);
	}

}
