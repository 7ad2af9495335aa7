/*
 * Maps rows of the T_QXJ_TASK table to Task beans and runs hand-written insert, delete, update and
 * select statements through a Connection the caller passes in. Writes go through DBUtils.update
 * with positional parameters taken from the bean getters. Reads go through a commons-dbutils
 * QueryRunner whose BeanListHandler fills beans by matching the quoted camelCase aliases in
 * SQL_SELECT to the setters. Delete, update and select share one filter rule: an optional raw
 * WHERE fragment is appended after "WHERE 1 = 1 ", with "AND " inserted unless the fragment
 * already starts with it. The static column-name and property-name helpers exist for building
 * those fragments.
 */
package com.solretec.weather.bean.po;

import com.solretec.pub.db.DBUtils;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.List;

import org.apache.commons.dbutils.QueryRunner;
import org.apache.commons.dbutils.handlers.BeanListHandler;

/**
 * Each instance holds one row, with one field per table column.
 */
public class Task {
	
	/**
	 * The 17 placeholders follow the column list, and insert fills them in the same order, so the
	 * two must change together. I_ID is among them, so the caller supplies the id.
	 */
	public static final String SQL_INSERT = "INSERT INTO T_QXJ_TASK(I_ID, D_CREATE_DATE, D_MODIFY_DATE, I_EDIT_STAFF_ID, E_ENABLE, E_FTP, S_IN, I_LEVEL, S_PATH, S_REMARK, I_STAFF_ID, S_TASK_CODE, S_TASK_NAME, E_TASK_TYPE, I_COLLECT_TIMING_ID, I_INF_ID, I_QXTYPE_ID) VALUES(?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
	/**
	 * Ends with a space and an always-true condition so a filter can be appended as "AND ..."
	 * without checking whether a WHERE is already present. With no filter the statement matches
	 * every row.
	 */
	public static final String SQL_DELETE = "DELETE FROM T_QXJ_TASK WHERE 1 = 1 ";
	/**
	 * The 16 placeholders cover every column except I_ID and are all bound from the bean. The
	 * appended WHERE text takes no parameters of its own.
	 */
	public static final String SQL_UPDATE = "UPDATE T_QXJ_TASK SET D_CREATE_DATE = ?, D_MODIFY_DATE = ?, I_EDIT_STAFF_ID = ?, E_ENABLE = ?, E_FTP = ?, S_IN = ?, I_LEVEL = ?, S_PATH = ?, S_REMARK = ?, I_STAFF_ID = ?, S_TASK_CODE = ?, S_TASK_NAME = ?, E_TASK_TYPE = ?, I_COLLECT_TIMING_ID = ?, I_INF_ID = ?, I_QXTYPE_ID = ? WHERE 1 = 1 ";
	/**
	 * Each alias is double-quoted so the label keeps its camelCase spelling, which BeanListHandler
	 * matches to this class's setters. A misspelled alias leaves that field null.
	 */
	public static final String SQL_SELECT = "SELECT I_ID AS \"id\", D_CREATE_DATE AS \"createDate\", D_MODIFY_DATE AS \"modifyDate\", I_EDIT_STAFF_ID AS \"editStaffId\", E_ENABLE AS \"enable\", E_FTP AS \"ftp\", S_IN AS \"in\", I_LEVEL AS \"level\", S_PATH AS \"path\", S_REMARK AS \"remark\", I_STAFF_ID AS \"staffId\", S_TASK_CODE AS \"taskCode\", S_TASK_NAME AS \"taskName\", E_TASK_TYPE AS \"taskType\", I_COLLECT_TIMING_ID AS \"collectTimingId\", I_INF_ID AS \"infId\", I_QXTYPE_ID AS \"qxtypeId\" FROM T_QXJ_TASK WHERE 1 = 1 ";
	
	
	/*区别于数据库表列名的采用驼峰命名法的Java Bean的属性名*/
	
	private Long id;
	
	/**
	 * Field names must stay equal to the SQL_SELECT aliases and to the $JavaName strings, because
	 * bean mapping goes by name.
	 */
	private Timestamp createDate;
	
	private Timestamp modifyDate;
	
	private Long editStaffId;
	
	private Long enable;
	
	private Long ftp;
	
	private String in;
	
	private Long level;
	
	private String path;
	
	private String remark;
	
	private Long staffId;
	
	private String taskCode;
	
	private String taskName;
	
	private Long taskType;
	
	private Long collectTimingId;
	
	private Long infId;
	
	private Long qxtypeId;
	
	
/***************************************************************************************************/	
	//以下方法采用硬编码的方式对表T_QXJ_TASK进行CUDS操作（Hard Coding with Common Patterns）
	
	
	public Task() {
		// BeanListHandler creates each row's Task through this public no-argument constructor, so
		// querySome depends on it.
		super();
	}
	
	
	public static int insert(Connection conn, Task bean) throws SQLException{
		// The order mirrors the SQL_INSERT column list, starting with the id. Moving one entry
		// binds its value to the wrong column.
		Object[] params = new Object[]{
			bean.getId(),
			bean.getCreateDate(),
			bean.getModifyDate(),
			bean.getEditStaffId(),
			bean.getEnable(),
			bean.getFtp(),
			bean.getIn(),
			bean.getLevel(),
			bean.getPath(),
			bean.getRemark(),
			bean.getStaffId(),
			bean.getTaskCode(),
			bean.getTaskName(),
			bean.getTaskType(),
			bean.getCollectTimingId(),
			bean.getInfId(),
			bean.getQxtypeId()
		};
		return DBUtils.update(conn, SQL_INSERT, params);
	}
	
	/**
	 * 注意! 此方法只适合在当只删除一条记录时才可安全使用, 否则可能会误删除多条!
	 * @param conn
	 * @param where
	 * @return
	 * @throws Exception
	 */
	public static int delete(Connection conn, String where) throws Exception{
		StringBuilder sql = new StringBuilder();
		sql.append(SQL_DELETE);
		// Trimming is used only for the blank and prefix tests, and the untrimmed text is what
		// gets appended. A null or blank where leaves just WHERE 1 = 1, so the delete applies to
		// every row.
		if (where!=null && !"".equals(where.trim())){
			// The prefix test ignores case, so "and I_ID = 5" is appended as given. "I_ID = 5"
			// becomes "... WHERE 1 = 1 AND I_ID = 5".
			if(!where.toLowerCase().trim().startsWith("and")) {
				sql.append("AND ");
			}
			sql.append(where);
		}
		// No parameters are passed, so any values must already be written into the where text.
		return DBUtils.update(conn, sql.toString());
	}
	
	
	/**
	 * Same filtering as delete: where "I_ID = 7" touches only that row, while a null or blank
	 * where applies the bean's values to every row.
	 */
	public static int update(Connection conn, Task bean, String where) throws SQLException{
		StringBuilder sql = new StringBuilder();
		sql.append(SQL_UPDATE);
		if (where!=null && !"".equals(where.trim())){
			if (!where.toLowerCase().trim().startsWith("and")) {
				sql.append("AND ");
			}
			sql.append(where);
		}
		// Bound in SET order. The id is left out because I_ID is not in the SET list, so changing
		// the bean's id has no effect here.
		Object[] params = new Object[]{
			bean.getCreateDate(),
			bean.getModifyDate(),
			bean.getEditStaffId(),
			bean.getEnable(),
			bean.getFtp(),
			bean.getIn(),
			bean.getLevel(),
			bean.getPath(),
			bean.getRemark(),
			bean.getStaffId(),
			bean.getTaskCode(),
			bean.getTaskName(),
			bean.getTaskType(),
			bean.getCollectTimingId(),
			bean.getInfId(),
			bean.getQxtypeId()
		};
		return DBUtils.update(conn, sql.toString(), params);
	}
	
	
	public static List<Task> queryAll(Connection conn) throws SQLException{
		// A null filter adds nothing after WHERE 1 = 1, so every row is returned.
		return querySome(conn, null);
	}
	
	
	/**
	 * 注意! 调用者必须确保WHERE表达式返回的最多只可有一条记录, 否则应该使用querySome()方法
	 * @param conn
	 * @param where
	 * @return
	 * @throws SQLException
	 */
	public static Task queryOne(Connection conn, String where) throws SQLException{
		Task bean = null;
		List<Task> beans = querySome(conn, where);
		// Only the first row is kept and any others are dropped. An empty result gives null, so
		// callers must check for it.
		if (beans!=null && beans.size()>0) {
			bean = beans.get(0);
		}
		return bean;
	}
	

	public static List<Task> querySome(Connection conn, String where) throws SQLException{
		StringBuilder sql = new StringBuilder();
		sql.append(SQL_SELECT);
		// Same rule as delete and update: where "E_ENABLE = 1" yields SQL_SELECT followed by "AND
		// E_ENABLE = 1".
		if (where!=null && !"".equals(where.trim())){
			if(!where.toLowerCase().trim().startsWith("and")) {
				sql.append("AND ");
			}
			sql.append(where);
		}
		List<Task> beans = null;
		try {
			// The runner is built without a DataSource, so it runs the query on the Connection
			// given here.
			QueryRunner runner = new QueryRunner();
			beans = (List<Task>)runner.query(
				conn, 
				sql.toString(), 
				new BeanListHandler<Task>(Task.class)
			);
		} catch (SQLException e) {
			// Rethrown unchanged, so callers see the driver's SQLException as is.
			throw e;
		}
		return beans;
	}
	

	public Long getId() {
		return id;
	}


	public void setId(Long id) {
		this.id = id;
	}


	public Timestamp getCreateDate() {
		return createDate;
	}


	public void setCreateDate(Timestamp createDate) {
		this.createDate = createDate;
	}


	public Timestamp getModifyDate() {
		return modifyDate;
	}


	public void setModifyDate(Timestamp modifyDate) {
		this.modifyDate = modifyDate;
	}


	public Long getEditStaffId() {
		return editStaffId;
	}


	public void setEditStaffId(Long editStaffId) {
		this.editStaffId = editStaffId;
	}


	public Long getEnable() {
		return enable;
	}


	public void setEnable(Long enable) {
		this.enable = enable;
	}


	public Long getFtp() {
		return ftp;
	}


	public void setFtp(Long ftp) {
		this.ftp = ftp;
	}


	public String getIn() {
		return in;
	}


	public void setIn(String in) {
		this.in = in;
	}


	public Long getLevel() {
		return level;
	}


	public void setLevel(Long level) {
		this.level = level;
	}


	public String getPath() {
		return path;
	}


	public void setPath(String path) {
		this.path = path;
	}


	public String getRemark() {
		return remark;
	}


	public void setRemark(String remark) {
		this.remark = remark;
	}


	public Long getStaffId() {
		return staffId;
	}


	public void setStaffId(Long staffId) {
		this.staffId = staffId;
	}


	public String getTaskCode() {
		return taskCode;
	}


	public void setTaskCode(String taskCode) {
		this.taskCode = taskCode;
	}


	public String getTaskName() {
		return taskName;
	}


	public void setTaskName(String taskName) {
		this.taskName = taskName;
	}


	public Long getTaskType() {
		return taskType;
	}


	public void setTaskType(Long taskType) {
		this.taskType = taskType;
	}


	public Long getCollectTimingId() {
		return collectTimingId;
	}


	public void setCollectTimingId(Long collectTimingId) {
		this.collectTimingId = collectTimingId;
	}


	public Long getInfId() {
		return infId;
	}


	public void setInfId(Long infId) {
		this.infId = infId;
	}


	public Long getQxtypeId() {
		return qxtypeId;
	}


	public void setQxtypeId(Long qxtypeId) {
		this.qxtypeId = qxtypeId;
	}
	/*****************************************************************************************************************************/
	//以下列名静态访问方法可用在SQL表达式中（with Java-Like Expression）
	public static String getId$ColName() {return "I_ID";}

	/**
	 * These helpers return the physical column names used in the SQL strings. A filter such as
	 * Task.getStaffId$ColName() + " = 3" can then be passed to querySome, update or delete.
	 */
	public static String getCreateDate$ColName() {return "D_CREATE_DATE";}

	public static String getModifyDate$ColName() {return "D_MODIFY_DATE";}

	public static String getEditStaffId$ColName() {return "I_EDIT_STAFF_ID";}

	public static String getEnable$ColName() {return "E_ENABLE";}

	public static String getFtp$ColName() {return "E_FTP";}

	public static String getIn$ColName() {return "S_IN";}

	public static String getLevel$ColName() {return "I_LEVEL";}

	public static String getPath$ColName() {return "S_PATH";}

	public static String getRemark$ColName() {return "S_REMARK";}

	public static String getStaffId$ColName() {return "I_STAFF_ID";}

	public static String getTaskCode$ColName() {return "S_TASK_CODE";}

	public static String getTaskName$ColName() {return "S_TASK_NAME";}

	public static String getTaskType$ColName() {return "E_TASK_TYPE";}

	public static String getCollectTimingId$ColName() {return "I_COLLECT_TIMING_ID";}

	public static String getInfId$ColName() {return "I_INF_ID";}

	public static String getQxtypeId$ColName() {return "I_QXTYPE_ID";}

	/**
	 * These return bean property names, which equal the SQL_SELECT aliases, not the column names.
	 */
	public static String getId$JavaName() {return "id";}

	public static String getCreateDate$JavaName() {return "createDate";}

	public static String getModifyDate$JavaName() {return "modifyDate";}

	public static String getEditStaffId$JavaName() {return "editStaffId";}

	public static String getEnable$JavaName() {return "enable";}

	public static String getFtp$JavaName() {return "ftp";}

	public static String getIn$JavaName() {return "in";}

	public static String getLevel$JavaName() {return "level";}

	public static String getPath$JavaName() {return "path";}

	public static String getRemark$JavaName() {return "remark";}

	public static String getStaffId$JavaName() {return "staffId";}

	public static String getTaskCode$JavaName() {return "taskCode";}

	public static String getTaskName$JavaName() {return "taskName";}

	public static String getTaskType$JavaName() {return "taskType";}

	public static String getCollectTimingId$JavaName() {return "collectTimingId";}

	public static String getInfId$JavaName() {return "infId";}

	public static String getQxtypeId$JavaName() {return "qxtypeId";}


	/**
	 * The columns come in the same order as in SQL_INSERT and SQL_SELECT.
	 */
	public static String getAllColNames(){return "I_ID, D_CREATE_DATE, D_MODIFY_DATE, I_EDIT_STAFF_ID, E_ENABLE, E_FTP, S_IN, I_LEVEL, S_PATH, S_REMARK, I_STAFF_ID, S_TASK_CODE, S_TASK_NAME, E_TASK_TYPE, I_COLLECT_TIMING_ID, I_INF_ID, I_QXTYPE_ID";}


	
	/**
	 * The property names come in the same order as getAllColNames, so the two lists pair up by
	 * position.
	 */
	public static String getAllJavaNames(){return "id, createDate, modifyDate, editStaffId, enable, ftp, in, level, path, remark, staffId, taskCode, taskName, taskType, collectTimingId, infId, qxtypeId";}

	
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		
		// Output is a header such as "T_QXJ_TASK/Task: {", then one tab-indented line per column,
		// each ending in CRLF, then a closing brace.
		sb.append("T_QXJ_TASK").append("/").append(Task.class.getSimpleName()).append(": {\r\n");
		
		// An id of 5 prints as "I_ID/id = 5" after the tab. A null field prints the text null.
		sb.append("\t").append("I_ID").append("/").append("id").append(" = ").append(this.getId()).append("\r\n");
		
		sb.append("\t").append("D_CREATE_DATE").append("/").append("createDate").append(" = ").append(this.getCreateDate()).append("\r\n");
		
		sb.append("\t").append("D_MODIFY_DATE").append("/").append("modifyDate").append(" = ").append(this.getModifyDate()).append("\r\n");
		
		sb.append("\t").append("I_EDIT_STAFF_ID").append("/").append("editStaffId").append(" = ").append(this.getEditStaffId()).append("\r\n");
		
		sb.append("\t").append("E_ENABLE").append("/").append("enable").append(" = ").append(this.getEnable()).append("\r\n");
		
		sb.append("\t").append("E_FTP").append("/").append("ftp").append(" = ").append(this.getFtp()).append("\r\n");
		
		sb.append("\t").append("S_IN").append("/").append("in").append(" = ").append(this.getIn()).append("\r\n");
		
		sb.append("\t").append("I_LEVEL").append("/").append("level").append(" = ").append(this.getLevel()).append("\r\n");
		
		sb.append("\t").append("S_PATH").append("/").append("path").append(" = ").append(this.getPath()).append("\r\n");
		
		sb.append("\t").append("S_REMARK").append("/").append("remark").append(" = ").append(this.getRemark()).append("\r\n");
		
		sb.append("\t").append("I_STAFF_ID").append("/").append("staffId").append(" = ").append(this.getStaffId()).append("\r\n");
		
		sb.append("\t").append("S_TASK_CODE").append("/").append("taskCode").append(" = ").append(this.getTaskCode()).append("\r\n");
		
		sb.append("\t").append("S_TASK_NAME").append("/").append("taskName").append(" = ").append(this.getTaskName()).append("\r\n");
		
		sb.append("\t").append("E_TASK_TYPE").append("/").append("taskType").append(" = ").append(this.getTaskType()).append("\r\n");
		
		sb.append("\t").append("I_COLLECT_TIMING_ID").append("/").append("collectTimingId").append(" = ").append(this.getCollectTimingId()).append("\r\n");
		
		sb.append("\t").append("I_INF_ID").append("/").append("infId").append(" = ").append(this.getInfId()).append("\r\n");
		
		sb.append("\t").append("I_QXTYPE_ID").append("/").append("qxtypeId").append(" = ").append(this.getQxtypeId()).append("\r\n");
		
		sb.append("}\r\n");
		return sb.toString();
	}
	
	
/***************************************************************************************************/
	
	
}
