/*
 * Builds INSERT and UPDATE statements as plain SQL text for the task log, interface log, weather
 * forecast and file record tables, and queues them on the shared Cache.sqls list through addSql
 * instead of running them here. Row ids come from a PKCache on the DS_SELF data source, with the
 * current epoch milliseconds used if that lookup throws. Date values are written with
 * Timestamp.toString and wrapped in to_timestamp with a fractional-seconds mask, and creation and
 * modification columns get the current time to the second. Producers block in addSql whenever the
 * queue is full.
 */
package com.solretec.weather.dao;

import com.solretec.pub.db.pk.PKCache;
import com.solretec.util.lang.DateUtils;
import com.solretec.weather.WeatherConfig;
import com.solretec.weather.bean.po.InfLog;
import com.solretec.weather.bean.po.TaskLog;
import com.solretec.weather.bean.po.Tqyb;
import com.solretec.weather.cache.Cache;
import com.solretec.weather.services.collect.ftp.util.FileRecord;
import com.solretec.weather.utils.Utils;

import java.sql.Timestamp;
import java.util.Date;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**   
 * @Description: DAO操作，业务请尽量调用这层，非调度程序请勿自行写SQL吧 
 */  
public class CacheDao {	
	private static final Logger LOG = LoggerFactory.getLogger(CacheDao.class);
	/**
	 * Queue limit of 2048 pending statements that addSql waits on.
	 */
	private static int queueSize = 2 * 1024;
	/**
	 * One id generator shared by every insert in this class and keyed by table name.
	 */
	private static final PKCache PK = new PKCache(WeatherConfig.DS_SELF, 1000L);
	
	public static void insertTaskLog(TaskLog tasklog) {
		// A single timestamp, to the second, fills both D_CREATE_DATE and D_MODIFY_DATE, so the
		// two start out equal.
		String now = DateUtils.format(new Date(), "yyyy-MM-dd HH:mm:ss");
		StringBuilder sql = new StringBuilder("INSERT INTO T_QXJ_TASK_LOG(I_ID, D_CREATE_DATE, D_MODIFY_DATE, D_START_TIME, E_STATE, I_TASK_ID, D_PERIOD_TIME) VALUES(");
		// Id, state and task id go in as bare numbers with no quoting.
		sql.append(tasklog.getId()+", ");
		sql.append("to_timestamp('"+now+"', 'yyyy-mm-dd hh24:mi:ss.ff'), ");
		sql.append("to_timestamp('"+now+"', 'yyyy-mm-dd hh24:mi:ss.ff'), ");
		if (tasklog.getStartTime() != null) {
			// Timestamp.toString prints date, time and fraction, so the value fits the mask with
			// .ff; for example, 500 ms prints as .5.
			sql.append("to_timestamp('"+tasklog.getStartTime().toString()+"', 'yyyy-mm-dd hh24:mi:ss.ff'),");
		} else {
			sql.append("NULL,");
		}
		sql.append(tasklog.getState()+", ");
		sql.append(tasklog.getTaskId()+", ");
		if (tasklog.getPeriodTime() != null) {
			sql.append("to_timestamp('"+tasklog.getPeriodTime().toString()+"', 'yyyy-mm-dd hh24:mi:ss.ff')");
		} else {
			sql.append("NULL");
		}
		sql.append(")");
		addSql(sql.toString());
	}
	
	/**
	 * 转义SQL字符串字面量中的单引号
	 */
	private static String escape(Object value) {
		// String.valueOf turns null into the text null, so a null field stored through this
		// becomes the quoted string 'null', not SQL NULL; O'Hara becomes O''Hara.
		return String.valueOf(value).replace("'", "''");
	}
	
	/**
	 * The method is static synchronized, so the size check and the add happen as one step for all
	 * callers; while one caller sleeps, the others wait on the lock.
	 */
	private static synchronized void addSql(String sql) {
		// Checks again every second until the queue drops below 2048 entries, with no timeout.
		while (Cache.sqls.size() >= queueSize) {
			LOG.info("sqls queue size >= {}, sleep 1s", queueSize);
			Utils.sleep(1000L);
		}
		Cache.sqls.add(sql);
	}
	
	public static void updateTaskLog(TaskLog tasklog) {
		long id = tasklog.getId();
		StringBuilder sql = new StringBuilder("UPDATE T_QXJ_TASK_LOG SET ");
		sql.append("I_CONVER_STATE = "+tasklog.getConverState()+", ");
		if (tasklog.getEndTime() != null) {
			sql.append("D_END_TIME = to_timestamp('"+tasklog.getEndTime().toString()+"', 'yyyy-mm-dd hh24:mi:ss.ff'), ");
		} else {
			sql.append("D_END_TIME = NULL, ");
		}
		sql.append("S_FILENAME = '"+escape(tasklog.getFilename())+"', ");
		sql.append("S_FILEPATH = '"+escape(tasklog.getFilepath())+"', ");
		sql.append("E_STATE = "+tasklog.getState()+", ");
		sql.append("I_TASK_ID = "+tasklog.getTaskId()+" ");
		// Matches only the row whose I_ID equals the log's id, so the id given at insert must stay
		// on the object.
		sql.append("WHERE 1 = 1 AND I_ID = "+id);
		addSql(sql.toString());
	}
	
	public static TaskLog insertTaskLog2DB(long taskId, long state, Date startTime, Date periodTime) {
		TaskLog tasklog = new TaskLog();
		// The id is set before the insert and returned on the object, so the caller can later pass
		// it to updateTaskLog.
		tasklog.setId(getID("T_QXJ_TASK_LOG"));
		// startTime and periodTime must not be null, since getTime is called on both directly.
		tasklog.setStartTime(new Timestamp(startTime.getTime()));
		tasklog.setTaskId(taskId);
		tasklog.setState(state);
		tasklog.setPeriodTime(new Timestamp(periodTime.getTime()));
		insertTaskLog(tasklog);
		return tasklog;
	}
	
	public static long getID(String tbname) {
		long id = 0;
		try {
			id = PK.getID(tbname);
		} catch (Exception e) {
			LOG.error("主键获取异常", e);
			// Falls back to epoch milliseconds, so on failure ids are time-based rather than from
			// the table sequence.
			id = System.currentTimeMillis();
		}
		return id;
	}
	
	/**
	 * Turns epoch-millisecond times into Timestamps and builds the InfLog row for the overload
	 * below.
	 */
	public static void insertInfLog(long startTime, long endTime, String url, 
			String request, String response, String formatData) {
		InfLog inflog = new InfLog();
		inflog.setId(getID("T_QXJ_INF_LOG"));
		inflog.setStartTime(new Timestamp(startTime));
		inflog.setEndTime(new Timestamp(endTime));
		inflog.setUrl(url);
		inflog.setIn(request);
		inflog.setOut(response);
		inflog.setFormatData(formatData);
		insertInfLog(inflog);
	}	
	
	public static void insertInfLog(InfLog inflog) {
		String now = DateUtils.format(new Date(), "yyyy-MM-dd HH:mm:ss");
		StringBuilder sql = new StringBuilder("INSERT INTO T_QXJ_INF_LOG"
			+ "(I_ID,D_CREATE_DATE, D_MODIFY_DATE, D_END_TIME, S_IN, S_OUT, D_START_TIME, S_URL, S_FORMAT_DATA) VALUES(");
		sql.append(inflog.getId()+", ");
		sql.append("to_timestamp('"+now+"', 'yyyy-mm-dd hh24:mi:ss.ff')"+",");
		sql.append("to_timestamp('"+now+"', 'yyyy-mm-dd hh24:mi:ss.ff')"+",");
		if (inflog.getEndTime() != null) {
			sql.append("to_timestamp('"+inflog.getEndTime().toString()+"', 'yyyy-mm-dd hh24:mi:ss.ff')"+",");
		} else {
			sql.append("NULL,");
		}
		// Request, response, URL and format data are always quoted, so a null one is stored as the
		// text null.
		sql.append("'"+escape(inflog.getIn())+"', ");
		sql.append("'"+escape(inflog.getOut())+"', ");
		if (inflog.getStartTime() != null) {
			sql.append("to_timestamp('"+inflog.getStartTime().toString()+"', 'yyyy-mm-dd hh24:mi:ss.ff')"+",");
		} else {
			sql.append("NULL,");
		}
		sql.append("'"+escape(inflog.getUrl())+"', ");
		sql.append("'"+escape(inflog.getFormatData())+"' ");
		sql.append(")");
		addSql(sql.toString());
	}	
	
	public static void updateTimingLog(long taskId, String[] releaseTimes) {
		
	}
	
	public static void insertTianQiYuBao(Tqyb qybao){
		String now = DateUtils.format(new Date(), "yyyy-MM-dd HH:mm:ss");
		StringBuilder sql = new StringBuilder();
		sql.append("INSERT INTO T_QXJ_TQYB(I_ID, I_PRIORITY, I_PREDICTION_TIME, E_STATE, S_OBTID, S_FIRESIGNAL, S_MAX_TEMP, S_MIN_TEMP,");
		sql.append(" S_WEATHER_TYPE1, S_WEATHER_TYPE2, S_WIND_DIRECTION1, S_WIND_DIRECTION2, S_WIND_SPEED1, S_WIND_SPEED2, D_QI_BAO_TIME, D_RELEASE_TIME, D_FORECAST_TIME, D_CREATE_DATE, D_MODIFY_DATE) VALUES(");
		// The id is generated inline and not stored on qybao, so the caller cannot refer to this
		// row afterward.
		sql.append(getID("T_QXJ_TQYB")+", ");
		sql.append(qybao.getPriority()+", ");
		// Priority, prediction time and state are appended unquoted as numbers.
		sql.append(qybao.getPredictionTime()+", ");
		sql.append(qybao.getState()+", ");
		sql.append("'"+escape(qybao.getObtid())+"', ");
		sql.append("'"+escape(qybao.getFiresignal())+"', ");
		sql.append("'"+escape(qybao.getMaxTemp())+"', ");
		sql.append("'"+escape(qybao.getMinTemp())+"', ");
		sql.append("'"+escape(qybao.getWeatherType1())+"', ");
		sql.append("'"+escape(qybao.getWeatherType2())+"', ");
		sql.append("'"+escape(qybao.getWindDirection1())+"', ");
		sql.append("'"+escape(qybao.getWindDirection2())+"', ");
		sql.append("'"+escape(qybao.getWindSpeed1())+"', ");
		sql.append("'"+escape(qybao.getWindSpeed2())+"', ");
		if (qybao.getQiBaoTime() != null) {
			sql.append("to_timestamp('"+qybao.getQiBaoTime().toString()+"', 'yyyy-mm-dd hh24:mi:ss.ff')"+", ");
		} else {
			sql.append("NULL, ");
		}
		if (qybao.getReleaseTime() != null) {
			sql.append("to_timestamp('"+qybao.getReleaseTime().toString()+"', 'yyyy-mm-dd hh24:mi:ss.ff')"+", ");
		} else {
			sql.append("NULL, ");
		}
		if (qybao.getForecastTime() != null) {
			sql.append("to_timestamp('"+qybao.getForecastTime().toString()+"', 'yyyy-mm-dd hh24:mi:ss.ff')"+", ");
		} else {
			sql.append("NULL, ");
		}
		sql.append("to_timestamp('"+now+"', 'yyyy-mm-dd hh24:mi:ss.ff'), ");
		sql.append("to_timestamp('"+now+"', 'yyyy-mm-dd hh24:mi:ss.ff')");
		sql.append(")");
		addSql(sql.toString());
	}
	
	public static void insertFileRecord(FileRecord fileRecord) {
		String now = DateUtils.format(new Date(), "yyyy-MM-dd HH:mm:ss");
		StringBuilder sql = new StringBuilder();
		sql.append("INSERT INTO T_QXJ_FILE_RECORD(I_ID, S_FILE_NAME, S_FILE_PATH_FTP, S_FILE_PATH_LOCAL, I_LENGTH, I_STATE, D_CREATE_DATE, D_MODIFY_DATE) VALUES(");
		sql.append(getID("T_QXJ_FILE_RECORD")+", ");
		
		// Unlike the other inserts, the text fields are null-checked here so that a missing value
		// becomes SQL NULL.
		sql.append(fileRecord.getFileName() != null?("'"+escape(fileRecord.getFileName())+"', "):"NULL, ");
		sql.append(fileRecord.getFilePathFtp()!= null?("'"+escape(fileRecord.getFilePathFtp())+"', "):"NULL, ");
		sql.append(fileRecord.getFilePathLocal()!= null?("'"+escape(fileRecord.getFilePathLocal())+"', "):"NULL, ");
		// Length and state go in unquoted.
		sql.append(fileRecord.getLength()+", ");
		sql.append(fileRecord.getState()+", ");
		
		sql.append("to_timestamp('"+now+"', 'yyyy-mm-dd hh24:mi:ss.ff'), ");
		sql.append("to_timestamp('"+now+"', 'yyyy-mm-dd hh24:mi:ss.ff') ");
		sql.append(")");
		addSql(sql.toString());
	}
	
	public static void updateFileRecord(FileRecord fileRecord) {
		String now = DateUtils.format(new Date(), "yyyy-MM-dd HH:mm:ss");
		StringBuilder sql = new StringBuilder();
		sql.append("UPDATE T_QXJ_FILE_RECORD SET ");
		
		// Only the state and modification time change; D_CREATE_DATE keeps its insert value.
		sql.append("I_STATE = "+fileRecord.getState()+", ");
		sql.append("D_MODIFY_DATE = to_timestamp('"+now+"', 'yyyy-mm-dd hh24:mi:ss.ff') ");
		// insertFileRecord does not put its generated id on fileRecord, so the id used here must
		// be set by the caller some other way.
		sql.append("WHERE I_ID = "+fileRecord.getId());
		addSql(sql.toString());
	}
}
