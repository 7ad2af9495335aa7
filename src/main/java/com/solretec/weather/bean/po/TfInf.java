package com.solretec.weather.bean.po;

import com.solretec.pub.db.DBUtils;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.List;

import org.apache.commons.dbutils.QueryRunner;
import org.apache.commons.dbutils.handlers.BeanListHandler;

/**
 * 表名:T_QXJ_TF_INF
 */
public class TfInf {

	/**
	 * 插入语句
	 */
	public final static String SQL_INSERT = "INSERT" + 
		" INTO T_QXJ_TF_INF(I_ID, I_INFO_ID, I_SHIKUANG_ID, I_YUBAO_ID)" + 
		" VALUES(?, ?, ?, ?)";

	/**
	 * 删除语句
	 */
	public final static String SQL_DELETE = "DELETE FROM T_QXJ_TF_INF WHERE 1 = 1 ";

	/**
	 * 更新语句
	 */
	public final static String SQL_UPDATE = "UPDATE T_QXJ_TF_INF SET I_INFO_ID = ?, I_SHIKUANG_ID = ?, I_YUBAO_ID = ? WHERE 1 = 1 ";

	/**
	 * 查询所有字段语句
	 */
	public final static String SQL_SELECT = "SELECT I_ID AS \"id\", I_INFO_ID AS \"infoId\", I_SHIKUANG_ID AS \"shikuangId\"" + 
		", I_YUBAO_ID AS \"yubaoId\"" + 
		" FROM T_QXJ_TF_INF WHERE 1 = 1 ";

	/**
	 * I_ID: 主键
	 */
	private Long id;

	/**
	 * I_INFO_ID: 信息ID
	 */
	private Long infoId;

	/**
	 * I_SHIKUANG_ID: 实况ID
	 */
	private Long shikuangId;

	/**
	 * I_YUBAO_ID: 预报ID
	 */
	private Long yubaoId;

	//===========以下为应用程序代码===========//

	/**
	 * 插入一条数据
	 * @param conn 有效的数据库链接
	 * @param bean 要插入的对象
	 * @return 插入记录条数
	 * @throws SQLException 访问数据库错误
	 */
	public static int insert(Connection conn, TfInf bean) throws SQLException {
		
		// These are four values in the column order of SQL_INSERT: id, infoId, shikuangId,
		// yubaoId. A change to that column list must be made here as well.
		Object[] params = {bean.getId(), bean.getInfoId(), bean.getShikuangId(), bean.getYubaoId()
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
		
		StringBuilder sql = new StringBuilder();
		// SQL_DELETE ends in "WHERE 1 = 1 ", so a condition is joined with "AND". A null or blank
		// where deletes every row.
		sql.append(SQL_DELETE);
		
		//有where子句时
        if (where != null && !"".equals(where.trim())) {
        	// "AND " is added only when the trimmed condition does not already begin with "and" in
        	// any case. For example, "I_INFO_ID = 3" becomes "AND I_INFO_ID = 3".
        	if ( !where.toLowerCase().trim().startsWith("and")) {
        		sql.append("AND ");
        	}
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
	public static int update(Connection conn, TfInf bean, String where) throws SQLException {
		
		StringBuilder sql = new StringBuilder();
		sql.append(SQL_UPDATE);
		
		//有where子句时
        if (where != null && !"".equals(where.trim())) {
        	if ( !where.toLowerCase().trim().startsWith("and")) {
        		sql.append("AND ");
        	}
        	// The where text is appended as is and gets no bound values. A '?' in it would not
        	// match the three parameters below.
        	sql.append(where);
        }
		
		// These are three values in SET order. I_ID is neither set nor bound, and null fields
		// clear the stored columns.
		Object[] params = {bean.getInfoId(), bean.getShikuangId(), bean.getYubaoId()
				};
		
		return DBUtils.update(conn, sql.toString(), params);
	}
		
	/**
	 * 查找所有数据
	 * @param conn 有效的数据库链接
	 * @return Bean对象的列表, List的数量为0代表没有数据
	 * @throws SQLException 访问数据库错误
	 */
	public static List<TfInf> queryAll(Connection conn) throws SQLException {
		return querySome(conn, null);
	}
	
	/**
	 * 查找满足条件的某些数据中的第一条数据
	 * @param conn 有效的数据库链接
	 * @param where where子句;为null时查询全部数据
	 * @return 第一条Bean对象, 没有数据时为null
	 * @throws SQLException 访问数据库错误
	 */
	public static TfInf queryOne(Connection conn, String where) throws SQLException {
		TfInf bean = null;
		List<TfInf> beans = querySome(conn, where);
		// Returns null, not an exception, when nothing matches. When several rows match, the first
		// one the database returns is used.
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
	public static List<TfInf> querySome(Connection conn, String where) throws SQLException {
		
		StringBuilder sql = new StringBuilder();
		// The aliases in SQL_SELECT equal the property names, which is how BeanListHandler maps
		// columns to setters.
		sql.append(SQL_SELECT);
		
		//有where子句时
        if (where != null && !"".equals(where.trim())) {
        	if ( !where.toLowerCase().trim().startsWith("and")) {
        		sql.append("AND ");
        	}
        	sql.append(where);
        }
        
        List<TfInf> beans = null;
        try {
	        QueryRunner run = new QueryRunner();
	        
	        beans = (List<TfInf>) run.query(conn, sql.toString(), new BeanListHandler(TfInf.class));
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
	 * I_INFO_ID: 信息ID
	 * @return 信息ID
	 */
	public Long getInfoId() {
		
		return infoId;
	}

	/**
	 * I_INFO_ID: 信息ID
	 * @param infoId 信息ID
	 */
	public void setInfoId(Long infoId) {
	
		this.infoId = infoId;
	}

	/**
	 * I_SHIKUANG_ID: 实况ID
	 * @return 实况ID
	 */
	public Long getShikuangId() {
		
		return shikuangId;
	}

	/**
	 * I_SHIKUANG_ID: 实况ID
	 * @param shikuangId 实况ID
	 */
	public void setShikuangId(Long shikuangId) {
	
		this.shikuangId = shikuangId;
	}

	/**
	 * I_YUBAO_ID: 预报ID
	 * @return 预报ID
	 */
	public Long getYubaoId() {
		
		return yubaoId;
	}

	/**
	 * I_YUBAO_ID: 预报ID
	 * @param yubaoId 预报ID
	 */
	public void setYubaoId(Long yubaoId) {
	
		this.yubaoId = yubaoId;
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
	 * 字段名:I_INFO_ID 字段类名:infoId
	 * <p>
	 * 字段说明:信息ID
	 * @return I_INFO_ID
	 */
	public static String getInfoId$ColName() {
		return "I_INFO_ID";
	}
	/**
	 * 字段名:I_SHIKUANG_ID 字段类名:shikuangId
	 * <p>
	 * 字段说明:实况ID
	 * @return I_SHIKUANG_ID
	 */
	public static String getShikuangId$ColName() {
		return "I_SHIKUANG_ID";
	}
	/**
	 * 字段名:I_YUBAO_ID 字段类名:yubaoId
	 * <p>
	 * 字段说明:预报ID
	 * @return I_YUBAO_ID
	 */
	public static String getYubaoId$ColName() {
		return "I_YUBAO_ID";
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
	 * 字段名:I_INFO_ID 字段类名:infoId
	 * <p>
	 * 字段说明:信息ID
	 * @return infoId
	 */
	public static String getInfoId$JavaName() {
		return "infoId";
	}
	/**
	 * 字段名:I_SHIKUANG_ID 字段类名:shikuangId
	 * <p>
	 * 字段说明:实况ID
	 * @return shikuangId
	 */
	public static String getShikuangId$JavaName() {
		return "shikuangId";
	}
	/**
	 * 字段名:I_YUBAO_ID 字段类名:yubaoId
	 * <p>
	 * 字段说明:预报ID
	 * @return yubaoId
	 */
	public static String getYubaoId$JavaName() {
		return "yubaoId";
	}
	/**
	 * 表所有字段对应的列名
	 * @return 所有字段
	 */
	public static String getAllColNames() {
		// The column order matches SQL_INSERT and lines up position by position with
		// getAllJavaNames.
		return "I_ID, I_INFO_ID, I_SHIKUANG_ID, I_YUBAO_ID"
				;
	}
	/**
	 * 表列名对应的java参数名所有字段
	 * @return java参数名所有字段
	 */
	public static String getAllJavaNames() {
		return "id, infoId, shikuangId, yubaoId"
				;
	}
	
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		// Lines end with "\r\n" on every platform, and null fields print as "null".
		sb.append("T_QXJ_TF_INF/TfInf: {\r\n");
		sb.append("\tI_ID/id").append(" = ").append(getId()).append("\r\n");
		sb.append("\tI_INFO_ID/infoId").append(" = ").append(getInfoId()).append("\r\n");
		sb.append("\tI_SHIKUANG_ID/shikuangId").append(" = ").append(getShikuangId()).append("\r\n");
		sb.append("\tI_YUBAO_ID/yubaoId").append(" = ").append(getYubaoId()).append("\r\n");
		sb.append("}\r\n");

		return sb.toString();
	}
}
