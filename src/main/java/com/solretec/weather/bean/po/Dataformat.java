/*
 * Maps rows of table T_QXJ_DATAFORMAT to this bean and offers static helpers that insert, delete,
 * update and query rows through a Connection the caller passes in. Insert and update bind the
 * bean's getters, in column order, to the '?' placeholders and run them through DBUtils.update.
 * Delete, update and query append the caller's where text after "WHERE 1 = 1". The select aliases
 * each column to a property name, so commons-dbutils can fill new beans through their setters. The
 * $ColName and $JavaName helpers return those same column and property names as plain strings.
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
 * 数据转换行信息；
 */
public class Dataformat {
	/**
	 * No column of SQL_SELECT, SQL_INSERT or SQL_UPDATE maps to these three fields, so the methods
	 * here never fill them from the table or write them to it; they only hold values set in
	 * memory.
	 */
	private String strMethod;
	private String strMethodType;
	private String classpath;
	
	public String getStrMethod() {
		return strMethod;
	}

	public void setStrMethod(String strMethod) {
		this.strMethod = strMethod;
	}

	public String getStrMethodType() {
		return strMethodType;
	}

	public void setStrMethodType(String strMethodType) {
		this.strMethodType = strMethodType;
	}

	public String getClasspath() {
		return classpath;
	}

	public void setClasspath(String classpath) {
		this.classpath = classpath;
	}

	// 插入语句；
	public static final String SQL_INSERT = "INSERT INTO T_QXJ_DATAFORMAT("
		+ "I_ID, D_CREATE_DATE, D_MODIFY_DATE, I_QXTYPE_ID, S_NAME, E_METHOD, E_METHOD_TYPE, S_PARAMS, I_MODEL_ID, S_FILE_PATH"
		+ ") VALUES(?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
	/**
	 * The ten values line up one-to-one with the SQL_INSERT column list, so I_ID comes from
	 * bean.getId() and must already be set by the caller. Returns whatever DBUtils.update returns.
	 */
	public static int insert(Connection conn, Dataformat bean) throws SQLException {
		Object[] params = {
			bean.getId(), bean.getCreateDate(), bean.getModifyDate(), bean.getQxtypeId(), bean.getName(), bean.getMethod(), bean.getMethodType(), bean.getParams(), bean.getModelId(), bean.getFilePath()
		};
		return DBUtils.update(conn, SQL_INSERT, params);
	}

	// 删除语句；
	public static final String SQL_DELETE = "DELETE FROM T_QXJ_DATAFORMAT WHERE 1 = 1 ";
	/**
	 * A where of "I_ID = 5" yields "DELETE FROM T_QXJ_DATAFORMAT WHERE 1 = 1 AND I_ID = 5", while
	 * "and I_ID = 5" is appended as given. A null or blank where leaves only "WHERE 1 = 1", which
	 * matches every row of the table.
	 */
	public static int delete(Connection conn, String where) throws Exception {
		StringBuilder sql = new StringBuilder();
		sql.append(SQL_DELETE);
		if (where != null && !"".equals(where.trim())) {
			// The check ignores case and surrounding spaces, so " AND x = 1" and "and x = 1" both
			// skip the added "AND ".
			if (!where.toLowerCase().trim().startsWith("and")) {
				sql.append("AND ");
			}
			sql.append(where);
		}
		return DBUtils.update(conn, sql.toString());
	}

	// 修改语句；
	public static final String SQL_UPDATE = "UPDATE T_QXJ_DATAFORMAT SET "
		+ "D_CREATE_DATE = ?, D_MODIFY_DATE = ?, I_QXTYPE_ID = ?, S_NAME = ?, E_METHOD = ?, E_METHOD_TYPE = ?, S_PARAMS = ?, I_MODEL_ID = ?, S_FILE_PATH = ? WHERE 1 = 1 ";
	/**
	 * I_ID is not in the SET list, so the row keys stay as they are and the bean's id is ignored.
	 * The where text is spliced in as plain SQL after the nine bound values, so it must not add
	 * '?' placeholders. A blank where updates every row.
	 */
	public static int update(Connection conn, Dataformat bean, String where) throws SQLException {
		StringBuilder sql = new StringBuilder();
		sql.append(SQL_UPDATE);
		if (where != null && !"".equals(where.trim())) {
			if (!where.toLowerCase().trim().startsWith("and")) {
				sql.append("AND ");
			}
			sql.append(where);
		}
		Object[] params = {
			bean.getCreateDate(), bean.getModifyDate(), bean.getQxtypeId(), bean.getName(), bean.getMethod(), bean.getMethodType(), bean.getParams(), bean.getModelId(), bean.getFilePath()
		};
		return DBUtils.update(conn, sql.toString(), params);
	}

	// 查询语句；
	public static final String SQL_SELECT = "SELECT "
		+ "I_ID AS \"id\", D_CREATE_DATE AS \"createDate\", D_MODIFY_DATE AS \"modifyDate\", I_QXTYPE_ID AS \"qxtypeId\", S_NAME AS \"name\", E_METHOD AS \"method\", E_METHOD_TYPE AS \"methodType\", S_PARAMS AS \"params\", I_MODEL_ID AS \"modelId\", S_FILE_PATH AS \"filePath\" FROM T_QXJ_DATAFORMAT WHERE 1 = 1 ";
	/**
	 * Passing null leaves only "WHERE 1 = 1", so every row is read.
	 */
	public static List<Dataformat> queryAll(Connection conn) throws SQLException {
		return querySome(conn, null);
	}
	/**
	 * Returns null when nothing matches. Otherwise it returns the first row the database sends
	 * back; with no ORDER BY here, that order is set by the database when several rows match.
	 */
	public static Dataformat queryOne(Connection conn, String where) throws SQLException {
		Dataformat bean = null;
		List<Dataformat> beans = querySome(conn, where);
		if (beans != null && beans.size() > 0) {
			bean = beans.get(0);
		}
		return bean;
	}
	/**
	 * BeanListHandler matches each result label to a setter, and the quoted aliases keep camel
	 * case such as "createDate" on databases that upper-case unquoted names. When no rows match,
	 * the result is an empty list rather than null.
	 */
	public static List<Dataformat> querySome(Connection conn, String where) throws SQLException {
		StringBuilder sql = new StringBuilder();
		sql.append(SQL_SELECT);
		if (where != null && !"".equals(where.trim())) {
			if (!where.toLowerCase().trim().startsWith("and")) {
				sql.append("AND ");
			}
			sql.append(where);
		}
		List<Dataformat> beans = null;
		try {
			QueryRunner runner = new QueryRunner();
			beans = runner.query(conn, sql.toString(), new BeanListHandler<Dataformat>(Dataformat.class));
		} catch (SQLException e) {
			throw e;
		}
		return beans;
	}

	/**
	 * These ten properties are the ones the SQL aliases target. The D_ date columns map to
	 * Timestamp, and the I_ and E_ columns map to Long.
	 */
	private Long id;
	private Timestamp createDate;
	private Timestamp modifyDate;
	private Long qxtypeId;
	private String name;
	private Long method;
	private Long methodType;
	private String params;
	private Long modelId;
	private String filePath;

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
	public Long getQxtypeId() {
		return qxtypeId;
	}
	public void setQxtypeId(Long qxtypeId) {
		this.qxtypeId = qxtypeId;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public Long getMethod() {
		return method;
	}
	public void setMethod(Long method) {
		this.method = method;
	}
	public Long getMethodType() {
		return methodType;
	}
	public void setMethodType(Long methodType) {
		this.methodType = methodType;
	}
	public String getParams() {
		return params;
	}
	public void setParams(String params) {
		this.params = params;
	}
	public Long getModelId() {
		return modelId;
	}
	public void setModelId(Long modelId) {
		this.modelId = modelId;
	}
	public String getFilePath() {
		return filePath;
	}
	public void setFilePath(String filePath) {
		this.filePath = filePath;
	}

	/**
	 * These return the column names for building where fragments that are passed to delete, update
	 * or querySome.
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
	public static String getQxtypeId$ColName() {
		return "I_QXTYPE_ID";
	}
	public static String getName$ColName() {
		return "S_NAME";
	}
	public static String getMethod$ColName() {
		return "E_METHOD";
	}
	public static String getMethodType$ColName() {
		return "E_METHOD_TYPE";
	}
	public static String getParams$ColName() {
		return "S_PARAMS";
	}
	public static String getModelId$ColName() {
		return "I_MODEL_ID";
	}
	public static String getFilePath$ColName() {
		return "S_FILE_PATH";
	}

	/**
	 * These return the property names used as aliases in SQL_SELECT, and the keys BeanListHandler
	 * fills.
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
	public static String getQxtypeId$JavaName() {
		return "qxtypeId";
	}
	public static String getName$JavaName() {
		return "name";
	}
	public static String getMethod$JavaName() {
		return "method";
	}
	public static String getMethodType$JavaName() {
		return "methodType";
	}
	public static String getParams$JavaName() {
		return "params";
	}
	public static String getModelId$JavaName() {
		return "modelId";
	}
	public static String getFilePath$JavaName() {
		return "filePath";
	}

	/**
	 * The names come in the same order as the SQL_INSERT column list and the insert parameter
	 * array.
	 */
	public static String getAllColNames() {
		return "I_ID, D_CREATE_DATE, D_MODIFY_DATE, I_QXTYPE_ID, S_NAME, E_METHOD, E_METHOD_TYPE, S_PARAMS, I_MODEL_ID, S_FILE_PATH";
	}

	/**
	 * The names come in the same order as getAllColNames, so the two lists pair up position by
	 * position.
	 */
	public static String getAllJavaNames() {
		return "id, createDate, modifyDate, qxtypeId, name, method, methodType, params, modelId, filePath";
	}
	
	/**
	 * Prints one "COLUMN/property = value" line per field, each ending in CRLF. A null field
	 * prints as "null".
	 */
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("T_QXJ_DATAFORMAT/Dataformat: {\r\n");
		sb.append("\tI_ID/id").append(" = ").append(getId()).append("\r\n");
		sb.append("\tD_CREATE_DATE/createDate").append(" = ").append(getCreateDate()).append("\r\n");
		sb.append("\tD_MODIFY_DATE/modifyDate").append(" = ").append(getModifyDate()).append("\r\n");
		sb.append("\tI_QXTYPE_ID/qxtypeId").append(" = ").append(getQxtypeId()).append("\r\n");
		sb.append("\tS_NAME/name").append(" = ").append(getName()).append("\r\n");
		sb.append("\tE_METHOD/method").append(" = ").append(getMethod()).append("\r\n");
		sb.append("\tE_METHOD_TYPE/methodType").append(" = ").append(getMethodType()).append("\r\n");
		sb.append("\tS_PARAMS/params").append(" = ").append(getParams()).append("\r\n");
		sb.append("\tI_MODEL_ID/modelId").append(" = ").append(getModelId()).append("\r\n");
		sb.append("\tS_FILE_PATH/filePath").append(" = ").append(getFilePath()).append("\r\n");
		sb.append("}\r\n");
		return sb.toString();
	}
}
