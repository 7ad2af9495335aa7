package com.solretec.weather.bean.po;

import com.solretec.pub.db.DBUtils;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.List;

import org.apache.commons.dbutils.QueryRunner;
import org.apache.commons.dbutils.handlers.BeanListHandler;

/**
 * 表名:T_QXJ_TASK_LOG
 */
public class TaskLog {

	/**
	 * 插入语句
	 */
	public final static String SQL_INSERT = "INSERT" + 
		" INTO T_QXJ_TASK_LOG(I_ID, D_CREATE_DATE, D_MODIFY_DATE, I_CONVER_STATE, D_END_TIME, S_FILENAME" + 
		", S_FILEPATH, D_START_TIME, E_STATE, I_TASK_ID, D_PERIOD_TIME)" + 
		" VALUES(?, ?, ?, ?, ?, ?, ?, ?, ?, ?" + 
		", ?)";

	/**
	 * 删除语句
	 */
	public final static String SQL_DELETE = "DELETE FROM T_QXJ_TASK_LOG WHERE 1 = 1 ";

	/**
	 * 更新语句
	 */
	public final static String SQL_UPDATE = "UPDATE T_QXJ_TASK_LOG SET D_CREATE_DATE = ?, D_MODIFY_DATE = ?, I_CONVER_STATE = ?" + 
		", D_END_TIME = ?, S_FILENAME = ?, S_FILEPATH = ?, D_START_TIME = ?, E_STATE = ?, I_TASK_ID = ?" + 
		", D_PERIOD_TIME = ? WHERE 1 = 1 ";

	/**
	 * 查询所有字段语句
	 */
	public final static String SQL_SELECT = "SELECT I_ID AS \"id\", D_CREATE_DATE AS \"createDate\", D_MODIFY_DATE AS \"modifyDate\"" + 
		", I_CONVER_STATE AS \"converState\", D_END_TIME AS \"endTime\", S_FILENAME AS \"filename\"" + 
		", S_FILEPATH AS \"filepath\", D_START_TIME AS \"startTime\", E_STATE AS \"state\", I_TASK_ID AS \"taskId\"" + 
		", D_PERIOD_TIME AS \"periodTime\"" + 
		" FROM T_QXJ_TASK_LOG WHERE 1 = 1 ";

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
	 * I_CONVER_STATE: 换算状态
	 */
	private Long converState;

	/**
	 * D_END_TIME: 结束时间
	 */
	private Timestamp endTime;

	/**
	 * S_FILENAME: 文件名称
	 */
	private String filename;

	/**
	 * S_FILEPATH: 文件路径
	 */
	private String filepath;

	/**
	 * D_START_TIME: 开始时间
	 */
	private Timestamp startTime;

	/**
	 * E_STATE: 状态
	 */
	private Long state;

	/**
	 * I_TASK_ID: 任务ID
	 */
	private Long taskId;

	/**
	 * D_PERIOD_TIME: 预报指效时间
	 */
	private Timestamp periodTime;

	//===========以下为应用程序代码===========//

	/**
	 * 插入一条数据
	 * @param conn 有效的数据库链接
	 * @param bean 要插入的对象
	 * @return 插入记录条数
	 * @throws SQLException 访问数据库错误
	 */
	public static int insert(Connection conn, TaskLog bean) throws SQLException {
		
		// The order here must follow the column list in SQL_INSERT exactly: eleven values for
		// eleven placeholders, id first and periodTime last. A null id is sent as a SQL null,
		// because nothing in this class generates a key.
		Object[] params = {bean.getId(), bean.getCreateDate(), bean.getModifyDate(), bean.getConverState(), bean.getEndTime(), bean.getFilename()
			, bean.getFilepath(), bean.getStartTime(), bean.getState(), bean.getTaskId(), bean.getPeriodTime()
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
		
		// SQL_DELETE ends in "WHERE 1 = 1 " with a trailing space. Any condition can therefore be
		// joined with "AND ..." without checking whether it is the first one.
		StringBuilder sql = new StringBuilder();
		sql.append(SQL_DELETE);
		
		//有where子句时
        if (where != null && !"".equals(where.trim())) {
        	// A condition whose trimmed text already begins with "and", in any case, is appended
        	// as given. Otherwise "AND " is put in front, so "I_TASK_ID = 5" becomes "... WHERE 1
        	// = 1 AND I_TASK_ID = 5".
        	if ( !where.toLowerCase().trim().startsWith("and")) {
        		sql.append("AND ");
        	}
        	// The text is appended unchanged and no values are bound, so any values must be
        	// written into it as literals. A null, empty or blank where leaves only "1 = 1", and
        	// every row is deleted.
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
	public static int update(Connection conn, TaskLog bean, String where) throws SQLException {
		
		StringBuilder sql = new StringBuilder();
		// The SET list starts at D_CREATE_DATE, so I_ID is never changed by an update.
		sql.append(SQL_UPDATE);
		
		//有where子句时
        if (where != null && !"".equals(where.trim())) {
        	// This uses the same prefixing rule as delete: "AND " is added only when the trimmed
        	// condition does not already start with "and".
        	if ( !where.toLowerCase().trim().startsWith("and")) {
        		sql.append("AND ");
        	}
        	// A null or blank where gives every row in the table the same values. The where text
        	// gets no bound values, so a '?' inside it would not match the ten parameters below.
        	sql.append(where);
        }
		
		// These are ten values in SET order, without id. Null fields are written as nulls, so a
		// partly filled bean clears the columns it leaves empty.
		Object[] params = {bean.getCreateDate(), bean.getModifyDate(), bean.getConverState(), bean.getEndTime(), bean.getFilename()
			, bean.getFilepath(), bean.getStartTime(), bean.getState(), bean.getTaskId(), bean.getPeriodTime()
				};
		
		return DBUtils.update(conn, sql.toString(), params);
	}
		
	/**
	 * 查找所有数据
	 * @param conn 有效的数据库链接
	 * @return Bean对象的列表, List的数量为0代表没有数据
	 * @throws SQLException 访问数据库错误
	 */
	public static List<TaskLog> queryAll(Connection conn) throws SQLException {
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
	public static TaskLog queryOne(Connection conn, String where) throws SQLException {
		TaskLog bean = null;
		// Rows come back in no set order unless the where text carries an ORDER BY. Without one,
		// which row counts as first depends on the database.
		List<TaskLog> beans = querySome(conn, where);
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
	public static List<TaskLog> querySome(Connection conn, String where) throws SQLException {
		
		StringBuilder sql = new StringBuilder();
		// Each column in SQL_SELECT is aliased to its property name, and that alias is what lets
		// BeanListHandler fill each field through its setter. Renaming a field needs the alias
		// renamed too.
		sql.append(SQL_SELECT);
		
		//有where子句时
        if (where != null && !"".equals(where.trim())) {
        	if ( !where.toLowerCase().trim().startsWith("and")) {
        		sql.append("AND ");
        	}
        	sql.append(where);
        }
        
        List<TaskLog> beans = null;
        try {
	        QueryRunner run = new QueryRunner();
	        
	        // BeanListHandler creates each row with the implicit no-arg constructor. It returns an
	        // empty list, not null, when no rows match.
	        beans = (List<TaskLog>) run.query(conn, sql.toString(), new BeanListHandler(TaskLog.class));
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
	 * I_CONVER_STATE: 换算状态
	 * @return 换算状态
	 */
	public Long getConverState() {
		
		return converState;
	}

	/**
	 * I_CONVER_STATE: 换算状态
	 * @param converState 换算状态
	 */
	public void setConverState(Long converState) {
	
		this.converState = converState;
	}

	/**
	 * D_END_TIME: 结束时间
	 * @return 结束时间
	 */
	public Timestamp getEndTime() {
		
		return endTime;
	}

	/**
	 * D_END_TIME: 结束时间
	 * @param endTime 结束时间
	 */
	public void setEndTime(Timestamp endTime) {
	
		this.endTime = endTime;
	}

	/**
	 * S_FILENAME: 文件名称
	 * @return 文件名称
	 */
	public String getFilename() {
		
		return filename;
	}

	/**
	 * S_FILENAME: 文件名称
	 * @param filename 文件名称
	 */
	public void setFilename(String filename) {
	
		this.filename = filename;
	}

	/**
	 * S_FILEPATH: 文件路径
	 * @return 文件路径
	 */
	public String getFilepath() {
		
		return filepath;
	}

	/**
	 * S_FILEPATH: 文件路径
	 * @param filepath 文件路径
	 */
	public void setFilepath(String filepath) {
	
		this.filepath = filepath;
	}

	/**
	 * D_START_TIME: 开始时间
	 * @return 开始时间
	 */
	public Timestamp getStartTime() {
		
		return startTime;
	}

	/**
	 * D_START_TIME: 开始时间
	 * @param startTime 开始时间
	 */
	public void setStartTime(Timestamp startTime) {
	
		this.startTime = startTime;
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

	/**
	 * D_PERIOD_TIME: 预报指效时间
	 * @return 预报指效时间
	 */
	public Timestamp getPeriodTime() {
		
		return periodTime;
	}

	/**
	 * D_PERIOD_TIME: 预报指效时间
	 * @param periodTime 预报指效时间
	 */
	public void setPeriodTime(Timestamp periodTime) {
	
		this.periodTime = periodTime;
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
	 * 字段名:I_CONVER_STATE 字段类名:converState
	 * <p>
	 * 字段说明:换算状态
	 * @return I_CONVER_STATE
	 */
	public static String getConverState$ColName() {
		return "I_CONVER_STATE";
	}
	/**
	 * 字段名:D_END_TIME 字段类名:endTime
	 * <p>
	 * 字段说明:结束时间
	 * @return D_END_TIME
	 */
	public static String getEndTime$ColName() {
		return "D_END_TIME";
	}
	/**
	 * 字段名:S_FILENAME 字段类名:filename
	 * <p>
	 * 字段说明:文件名称
	 * @return S_FILENAME
	 */
	public static String getFilename$ColName() {
		return "S_FILENAME";
	}
	/**
	 * 字段名:S_FILEPATH 字段类名:filepath
	 * <p>
	 * 字段说明:文件路径
	 * @return S_FILEPATH
	 */
	public static String getFilepath$ColName() {
		return "S_FILEPATH";
	}
	/**
	 * 字段名:D_START_TIME 字段类名:startTime
	 * <p>
	 * 字段说明:开始时间
	 * @return D_START_TIME
	 */
	public static String getStartTime$ColName() {
		return "D_START_TIME";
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
	 * 字段名:D_PERIOD_TIME 字段类名:periodTime
	 * <p>
	 * 字段说明:预报指效时间
	 * @return D_PERIOD_TIME
	 */
	public static String getPeriodTime$ColName() {
		return "D_PERIOD_TIME";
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
	 * 字段名:I_CONVER_STATE 字段类名:converState
	 * <p>
	 * 字段说明:换算状态
	 * @return converState
	 */
	public static String getConverState$JavaName() {
		return "converState";
	}
	/**
	 * 字段名:D_END_TIME 字段类名:endTime
	 * <p>
	 * 字段说明:结束时间
	 * @return endTime
	 */
	public static String getEndTime$JavaName() {
		return "endTime";
	}
	/**
	 * 字段名:S_FILENAME 字段类名:filename
	 * <p>
	 * 字段说明:文件名称
	 * @return filename
	 */
	public static String getFilename$JavaName() {
		return "filename";
	}
	/**
	 * 字段名:S_FILEPATH 字段类名:filepath
	 * <p>
	 * 字段说明:文件路径
	 * @return filepath
	 */
	public static String getFilepath$JavaName() {
		return "filepath";
	}
	/**
	 * 字段名:D_START_TIME 字段类名:startTime
	 * <p>
	 * 字段说明:开始时间
	 * @return startTime
	 */
	public static String getStartTime$JavaName() {
		return "startTime";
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
	 * 字段名:D_PERIOD_TIME 字段类名:periodTime
	 * <p>
	 * 字段说明:预报指效时间
	 * @return periodTime
	 */
	public static String getPeriodTime$JavaName() {
		return "periodTime";
	}
	/**
	 * 表所有字段对应的列名
	 * @return 所有字段
	 */
	public static String getAllColNames() {
		// The columns are in the same order as SQL_INSERT. getAllJavaNames lists the matching
		// properties in the same positions.
		return "I_ID, D_CREATE_DATE, D_MODIFY_DATE, I_CONVER_STATE, D_END_TIME, S_FILENAME"
				+ ", S_FILEPATH, D_START_TIME, E_STATE, I_TASK_ID, D_PERIOD_TIME"
				;
	}
	/**
	 * 表列名对应的java参数名所有字段
	 * @return java参数名所有字段
	 */
	public static String getAllJavaNames() {
		return "id, createDate, modifyDate, converState, endTime, filename"
				+ ", filepath, startTime, state, taskId, periodTime"
				;
	}
	
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		// Lines end with "\r\n" on every platform, and null fields print as "null".
		sb.append("T_QXJ_TASK_LOG/TaskLog: {\r\n");
		sb.append("\tI_ID/id").append(" = ").append(getId()).append("\r\n");
		sb.append("\tD_CREATE_DATE/createDate").append(" = ").append(getCreateDate()).append("\r\n");
		sb.append("\tD_MODIFY_DATE/modifyDate").append(" = ").append(getModifyDate()).append("\r\n");
		sb.append("\tI_CONVER_STATE/converState").append(" = ").append(getConverState()).append("\r\n");
		sb.append("\tD_END_TIME/endTime").append(" = ").append(getEndTime()).append("\r\n");
		sb.append("\tS_FILENAME/filename").append(" = ").append(getFilename()).append("\r\n");
		sb.append("\tS_FILEPATH/filepath").append(" = ").append(getFilepath()).append("\r\n");
		sb.append("\tD_START_TIME/startTime").append(" = ").append(getStartTime()).append("\r\n");
		sb.append("\tE_STATE/state").append(" = ").append(getState()).append("\r\n");
		sb.append("\tI_TASK_ID/taskId").append(" = ").append(getTaskId()).append("\r\n");
		sb.append("\tD_PERIOD_TIME/periodTime").append(" = ").append(getPeriodTime()).append("\r\n");
		sb.append("}\r\n");

		return sb.toString();
	}
}
