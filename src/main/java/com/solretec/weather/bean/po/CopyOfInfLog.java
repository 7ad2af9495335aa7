/*
 * Maps rows of table T_QXJ_INF_LOG to a bean with one property per column, and offers static
 * helpers that insert, update, delete and select those rows over a JDBC connection the caller
 * supplies. Writes bind bean getters by position into fixed SQL text. Deletes, updates and selects
 * add a caller-written condition after a WHERE 1 = 1 base. Reads go through commons-dbutils, which
 * fills new instances through the setters by matching each quoted column alias to a property name.
 * Static name helpers pair each column with its property, and toString prints every pair with its
 * current value; the class keeps no shared state, leaving connection lifecycle and transactions to
 * the caller.
 */
package com.solretec.weather.bean.po;

import com.solretec.pub.db.DBUtils;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Date;
import java.util.List;

import org.apache.commons.dbutils.QueryRunner;
import org.apache.commons.dbutils.handlers.BeanListHandler;

public class CopyOfInfLog {

	/**
	 * Thirteen placeholders bind in this column order, so insert must list its getters in exactly
	 * this sequence; I_ID is bound from the bean like every other column.
	 */
	public final static String SQL_INSERT = "INSERT INTO T_QXJ_INF_LOG(I_ID, D_CREATE_DATE, D_MODIFY_DATE, D_END_TIME, S_ERROR, S_IN, E_INF_TYPE, D_INSERT_TIME, S_OUT, D_START_TIME, E_STATE, I_TASK_LOG_ID, S_URL) VALUES(?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";

	/**
	 * The trailing space after 1 = 1 lets a condition be appended directly; with no condition the
	 * statement removes every row of the table.
	 */
	public final static String SQL_DELETE = "DELETE FROM T_QXJ_INF_LOG WHERE 1 = 1 ";

	/**
	 * I_ID is absent from SET, so update never rewrites the key; the twelve placeholders bind in
	 * this order, and which rows change comes only from the appended condition.
	 */
	public final static String SQL_UPDATE = "UPDATE T_QXJ_INF_LOG SET D_CREATE_DATE = ?, D_MODIFY_DATE = ?, D_END_TIME = ?, S_ERROR = ?, S_IN = ?, E_INF_TYPE = ?, D_INSERT_TIME = ?, S_OUT = ?, D_START_TIME = ?, E_STATE = ?, I_TASK_LOG_ID = ?, S_URL = ? WHERE 1 = 1 ";

	/**
	 * Each alias equals a bean property name so BeanListHandler can find the matching setter; the
	 * double quotes keep the alias case exactly as written.
	 */
	public final static String SQL_SELECT = "SELECT I_ID AS \"id\", " + "D_CREATE_DATE AS \"createDate\", "
			+ "D_MODIFY_DATE AS \"modifyDate\", " + "D_END_TIME AS \"endTime\", " + "S_ERROR AS \"error\", "
			+ "S_IN AS \"in\", " + "E_INF_TYPE AS \"infType\", " + "D_INSERT_TIME AS \"insertTime\", "
			+ "S_OUT AS \"out\", " + "D_START_TIME AS \"startTime\", " + "E_STATE AS \"state\", "
			+ "I_TASK_LOG_ID AS \"taskLogId\", " + "S_URL AS \"url\"" + " FROM T_QXJ_INF_LOG WHERE 1 = 1 ";

	// columns START
	private Long id;
	private Date createDate;
	private Date modifyDate;
	private Date endTime;
	private String error;
	/**
	 * The in and out properties receive S_IN and S_OUT through the "in" and "out" aliases in
	 * SQL_SELECT.
	 */
	private String in;
	private Long infType;
	private Date insertTime;
	private String out;
	private Date startTime;
	private Long state;
	private Long taskLogId;
	private String url;

	// columns END

	public static int insert(Connection conn, CopyOfInfLog bean) throws SQLException {
		// Getter order mirrors the column list in SQL_INSERT; reordering either side binds values
		// to the wrong columns.
		Object[] params = { bean.getId(), bean.getCreateDate(), bean.getModifyDate(), bean.getEndTime(),
				bean.getError(), bean.getIn(), bean.getInfType(), bean.getInsertTime(), bean.getOut(),
				bean.getStartTime(), bean.getState(), bean.getTaskLogId(), bean.getUrl() };
		return DBUtils.update(conn, SQL_INSERT, params);
	}

	public static int delete(Connection conn, String where) throws Exception {
		StringBuilder sql = new StringBuilder();
		sql.append(SQL_DELETE);

		// A null or blank condition leaves the bare base statement; otherwise AND is inserted
		// unless the trimmed, lower-cased fragment already starts with and, so "I_ID = 5" yields
		// DELETE FROM T_QXJ_INF_LOG WHERE 1 = 1 AND I_ID = 5, and the fragment is added as raw SQL
		// text.
		if (where != null && !"".equals(where.trim())) {
			if (!where.toLowerCase().trim().startsWith("and")) {
				sql.append("AND ");
			}

			sql.append(where);
		}

		// No parameters are bound here, so any values must already be written into the condition
		// text.
		return DBUtils.update(conn, sql.toString());
	}

	public static int update(Connection conn, CopyOfInfLog bean, String where) throws SQLException {
		StringBuilder sql = new StringBuilder();
		sql.append(SQL_UPDATE);

		// Same condition rule as delete; a blank condition makes the update give every row the
		// same values.
		if (where != null && !"".equals(where.trim())) {
			if (!where.toLowerCase().trim().startsWith("and")) {
				sql.append("AND ");
			}

			sql.append(where);
		}

		// Order matches SET in SQL_UPDATE; all placeholders come before the appended condition, so
		// this fixed array leaves no values for ? markers inside the condition.
		Object[] params = { bean.getCreateDate(), bean.getModifyDate(), bean.getEndTime(), bean.getError(),
				bean.getIn(), bean.getInfType(), bean.getInsertTime(), bean.getOut(), bean.getStartTime(),
				bean.getState(), bean.getTaskLogId(), bean.getUrl() };
		return DBUtils.update(conn, sql.toString(), params);
	}

	public static List<CopyOfInfLog> queryAll(Connection conn) throws SQLException {
		// A null condition skips the AND step, so every row is selected.
		return querySome(conn, null);
	}

	public static CopyOfInfLog queryOne(Connection conn, String where) throws SQLException {
		CopyOfInfLog bean = null;

		List<CopyOfInfLog> beans = querySome(conn, where);
		// Returns the first mapped row or null when none match; unless the condition ends with
		// ORDER BY, which row comes first is up to the database.
		if (beans != null && beans.size() > 0) {
			bean = beans.get(0);
		}

		return bean;
	}

	public static List<CopyOfInfLog> querySome(Connection conn, String where) throws SQLException {
		StringBuilder sql = new StringBuilder();
		sql.append(SQL_SELECT);

		// Same condition rule as delete, e.g. "and E_STATE = 1" is appended unchanged after WHERE
		// 1 = 1.
		if (where != null && !"".equals(where.trim())) {
			if (!where.toLowerCase().trim().startsWith("and")) {
				sql.append("AND ");
			}

			sql.append(where);
		}

		List<CopyOfInfLog> beans = null;

		try {
			QueryRunner runner = new QueryRunner();
			// BeanListHandler builds one instance per row with the no-argument constructor and
			// calls the setter named by each column alias; when no row matches it returns an empty
			// list.
			beans = runner.query(conn, sql.toString(), new BeanListHandler<CopyOfInfLog>(CopyOfInfLog.class));
		} catch (SQLException e) {
			throw e;
		}

		return beans;
	}

	public Long getId() {
		return this.id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Date getCreateDate() {
		return this.createDate;
	}

	public void setCreateDate(Date createDate) {
		this.createDate = createDate;
	}

	public Date getModifyDate() {
		return this.modifyDate;
	}

	public void setModifyDate(Date modifyDate) {
		this.modifyDate = modifyDate;
	}

	public Date getEndTime() {
		return this.endTime;
	}

	public void setEndTime(Date endTime) {
		this.endTime = endTime;
	}

	public String getError() {
		return this.error;
	}

	public void setError(String error) {
		this.error = error;
	}

	public String getIn() {
		return this.in;
	}

	public void setIn(String in) {
		this.in = in;
	}

	public Long getInfType() {
		return this.infType;
	}

	public void setInfType(Long infType) {
		this.infType = infType;
	}

	public Date getInsertTime() {
		return this.insertTime;
	}

	public void setInsertTime(Date insertTime) {
		this.insertTime = insertTime;
	}

	public String getOut() {
		return this.out;
	}

	public void setOut(String out) {
		this.out = out;
	}

	public Date getStartTime() {
		return this.startTime;
	}

	public void setStartTime(Date startTime) {
		this.startTime = startTime;
	}

	public Long getState() {
		return this.state;
	}

	public void setState(Long state) {
		this.state = state;
	}

	public Long getTaskLogId() {
		return this.taskLogId;
	}

	public void setTaskLogId(Long taskLogId) {
		this.taskLogId = taskLogId;
	}

	public String getUrl() {
		return this.url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	// PK START
	public static String getId$ColName() {

		// The key's column and property names; toString uses these pairs, like every other pair
		// below, to label each value.
		return "I_ID";

	}

	public static String getId$JavaName() {

		return "id";

	}

	// PK END

	// OTHER COLUMNS START
	public static String getCreateDate$ColName() {

		return "D_CREATE_DATE";

	}

	public static String getCreateDate$JavaName() {

		return "createDate";

	}

	public static String getModifyDate$ColName() {

		return "D_MODIFY_DATE";

	}

	public static String getModifyDate$JavaName() {

		return "modifyDate";

	}

	public static String getEndTime$ColName() {

		return "D_END_TIME";

	}

	public static String getEndTime$JavaName() {

		return "endTime";

	}

	public static String getError$ColName() {

		return "S_ERROR";

	}

	public static String getError$JavaName() {

		return "error";

	}

	public static String getIn$ColName() {

		return "S_IN";

	}

	public static String getIn$JavaName() {

		return "in";

	}

	public static String getInfType$ColName() {

		return "E_INF_TYPE";

	}

	public static String getInfType$JavaName() {

		return "infType";

	}

	public static String getInsertTime$ColName() {

		return "D_INSERT_TIME";

	}

	public static String getInsertTime$JavaName() {

		return "insertTime";

	}

	public static String getOut$ColName() {

		return "S_OUT";

	}

	public static String getOut$JavaName() {

		return "out";

	}

	public static String getStartTime$ColName() {

		return "D_START_TIME";

	}

	public static String getStartTime$JavaName() {

		return "startTime";

	}

	public static String getState$ColName() {

		return "E_STATE";

	}

	public static String getState$JavaName() {

		return "state";

	}

	public static String getTaskLogId$ColName() {

		return "I_TASK_LOG_ID";

	}

	public static String getTaskLogId$JavaName() {

		return "taskLogId";

	}

	public static String getUrl$ColName() {

		return "S_URL";

	}

	public static String getUrl$JavaName() {

		return "url";

	}

	public static String getAllColNames() {

		// Same column order as SQL_INSERT.
		return "I_ID, D_CREATE_DATE, D_MODIFY_DATE, D_END_TIME, S_ERROR, S_IN, E_INF_TYPE, D_INSERT_TIME, S_OUT, D_START_TIME, E_STATE, I_TASK_LOG_ID, S_URL";

	}

	// OTHER COLUMNS END

	public static String getAllJavaNames() {

		// Each position matches getAllColNames, e.g. the fifth entry error pairs with S_ERROR.
		return "id, createDate, modifyDate, endTime, error, in, infType, insertTime, out, startTime, state, taskLogId, url";

	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();

		// Each following line is TAB COLUMN/property = value with CRLF endings, e.g. "\tI_ID/id =
		// 7"; a null property prints as null, since StringBuilder.append renders a null object
		// that way.
		sb.append("T_QXJ_INF_LOG/InfLog: {\r\n");

		sb.append("\t" + CopyOfInfLog.getId$ColName() + "/" + CopyOfInfLog.getId$JavaName()).append(" = ")
				.append(getId()).append("\r\n");

		sb.append("\t" + CopyOfInfLog.getCreateDate$ColName() + "/" + CopyOfInfLog.getCreateDate$JavaName()).append(" = ")
				.append(getCreateDate()).append("\r\n");

		sb.append("\t" + CopyOfInfLog.getModifyDate$ColName() + "/" + CopyOfInfLog.getModifyDate$JavaName()).append(" = ")
				.append(getModifyDate()).append("\r\n");

		sb.append("\t" + CopyOfInfLog.getEndTime$ColName() + "/" + CopyOfInfLog.getEndTime$JavaName()).append(" = ")
				.append(getEndTime()).append("\r\n");

		sb.append("\t" + CopyOfInfLog.getError$ColName() + "/" + CopyOfInfLog.getError$JavaName()).append(" = ")
				.append(getError()).append("\r\n");

		sb.append("\t" + CopyOfInfLog.getIn$ColName() + "/" + CopyOfInfLog.getIn$JavaName()).append(" = ").append(getIn())
				.append("\r\n");

		sb.append("\t" + CopyOfInfLog.getInfType$ColName() + "/" + CopyOfInfLog.getInfType$JavaName()).append(" = ")
				.append(getInfType()).append("\r\n");

		sb.append("\t" + CopyOfInfLog.getInsertTime$ColName() + "/" + CopyOfInfLog.getInsertTime$JavaName()).append(" = ")
				.append(getInsertTime()).append("\r\n");

		sb.append("\t" + CopyOfInfLog.getOut$ColName() + "/" + CopyOfInfLog.getOut$JavaName()).append(" = ").append(getOut())
				.append("\r\n");

		sb.append("\t" + CopyOfInfLog.getStartTime$ColName() + "/" + CopyOfInfLog.getStartTime$JavaName()).append(" = ")
				.append(getStartTime()).append("\r\n");

		sb.append("\t" + CopyOfInfLog.getState$ColName() + "/" + CopyOfInfLog.getState$JavaName()).append(" = ")
				.append(getState()).append("\r\n");

		sb.append("\t" + CopyOfInfLog.getTaskLogId$ColName() + "/" + CopyOfInfLog.getTaskLogId$JavaName()).append(" = ")
				.append(getTaskLogId()).append("\r\n");

		sb.append("\t" + CopyOfInfLog.getUrl$ColName() + "/" + CopyOfInfLog.getUrl$JavaName()).append(" = ").append(getUrl())
				.append("\r\n");

		sb.append("}\r\n");

		return sb.toString();
	}

}
