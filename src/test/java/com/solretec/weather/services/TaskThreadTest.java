/*
 * Checks that TaskThread keeps the scheduled job named after a task in step with the task row. The
 * job appears when E_ENABLE is 2 and is replaced when D_MODIFY_DATE changes. It disappears when
 * E_ENABLE becomes 1 or the row is deleted. Each change is made in the table and then waited for
 * through the modify date that the job carries, which tells a stale job from a fresh one.
 */
package com.solretec.weather.services;

import com.solretec.util.task.TaskMgr;
import com.solretec.weather.TestDb;
import com.solretec.weather.WeatherConfig;
import com.solretec.weather.bean.po.Task;

import org.junit.Test;
import org.quartz.JobDetail;
import org.quartz.Scheduler;

public class TaskThreadTest {

	@Test
	public void tasksAreScheduledRescheduledAndRemovedByName() throws Exception {
		WeatherConfig.getInstance();
		TestDb.update("INSERT INTO T_QXJ_COLLECT_TIMING (I_ID, S_CRON, S_NAME) VALUES (720, '0 0 8 * * ?', 'daily')");
		TestDb.update("INSERT INTO T_QXJ_TASK (I_ID, S_TASK_NAME, E_ENABLE, S_IN, I_COLLECT_TIMING_ID, D_MODIFY_DATE) "
				+ "VALUES (721, 'sched-task', 2, '{}', 720, to_date('2026-01-01 00:00:00', 'yyyy-mm-dd hh24:mi:ss'))");
		TaskThread thread = TaskThread.getInstance();
		thread.init(200, WeatherConfig.DS_SELF, true);
		// setDaemon has to come before start, or Thread throws IllegalThreadStateException. As a
		// daemon, the thread does not keep the JVM alive after the tests.
		thread.setDaemon(true);
		thread.start();
		TestDb.waitFor("the job", () -> modifyDate().startsWith("2026-01-01"));
		TestDb.update("UPDATE T_QXJ_TASK SET D_MODIFY_DATE = to_date('2026-01-02 00:00:00', 'yyyy-mm-dd hh24:mi:ss') WHERE I_ID = 721");
		TestDb.waitFor("the rescheduled job", () -> modifyDate().startsWith("2026-01-02"));
		TestDb.update("UPDATE T_QXJ_TASK SET E_ENABLE = 1, D_MODIFY_DATE = sysdate WHERE I_ID = 721");
		TestDb.waitFor("the disabled job to go", () -> modifyDate().isEmpty());
		TestDb.update("UPDATE T_QXJ_TASK SET E_ENABLE = 2, D_MODIFY_DATE = to_date('2026-01-03 00:00:00', 'yyyy-mm-dd hh24:mi:ss') WHERE I_ID = 721");
		TestDb.waitFor("the enabled job", () -> modifyDate().startsWith("2026-01-03"));
		TestDb.update("DELETE FROM T_QXJ_TASK WHERE I_ID = 721");
		TestDb.waitFor("the deleted job to go", () -> modifyDate().isEmpty());
	}

	/** The modify date of the task that the scheduled job carries, empty when there is no job. */
	private static String modifyDate() {
		try {
			JobDetail job = TaskMgr.getScheduler().getJobDetail("sched-task", Scheduler.DEFAULT_GROUP);
			// Checked scheduler exceptions are rethrown unchecked so that the method can be used
			// inside the wait lambdas.
			return job == null ? "" : String.valueOf(((Task) job.getJobDataMap().get("task")).getModifyDate());
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}
}
