/*
 * Maps rows of table T_QXJ_INF_LOG to and from InfLog beans, with static helpers that insert,
 * delete, update and query them through a Connection the caller supplies. Writes bind bean getters
 * by position to the placeholders of the fixed SQL constants and run through DBUtils.update. Reads
 * run SQL_SELECT through a QueryRunner whose BeanListHandler fills each bean through its setters,
 * matching on the column aliases. Delete, update and the query methods take an optional raw SQL
 * condition that is appended after the WHERE 1 = 1 base, and none of them opens a connection
 * itself.
 */
package com.solretec.weather.bean.po;

import com.solretec.pub.db.DBUtils;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.List;

import org.apache.commons.dbutils.QueryRunner;
import org.apache.commons.dbutils.handlers.BeanListHandler;

/**
*
* 数据库表：T_QXJ_INF_LOG
*/
public class InfLog {
	/**
	 * Seventeen columns and seventeen placeholders; insert binds its array in exactly this column
	 * order, so adding or moving a column means changing both places together.
	 */
	public static final String SQL_INSERT = "INSERT INTO T_QXJ_INF_LOG(I_ID, D_CREATE_DATE, D_MODIFY_DATE, D_END_TIME, S_ERROR, S_IN, E_INF_TYPE, D_INSERT_TIME, S_OUT, D_START_TIME, E_STATE, I_TASK_LOG_ID, S_URL, S_FORMAT_DATA, I_CONVER_STATE, S_FILENAME, S_FILEPATH) VALUES(?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
	/**
	 * The trailing space lets delete append "AND " directly; with no condition the statement
	 * matches every row.
	 */
	public static final String SQL_DELETE = "DELETE FROM T_QXJ_INF_LOG WHERE 1 = 1 ";
	/**
	 * Sets thirteen columns. I_ID is left to the condition, and I_CONVER_STATE, S_FILENAME and
	 * S_FILEPATH are not in the SET list, so update never changes them.
	 */
	public static final String SQL_UPDATE = "UPDATE T_QXJ_INF_LOG SET D_CREATE_DATE = ?, D_MODIFY_DATE = ?, D_END_TIME = ?, S_ERROR = ?, S_IN = ?, E_INF_TYPE = ?, D_INSERT_TIME = ?, S_OUT = ?, D_START_TIME = ?, E_STATE = ?, I_TASK_LOG_ID = ?, S_URL = ?, S_FORMAT_DATA = ? WHERE 1 = 1 ";
	/**
	 * Each alias is the bean property name, so BeanListHandler can match the label to a setter.
	 * All seventeen columns are read here, including the three that update does not write. The
	 * string ends right after "1 = 1" with no space.
	 */
	public static final String SQL_SELECT = "SELECT I_ID AS \"id\", D_CREATE_DATE AS \"createDate\", D_MODIFY_DATE AS \"modifyDate\", D_END_TIME AS \"endTime\", S_ERROR AS \"error\", S_IN AS \"in\", E_INF_TYPE AS \"infType\", D_INSERT_TIME AS \"insertTime\", S_OUT AS \"out\", D_START_TIME AS \"startTime\", E_STATE AS \"state\", I_TASK_LOG_ID AS \"taskLogId\", S_URL AS \"url\", S_FORMAT_DATA AS \"formatData\", I_CONVER_STATE AS \"converState\", S_FILENAME AS \"filename\", S_FILEPATH AS \"filepath\" FROM T_QXJ_INF_LOG WHERE 1 = 1";
	// I_ID
	private Long id;
	// D_CREATE_DATE
	private java.sql.Timestamp createDate;
	// D_MODIFY_DATE
	private java.sql.Timestamp modifyDate;
	// D_END_TIME
	private java.util.Date endTime;
	// S_ERROR
	private String error;
	// S_IN
	private String in;
	// E_INF_TYPE
	private Long infType;
	// D_INSERT_TIME
	private java.util.Date insertTime;
	// S_OUT
	private String out;
	// D_START_TIME
	private java.util.Date startTime;
	// E_STATE
	private Long state;
	// I_TASK_LOG_ID
	private Long taskLogId;
	// S_URL
	private String url;
	// S_FORMAT_DATA
	private String formatData;
	/**
	 * Inserts one row with I_ID taken from the bean, so the caller must set the id first; no
	 * generated key is read back. Returns the value DBUtils.update reports for the statement.
	 */
	public static int insert(Connection conn, InfLog bean) throws SQLException {
		// The order must match the column list of SQL_INSERT one to one; the last three values
		// fill I_CONVER_STATE, S_FILENAME and S_FILEPATH.
		Object[] params = new Object[] { bean.getId(), bean.getCreateDate(),
				bean.getModifyDate(), bean.getEndTime(), bean.getError(),
				bean.getIn(), bean.getInfType(), bean.getInsertTime(),
				bean.getOut(), bean.getStartTime(), bean.getState(),
				bean.getTaskLogId(), bean.getUrl(), bean.getFormatData(),
				bean.getConverState(), bean.getFilename(), bean.getFilepath() };
		return DBUtils.update(conn, SQL_INSERT, params);
	}
	/**
	 * Deletes the rows matching an optional raw condition; a null or blank where leaves only WHERE
	 * 1 = 1 and so deletes the whole table.
	 */
	public static int delete(Connection conn, String where) throws Exception {
		StringBuilder sql = new StringBuilder();
		sql.append(SQL_DELETE);
		// The condition is appended verbatim and binds no parameters. For example, "I_TASK_LOG_ID
		// = 7" yields "... WHERE 1 = 1 AND I_TASK_LOG_ID = 7". " and E_STATE = 2" already starts
		// with and once trimmed and lowercased, so it is appended as given, without a second AND.
		if (where != null && !"".equals(where.trim())) {
			if (!where.toLowerCase().trim().startsWith("and")){
				sql.append("AND ");
			}
			sql.append(where);
		}
		return DBUtils.update(conn, sql.toString());
	}
	/**
	 * Overwrites the thirteen SET columns of every matching row with the bean's values, nulls
	 * included; a null or blank where updates all rows.
	 */
	public static int update(Connection conn, InfLog bean, String where)
			throws SQLException {
		StringBuilder sql = new StringBuilder();
		sql.append(SQL_UPDATE);
		if (where != null && !"".equals(where.trim())) {
			if (!where.toLowerCase().trim().startsWith("and")){
				sql.append("AND ");
			}
			sql.append(where);
		}
		// Only the thirteen SET placeholders are bound, so the where text must contain no ? of its
		// own. The bean's id is not used here; the target rows come only from where.
		Object[] params = new Object[] { bean.getCreateDate(),
				bean.getModifyDate(), bean.getEndTime(), bean.getError(),
				bean.getIn(), bean.getInfType(), bean.getInsertTime(),
				bean.getOut(), bean.getStartTime(), bean.getState(),
				bean.getTaskLogId(), bean.getUrl(), bean.getFormatData() };
		return DBUtils.update(conn, sql.toString(), params);
	}
	/**
	 * Runs SQL_SELECT with no extra condition, so every row of the table is returned.
	 */
	public static List<InfLog> queryAll(Connection conn) throws SQLException {
		return querySome(conn, null);
	}
	/**
	 * Returns the first row querySome finds, or null when none match. The SQL has no ORDER BY, so
	 * which of several matches comes first is up to the database.
	 */
	public static InfLog queryOne(Connection conn, String where)
			throws SQLException {
		InfLog bean = null;
		List<InfLog> beans = querySome(conn, where);
		if (beans != null && beans.size() > 0) {
			bean = beans.get(0);
		}
		return bean;
	}
	/**
	 * Builds SELECT ... WHERE 1 = 1 plus the optional condition and maps each result row to a new
	 * InfLog.
	 */
	public static List<InfLog> querySome(Connection conn, String where)
			throws SQLException {
		StringBuilder sql = new StringBuilder();
		sql.append(SQL_SELECT);
		if (where != null && !"".equals(where.trim())) {
			// SQL_SELECT has no trailing space before the condition
			sql.append(" ");
			// Same AND rule as delete: "E_STATE = 1" becomes "... WHERE 1 = 1 AND E_STATE = 1".
			if (!where.toLowerCase().trim().startsWith("and")){
				sql.append("AND ");
			}
			sql.append(where);
		}
		List<InfLog> beans = null;
		try {
			// A QueryRunner built without a DataSource runs on the given connection and leaves it
			// open for the caller.
			QueryRunner runner = new QueryRunner();
			beans = (List<InfLog>) runner.query(conn, sql.toString(),
					new BeanListHandler<InfLog>(InfLog.class));
		} catch (SQLException sqle) {
			// The SQLException is rethrown unchanged; the catch adds no handling of its own.
			throw sqle;
		}
		return beans;
	}
	/**
	*getter I_ID
	*/
	public Long getId(){
		return this.id;
	}
	/**
	*setter I_ID
	*/
	public void setId(Long id) {
		this.id = id;
	}
	/**
	*getter D_CREATE_DATE
	*/
	public java.sql.Timestamp getCreateDate(){
		return this.createDate;
	}
	/**
	*setter D_CREATE_DATE
	*/
	public void setCreateDate(java.sql.Timestamp createDate) {
		this.createDate = createDate;
	}
	/**
	*getter D_MODIFY_DATE
	*/
	public java.sql.Timestamp getModifyDate(){
		return this.modifyDate;
	}
	/**
	*setter D_MODIFY_DATE
	*/
	public void setModifyDate(java.sql.Timestamp modifyDate) {
		this.modifyDate = modifyDate;
	}
	/**
	*getter D_END_TIME
	*/
	public java.util.Date getEndTime(){
		return this.endTime;
	}
	/**
	*setter D_END_TIME
	*/
	public void setEndTime(java.util.Date endTime) {
		this.endTime = endTime;
	}
	/**
	*getter S_ERROR
	*/
	public String getError(){
		return this.error;
	}
	/**
	*setter S_ERROR
	*/
	public void setError(String error) {
		this.error = error;
	}
	/**
	*getter S_IN
	*/
	public String getIn(){
		return this.in;
	}
	/**
	*setter S_IN
	*/
	public void setIn(String in) {
		this.in = in;
	}
	/**
	*getter E_INF_TYPE
	*/
	public Long getInfType(){
		return this.infType;
	}
	/**
	*setter E_INF_TYPE
	*/
	public void setInfType(Long infType) {
		this.infType = infType;
	}
	/**
	*getter D_INSERT_TIME
	*/
	public java.util.Date getInsertTime(){
		return this.insertTime;
	}
	/**
	*setter D_INSERT_TIME
	*/
	public void setInsertTime(java.util.Date insertTime) {
		this.insertTime = insertTime;
	}
	/**
	*getter S_OUT
	*/
	public String getOut(){
		return this.out;
	}
	/**
	*setter S_OUT
	*/
	public void setOut(String out) {
		this.out = out;
	}
	/**
	*getter D_START_TIME
	*/
	public java.util.Date getStartTime(){
		return this.startTime;
	}
	/**
	*setter D_START_TIME
	*/
	public void setStartTime(java.util.Date startTime) {
		this.startTime = startTime;
	}
	/**
	*getter E_STATE
	*/
	public Long getState(){
		return this.state;
	}
	/**
	*setter E_STATE
	*/
	public void setState(Long state) {
		this.state = state;
	}
	/**
	*getter I_TASK_LOG_ID
	*/
	public Long getTaskLogId(){
		return this.taskLogId;
	}
	/**
	*setter I_TASK_LOG_ID
	*/
	public void setTaskLogId(Long taskLogId) {
		this.taskLogId = taskLogId;
	}
	/**
	*getter S_URL
	*/
	public String getUrl(){
		return this.url;
	}
	/**
	*setter S_URL
	*/
	public void setUrl(String url) {
		this.url = url;
	}
	/**
	*getter S_FORMAT_DATA
	*/
	public String getFormatData(){
		return this.formatData;
	}
	/**
	*setter S_FORMAT_DATA
	*/
	public void setFormatData(String formatData) {
		this.formatData = formatData;
	}
	/**
	 * These static lookups return each field's column name, for composing the where strings passed
	 * to the static methods. There is none for the last three columns.
	 */
	public static String getId$ColName() {
		return "I_ID";
	}
	public static String getCreateDate$ColName() {
		return "D_CREATE_DATE";
	}
	public static String getModifyDate$ColName() {
		return "D_MODIFY_DATE";
	}
	public static String getEndTime$ColName() {
		return "D_END_TIME";
	}
	public static String getError$ColName() {
		return "S_ERROR";
	}
	public static String getIn$ColName() {
		return "S_IN";
	}
	public static String getInfType$ColName() {
		return "E_INF_TYPE";
	}
	public static String getInsertTime$ColName() {
		return "D_INSERT_TIME";
	}
	public static String getOut$ColName() {
		return "S_OUT";
	}
	public static String getStartTime$ColName() {
		return "D_START_TIME";
	}
	public static String getState$ColName() {
		return "E_STATE";
	}
	public static String getTaskLogId$ColName() {
		return "I_TASK_LOG_ID";
	}
	public static String getUrl$ColName() {
		return "S_URL";
	}
	public static String getFormatData$ColName() {
		return "S_FORMAT_DATA";
	}
	/**
	 * The matching property names, which are also the aliases SQL_SELECT gives each column.
	 */
	public static String getId$JavaName() {
		return "id";
	}
	public static String getCreateDate$JavaName() {
		return "createDate";
	}
	public static String getModifyDate$JavaName() {
		return "modifyDate";
	}
	public static String getEndTime$JavaName() {
		return "endTime";
	}
	public static String getError$JavaName() {
		return "error";
	}
	public static String getIn$JavaName() {
		return "in";
	}
	public static String getInfType$JavaName() {
		return "infType";
	}
	public static String getInsertTime$JavaName() {
		return "insertTime";
	}
	public static String getOut$JavaName() {
		return "out";
	}
	public static String getStartTime$JavaName() {
		return "startTime";
	}
	public static String getState$JavaName() {
		return "state";
	}
	public static String getTaskLogId$JavaName() {
		return "taskLogId";
	}
	public static String getUrl$JavaName() {
		return "url";
	}
	public static String getFormatData$JavaName() {
		return "formatData";
	}
	/**
	 * Lists fourteen columns; I_CONVER_STATE, S_FILENAME and S_FILEPATH are not part of this
	 * string.
	 */
	public static String getAllColNames() {
		return "I_ID, D_CREATE_DATE, D_MODIFY_DATE, D_END_TIME, S_ERROR, S_IN, E_INF_TYPE, D_INSERT_TIME, S_OUT, D_START_TIME, E_STATE, I_TASK_LOG_ID, S_URL, S_FORMAT_DATA";
	}
	public static String getAllJavaNames() {
		return "id, createDate, modifyDate, endTime, error, in, infType, insertTime, out, startTime, state, taskLogId, url, formatData";
	}
	/**
	 * Prints one "COLUMN/property = value" line per field, each ended with CRLF; converState,
	 * filename and filepath are not printed.
	 */
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("T_QXJ_INF_LOG/InfLog: {\r\n");
		sb.append("\tI_ID/id").append(" = ").append(getId()).append("\r\n");
		sb.append("\tD_CREATE_DATE/createDate").append(" = ").append(getCreateDate()).append("\r\n");
		sb.append("\tD_MODIFY_DATE/modifyDate").append(" = ").append(getModifyDate()).append("\r\n");
		sb.append("\tD_END_TIME/endTime").append(" = ").append(getEndTime()).append("\r\n");
		sb.append("\tS_ERROR/error").append(" = ").append(getError()).append("\r\n");
		sb.append("\tS_IN/in").append(" = ").append(getIn()).append("\r\n");
		sb.append("\tE_INF_TYPE/infType").append(" = ").append(getInfType()).append("\r\n");
		sb.append("\tD_INSERT_TIME/insertTime").append(" = ").append(getInsertTime()).append("\r\n");
		sb.append("\tS_OUT/out").append(" = ").append(getOut()).append("\r\n");
		sb.append("\tD_START_TIME/startTime").append(" = ").append(getStartTime()).append("\r\n");
		sb.append("\tE_STATE/state").append(" = ").append(getState()).append("\r\n");
		sb.append("\tI_TASK_LOG_ID/taskLogId").append(" = ").append(getTaskLogId()).append("\r\n");
		sb.append("\tS_URL/url").append(" = ").append(getUrl()).append("\r\n");
		sb.append("\tS_FORMAT_DATA/formatData").append(" = ").append(getFormatData()).append("\r\n");
		sb.append("}\r\n");
		return sb.toString();
	}

	// I_CONVER_STATE
	private Long converState;
	// S_FILENAME
	private String filename;
	// S_FILEPATH
	private String filepath;

	/**
	 * Accessors for the three columns declared below toString. They take part in insert and
	 * querySome but not in update.
	 */
	public Long getConverState() {
		return converState;
	}

	public void setConverState(Long converState) {
		this.converState = converState;
	}

	public String getFilename() {
		return filename;
	}

	public void setFilename(String filename) {
		this.filename = filename;
	}

	public String getFilepath() {
		return filepath;
	}

	public void setFilepath(String filepath) {
		this.filepath = filepath;
	}
	
}
