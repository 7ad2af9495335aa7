/*
 * Maps rows of the T_QXJ_GEDIAN_MODEL table to beans and provides static insert, delete, update
 * and query helpers that run on a Connection the caller passes in. The four SQL constants hold the
 * fixed part of each statement. Delete, update and querySome append an optional caller-written
 * condition after "WHERE 1 = 1", while insert binds every bean field by position. Reads go through
 * commons-dbutils, which builds one bean per row and fills it through the setters below, matched
 * by the column aliases. The static $ColName and $JavaName methods pair each column with its
 * property name.
 */
package com.solretec.weather.bean.po;

import com.solretec.pub.db.DBUtils;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.List;

import org.apache.commons.dbutils.QueryRunner;
import org.apache.commons.dbutils.handlers.BeanListHandler;

public class GedianModel
{
	/**
	 * The fourteen placeholders bind in this column order, I_ID first and I_QXTYPE_ID last, so the
	 * params array in insert must keep exactly this order; the I_ID value comes from the bean.
	 */
	public static final String SQL_INSERT = "INSERT INTO T_QXJ_GEDIAN_MODEL(I_ID, S_MODEL_NAME, S_MODEL_ID, I_LONSTART, I_LONGEND, I_LATSTART, I_LATEND, I_YDIM, I_YINTERVAL, I_XDIM, I_XINTERVAL, D_CREATE_DATE, D_MODIFY_DATE, I_QXTYPE_ID) VALUES(?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
	
	/**
	 * "WHERE 1 = 1 " lets any condition be added as "AND ...", and the trailing space keeps that
	 * text apart; with no condition the statement matches every row.
	 */
	public static final String SQL_DELETE = "DELETE FROM T_QXJ_GEDIAN_MODEL WHERE 1 = 1 ";
	
	/**
	 * SET lists all thirteen columns except I_ID, so update overwrites every other column of each
	 * matched row with the bean's values, including D_CREATE_DATE.
	 */
	public static final String SQL_UPDATE = "UPDATE T_QXJ_GEDIAN_MODEL SET S_MODEL_NAME = ?, S_MODEL_ID = ?, I_LONSTART = ?, I_LONGEND = ?, I_LATSTART = ?, I_LATEND = ?, I_YDIM = ?, I_YINTERVAL = ?, I_XDIM = ?, I_XINTERVAL = ?, D_CREATE_DATE = ?, D_MODIFY_DATE = ?, I_QXTYPE_ID = ? WHERE 1 = 1 ";
	
	/**
	 * Each column is aliased to the matching bean property name, which BeanListHandler uses to
	 * choose the setter that receives it.
	 */
	public static final String SQL_SELECT = "SELECT I_ID AS \"id\", S_MODEL_NAME AS \"modelName\", S_MODEL_ID AS \"modelId\", I_LONSTART AS \"lonstart\", I_LONGEND AS \"longend\", I_LATSTART AS \"latstart\", I_LATEND AS \"latend\", I_YDIM AS \"ydim\", I_YINTERVAL AS \"yinterval\", I_XDIM AS \"xdim\", I_XINTERVAL AS \"xinterval\", D_CREATE_DATE AS \"createDate\", D_MODIFY_DATE AS \"modifyDate\", I_QXTYPE_ID AS \"qxtypeId\" FROM T_QXJ_GEDIAN_MODEL WHERE 1 = 1 ";
	
	/**
	 * Binds the fourteen bean values in SQL_INSERT's column order and returns DBUtils.update's
	 * result; any SQLException reaches the caller unchanged.
	 */
	public static int insert(Connection connection,GedianModel bean) throws SQLException
	{
		int result = -1;
		
		Object[] params = {
				bean.getId(),
				bean.getModelName(),
				bean.getModelId(),
				bean.getLonstart(),
				bean.getLongend(),
				bean.getLatstart(),
				bean.getLatend(),
				bean.getYdim(),
				bean.getYinterval(),
				bean.getXdim(),
				bean.getXinterval(),
				bean.getCreateDate(),
				bean.getModifyDate(),
				bean.getQxtypeId()
		};
		
		try
		{
			result = DBUtils.update(connection, SQL_INSERT, params);
		}
		catch(SQLException e)
		{
			throw e;
		}
		
		return result;
	}
	
	/**
	 * Declares Exception rather than SQLException, so callers must handle the wider type. A null
	 * or blank where removes every row of the table.
	 */
	public static int delete(Connection connection,String where) throws Exception
	{
		int result = -1;
		
		StringBuilder sql = new StringBuilder();
		
		sql.append(SQL_DELETE);
		
		// The condition is appended untrimmed. For example, "I_ID = 3" yields "DELETE FROM
		// T_QXJ_GEDIAN_MODEL WHERE 1 = 1 AND I_ID = 3".
		if(where != null && !"".equals(where.trim()))
		{
			// A condition whose trimmed text already begins with "and", in any case, is appended
			// as given, so "and I_ID = 3" does not become "AND and I_ID = 3".
			if(!where.toLowerCase().trim().startsWith("and"))
			{
				sql.append("AND ");
			}
			
			sql.append(where);
		}
		
		try
		{
			result = DBUtils.update(connection, sql.toString());
		}
		catch(SQLException e)
		{
			throw e;
		}
		
		return result;
	}
	
	/**
	 * Only the thirteen bean values are bound, so the where text must carry no "?" placeholders of
	 * its own. A null or blank where applies the bean's values to every row.
	 */
	public static int update(Connection connection,GedianModel bean,String where) throws SQLException
	{
		int result = -1;
		
		StringBuilder sql = new StringBuilder();
		
		sql.append(SQL_UPDATE);
		
		if(where != null && !"".equals(where.trim()))
		{
			if(!where.toLowerCase().trim().startsWith("and"))
			{
				sql.append("AND ");
			}
			
			sql.append(where);
		}
		
		// The order follows the SET list of SQL_UPDATE. The id is left out because I_ID is only
		// matched through the where text and is never changed.
		Object[] params = {
				bean.getModelName(),
				bean.getModelId(),
				bean.getLonstart(),
				bean.getLongend(),
				bean.getLatstart(),
				bean.getLatend(),
				bean.getYdim(),
				bean.getYinterval(),
				bean.getXdim(),
				bean.getXinterval(),
				bean.getCreateDate(),
				bean.getModifyDate(),
				bean.getQxtypeId()
		};
		
		try
		{
			result = DBUtils.update(connection, sql.toString(), params);
		}
		catch(SQLException e)
		{
			throw e;
		}
		
		return result;
	}
	
	/**
	 * Passing null appends no condition, so every row of the table is returned.
	 */
	public static List<GedianModel> queryAll(Connection connection) throws SQLException
	{		
		return querySome(connection, null);
	}
	
	/**
	 * Returns the first bean from querySome, or null when no row matches. Without an ORDER BY in
	 * the where text, which row comes first depends on the database.
	 */
	public static GedianModel queryOne(Connection connection,String where) throws SQLException
	{
		GedianModel bean = null;
		
		List<GedianModel> beans = querySome(connection, where);
		
		if(beans != null && beans.size() > 0)
		{
			bean = beans.get(0);
		}
		
		return bean;
	}
	
	/**
	 * The condition is built the same way as in delete and update. The QueryRunner has no
	 * DataSource, so it runs on the given connection. BeanListHandler creates one GedianModel per
	 * row through the no-argument constructor and setters, and gives an empty list when nothing
	 * matches.
	 */
	public static List<GedianModel> querySome(Connection connection,String where) throws SQLException
	{
		StringBuilder sql = new StringBuilder();
		
		sql.append(SQL_SELECT);
		
		if(where != null && !"".equals(where.trim()))
		{
			if(!where.toLowerCase().trim().startsWith("and"))
			{
				sql.append("AND ");
			}
			
			sql.append(where);
		}
		
		List<GedianModel> beans = null;
		
		try
		{
			QueryRunner runner = new QueryRunner();
			
			beans = runner.query(connection, sql.toString(),new BeanListHandler<GedianModel>(GedianModel.class));
		}
		catch(SQLException e)
		{
			throw e;
		}
		
		return beans;
	}

	/**
	 * Boxed types let each field stay null when its column is NULL or was never set, and those
	 * values pass as they are into the insert and update parameters.
	 */
	private Long id;

	private String modelName;

	private String modelId;

	private Double lonstart;

	private Double longend;

	private Double latstart;

	private Double latend;

	private Double ydim;

	private Long yinterval;

	private Double xdim;

	private Long xinterval;

	/**
	 * Both dates are java.sql.Timestamp, so they bind and read directly as JDBC timestamp values.
	 */
	private Timestamp createDate;

	private Timestamp modifyDate;

	private Long qxtypeId;

	public Long getId()
	{
		return this.id;
	}

	public void setId(Long id)
	{
		this.id = id;
	}

	public String getModelName()
	{
		return this.modelName;
	}

	public void setModelName(String modelName)
	{
		this.modelName = modelName;
	}

	public String getModelId()
	{
		return this.modelId;
	}

	public void setModelId(String modelId)
	{
		this.modelId = modelId;
	}

	public Double getLonstart()
	{
		return this.lonstart;
	}

	public void setLonstart(Double lonstart)
	{
		this.lonstart = lonstart;
	}

	public Double getLongend()
	{
		return this.longend;
	}

	public void setLongend(Double longend)
	{
		this.longend = longend;
	}

	public Double getLatstart()
	{
		return this.latstart;
	}

	public void setLatstart(Double latstart)
	{
		this.latstart = latstart;
	}

	public Double getLatend()
	{
		return this.latend;
	}

	public void setLatend(Double latend)
	{
		this.latend = latend;
	}

	public Double getYdim()
	{
		return this.ydim;
	}

	public void setYdim(Double ydim)
	{
		this.ydim = ydim;
	}

	public Long getYinterval()
	{
		return this.yinterval;
	}

	public void setYinterval(Long yinterval)
	{
		this.yinterval = yinterval;
	}

	public Double getXdim()
	{
		return this.xdim;
	}

	public void setXdim(Double xdim)
	{
		this.xdim = xdim;
	}

	public Long getXinterval()
	{
		return this.xinterval;
	}

	public void setXinterval(Long xinterval)
	{
		this.xinterval = xinterval;
	}

	public Timestamp getCreateDate()
	{
		return this.createDate;
	}

	public void setCreateDate(Timestamp createDate)
	{
		this.createDate = createDate;
	}

	public Timestamp getModifyDate()
	{
		return this.modifyDate;
	}

	public void setModifyDate(Timestamp modifyDate)
	{
		this.modifyDate = modifyDate;
	}

	public Long getQxtypeId()
	{
		return this.qxtypeId;
	}

	public void setQxtypeId(Long qxtypeId)
	{
		this.qxtypeId = qxtypeId;
	}

	/**
	 * These column names can be used to compose where text. For example, getId$ColName() + " = 5"
	 * gives "I_ID = 5", which querySome turns into "... WHERE 1 = 1 AND I_ID = 5".
	 */
	public static String getId$ColName()
	{
		return "I_ID";
	}

	public static String getModelName$ColName()
	{
		return "S_MODEL_NAME";
	}

	public static String getModelId$ColName()
	{
		return "S_MODEL_ID";
	}

	public static String getLonstart$ColName()
	{
		return "I_LONSTART";
	}

	public static String getLongend$ColName()
	{
		return "I_LONGEND";
	}

	public static String getLatstart$ColName()
	{
		return "I_LATSTART";
	}

	public static String getLatend$ColName()
	{
		return "I_LATEND";
	}

	public static String getYdim$ColName()
	{
		return "I_YDIM";
	}

	public static String getYinterval$ColName()
	{
		return "I_YINTERVAL";
	}

	public static String getXdim$ColName()
	{
		return "I_XDIM";
	}

	public static String getXinterval$ColName()
	{
		return "I_XINTERVAL";
	}

	public static String getCreateDate$ColName()
	{
		return "D_CREATE_DATE";
	}

	public static String getModifyDate$ColName()
	{
		return "D_MODIFY_DATE";
	}

	public static String getQxtypeId$ColName()
	{
		return "I_QXTYPE_ID";
	}

	/**
	 * Each returns the property name that SQL_SELECT uses as the alias of the matching column.
	 */
	public static String getId$JavaName()
	{
		return "id";
	}

	public static String getModelName$JavaName()
	{
		return "modelName";
	}

	public static String getModelId$JavaName()
	{
		return "modelId";
	}

	public static String getLonstart$JavaName()
	{
		return "lonstart";
	}

	public static String getLongend$JavaName()
	{
		return "longend";
	}

	public static String getLatstart$JavaName()
	{
		return "latstart";
	}

	public static String getLatend$JavaName()
	{
		return "latend";
	}

	public static String getYdim$JavaName()
	{
		return "ydim";
	}

	public static String getYinterval$JavaName()
	{
		return "yinterval";
	}

	public static String getXdim$JavaName()
	{
		return "xdim";
	}

	public static String getXinterval$JavaName()
	{
		return "xinterval";
	}

	public static String getCreateDate$JavaName()
	{
		return "createDate";
	}

	public static String getModifyDate$JavaName()
	{
		return "modifyDate";
	}

	public static String getQxtypeId$JavaName()
	{
		return "qxtypeId";
	}

	/**
	 * Lists the columns in the same order as the column list of SQL_INSERT.
	 */
	public static String getAllColNames()
	{
		return "I_ID, S_MODEL_NAME, S_MODEL_ID, I_LONSTART, I_LONGEND, I_LATSTART, I_LATEND, I_YDIM, I_YINTERVAL, I_XDIM, I_XINTERVAL, D_CREATE_DATE, D_MODIFY_DATE, I_QXTYPE_ID";
	}

	/**
	 * Position by position this matches getAllColNames, so the nth name here belongs to the nth
	 * column there.
	 */
	public static String getAllJavaNames()
	{
		return "id, modelName, modelId, lonstart, longend, latstart, latend, ydim, yinterval, xdim, xinterval, createDate, modifyDate, qxtypeId";
	}

	/**
	 * Writes one CRLF-ended line per field in the form "COLUMN/property = value", wrapped in
	 * braces under the table and class name. Null fields print as "null" through
	 * StringBuilder.append.
	 */
	public String toString()
	{
		StringBuilder sb = new StringBuilder();
		sb.append("T_QXJ_GEDIAN_MODEL/GedianModel: {\r\n");
		sb.append("\tI_ID/id").append(" = ").append(getId()).append("\r\n");
		sb.append("\tS_MODEL_NAME/modelName").append(" = ").append(getModelName()).append("\r\n");
		sb.append("\tS_MODEL_ID/modelId").append(" = ").append(getModelId()).append("\r\n");
		sb.append("\tI_LONSTART/lonstart").append(" = ").append(getLonstart()).append("\r\n");
		sb.append("\tI_LONGEND/longend").append(" = ").append(getLongend()).append("\r\n");
		sb.append("\tI_LATSTART/latstart").append(" = ").append(getLatstart()).append("\r\n");
		sb.append("\tI_LATEND/latend").append(" = ").append(getLatend()).append("\r\n");
		sb.append("\tI_YDIM/ydim").append(" = ").append(getYdim()).append("\r\n");
		sb.append("\tI_YINTERVAL/yinterval").append(" = ").append(getYinterval()).append("\r\n");
		sb.append("\tI_XDIM/xdim").append(" = ").append(getXdim()).append("\r\n");
		sb.append("\tI_XINTERVAL/xinterval").append(" = ").append(getXinterval()).append("\r\n");
		sb.append("\tD_CREATE_DATE/createDate").append(" = ").append(getCreateDate()).append("\r\n");
		sb.append("\tD_MODIFY_DATE/modifyDate").append(" = ").append(getModifyDate()).append("\r\n");
		sb.append("\tI_QXTYPE_ID/qxtypeId").append(" = ").append(getQxtypeId()).append("\r\n");
		sb.append("}\r\n");
		return sb.toString();
	}
}
