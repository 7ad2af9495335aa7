package com.solretec.weather.bean.po;

import com.solretec.pub.db.DBUtils;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.List;

import org.apache.commons.dbutils.QueryRunner;
import org.apache.commons.dbutils.handlers.BeanListHandler;

/**
 * 表名:T_QXJ_TIMING_LOG
 */
public class TimingLog {

	/**
	 * 插入语句
	 */
	public final static String SQL_INSERT = "INSERT" + 
		" INTO T_QXJ_TIMING_LOG(I_ID, D_CREATE_DATE, D_MODIFY_DATE, D_RELEASE_TIME, E_STATE, I_TASK_ID)" + 
		" VALUES(?, ?, ?, ?, ?, ?)";

	/**
	 * 删除语句
	 */
	public final static String SQL_DELETE = "DELETE FROM T_QXJ_TIMING_LOG WHERE 1 = 1 ";

	/**
	 * 更新语句
	 */
	public final static String SQL_UPDATE = "UPDATE T_QXJ_TIMING_LOG SET D_CREATE_DATE = ?, D_MODIFY_DATE = ?, D_RELEASE_TIME = ?" + 
		", E_STATE = ?, I_TASK_ID = ? WHERE 1 = 1 ";

	/**
	 * 查询所有字段语句
	 */
	public final static String SQL_SELECT = "SELECT I_ID AS \"id\", D_CREATE_DATE AS \"createDate\", D_MODIFY_DATE AS \"modifyDate\"" + 
		", D_RELEASE_TIME AS \"releaseTime\", E_STATE AS \"state\", I_TASK_ID AS \"taskId\"" + 
		" FROM T_QXJ_TIMING_LOG WHERE 1 = 1 ";

	/**
	 * I_ID: 主键
	 */
	private Long id;

	/**
	 * D_CREATE_DATE: 创建时间
	 */
	private Timestamp createDate;

	/**
	 * D_MODIFY_DATE: 修改时间
	 */
	private Timestamp modifyDate;

	/**
	 * D_RELEASE_TIME: 释放时间
	 */
	private Timestamp releaseTime;

	/**
	 * E_STATE: 状态
	 */
	private Long state;

	/**
	 * I_TASK_ID: 任务ID
	 */
	private Long taskId;

	//===========以下为应用程序代码===========//

	/**
	 * 插入一条数据
	 * @param conn 有效的数据库链接
	 * @param bean 要插入的对象
	 * @return 插入记录条数
	 * @throws SQLException 访问数据库错误
	 */
	public static int insert(Connection conn, TimingLog bean) throws SQLException {
		
		// These are six values in the column order of SQL_INSERT, id first and taskId last. A
		// change to that column list must be made here too, or values land in the wrong columns.
		Object[] params = {bean.getId(), bean.getCreateDate(), bean.getModifyDate(), bean.getReleaseTime(), bean.getState(), bean.getTaskId()
				};
		
		return DBUtils.update(conn, SQL_INSERT, params);
	}
		
	/**
	 * 删除一条,某些条或者全部数据
	 * @param conn 有效的数据库链接
	 * @param where 删除时候的where子句;为null时删除全部数据
	 * @return 删除记录条数
	 * @throws Exception 访问数据库错误
	 */
	public static int delete(Connection conn, String where) throws Exception {
		
		StringBuilder sql = new StringBuilder();
		// SQL_DELETE ends in "WHERE 1 = 1 " with a trailing space, so a condition can always be
		// added with "AND".
		sql.append(SQL_DELETE);
		
		//有where子句时
        if (where != null && !"".equals(where.trim())) {
        	// " and E_STATE = 1" is kept as given, while "E_STATE = 1" becomes "AND E_STATE = 1".
        	if ( !where.toLowerCase().trim().startsWith("and")) {
        		sql.append("AND ");
        	}
        	// A null, empty or blank where leaves only "1 = 1", and every row in the table is
        	// deleted.
        	sql.append(where);
        }
        return DBUtils.update(conn, sql.toString());
	}
	/**
	 * 更新一条,某些条或者全部数据
	 * @param conn 有效的数据库链接
	 * @param bean 要更新的对象
	 * @param where 更新时候的where子句;为null时更新全部数据
	 * @return 更新记录条数
	 * @throws SQLException 访问数据库错误
	 */
	public static int update(Connection conn, TimingLog bean, String where) throws SQLException {
		
		StringBuilder sql = new StringBuilder();
		sql.append(SQL_UPDATE);
		
		//有where子句时
        if (where != null && !"".equals(where.trim())) {
        	if ( !where.toLowerCase().trim().startsWith("and")) {
        		sql.append("AND ");
        	}
        	// The where text gets no bound values, so a '?' in it would not match the five
        	// parameters below. A null or blank where updates every row.
        	sql.append(where);
        }
		
		// These are five values in SET order, without id. Null fields overwrite the stored columns
		// with null.
		Object[] params = {bean.getCreateDate(), bean.getModifyDate(), bean.getReleaseTime(), bean.getState(), bean.getTaskId()
				};
		
		return DBUtils.update(conn, sql.toString(), params);
	}
		
	/**
	 * 查找所有数据
	 * @param conn 有效的数据库链接
	 * @return Bean对象的列表, List的数量为0代表没有数据
	 * @throws SQLException 访问数据库错误
	 */
	public static List<TimingLog> queryAll(Connection conn) throws SQLException {
		// With a null where the SELECT keeps only "1 = 1" and returns the whole table.
		return querySome(conn, null);
	}
	
	/**
	 * 查找满足条件的某些数据中的第一条数据
	 * @param conn 有效的数据库链接
	 * @param where where子句;为null时查询全部数据
	 * @return 第一条Bean对象, 没有数据时为null
	 * @throws SQLException 访问数据库错误
	 */
	public static TimingLog queryOne(Connection conn, String where) throws SQLException {
		TimingLog bean = null;
		List<TimingLog> beans = querySome(conn, where);
		// Returns null when nothing matches. Without an ORDER BY in the where text, which row
		// counts as first is up to the database.
		if ( beans != null && beans.size() > 0) {
			bean = beans.get(0);
		}
		return bean;
	}
	/**
	 * 查找满足条件的某些数据
	 * @param conn 有效的数据库链接
	 * @param where where子句;为null时查询全部数据
	 * @return Bean对象的列表, List的数量为0代表没有数据
	 * @throws SQLException 访问数据库错误
	 */
	public static List<TimingLog> querySome(Connection conn, String where) throws SQLException {
		
		StringBuilder sql = new StringBuilder();
		// Each column is aliased to its property name so BeanListHandler can fill the matching
		// setter. Renaming a field needs the alias changed too.
		sql.append(SQL_SELECT);
		
		//有where子句时
        if (where != null && !"".equals(where.trim())) {
        	if ( !where.toLowerCase().trim().startsWith("and")) {
        		sql.append("AND ");
        	}
        	sql.append(where);
        }
        
        List<TimingLog> beans = null;
        try {
	        QueryRunner run = new QueryRunner();
	        
	        // BeanListHandler returns an empty list, not null, when no rows match.
	        beans = (List<TimingLog>) run.query(conn, sql.toString(), new BeanListHandler(TimingLog.class));
        } catch (SQLException e) {
        	throw e;
        }

		return beans;
	}

	/**
	 * I_ID: 主键
	 * @return 主键
	 */
	public Long getId() {
		
		return id;
	}

	/**
	 * I_ID: 主键
	 * @param id 主键
	 */
	public void setId(Long id) {
	
		this.id = id;
	}

	/**
	 * D_CREATE_DATE: 创建时间
	 * @return 创建时间
	 */
	public Timestamp getCreateDate() {
		
		return createDate;
	}

	/**
	 * D_CREATE_DATE: 创建时间
	 * @param createDate 创建时间
	 */
	public void setCreateDate(Timestamp createDate) {
	
		this.createDate = createDate;
	}

	/**
	 * D_MODIFY_DATE: 修改时间
	 * @return 修改时间
	 */
	public Timestamp getModifyDate() {
		
		return modifyDate;
	}

	/**
	 * D_MODIFY_DATE: 修改时间
	 * @param modifyDate 修改时间
	 */
	public void setModifyDate(Timestamp modifyDate) {
	
		this.modifyDate = modifyDate;
	}

	/**
	 * D_RELEASE_TIME: 释放时间
	 * @return 释放时间
	 */
	public Timestamp getReleaseTime() {
		
		return releaseTime;
	}

	/**
	 * D_RELEASE_TIME: 释放时间
	 * @param releaseTime 释放时间
	 */
	public void setReleaseTime(Timestamp releaseTime) {
	
		this.releaseTime = releaseTime;
	}

	/**
	 * E_STATE: 状态
	 * @return 状态
	 */
	public Long getState() {
		
		return state;
	}

	/**
	 * E_STATE: 状态
	 * @param state 状态
	 */
	public void setState(Long state) {
	
		this.state = state;
	}

	/**
	 * I_TASK_ID: 任务ID
	 * @return 任务ID
	 */
	public Long getTaskId() {
		
		return taskId;
	}

	/**
	 * I_TASK_ID: 任务ID
	 * @param taskId 任务ID
	 */
	public void setTaskId(Long taskId) {
	
		this.taskId = taskId;
	}

	//===========以下表列值常量===========//
	/**
	 * 字段名:I_ID 字段类名:id
	 * <p>
	 * 字段说明:主键
	 * @return I_ID
	 */
	public static String getId$ColName() {
		return "I_ID";
	}
	/**
	 * 字段名:D_CREATE_DATE 字段类名:createDate
	 * <p>
	 * 字段说明:创建时间
	 * @return D_CREATE_DATE
	 */
	public static String getCreateDate$ColName() {
		return "D_CREATE_DATE";
	}
	/**
	 * 字段名:D_MODIFY_DATE 字段类名:modifyDate
	 * <p>
	 * 字段说明:修改时间
	 * @return D_MODIFY_DATE
	 */
	public static String getModifyDate$ColName() {
		return "D_MODIFY_DATE";
	}
	/**
	 * 字段名:D_RELEASE_TIME 字段类名:releaseTime
	 * <p>
	 * 字段说明:释放时间
	 * @return D_RELEASE_TIME
	 */
	public static String getReleaseTime$ColName() {
		return "D_RELEASE_TIME";
	}
	/**
	 * 字段名:E_STATE 字段类名:state
	 * <p>
	 * 字段说明:状态
	 * @return E_STATE
	 */
	public static String getState$ColName() {
		return "E_STATE";
	}
	/**
	 * 字段名:I_TASK_ID 字段类名:taskId
	 * <p>
	 * 字段说明:任务ID
	 * @return I_TASK_ID
	 */
	public static String getTaskId$ColName() {
		return "I_TASK_ID";
	}
	
	/**
	 * 字段名:I_ID 字段类名:id
	 * <p>
	 * 字段说明:主键
	 * @return id
	 */
	public static String getId$JavaName() {
		return "id";
	}
	/**
	 * 字段名:D_CREATE_DATE 字段类名:createDate
	 * <p>
	 * 字段说明:创建时间
	 * @return createDate
	 */
	public static String getCreateDate$JavaName() {
		return "createDate";
	}
	/**
	 * 字段名:D_MODIFY_DATE 字段类名:modifyDate
	 * <p>
	 * 字段说明:修改时间
	 * @return modifyDate
	 */
	public static String getModifyDate$JavaName() {
		return "modifyDate";
	}
	/**
	 * 字段名:D_RELEASE_TIME 字段类名:releaseTime
	 * <p>
	 * 字段说明:释放时间
	 * @return releaseTime
	 */
	public static String getReleaseTime$JavaName() {
		return "releaseTime";
	}
	/**
	 * 字段名:E_STATE 字段类名:state
	 * <p>
	 * 字段说明:状态
	 * @return state
	 */
	public static String getState$JavaName() {
		return "state";
	}
	/**
	 * 字段名:I_TASK_ID 字段类名:taskId
	 * <p>
	 * 字段说明:任务ID
	 * @return taskId
	 */
	public static String getTaskId$JavaName() {
		return "taskId";
	}
	/**
	 * 表所有字段对应的列名
	 * @return 所有字段
	 */
	public static String getAllColNames() {
		// The column order matches SQL_INSERT and lines up position by position with
		// getAllJavaNames.
		return "I_ID, D_CREATE_DATE, D_MODIFY_DATE, D_RELEASE_TIME, E_STATE, I_TASK_ID"
				;
	}
	/**
	 * 表列名对应的java参数名所有字段
	 * @return java参数名所有字段
	 */
	public static String getAllJavaNames() {
		return "id, createDate, modifyDate, releaseTime, state, taskId"
				;
	}
	
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		// Lines end with "\r\n" on every platform, and null fields print as "null".
		sb.append("T_QXJ_TIMING_LOG/TimingLog: {\r\n");
		sb.append("\tI_ID/id").append(" = ").append(getId()).append("\r\n");
		sb.append("\tD_CREATE_DATE/createDate").append(" = ").append(getCreateDate()).append("\r\n");
		sb.append("\tD_MODIFY_DATE/modifyDate").append(" = ").append(getModifyDate()).append("\r\n");
		sb.append("\tD_RELEASE_TIME/releaseTime").append(" = ").append(getReleaseTime()).append("\r\n");
		sb.append("\tE_STATE/state").append(" = ").append(getState()).append("\r\n");
		sb.append("\tI_TASK_ID/taskId").append(" = ").append(getTaskId()).append("\r\n");
		sb.append("}\r\n");

		return sb.toString();
	}
}
