/*
 * Keeps the TaskMgr job schedule in step with the task table by polling it every period, using
 * Cache.taskMap as the snapshot of the previous poll. Each pass first removes jobs whose ids have
 * vanished from the table, then classifies every current task through syncTask by id and
 * modifyDate. Changed tasks whose enable is 2 are scheduled or rescheduled, changed tasks with any
 * other enable value are removed, and finally the snapshot is replaced with the current rows. It
 * is a singleton that needs init before start and can be paused with setState.
 */
package com.solretec.weather.services;

import com.solretec.util.task.TaskMgr;
import com.solretec.weather.bean.po.CollectTiming;
import com.solretec.weather.bean.po.Task;
import com.solretec.weather.cache.Cache;
import com.solretec.weather.dao.SearchDao;
import com.solretec.weather.utils.Utils;

import java.sql.SQLException;
import java.text.ParseException;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.quartz.SchedulerException;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 任务调度计时器
 */
public class TaskThread extends Thread {
	private final static Logger LOG = LoggerFactory.getLogger(TaskThread.class);
	/**
	 * Results of syncTask that decide what syncTasks does with each current task; UNCHANGE leads
	 * to no scheduler call.
	 */
	private final static int UNCHANGE = 0;
	private final static int ADD = 1;
	private final static int UPDATE = 2;
	private final static int DELETE = 3;

	private long period;// 多久检索一次数据库
	private String dsId;// 使用哪一个数据源
	private long count = 1;// 记数
	private boolean state = true;// 默认启动
	private static volatile TaskThread inst = null;// 单件
	/**
	 * Every added or updated job is scheduled on this expression, because addTask and updateTask
	 * write it over the cron of the task's CollectTiming before reading it back.
	 */
	private static final String CRON = "00 38 11 * * ? ";// 每天11点38分0秒执行

	public static TaskThread getInstance() {
		if (inst == null) {
			synchronized (TaskThread.class) {
				if (inst == null) {
					inst = new TaskThread();
				}
			}
		}
		return inst;
	}

	public void init(long taskPeriod, String dsId, boolean defaultStart) {
		this.period = taskPeriod;
		this.dsId = dsId;
		this.state = defaultStart;
	}

	public void setState(boolean state) {
		this.state = state;
	}

	@Override
	public void run() {
		while (true) {
			if (!state) {
				LOG.debug("scanTask is wait");
				Utils.sleep(period);
				continue;
			}
			LOG.debug("scanTask count: {}", count++);// 记数
			// Errors are logged inside scanTask, so one failed scan never ends the loop.
			scanTask(dsId);
			Utils.sleep(period);
		}
	}

	private void scanTask(String dsId) {
		LOG.info("start syncTasks");
		List<Task> tasks = null;
		try {
			tasks = SearchDao.getTasks(dsId);
			syncTasks(tasks);
		} catch (Exception e) {
			LOG.error("syncTasks error", e);
			return;
		}
		LOG.info("end syncTasks");
	}

	/**
	 * 1.判断库中存在,内存中不存在(新增) 2.判断内存中存在,并且最后修改时间也对应上了(不变) 3.判断内存中存在,并且最后修改时间不对应(更新)
	 * 4.判断内存中存在,在新的已经不存在,表示被删除了(删除)
	 * 
	 */
	private void syncTasks(List<Task> tasks) {
		Map<Long, Task> curMap = toMap(tasks);
		// This is the live cache map, not a copy, and it still holds the previous poll until
		// saveTasks runs at the end.
		Map<Long, Task> hisMap = Cache.taskMap;// 获取老的content
		Map<Long, Task> delMap = new HashMap<Long, Task>();
		// 先找到已经删除了的记录
		for (Map.Entry<Long, Task> entry : hisMap.entrySet()) {
			long id = entry.getKey();
			if (!curMap.containsKey(id)) {
				delMap.put(id, entry.getValue());
			}
		}
		for (Map.Entry<Long, Task> entry : delMap.entrySet()) {
			deleteTask(entry.getValue());// 删除任务
		}
		delMap.clear();
		delMap = null;
		// Example: id 7 is cached with modifyDate D1 and now reads D2; enable 2 gives UPDATE and a
		// reschedule, while any other value gives DELETE. A new id whose enable is not 2 gets ADD
		// but is not scheduled, yet it still enters the snapshot, so it is scheduled only once its
		// modifyDate later changes while enable is 2.
		for (Iterator iterator = tasks.iterator(); iterator.hasNext();) {
			Task task = (Task) iterator.next();
			int type = syncTask(task, hisMap);
			switch (type) {
			case ADD:
				// 如果配置文件是已启动状态才执行
				if (task.getEnable() == 2)
					addTask(task);
				break;
			case UPDATE:
				if (task.getEnable() == 2)
					updateTask(task);
				break;
			case DELETE:
				deleteTask(task);
				break;
			}
		}
		// This is reached even when adds or updates failed, since those methods only log, so a
		// failed job is retried only after its row's modifyDate changes; an exception escaping
		// this method skips it and keeps the old snapshot.
		saveTasks(curMap);
	}

	private static Map<Long, Task> toMap(List<Task> tasks) {
		Map<Long, Task> map = new Hashtable<Long, Task>();
		for (Task task : tasks) {
			// Duplicate ids keep the last task in list order.
			map.put(task.getId(), task);
		}
		return map;
	}

	private void saveTasks(Map<Long, Task> map) {
		Cache.taskMap.clear();
		Cache.taskMap.putAll(map);
	}

	public static int syncTask(Task curTask, Map<Long, Task> hisMap) {
		int re = ADD;
		long confId = curTask.getId();
		Task hisTask = null;
		if (hisMap.containsKey(confId)) {
			hisTask = hisMap.get(confId);
			LOG.debug("sycnTask: {}, modify: {}, hisTask:{}", curTask.getId(),
					curTask.getModifyDate(), hisTask.getModifyDate());
			// Throws NullPointerException if the current task has no modifyDate; scanTask then
			// aborts the whole pass.
			if (curTask.getModifyDate().equals(hisTask.getModifyDate())) {
				re = UNCHANGE;
			} else {
				re = UPDATE;
				if (curTask.getEnable() != 2)
					re = DELETE;
			}
		} else {
			re = ADD;
		}
		return re;
	}

	/**
	 * 添加任务
	 */
	private void addTask(Task task) {
		LOG.info("添加任务: {}", task);
		CollectTiming timing = null;
		try {
			timing = SearchDao.getCollectTiming(task.getCollectTimingId());
			timing.setCron(CRON);
			Map<String, Object> param = new HashMap<String, Object>();
			param.put("task", task);
			// The job receives the Task under the key "task" and is registered under the task
			// name, the same name deleteTask removes by.
			TaskMgr.add(task.getTaskName(), new CollectJob(),
					timing.getCron(), param, null, null);
		} catch (SQLException e) {
			LOG.error("查询检索时间规则失败: {} , {}", task, timing, e);
		} catch (ParseException e) {
			LOG.error("添加任务异常: {}, {} ", task, timing, e);
		} catch (SchedulerException e) {
			LOG.error("添加任务异常: {}, {} ", task, timing, e);
		}
	}

	/**
	 * 更新任务
	 */
	private void updateTask(Task task) {
		LOG.info("更新任务: {}", task);
		CollectTiming timing = null;
		try {
			timing = SearchDao.getCollectTiming(task.getCollectTimingId());
			timing.setCron(CRON);
			Map<String, Object> param = new HashMap<String, Object>();
			param.put("task", task);
			TaskMgr.update(task.getTaskName(), new CollectJob(),
					timing.getCron(), param, null, null);
		} catch (SQLException e) {
			LOG.error("查询检索时间规则失败: {} , {}", task, timing, e);
		} catch (ParseException e) {
			LOG.error("更新任务异常: {}, {} ", task, timing, e);
		} catch (SchedulerException e) {
			LOG.error("更新任务异常: {}, {} ", task, timing, e);
		}
	}

	/**
	 * 删除任务
	 */
	private void deleteTask(Task task) {
		LOG.info("delete task: {}", task);
		try {
			TaskMgr.remove(task.getTaskName());
		} catch (SchedulerException e) {
			LOG.error("删除任务异常: {} ", task, e);
		}
	}
}
