/*
 * Maps the T_QXJ_COLLECT_TIMING table, whose rows carry an id, two timestamps, a cron string, an
 * offset and a name, to a bean. Static methods insert, update, delete and query rows over a JDBC
 * Connection that the caller supplies. Writes bind the bean's getters as positional parameters for
 * DBUtils.update. Reads send SQL_SELECT through a DbUtils QueryRunner whose BeanListHandler fills
 * new beans by column alias. The delete, update and querySome methods append an optional
 * caller-written condition after WHERE 1 = 1, and both queryAll and queryOne go through querySome.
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
 * 采集时间<br />
 * <p>对应的数据库表：T_QXJ_COLLECT_TIMING</p>
 */
public class CollectTiming
{
	/** 添加记录的SQL语句 */
	public static final String SQL_INSERT = "INSERT INTO T_QXJ_COLLECT_TIMING(I_ID, D_CREATE_DATE, D_MODIFY_DATE, S_CRON, I_OFFSET, S_NAME) VALUES(?, ?, ?, ?, ?, ?)";
	/** 删除记录的SQL语句 */
	public static final String SQL_DELETE = "DELETE FROM T_QXJ_COLLECT_TIMING WHERE 1 = 1 ";
	/** 修改记录的SQL语句 */
	public static final String SQL_UPDATE = "UPDATE T_QXJ_COLLECT_TIMING SET D_CREATE_DATE = ?, D_MODIFY_DATE = ?, S_CRON = ?, I_OFFSET = ?, S_NAME = ? WHERE 1 = 1 ";
	/** 查询记录的SQL语句 */
	public static final String SQL_SELECT = "SELECT I_ID AS \"id\", D_CREATE_DATE AS \"createDate\", D_MODIFY_DATE AS \"modifyDate\", S_CRON AS \"cron\", I_OFFSET AS \"offset\", S_NAME AS \"policyName\" FROM T_QXJ_COLLECT_TIMING WHERE 1 = 1";
	
	/** 数据库字段：I_ID */
	private Long id;
	/** 数据库字段：D_CREATE_DATE */
	private Timestamp createDate;
	/** 数据库字段：D_MODIFY_DATE */
	private Timestamp modifyDate;
	/** 数据库字段：S_CRON */
	private String cron;
	/** 数据库字段：I_OFFSET */
	private String offset;
	/** 数据库字段：S_NAME */
	private String policyName;
	
	/**
	 * 添加一条记录
	 * @param conn 数据库链接
	 * @param bean 要添加的CollectTiming对象数据
	 * @return int 成功添加的记录数
	 * @throws SQLException
	 */
	public static int insert(Connection conn, CollectTiming bean) throws SQLException
	{
		// The indexes follow the column order of SQL_INSERT. The id is whatever the caller set,
		// and the two date columns are bound as Timestamp objects.
		Object[] params = new Object[6];
		
		params[0] = bean.getId();
		params[1] = bean.getCreateDate();
		params[2] = bean.getModifyDate();
		params[3] = bean.getCron();
		params[4] = bean.getOffset();
		params[5] = bean.getPolicyName();
		
		return DBUtils.update(conn, SQL_INSERT, params);
	}
	
	/**
	 * 根据条件删除记录
	 * @param conn 数据库链接
	 * @param where 条件
	 * @return int 成功删除的记录数
	 * @throws SQLException
	 */
	public static int delete(Connection conn, String where) throws Exception
	{
		// A null or blank condition leaves only WHERE 1 = 1, which deletes every row. Otherwise
		// the text is appended verbatim, with AND prefixed unless it already starts with and in
		// any letter case.
		StringBuilder sql = new StringBuilder();
		
		sql.append(SQL_DELETE);
		
		if(where != null && !"".equals(where.trim()))
		{
			if(!(where.toLowerCase().trim().startsWith("and")))
				sql.append("AND ");
			
			sql.append(where);
		}
		
		return DBUtils.update(conn, sql.toString());
	}
	
	/**
	 * 根据条件修改指定的字段，条件为空则修改全表所有的记录
	 * @param conn 数据库链接
	 * @param bean 要更新的CollectTiming对象
	 * @param where 条件
	 * @return int 成功更新的记录数
	 * @throws SQLException
	 */
	public static int update(Connection conn, CollectTiming bean, String where) throws SQLException
	{
		StringBuilder sql = new StringBuilder();
		
		sql.append(SQL_UPDATE);
		
		if(where != null && !"".equals(where.trim()))
		{
			if(!(where.toLowerCase().trim().startsWith("and")))
				sql.append("AND ");
			
			sql.append(where);
		}
		
		// There are five slots because SQL_UPDATE leaves out I_ID. The bean's id plays no part, so
		// the condition alone picks the rows, and D_CREATE_DATE is overwritten with whatever the
		// bean holds.
		Object[] params = new Object[5];
		
		params[0] = bean.getCreateDate();
		params[1] = bean.getModifyDate();
		params[2] = bean.getCron();
		params[3] = bean.getOffset();
		params[4] = bean.getPolicyName();
		
		return DBUtils.update(conn, sql.toString(), params);
	}
	
	/**
	 * 查询全部记录
	 * @param conn 数据库链接
	 * @return List<T> T对应的CollectTiming对象集合, <strong>如果结果集为空, 则list为空</strong>
	 * @throws SQLException
	 */
	public static List<CollectTiming> queryAll(Connection conn) throws SQLException
	{
		return querySome(conn, null);
	}
	
	/**
	 * 根据条件查询一条记录
	 * @param conn 数据库链接
	 * @param where 条件
	 * @return CollectTiming 对应的CollectTiming对象, <strong>如果结果集为空, 则返回为null</strong>
	 * @throws SQLException
	 */
	public static CollectTiming queryOne(Connection conn, String where) throws SQLException
	{
		// Returns the first element of querySome's list, or null when no row matches. There is no
		// ORDER BY, so the database decides which of several matches comes first.
		CollectTiming bean = null;
		List<CollectTiming> beans = querySome(conn, where);
		if(beans != null && beans.size() > 0)
			bean = beans.get(0);
		return bean;
	}
	
	/**
	 * 根据条件查询记录
	 * @param conn 数据库链接
	 * @param where 条件
	 * @return List<T> T对应的CollectTiming对象集合, <strong>如果结果集为空, 则list为空</strong>
	 * @throws SQLException
	 */
	public static List<CollectTiming> querySome(Connection conn, String where) throws SQLException
	{
		StringBuilder sql = new StringBuilder();
		
		sql.append(SQL_SELECT);
		// SQL_SELECT 末尾没有空格，需与后续条件隔开
		sql.append(" ");
		
		// For example, S_NAME = 'x' yields ... WHERE 1 = 1 AND S_NAME = 'x', while a condition
		// that already starts with AND is appended as written.
		if(where != null && !"".equals(where.trim()))
		{
			if(!(where.toLowerCase().trim().startsWith("and")))
				sql.append("AND ");
			
			sql.append(where);
		}
		
		List<CollectTiming> beans = null;
		try
		{
			QueryRunner runner = new QueryRunner();
			// BeanListHandler matches columns to properties by label. So the alias policyName
			// routes S_NAME into policyName, and the alias offset routes I_OFFSET into a String
			// property. An empty result set yields an empty list.
			beans = runner.query(conn, sql.toString(), new BeanListHandler<CollectTiming>(CollectTiming.class));
		}catch(SQLException ex)
		{
			throw ex;
		}
		return beans;
	}
	
	public Long getId()
	{
		return id;
	}

	public void setId(Long id)
	{
		this.id = id;
	}

	public Timestamp getCreateDate()
	{
		return createDate;
	}

	public void setCreateDate(Timestamp createDate)
	{
		this.createDate = createDate;
	}

	public Timestamp getModifyDate()
	{
		return modifyDate;
	}

	public void setModifyDate(Timestamp modifyDate)
	{
		this.modifyDate = modifyDate;
	}

	public String getCron()
	{
		return cron;
	}

	public void setCron(String cron)
	{
		this.cron = cron;
	}

	public String getOffset()
	{
		return offset;
	}

	public void setOffset(String offset)
	{
		this.offset = offset;
	}

	public String getPolicyName()
	{
		return policyName;
	}

	public void setPolicyName(String policyName)
	{
		this.policyName = policyName;
	}

	/**
	 * These $ColName and $JavaName pairs repeat the column-to-property mapping of SQL_SELECT,
	 * including S_NAME to policyName.
	 */
	public static String getId$ColName()
	{
		return "I_ID";
	}
	
	public static String getCreateDate$ColName()
	{
		return "D_CREATE_DATE";
	}
	
	public static String getModifyDate$ColName()
	{
		return "D_MODIFY_DATE";
	}
	
	public static String getCron$ColName()
	{
		return "S_CRON";
	}
	
	public static String getOffset$ColName()
	{
		return "I_OFFSET";
	}
	
	public static String getPolicyName$ColName()
	{
		return "S_NAME";
	}
	
	public static String getId$JavaName()
	{
		return "id";
	}
	
	public static String getCreateDate$JavaName()
	{
		return "createDate";
	}
	
	public static String getModifyDate$JavaName()
	{
		return "modifyDate";
	}
	
	public static String getCron$JavaName()
	{
		return "cron";
	}
	
	public static String getOffset$JavaName()
	{
		return "offset";
	}
	
	public static String getPolicyName$JavaName()
	{
		return "policyName";
	}
	
	/**
	 * Columns follow the order of SQL_INSERT, and getAllJavaNames lists the matching properties in
	 * the same order.
	 */
	public static String getAllColNames()
	{
		return "I_ID, D_CREATE_DATE, D_MODIFY_DATE, S_CRON, I_OFFSET, S_NAME";
	}
	
	public static String getAllJavaNames()
	{
		return "id, createDate, modifyDate, cron, offset, policyName";
	}
	
	@Override
	public String toString()
	{
		// Each field is written as column/property = value on its own CRLF-terminated line; null
		// fields show as null.
		StringBuilder sb = new StringBuilder();
		sb.append("T_QXJ_COLLECT_TIMING/CollectTiming: {\r\n");
		sb.append("\tI_ID/id").append(" = ").append(this.getId()).append("\r\n");
		sb.append("\tD_CREATE_DATE/createDate").append(" = ").append(this.getCreateDate()).append("\r\n");
		sb.append("\tD_MODIFY_DATE/modifyDate").append(" = ").append(this.getModifyDate()).append("\r\n");
		sb.append("\tS_CRON/cron").append(" = ").append(this.getCron()).append("\r\n");
		sb.append("\tI_OFFSET/offset").append(" = ").append(this.getOffset()).append("\r\n");
		sb.append("\tS_NAME/policyName").append(" = ").append(this.getPolicyName()).append("\r\n");
		sb.append("}\r\n");
		return sb.toString();
	}
}
