/*
 * Runs one collection task: it loads the task's configuration chain from the database, translates
 * enumeration codes into usable values, builds an InfConf and lets Collect pick and run the
 * collector. The outcome state and end time are written onto the TaskLog supplied by the caller,
 * which persists it afterwards. Loaded configuration is kept in instance fields that each execute
 * overwrites, and getTaskState returns 0 until execute has copied a result state.
 */
package com.solretec.weather.services;

import com.solretec.pub.db.DB;
import com.solretec.weather.bean.po.CollectTiming;
import com.solretec.weather.bean.po.Dataformat;
import com.solretec.weather.bean.po.InfManager;
import com.solretec.weather.bean.po.ReleaseTiming;
import com.solretec.weather.bean.po.SearchConf;
import com.solretec.weather.bean.po.Task;
import com.solretec.weather.bean.po.TaskLog;
import com.solretec.weather.bean.po.TimingLog;
import com.solretec.weather.bean.vo.InfConf;
import com.solretec.weather.bean.vo.TaskResult;
import com.solretec.weather.dao.SearchDao;
import com.solretec.weather.utils.EnumUtils;
import com.solretec.weather.utils.Utils;

import java.sql.Connection;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.quartz.JobExecutionException;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DoTask{
	private final static Logger  LOG = LoggerFactory.getLogger(DoTask.class);
	
	private Date periodTime = null;	//周期采集时间
	private TaskLog tasklog;
	private Date startTime;
	private Date endTime;
	
	/**
	 * State codes carried by TaskResult; Collect sets 99 for interface types it cannot handle.
	 */
	public static final int TASK_STATE_RUN  	     = 1;
	public static final int TASK_STATE_STOP 	     = 2;
	public static final int TASK_STATE_WAIT 	     = 3;
	public static final int TASK_STATE_FINISH 	     = 4;	//完成
	public static final int TASK_STATE_NOT_SUPPORT   = 99;
	
	private Task task                  			= null;
	private SearchConf   searchConf    			= null;
	private CollectTiming    collectTiming 		= null;
	private Dataformat dataformat      			= null;
	private Dataformat dataformat2     			= null;
	private ReleaseTiming releaseTiming			= null;
	private String taskName    					= null;
	private String logName    					= null;
	private List<TimingLog> timingLogs 			= null;
	/**
	 * Stays 0 when Collect returns null, and that 0 is what gets written to the task log.
	 */
	private int taskState 						= 0;
	private String err							= "";
	private long taskId							= 0;
	private boolean reState;
	private InfManager inf;
	
	private String cron;
	private static final int H = 3600*1000;
	private static final int M = 60*1000;
	
	

	public DoTask(long taskId, String taskName, Date startTime, Date periodTime, 
			TaskLog tasklog, boolean reState){
		this.taskId      = taskId;
		this.taskName    = taskName;
		this.startTime   = startTime;
		this.periodTime  = periodTime;
		this.tasklog     = tasklog;
		// Prefix for log lines, for example taskName "g1.t1" becomes "[g1.t1]".
		logName          = "[" + taskName + "]";
		this.reState	 = reState;
	}

	/**1.查询任务详细配置
	 * 2.根据采集方式构建采集任务并执行
	 */
	public TaskResult execute() throws JobExecutionException {
		//1.查询任务详细配置
		searchTaskConf(taskId);
		TaskResult result = new TaskResult();
		result.setTaskId(taskId);
		result.setCron(cron);
		collectTiming.getOffset();
		
		//2.根据采集方式构建采集任务
		translateTaskData(task, searchConf, dataformat);
		// Copies the task's input onto the search configuration after the enum values have been
		// translated.
		searchConf.setIn(task.getIn());
		
		// The primary format is always first; the second is added only when searchTaskConf loaded
		// one.
		List<Dataformat> dfs = new ArrayList<Dataformat>();
		dfs.add(dataformat);
		if(dataformat2!= null){
			dfs.add(dataformat2);
		}
		//策略
		InfConf infConf =  new InfConf(searchConf, dfs, inf);
		Collect collect = new Collect(infConf, result);
		result = collect.call();
		// 任务结束：结果状态写入任务日志（HttpGeneral不返回结果）
		if (result != null) {
			taskState = result.getState();
		}
		tasklog.setState((long) taskState);
		tasklog.setEndTime(new Timestamp(System.currentTimeMillis()));
		return result;
	}
	
	private void waitOffset(String offset) {
		long waitTime = 0;
		int num = 0;
		int len = offset.length();
		try{
			num = Integer.parseInt(offset.substring(0, len - 1));
			//判断小时
			if(offset.lastIndexOf("H") > 0){
				waitTime = num * H; 
				LOG.info("{}任务等待 {} 小时", logName, num);
			}else if(offset.lastIndexOf("M") > 0) {
				waitTime = num * M; 
				LOG.info("{}任务等待 {} 分钟", logName, num);
			}else {
				waitTime = num * M; 
				LOG.info("{}任务等待 {} 分钟", logName, num);
			}
			Utils.sleep(waitTime);
		}catch(Exception e){
			LOG.error("{}任务等待配置字符串: {}", logName, offset, e);
		}
    }

	/**枚举配置翻译
	 */
	private void translateTaskData(Task task, SearchConf searchConf, Dataformat dfmt) {
		// Each lookup goes by table and column name: the dataformat method becomes its classpath
		// through a reference value, the search method and source directory get string forms, and
		// the interface URL is translated only when an InfManager was loaded.
		LOG.info("{}枚举翻译");
		String tmp = null;
		
		//dataformat method
		tmp = EnumUtils.getEnumReferenceValue("T_QXJ_DATAFORMAT", "E_METHOD", dfmt.getMethod());
		LOG.info("{}枚举翻译，翻译结果: {}",dfmt.getMethod(), tmp);
		dfmt.setClasspath(tmp);
		
		//searchConf方法翻译
		tmp = EnumUtils.getEnumValue("T_QXJ_INF", "E_METHOD", searchConf.getMethod());
		searchConf.setStrMethod(tmp);
		LOG.info("{}枚举翻译，翻译结果: {}", searchConf.getMethod(), tmp);
		
		//源文件方式	翻译 
		tmp = EnumUtils.getEnumValue("T_QXJ_INF", "E_SRC_DIR", searchConf.getSrcDir());
		searchConf.setStrSrcDir(tmp);
		LOG.info("{}枚举翻译，翻译结果: {}", tmp);
		//接口地址翻译
		if(inf != null){
			tmp = EnumUtils.getEnumReferenceValue("T_QXJ_INF_MANAGER", "E_URL", inf.getUrl());
			inf.setStrUrl(tmp);
			LOG.info("{}枚举翻译，翻译结果: {}", inf.getUrl(), tmp);
		}
	}

	/**根据任务查询具体配置
	 */
	private void searchTaskConf(long taskId){
		// Each lookup is keyed by an id from the record before it: task, then timing and search
		// configuration, then interface and formats, all on one connection.
		LOG.info("{}查询任务详细配置, {}", logName, taskId);
		Connection conn = null;
		try {
			conn = SearchDao.getConnection();
			
			task      			= SearchDao.getTask(conn, taskId);
			collectTiming    	= SearchDao.getCollectTiming(conn, task.getCollectTimingId());			
			searchConf    		= SearchDao.getSearchConf(conn, task.getInfId());
			inf    		 		= SearchDao.getInfManager(conn, searchConf.getInterfaceId());
			//解码配置
			dataformat   		= SearchDao.getDataformat(conn, searchConf.getDataformatId());
			//解析配置
			if(searchConf.getDataformatId2() != null && searchConf.getDataformatId2() > 0){
				dataformat2 	= SearchDao.getDataformat(conn, searchConf.getDataformatId2());
			}
		} catch (Exception e) {
			// Errors are logged and not rethrown, so fields loaded before the failure keep their
			// new values and later ones keep their old values.
			LOG.error("{}初始化任务配置异常", logName, e);
		}finally{
			// Closes the connection on both success and failure.
			DB.close(conn);	
		}
	}
	
	public int getTaskState() {
		return taskState;
	}

	public void setTaskState(int taskState) {
		this.taskState = taskState;
	}

	public String getErr() {
		return err;
	}

	public void setErr(String err) {
		this.err = err;
	}

	public TaskLog getTasklog() {
		return tasklog;
	}

	public void setTasklog(TaskLog tasklog) {
		this.tasklog = tasklog;
	}
	
}
