/*
 * Maps rows of T_QXJ_INF_PARAMS, each holding a name, a params text, a remark and a numeric type,
 * to a bean, with static insert, update, delete and select helpers that run on the caller's JDBC
 * connection. Inserts and updates bind getters by position into fixed statements, while deletes,
 * updates and selects add a caller-written condition after WHERE 1 = 1. Selects are turned back
 * into beans by commons-dbutils through the setters named by each quoted column alias. Name
 * helpers pair columns with properties, and toString prints them with the current values.
 */
package com.solretec.weather.bean.po;

import com.solretec.pub.db.DBUtils;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.List;

import org.apache.commons.dbutils.QueryRunner;
import org.apache.commons.dbutils.handlers.BeanListHandler;

public class InfParamConf {

	/**
	 * Seven placeholders in this column order; insert lists its getters the same way, key first.
	 */
	public final static String SQL_INSERT = "INSERT INTO T_QXJ_INF_PARAMS(I_ID, D_CREATE_DATE, D_MODIFY_DATE, S_NAME, S_PARAMS, S_REMARK, I_TYPE) VALUES(?, ?, ?, ?, ?, ?, ?)";

	public final static String SQL_DELETE = "DELETE FROM T_QXJ_INF_PARAMS WHERE 1 = 1 ";

	/**
	 * Six SET placeholders with I_ID left out, so the key is never rewritten; which rows change
	 * depends only on the appended condition.
	 */
	public final static String SQL_UPDATE = "UPDATE T_QXJ_INF_PARAMS SET D_CREATE_DATE = ?, D_MODIFY_DATE = ?, S_NAME = ?, S_PARAMS = ?, S_REMARK = ?, I_TYPE = ? WHERE 1 = 1 ";

	/**
	 * Aliases must equal property names, including "type" for I_TYPE; a column whose alias matches
	 * no setter is skipped and that property stays null.
	 */
	public final static String SQL_SELECT = "SELECT I_ID AS \"id\", " + "D_CREATE_DATE AS \"createDate\", "
			+ "D_MODIFY_DATE AS \"modifyDate\", " + "S_NAME AS \"name\", " + "S_PARAMS AS \"params\", "
			+ "S_REMARK AS \"remark\", " + "I_TYPE AS \"type\""
			+ " FROM T_QXJ_INF_PARAMS WHERE 1 = 1 ";

	// columns START
	private Long id;
	private Timestamp createDate;
	private Timestamp modifyDate;
	private String name;
	private String params;
	private String remark;
	private Long type;

	// columns END

	public static int insert(Connection conn, InfParamConf bean) throws SQLException {
		// Getter order must match the column list in SQL_INSERT.
		Object[] params = { bean.getId(), bean.getCreateDate(), bean.getModifyDate(), bean.getName(), bean.getParams(),
				bean.getRemark(), bean.getType() };
		return DBUtils.update(conn, SQL_INSERT, params);
	}

	public static int delete(Connection conn, String where) throws Exception {
		StringBuilder sql = new StringBuilder();
		sql.append(SQL_DELETE);

		// Blank or null conditions delete every row; a fragment like "S_NAME = 'x'" becomes WHERE
		// 1 = 1 AND S_NAME = 'x', while one already starting with and, in any letter case, is
		// appended unchanged.
		if (where != null && !"".equals(where.trim())) {
			if (!where.toLowerCase().trim().startsWith("and")) {
				sql.append("AND ");
			}

			sql.append(where);
		}

		// No bind parameters here, so literal values belong in the fragment text.
		return DBUtils.update(conn, sql.toString());
	}

	public static int update(Connection conn, InfParamConf bean, String where) throws SQLException {
		StringBuilder sql = new StringBuilder();
		sql.append(SQL_UPDATE);

		// Same condition rule as delete; with none, every row receives these six values.
		if (where != null && !"".equals(where.trim())) {
			if (!where.toLowerCase().trim().startsWith("and")) {
				sql.append("AND ");
			}

			sql.append(where);
		}

		// Order follows SET in SQL_UPDATE, and all placeholders precede the condition.
		Object[] params = { bean.getCreateDate(), bean.getModifyDate(), bean.getName(), bean.getParams(),
				bean.getRemark(), bean.getType() };
		return DBUtils.update(conn, sql.toString(), params);
	}

	public static List<InfParamConf> queryAll(Connection conn) throws SQLException {
		return querySome(conn, null);
	}

	public static InfParamConf queryOne(Connection conn, String where) throws SQLException {
		InfParamConf bean = null;

		List<InfParamConf> beans = querySome(conn, where);
		// First row or null; the order is whatever the database returns unless the condition ends
		// with ORDER BY.
		if (beans != null && beans.size() > 0) {
			bean = beans.get(0);
		}

		return bean;
	}

	public static List<InfParamConf> querySome(Connection conn, String where) throws SQLException {
		StringBuilder sql = new StringBuilder();
		sql.append(SQL_SELECT);

		// Appends the condition as delete does; the null passed by queryAll selects all rows.
		if (where != null && !"".equals(where.trim())) {
			if (!where.toLowerCase().trim().startsWith("and")) {
				sql.append("AND ");
			}

			sql.append(where);
		}

		List<InfParamConf> beans = null;

		try {
			QueryRunner runner = new QueryRunner();
			// One new bean per row through the no-argument constructor and the matching setters;
			// an empty result gives an empty list.
			beans = runner.query(conn, sql.toString(), new BeanListHandler<InfParamConf>(InfParamConf.class));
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

	public Timestamp getCreateDate() {
		return this.createDate;
	}

	public void setCreateDate(Timestamp createDate) {
		this.createDate = createDate;
	}

	public Timestamp getModifyDate() {
		return this.modifyDate;
	}

	public void setModifyDate(Timestamp modifyDate) {
		this.modifyDate = modifyDate;
	}

	public String getName() {
		return this.name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getParams() {
		return this.params;
	}

	public void setParams(String params) {
		this.params = params;
	}

	public String getRemark() {
		return this.remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public Long getType() {
		return this.type;
	}

	public void setType(Long type) {
		this.type = type;
	}

	// PK START
	public static String getId$ColName() {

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

	public static String getName$ColName() {

		return "S_NAME";

	}

	public static String getName$JavaName() {

		return "name";

	}

	public static String getParams$ColName() {

		return "S_PARAMS";

	}

	public static String getParams$JavaName() {

		return "params";

	}

	public static String getRemark$ColName() {

		return "S_REMARK";

	}

	public static String getRemark$JavaName() {

		return "remark";

	}

	public static String getType$ColName() {

		return "I_TYPE";

	}

	public static String getType$JavaName() {

		return "type";

	}

	public static String getAllColNames() {

		// Same order as the SQL_INSERT column list; getAllJavaNames matches it position by
		// position, e.g. S_PARAMS with params.
		return "I_ID, D_CREATE_DATE, D_MODIFY_DATE, S_NAME, S_PARAMS, S_REMARK, I_TYPE";

	}

	// OTHER COLUMNS END

	public static String getAllJavaNames() {

		return "id, createDate, modifyDate, name, params, remark, type";

	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();

		// Output is this header, one TAB COLUMN/property = value line per column, then a closing
		// brace, all ending in CRLF; null values print as null.
		sb.append("T_QXJ_INF_PARAMS/InfParams: {\r\n");

		sb.append("\t" + InfParamConf.getId$ColName() + "/" + InfParamConf.getId$JavaName()).append(" = ").append(getId())
				.append("\r\n");

		sb.append("\t" + InfParamConf.getCreateDate$ColName() + "/" + InfParamConf.getCreateDate$JavaName()).append(" = ")
				.append(getCreateDate()).append("\r\n");

		sb.append("\t" + InfParamConf.getModifyDate$ColName() + "/" + InfParamConf.getModifyDate$JavaName()).append(" = ")
				.append(getModifyDate()).append("\r\n");

		sb.append("\t" + InfParamConf.getName$ColName() + "/" + InfParamConf.getName$JavaName()).append(" = ")
				.append(getName()).append("\r\n");

		sb.append("\t" + InfParamConf.getParams$ColName() + "/" + InfParamConf.getParams$JavaName()).append(" = ")
				.append(getParams()).append("\r\n");

		sb.append("\t" + InfParamConf.getRemark$ColName() + "/" + InfParamConf.getRemark$JavaName()).append(" = ")
				.append(getRemark()).append("\r\n");

		sb.append("\t" + InfParamConf.getType$ColName() + "/" + InfParamConf.getType$JavaName()).append(" = ")
				.append(getType()).append("\r\n");

		sb.append("}\r\n");

		return sb.toString();
	}

}
