/*
 * Maps rows of T_QXJ_TQYB_CONF, which hold an id, a numeric code, a text description and a numeric
 * type, to a bean, with static JDBC helpers on a Connection the caller supplies. It follows the
 * same pattern as Tqyb: insert binds all four columns, update binds the three non-id columns and
 * picks rows only through an appended raw condition, and queries map quoted aliases onto
 * properties through DbUtils' BeanListHandler.
 */
package com.solretec.weather.bean.po;

import com.solretec.pub.db.DBUtils;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.List;

import org.apache.commons.dbutils.QueryRunner;
import org.apache.commons.dbutils.handlers.BeanListHandler;

public class TqybConf {
    /**
     * Four placeholders, bound by insert in the order id, code, desc, type.
     */
    public static final String  SQL_INSERT      = "INSERT INTO T_QXJ_TQYB_CONF(I_ID, I_CODE, S_DESC, E_TYPE) VALUES(?, ?, ?, ?)";
    public static final String  SQL_DELETE      = "DELETE FROM T_QXJ_TQYB_CONF WHERE 1 = 1 ";
    /**
     * I_ID is not in the SET list; without an appended condition every row receives the bean's
     * code, desc and type.
     */
    public static final String  SQL_UPDATE      = "UPDATE T_QXJ_TQYB_CONF SET I_CODE = ?, S_DESC = ?, E_TYPE = ? WHERE 1 = 1 ";
    /**
     * Quoting the aliases keeps their case for the setter lookup and stops "desc" and "type" from
     * being read as SQL keywords such as DESC.
     */
    public static final String  SQL_SELECT      = "SELECT I_ID AS \"id\", I_CODE AS \"code\", S_DESC AS \"desc\", E_TYPE AS \"type\" FROM T_QXJ_TQYB_CONF WHERE 1 = 1 ";

    private Long                id;
    private Long                code;
    private String              desc;
    private Long                type;

    public static int insert(Connection conn, TqybConf bean) throws SQLException {

        Object[] params = { bean.getId(), bean.getCode(), bean.getDesc(), bean.getType() };
        return DBUtils.update(conn, SQL_INSERT, params);
    }

    /**
     * Null or blank where removes every row. Otherwise a condition not starting with "and" gets
     * "AND " added, e.g. "I_CODE = 3" yields "... WHERE 1 = 1 AND I_CODE = 3".
     */
    public static int delete(Connection conn, String where) throws Exception {
        StringBuilder sql = new StringBuilder();
        sql.append(SQL_DELETE);
        if (where != null && !"".equals(where.trim())) {
            if (!where.toLowerCase().trim().startsWith("and")) {
                sql.append("AND ");
            }
            sql.append(where);
        }

        return DBUtils.update(conn, sql.toString());
    }

    public static int update(Connection conn, TqybConf bean, String where) throws SQLException {

        StringBuilder sql = new StringBuilder();
        sql.append(SQL_UPDATE);
        if (where != null && !"".equals(where.trim())) {
            if (!where.toLowerCase().trim().startsWith("and")) {
                sql.append("AND ");
            }
            sql.append(where);
        }

        // Order matches SQL_UPDATE: code, desc, type. The id is not bound, so rows are chosen only
        // by where.
        Object[] params = { bean.getCode(), bean.getDesc(), bean.getType() };
        return DBUtils.update(conn, sql.toString(), params);
    }

    public static List<TqybConf> queryAll(Connection conn) throws SQLException {
        return querySome(conn, null);
    }

    /**
     * Returns the first row from querySome, or null when none match. With several matches the
     * order is the database's unless the condition ends with ORDER BY.
     */
    public static TqybConf queryOne(Connection conn, String where) throws SQLException {
        TqybConf bean = null;
        List<TqybConf> beans = querySome(conn, where);
        if (beans != null && beans.size() > 0) {
            bean = beans.get(0);
        }
        return bean;
    }

    public static List<TqybConf> querySome(Connection conn, String where) throws SQLException {
        StringBuilder sql = new StringBuilder();
        sql.append(SQL_SELECT);
        if (where != null && !"".equals(where.trim())) {
            if (!where.toLowerCase().trim().startsWith("and")) {
                sql.append("AND ");
            }
            sql.append(where);
        }

        List<TqybConf> beans = null;
        try {
            // Runs on conn and leaves it open; an empty result comes back as an empty list, not
            // null.
            QueryRunner runner = new QueryRunner();
            beans = (List<TqybConf>) runner.query(conn, sql.toString(), new BeanListHandler<TqybConf>(TqybConf.class));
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

    public Long getCode() {
        return this.code;
    }

    public void setCode(Long code) {
        this.code = code;
    }

    public String getDesc() {
        return this.desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public Long getType() {
        return this.type;
    }

    public void setType(Long type) {
        this.type = type;
    }

    // I_ID
    public static String getId$ColName() {
        return "I_ID";
    }

    // I_CODE
    public static String getCode$ColName() {
        return "I_CODE";
    }

    // S_DESC
    public static String getDesc$ColName() {
        return "S_DESC";
    }

    // E_TYPE
    public static String getType$ColName() {
        return "E_TYPE";
    }

    // id
    public static String getId$JavaName() {
        return "id";
    }

    // code
    public static String getCode$JavaName() {
        return "code";
    }

    // desc
    public static String getDesc$JavaName() {
        return "desc";
    }

    // type
    public static String getType$JavaName() {
        return "type";
    }

    public static String getAllColNames() {
        return "I_ID, I_CODE, S_DESC, E_TYPE";
    }

    public static String getAllJavaNames() {
        return "id, code, desc, type";
    }

    /**
     * Same CRLF layout as Tqyb.toString, one "COLUMN/property = value" line per field, with nulls
     * printed as "null".
     */
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("T_QXJ_TQYB_CONF/TqybConf: {\r\n");
        sb.append("\tI_ID/id").append(" = ").append(getId()).append("\r\n");
        sb.append("\tI_CODE/code").append(" = ").append(getCode()).append("\r\n");
        sb.append("\tS_DESC/desc").append(" = ").append(getDesc()).append("\r\n");
        sb.append("\tE_TYPE/type").append(" = ").append(getType()).append("\r\n");
        sb.append("}\r\n");
        return sb.toString();
    }
}
