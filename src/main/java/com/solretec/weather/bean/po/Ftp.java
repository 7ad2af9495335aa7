/*
 * Stores FTP connection settings in T_QXJ_FTP through static helpers on a Connection that the
 * caller supplies. INSERT and UPDATE bind getters by position, and querySome maps aliased columns
 * into Ftp beans through DbUtils. Delete, update and querySome share one optional where fragment,
 * appended after "WHERE 1 = 1". Besides the stored columns, the bean carries local and remote file
 * paths and a title that no statement here reads or writes, and instances can be copied through
 * clone.
 */
package com.solretec.weather.bean.po;

import com.solretec.pub.db.DBUtils;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.List;

import org.apache.commons.dbutils.QueryRunner;
import org.apache.commons.dbutils.handlers.BeanListHandler;
import org.apache.commons.lang3.builder.ReflectionToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * Implements Cloneable so that clone's call to Object.clone returns a field-by-field copy instead
 * of throwing.
 */
public class Ftp implements Cloneable {

	/**
	 * Nine placeholders, with I_TYPE last, are filled in order from insert's params; the order
	 * here and in that array must change together.
	 */
	public static final String SQL_INSERT = "INSERT INTO T_QXJ_FTP(I_FTP_ID, S_IP, I_PORT, S_FTP_NAME, S_USER, S_PASSWORD, S_PATH, S_REMARK, I_TYPE) VALUES(?, ?, ?, ?, ?, ?, ?, ?, ?)";
	public static final String SQL_DELETE = "DELETE FROM T_QXJ_FTP WHERE 1 = 1 ";
	/**
	 * The key I_FTP_ID is not set, so rows are chosen only by the where fragment appended after
	 * the trailing space.
	 */
	public static final String SQL_UPDATE = "UPDATE T_QXJ_FTP SET S_IP = ?, I_PORT = ?, S_FTP_NAME = ?, S_USER = ?, S_PASSWORD = ?, S_PATH = ?, S_REMARK = ?, I_TYPE = ? WHERE 1 = 1 ";
	/**
	 * Aliases equal the bean property names so BeanListHandler can set each one; I_TYPE is read
	 * back through "type".
	 */
	public static final String SQL_SELECT = "SELECT I_FTP_ID AS \"ftpId\", S_IP AS \"ip\", I_PORT AS \"port\", S_FTP_NAME AS \"ftpName\", S_USER AS \"user\", S_PASSWORD AS \"password\", S_PATH AS \"path\", I_TYPE AS \"type\", S_REMARK AS \"remark\" FROM T_QXJ_FTP WHERE 1 = 1 ";

	public static final int FTP = 1;
	public static final int SFTP = 2;

	//FTPID
	private Long ftpId;
	//IP
	private String ip;
	//端口
	private int port;
	//FTP名称
	private String ftpName;
	//用户名
	private String user;
	//密码
	private String password;
	//路径
	private String path;
	//描述备注
	private String remark;

	/**
	 * localFilePath, remoteFilePath and title appear in no SQL here. They are never stored and
	 * stay null on beans returned by querySome.
	 */
	private String localFilePath;
	private String remoteFilePath;


	/**
	 * Both type and port are primitive ints, so when I_TYPE or I_PORT is NULL, DbUtils sets the
	 * default 0 rather than null.
	 */
	private int type; //1 ftp,2 sftp

	private String title;

	public String getLocalFilePath() {
		return localFilePath;
	}

	public void setLocalFilePath(String localFilePath) {
		this.localFilePath = localFilePath;
	}

	public String getRemoteFilePath() {
		return remoteFilePath;
	}

	public void setRemoteFilePath(String remoteFilePath) {
		this.remoteFilePath = remoteFilePath;
	}


	/**
	 * 插入
	 */
	public static int insert(Connection conn, Ftp bean) throws SQLException {
		// The order must follow SQL_INSERT; port and type are boxed to Integer when placed in the
		// array.
		Object[] params = { bean.getFtpId(), bean.getIp(), bean.getPort(), bean.getFtpName(), bean.getUser(), bean.getPassword(), bean.getPath(), bean.getRemark(), bean.getType() };
		return DBUtils.update(conn, SQL_INSERT, params);
	}
	/**
	 * 删除
	 */
	public static int delete(Connection conn, String where) throws Exception {
		StringBuilder sql = new StringBuilder();
		sql.append(SQL_DELETE);
		// A null or blank where leaves "WHERE 1 = 1" and deletes every row. Otherwise "AND " is
		// prefixed unless the trimmed text already starts with "and" in any case, e.g. "I_FTP_ID =
		// 2" becomes "... WHERE 1 = 1 AND I_FTP_ID = 2".
		if (where != null && !"".equals(where.trim())) {
			if (!where.toLowerCase().trim().startsWith("and")) {
				sql.append("AND ");
			}
			sql.append(where);
		}
		return DBUtils.update(conn, sql.toString());
	}
	/**
	 * 修改
	 */
	public static int update(Connection conn, Ftp bean, String where) throws SQLException {
		StringBuilder sql = new StringBuilder();
		sql.append(SQL_UPDATE);
		if (where != null && !"".equals(where.trim())) {
			if (!where.toLowerCase().trim().startsWith("and")) {
				sql.append("AND ");
			}
			sql.append(where);
		}
		// Eight values in SET order. ftpId is not bound, so a blank where updates every row.
		Object[] params = { bean.getIp(), bean.getPort(), bean.getFtpName(), bean.getUser(), bean.getPassword(), bean.getPath(), bean.getRemark(), bean.getType() };
		return DBUtils.update(conn, sql.toString(), params);
	}
	/**
	 * 查询全部记录
	 */
	public static List<Ftp> queryAll(Connection conn) throws SQLException {
		return querySome(conn, null);
	}
	/**
	 * 查询单条记录
	 * 如果有多条记录，则返回第一条
	 */
	public static Ftp queryOne(Connection conn, String where) throws SQLException {
		Ftp bean = null;
		List<Ftp> beans = querySome(conn, where);
		// Null when nothing matches. With several matches, the first row in database order is
		// returned, as there is no ORDER BY.
		if (beans != null && beans.size() > 0) {
			bean = beans.get(0);
		}
		return bean;
	}
	/**
	 * 查询部分记录
	 */
	public static List<Ftp> querySome(Connection conn, String where) throws SQLException {
		StringBuilder sql = new StringBuilder();
		sql.append(SQL_SELECT);
		if (where != null && !"".equals(where.trim())) {
			if (!where.toLowerCase().trim().startsWith("and")) {
				sql.append("AND ");
			}
			sql.append(where);
		}

		List<Ftp> beans = null;
		try {
			QueryRunner runner = new QueryRunner();
			// Builds one Ftp per row through the no-arg constructor and setters; the caller keeps
			// the connection and must close it.
			beans = runner.query(conn, sql.toString(), new BeanListHandler<Ftp>(Ftp.class));
		}
		catch (SQLException e) {
			throw e;
		}
		return beans;
	}
	public Ftp() {
		super();
	}
	public Long getFtpId() {
		return this.ftpId;
	}
	public void setFtpId(Long ftpId) {
		this.ftpId = ftpId;
	}
	public String getIp() {
		return this.ip;
	}
	public void setIp(String ip) {
		this.ip = ip;
	}
	public int getPort() {
		return this.port;
	}
	public void setPort(int port) {
		this.port = port;
	}
	public String getFtpName() {
		return this.ftpName;
	}
	public void setFtpName(String ftpName) {
		this.ftpName = ftpName;
	}
	public String getUser() {
		return this.user;
	}
	public void setUser(String user) {
		this.user = user;
	}
	public String getPassword() {
		return this.password;
	}
	public void setPassword(String password) {
		this.password = password;
	}
	public String getPath() {
		return this.path;
	}
	public void setPath(String path) {
		this.path = path;
	}
	public String getRemark() {
		return this.remark;
	}
	public void setRemark(String remark) {
		this.remark = remark;
	}
	public static String getFtpId$ColName() {
		return "I_FTP_ID";
	}
	public static String getIp$ColName() {
		return "S_IP";
	}
	public static String getPort$ColName() {
		return "I_PORT";
	}
	public static String getFtpName$ColName() {
		return "S_FTP_NAME";
	}
	public static String getUser$ColName() {
		return "S_USER";
	}
	public static String getPassword$ColName() {
		return "S_PASSWORD";
	}
	public static String getPath$ColName() {
		return "S_PATH";
	}
	public static String getRemark$ColName() {
		return "S_REMARK";
	}
	public static String getFtpId$JavaName() {
		return "ftpId";
	}
	public static String getIp$JavaName() {
		return "ip";
	}
	public static String getPort$JavaName() {
		return "port";
	}
	public static String getFtpName$JavaName() {
		return "ftpName";
	}
	public static String getUser$JavaName() {
		return "user";
	}
	public static String getPassword$JavaName() {
		return "password";
	}
	public static String getPath$JavaName() {
		return "path";
	}
	public static String getRemark$JavaName() {
		return "remark";
	}
	public static String getAllColNames() {
		return "I_FTP_ID, S_IP, I_PORT, S_FTP_NAME, S_USER, S_PASSWORD, S_PATH, S_REMARK";
	}
	public static String getAllJavaNames() {
		return "ftpId, ip, port, ftpName, user, password, path, remark";
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	@Override
	public String toString() {
		// Prints every instance field by reflection, including the path and title fields that are
		// not stored.
		return ReflectionToStringBuilder.toString(this, ToStringStyle.DEFAULT_STYLE);
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	@Override
	public Object clone(){
		try {
			// Because the class implements Cloneable, Object.clone does not throw here and returns
			// a shallow copy. All fields are Strings, a Long or ints, so a copy shares only
			// immutable values.
			return super.clone();
		} catch (CloneNotSupportedException e) {
			e.printStackTrace();
		}
		return null;
	}
}
