/*
 * Maps rows of table T_QXJ_RELEASE_TIMING to a bean with six properties, and offers static insert,
 * delete, update and query helpers that take a Connection supplied by the caller. Writes go
 * through DBUtils.update with positional parameters, whose order must match the placeholders in
 * the SQL constants. Reads use the commons-dbutils QueryRunner with a BeanListHandler, which fills
 * each bean by matching the quoted column aliases to its setters. Delete, update and query all
 * start from a fixed "WHERE 1 = 1" statement and append a condition fragment from the caller,
 * adding "AND " unless the fragment already begins with it. The static name helpers expose the
 * column and property names, so such fragments can be written to match.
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
* ORM类, 对应表 T_QXJ_RELEASE_TIMING
* 发布定时策略设置表
**/
public class ReleaseTiming{

	/** 新增的sql */
	public static final String SQL_INSERT = 
		"INSERT INTO T_QXJ_RELEASE_TIMING(" +
		"I_ID, D_CREATE_DATE, " +
		"D_MODIFY_DATE, S_CRON, " +
		"I_OFFSET, S_NAME) " +
		"VALUES(?, ?, ?, ?, ?, ?)";

	/** 删除的sql */
	public static final String SQL_DELETE = 
		"DELETE FROM T_QXJ_RELEASE_TIMING WHERE 1 = 1 ";

	/** 修改的sql */
	public static final String SQL_UPDATE = 
		"UPDATE T_QXJ_RELEASE_TIMING SET " +
		"D_CREATE_DATE = ?, " + 
		"D_MODIFY_DATE = ?, " + 
		"S_CRON = ?, " + 
		"I_OFFSET = ?, " + 
		"S_NAME = ? " + 
		"WHERE 1 = 1 ";

	/** 查询的sql */
	public static final String SQL_SELECT = 
		"SELECT " +
		"I_ID AS \"id\", " +
		"D_CREATE_DATE AS \"createDate\", " +
		"D_MODIFY_DATE AS \"modifyDate\", " +
		"S_CRON AS \"cron\", " +
		"I_OFFSET AS \"offset\", " +
		"S_NAME AS \"policyName\" " +
		"FROM T_QXJ_RELEASE_TIMING " +
		"WHERE 1 = 1";

	/**
	 * 新增数据
	 * @param conn 连接
	 * @param bean 要新增的数据
	 * @return 影响的记录数
	 * @throws SQLException SQL异常
	 */
	public static int insert(Connection conn, ReleaseTiming bean) throws SQLException{
		// Values follow the column order of SQL_INSERT, so I_ID comes from the bean rather than
		// being generated here; reordering either side shifts values into the wrong columns.
		Object[] params =
		{	
			bean.getId(), bean.getCreateDate(), 
			bean.getModifyDate(), bean.getCron(), 
			bean.getOffset(), bean.getPolicyName()
		};
		return DBUtils.update(conn, SQL_INSERT, params);
	}

	/**
	 * 根据条件删除数据
	 * @param conn 连接
	 * @param where 条件
	 * @return 影响的记录数
	 * @throws Exception 异常
	 */
	public static int delete(Connection conn, String where) throws Exception{
		StringBuilder sql = new StringBuilder();
		sql.append(SQL_DELETE);
		// A null or blank where leaves only "WHERE 1 = 1", so the delete applies to every row.
		// SQL_DELETE ends with a space, so where "I_ID = 5" yields "... WHERE 1 = 1 AND I_ID = 5",
		// while "and I_ID = 5" is appended unchanged.
		if(where != null && !"".equals(where.trim())){
			if(!where.toLowerCase().trim().startsWith("and")){
				sql.append("AND ");
			}
			sql.append(where);
		}
		return DBUtils.update(conn, sql.toString());
	}

	/**
	 * 根据条件修改数据
	 * @param conn 连接
	 * @param bean 要修改的数据
	 * @param where 条件
	 * @return 影响的记录数
	 * @throws SQLException SQL异常
	 */
	public static int update(Connection conn, ReleaseTiming bean, String where) throws SQLException{
		StringBuilder sql = new StringBuilder();
		sql.append(SQL_UPDATE);
		// As in delete, a null or blank where updates every row; the fragment is joined into the
		// text after the SET placeholders, so the params below bind only those placeholders.
		if(where != null && !"".equals(where.trim())){
			if(!where.toLowerCase().trim().startsWith("and")){
				sql.append("AND ");
			}
			sql.append(where);
		}
		// Five values fill the five SET placeholders in order; I_ID is not among them, so update
		// never changes the id column, and any id filter must go in where.
		Object[] params =
		{
			bean.getCreateDate(), 
			bean.getModifyDate(), bean.getCron(), 
			bean.getOffset(), bean.getPolicyName()
		};
		return DBUtils.update(conn, sql.toString(), params);
	}

	/**
	 * 查询全部
	 * @param conn 连接
	 * @return 所有的记录
	 * @throws SQLException SQL异常
	 */
	public static List<ReleaseTiming> queryAll(Connection conn) throws SQLException{
		// Passing null means no condition is appended, so every row is read.
		return querySome(conn, null);
	}

	/**
	 * 查询一条记录
	 * @param conn 连接
	 * @param where 查询条件
	 * @return 查询到的第一条记录, 没有时为null
	 * @throws SQLException SQL异常
	 */
	public static ReleaseTiming queryOne(Connection conn, String where) throws SQLException{
		// No ORDER BY is added, so with several matches the bean returned is whichever row the
		// database delivers first; the result is null when nothing matches.
		ReleaseTiming bean = null;
		List<ReleaseTiming> beans = querySome(conn, where);
		if(beans != null && beans.size() > 0){
			bean = beans.get(0);
		}
		return bean;
	}

	/**
	 * 查询数据
	 * @param conn 连接
	 * @param where 查询条件
	 * @return 查询到的数据
	 * @throws SQLException SQL异常
	 */
	public static List<ReleaseTiming> querySome(Connection conn, String where) throws SQLException{
		StringBuilder sql = new StringBuilder();
		sql.append(SQL_SELECT);
		if(where != null && !"".equals(where.trim())){
			// SQL_SELECT 以 "1 = 1" 结尾, 条件前需补空格
			sql.append(" ");
			// Only the leading keyword is checked, case-insensitively after trimming, so "And
			// S_CRON IS NULL" is kept without a second AND.
			if(!where.toLowerCase().trim().startsWith("and")){
				sql.append("AND ");
			}
			sql.append(where);
		}
		List<ReleaseTiming> beans = null;
		try {
			QueryRunner runner = new QueryRunner();
			// BeanListHandler creates each bean through the implicit no-arg constructor and sets
			// the properties whose names equal the column labels, which is why SQL_SELECT uses
			// quoted aliases that keep their exact case; no rows gives an empty list. The catch
			// rethrows the same exception unchanged.
			beans = runner.query(conn, sql.toString(), new BeanListHandler<ReleaseTiming>(ReleaseTiming.class));
		} catch (SQLException e) {
			throw e;
		}
		return beans;
	}


	/** 字段, 对应表字段 I_ID, 对应java字段 id */
	private Long id;


	/** 字段, 对应表字段 D_CREATE_DATE, 对应java字段 createDate */
	private Timestamp createDate;


	/** 字段, 对应表字段 D_MODIFY_DATE, 对应java字段 modifyDate */
	private Timestamp modifyDate;


	/** 字段, 对应表字段 S_CRON, 对应java字段 cron */
	private String cron;


	/** 字段, 对应表字段 I_OFFSET, 对应java字段 offset */
	private String offset;


	/** 字段, 对应表字段 S_NAME, 对应java字段 policyName */
	private String policyName;


	public Long getId(){
		return id;
	}
	public void setId(Long id){
		this.id = id;
	}

	public Timestamp getCreateDate(){
		return createDate;
	}
	public void setCreateDate(Timestamp createDate){
		this.createDate = createDate;
	}

	public Timestamp getModifyDate(){
		return modifyDate;
	}
	public void setModifyDate(Timestamp modifyDate){
		this.modifyDate = modifyDate;
	}

	public String getCron(){
		return cron;
	}
	public void setCron(String cron){
		this.cron = cron;
	}

	/**
	 * offset is held as a String, so insert and update bind it to I_OFFSET as text.
	 */
	public String getOffset(){
		return offset;
	}
	public void setOffset(String offset){
		this.offset = offset;
	}

	public String getPolicyName(){
		return policyName;
	}
	public void setPolicyName(String policyName){
		this.policyName = policyName;
	}

	/**
	 * These return the column names used in the SQL constants, for building where fragments such
	 * as getCron$ColName() + " IS NOT NULL".
	 */
	public static String getId$ColName(){
		return "I_ID";
	}

	public static String getCreateDate$ColName(){
		return "D_CREATE_DATE";
	}

	public static String getModifyDate$ColName(){
		return "D_MODIFY_DATE";
	}

	public static String getCron$ColName(){
		return "S_CRON";
	}

	public static String getOffset$ColName(){
		return "I_OFFSET";
	}

	public static String getPolicyName$ColName(){
		return "S_NAME";
	}

	/**
	 * These return the property names, which match the aliases in SQL_SELECT and the bean setters.
	 */
	public static String getId$JavaName(){
		return "id";
	}

	public static String getCreateDate$JavaName(){
		return "createDate";
	}

	public static String getModifyDate$JavaName(){
		return "modifyDate";
	}

	public static String getCron$JavaName(){
		return "cron";
	}

	public static String getOffset$JavaName(){
		return "offset";
	}

	public static String getPolicyName$JavaName(){
		return "policyName";
	}

	/**
	 * 所有字段拼接字符串
	 * @return 所有字段拼接字符串
	 */
	public static String getAllColNames(){
		// The names are in the same order as the columns in SQL_INSERT and SQL_SELECT.
		return "I_ID, D_CREATE_DATE, " +
				"D_MODIFY_DATE, S_CRON, " +
				"I_OFFSET, S_NAME";
	}

	/**
	 * 所有Java字段拼接字符串
	 * @return 所有Java字段拼接字符串
	 */
	public static String getAllJavaNames(){
		return "id, createDate, " +
				"modifyDate, cron, " +
				"offset, policyName";
	}

	/**
	 * 表字段/Java字段及其值的文本表示
	 * @return 文本表示
	 */
	@Override
	public String toString(){
		// Produces one CRLF-terminated, tab-indented "COLUMN/property = value" line per field
		// between braces; null values print as "null".
		StringBuilder sb = new StringBuilder();
		sb.append("T_QXJ_RELEASE_TIMING/");
		sb.append("ReleaseTiming: {\r\n");
		sb.append("	I_ID");
		sb.append("/");
		sb.append("id");
		sb.append(" = ");
		sb.append(getId());
		sb.append("\r\n");

		sb.append("	D_CREATE_DATE");
		sb.append("/");
		sb.append("createDate");
		sb.append(" = ");
		sb.append(getCreateDate());
		sb.append("\r\n");

		sb.append("	D_MODIFY_DATE");
		sb.append("/");
		sb.append("modifyDate");
		sb.append(" = ");
		sb.append(getModifyDate());
		sb.append("\r\n");

		sb.append("	S_CRON");
		sb.append("/");
		sb.append("cron");
		sb.append(" = ");
		sb.append(getCron());
		sb.append("\r\n");

		sb.append("	I_OFFSET");
		sb.append("/");
		sb.append("offset");
		sb.append(" = ");
		sb.append(getOffset());
		sb.append("\r\n");

		sb.append("	S_NAME");
		sb.append("/");
		sb.append("policyName");
		sb.append(" = ");
		sb.append(getPolicyName());
		sb.append("\r\n");

		sb.append("}\r\n");
		return sb.toString();
	}

}
