/*
 * Maps rows of T_WHS_ENUM_TBL to EnumTbl beans and back through static SQL helpers, and each
 * helper works on a JDBC Connection that the caller supplies. Writes bind the bean's getters by
 * position into fixed INSERT and UPDATE statements. Reads run SQL_SELECT through Commons DbUtils,
 * whose column aliases let BeanListHandler fill properties by name. Delete, update and the query
 * methods share one rule for an optional raw where fragment appended after "WHERE 1 = 1". The
 * static $ColName and $JavaName helpers give the column and the property name for each mapped
 * field.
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
 * 枚举表
 */
public class EnumTbl {
    /**
     * The fourteen placeholders are filled by position from insert's params array, so the column
     * order here and the array order there must change together.
     */
    public static final String SQL_INSERT = "INSERT INTO T_WHS_ENUM_TBL(I_ID, D_CREATE_DATE, D_MODIFY_DATE, I_DOMAIN_ID, I_ENUM_VALUE, I_REL_ENUM_ID, S_ENUMCNNAME, S_ENUM_COL_NAME, S_ENUM_NAME, S_ENUM_TBL_NAME, S_REL_ENUM_NAME, S_REMARK, IS_ENABLED, I_MODULE_ID) VALUES(?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
    /**
     * Ends in "WHERE 1 = 1 " with a trailing space, so a caller's condition can always be appended
     * as "AND ..." without checking whether a WHERE already exists.
     */
    public static final String SQL_DELETE = "DELETE FROM T_WHS_ENUM_TBL WHERE 1 = 1 ";
    /**
     * I_ID is not in the SET list, so the rows to change are picked only by the where fragment
     * appended after the trailing space. The thirteen ? markers take update's params in this
     * order.
     */
    public static final String SQL_UPDATE = "UPDATE T_WHS_ENUM_TBL SET D_CREATE_DATE = ?, D_MODIFY_DATE = ?, I_DOMAIN_ID = ?, I_ENUM_VALUE = ?, I_REL_ENUM_ID = ?, S_ENUMCNNAME = ?, S_ENUM_COL_NAME = ?, S_ENUM_NAME = ?, S_ENUM_TBL_NAME = ?, S_REL_ENUM_NAME = ?, S_REMARK = ?, IS_ENABLED = ?, I_MODULE_ID = ? WHERE 1 = 1 ";
    /**
     * Each column is aliased in double quotes to the exact bean property name, so BeanListHandler
     * can match labels to setters. A column without a matching alias would leave its property
     * unset.
     */
    public static final String SQL_SELECT = "SELECT I_ID AS \"id\", D_CREATE_DATE AS \"createDate\", D_MODIFY_DATE AS \"modifyDate\", " +
            "I_DOMAIN_ID AS \"domainId\", I_ENUM_VALUE AS \"enumValue\", I_REL_ENUM_ID AS \"relEnumId\", " +
            "S_ENUMCNNAME AS \"enumcnname\", S_ENUM_COL_NAME AS \"enumColName\", S_ENUM_NAME AS \"enumName\", " +
            "S_ENUM_TBL_NAME AS \"enumTblName\", S_REL_ENUM_NAME AS \"relEnumName\", S_REMARK AS \"remark\", IS_ENABLED AS \"isEnabled\", " +
            "I_MODULE_ID AS \"moduleId\" , S_REFERENCE_NAME AS \"referenceName\" FROM T_WHS_ENUM_TBL WHERE 1 = 1 ";
    //ID
    private Long id;
    /**
     * Filled only when reading, through the S_REFERENCE_NAME alias in SQL_SELECT. Insert and
     * update do not write it, and toString does not print it.
     */
    private String referenceName;
    //创建时间
    private Timestamp createDate;
    //修改时间
    private Timestamp modifyDate;
    //域Id
    private Long domainId;
    //值
    private Long enumValue;
    //关联枚举ID
    private Long relEnumId;
    //枚举中文名
    private String enumcnname;
    //枚举列名
    private String enumColName;
    //枚举名
    private String enumName;
    //枚举表名
    private String enumTblName;
    //关联枚举名
    private String relEnumName;
    //描述备注
    private String remark;
    /**
     * Stored as a Long and bound unchanged to IS_ENABLED. The getter name getIsEnabled makes the
     * bean property "isEnabled", which is the alias SQL_SELECT uses.
     */
    private Long isEnabled;
    //模块ID
    private Long moduleId;

    /**
     * 插入
     */
    public static int insert(Connection conn, EnumTbl bean) throws SQLException {
        // The order must follow SQL_INSERT's column list, with id first and moduleId last; null
        // getters are bound as SQL nulls.
        Object[] params = {bean.getId(), bean.getCreateDate(), bean.getModifyDate(), bean.getDomainId(), bean.getEnumValue(), bean.getRelEnumId(), bean.getEnumcnname(), bean.getEnumColName(), bean.getEnumName(), bean.getEnumTblName(), bean.getRelEnumName(), bean.getRemark(), bean.getIsEnabled(), bean.getModuleId()};
        return DBUtils.update(conn, SQL_INSERT, params);
    }

    /**
     * 删除
     */
    public static int delete(Connection conn, String where) throws Exception {
        StringBuilder sql = new StringBuilder();
        sql.append(SQL_DELETE);
        // A null or blank where adds nothing, so the statement stays "DELETE ... WHERE 1 = 1" and
        // removes every row. A where that does not start with "and" (any case, after trimming)
        // gets "AND " prefixed: "I_ID = 7" gives "... WHERE 1 = 1 AND I_ID = 7", while "and I_ID =
        // 7" is appended as given.
        if (where != null && !"".equals(where.trim())) {
            if (!where.toLowerCase().trim().startsWith("and")) {
                sql.append("AND ");
            }
            sql.append(where);
        }
        // No parameters are bound, so the where text must be complete SQL with literal values.
        return DBUtils.update(conn, sql.toString());
    }

    /**
     * 修改
     */
    public static int update(Connection conn, EnumTbl bean, String where) throws SQLException {
        StringBuilder sql = new StringBuilder();
        sql.append(SQL_UPDATE);
        // Same where rule as delete: a null or blank where updates every row in the table with
        // this bean's values.
        if (where != null && !"".equals(where.trim())) {
            if (!where.toLowerCase().trim().startsWith("and")) {
                sql.append("AND ");
            }
            sql.append(where);
        }
        // Thirteen values in SQL_UPDATE's SET order. The bean's id is not used, so the target rows
        // come from where alone, and that text cannot carry ? markers of its own because nothing
        // would be bound to them.
        Object[] params = {bean.getCreateDate(), bean.getModifyDate(), bean.getDomainId(), bean.getEnumValue(), bean.getRelEnumId(), bean.getEnumcnname(), bean.getEnumColName(), bean.getEnumName(), bean.getEnumTblName(), bean.getRelEnumName(), bean.getRemark(), bean.getIsEnabled(), bean.getModuleId()};
        return DBUtils.update(conn, sql.toString(), params);
    }

    /**
     * 查询全部记录
     */
    public static List<EnumTbl> queryAll(Connection conn) throws SQLException {
        // A null where skips the filter, so every row is selected.
        return querySome(conn, null);
    }

    /**
     * 查询单条记录
     * 如果有多条记录，则返回第一条
     */
    public static EnumTbl queryOne(Connection conn, String where) throws SQLException {
        EnumTbl bean = null;
        List<EnumTbl> beans = querySome(conn, where);
        // BeanListHandler gives an empty list when no row matches, so null is returned then. With
        // no ORDER BY, "first" among several matches is whichever row the database returns first.
        if (beans != null && beans.size() > 0) {
            bean = beans.get(0);
        }
        return bean;
    }

    /**
     * 查询部分记录
     */
    public static List<EnumTbl> querySome(Connection conn, String where) throws SQLException {
        StringBuilder sql = new StringBuilder();
        sql.append(SQL_SELECT);
        // Same where rule as delete and update, e.g. "I_DOMAIN_ID = 3" becomes "... WHERE 1 = 1
        // AND I_DOMAIN_ID = 3".
        if (where != null && !"".equals(where.trim())) {
            if (!where.toLowerCase().trim().startsWith("and")) {
                sql.append("AND ");
            }
            sql.append(where);
        }
        List<EnumTbl> beans = null;
        try {
            QueryRunner runner = new QueryRunner();
            // BeanListHandler builds one EnumTbl per row through the no-arg constructor and
            // setters, matching column labels to property names. QueryRunner does not close the
            // supplied connection, so the caller keeps ownership of it.
            beans = runner.query(conn, sql.toString(), new BeanListHandler<EnumTbl>(EnumTbl.class));
        } catch (SQLException e) {
            // Rethrown unchanged, so callers see the driver's SQLException as it is.
            throw e;
        }
        return beans;
    }

    /**
     * BeanListHandler needs this public no-arg constructor to create a bean for each row.
     */
    public EnumTbl() {
        super();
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

    public String getReferenceName() {
        return referenceName;
    }

    public void setReferenceName(String referenceName) {
        this.referenceName = referenceName;
    }

    public Timestamp getModifyDate() {
        return this.modifyDate;
    }

    public void setModifyDate(Timestamp modifyDate) {
        this.modifyDate = modifyDate;
    }

    public Long getDomainId() {
        return this.domainId;
    }

    public void setDomainId(Long domainId) {
        this.domainId = domainId;
    }

    public Long getEnumValue() {
        return this.enumValue;
    }

    public void setEnumValue(Long enumValue) {
        this.enumValue = enumValue;
    }

    public Long getRelEnumId() {
        return this.relEnumId;
    }

    public void setRelEnumId(Long relEnumId) {
        this.relEnumId = relEnumId;
    }

    public String getEnumcnname() {
        return this.enumcnname;
    }

    public void setEnumcnname(String enumcnname) {
        this.enumcnname = enumcnname;
    }

    public String getEnumColName() {
        return this.enumColName;
    }

    public void setEnumColName(String enumColName) {
        this.enumColName = enumColName;
    }

    public String getEnumName() {
        return this.enumName;
    }

    public void setEnumName(String enumName) {
        this.enumName = enumName;
    }

    public String getEnumTblName() {
        return this.enumTblName;
    }

    public void setEnumTblName(String enumTblName) {
        this.enumTblName = enumTblName;
    }

    public String getRelEnumName() {
        return this.relEnumName;
    }

    public void setRelEnumName(String relEnumName) {
        this.relEnumName = relEnumName;
    }

    public String getRemark() {
        return this.remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public Long getIsEnabled() {
        return this.isEnabled;
    }

    public void setIsEnabled(Long isEnabled) {
        this.isEnabled = isEnabled;
    }

    public Long getModuleId() {
        return this.moduleId;
    }

    public void setModuleId(Long moduleId) {
        this.moduleId = moduleId;
    }

    /**
     * Each $ColName method returns the table column behind the property of the same name, for
     * writing where fragments against raw columns.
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

    public static String getDomainId$ColName() {
        return "I_DOMAIN_ID";
    }

    public static String getEnumValue$ColName() {
        return "I_ENUM_VALUE";
    }

    public static String getRelEnumId$ColName() {
        return "I_REL_ENUM_ID";
    }

    public static String getEnumcnname$ColName() {
        return "S_ENUMCNNAME";
    }

    public static String getEnumColName$ColName() {
        return "S_ENUM_COL_NAME";
    }

    public static String getEnumName$ColName() {
        return "S_ENUM_NAME";
    }

    public static String getEnumTblName$ColName() {
        return "S_ENUM_TBL_NAME";
    }

    public static String getRelEnumName$ColName() {
        return "S_REL_ENUM_NAME";
    }

    public static String getRemark$ColName() {
        return "S_REMARK";
    }

    public static String getIsEnabled$ColName() {
        return "IS_ENABLED";
    }

    public static String getModuleId$ColName() {
        return "I_MODULE_ID";
    }

    /**
     * Each $JavaName method returns the bean property name, which is also the alias that
     * SQL_SELECT gives that column.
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

    public static String getDomainId$JavaName() {
        return "domainId";
    }

    public static String getEnumValue$JavaName() {
        return "enumValue";
    }

    public static String getRelEnumId$JavaName() {
        return "relEnumId";
    }

    public static String getEnumcnname$JavaName() {
        return "enumcnname";
    }

    public static String getEnumColName$JavaName() {
        return "enumColName";
    }

    public static String getEnumName$JavaName() {
        return "enumName";
    }

    public static String getEnumTblName$JavaName() {
        return "enumTblName";
    }

    public static String getRelEnumName$JavaName() {
        return "relEnumName";
    }

    public static String getRemark$JavaName() {
        return "remark";
    }

    public static String getIsEnabled$JavaName() {
        return "isEnabled";
    }

    public static String getModuleId$JavaName() {
        return "moduleId";
    }

    /**
     * The columns come in the same order as SQL_INSERT, and getAllJavaNames lists the matching
     * property names in that same order.
     */
    public static String getAllColNames() {
        return "I_ID, D_CREATE_DATE, D_MODIFY_DATE, I_DOMAIN_ID, I_ENUM_VALUE, I_REL_ENUM_ID, S_ENUMCNNAME, S_ENUM_COL_NAME, S_ENUM_NAME, S_ENUM_TBL_NAME, S_REL_ENUM_NAME, S_REMARK, IS_ENABLED, I_MODULE_ID";
    }

    public static String getAllJavaNames() {
        return "id, createDate, modifyDate, domainId, enumValue, relEnumId, enumcnname, enumColName, enumName, enumTblName, relEnumName, remark, isEnabled, moduleId";
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // Prints one "COLUMN/property = value" line per field with CRLF endings, e.g. "\tI_ID/id =
        // 5\r\n"; null fields print as "null".
        sb.append("T_WHS_ENUM_TBL/EnumTbl: {\r\n");
        sb.append("\tI_ID/id").append(" = ").append(this.getId()).append("\r\n");
        sb.append("\tD_CREATE_DATE/createDate").append(" = ").append(this.getCreateDate()).append("\r\n");
        sb.append("\tD_MODIFY_DATE/modifyDate").append(" = ").append(this.getModifyDate()).append("\r\n");
        sb.append("\tI_DOMAIN_ID/domainId").append(" = ").append(this.getDomainId()).append("\r\n");
        sb.append("\tI_ENUM_VALUE/enumValue").append(" = ").append(this.getEnumValue()).append("\r\n");
        sb.append("\tI_REL_ENUM_ID/relEnumId").append(" = ").append(this.getRelEnumId()).append("\r\n");
        sb.append("\tS_ENUMCNNAME/enumcnname").append(" = ").append(this.getEnumcnname()).append("\r\n");
        sb.append("\tS_ENUM_COL_NAME/enumColName").append(" = ").append(this.getEnumColName()).append("\r\n");
        sb.append("\tS_ENUM_NAME/enumName").append(" = ").append(this.getEnumName()).append("\r\n");
        sb.append("\tS_ENUM_TBL_NAME/enumTblName").append(" = ").append(this.getEnumTblName()).append("\r\n");
        sb.append("\tS_REL_ENUM_NAME/relEnumName").append(" = ").append(this.getRelEnumName()).append("\r\n");
        sb.append("\tS_REMARK/remark").append(" = ").append(this.getRemark()).append("\r\n");
        sb.append("\tIS_ENABLED/isEnabled").append(" = ").append(this.getIsEnabled()).append("\r\n");
        sb.append("\tI_MODULE_ID/moduleId").append(" = ").append(this.getModuleId()).append("\r\n");
        sb.append("}\r\n");
        return sb.toString();
    }
}
