/*
 * Reads weather-service configuration and log rows from the database with commons-dbutils and maps
 * each row onto a bean whose property names come from the quoted column aliases. The String-taking
 * or argument-free methods open their own connection and close it when done. Most methods that
 * take a Connection leave it open for the caller; getEnumTbls is the exception and closes it.
 * getConnection(String) retries until it gets a connection, while several list methods call
 * DB.getConnection directly and pass its exceptions on. getTimingLog, getNextTime and addTimingLog
 * work together to keep at least four pending release entries per task, inserting the coming
 * week's cron times when fewer exist.
 */
package com.solretec.weather.dao;

import com.solretec.pub.db.DB;
import com.solretec.util.lang.DateUtils;
import com.solretec.util.task.TaskMgr;
import com.solretec.weather.WeatherConfig;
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
import com.solretec.weather.bean.po.ShikuangElement;
import com.solretec.weather.bean.po.TaiFengInf;
import com.solretec.weather.bean.po.Task;
import com.solretec.weather.bean.po.TaskLog;
import com.solretec.weather.bean.po.TimingLog;
import com.solretec.weather.bean.po.TqybConf;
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

public class SearchDao {

	/** 日志 */
	private static final Logger LOG = LoggerFactory.getLogger(SearchDao.class);
	
	/** 重连休眠时间 */
	private static int reConnSleep = 10000;

	/** 当前重新连接的次数 */
	private static int curReCount = 0;

	/** 获取默认数据源 weather-self 的连接 */
	public static Connection getConnection() {
		// Every argument-free overload in this class gets its connection through here, so all of
		// them read from the WeatherConfig.DS_SELF data source.
		return getConnection(WeatherConfig.DS_SELF);
	}
	
	/**
	 * Synchronized on the class, so only one thread obtains a connection at a time. A thread that
	 * is sleeping between retries holds the lock, and every other caller waits until the database
	 * answers. No exception from DB.getConnection ever leaves this method; it keeps retrying until
	 * a connection is returned.
	 */
	public static synchronized Connection getConnection(String dsId){
		
		// Stays null only if DB.getConnection itself returns null without throwing; that value
		// would then be returned unchanged.
		Connection conn = null;
		try {
			conn = DB.getConnection(dsId);
		}catch (Exception e) {
			// 获取失败则休眠后递归重试，直到获取成功
			LOG.error("第 {} 次获取数据库连接失败, 休眠 {} 秒后重试",curReCount++,reConnSleep,e);
			Utils.sleep(reConnSleep);
			// Recursion re-enters the same synchronized method, which is allowed because Java
			// monitors are reentrant.
			conn = getConnection(dsId);
		}
		// Runs at every level as the recursion unwinds, so the count always starts again at 0 for
		// the next caller after a success.
		curReCount = 0;
		
		return conn;
	}
	
	public static List<Dataformat> getDataformats(String dsId) throws ClassNotFoundException , SQLException{
		
		List<Dataformat> dataformats = null;
		Connection conn = null;
		// Aliases are double-quoted so the database keeps their case and BeanListHandler can match
		// them to the bean's camelCase properties. "WHERE 1 = 1" lets other queries in this class
		// add conditions that start with AND.
		String sql = "SELECT I_ID AS \"id\", D_CREATE_DATE AS \"createDate\", D_MODIFY_DATE AS \"modifyDate\", I_QXTYPE_ID AS \"qxtypeId\", S_NAME AS \"name\", E_METHOD AS \"method\", E_METHOD_TYPE AS \"methodType\", S_PARAMS AS \"params\", I_MODEL_ID AS \"modelId\", S_FILE_PATH AS \"filePath\" FROM T_QXJ_DATAFORMAT WHERE 1 = 1 ";
		try {
			// Goes through the retrying getConnection, so this call blocks until the database is
			// reachable. Only errors raised by the query itself reach the caller.
			conn = getConnection(dsId);
			QueryRunner runner = new QueryRunner();
			// BeanListHandler returns an empty list rather than null when the table has no rows.
			dataformats = runner.query(conn, sql, new BeanListHandler<Dataformat>(Dataformat.class));
		} catch (SQLException e) {
			throw e;
		} finally{
			// Closed in finally, so the connection is released even when the query throws.
			DB.close(conn);
		}
		return dataformats;
	}

	/**
	 * The caller owns conn; this method neither opens nor closes it.
	 */
	public static Dataformat getDataformat(Connection conn,Long dataformatId) throws SQLException{
		Dataformat dataformat = null;
		String sql = "SELECT I_ID AS \"id\", D_CREATE_DATE AS \"createDate\", D_MODIFY_DATE AS \"modifyDate\", I_QXTYPE_ID AS \"qxtypeId\", S_NAME AS \"name\", E_METHOD AS \"method\", E_METHOD_TYPE AS \"methodType\", S_PARAMS AS \"params\", I_MODEL_ID AS \"modelId\", S_FILE_PATH AS \"filePath\" FROM T_QXJ_DATAFORMAT WHERE 1 = 1 ";
		// The id is added as a literal. A null id becomes "I_ID = null", which matches no row, so
		// the result is null.
		sql += "AND I_ID = " + dataformatId;
		try {
			QueryRunner runner = new QueryRunner();
			// BeanHandler maps only the first row and returns null when nothing matches.
			dataformat = runner.query(conn, sql, new BeanHandler<Dataformat>(Dataformat.class));
		}catch (SQLException e) {
			throw e;
		}

		return dataformat;
	}
	
	public static List<GedianModel> getGedianModels(String dsId) throws ClassNotFoundException , SQLException{
		
		List<GedianModel> gedianModels = null;
		Connection conn = null;
		// Same mapping pattern as the format query. Only rows from T_QXJ_GEDIAN_MODEL are read,
		// with the grid bounds and dimensions carried as bean properties.
		String sql = "SELECT I_ID AS \"id\", S_MODEL_NAME AS \"modelName\", S_MODEL_ID AS \"modelId\", I_LONSTART AS \"lonstart\", I_LONGEND AS \"longend\", I_LATSTART AS \"latstart\", I_LATEND AS \"latend\", I_YDIM AS \"ydim\", I_YINTERVAL AS \"yinterval\", I_XDIM AS \"xdim\", I_XINTERVAL AS \"xinterval\", D_CREATE_DATE AS \"createDate\", D_MODIFY_DATE AS \"modifyDate\", I_QXTYPE_ID AS \"qxtypeId\" FROM T_QXJ_GEDIAN_MODEL WHERE 1 = 1 ";
		try {
			conn = getConnection(dsId);
			QueryRunner runner = new QueryRunner();
			gedianModels = runner.query(conn, sql, new BeanListHandler<GedianModel>(GedianModel.class));
		} catch (SQLException e) {
			throw e;
		} finally{
			DB.close(conn);
		}
		return gedianModels;
	}

	/**
	 * Overload for callers that already hold a connection; conn stays open afterwards.
	 */
	public static GedianModel getGedianModel(Connection conn,Long modelId) throws SQLException{
		GedianModel gedianModel = null;
		String sql = "SELECT I_ID AS \"id\", S_MODEL_NAME AS \"modelName\", S_MODEL_ID AS \"modelId\", I_LONSTART AS \"lonstart\", I_LONGEND AS \"longend\", I_LATSTART AS \"latstart\", I_LATEND AS \"latend\", I_YDIM AS \"ydim\", I_YINTERVAL AS \"yinterval\", I_XDIM AS \"xdim\", I_XINTERVAL AS \"xinterval\", D_CREATE_DATE AS \"createDate\", D_MODIFY_DATE AS \"modifyDate\", I_QXTYPE_ID AS \"qxtypeId\" FROM T_QXJ_GEDIAN_MODEL WHERE 1 = 1 ";
		sql += "AND I_ID = " + modelId;
		try {
			QueryRunner runner = new QueryRunner();
			
			gedianModel = runner.query(conn, sql, new BeanHandler<GedianModel>(GedianModel.class));
		}catch (SQLException e) {
			throw e;
		}

		return gedianModel;
	}

	/**
	 * Opens and closes its own default connection. A query failure is only logged and null is
	 * returned, so a caller sees the same value for "no such model" and "query failed".
	 */
	public static GedianModel getGedianModel(Long modelId){
		GedianModel gedianModel = null;
		// Taken before the try block; it is only released in the finally of that block.
		Connection conn = getConnection();
		String sql = "SELECT I_ID AS \"id\", S_MODEL_NAME AS \"modelName\", S_MODEL_ID AS \"modelId\", I_LONSTART AS \"lonstart\", I_LONGEND AS \"longend\", I_LATSTART AS \"latstart\", I_LATEND AS \"latend\", I_YDIM AS \"ydim\", I_YINTERVAL AS \"yinterval\", I_XDIM AS \"xdim\", I_XINTERVAL AS \"xinterval\", D_CREATE_DATE AS \"createDate\", D_MODIFY_DATE AS \"modifyDate\", I_QXTYPE_ID AS \"qxtypeId\" FROM T_QXJ_GEDIAN_MODEL WHERE 1 = 1 ";
		sql += "AND I_ID = " + modelId;
		try {
			QueryRunner runner = new QueryRunner();
			
			gedianModel = runner.query(conn, sql, new BeanHandler<GedianModel>(GedianModel.class));
		} catch (SQLException e) {
			LogMgr.DATA_FORMAT.error("通过格式化配置获取格点模式失败",e);
		} finally {
			DB.close(conn);
		}

		return gedianModel;
	}
	
	/**
	 * Lists every grid element row from the given data source and closes the connection
	 * afterwards.
	 */
	public static List<GedianElement> getGedianElements(String dsId) throws ClassNotFoundException , SQLException{
		
		List<GedianElement> gedianElements = null;
		Connection conn = null;
		String sql = "SELECT I_ID AS \"id\", D_CREATE_DATE AS \"createDate\", D_MODIFY_DATE AS \"modifyDate\", I_QXTYPE_ID AS \"qxtypeId\", S_MODEL_NAME_EN AS \"modelNameEn\", S_MODEL_NAME_CN AS \"modelNameCn\", S_ELEMENT_NAME_CN AS \"elementNameCn\", S_ELEMENT_NAME_EN AS \"elementNameEn\", S_ELEMENT_NAME_NICK AS \"elementNameNick\", S_LEAD_TIME AS \"leadTime\", S_LEVEL AS \"level\", S_LEVEL_NAME_NICK AS \"levelNameNick\", S_UNIT AS \"unit\" FROM T_QXJ_GEDIAN_ELEMENT WHERE 1 = 1 ";
		try {
			conn = getConnection(dsId);
			QueryRunner runner = new QueryRunner();
			gedianElements = runner.query(conn, sql, new BeanListHandler<GedianElement>(GedianElement.class));
		} catch (SQLException e) {
			throw e;
		} finally{
			DB.close(conn);
		}
		return gedianElements;
	}

	/**
	 * Looks up one element by id on the caller's connection and leaves that connection open.
	 */
	public static GedianElement getGedianElement(Connection conn,Long gedianElementId) throws SQLException{
		GedianElement gedianElement = null;
		String sql = "SELECT I_ID AS \"id\", D_CREATE_DATE AS \"createDate\", D_MODIFY_DATE AS \"modifyDate\", I_QXTYPE_ID AS \"qxtypeId\", S_MODEL_NAME_EN AS \"modelNameEn\", S_MODEL_NAME_CN AS \"modelNameCn\", S_ELEMENT_NAME_CN AS \"elementNameCn\", S_ELEMENT_NAME_EN AS \"elementNameEn\", S_ELEMENT_NAME_NICK AS \"elementNameNick\", S_LEAD_TIME AS \"leadTime\", S_LEVEL AS \"level\", S_LEVEL_NAME_NICK AS \"levelNameNick\", S_UNIT AS \"unit\" FROM T_QXJ_GEDIAN_ELEMENT WHERE 1 = 1 ";
		sql += "AND I_ID = " + gedianElementId;
		try {
			QueryRunner runner = new QueryRunner();
			
			gedianElement = runner.query(conn, sql, new BeanHandler<GedianElement>(GedianElement.class));
		}catch (SQLException e) {
			throw e;
		}

		return gedianElement;
	}
	
	/**
	 * Reads all release schedules; the cron text and offset arrive as the bean's cron and offset
	 * properties.
	 */
	public static List<ReleaseTiming> getReleaseTimings(String dsId) throws ClassNotFoundException , SQLException{
		
		List<ReleaseTiming> releaseTimings = null;
		Connection conn = null;
		String sql = "SELECT I_ID AS \"id\", D_CREATE_DATE AS \"createDate\", D_MODIFY_DATE AS \"modifyDate\", S_CRON AS \"cron\", I_OFFSET AS \"offset\", S_NAME AS \"policyName\" FROM T_QXJ_RELEASE_TIMING WHERE 1 = 1";
		try {
			conn = getConnection(dsId);
			QueryRunner runner = new QueryRunner();
			releaseTimings = runner.query(conn, sql, new BeanListHandler<ReleaseTiming>(ReleaseTiming.class));
		} catch (SQLException e) {
			throw e;
		} finally{
			DB.close(conn);
		}
		return releaseTimings;
	}

	/**
	 * Uses the default data source and closes the connection in finally; SQL errors are rethrown
	 * to the caller.
	 */
	public static ReleaseTiming getReleaseTiming(Long releaseId) throws SQLException{
		ReleaseTiming releaseTiming = null;
		Connection conn = getConnection();
		String sql = "SELECT I_ID AS \"id\", D_CREATE_DATE AS \"createDate\", D_MODIFY_DATE AS \"modifyDate\", S_CRON AS \"cron\", I_OFFSET AS \"offset\", S_NAME AS \"policyName\" FROM T_QXJ_RELEASE_TIMING WHERE 1 = 1";
		sql += "AND I_ID = " + releaseId;
		try {
			QueryRunner runner = new QueryRunner();
			
			releaseTiming = runner.query(conn, sql, new BeanHandler<ReleaseTiming>(ReleaseTiming.class));
		}catch (SQLException e) {
			throw e;
		} finally{
			DB.close(conn);
		}

		return releaseTiming;
	}
	
	/**
	 * Reads all interface manager rows from the given data source, one bean per row.
	 */
	public static List<InfManager> getInfParamses(String dsId) throws ClassNotFoundException , SQLException{
		
		List<InfManager> infParamses = null;
		Connection conn = null;
		String sql = "SELECT I_ID AS \"id\", I_QXTYPE_ID AS \"qxtypeId\", S_INTERFACE_ID AS \"interfaceId\", S_NAME AS \"name\", S_REMARK AS \"remark\", S_PARAMS_IN AS \"paramsIn\", S_PARAMS_OUT AS \"paramsOut\", E_URL AS \"url\" FROM T_QXJ_INF_MANAGER WHERE 1 = 1 ";
		try {
			conn = getConnection(dsId);
			QueryRunner runner = new QueryRunner();
			infParamses = runner.query(conn, sql, new BeanListHandler<InfManager>(InfManager.class));
		} catch (SQLException e) {
			throw e;
		} finally{
			DB.close(conn);
		}
		return infParamses;
	}

	/**
	 * Single-row lookup by numeric id on the caller's connection; null when absent.
	 */
	public static InfManager getInfParams(Connection conn,Long infParamsId) throws SQLException{
		InfManager infParams = null;
		String sql = "SELECT I_ID AS \"id\", I_QXTYPE_ID AS \"qxtypeId\", S_INTERFACE_ID AS \"interfaceId\", S_NAME AS \"name\", S_REMARK AS \"remark\", S_PARAMS_IN AS \"paramsIn\", S_PARAMS_OUT AS \"paramsOut\", E_URL AS \"url\" FROM T_QXJ_INF_MANAGER WHERE 1 = 1 ";
		sql += "AND I_ID = " + infParamsId;
		try {
			QueryRunner runner = new QueryRunner();
			
			infParams = runner.query(conn, sql, new BeanHandler<InfManager>(InfManager.class));
		}catch (SQLException e) {
			throw e;
		}

		return infParams;
	}

	public static List<CollectTiming> getCollectTimings(Connection conn, Long collectTimingId) {
		return null;
	}
	
	/**
	 * Reads every alarm element mapping from the given data source and closes the connection
	 * afterwards.
	 */
	public static List<AlarmElement> getAlarmElements(String dsId) throws ClassNotFoundException , SQLException{
		
		List<AlarmElement> alarmElements = null;
		Connection conn = null;
		String sql = "SELECT I_ID AS \"id\", S_ALARM_NAME AS \"alarmName\", S_FILE_NAME AS \"fileName\", S_FIELD_LEVEL AS \"fieldLevel\", S_FIELD_STATUS AS \"fieldStatus\", S_FIELD_RELIIEVE AS \"fieldRelieve\", S_FIELD_TIME AS \"fieldTime\", S_FIELD_PROV AS \"fieldProv\", S_FIELD_CITY AS \"fieldCity\", S_FIELD_AREA AS \"fieldArea\", S_FIELD_LON AS \"fieldLon\", S_FIELD_LAT AS \"fieldLat\", S_FIELD_AREACODE AS \"fieldAreacode\" FROM T_QXJ_ALARM_ELEMENT WHERE 1 = 1 ";
		try {
			conn = getConnection(dsId);
			QueryRunner runner = new QueryRunner();
			alarmElements = runner.query(conn, sql, new BeanListHandler<AlarmElement>(AlarmElement.class));
		} catch (SQLException e) {
			throw e;
		} finally{
			DB.close(conn);
		}
		return alarmElements;
	}

	/**
	 * Looks up one alarm element by id on the caller's connection, which stays open.
	 */
	public static AlarmElement getAlarmElement(Connection conn,Long alarmElementId) throws SQLException{
		AlarmElement alarmElement = null;
		String sql = "SELECT I_ID AS \"id\", S_ALARM_NAME AS \"alarmName\", S_FILE_NAME AS \"fileName\", S_FIELD_LEVEL AS \"fieldLevel\", S_FIELD_STATUS AS \"fieldStatus\", S_FIELD_RELIIEVE AS \"fieldRelieve\", S_FIELD_TIME AS \"fieldTime\", S_FIELD_PROV AS \"fieldProv\", S_FIELD_CITY AS \"fieldCity\", S_FIELD_AREA AS \"fieldArea\", S_FIELD_LON AS \"fieldLon\", S_FIELD_LAT AS \"fieldLat\", S_FIELD_AREACODE AS \"fieldAreacode\" FROM T_QXJ_ALARM_ELEMENT WHERE 1 = 1 ";
		sql += "AND I_ID = " + alarmElementId;
		try {
			QueryRunner runner = new QueryRunner();
			
			alarmElement = runner.query(conn, sql, new BeanHandler<AlarmElement>(AlarmElement.class));
		}catch (SQLException e) {
			throw e;
		}

		return alarmElement;
	}

	/**
	 * Matches on the alarm name, which is bound as a parameter. Failures are logged and give null,
	 * and the default connection is always closed.
	 */
	public static AlarmElement getAlarmElement(String alarmName){
		AlarmElement alarmElement = null;
		Connection conn = getConnection();
		String sql = "SELECT I_ID AS \"id\", S_ALARM_NAME AS \"alarmName\", S_FILE_NAME AS \"fileName\", S_FIELD_LEVEL AS \"fieldLevel\", S_FIELD_STATUS AS \"fieldStatus\", S_FIELD_RELIIEVE AS \"fieldRelieve\", S_FIELD_TIME AS \"fieldTime\", S_FIELD_PROV AS \"fieldProv\", S_FIELD_CITY AS \"fieldCity\", S_FIELD_AREA AS \"fieldArea\", S_FIELD_LON AS \"fieldLon\", S_FIELD_LAT AS \"fieldLat\", S_FIELD_AREACODE AS \"fieldAreacode\" FROM T_QXJ_ALARM_ELEMENT WHERE 1 = 1 ";
		sql += "AND S_ALARM_NAME = ?";
		try {
			QueryRunner runner = new QueryRunner();
			
			// The trailing alarmName fills the single "?" placeholder.
			alarmElement = runner.query(conn, sql, new BeanHandler<AlarmElement>(AlarmElement.class), alarmName);
		} catch (SQLException e) {
			LogMgr.DATA_FORMAT.error("通过格式化配置获取预警信号要素失败",e);
		} finally{
			DB.close(conn);
		}

		return alarmElement;
	}
	
	/**
	 * Finds the observed-data element whose S_ELEMENT_NAME equals name; the name is bound as a
	 * parameter. On error it logs and returns null, and it always closes its own connection.
	 */
	public static ShikuangElement getShikuangElement(String name) {
		ShikuangElement shikuangElement = null;
		Connection conn = getConnection();
		String sql = "SELECT I_ID AS \"id\", D_CREATE_DATE AS \"createDate\", D_MODIFY_DATE AS \"modifyDate\", S_ELEMENT_NAME AS \"elementName\", E_ELEMENT_TYPE AS \"elementType\", E_ENABLED AS \"enabled\", S_FIELD_AREA AS \"fieldArea\", S_FIELD_AREACODE AS \"fieldAreacode\", S_FIELD_CITY AS \"fieldCity\", S_FIELD_LAT AS \"fieldLat\", S_FIELD_LON AS \"fieldLon\", S_FIELD_PROV AS \"fieldProv\", S_FIELD_TIME AS \"fieldTime\", I_QXTYPE_ID AS \"qxtypeId\", S_FIELD_NAME AS \"fieldName\" FROM T_QXJ_SHIKUANG_ELEMENT WHERE 1 = 1 ";
		sql += "AND S_ELEMENT_NAME = ?";
		try {
			QueryRunner runner = new QueryRunner();
			
			shikuangElement = runner.query(conn, sql, new BeanHandler<ShikuangElement>(ShikuangElement.class), name);
		} catch (SQLException e) {
			LogMgr.DATA_FORMAT.error("通过格式化配置获取预警信号要素失败",e);
		} finally{
			DB.close(conn);
		}

		return shikuangElement;
	}
	
	/**
	 * Unlike the other methods that take a Connection, this one closes conn in its finally block,
	 * so a caller must not use that connection after the call.
	 */
	public static List<EnumTbl> getEnumTbls(Connection conn) throws ClassNotFoundException , SQLException{
		
		List<EnumTbl> enumTbls = null;
		String sql = "SELECT I_ID AS \"id\", D_CREATE_DATE AS \"createDate\", D_MODIFY_DATE AS \"modifyDate\", I_DOMAIN_ID AS \"domainId\", I_ENUM_VALUE AS \"enumValue\", I_REL_ENUM_ID AS \"relEnumId\", S_ENUMCNNAME AS \"enumcnname\", S_ENUM_COL_NAME AS \"enumColName\", S_ENUM_NAME AS \"enumName\", S_ENUM_TBL_NAME AS \"enumTblName\", S_REL_ENUM_NAME AS \"relEnumName\", S_REMARK AS \"remark\", IS_ENABLED AS \"isEnabled\", I_MODULE_ID AS \"moduleId\" , S_REFERENCE_NAME AS \"referenceName\" FROM T_WHS_ENUM_TBL WHERE 1 = 1";
		try {
			QueryRunner runner = new QueryRunner();
			enumTbls = runner.query(conn, sql, new BeanListHandler<EnumTbl>(EnumTbl.class));
		} catch (SQLException e) {
			throw e;
		} finally{
			// Runs on success and on failure, so conn is closed in both cases.
			DB.close(conn);
		}
		return enumTbls;
	}

	/**
	 * Leaves conn open; the id is added as a literal.
	 */
	public static EnumTbl getEnumTbl(Connection conn,Long enumTblId) throws SQLException{
		EnumTbl enumTbl = null;
		String sql = "SELECT I_ID AS \"id\", D_CREATE_DATE AS \"createDate\", D_MODIFY_DATE AS \"modifyDate\", I_DOMAIN_ID AS \"domainId\", I_ENUM_VALUE AS \"enumValue\", I_REL_ENUM_ID AS \"relEnumId\", S_ENUMCNNAME AS \"enumcnname\", S_ENUM_COL_NAME AS \"enumColName\", S_ENUM_NAME AS \"enumName\", S_ENUM_TBL_NAME AS \"enumTblName\", S_REL_ENUM_NAME AS \"relEnumName\", S_REMARK AS \"remark\", IS_ENABLED AS \"isEnabled\", I_MODULE_ID AS \"moduleId\" , S_REFERENCE_NAME AS \"referenceName\" FROM T_WHS_ENUM_TBL WHERE 1 = 1";
		sql += "AND I_ID = " + enumTblId;
		try {
			QueryRunner runner = new QueryRunner();
			
			enumTbl = runner.query(conn, sql, new BeanHandler<EnumTbl>(EnumTbl.class));
		}catch (SQLException e) {
			throw e;
		}

		return enumTbl;
	}

	/**
	 * The connection taken from dsId is handed to the overload below and closed here afterwards.
	 */
	public static EnumTbl getEnumTbl(String dsId,String tbName,String colName,Long enumKey) throws SQLException{
		Connection conn = getConnection(dsId);
		try {
			return getEnumTbl(conn,tbName,colName,enumKey);
		} finally {
			DB.close(conn);
		}
	}
	
	/**
	 * Table and column names are bound as parameters, while enumKey is appended as a literal. A
	 * null enumKey yields "= null", which matches no row.
	 */
	public static EnumTbl getEnumTbl(Connection conn,String tbName,String colName,Long enumKey) throws SQLException{
		EnumTbl enumTbl = null;
		String sql = "SELECT I_ID AS \"id\", D_CREATE_DATE AS \"createDate\", D_MODIFY_DATE AS \"modifyDate\", I_DOMAIN_ID AS \"domainId\", I_ENUM_VALUE AS \"enumValue\", I_REL_ENUM_ID AS \"relEnumId\", S_ENUMCNNAME AS \"enumcnname\", S_ENUM_COL_NAME AS \"enumColName\", S_ENUM_NAME AS \"enumName\", S_ENUM_TBL_NAME AS \"enumTblName\", S_REL_ENUM_NAME AS \"relEnumName\", S_REMARK AS \"remark\", IS_ENABLED AS \"isEnabled\", I_MODULE_ID AS \"moduleId\" , S_REFERENCE_NAME AS \"referenceName\" FROM T_WHS_ENUM_TBL WHERE 1 = 1 ";
		sql += "AND S_ENUM_TBL_NAME = ?";
		sql += " AND S_ENUM_COL_NAME = ?";
		sql += " AND I_ENUM_VALUE = " + enumKey;
		try {
			QueryRunner runner = new QueryRunner();
			
			// Parameter order matches the placeholders: tbName for S_ENUM_TBL_NAME first, then
			// colName for S_ENUM_COL_NAME.
			enumTbl = runner.query(conn, sql, new BeanHandler<EnumTbl>(EnumTbl.class), tbName, colName);
		}catch (SQLException e) {
			throw e;
		}

		return enumTbl;
	}
	
	/**
	 * Reads all collect schedules on the caller's connection and does not close it.
	 */
	public static List<CollectTiming> getCollectTimings(Connection conn) throws ClassNotFoundException , SQLException{
		
		List<CollectTiming> collectTimings = null;
		String sql = "SELECT I_ID AS \"id\", D_CREATE_DATE AS \"createDate\", D_MODIFY_DATE AS \"modifyDate\", S_CRON AS \"cron\", I_OFFSET AS \"offset\", S_NAME AS \"policyName\" FROM T_QXJ_COLLECT_TIMING WHERE 1 = 1";
		try {
			QueryRunner runner = new QueryRunner();
			collectTimings = runner.query(conn, sql, new BeanListHandler<CollectTiming>(CollectTiming.class));
		} catch (SQLException e) {
			throw e;
		}
		return collectTimings;
	}

	/**
	 * Looks up one schedule by id on the caller's connection.
	 */
	public static CollectTiming getCollectTiming(Connection conn,Long collectTimingId) throws SQLException{
		CollectTiming collectTiming = null;
		String sql = "SELECT I_ID AS \"id\", D_CREATE_DATE AS \"createDate\", D_MODIFY_DATE AS \"modifyDate\", S_CRON AS \"cron\", I_OFFSET AS \"offset\", S_NAME AS \"policyName\" FROM T_QXJ_COLLECT_TIMING WHERE 1 = 1";
		sql += "AND I_ID = " + collectTimingId;
		try {
			QueryRunner runner = new QueryRunner();
			
			collectTiming = runner.query(conn, sql, new BeanHandler<CollectTiming>(CollectTiming.class));
		}catch (SQLException e) {
			throw e;
		}

		return collectTiming;
	}

	/**
	 * Calls DB.getConnection directly instead of the retrying getConnection. A connection failure
	 * therefore reaches the caller at once as ClassNotFoundException or SQLException.
	 */
	public static List<Ftp> getFtps(String dsId) throws ClassNotFoundException , SQLException{
		
		List<Ftp> ftps = null;
		Connection conn = null;
		String sql = "SELECT I_FTP_ID AS \"ftpId\", S_IP AS \"ip\", I_PORT AS \"port\", S_FTP_NAME AS \"ftpName\", S_USER AS \"user\", S_PASSWORD AS \"password\", S_PATH AS \"path\", I_TYPE AS \"type\", S_REMARK AS \"remark\" FROM T_QXJ_FTP WHERE 1 = 1";
		try {
			conn = DB.getConnection(dsId);
			QueryRunner runner = new QueryRunner();
			ftps = runner.query(conn, sql, new BeanListHandler<Ftp>(Ftp.class));
		} catch (ClassNotFoundException e) {
			throw e;
		} catch (SQLException e) {
			throw e;
		} finally{
			DB.close(conn);
		}
		return ftps;
	}

	/**
	 * Looks up one FTP row by I_FTP_ID on the caller's connection; null when absent.
	 */
	public static Ftp getFtp(Connection conn,Long ftpId) throws SQLException{
		Ftp tmp = null;
		String sql = "SELECT I_FTP_ID AS \"ftpId\", S_IP AS \"ip\", I_PORT AS \"port\", S_FTP_NAME AS \"ftpName\", S_USER AS \"user\", S_PASSWORD AS \"password\", S_PATH AS \"path\", I_TYPE AS \"type\", S_REMARK AS \"remark\" FROM T_QXJ_FTP WHERE 1 = 1";
		sql += "AND I_FTP_ID = " + ftpId;
		try {
			QueryRunner runner = new QueryRunner();
			
			tmp = runner.query(conn, sql, new BeanHandler<Ftp>(Ftp.class));
		}catch (SQLException e) {
			throw e;
		}

		return tmp;
	}

	/**
	 * Convenience form that opens a default connection, delegates to the Connection overload, and
	 * closes it in finally.
	 */
	public static CollectTiming getCollectTiming(Long collectTimingId) throws SQLException{
		
		Connection conn = null;
		CollectTiming timing = null;
		try {
			// Inside the try block, so the finally still runs if the lookup throws.
			conn = getConnection();
			timing = getCollectTiming(conn, collectTimingId);
		}catch (SQLException e) {
			throw e;
		}finally {
			DB.close(conn);
		}
		return timing;
	
	}

	/**
	 * Like getFtps, this connects without retry, so connection errors are passed straight to the
	 * caller.
	 */
	public static List<Task> getTasks(String dsId) throws ClassNotFoundException , SQLException{
		
		List<Task> tasks = null;
		Connection conn = null;
		String sql = "SELECT I_ID AS \"id\", D_CREATE_DATE AS \"createDate\", D_MODIFY_DATE AS \"modifyDate\", I_EDIT_STAFF_ID AS \"editStaffId\", E_ENABLE AS \"enable\", E_FTP AS \"ftp\", S_IN AS \"in\", I_LEVEL AS \"level\", S_PATH AS \"path\", S_REMARK AS \"remark\", I_STAFF_ID AS \"staffId\", S_TASK_CODE AS \"taskCode\", S_TASK_NAME AS \"taskName\", E_TASK_TYPE AS \"taskType\", I_COLLECT_TIMING_ID AS \"collectTimingId\", I_INF_ID AS \"infId\", I_QXTYPE_ID AS \"qxtypeId\" FROM T_QXJ_TASK WHERE 1 = 1 ";
		try {
			conn = DB.getConnection(dsId);
			QueryRunner runner = new QueryRunner();
			tasks = runner.query(conn, sql, new BeanListHandler<Task>(Task.class));
		} catch (ClassNotFoundException e) {
			throw e;
		} catch (SQLException e) {
			throw e;
		} finally{
			DB.close(conn);
		}
		return tasks;
	}

	/**
	 * One task by id on the caller's connection, which stays open.
	 */
	public static Task getTask(Connection conn,Long taskId) throws SQLException{
		Task task = null;
		String sql = "SELECT I_ID AS \"id\", D_CREATE_DATE AS \"createDate\", D_MODIFY_DATE AS \"modifyDate\", I_EDIT_STAFF_ID AS \"editStaffId\", E_ENABLE AS \"enable\", E_FTP AS \"ftp\", S_IN AS \"in\", I_LEVEL AS \"level\", S_PATH AS \"path\", S_REMARK AS \"remark\", I_STAFF_ID AS \"staffId\", S_TASK_CODE AS \"taskCode\", S_TASK_NAME AS \"taskName\", E_TASK_TYPE AS \"taskType\", I_COLLECT_TIMING_ID AS \"collectTimingId\", I_INF_ID AS \"infId\", I_QXTYPE_ID AS \"qxtypeId\" FROM T_QXJ_TASK WHERE 1 = 1 ";
		sql += "AND I_ID = " + taskId;
		try {
			QueryRunner runner = new QueryRunner();
			task = runner.query(conn, sql, new BeanHandler<Task>(Task.class));
		} catch (SQLException e) {
			throw e;
		}
		
		return task;
	}

	/**
	 * Reads every task log row from the given data source without retry on connection failure.
	 */
	public static List<TaskLog> getTaskLogs(String dsId) throws ClassNotFoundException , SQLException{
		
		List<TaskLog> taskLogs = null;
		Connection conn = null;
		String sql = "SELECT I_ID AS \"id\", D_CREATE_DATE AS \"createDate\", D_MODIFY_DATE AS \"modifyDate\", I_CONVER_STATE AS \"converState\", D_END_TIME AS \"endTime\", S_FILENAME AS \"filename\", S_FILEPATH AS \"filepath\", D_START_TIME AS \"startTime\", E_STATE AS \"state\", I_TASK_ID AS \"taskId\", D_PERIOD_TIME AS \"periodTime\" FROM T_QXJ_TASK_LOG WHERE 1 = 1";
		try {
			conn = DB.getConnection(dsId);
			QueryRunner runner = new QueryRunner();
			taskLogs = runner.query(conn, sql, new BeanListHandler<TaskLog>(TaskLog.class));
		} catch (ClassNotFoundException e) {
			throw e;
		} catch (SQLException e) {
			throw e;
		} finally{
			DB.close(conn);
		}
		return taskLogs;
	}

	/**
	 * One task log by id on the caller's connection.
	 */
	public static TaskLog getTaskLog(Connection conn,Long taskLogId) throws SQLException{
		TaskLog taskLog = null;
		String sql = "SELECT I_ID AS \"id\", D_CREATE_DATE AS \"createDate\", D_MODIFY_DATE AS \"modifyDate\", I_CONVER_STATE AS \"converState\", D_END_TIME AS \"endTime\", S_FILENAME AS \"filename\", S_FILEPATH AS \"filepath\", D_START_TIME AS \"startTime\", E_STATE AS \"state\", I_TASK_ID AS \"taskId\", D_PERIOD_TIME AS \"periodTime\" FROM T_QXJ_TASK_LOG WHERE 1 = 1";
		sql += "AND I_ID = " + taskLogId;
		try {
			QueryRunner runner = new QueryRunner();
			taskLog = runner.query(conn, sql, new BeanHandler<TaskLog>(TaskLog.class));
		} catch (SQLException e) {
			throw e;
		}
		
		return taskLog;
	}
	
	/**
	 * Returns the pending entries (E_STATE 0) for the task. If there are fewer than 4, the week of
	 * release times from today's midnight that are not pending yet is inserted and the query runs
	 * again. The recursion ends once 4 or more pending rows exist or no new time is left to insert.
	 */
	public static List<TimingLog> getTimingLog(Connection conn,Long taskId, String cron) throws SQLException, ParseException {

		List<TimingLog> tmp = null;
		String sql = "SELECT I_ID AS \"id\", D_CREATE_DATE AS \"createDate\", D_MODIFY_DATE AS \"modifyDate\", D_RELEASE_TIME AS \"releaseTime\", E_STATE AS \"state\", I_TASK_ID AS \"taskId\" FROM T_QXJ_TIMING_LOG WHERE 1 = 1";
		// Only entries in state 0 are counted as pending.
		sql+=" AND E_STATE = " + 0;
		sql += " AND I_TASK_ID = " + taskId;
		try {
			QueryRunner runner = new QueryRunner();
			tmp = runner.query(conn, sql, new BeanListHandler<TimingLog>(TimingLog.class));
		} catch (SQLException e) {
			throw e;
		}

		// 不满4个任务，则新增，并再次调用
		if (tmp.size() < 4) {
			// Builds candidate times from today's midnight, so past times within today can also be
			// candidates.
			List<String> times = getNextTime(Utils.getMidnight(),cron);
			for (TimingLog log : tmp) {
				// Removes candidates already pending by comparing strings. The format here must
				// match the one getNextTime uses exactly, or an existing entry would not be
				// recognised and its time would be inserted again.
				times.remove(DateUtils.format(log.getReleaseTime(), "yyyy-MM-dd HH:mm:ss"));
			}
			// An empty list means every time in the window is already pending, which stops the
			// recursion even when fewer than four rows exist.
			if (!times.isEmpty()) {
				addTimingLog(conn, taskId, times);
				// The new rows are inserted through the same conn, so the repeated query sees them
				// as pending and removes them from the next candidate list.
				tmp = getTimingLog(conn, taskId, cron);
			}
		}

		return tmp;
	}
	
	/**
	 * Starts from date and repeatedly asks TaskMgr for the next cron time, collecting each as a
	 * "yyyy-MM-dd HH:mm:ss" string for roughly one week. For example, with a cron that fires daily
	 * at 08:00 and date at midnight, it returns 08:00 on days 0 through 7: eight entries, the last
	 * one past the window.
	 */
	public static List<String> getNextTime(Date date,String cron) throws ParseException {
		
		// End of the window is seven days after the start; date itself is reassigned in the loop,
		// but lastDate stays fixed.
		Date lastDate = DateUtils.addDays(date, 7);
		String strdate = null;
		List<String> times = new ArrayList<String>();
		
		try {
			// The bound is checked before advancing, so the final time added can lie after
			// lastDate, as in the daily 08:00 example.
			while(date.getTime()<lastDate.getTime()) {
				date = TaskMgr.getNextValidTimeAfterDate(date, cron);
				strdate = DateUtils.format(date,"yyyy-MM-dd HH:mm:ss");
				times.add(strdate);
			}
			
		} catch (ParseException e) {
			throw e;
		}
		return times;
	}
	
	public static void addTimingLog(Connection conn, Long taskId, List<String> times) throws SQLException {
		
		// One timestamp is taken for the whole batch, so every inserted row gets the same create
		// and modify time.
		String now = DateUtils.format(new Date(), "yyyy-MM-dd HH:mm:ss");
		for (String time : times) {
			StringBuilder sql = new StringBuilder("INSERT INTO T_QXJ_TIMING_LOG (I_ID, D_CREATE_DATE, D_MODIFY_DATE, D_RELEASE_TIME, E_STATE, I_TASK_ID) VALUES (");
			// Each row gets its own id from CacheDao.getID for this table.
			sql.append(CacheDao.getID("T_QXJ_TIMING_LOG")+", ");
			sql.append("to_timestamp('"+now+"', 'yyyy-mm-dd hh24:mi:ss.ff')"+", ");
			sql.append("to_timestamp('"+now+"', 'yyyy-mm-dd hh24:mi:ss.ff')"+", ");
			// The release time string comes from getNextTime in the "yyyy-MM-dd HH:mm:ss" layout
			// and is parsed by the database's to_timestamp.
			sql.append("to_timestamp('"+time+"', 'yyyy-mm-dd hh24:mi:ss.ff')"+", ");
			// State 0 marks the entry as pending, which is what getTimingLog counts.
			sql.append("0, ");
			sql.append(taskId + " ");
			sql.append(")");
			// Each row is a separate update. If one throws, the rows already written earlier in
			// the loop stay executed on conn.
			DB.update(conn, sql.toString());
		}
	}
	
	/**
	 * Reads all interface log rows from the given data source; connection errors are not retried.
	 */
	public static List<InfLog> getInfLogs(String dsId) throws ClassNotFoundException , SQLException{
		
		List<InfLog> infLogs = null;
		Connection conn = null;
		String sql = "SELECT I_ID AS \"id\", D_CREATE_DATE AS \"createDate\", D_MODIFY_DATE AS \"modifyDate\", D_END_TIME AS \"endTime\", S_ERROR AS \"error\", S_IN AS \"in\", E_INF_TYPE AS \"infType\", D_INSERT_TIME AS \"insertTime\", S_OUT AS \"out\", D_START_TIME AS \"startTime\", E_STATE AS \"state\", I_TASK_LOG_ID AS \"taskLogId\", S_URL AS \"url\", S_FORMAT_DATA AS \"formatData\", I_CONVER_STATE AS \"converState\", S_FILENAME AS \"filename\", S_FILEPATH AS \"filepath\" FROM T_QXJ_INF_LOG WHERE 1 = 1";
		try {
			conn = DB.getConnection(dsId);
			QueryRunner runner = new QueryRunner();
			infLogs = runner.query(conn, sql, new BeanListHandler<InfLog>(InfLog.class));
		} catch (ClassNotFoundException e) {
			throw e;
		} catch (SQLException e) {
			throw e;
		} finally{
			DB.close(conn);
		}
		return infLogs;
	}

	/**
	 * One interface log by id on the caller's connection.
	 */
	public static InfLog getInfLog(Connection conn,Long infLogId) throws SQLException{
		InfLog infLog = null;
		String sql = "SELECT I_ID AS \"id\", D_CREATE_DATE AS \"createDate\", D_MODIFY_DATE AS \"modifyDate\", D_END_TIME AS \"endTime\", S_ERROR AS \"error\", S_IN AS \"in\", E_INF_TYPE AS \"infType\", D_INSERT_TIME AS \"insertTime\", S_OUT AS \"out\", D_START_TIME AS \"startTime\", E_STATE AS \"state\", I_TASK_LOG_ID AS \"taskLogId\", S_URL AS \"url\", S_FORMAT_DATA AS \"formatData\", I_CONVER_STATE AS \"converState\", S_FILENAME AS \"filename\", S_FILEPATH AS \"filepath\" FROM T_QXJ_INF_LOG WHERE 1 = 1";
		sql += "AND I_ID = " + infLogId;
		try {
			QueryRunner runner = new QueryRunner();
			infLog = runner.query(conn, sql, new BeanHandler<InfLog>(InfLog.class));
		} catch (SQLException e) {
			throw e;
		}
		
		return infLog;
	}
	
	/**
	 * Reads all search configuration rows, including the dataformat and release references, from
	 * the given data source.
	 */
	public static List<SearchConf> getInfs(String dsId) throws ClassNotFoundException , SQLException{
		
		List<SearchConf> infs = null;
		Connection conn = null;
		String sql = "SELECT I_ID AS \"id\", E_INF_TYPE AS \"infType\", E_DATE_TYPE AS \"dateType\", S_IN AS \"in\", E_ENABLED AS \"enabled\", S_REMARK AS \"remark\", I_TIME_OUT AS \"timeOut\", I_WAIT_TIME AS \"waitTime\", I_RE_COUNT AS \"reCount\", I_DATAFORMAT_ID AS \"dataformatId\", E_SRC_DIR AS \"srcDir\", S_SRC_FILENAME AS \"srcFilename\", D_CREATE_DATE AS \"createDate\", D_MODIFY_DATE AS \"modifyDate\", S_NAME AS \"name\", E_INT_TYPE AS \"intType\", S_INTERFACE_ID AS \"interfaceId\", E_DATA_TYPE AS \"dataType\", E_METHOD AS \"method\", I_SAVE_CONF_ID AS \"saveConfId\", I_QXTYPE_ID AS \"qxtypeId\", I_DATAFORMAT_ID2 AS \"dataformatId2\", S_IN_PARAMS AS \"inParams\", S_OUT_PARAMS AS \"outParams\", I_RELEASE_ID AS \"releaseId\", E_URL AS \"url\" FROM T_QXJ_INF WHERE 1 = 1 ";
		try {
			conn = DB.getConnection(dsId);
			QueryRunner runner = new QueryRunner();
			infs = runner.query(conn, sql, new BeanListHandler<SearchConf>(SearchConf.class));
		} catch (ClassNotFoundException e) {
			throw e;
		} catch (SQLException e) {
			throw e;
		} finally{
			DB.close(conn);
		}
		return infs;
	}

	/**
	 * One search configuration by id on the caller's connection; null when absent.
	 */
	public static SearchConf getSearchConf(Connection conn,Long infId) throws SQLException{
		SearchConf tmp = null;
		String sql = "SELECT I_ID AS \"id\", E_INF_TYPE AS \"infType\", E_DATE_TYPE AS \"dateType\", S_IN AS \"in\", E_ENABLED AS \"enabled\", S_REMARK AS \"remark\", I_TIME_OUT AS \"timeOut\", I_WAIT_TIME AS \"waitTime\", I_RE_COUNT AS \"reCount\", I_DATAFORMAT_ID AS \"dataformatId\", E_SRC_DIR AS \"srcDir\", S_SRC_FILENAME AS \"srcFilename\", D_CREATE_DATE AS \"createDate\", D_MODIFY_DATE AS \"modifyDate\", S_NAME AS \"name\", E_INT_TYPE AS \"intType\", S_INTERFACE_ID AS \"interfaceId\", E_DATA_TYPE AS \"dataType\", E_METHOD AS \"method\", I_SAVE_CONF_ID AS \"saveConfId\", I_QXTYPE_ID AS \"qxtypeId\", I_DATAFORMAT_ID2 AS \"dataformatId2\", S_IN_PARAMS AS \"inParams\", S_OUT_PARAMS AS \"outParams\", I_RELEASE_ID AS \"releaseId\", E_URL AS \"url\" FROM T_QXJ_INF WHERE 1 = 1 ";
		sql += "AND I_ID = " + infId;
		try {
			QueryRunner runner = new QueryRunner();
			tmp = runner.query(conn, sql, new BeanHandler<SearchConf>(SearchConf.class));
		} catch (SQLException e) {
			throw e;
		}
		
		return tmp;
	}
	
	/**
	 * Both code and type are appended as literals, and the query runs on a default connection that
	 * is closed in finally.
	 */
	public static TqybConf getTqybConf(Long code,Long type) throws SQLException{
		TqybConf bean = null;
		String sql = "SELECT I_ID AS \"id\", I_CODE AS \"code\", S_DESC AS \"desc\", E_TYPE AS \"type\" FROM T_QXJ_TQYB_CONF WHERE 1 = 1 ";
		sql += " AND I_CODE = " + code + " AND E_TYPE = " + type;
		Connection conn = getConnection();
		try {
			QueryRunner runner = new QueryRunner();
			bean = runner.query(conn, sql, new BeanHandler<TqybConf>(TqybConf.class));
		} catch (SQLException e) {
			throw e;
		}finally {
			// getConnection retries until it has a connection, so conn here is the value it
			// returned and close runs even when the query fails.
			conn.close();
		}
		
		return bean;
	}
	
	/**
	 * Returns all forecast configuration rows from the default data source, or an empty list when
	 * there are none.
	 */
	public static List<TqybConf> getTqybConfs() throws SQLException{
		List<TqybConf> beanList = null;
		String sql = "SELECT I_ID AS \"id\", I_CODE AS \"code\", S_DESC AS \"desc\", E_TYPE AS \"type\" FROM T_QXJ_TQYB_CONF WHERE 1 = 1 ";
		Connection conn = getConnection();
		try {
			QueryRunner runner = new QueryRunner();
			beanList = runner.query(conn, sql, new BeanListHandler<TqybConf>(TqybConf.class));
		} catch (SQLException e) {
			throw e;
		}finally {
			conn.close();
		}
		
		return beanList;
	}

	/**
	 * Closes the connection also when getTimingLog throws an SQL or parse exception.
	 */
	public static List<TimingLog> getTimingLog(Long taskId, String cron) throws SQLException, ParseException {
		Connection conn = getConnection();
		try {
			return getTimingLog(conn, taskId, cron);
		} finally {
			conn.close();
		}
	}

	/**
	 * A null state leaves out the I_STATE condition and returns every file record.
	 */
	public static List<FileRecord> getFileRecords(Long state) throws SQLException {
		List<FileRecord> fileRecords = null;
		Connection conn = null;
		String sql = "SELECT I_ID AS \"id\", S_FILE_NAME AS \"fileName\", S_FILE_PATH_FTP AS \"filePathFtp\", S_FILE_PATH_LOCAL AS \"filePathLocal\", I_LENGTH AS \"length\", I_STATE AS \"state\", D_CREATE_DATE AS \"createDate\", D_MODIFY_DATE AS \"modifyDate\" FROM T_QXJ_FILE_RECORD WHERE 1 = 1 ";
		if (state != null) {
			sql += " AND I_STATE = " + state;
		}
		try {
			// Inside the try block, so the finally closes the connection after a failed query as
			// well.
			conn = getConnection();
			QueryRunner runner = new QueryRunner();
			fileRecords = runner.query(conn, sql, new BeanListHandler<FileRecord>(FileRecord.class));
		} catch (SQLException e) {
			throw e;
		} finally{
			DB.close(conn);
		}
		return fileRecords;
	}

	/**
	 * Looks up by the textual interface id, bound as a parameter. SQL errors are logged and give
	 * null; conn stays open.
	 */
	public static InfManager getInfManager(Connection conn, String interfaceId) {
		InfManager infManager = null;
		String sql = "SELECT I_ID AS \"id\", I_QXTYPE_ID AS \"qxtypeId\", S_INTERFACE_ID AS \"interfaceId\", S_NAME AS \"name\", S_REMARK AS \"remark\", S_PARAMS_IN AS \"paramsIn\", S_PARAMS_OUT AS \"paramsOut\", E_URL AS \"url\" FROM T_QXJ_INF_MANAGER WHERE 1 = 1 ";
		sql += "AND S_INTERFACE_ID = ?";
		try {
			QueryRunner runner = new QueryRunner();
			infManager = runner.query(conn, sql, new BeanHandler<InfManager>(InfManager.class), interfaceId);
		} catch (SQLException e) {
			LogMgr.DATA_FORMAT.error("获取接口管理表失败", e);
		}
		return infManager;
	}

	/**
	 * Same lookup keyed by the numeric I_ID instead; a null id matches no row and gives null.
	 */
	public static InfManager getInfManager(Connection conn, Long interfaceId) {
		InfManager infManager = null;
		String sql = "SELECT I_ID AS \"id\", I_QXTYPE_ID AS \"qxtypeId\", S_INTERFACE_ID AS \"interfaceId\", S_NAME AS \"name\", S_REMARK AS \"remark\", S_PARAMS_IN AS \"paramsIn\", S_PARAMS_OUT AS \"paramsOut\", E_URL AS \"url\" FROM T_QXJ_INF_MANAGER WHERE 1 = 1 ";
		sql += " AND I_ID = " + interfaceId;
		try {
			QueryRunner runner = new QueryRunner();
			infManager = runner.query(conn, sql, new BeanHandler<InfManager>(InfManager.class));
		} catch (SQLException e) {
			LogMgr.DATA_FORMAT.error("获取接口管理表失败", e);
		}
		return infManager;
	}

	/**
	 * Only the first row returned is used, and no ORDER BY is given, so with several rows the
	 * chosen one depends on database order. The method returns null both when the query fails and
	 * when the table is empty.
	 */
	public static TaiFengInf getTaiFengInf(Connection conn) {
		List<TaiFengInf> taifengInf = null;
		String sql = "SELECT I_ID AS \"id\", I_INFO_ID AS \"infoId\", I_SHIKUANG_ID AS \"shikuangId\", I_YUBAO_ID AS \"yubaoId\" FROM T_QXJ_TF_INF WHERE 1 = 1 ";
		try {
			QueryRunner runner = new QueryRunner();
			taifengInf = runner.query(conn, sql, new BeanListHandler<TaiFengInf>(TaiFengInf.class));
		} catch (SQLException e) {
			LogMgr.DATA_FORMAT.error("获取接口配置表失败", e);
		}
		if (taifengInf == null || taifengInf.isEmpty()) {
			return null;
		}
		return taifengInf.get(0);
	}
}
