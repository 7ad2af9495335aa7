/*
 * Makes two checks on CollectJob. A task whose interface has type 5 ends in
 * TASK_STATE_NOT_SUPPORT, and its log row reaches the table with state 99 and an end time. The
 * program's main, run as a separate process, prints the key one above the highest stored id.
 */
package com.solretec.weather.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.solretec.weather.TestDb;
import com.solretec.weather.WeatherConfig;

import java.io.File;
import java.util.Date;

import org.junit.Test;

public class CollectJobTest {

	@Test
	public void anUnsupportedInterfaceTypeEndsWithState99AndItsLog() throws Exception {
		WeatherConfig.getInstance();
		SyncDBEnum.getInstance().init(1000, WeatherConfig.DS_SELF, false);
		// The rows chain by id: task 711 uses timing 710 and interface 712, and interface 712 uses
		// data format 713.
		TestDb.update("INSERT INTO T_QXJ_COLLECT_TIMING (I_ID, S_CRON, S_NAME) VALUES (710, '0 0 8 * * ?', 'daily')");
		TestDb.update("INSERT INTO T_QXJ_DATAFORMAT (I_ID, S_NAME, E_METHOD, E_METHOD_TYPE) VALUES (713, 'grid', 1, 1)");
		TestDb.update("INSERT INTO T_QXJ_INF (I_ID, S_NAME, E_INF_TYPE, S_INTERFACE_ID, E_METHOD, I_DATAFORMAT_ID) "
				+ "VALUES (712, 'mail', 5, 'sendMail', 1, 713)");
		TestDb.update("INSERT INTO T_QXJ_TASK (I_ID, S_TASK_NAME, E_ENABLE, S_IN, I_INF_ID, I_COLLECT_TIMING_ID, D_MODIFY_DATE) "
				+ "VALUES (711, 'mail-task', 1, '{}', 712, 710, sysdate)");
		Date now = new Date();
		DoTask done = new CollectJob().doTask(711L, now, now);
		assertEquals(DoTask.TASK_STATE_NOT_SUPPORT, done.getTaskState());
		// The report is started after the run, and the log row is polled for rather than read at
		// once.
		TestDb.startReport();
		TestDb.waitFor("the task log",
				() -> TestDb.rows("SELECT * FROM T_QXJ_TASK_LOG WHERE I_TASK_ID = 711 AND E_STATE = 99 AND D_END_TIME IS NOT NULL") == 1);
	}

	@Test
	public void mainPrintsTheNextKeyAboveEveryStoredOne() throws Exception {
		TestDb.update("INSERT INTO T_QXJ_TQYB (I_ID, S_OBTID) VALUES (5000, 'key')");
		File dir = new File(System.getProperty("user.dir"));
		// main runs as a separate process in the working directory and must exit with 0. Its
		// output is then read from the log that TestDb keeps for it.
		Process p = TestDb.start(CollectJob.class, dir);
		assertEquals(0, p.waitFor());
		String printed = TestDb.read(TestDb.log(CollectJob.class, dir));
		assertTrue(printed, printed.contains("ID : 5001"));
	}
}
