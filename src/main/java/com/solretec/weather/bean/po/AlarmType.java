/*
 * Maps the T_QXJ_ALARM_TYPE table to a bean of fourteen String properties. Static methods insert,
 * update, delete and query its rows over a JDBC Connection that the caller supplies. Writes go
 * through DBUtils.update, with positional parameters taken from the bean's getters. Reads run the
 * aliased SQL_SELECT through a DbUtils QueryRunner and BeanListHandler, which build new beans and
 * fill them through the setters. The delete, update and querySome methods each append an optional
 * caller-written condition to a statement ending in WHERE 1 = 1. Both queryAll and queryOne
 * delegate to querySome.
 */
package com.solretec.weather.bean.po;

import com.solretec.pub.db.DBUtils;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.List;

import org.apache.commons.dbutils.QueryRunner;
import org.apache.commons.dbutils.handlers.BeanListHandler;

/**
 * 预警类型<br />
 * <p>对应的数据库表：T_QXJ_ALARM_TYPE</p>
 */
public class AlarmType
{
	/** 添加记录的SQL语句 */
	public static final String SQL_INSERT = "INSERT INTO T_QXJ_ALARM_TYPE(I_ID, I_QXTYPE_ID, S_ALARM_NAME, S_FILE_NAME, S_FIELD_LEVEL, S_FIELD_STATUS, S_FIELD_RELIIEVE, S_FIELD_TIME, S_FIELD_PROV, S_FIELD_CITY, S_FIELD_AREA, S_FIELD_LON, S_FIELD_LAT, S_FIELD_AREACODE) VALUES(?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
	/** 删除记录的SQL语句 */
	public static final String SQL_DELETE = "DELETE FROM T_QXJ_ALARM_TYPE WHERE 1 = 1 ";
	/** 修改记录的SQL语句 */
	public static final String SQL_UPDATE = "UPDATE T_QXJ_ALARM_TYPE SET I_QXTYPE_ID = ?, S_ALARM_NAME = ?, S_FILE_NAME = ?, S_FIELD_LEVEL = ?, S_FIELD_STATUS = ?, S_FIELD_RELIIEVE = ?, S_FIELD_TIME = ?, S_FIELD_PROV = ?, S_FIELD_CITY = ?, S_FIELD_AREA = ?, S_FIELD_LON = ?, S_FIELD_LAT = ?, S_FIELD_AREACODE = ? WHERE 1 = 1 ";
	/** 查询记录的SQL语句 */
	public static final String SQL_SELECT = "SELECT I_ID AS \"id\", I_QXTYPE_ID AS \"qxtypeId\", S_ALARM_NAME AS \"alarmName\", S_FILE_NAME AS \"fileName\", S_FIELD_LEVEL AS \"fieldLevel\", S_FIELD_STATUS AS \"fieldStatus\", S_FIELD_RELIIEVE AS \"fieldReliieve\", S_FIELD_TIME AS \"fieldTime\", S_FIELD_PROV AS \"fieldProv\", S_FIELD_CITY AS \"fieldCity\", S_FIELD_AREA AS \"fieldArea\", S_FIELD_LON AS \"fieldLon\", S_FIELD_LAT AS \"fieldLat\", S_FIELD_AREACODE AS \"fieldAreacode\" FROM T_QXJ_ALARM_TYPE WHERE 1 = 1 ";
	
	/** 数据库字段：I_ID */
	private String id;
	/** 数据库字段：I_QXTYPE_ID */
	private String qxtypeId;
	/** 数据库字段：S_ALARM_NAME */
	private String alarmName;
	/** 数据库字段：S_FILE_NAME */
	private String fileName;
	/** 数据库字段：S_FIELD_LEVEL */
	private String fieldLevel;
	/** 数据库字段：S_FIELD_STATUS */
	private String fieldStatus;
	/** 数据库字段：S_FIELD_RELIIEVE */
	private String fieldReliieve;
	/** 数据库字段：S_FIELD_TIME */
	private String fieldTime;
	/** 数据库字段：S_FIELD_PROV */
	private String fieldProv;
	/** 数据库字段：S_FIELD_CITY */
	private String fieldCity;
	/** 数据库字段：S_FIELD_AREA */
	private String fieldArea;
	/** 数据库字段：S_FIELD_LON */
	private String fieldLon;
	/** 数据库字段：S_FIELD_LAT */
	private String fieldLat;
	/** 数据库字段：S_FIELD_AREACODE */
	private String fieldAreacode;
	
	/**
	 * 添加一条记录
	 * @param conn 数据库链接
	 * @param bean 要添加的AlarmType对象数据
	 * @return int 成功添加的记录数
	 * @throws SQLException
	 */
	public static int insert(Connection conn, AlarmType bean) throws SQLException
	{
		// Slot i binds the i-th question mark of SQL_INSERT, so the order below must follow the
		// column list there. The id is taken from the bean as it stands, so the caller must set it
		// before inserting.
		Object[] params = new Object[14];
		
		params[0] = bean.getId();
		params[1] = bean.getQxtypeId();
		params[2] = bean.getAlarmName();
		params[3] = bean.getFileName();
		params[4] = bean.getFieldLevel();
		params[5] = bean.getFieldStatus();
		params[6] = bean.getFieldReliieve();
		params[7] = bean.getFieldTime();
		params[8] = bean.getFieldProv();
		params[9] = bean.getFieldCity();
		params[10] = bean.getFieldArea();
		params[11] = bean.getFieldLon();
		params[12] = bean.getFieldLat();
		params[13] = bean.getFieldAreacode();
		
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
		// The condition text is appended verbatim to a statement ending in WHERE 1 = 1, so it must
		// be a valid SQL fragment. A null or blank condition leaves only 1 = 1, and every row of
		// the table is deleted.
		StringBuilder sql = new StringBuilder();
		
		sql.append(SQL_DELETE);
		
		if(where != null && !"".equals(where.trim()))
		{
			// An AND is added only when the trimmed condition does not already begin with and, in
			// any letter case. For example, I_ID = '7' becomes ... WHERE 1 = 1 AND I_ID = '7',
			// while and I_ID = '7' is appended unchanged.
			if(!(where.toLowerCase().trim().startsWith("and")))
				sql.append("AND ");
			
			sql.append(where);
		}
		
		// No parameters are passed here, so every value must already be written inside the
		// condition text.
		return DBUtils.update(conn, sql.toString());
	}
	
	/**
	 * 根据条件修改指定的字段，条件为空则修改全表所有的记录
	 * @param conn 数据库链接
	 * @param bean 要更新的AlarmType对象
	 * @param where 条件
	 * @return int 成功更新的记录数
	 * @throws SQLException
	 */
	public static int update(Connection conn, AlarmType bean, String where) throws SQLException
	{
		// The statement is built the same way delete builds it. The SET values below are bound as
		// parameters, but the condition is plain text, so any values it compares against must be
		// written into the string.
		StringBuilder sql = new StringBuilder();
		
		sql.append(SQL_UPDATE);
		
		if(where != null && !"".equals(where.trim()))
		{
			if(!(where.toLowerCase().trim().startsWith("and")))
				sql.append("AND ");
			
			sql.append(where);
		}
		
		// There are thirteen slots rather than fourteen because SQL_UPDATE never sets I_ID. The
		// bean's id is ignored, so only the condition chooses the rows, and the order here must
		// follow the SET list.
		Object[] params = new Object[13];
		
		params[0] = bean.getQxtypeId();
		params[1] = bean.getAlarmName();
		params[2] = bean.getFileName();
		params[3] = bean.getFieldLevel();
		params[4] = bean.getFieldStatus();
		params[5] = bean.getFieldReliieve();
		params[6] = bean.getFieldTime();
		params[7] = bean.getFieldProv();
		params[8] = bean.getFieldCity();
		params[9] = bean.getFieldArea();
		params[10] = bean.getFieldLon();
		params[11] = bean.getFieldLat();
		params[12] = bean.getFieldAreacode();
		
		return DBUtils.update(conn, sql.toString(), params);
	}
	
	/**
	 * 查询全部记录
	 * @param conn 数据库链接
	 * @return List<T> T对应的AlarmType对象集合, <strong>如果结果集为空, 则list为空</strong>
	 * @throws SQLException
	 */
	public static List<AlarmType> queryAll(Connection conn) throws SQLException
	{
		// A null condition makes querySome run SQL_SELECT with only WHERE 1 = 1, which returns
		// every row.
		return querySome(conn, null);
	}
	
	/**
	 * 根据条件查询一条记录
	 * @param conn 数据库链接
	 * @param where 条件
	 * @return AlarmType 对应的AlarmType对象, <strong>如果结果集为空, 则返回为null</strong>
	 * @throws SQLException
	 */
	public static AlarmType queryOne(Connection conn, String where) throws SQLException
	{
		AlarmType bean = null;
		// There is no ORDER BY, so when several rows match, the database decides which one comes
		// first. Null is returned only when no row matches.
		List<AlarmType> beans = querySome(conn, where);
		if(beans != null && beans.size() > 0)
			bean = beans.get(0);
		return bean;
	}
	
	/**
	 * 根据条件查询记录
	 * @param conn 数据库链接
	 * @param where 条件
	 * @return List<T> T对应的AlarmType对象集合, <strong>如果结果集为空, 则list为空</strong>
	 * @throws SQLException
	 */
	public static List<AlarmType> querySome(Connection conn, String where) throws SQLException
	{
		// SQL_SELECT ends with a space, so the appended AND or condition stays separated from 1 =
		// 1.
		StringBuilder sql = new StringBuilder();
		
		sql.append(SQL_SELECT);
		
		if(where != null && !"".equals(where.trim()))
		{
			if(!(where.toLowerCase().trim().startsWith("and")))
				sql.append("AND ");
			
			sql.append(where);
		}
		
		List<AlarmType> beans = null;
		try
		{
			QueryRunner runner = new QueryRunner();
			// Each column alias in SQL_SELECT equals a property name. That lets BeanListHandler
			// create one AlarmType per row and fill it through the matching setters, and with no
			// rows it yields an empty list. QueryRunner does not close the given connection, so
			// the caller keeps ownership of it.
			beans = runner.query(conn, sql.toString(), new BeanListHandler<AlarmType>(AlarmType.class));
		}catch(SQLException ex)
		{
			throw ex;
		}
		return beans;
	}
	
	public String getId()
	{
		return id;
	}

	public void setId(String id)
	{
		this.id = id;
	}

	public String getQxtypeId()
	{
		return qxtypeId;
	}

	public void setQxtypeId(String qxtypeId)
	{
		this.qxtypeId = qxtypeId;
	}

	public String getAlarmName()
	{
		return alarmName;
	}

	public void setAlarmName(String alarmName)
	{
		this.alarmName = alarmName;
	}

	public String getFileName()
	{
		return fileName;
	}

	public void setFileName(String fileName)
	{
		this.fileName = fileName;
	}

	public String getFieldLevel()
	{
		return fieldLevel;
	}

	public void setFieldLevel(String fieldLevel)
	{
		this.fieldLevel = fieldLevel;
	}

	public String getFieldStatus()
	{
		return fieldStatus;
	}

	public void setFieldStatus(String fieldStatus)
	{
		this.fieldStatus = fieldStatus;
	}

	public String getFieldReliieve()
	{
		return fieldReliieve;
	}

	public void setFieldReliieve(String fieldReliieve)
	{
		this.fieldReliieve = fieldReliieve;
	}

	public String getFieldTime()
	{
		return fieldTime;
	}

	public void setFieldTime(String fieldTime)
	{
		this.fieldTime = fieldTime;
	}

	public String getFieldProv()
	{
		return fieldProv;
	}

	public void setFieldProv(String fieldProv)
	{
		this.fieldProv = fieldProv;
	}

	public String getFieldCity()
	{
		return fieldCity;
	}

	public void setFieldCity(String fieldCity)
	{
		this.fieldCity = fieldCity;
	}

	public String getFieldArea()
	{
		return fieldArea;
	}

	public void setFieldArea(String fieldArea)
	{
		this.fieldArea = fieldArea;
	}

	public String getFieldLon()
	{
		return fieldLon;
	}

	public void setFieldLon(String fieldLon)
	{
		this.fieldLon = fieldLon;
	}

	public String getFieldLat()
	{
		return fieldLat;
	}

	public void setFieldLat(String fieldLat)
	{
		this.fieldLat = fieldLat;
	}

	public String getFieldAreacode()
	{
		return fieldAreacode;
	}

	public void setFieldAreacode(String fieldAreacode)
	{
		this.fieldAreacode = fieldAreacode;
	}

	/**
	 * Each $ColName method returns the table column that stores the same-named property, using the
	 * names found in the SQL constants.
	 */
	public static String getId$ColName()
	{
		return "I_ID";
	}
	
	public static String getQxtypeId$ColName()
	{
		return "I_QXTYPE_ID";
	}
	
	public static String getAlarmName$ColName()
	{
		return "S_ALARM_NAME";
	}
	
	public static String getFileName$ColName()
	{
		return "S_FILE_NAME";
	}
	
	public static String getFieldLevel$ColName()
	{
		return "S_FIELD_LEVEL";
	}
	
	public static String getFieldStatus$ColName()
	{
		return "S_FIELD_STATUS";
	}
	
	public static String getFieldReliieve$ColName()
	{
		return "S_FIELD_RELIIEVE";
	}
	
	public static String getFieldTime$ColName()
	{
		return "S_FIELD_TIME";
	}
	
	public static String getFieldProv$ColName()
	{
		return "S_FIELD_PROV";
	}
	
	public static String getFieldCity$ColName()
	{
		return "S_FIELD_CITY";
	}
	
	public static String getFieldArea$ColName()
	{
		return "S_FIELD_AREA";
	}
	
	public static String getFieldLon$ColName()
	{
		return "S_FIELD_LON";
	}
	
	public static String getFieldLat$ColName()
	{
		return "S_FIELD_LAT";
	}
	
	public static String getFieldAreacode$ColName()
	{
		return "S_FIELD_AREACODE";
	}
	
	/**
	 * Each $JavaName method returns the property name that SQL_SELECT uses as the column alias,
	 * which is also the name BeanListHandler maps onto.
	 */
	public static String getId$JavaName()
	{
		return "id";
	}
	
	public static String getQxtypeId$JavaName()
	{
		return "qxtypeId";
	}
	
	public static String getAlarmName$JavaName()
	{
		return "alarmName";
	}
	
	public static String getFileName$JavaName()
	{
		return "fileName";
	}
	
	public static String getFieldLevel$JavaName()
	{
		return "fieldLevel";
	}
	
	public static String getFieldStatus$JavaName()
	{
		return "fieldStatus";
	}
	
	public static String getFieldReliieve$JavaName()
	{
		return "fieldReliieve";
	}
	
	public static String getFieldTime$JavaName()
	{
		return "fieldTime";
	}
	
	public static String getFieldProv$JavaName()
	{
		return "fieldProv";
	}
	
	public static String getFieldCity$JavaName()
	{
		return "fieldCity";
	}
	
	public static String getFieldArea$JavaName()
	{
		return "fieldArea";
	}
	
	public static String getFieldLon$JavaName()
	{
		return "fieldLon";
	}
	
	public static String getFieldLat$JavaName()
	{
		return "fieldLat";
	}
	
	public static String getFieldAreacode$JavaName()
	{
		return "fieldAreacode";
	}
	
	/**
	 * Columns are listed in the same order as in SQL_INSERT.
	 */
	public static String getAllColNames()
	{
		return "I_ID, I_QXTYPE_ID, S_ALARM_NAME, S_FILE_NAME, S_FIELD_LEVEL, S_FIELD_STATUS, S_FIELD_RELIIEVE, S_FIELD_TIME, S_FIELD_PROV, S_FIELD_CITY, S_FIELD_AREA, S_FIELD_LON, S_FIELD_LAT, S_FIELD_AREACODE";
	}
	
	/**
	 * The names follow the order of getAllColNames, so the n-th entry of each string names the
	 * same field.
	 */
	public static String getAllJavaNames()
	{
		return "id, qxtypeId, alarmName, fileName, fieldLevel, fieldStatus, fieldReliieve, fieldTime, fieldProv, fieldCity, fieldArea, fieldLon, fieldLat, fieldAreacode";
	}
	
	@Override
	public String toString()
	{
		// Writes one tab-indented column/property = value line per field, each ending with CRLF;
		// unset fields show as null.
		StringBuilder sb = new StringBuilder();
		sb.append("T_QXJ_ALARM_TYPE/AlarmType: {\r\n");
		sb.append("\tI_ID/id").append(" = ").append(this.getId()).append("\r\n");
		sb.append("\tI_QXTYPE_ID/qxtypeId").append(" = ").append(this.getQxtypeId()).append("\r\n");
		sb.append("\tS_ALARM_NAME/alarmName").append(" = ").append(this.getAlarmName()).append("\r\n");
		sb.append("\tS_FILE_NAME/fileName").append(" = ").append(this.getFileName()).append("\r\n");
		sb.append("\tS_FIELD_LEVEL/fieldLevel").append(" = ").append(this.getFieldLevel()).append("\r\n");
		sb.append("\tS_FIELD_STATUS/fieldStatus").append(" = ").append(this.getFieldStatus()).append("\r\n");
		sb.append("\tS_FIELD_RELIIEVE/fieldReliieve").append(" = ").append(this.getFieldReliieve()).append("\r\n");
		sb.append("\tS_FIELD_TIME/fieldTime").append(" = ").append(this.getFieldTime()).append("\r\n");
		sb.append("\tS_FIELD_PROV/fieldProv").append(" = ").append(this.getFieldProv()).append("\r\n");
		sb.append("\tS_FIELD_CITY/fieldCity").append(" = ").append(this.getFieldCity()).append("\r\n");
		sb.append("\tS_FIELD_AREA/fieldArea").append(" = ").append(this.getFieldArea()).append("\r\n");
		sb.append("\tS_FIELD_LON/fieldLon").append(" = ").append(this.getFieldLon()).append("\r\n");
		sb.append("\tS_FIELD_LAT/fieldLat").append(" = ").append(this.getFieldLat()).append("\r\n");
		sb.append("\tS_FIELD_AREACODE/fieldAreacode").append(" = ").append(this.getFieldAreacode()).append("\r\n");
		sb.append("}\r\n");
		return sb.toString();
	}
}
