/*
 * Static read helpers over the weather collection configuration and log tables, plus the one write
 * path that fills the timing log. Each query appends ids or values to a fixed SELECT and runs it
 * with a dbutils QueryRunner. Columns map onto beans through their aliases: BeanListHandler reads
 * a whole table, BeanHandler reads one row by key. Methods taking a data source id open and close
 * their own connection; methods taking a Connection expect the caller to open it. getConnection
 * retries a failing data source under a class-wide lock, and getTimingLog, getNextTime and
 * addTimingLog together keep about a week of pending fire times per task.
 */
package com.solretec.eventCheck.data.dao;

import com.solretec.eventCheck.conf.WeatherConfig;
import com.solretec.pub.db.DB;
import com.solretec.util.lang.DateUtils;
import com.solretec.util.task.TaskMgr;
import com.solretec.weather.bean.po.AlarmElement;
import com.solretec.weather.bean.po.CollectTiming;
import com.solretec.weather.bean.po.Dataformat;
import com.solretec.weather.bean.po.EnumTbl;
import com.solretec.weather.bean.po.Ftp;
import com.solretec.weather.bean.po.GedianElement;
import com.solretec.weather.bean.po.GedianModel;
import com.solretec.weather.bean.po.InfLog;
import com.solretec.weather.bean.po.InfManager;
import com.solretec.weather.bean.po.ReleaseTiming;
import com.solretec.weather.bean.po.SearchConf;
import com.solretec.weather.bean.po.TaiFengInf;
import com.solretec.weather.bean.po.Task;
import com.solretec.weather.bean.po.TaskLog;
import com.solretec.weather.bean.po.TimingLog;
import com.solretec.weather.bean.po.TqybConf;
import com.solretec.weather.dao.CacheDao;
import com.solretec.weather.services.collect.ftp.util.FileRecord;
import com.solretec.weather.utils.LogMgr;
import com.solretec.weather.utils.Utils;

import java.sql.Connection;
import java.sql.SQLException;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.commons.dbutils.QueryRunner;
import org.apache.commons.dbutils.handlers.BeanHandler;
import org.apache.commons.dbutils.handlers.BeanListHandler;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Holds no instance state. The only shared state is the retry counter and sleep interval used by
 * getConnection, so every member is used statically.
 */
public class SearchDao {

	/**
	 *
	 * 获取任务表中所有任务
	 *
	 * @param dsId
	 *            数据源id
	 * @return
	 * @throws SQLException
	 * @throws ClassNotFoundException
	 */
	public static List<Task> getTasks(String dsId) throws ClassNotFoundException, SQLException {
		List<Task> tasks = null;
		Connection conn = null;
		// Fixed SELECT over every task row. Each alias is the Task property that BeanListHandler
		// fills by name, and WHERE 1 = 1 lets the single-row lookups add conditions that each
		// begin with AND.
		String sql = "SELECT I_ID AS \"id\", D_CREATE_DATE AS \"createDate\", D_MODIFY_DATE AS \"modifyDate\", I_EDIT_STAFF_ID AS \"editStaffId\", E_ENABLE AS \"enable\", E_FTP AS \"ftp\", S_IN AS \"in\", I_LEVEL AS \"level\", S_PATH AS \"path\", S_REMARK AS \"remark\", I_STAFF_ID AS \"staffId\", S_TASK_CODE AS \"taskCode\", S_TASK_NAME AS \"taskName\", E_TASK_TYPE AS \"taskType\", I_COLLECT_TIMING_ID AS \"collectTimingId\", I_INF_ID AS \"infId\", I_QXTYPE_ID AS \"qxtypeId\" FROM T_QXJ_TASK WHERE 1 = 1 ";
		try {
			// Opens the connection directly from DB rather than through the retrying
			// getConnection, so a connect failure reaches the caller as ClassNotFoundException or
			// SQLException.
			conn = DB.getConnection(dsId);
			QueryRunner runner = new QueryRunner();
			// BeanListHandler builds one Task per row and yields an empty list, not null, when the
			// table has no rows.
			tasks = runner.query(conn, sql, new BeanListHandler<Task>(Task.class));
		} catch (ClassNotFoundException e) {
			throw e;
		} catch (SQLException e) {
			throw e;
		} finally {
			// Runs on success and on failure, so the connection opened above is released on both
			// paths.
			DB.close(conn);
		}
		return tasks;
	}

	/**
	 *
	 * 按照ID查询任务表
	 *
	 * @param taskId
	 *            表的主键
	 * @return
	 * @throws SQLException
	 */
	public static Task getTask(Connection conn, long taskId) throws SQLException {
		Task task = null;
		// The numeric id is appended as text after the trailing space of the base SELECT; for
		// example, taskId 42 adds AND I_ID = 42.
		String sql = new StringBuilder(
				"SELECT I_ID AS \"id\", D_CREATE_DATE AS \"createDate\", D_MODIFY_DATE AS \"modifyDate\", I_EDIT_STAFF_ID AS \"editStaffId\", E_ENABLE AS \"enable\", E_FTP AS \"ftp\", S_IN AS \"in\", I_LEVEL AS \"level\", S_PATH AS \"path\", S_REMARK AS \"remark\", I_STAFF_ID AS \"staffId\", S_TASK_CODE AS \"taskCode\", S_TASK_NAME AS \"taskName\", E_TASK_TYPE AS \"taskType\", I_COLLECT_TIMING_ID AS \"collectTimingId\", I_INF_ID AS \"infId\", I_QXTYPE_ID AS \"qxtypeId\" FROM T_QXJ_TASK WHERE 1 = 1 ")
						.append("AND I_ID = ").append(taskId).toString();
		try {
			QueryRunner runner = new QueryRunner();
			// BeanHandler maps only the first row and returns null when no task has that id. The
			// caller's connection is not closed here.
			task = runner.query(conn, sql, new BeanHandler<Task>(Task.class));
		} catch (SQLException e) {
			throw e;
		}
		return task;
	}

	/**
	 *
	 * 按条件查询任务日志表中所有数据
	 *
	 * @param dsId
	 *            数据源id
	 * @return
	 * @throws ClassNotFoundException
	 * @throws SQLException
	 */
	public static List<TaskLog> getTaskLogs(String dsId) throws ClassNotFoundException, SQLException {
		List<TaskLog> taskLogs = null;
		Connection conn = null;
		String sql = "SELECT I_ID AS \"id\", D_CREATE_DATE AS \"createDate\", D_MODIFY_DATE AS \"modifyDate\", I_CONVER_STATE AS \"converState\", D_END_TIME AS \"endTime\", S_FILENAME AS \"filename\", S_FILEPATH AS \"filepath\", D_START_TIME AS \"startTime\", E_STATE AS \"state\", I_TASK_ID AS \"taskId\", D_PERIOD_TIME AS \"periodTime\" FROM T_QXJ_TASK_LOG WHERE 1 = 1";
		try {
			// Same direct DB connection as getTasks, so connect errors propagate instead of being
			// retried.
			conn = DB.getConnection(dsId);
			QueryRunner runner = new QueryRunner();
			taskLogs = runner.query(conn, sql, new BeanListHandler<TaskLog>(TaskLog.class));
		} catch (ClassNotFoundException e) {
			throw e;
		} catch (SQLException e) {
			throw e;
		} finally {
			DB.close(conn);
		}
		return taskLogs;
	}

	/**
	 *
	 * 按照任务日志ID查询任务日志表
	 *
	 * @param taskLogId
	 *            表的主键
	 * @return
	 * @throws SQLException
	 */
	public static TaskLog getTaskLog(Connection conn, long taskLogId) throws SQLException {
		TaskLog taskLog = null;
		String sql = new StringBuilder(
				"SELECT I_ID AS \"id\", D_CREATE_DATE AS \"createDate\", D_MODIFY_DATE AS \"modifyDate\", I_CONVER_STATE AS \"converState\", D_END_TIME AS \"endTime\", S_FILENAME AS \"filename\", S_FILEPATH AS \"filepath\", D_START_TIME AS \"startTime\", E_STATE AS \"state\", I_TASK_ID AS \"taskId\", D_PERIOD_TIME AS \"periodTime\" FROM T_QXJ_TASK_LOG WHERE 1 = 1")
						.append("AND I_ID = ").append(taskLogId).toString();
		try {
			QueryRunner runner = new QueryRunner();
			// Returns null when no row matches. conn remains open for the caller.
			taskLog = runner.query(conn, sql, new BeanHandler<TaskLog>(TaskLog.class));
		} catch (SQLException e) {
			throw e;
		}
		return taskLog;
	}

	/**
	 *
	 * 查询接口表中所有数据
	 *
	 * @param dsId
	 *            数据源id
	 * @return
	 * @throws ClassNotFoundException
	 * @throws SQLException
	 */
	public static List<SearchConf> getInfs(String dsId) throws ClassNotFoundException, SQLException {
		List<SearchConf> infs = null;
		Connection conn = null;
		String sql = "SELECT I_ID AS \"id\", E_INF_TYPE AS \"infType\", E_DATE_TYPE AS \"dateType\", S_IN AS \"in\", E_ENABLED AS \"enabled\", S_REMARK AS \"remark\", I_TIME_OUT AS \"timeOut\", I_WAIT_TIME AS \"waitTime\", I_RE_COUNT AS \"reCount\", I_DATAFORMAT_ID AS \"dataformatId\", E_SRC_DIR AS \"srcDir\", S_SRC_FILENAME AS \"srcFilename\", D_CREATE_DATE AS \"createDate\", D_MODIFY_DATE AS \"modifyDate\", S_NAME AS \"name\", E_INT_TYPE AS \"intType\", S_INTERFACE_ID AS \"interfaceId\", E_DATA_TYPE AS \"dataType\", E_METHOD AS \"method\", I_SAVE_CONF_ID AS \"saveConfId\", I_QXTYPE_ID AS \"qxtypeId\", I_DATAFORMAT_ID2 AS \"dataformatId2\", S_IN_PARAMS AS \"inParams\", S_OUT_PARAMS AS \"outParams\", I_RELEASE_ID AS \"releaseId\", E_URL AS \"url\" FROM T_QXJ_INF WHERE 1 = 1 ";
		try {
			conn = DB.getConnection(dsId);
			QueryRunner runner = new QueryRunner();
			// Every interface configuration row is read into SearchConf beans, with no filter
			// appended.
			infs = runner.query(conn, sql, new BeanListHandler<SearchConf>(SearchConf.class));
		} catch (ClassNotFoundException e) {
			throw e;
		} catch (SQLException e) {
			throw e;
		} finally {
			DB.close(conn);
		}
		return infs;
	}

	/**
	 *
	 * 查询接口表中接口ID为infId的数据
	 *
	 * @param infId
	 *            表的主键
	 * @return
	 * @throws SQLException
	 */
	public static SearchConf getSearchConf(Connection conn, long infId) throws SQLException {
		SearchConf tmp = null;
		// The id is appended after the space that ends the base SELECT; for example, infId 7
		// yields ... WHERE 1 = 1 AND I_ID = 7.
		String sql = new StringBuilder(
				"SELECT I_ID AS \"id\", E_INF_TYPE AS \"infType\", E_DATE_TYPE AS \"dateType\", S_IN AS \"in\", E_ENABLED AS \"enabled\", S_REMARK AS \"remark\", I_TIME_OUT AS \"timeOut\", I_WAIT_TIME AS \"waitTime\", I_RE_COUNT AS \"reCount\", I_DATAFORMAT_ID AS \"dataformatId\", E_SRC_DIR AS \"srcDir\", S_SRC_FILENAME AS \"srcFilename\", D_CREATE_DATE AS \"createDate\", D_MODIFY_DATE AS \"modifyDate\", S_NAME AS \"name\", E_INT_TYPE AS \"intType\", S_INTERFACE_ID AS \"interfaceId\", E_DATA_TYPE AS \"dataType\", E_METHOD AS \"method\", I_SAVE_CONF_ID AS \"saveConfId\", I_QXTYPE_ID AS \"qxtypeId\", I_DATAFORMAT_ID2 AS \"dataformatId2\", S_IN_PARAMS AS \"inParams\", S_OUT_PARAMS AS \"outParams\", I_RELEASE_ID AS \"releaseId\", E_URL AS \"url\" FROM T_QXJ_INF WHERE 1 = 1 ")
						.append("AND I_ID = ").append(infId).toString();
		try {
			QueryRunner runner = new QueryRunner();
			// Null when no interface has that id. Only the first row is mapped if more than one
			// matches.
			tmp = runner.query(conn, sql, new BeanHandler<SearchConf>(SearchConf.class));
		} catch (SQLException e) {
			throw e;
		}
		return tmp;
	}

	/**
	 *
	 * 按条件查询信息日志表表中所有数据
	 *
	 * @param dsId
	 *            数据源id
	 *
	 * @return
	 * @throws ClassNotFoundException
	 * @throws SQLException
	 */
	public static List<InfLog> getInfLogs(String dsId) throws ClassNotFoundException, SQLException {
		List<InfLog> infLogs = null;
		Connection conn = null;
		String sql = "SELECT I_ID AS \"id\", D_CREATE_DATE AS \"createDate\", D_MODIFY_DATE AS \"modifyDate\", D_END_TIME AS \"endTime\", S_ERROR AS \"error\", S_IN AS \"in\", E_INF_TYPE AS \"infType\", D_INSERT_TIME AS \"insertTime\", S_OUT AS \"out\", D_START_TIME AS \"startTime\", E_STATE AS \"state\", I_TASK_LOG_ID AS \"taskLogId\", S_URL AS \"url\", S_FORMAT_DATA AS \"formatData\", I_CONVER_STATE AS \"converState\", S_FILENAME AS \"filename\", S_FILEPATH AS \"filepath\" FROM T_QXJ_INF_LOG WHERE 1 = 1";
		try {
			// Reads the whole information log table in one query through a direct DB connection.
			conn = DB.getConnection(dsId);
			QueryRunner runner = new QueryRunner();
			infLogs = runner.query(conn, sql, new BeanListHandler<InfLog>(InfLog.class));
		} catch (ClassNotFoundException e) {
			throw e;
		} catch (SQLException e) {
			throw e;
		} finally {
			DB.close(conn);
		}
		return infLogs;
	}

	/**
	 *
	 * 查询信息日志表中日志ID为infLogId的数据
	 *
	 * @param infLogId
	 *            表的主键
	 * @return
	 * @throws SQLException
	 */
	public static InfLog getInfLog(Connection conn, long infLogId) throws SQLException {
		InfLog infLog = null;
		String sql = new StringBuilder(
				"SELECT I_ID AS \"id\", D_CREATE_DATE AS \"createDate\", D_MODIFY_DATE AS \"modifyDate\", D_END_TIME AS \"endTime\", S_ERROR AS \"error\", S_IN AS \"in\", E_INF_TYPE AS \"infType\", D_INSERT_TIME AS \"insertTime\", S_OUT AS \"out\", D_START_TIME AS \"startTime\", E_STATE AS \"state\", I_TASK_LOG_ID AS \"taskLogId\", S_URL AS \"url\", S_FORMAT_DATA AS \"formatData\", I_CONVER_STATE AS \"converState\", S_FILENAME AS \"filename\", S_FILEPATH AS \"filepath\" FROM T_QXJ_INF_LOG WHERE 1 = 1")
						.append("AND I_ID = ").append(infLogId).toString();
		try {
			QueryRunner runner = new QueryRunner();
			// Result is null when nothing matches. The caller owns and closes conn.
			infLog = runner.query(conn, sql, new BeanHandler<InfLog>(InfLog.class));
		} catch (SQLException e) {
			throw e;
		}
		return infLog;
	}

	/**
	 *
	 * 按条件查询采集任务时间表中所有数据
	 *
	 * @return
	 * @throws ClassNotFoundException
	 * @throws SQLException
	 */
	public static List<CollectTiming> getCollectTimings(Connection conn) throws ClassNotFoundException, SQLException {
		List<CollectTiming> collectTimings = null;
		String sql = "SELECT I_ID AS \"id\", D_CREATE_DATE AS \"createDate\", D_MODIFY_DATE AS \"modifyDate\", S_CRON AS \"cron\", I_OFFSET AS \"offset\", S_NAME AS \"policyName\" FROM T_QXJ_COLLECT_TIMING WHERE 1 = 1";
		try {
			QueryRunner runner = new QueryRunner();
			// Uses the caller's connection and leaves it open after the list is read.
			collectTimings = runner.query(conn, sql, new BeanListHandler<CollectTiming>(CollectTiming.class));
		} catch (SQLException e) {
			throw e;
		}
		return collectTimings;
	}

	/**
	 *
	 * 按照ID查询采集任务时间表
	 *
	 * @param collectTimingId
	 *            表的主键
	 * @return
	 * @throws SQLException
	 */
	public static CollectTiming getCollectTiming(Connection conn, long collectTimingId) throws SQLException {
		CollectTiming collectTiming = null;
		String sql = new StringBuilder(
				"SELECT I_ID AS \"id\", D_CREATE_DATE AS \"createDate\", D_MODIFY_DATE AS \"modifyDate\", S_CRON AS \"cron\", I_OFFSET AS \"offset\", S_NAME AS \"policyName\" FROM T_QXJ_COLLECT_TIMING WHERE 1 = 1")
						.append("AND I_ID = ").append(collectTimingId).toString();
		try {
			QueryRunner runner = new QueryRunner();
			// BeanHandler returns the first matching timing row, or null if none exists.
			collectTiming = runner.query(conn, sql, new BeanHandler<CollectTiming>(CollectTiming.class));
		} catch (SQLException e) {
			throw e;
		}
		return collectTiming;
	}

	/**
	 *
	 * 按照ID查询采集任务时间表
	 *
	 * @param collectTimingId
	 *            表的主键
	 * @return
	 * @throws SQLException
	 */
	public static CollectTiming getCollectTiming(long collectTimingId) throws SQLException {
		Connection conn = null;
		CollectTiming timing = null;
		try {
			// Goes through the retrying getConnection on WeatherConfig.DS_SELF, so obtaining the
			// connection blocks until it succeeds. Only the query itself can throw here.
			conn = getConnection();
			timing = getCollectTiming(conn, collectTimingId);
		} catch (SQLException e) {
			throw e;
		} finally {
			// The connection this method opened is closed before the timing is returned or the
			// exception leaves.
			DB.close(conn);
		}
		return timing;
	}

	/**
	 *
	 * 按条件查询ftp表中所有数据
	 *
	 * @param dsId
	 *            数据源id
	 * @return
	 * @throws ClassNotFoundException
	 * @throws SQLException
	 */
	public static List<Ftp> getFtps(String dsId) throws ClassNotFoundException, SQLException {
		List<Ftp> ftps = null;
		Connection conn = null;
		// Selects the connection and credential columns of every FTP entry, mapping them onto Ftp
		// as stored.
		String sql = "SELECT I_FTP_ID AS \"ftpId\", S_IP AS \"ip\", I_PORT AS \"port\", S_FTP_NAME AS \"ftpName\", S_USER AS \"user\", S_PASSWORD AS \"password\", S_PATH AS \"path\", I_TYPE AS \"type\", S_REMARK AS \"remark\" FROM T_QXJ_FTP WHERE 1 = 1";
		try {
			conn = DB.getConnection(dsId);
			QueryRunner runner = new QueryRunner();
			ftps = runner.query(conn, sql, new BeanListHandler<Ftp>(Ftp.class));
		} catch (ClassNotFoundException e) {
			throw e;
		} catch (SQLException e) {
			throw e;
		} finally {
			DB.close(conn);
		}
		return ftps;
	}

	/**
	 *
	 * 查询ftp表中ftp的ID为ftpId的数据
	 *
	 * @param ftpId
	 * @return
	 * @throws SQLException
	 */
	public static Ftp getFtp(Connection conn, long ftpId) throws SQLException {
		Ftp tmp = null;
		String sql = new StringBuilder(
				"SELECT I_FTP_ID AS \"ftpId\", S_IP AS \"ip\", I_PORT AS \"port\", S_FTP_NAME AS \"ftpName\", S_USER AS \"user\", S_PASSWORD AS \"password\", S_PATH AS \"path\", I_TYPE AS \"type\", S_REMARK AS \"remark\" FROM T_QXJ_FTP WHERE 1 = 1")
						.append("AND I_FTP_ID = ").append(ftpId).toString();
		try {
			QueryRunner runner = new QueryRunner();
			// Null if no FTP entry has that I_FTP_ID. The key column here is I_FTP_ID, not I_ID as
			// in the other tables.
			tmp = runner.query(conn, sql, new BeanHandler<Ftp>(Ftp.class));
		} catch (SQLException e) {
			throw e;
		}
		return tmp;
	}

	/**
	 *
	 * 查询枚举表中所有数据
	 *
	 * @return
	 * @throws ClassNotFoundException
	 * @throws SQLException
	 */
	public static List<EnumTbl> getEnumTbls(Connection conn) throws ClassNotFoundException, SQLException {
		List<EnumTbl> enumTbls = null;
		String sql = "SELECT I_ID AS \"id\", D_CREATE_DATE AS \"createDate\", D_MODIFY_DATE AS \"modifyDate\", I_DOMAIN_ID AS \"domainId\", I_ENUM_VALUE AS \"enumValue\", I_REL_ENUM_ID AS \"relEnumId\", S_ENUMCNNAME AS \"enumcnname\", S_ENUM_COL_NAME AS \"enumColName\", S_ENUM_NAME AS \"enumName\", S_ENUM_TBL_NAME AS \"enumTblName\", S_REL_ENUM_NAME AS \"relEnumName\", S_REMARK AS \"remark\", IS_ENABLED AS \"isEnabled\", I_MODULE_ID AS \"moduleId\" , S_REFERENCE_NAME AS \"referenceName\" FROM T_WHS_ENUM_TBL WHERE 1 = 1";
		try {
			QueryRunner runner = new QueryRunner();
			// Every enumeration row is returned through BeanListHandler on the given connection.
			enumTbls = runner.query(conn, sql, new BeanListHandler<EnumTbl>(EnumTbl.class));
		} catch (SQLException e) {
			throw e;
		} finally {
			DB.close(conn);
		}
		return enumTbls;
	}

	/**
	 *
	 * 按照ID查询枚举表中的数据
	 *
	 * @param enumTblId
	 *            表的主键
	 * @return
	 * @throws SQLException
	 */
	public static EnumTbl getEnumTbl(Connection conn, long enumTblId) throws SQLException {
		EnumTbl enumTbl = null;
		String sql = new StringBuilder(
				"SELECT I_ID AS \"id\", D_CREATE_DATE AS \"createDate\", D_MODIFY_DATE AS \"modifyDate\", I_DOMAIN_ID AS \"domainId\", I_ENUM_VALUE AS \"enumValue\", I_REL_ENUM_ID AS \"relEnumId\", S_ENUMCNNAME AS \"enumcnname\", S_ENUM_COL_NAME AS \"enumColName\", S_ENUM_NAME AS \"enumName\", S_ENUM_TBL_NAME AS \"enumTblName\", S_REL_ENUM_NAME AS \"relEnumName\", S_REMARK AS \"remark\", IS_ENABLED AS \"isEnabled\", I_MODULE_ID AS \"moduleId\" , S_REFERENCE_NAME AS \"referenceName\" FROM T_WHS_ENUM_TBL WHERE 1 = 1")
						.append("AND I_ID = ").append(enumTblId).toString();
		try {
			QueryRunner runner = new QueryRunner();
			// BeanHandler gives the first match or null.
			enumTbl = runner.query(conn, sql, new BeanHandler<EnumTbl>(EnumTbl.class));
		} catch (SQLException e) {
			throw e;
		}
		return enumTbl;
	}

	/**
	 * 根据表名，字段名及枚举值查询枚举表
	 *
	 * @param tbName
	 *            表名
	 * @param colName
	 *            字段名
	 * @param enumKey
	 *            枚举值
	 * @return enumTbl 查询结果
	 * @throws SQLException
	 */
	public static EnumTbl getEnumTbl(String dsId, String tbName, String colName, Long enumKey) throws SQLException {
		// Opened outside the try because getConnection catches connect failures itself. The
		// finally therefore always has a connection to close.
		Connection conn = getConnection(dsId);
		try {
			return getEnumTbl(conn, tbName, colName, enumKey);
		} finally {
			DB.close(conn);
		}
	}

	/**
	 * 根据表名，字段名及枚举值查询枚举表
	 *
	 * @param tbName
	 *            表名
	 * @param colName
	 *            字段名
	 * @param enumKey
	 *            枚举值
	 * @return enumTbl 查询结果
	 * @throws SQLException
	 */
	public static EnumTbl getEnumTbl(Connection conn, String tbName, String colName, Long enumKey) throws SQLException {
		EnumTbl enumTbl = null;
		// 字符串值中的单引号转义，防止SQL注入
		String sql = new StringBuilder(
				"SELECT I_ID AS \"id\", D_CREATE_DATE AS \"createDate\", D_MODIFY_DATE AS \"modifyDate\", I_DOMAIN_ID AS \"domainId\", I_ENUM_VALUE AS \"enumValue\", I_REL_ENUM_ID AS \"relEnumId\", S_ENUMCNNAME AS \"enumcnname\", S_ENUM_COL_NAME AS \"enumColName\", S_ENUM_NAME AS \"enumName\", S_ENUM_TBL_NAME AS \"enumTblName\", S_REL_ENUM_NAME AS \"relEnumName\", S_REMARK AS \"remark\", IS_ENABLED AS \"isEnabled\", I_MODULE_ID AS \"moduleId\" , S_REFERENCE_NAME AS \"referenceName\" FROM T_WHS_ENUM_TBL WHERE 1 = 1")
						.append(" AND S_ENUM_TBL_NAME = '").append(String.valueOf(tbName).replace("'", "''")).append("'")
						.append(" AND S_ENUM_COL_NAME = '").append(String.valueOf(colName).replace("'", "''")).append("'")
						.append(" AND I_ENUM_VALUE = ").append(enumKey).toString();
		try {
			QueryRunner runner = new QueryRunner();
			// When several rows share the same table, column and value, only the first is mapped.
			enumTbl = runner.query(conn, sql, new BeanHandler<EnumTbl>(EnumTbl.class));
		} catch (SQLException e) {
			throw e;
		}
		return enumTbl;
	}

	/**
	 * Logger for connection retries. The two fields below are shared by every caller of
	 * getConnection and are only changed inside its synchronized body.
	 */
	private static final Logger LOG = LoggerFactory.getLogger(SearchDao.class);
	// 数据库重连时间
	private static int reConnSleep = 10000;
	// 数据库当前重试次数
	private static int curReCount = 0;

	/**
	 * Default data source for callers that pass none. It is used by the single-id wrappers and by
	 * the TQYB, file record and timing log helpers.
	 */
	public static Connection getConnection() {
		return getConnection(WeatherConfig.DS_SELF);
	}

	/**
	 * Tries DB.getConnection. On any exception it logs, sleeps reConnSleep and calls itself again,
	 * so it only returns once a connection is obtained. The method is synchronized and the lock is
	 * held through every sleep and nested retry, so other threads wanting any data source wait
	 * until this one succeeds.
	 */
	public static synchronized Connection getConnection(String dsId) {
		Connection conn = null;
		try {
			conn = DB.getConnection(dsId);
		} catch (Exception e) {
			// curReCount++ logs the count before incrementing it: the first failure reports 0, the
			// second 1, and so on.
			LOG.error("第 {} 次获取数据库连接失败, 休眠 {} 秒后重试", curReCount++, reConnSleep, e);
			Utils.sleep(reConnSleep);
			// The nested call keeps the increased counter, so each further failure logs one more
			// than the last.
			conn = getConnection(dsId);
		}
		// Reached on success and again as each nested call unwinds, so a later caller's first
		// failure logs 0 again.
		curReCount = 0;
		return conn;
	}

	/**
	 * 获取格式化表
	 *
	 * @param dsId
	 * @return
	 * @throws ClassNotFoundException
	 * @throws SQLException
	 */
	public static List<Dataformat> getDataformats(String dsId) throws ClassNotFoundException, SQLException {
		List<Dataformat> dataformats = null;
		Connection conn = null;
		String sql = "SELECT I_ID AS \"id\", D_CREATE_DATE AS \"createDate\", D_MODIFY_DATE AS \"modifyDate\", I_QXTYPE_ID AS \"qxtypeId\", S_NAME AS \"name\", E_METHOD AS \"method\", E_METHOD_TYPE AS \"methodType\", S_PARAMS AS \"params\", I_MODEL_ID AS \"modelId\", S_FILE_PATH AS \"filePath\" FROM T_QXJ_DATAFORMAT WHERE 1 = 1 ";
		try {
			// Uses the retrying getConnection, so unlike getTasks a connect failure never reaches
			// the caller; only the query can throw.
			conn = getConnection(dsId);
			QueryRunner runner = new QueryRunner();
			dataformats = runner.query(conn, sql, new BeanListHandler<Dataformat>(Dataformat.class));
		} catch (SQLException e) {
			throw e;
		} finally {
			DB.close(conn);
		}
		return dataformats;
	}

	/**
	 *
	 * 按照ID查询格式化表
	 *
	 * @param dataformatId
	 * @return
	 * @throws SQLException
	 */
	public static Dataformat getDataformat(Connection conn, long dataformatId) throws SQLException {
		Dataformat dataformat = null;
		String sql = new StringBuilder(
				"SELECT I_ID AS \"id\", D_CREATE_DATE AS \"createDate\", D_MODIFY_DATE AS \"modifyDate\", I_QXTYPE_ID AS \"qxtypeId\", S_NAME AS \"name\", E_METHOD AS \"method\", E_METHOD_TYPE AS \"methodType\", S_PARAMS AS \"params\", I_MODEL_ID AS \"modelId\", S_FILE_PATH AS \"filePath\" FROM T_QXJ_DATAFORMAT WHERE 1 = 1 ")
						.append("AND I_ID = ").append(dataformatId).toString();
		try {
			QueryRunner runner = new QueryRunner();
			// Null when no format has that id. conn stays open.
			dataformat = runner.query(conn, sql, new BeanHandler<Dataformat>(Dataformat.class));
		} catch (SQLException e) {
			throw e;
		}
		return dataformat;
	}

	/**
	 * 获取所有格点模式信息
	 *
	 * @param dsId
	 * @return
	 * @throws ClassNotFoundException
	 * @throws SQLException
	 */
	public static List<GedianModel> getGedianModels(String dsId) throws ClassNotFoundException, SQLException {
		List<GedianModel> gedianModels = null;
		Connection conn = null;
		String sql = "SELECT I_ID AS \"id\", S_MODEL_NAME AS \"modelName\", S_MODEL_ID AS \"modelId\", I_LONSTART AS \"lonstart\", I_LONGEND AS \"longend\", I_LATSTART AS \"latstart\", I_LATEND AS \"latend\", I_YDIM AS \"ydim\", I_YINTERVAL AS \"yinterval\", I_XDIM AS \"xdim\", I_XINTERVAL AS \"xinterval\", D_CREATE_DATE AS \"createDate\", D_MODIFY_DATE AS \"modifyDate\", I_QXTYPE_ID AS \"qxtypeId\" FROM T_QXJ_GEDIAN_MODEL WHERE 1 = 1 ";
		try {
			// Connection obtained through the retry loop, then released in the finally block
			// below.
			conn = getConnection(dsId);
			QueryRunner runner = new QueryRunner();
			gedianModels = runner.query(conn, sql, new BeanListHandler<GedianModel>(GedianModel.class));
		} catch (SQLException e) {
			throw e;
		} finally {
			DB.close(conn);
		}
		return gedianModels;
	}

	/**
	 * 根据格点模式ID获取格点模式信息
	 *
	 * @param modelId
	 * @return
	 * @throws SQLException
	 */
	public static GedianModel getGedianModel(Connection conn, Long modelId) throws SQLException {
		GedianModel gedianModel = null;
		String sql = new StringBuilder(
				"SELECT I_ID AS \"id\", S_MODEL_NAME AS \"modelName\", S_MODEL_ID AS \"modelId\", I_LONSTART AS \"lonstart\", I_LONGEND AS \"longend\", I_LATSTART AS \"latstart\", I_LATEND AS \"latend\", I_YDIM AS \"ydim\", I_YINTERVAL AS \"yinterval\", I_XDIM AS \"xdim\", I_XINTERVAL AS \"xinterval\", D_CREATE_DATE AS \"createDate\", D_MODIFY_DATE AS \"modifyDate\", I_QXTYPE_ID AS \"qxtypeId\" FROM T_QXJ_GEDIAN_MODEL WHERE 1 = 1 ")
						.append("AND I_ID = ").append(modelId).toString();
		try {
			QueryRunner runner = new QueryRunner();
			gedianModel = runner.query(conn, sql, new BeanHandler<GedianModel>(GedianModel.class));
		} catch (SQLException e) {
			throw e;
		}
		return gedianModel;
	}

	/**
	 * 根据格点模式ID获取格点模式信息
	 *
	 * @param modelId
	 * @return
	 */
	public static GedianModel getGedianModel(Long modelId) {
		GedianModel gedianModel = null;
		// Opens its own default-source connection and builds the same query as the overload above.
		Connection conn = getConnection();
		String sql = new StringBuilder(
				"SELECT I_ID AS \"id\", S_MODEL_NAME AS \"modelName\", S_MODEL_ID AS \"modelId\", I_LONSTART AS \"lonstart\", I_LONGEND AS \"longend\", I_LATSTART AS \"latstart\", I_LATEND AS \"latend\", I_YDIM AS \"ydim\", I_YINTERVAL AS \"yinterval\", I_XDIM AS \"xdim\", I_XINTERVAL AS \"xinterval\", D_CREATE_DATE AS \"createDate\", D_MODIFY_DATE AS \"modifyDate\", I_QXTYPE_ID AS \"qxtypeId\" FROM T_QXJ_GEDIAN_MODEL WHERE 1 = 1 ")
						.append("AND I_ID = ").append(modelId).toString();
		try {
			QueryRunner runner = new QueryRunner();
			gedianModel = runner.query(conn, sql, new BeanHandler<GedianModel>(GedianModel.class));
		} catch (SQLException e) {

			// Failures are logged, not thrown, so callers get null both for a failed query and for
			// an unknown id.
			LogMgr.DATA_FORMAT.error("通过格式化配置获取格点模式失败", e);
		} finally {
			DB.close(conn);
		}
		return gedianModel;
	}

	/**
	 * 获取所有要素信息
	 *
	 * @param dsId
	 * @return
	 * @throws ClassNotFoundException
	 * @throws SQLException
	 */
	public static List<GedianElement> getGedianElements(String dsId) throws ClassNotFoundException, SQLException {
		List<GedianElement> gedianElements = null;
		Connection conn = null;
		String sql = "SELECT I_ID AS \"id\", D_CREATE_DATE AS \"createDate\", D_MODIFY_DATE AS \"modifyDate\", I_QXTYPE_ID AS \"qxtypeId\", S_MODEL_NAME_EN AS \"modelNameEn\", S_MODEL_NAME_CN AS \"modelNameCn\", S_ELEMENT_NAME_CN AS \"elementNameCn\", S_ELEMENT_NAME_EN AS \"elementNameEn\", S_ELEMENT_NAME_NICK AS \"elementNameNick\", S_LEAD_TIME AS \"leadTime\", S_LEVEL AS \"level\", S_LEVEL_NAME_NICK AS \"levelNameNick\", S_UNIT AS \"unit\" FROM T_QXJ_GEDIAN_ELEMENT WHERE 1 = 1 ";
		try {
			// Every element row is read through the retrying connection.
			conn = getConnection(dsId);
			QueryRunner runner = new QueryRunner();
			gedianElements = runner.query(conn, sql, new BeanListHandler<GedianElement>(GedianElement.class));
		} catch (SQLException e) {
			throw e;
		} finally {
			DB.close(conn);
		}
		return gedianElements;
	}

	/**
	 * 根据ID获取要素信息
	 *
	 * @param gedianElementId
	 * @return
	 * @throws SQLException
	 */
	public static GedianElement getGedianElement(Connection conn, Long gedianElementId) throws SQLException {
		GedianElement gedianElement = null;
		String sql = new StringBuilder(
				"SELECT I_ID AS \"id\", D_CREATE_DATE AS \"createDate\", D_MODIFY_DATE AS \"modifyDate\", I_QXTYPE_ID AS \"qxtypeId\", S_MODEL_NAME_EN AS \"modelNameEn\", S_MODEL_NAME_CN AS \"modelNameCn\", S_ELEMENT_NAME_CN AS \"elementNameCn\", S_ELEMENT_NAME_EN AS \"elementNameEn\", S_ELEMENT_NAME_NICK AS \"elementNameNick\", S_LEAD_TIME AS \"leadTime\", S_LEVEL AS \"level\", S_LEVEL_NAME_NICK AS \"levelNameNick\", S_UNIT AS \"unit\" FROM T_QXJ_GEDIAN_ELEMENT WHERE 1 = 1 ")
						.append("AND I_ID = ").append(gedianElementId).toString();
		try {
			QueryRunner runner = new QueryRunner();
			// First matching element, or null when none exists.
			gedianElement = runner.query(conn, sql, new BeanHandler<GedianElement>(GedianElement.class));
		} catch (SQLException e) {
			throw e;
		}
		return gedianElement;
	}

	/**
	 * 获取所有发布定时信息
	 *
	 * @param dsId
	 * @return
	 * @throws ClassNotFoundException
	 * @throws SQLException
	 */
	public static List<ReleaseTiming> getReleaseTimings(String dsId) throws ClassNotFoundException, SQLException {
		List<ReleaseTiming> releaseTimings = null;
		Connection conn = null;
		String sql = "SELECT I_ID AS \"id\", D_CREATE_DATE AS \"createDate\", D_MODIFY_DATE AS \"modifyDate\", S_CRON AS \"cron\", I_OFFSET AS \"offset\", S_NAME AS \"policyName\" FROM T_QXJ_RELEASE_TIMING WHERE 1 = 1";
		try {
			// Every release timing row is read; it has the same column set as the collect timing
			// table.
			conn = getConnection(dsId);
			QueryRunner runner = new QueryRunner();
			releaseTimings = runner.query(conn, sql, new BeanListHandler<ReleaseTiming>(ReleaseTiming.class));
		} catch (SQLException e) {
			throw e;
		} finally {
			DB.close(conn);
		}
		return releaseTimings;
	}

	/**
	 * 根据ID获取发布定时信息
	 *
	 * @param releaseId
	 * @return
	 * @throws SQLException
	 */
	public static ReleaseTiming getReleaseTiming(Connection conn, Long releaseId) throws SQLException {
		ReleaseTiming releaseTiming = null;
		String sql = new StringBuilder(
				"SELECT I_ID AS \"id\", D_CREATE_DATE AS \"createDate\", D_MODIFY_DATE AS \"modifyDate\", S_CRON AS \"cron\", I_OFFSET AS \"offset\", S_NAME AS \"policyName\" FROM T_QXJ_RELEASE_TIMING WHERE 1 = 1")
						.append("AND I_ID = ").append(releaseId).toString();
		try {
			QueryRunner runner = new QueryRunner();
			// Null when no release timing has that id.
			releaseTiming = runner.query(conn, sql, new BeanHandler<ReleaseTiming>(ReleaseTiming.class));
		} catch (SQLException e) {
			throw e;
		}
		return releaseTiming;
	}

	/**
	 * 获取所有接口配置信息
	 *
	 * @param dsId
	 * @return
	 * @throws ClassNotFoundException
	 * @throws SQLException
	 */
	public static List<InfManager> getInfParamses(String dsId) throws ClassNotFoundException, SQLException {
		List<InfManager> infParamses = null;
		Connection conn = null;
		String sql = "SELECT I_ID AS \"id\", I_QXTYPE_ID AS \"qxtypeId\", S_INTERFACE_ID AS \"interfaceId\", S_NAME AS \"name\", S_REMARK AS \"remark\", S_PARAMS_IN AS \"paramsIn\", S_PARAMS_OUT AS \"paramsOut\", E_URL AS \"url\" FROM T_QXJ_INF_MANAGER WHERE 1 = 1 ";
		try {
			// Every interface manager row is read into InfManager beans.
			conn = getConnection(dsId);
			QueryRunner runner = new QueryRunner();
			infParamses = runner.query(conn, sql, new BeanListHandler<InfManager>(InfManager.class));
		} catch (SQLException e) {
			throw e;
		} finally {
			DB.close(conn);
		}
		return infParamses;
	}

	/**
	 *
	 * 根据接口ID查询接口管理配置中内容
	 *
	 * @param infParamsId
	 * @return
	 * @throws SQLException
	 */
	public static InfManager getInfParams(Connection conn, Long infParamsId) throws SQLException {
		InfManager infParams = null;
		String sql = new StringBuilder(
				"SELECT I_ID AS \"id\", I_QXTYPE_ID AS \"qxtypeId\", S_INTERFACE_ID AS \"interfaceId\", S_NAME AS \"name\", S_REMARK AS \"remark\", S_PARAMS_IN AS \"paramsIn\", S_PARAMS_OUT AS \"paramsOut\", E_URL AS \"url\" FROM T_QXJ_INF_MANAGER WHERE 1 = 1 ")
						.append("AND I_ID = ").append(infParamsId).toString();
		try {
			QueryRunner runner = new QueryRunner();
			// Single-row lookup through BeanHandler; the caller closes conn.
			infParams = runner.query(conn, sql, new BeanHandler<InfManager>(InfManager.class));
		} catch (SQLException e) {
			throw e;
		}
		return infParams;
	}

	/**
	 * 未实现，始终返回 null
	 *
	 * @param conn
	 * @param collectTimingId
	 * @return
	 */
	public static List<CollectTiming> getCollectTimings(Connection conn, Long collectTimingId) {
		return null;
	}

	/**
	 * 获取将要执行的任务时间
	 *
	 * @param conn
	 * @param taskId
	 * @return
	 * @throws SQLException
	 * @throws ParseException
	 */
	public static List<TimingLog> getTimingLog(Connection conn, long taskId, String cron) throws SQLException, ParseException {
		List<TimingLog> tmp = null;
		String sql = new StringBuilder(
				"SELECT I_ID AS \"id\", D_CREATE_DATE AS \"createDate\", D_MODIFY_DATE AS \"modifyDate\", D_RELEASE_TIME AS \"releaseTime\", E_STATE AS \"state\", I_TASK_ID AS \"taskId\" FROM T_QXJ_TIMING_LOG WHERE 1 = 1")
						.append(" AND E_STATE = 0").append(" AND I_TASK_ID = ").append(taskId).toString();
		try {
			QueryRunner runner = new QueryRunner();
			tmp = runner.query(conn, sql, new BeanListHandler<TimingLog>(TimingLog.class));
		} catch (SQLException e) {
			throw e;
		}
		// When fewer than 4 pending (state 0) timing rows remain for the task, one more week of
		// fire times is generated from today's midnight and inserted. The list is then read again,
		// so the caller always gets the rows as stored. Times that are already pending are
		// filtered out before the insert.
		if (tmp.size() < 4) {
			// Generation starts at Utils.getMidnight(), so the covered week is counted from the
			// start of a day rather than from the current moment.
			List<String> times = getNextTime(Utils.getMidnight(), cron);
			for (TimingLog log : tmp) {
				// Matching is by string, so this pattern must stay identical to the one
				// getNextTime formats with. Otherwise no pending time would be removed and the
				// same times would be inserted again.
				times.remove(DateUtils.format(log.getReleaseTime(), "yyyy-MM-dd HH:mm:ss"));
			}
			// The re-read goes through this same method, and only when new times were inserted:
			// a cron whose times are all pending already leaves the rows as they are.
			if (!times.isEmpty()) {
				// Each remaining time becomes one state 0 row for this task.
				addTimingLog(conn, taskId, times);
				tmp = getTimingLog(conn, taskId, cron);
			}
		}
		return tmp;
	}

	/**
	 * 根据cron计算下次执行时间
	 *
	 * @param date
	 * @param cron
	 * @return
	 * @throws ParseException
	 */
	public static List<String> getNextTime(Date date, String cron) throws ParseException {
		// The window is seven days after the start date. The loop below runs while the latest time
		// is still before that limit.
		Date lastDate = DateUtils.addDays(date, 7);
		String strdate = null;
		List<String> times = new ArrayList<String>();
		try {
			// The time that reaches or passes the limit is still added before the check ends the
			// loop. For example, an hourly cron from midnight gives 01:00 on day one through 00:00
			// seven days later, 168 strings.
			while (date.getTime() < lastDate.getTime()) {

				// Each step feeds the previous fire time back in, so times come out in ascending
				// order.
				date = TaskMgr.getNextValidTimeAfterDate(date, cron);
				strdate = DateUtils.format(date, "yyyy-MM-dd HH:mm:ss");
				times.add(strdate);
			}
			return times;
		} catch (ParseException e) {
			throw e;
		}
	}

	/**
	 * 添加定时任务日志表中的数据
	 *
	 * @param conn
	 * @param taskId
	 * @param times
	 * @throws SQLException
	 */
	public static void addTimingLog(Connection conn, Long taskId, List<String> times) throws SQLException {
		// One timestamp for the whole batch, so every row inserted in a call has the same create
		// and modify time.
		String now = DateUtils.format(new Date(), "yyyy-MM-dd HH:mm:ss");
		for (String time : times) {
			StringBuilder sql = new StringBuilder(
					"INSERT INTO T_QXJ_TIMING_LOG (I_ID, D_CREATE_DATE, D_MODIFY_DATE, D_RELEASE_TIME, E_STATE, I_TASK_ID) VALUES (");
			// CacheDao.getID supplies the I_ID of each row, with one call per inserted time.
			sql.append(CacheDao.getID("T_QXJ_TIMING_LOG") + ", ");
			sql.append("to_timestamp('" + now + "', 'yyyy-mm-dd hh24:mi:ss.ff')" + ", ");
			sql.append("to_timestamp('" + now + "', 'yyyy-mm-dd hh24:mi:ss.ff')" + ", ");
			// The release time string from getNextTime is quoted and parsed by to_timestamp with
			// the given pattern.
			sql.append("to_timestamp('" + time + "', 'yyyy-mm-dd hh24:mi:ss.ff')" + ", ");
			// State 0 is the value getTimingLog filters on, so each inserted row counts as
			// pending.
			sql.append("0" + ", ");
			sql.append(taskId + " ");
			sql.append(")");
			// Each time is a separate DB.update on the caller's connection. For example, three
			// times mean three INSERT statements, and whether they commit together depends on that
			// connection's auto-commit setting.
			DB.update(conn, sql.toString());
		}
	}

	/**
	 * 获取所有预警发布要素
	 *
	 * @param dsId
	 * @return
	 * @throws ClassNotFoundException
	 * @throws SQLException
	 */
	public static List<AlarmElement> getAlarmElements(String dsId) throws ClassNotFoundException, SQLException {
		List<AlarmElement> alarmElements = null;
		Connection conn = null;
		String sql = "SELECT I_ID AS \"id\", S_ALARM_NAME AS \"alarmName\", S_FILE_NAME AS \"fileName\", S_FIELD_LEVEL AS \"fieldLevel\", S_FIELD_STATUS AS \"fieldStatus\", S_FIELD_RELIIEVE AS \"fieldRelieve\", S_FIELD_TIME AS \"fieldTime\", S_FIELD_PROV AS \"fieldProv\", S_FIELD_CITY AS \"fieldCity\", S_FIELD_AREA AS \"fieldArea\", S_FIELD_LON AS \"fieldLon\", S_FIELD_LAT AS \"fieldLat\", S_FIELD_AREACODE AS \"fieldAreacode\" FROM T_QXJ_ALARM_ELEMENT WHERE 1 = 1 ";
		try {
			// Every alarm element row is read through the retrying connection.
			conn = getConnection(dsId);
			QueryRunner runner = new QueryRunner();
			alarmElements = runner.query(conn, sql, new BeanListHandler<AlarmElement>(AlarmElement.class));
		} catch (SQLException e) {
			throw e;
		} finally {
			DB.close(conn);
		}
		return alarmElements;
	}

	/**
	 * 根据ID获取预警发布要素
	 *
	 * @param alarmElementId
	 * @return
	 * @throws SQLException
	 */
	public static AlarmElement getAlarmElement(Connection conn, Long alarmElementId) throws SQLException {
		AlarmElement alarmElement = null;
		String sql = new StringBuilder(
				"SELECT I_ID AS \"id\", S_ALARM_NAME AS \"alarmName\", S_FILE_NAME AS \"fileName\", S_FIELD_LEVEL AS \"fieldLevel\", S_FIELD_STATUS AS \"fieldStatus\", S_FIELD_RELIIEVE AS \"fieldRelieve\", S_FIELD_TIME AS \"fieldTime\", S_FIELD_PROV AS \"fieldProv\", S_FIELD_CITY AS \"fieldCity\", S_FIELD_AREA AS \"fieldArea\", S_FIELD_LON AS \"fieldLon\", S_FIELD_LAT AS \"fieldLat\", S_FIELD_AREACODE AS \"fieldAreacode\" FROM T_QXJ_ALARM_ELEMENT WHERE 1 = 1 ")
						.append("AND I_ID = ").append(alarmElementId).toString();
		try {
			QueryRunner runner = new QueryRunner();
			// First matching alarm element, or null.
			alarmElement = runner.query(conn, sql, new BeanHandler<AlarmElement>(AlarmElement.class));
		} catch (SQLException e) {
			throw e;
		}
		return alarmElement;
	}

	/**
	 * 根据气象代码和数据来源查询天气预报配置
	 *
	 * @param code
	 * @param type
	 * @return
	 * @throws SQLException
	 */
	public static TqybConf getTqybConf(Long code, Long type) throws SQLException {
		TqybConf bean = null;
		String sql = new StringBuilder(
				"SELECT I_ID AS \"id\", I_CODE AS \"code\", S_DESC AS \"desc\", E_TYPE AS \"type\" FROM T_QXJ_TQYB_CONF WHERE 1 = 1 ")
						.append(" AND I_CODE = ").append(code).append(" AND E_TYPE = ").append(type).toString();
		// Opened only after the SQL is built, through the retrying default-source getConnection,
		// and closed with conn.close in the finally block.
		Connection conn = getConnection();
		try {
			QueryRunner runner = new QueryRunner();
			bean = runner.query(conn, sql, new BeanHandler<TqybConf>(TqybConf.class));
		} catch (SQLException e) {
			throw e;
		} finally {
			conn.close();
		}
		return bean;
	}

	/**
	 * 获取天气要素表中所有数据
	 *
	 * @return List<TqybConf>
	 * @throws SQLException
	 */
	public static List<TqybConf> getTqybConfs() throws SQLException {
		List<TqybConf> beanList = null;
		String sql = "SELECT I_ID AS \"id\", I_CODE AS \"code\", S_DESC AS \"desc\", E_TYPE AS \"type\" FROM T_QXJ_TQYB_CONF WHERE 1 = 1 ";
		Connection conn = getConnection();
		try {
			QueryRunner runner = new QueryRunner();
			// Reads every TQYB configuration row on the default data source.
			beanList = runner.query(conn, sql, new BeanListHandler<TqybConf>(TqybConf.class));
		} catch (SQLException e) {
			throw e;
		} finally {
			conn.close();
		}
		return beanList;
	}

	/**
	 * 获取将要执行的任务时间
	 *
	 * @param taskId
	 * @return
	 * @throws SQLException
	 * @throws ParseException
	 */
	public static List<TimingLog> getTimingLog(long taskId, String cron) throws SQLException, ParseException {
		// Wraps the connection-taking overload, so its inserts and recursive re-read all run on
		// one default-source connection that is closed once at the end.
		Connection conn = getConnection();
		try {
			return getTimingLog(conn, taskId, cron);
		} finally {
			conn.close();
		}
	}

	/**
	 * 获取文件记录表中的内容
	 *
	 * @param state
	 * @return
	 * @throws SQLException
	 */
	public static List<FileRecord> getFileRecords(Long state) throws SQLException {
		List<FileRecord> fileRecords = null;
		Connection conn = null;
		String sql = "SELECT I_ID AS \"id\", S_FILE_NAME AS \"fileName\", S_FILE_PATH_FTP AS \"filePathFtp\", S_FILE_PATH_LOCAL AS \"filePathLocal\", I_LENGTH AS \"length\", I_STATE AS \"state\", D_CREATE_DATE AS \"createDate\", D_MODIFY_DATE AS \"modifyDate\" FROM T_QXJ_FILE_RECORD WHERE 1 = 1 ";
		// With a null state every file record is read. Otherwise the state is appended as a
		// filter; for example, state 1 adds AND I_STATE = 1.
		if (state != null) {
			sql += " AND I_STATE = " + state;
		}
		try {
			conn = getConnection();
			QueryRunner runner = new QueryRunner();
			// The list is empty when no record has that state.
			fileRecords = runner.query(conn, sql, new BeanListHandler<FileRecord>(FileRecord.class));
		} catch (SQLException e) {
			throw e;
		} finally {
			DB.close(conn);
		}

		return fileRecords;
	}

	/**
	 * 获取某一个接口配置表中的具体配置信息
	 *
	 * @param conn
	 * @param interfaceId
	 * @return
	 */
	public static InfManager getInfManager(Connection conn, Long interfaceId) {
		List<InfManager> infManager = null;
		String sql = new StringBuilder(
				"SELECT I_ID AS \"id\", I_QXTYPE_ID AS \"qxtypeId\", S_INTERFACE_ID AS \"interfaceId\", S_NAME AS \"name\", S_REMARK AS \"remark\", S_PARAMS_IN AS \"paramsIn\", S_PARAMS_OUT AS \"paramsOut\", E_URL AS \"url\" FROM T_QXJ_INF_MANAGER WHERE 1 = 1 ")
						.append("AND I_ID = ").append(interfaceId).toString();
		try {
			QueryRunner runner = new QueryRunner();
			// Reads all matching rows instead of using BeanHandler, and returns the first below. A
			// SQLException is logged, not thrown, and leaves the list null.
			infManager = runner.query(conn, sql, new BeanListHandler<InfManager>(InfManager.class));
		} catch (SQLException e) {
			LogMgr.DATA_FORMAT.error("获取接口管理表失败", e);
		}
		// A failed query and a missing id both end here, so the caller cannot tell them apart from
		// the result.
		if (infManager == null || infManager.isEmpty()) {
			return null;
		}
		return infManager.get(0);
	}

	/**
	 * 获取某一个接口配置表中的具体配置信息
	 *
	 * @param conn
	 * @return
	 */
	public static TaiFengInf getTaiFengInf(Connection conn) {
		List<TaiFengInf> taifengInf = null;
		// No filter is applied: every row of T_QXJ_TF_INF is read, and only the first one the
		// database returns is kept.
		String sql = "SELECT I_ID AS \"id\", I_INFO_ID AS \"infoId\", I_SHIKUANG_ID AS \"shikuangId\", I_YUBAO_ID AS \"yubaoId\" FROM T_QXJ_TF_INF WHERE 1 = 1 ";
		try {
			QueryRunner runner = new QueryRunner();
			taifengInf = runner.query(conn, sql, new BeanListHandler<TaiFengInf>(TaiFengInf.class));
		} catch (SQLException e) {
			// Logged, not thrown, so the caller receives null on a query failure.
			LogMgr.DATA_FORMAT.error("获取接口配置表失败", e);
		}
		// An empty table also yields null, the same as a failed query.
		if (taifengInf == null || taifengInf.isEmpty()) {
			return null;
		}
		return taifengInf.get(0);
	}

}
