package com.solretec.util.task;

import java.text.ParseException;
import java.util.Date;
import java.util.Map;
import java.util.Properties;

import org.quartz.CronExpression;
import org.quartz.CronTrigger;
import org.quartz.Job;
import org.quartz.JobDataMap;
import org.quartz.JobDetail;
import org.quartz.Scheduler;
import org.quartz.SchedulerException;
import org.quartz.impl.StdSchedulerFactory;

/**
 * Stand-in for the maker's task manager: cron arithmetic and one Quartz 1.8 scheduler, started on
 * first use, that holds each job under its name with its cron trigger and data.
 */
public class TaskMgr {
	private static Scheduler scheduler;

	public static Date getNextValidTimeAfterDate(Date date, String cron) throws ParseException {
		return new CronExpression(cron).getNextValidTimeAfter(date);
	}

	public static synchronized Scheduler getScheduler() throws SchedulerException {
		if (scheduler == null) {
			Properties props = new Properties();
			props.setProperty("org.quartz.scheduler.instanceName", "TaskMgr");
			props.setProperty("org.quartz.scheduler.skipUpdateCheck", "true");
			props.setProperty("org.quartz.threadPool.class", "org.quartz.simpl.SimpleThreadPool");
			props.setProperty("org.quartz.threadPool.threadCount", "5");
			props.setProperty("org.quartz.jobStore.class", "org.quartz.simpl.RAMJobStore");
			scheduler = new StdSchedulerFactory(props).getScheduler();
			scheduler.start();
		}
		return scheduler;
	}

	/**
	 * Schedules the job's class under name; a null group is Quartz's default group.
	 */
	public static void add(String name, Job job, String cron, Map<String, Object> param, String jobGroup,
			String triggerGroup) throws ParseException, SchedulerException {
		JobDetail detail = new JobDetail(name, jobGroup, job.getClass());
		if (param != null) {
			detail.setJobDataMap(new JobDataMap(param));
		}
		getScheduler().scheduleJob(detail, new CronTrigger(name, triggerGroup, cron));
	}

	public static void update(String name, Job job, String cron, Map<String, Object> param, String jobGroup,
			String triggerGroup) throws ParseException, SchedulerException {
		getScheduler().deleteJob(name, jobGroup);
		add(name, job, cron, param, jobGroup, triggerGroup);
	}

	public static void remove(String name) throws SchedulerException {
		getScheduler().deleteJob(name, Scheduler.DEFAULT_GROUP);
	}
}
