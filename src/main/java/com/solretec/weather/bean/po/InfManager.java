/*
 * Maps rows of table T_QXJ_INF_MANAGER to InfManager beans, with static helpers for insert,
 * delete, update and query over a Connection the caller supplies. Writes bind getters by position
 * to the SQL constants and go through DBUtils.update. Reads run SQL_SELECT through a QueryRunner
 * whose BeanListHandler sets each bean's properties from the column aliases. Optional raw
 * conditions are appended after WHERE 1 = 1, with AND added unless the text already starts with
 * and.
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
* 数据库表：T_QXJ_INF_MANAGER
*/
public class InfManager {
	/**
	 * Eight columns and eight placeholders; insert fills them in this order with I_ID included, so
	 * the id comes from the bean.
	 */
	public static final String SQL_INSERT = "INSERT INTO T_QXJ_INF_MANAGER(I_ID, I_QXTYPE_ID, S_INTERFACE_ID, S_NAME, S_REMARK, S_PARAMS_IN, S_PARAMS_OUT, E_URL) VALUES(?, ?, ?, ?, ?, ?, ?, ?)";
	public static final String SQL_DELETE = "DELETE FROM T_QXJ_INF_MANAGER WHERE 1 = 1 ";
	/**
	 * Sets every column except I_ID, which is left for the caller's condition to select rows by.
	 */
	public static final String SQL_UPDATE = "UPDATE T_QXJ_INF_MANAGER SET I_QXTYPE_ID = ?, S_INTERFACE_ID = ?, S_NAME = ?, S_REMARK = ?, S_PARAMS_IN = ?, S_PARAMS_OUT = ?, E_URL = ? WHERE 1 = 1 ";
	/**
	 * Unlike the other constants, this ends with a space after 1 = 1, so querySome can append AND
	 * directly. The aliases equal the bean property names, so E_URL lands in the Long url and not
	 * in strUrl.
	 */
	public static final String SQL_SELECT = "SELECT I_ID AS \"id\", I_QXTYPE_ID AS \"qxtypeId\", S_INTERFACE_ID AS \"interfaceId\", S_NAME AS \"name\", S_REMARK AS \"remark\", S_PARAMS_IN AS \"paramsIn\", S_PARAMS_OUT AS \"paramsOut\", E_URL AS \"url\" FROM T_QXJ_INF_MANAGER WHERE 1 = 1 ";
	// I_ID
	private Long id;
	// I_QXTYPE_ID
	private Long qxtypeId;
	// S_INTERFACE_ID
	private String interfaceId;
	// S_NAME
	private String name;
	// S_REMARK
	private String remark;
	// S_PARAMS_IN
	private String paramsIn;
	// S_PARAMS_OUT
	private String paramsOut;
	// E_URL
	private Long url;
	/**
	 * Returns what DBUtils.update reports for the single-row insert; no generated key is read
	 * back.
	 */
	public static int insert(Connection conn, InfManager bean) throws SQLException {
		Object[] params = new Object[] { bean.getId(), bean.getQxtypeId(),
				bean.getInterfaceId(), bean.getName(), bean.getRemark(),
				bean.getParamsIn(), bean.getParamsOut(), bean.getUrl() };
		return DBUtils.update(conn, SQL_INSERT, params);
	}
	/**
	 * A null or blank where deletes every row. Otherwise "I_ID = 3" gives "... WHERE 1 = 1 AND
	 * I_ID = 3", and text that starts with and is appended as given.
	 */
	public static int delete(Connection conn, String where) throws Exception {
		StringBuilder sql = new StringBuilder();
		sql.append(SQL_DELETE);
		if (where != null && !"".equals(where.trim())) {
			if (!where.toLowerCase().trim().startsWith("and")){
				sql.append("AND ");
			}
			sql.append(where);
		}
		return DBUtils.update(conn, sql.toString());
	}
	/**
	 * Writes all seven SET values from the bean, nulls included, to every row the condition
	 * matches; with no condition that is the whole table.
	 */
	public static int update(Connection conn, InfManager bean, String where)
			throws SQLException {
		StringBuilder sql = new StringBuilder();
		sql.append(SQL_UPDATE);
		if (where != null && !"".equals(where.trim())) {
			if (!where.toLowerCase().trim().startsWith("and")){
				sql.append("AND ");
			}
			sql.append(where);
		}
		// Bound in SET order. The where text adds no bound values, so it must carry no ? of its
		// own.
		Object[] params = new Object[] { bean.getQxtypeId(),
				bean.getInterfaceId(), bean.getName(), bean.getRemark(),
				bean.getParamsIn(), bean.getParamsOut(), bean.getUrl() };
		return DBUtils.update(conn, sql.toString(), params);
	}
	public static List<InfManager> queryAll(Connection conn) throws SQLException {
		return querySome(conn, null);
	}
	/**
	 * Returns the first row of querySome, or null when nothing matches. Without ORDER BY, which of
	 * several rows is picked is up to the database.
	 */
	public static InfManager queryOne(Connection conn, String where)
			throws SQLException {
		InfManager bean = null;
		List<InfManager> beans = querySome(conn, where);
		if (beans != null && beans.size() > 0) {
			bean = beans.get(0);
		}
		return bean;
	}
	/**
	 * Builds the SELECT with the optional condition and maps each row to a new InfManager through
	 * its setters.
	 */
	public static List<InfManager> querySome(Connection conn, String where)
			throws SQLException {
		StringBuilder sql = new StringBuilder();
		sql.append(SQL_SELECT);
		if (where != null && !"".equals(where.trim())) {
			if (!where.toLowerCase().trim().startsWith("and")){
				sql.append("AND ");
			}
			sql.append(where);
		}
		List<InfManager> beans = null;
		try {
			// Passing conn to query leaves the connection open, so closing it is the caller's job.
			QueryRunner runner = new QueryRunner();
			beans = (List<InfManager>) runner.query(conn, sql.toString(),
					new BeanListHandler<InfManager>(InfManager.class));
		} catch (SQLException sqle) {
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
	*getter I_QXTYPE_ID
	*/
	public Long getQxtypeId(){
		return this.qxtypeId;
	}
	/**
	*setter I_QXTYPE_ID
	*/
	public void setQxtypeId(Long qxtypeId) {
		this.qxtypeId = qxtypeId;
	}
	/**
	*getter S_INTERFACE_ID
	*/
	public String getInterfaceId(){
		return this.interfaceId;
	}
	/**
	*setter S_INTERFACE_ID
	*/
	public void setInterfaceId(String interfaceId) {
		this.interfaceId = interfaceId;
	}
	/**
	*getter S_NAME
	*/
	public String getName(){
		return this.name;
	}
	/**
	*setter S_NAME
	*/
	public void setName(String name) {
		this.name = name;
	}
	/**
	*getter S_REMARK
	*/
	public String getRemark(){
		return this.remark;
	}
	/**
	*setter S_REMARK
	*/
	public void setRemark(String remark) {
		this.remark = remark;
	}
	/**
	*getter S_PARAMS_IN
	*/
	public String getParamsIn(){
		return this.paramsIn;
	}
	/**
	*setter S_PARAMS_IN
	*/
	public void setParamsIn(String paramsIn) {
		this.paramsIn = paramsIn;
	}
	/**
	*getter S_PARAMS_OUT
	*/
	public String getParamsOut(){
		return this.paramsOut;
	}
	/**
	*setter S_PARAMS_OUT
	*/
	public void setParamsOut(String paramsOut) {
		this.paramsOut = paramsOut;
	}
	/**
	*getter E_URL
	*/
	public Long getUrl(){
		return this.url;
	}
	/**
	*setter E_URL
	*/
	public void setUrl(Long url) {
		this.url = url;
	}
	/**
	 * Column-name lookups for each mapped field, for writing where conditions.
	 */
	public static String getId$ColName() {
		return "I_ID";
	}
	public static String getQxtypeId$ColName() {
		return "I_QXTYPE_ID";
	}
	public static String getInterfaceId$ColName() {
		return "S_INTERFACE_ID";
	}
	public static String getName$ColName() {
		return "S_NAME";
	}
	public static String getRemark$ColName() {
		return "S_REMARK";
	}
	public static String getParamsIn$ColName() {
		return "S_PARAMS_IN";
	}
	public static String getParamsOut$ColName() {
		return "S_PARAMS_OUT";
	}
	public static String getUrl$ColName() {
		return "E_URL";
	}
	public static String getId$JavaName() {
		return "id";
	}
	public static String getQxtypeId$JavaName() {
		return "qxtypeId";
	}
	public static String getInterfaceId$JavaName() {
		return "interfaceId";
	}
	public static String getName$JavaName() {
		return "name";
	}
	public static String getRemark$JavaName() {
		return "remark";
	}
	public static String getParamsIn$JavaName() {
		return "paramsIn";
	}
	public static String getParamsOut$JavaName() {
		return "paramsOut";
	}
	public static String getUrl$JavaName() {
		return "url";
	}
	/**
	 * All eight columns, in the same order as SQL_INSERT.
	 */
	public static String getAllColNames() {
		return "I_ID, I_QXTYPE_ID, S_INTERFACE_ID, S_NAME, S_REMARK, S_PARAMS_IN, S_PARAMS_OUT, E_URL";
	}
	public static String getAllJavaNames() {
		return "id, qxtypeId, interfaceId, name, remark, paramsIn, paramsOut, url";
	}
	/**
	 * One "COLUMN/property = value" line per mapped column, each ended with CRLF; strUrl is not
	 * printed.
	 */
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("T_QXJ_INF_MANAGER/InfManager: {\r\n");
		sb.append("\tI_ID/id").append(" = ").append(getId()).append("\r\n");
		sb.append("\tI_QXTYPE_ID/qxtypeId").append(" = ").append(getQxtypeId()).append("\r\n");
		sb.append("\tS_INTERFACE_ID/interfaceId").append(" = ").append(getInterfaceId()).append("\r\n");
		sb.append("\tS_NAME/name").append(" = ").append(getName()).append("\r\n");
		sb.append("\tS_REMARK/remark").append(" = ").append(getRemark()).append("\r\n");
		sb.append("\tS_PARAMS_IN/paramsIn").append(" = ").append(getParamsIn()).append("\r\n");
		sb.append("\tS_PARAMS_OUT/paramsOut").append(" = ").append(getParamsOut()).append("\r\n");
		sb.append("\tE_URL/url").append(" = ").append(getUrl()).append("\r\n");
		sb.append("}\r\n");
		return sb.toString();
	}

	/**
	 * No column maps to this property: SQL_SELECT has no strUrl alias, and insert and update never
	 * read it, so it holds only what callers set.
	 */
	private String strUrl;

	public String getStrUrl() {
		return strUrl;
	}

	public void setStrUrl(String strUrl) {
		this.strUrl = strUrl;
	}	
}
