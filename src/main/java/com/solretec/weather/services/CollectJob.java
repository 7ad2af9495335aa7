/*
 * Quartz job that runs one collection task per firing: it reads the Task stored under the key
 * "task", times the run, and passes the task id, start time and fire time to doTask. doTask writes
 * a task log row before execution, runs a DoTask, then writes the log back with the state and end
 * time that DoTask set. reDoTask and testDoTask follow the same steps with the DoTask flag set to
 * true. taskName is an instance field filled by execute, so calling the other entry points
 * directly uses whatever it holds, null on a fresh instance.
 */
package com.solretec.weather.services;

import com.solretec.util.lang.DateUtils;
import com.solretec.weather.WeatherConfig;
import com.solretec.weather.bean.po.Task;
import com.solretec.weather.bean.po.TaskLog;
import com.solretec.weather.dao.CacheDao;

import java.util.Date;

import org.apache.commons.lang3.time.StopWatch;
import org.quartz.Job;
import org.quartz.JobDataMap;
import org.quartz.JobExecutionContext;
import org.quartz.JobExecutionException;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**采集调度任务
 */
public class CollectJob implements Job{
	private final static Logger LOG = LoggerFactory.getLogger(CollectJob.class);
	private String taskName    = null;
	private Date startTime;
	private Date periodTime;

	
	@Override
	public void execute(JobExecutionContext context) throws JobExecutionException {
		context.getTrigger().computeFirstFireTime(null);
		StopWatch time = new StopWatch();
		time.start();
		// The start time comes from the stopwatch, so the logged start and the measured duration
		// share one origin.
		startTime = new Date(time.getStartTime());
		
		// 获取传递的数据
		JobDataMap dataMap = context.getJobDetail().getJobDataMap();
		// A missing key yields null and a NullPointerException at getId; any other stored type
		// throws ClassCastException.
		Task task = (Task) dataMap.get("task");
		Long taskId = task.getId();

		Date fireTime = context.getFireTime();
		context.getJobRunTime();
		context.getNextFireTime();
		context.getPreviousFireTime();
		long reFireCount = context.getRefireCount();
		taskName = context.getJobDetail().getName();
		// Overrides the plain name just read; only the full name is used below.
		taskName = context.getJobDetail().getFullName();

		// The period time is the scheduled fire time rather than the actual start, so a late
		// firing still records its own slot.
		periodTime= fireTime;
		
		LOG.info("开始做任务: {}, {}", taskName, DateUtils.format(new Date(), "yyyy-MM-dd HH:mm:ss"));
		//执行具体解析任务实现
		DoTask dotask = doTask(taskId, startTime, periodTime);
		time.stop();
		LOG.info("完成任务: {}, 任务耗时: {}, 任务状态: {}",taskName, time.getTime(), dotask.getTaskState());	
	}
	
	/**真正执行任务
	 */
	public DoTask doTask(long taskId, Date startTime, Date periodTime) throws JobExecutionException {
		//任务记录入库，执行前
		TaskLog tasklog    = CacheDao.insertTaskLog2DB(taskId, 1L, startTime, periodTime);
		// The log row already exists with state 1 before DoTask runs, so a run that throws leaves
		// that row behind.
		DoTask dotask      = new DoTask(taskId, taskName, startTime, periodTime, tasklog, false);
		dotask.execute();//任务真正执行
		// Persists the state and end time that DoTask.execute set on the same TaskLog object.
		CacheDao.updateTaskLog(dotask.getTasklog());
		return dotask;
	}
	
	/**重新执行任务
	 */
	public DoTask reDoTask(long taskId, Date startTime, Date periodTime)
			throws JobExecutionException {
		//任务记录入库，执行前
		TaskLog tasklog    = CacheDao.insertTaskLog2DB(taskId, 1L, startTime, periodTime);
		DoTask dotask      = new DoTask(taskId, taskName, startTime, periodTime, tasklog, true);
		dotask.execute();
		CacheDao.updateTaskLog(dotask.getTasklog());
		return dotask;
	}
	
	/**仅仅测试任务
	 */
	public DoTask testDoTask(long taskId, Date startTime, Date periodTime)
			throws JobExecutionException {
		//任务记录入库，执行前
		TaskLog tasklog    = CacheDao.insertTaskLog2DB(taskId, 1L, startTime, periodTime);
		DoTask dotask      = new DoTask(taskId, taskName, startTime, periodTime, tasklog, true);
		dotask.execute();
		CacheDao.updateTaskLog(dotask.getTasklog());
		return dotask;
	}
	
	/**
	 * Loads configuration and prints the value CacheDao.getID returns for the given table name.
	 */
	public static void main(String args[]) {
		WeatherConfig.getInstance();
		System.out.println("ID : " + CacheDao.getID("T_QXJ_TQYB"));
	}
}
