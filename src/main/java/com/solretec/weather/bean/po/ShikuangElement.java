/*
 * Maps rows of T_QXJ_SHIKUANG_ELEMENT to a bean with one property per column. It offers static
 * insert, delete, update and query methods that run on a Connection the caller supplies. Insert
 * and update bind the bean's getters in column order and hand the statement to DBUtils.update.
 * Delete, update and querySome all start from a statement ending in "WHERE 1 = 1 " and append an
 * optional where fragment the same way; queryAll and queryOne are thin wrappers over querySome,
 * which maps rows back through commons-dbutils. The static name helpers and toString repeat the
 * same column-to-property pairs.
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
 * ShikuangElement：表 T_QXJ_SHIKUANG_ELEMENT 的实体及增删改查。
 */
public class ShikuangElement {

    /**
     * Numeric columns are held as Long and the rest as String or Timestamp, so any property can be
     * null. Each field's name must match its alias in SQL_SELECT for query results to fill it.
     */
    private Long elementType;//E_ELEMENT_TYPE
    private Long enabled;//E_ENABLED：启用或未启用
    private String fieldArea;//S_FIELD_AREA：源字段地区
    private String fieldAreacode;//S_FIELD_AREACODE：源字段区域编码
    private String fieldCity;//S_FIELD_CITY：源字段城市
    private String fieldLat;//S_FIELD_LAT：源字段纬度
    private String fieldLon;//S_FIELD_LON：源字段经度
    private String fieldProv;//S_FIELD_PROV：源字段省份
    private String fieldTime;//S_FIELD_TIME
    private Long qxtypeId;//I_QXTYPE_ID
    private String fieldName;//S_FIELD_NAME
    private Long id;//I_ID
    private Timestamp createDate;//D_CREATE_DATE：创建时间
    private Timestamp modifyDate;//D_MODIFY_DATE：修改时间
    private String elementName;//S_ELEMENT_NAME：元素名称

    /**
     * The fifteen placeholders follow the column list in this order, and insert builds its
     * parameter array in the same order, so adding a column means changing both together.
     */
    public static final String SQL_INSERT = "INSERT INTO T_QXJ_SHIKUANG_ELEMENT(I_ID, D_CREATE_DATE, D_MODIFY_DATE, S_ELEMENT_NAME, E_ELEMENT_TYPE, E_ENABLED, S_FIELD_AREA, S_FIELD_AREACODE, S_FIELD_CITY, S_FIELD_LAT, S_FIELD_LON, S_FIELD_PROV, S_FIELD_TIME, I_QXTYPE_ID, S_FIELD_NAME) VALUES(?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
    /**
     * "WHERE 1 = 1 " with its trailing space lets every caller append "AND ..." without checking
     * whether a condition already exists. Used alone, it matches every row.
     */
    public static final String SQL_DELETE = "DELETE FROM T_QXJ_SHIKUANG_ELEMENT WHERE 1 = 1 ";
    /**
     * I_ID is not in the SET list, so update never changes the key. The fourteen placeholders line
     * up by position with the parameter array built in update.
     */
    public static final String SQL_UPDATE = "UPDATE T_QXJ_SHIKUANG_ELEMENT SET D_CREATE_DATE = ?, D_MODIFY_DATE = ?, S_ELEMENT_NAME = ?, E_ELEMENT_TYPE = ?, E_ENABLED = ?, S_FIELD_AREA = ?, S_FIELD_AREACODE = ?, S_FIELD_CITY = ?, S_FIELD_LAT = ?, S_FIELD_LON = ?, S_FIELD_PROV = ?, S_FIELD_TIME = ?, I_QXTYPE_ID = ?, S_FIELD_NAME = ? WHERE 1 = 1 ";
    /**
     * Each column is aliased to the bean property of the same name, which is how BeanListHandler
     * matches result columns to setters. A property with no matching alias stays null.
     */
    public static final String SQL_SELECT = "SELECT I_ID AS \"id\", D_CREATE_DATE AS \"createDate\", D_MODIFY_DATE AS \"modifyDate\", S_ELEMENT_NAME AS \"elementName\", E_ELEMENT_TYPE AS \"elementType\", E_ENABLED AS \"enabled\", S_FIELD_AREA AS \"fieldArea\", S_FIELD_AREACODE AS \"fieldAreacode\", S_FIELD_CITY AS \"fieldCity\", S_FIELD_LAT AS \"fieldLat\", S_FIELD_LON AS \"fieldLon\", S_FIELD_PROV AS \"fieldProv\", S_FIELD_TIME AS \"fieldTime\", I_QXTYPE_ID AS \"qxtypeId\", S_FIELD_NAME AS \"fieldName\" FROM T_QXJ_SHIKUANG_ELEMENT WHERE 1 = 1 ";

    /**
     * Writes the bean as one new row, taking I_ID from the bean rather than generating it, and
     * returns the count that DBUtils.update gives back.
     */
    public static int insert(Connection conn, ShikuangElement bean) throws SQLException{
        int ret;
        Object[] params = new Object[]{ 
            bean.getId(), bean.getCreateDate(), bean.getModifyDate(), bean.getElementName(), bean.getElementType(), bean.getEnabled(), bean.getFieldArea(), bean.getFieldAreacode(), bean.getFieldCity(), bean.getFieldLat(), bean.getFieldLon(), bean.getFieldProv(), bean.getFieldTime(), bean.getQxtypeId(), bean.getFieldName() 
        };
        ret = DBUtils.update(conn, SQL_INSERT, params);
        return ret;
    }

    /**
     * Removes the rows that match the where text. A null or blank where leaves only "WHERE 1 = 1",
     * which deletes every row of the table.
     */
    public static int delete(Connection conn, String where) throws Exception {
        int ret;
        StringBuilder sql = new StringBuilder();
        sql.append(SQL_DELETE);
        if(where != null && !"".equals(where.trim())){
            // The where text is added as raw SQL, and the test is case-insensitive after trimming.
            // For example, "I_ID = 7" becomes "WHERE 1 = 1 AND I_ID = 7", while " and I_ID = 7" is
            // appended unchanged.
            if(!where.toLowerCase().trim().startsWith("and")){
                sql.append("AND ");
            }
            sql.append(where);
        }
        // No parameter array is passed, since the delete statement binds no placeholders.
        ret = DBUtils.update(conn, sql.toString());
        return ret;
    }

    /**
     * Writes every non-key column of the matching rows from the bean, nulls included, so unset
     * properties are sent as nulls too. The bean's id plays no part: rows are chosen only by
     * where, and every row is chosen when where is null or blank.
     */
    public static int update(Connection conn, ShikuangElement bean, String where) throws SQLException{
        int ret;
        StringBuilder sql = new StringBuilder();
        sql.append(SQL_UPDATE);
        if(where != null && !"".equals(where.trim())){
            if(!where.toLowerCase().trim().startsWith("and")){
                sql.append("AND ");
            }
            sql.append(where);
        }
        // Same order as the SET list in SQL_UPDATE. No parameter is added for the where text, so
        // that text must carry literal values rather than ? placeholders.
        Object[] params = new Object[]{
                bean.getCreateDate(), bean.getModifyDate(), bean.getElementName(), bean.getElementType(), bean.getEnabled(), bean.getFieldArea(), bean.getFieldAreacode(), bean.getFieldCity(), bean.getFieldLat(), bean.getFieldLon(), bean.getFieldProv(), bean.getFieldTime(), bean.getQxtypeId(), bean.getFieldName()
        };
        ret = DBUtils.update(conn, sql.toString(), params);
        return ret;
    }

    /**
     * Returns every row by passing a null where to querySome.
     */
    public static List<ShikuangElement> queryAll(Connection conn) throws SQLException{
        return querySome(conn, null);
    }

    /**
     * Returns the first mapped row, or null when none match. SQL_SELECT has no ORDER BY, so when
     * several rows match, the database decides which comes first.
     */
    public static ShikuangElement queryOne(Connection conn, String where) throws SQLException{
        ShikuangElement bean = null;
        List<ShikuangElement> beans = querySome(conn, where);
        if(beans != null && beans.size() > 0){
            bean = beans.get(0);
        }
        return bean;
    }

    /**
     * Builds the select with the same where handling as delete and update. It then maps each
     * result row to a new ShikuangElement through the no-argument constructor and setters.
     */
    public static List<ShikuangElement> querySome(Connection conn, String where) throws SQLException{
        StringBuilder sql = new StringBuilder();
        sql.append(SQL_SELECT);
        if(where != null && !"".equals(where.trim())){
            if(!where.toLowerCase().trim().startsWith("and")){
                sql.append("AND ");
            }
            sql.append(where);
        }
        List<ShikuangElement> beans = null;
        try {
            QueryRunner runner = new QueryRunner();
            // BeanListHandler returns an empty list, not null, when no row matches. The
            // SQLException caught below is rethrown as it is.
            beans = runner.query(conn, sql.toString(), new BeanListHandler<ShikuangElement>(ShikuangElement.class));
        } catch (SQLException e) {
            throw e;
        }
        return beans;
    }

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

    public String getElementName() {
        return elementName;
    }

    public void setElementName(String elementName) {
        this.elementName = elementName;
    }

    public Long getElementType() {
        return elementType;
    }

    public void setElementType(Long elementType) {
        this.elementType = elementType;
    }

    public Long getEnabled() {
        return enabled;
    }

    public void setEnabled(Long enabled) {
        this.enabled = enabled;
    }

    public String getFieldArea() {
        return fieldArea;
    }

    public void setFieldArea(String fieldArea) {
        this.fieldArea = fieldArea;
    }

    public String getFieldAreacode() {
        return fieldAreacode;
    }

    public void setFieldAreacode(String fieldAreacode) {
        this.fieldAreacode = fieldAreacode;
    }

    public String getFieldCity() {
        return fieldCity;
    }

    public void setFieldCity(String fieldCity) {
        this.fieldCity = fieldCity;
    }

    public String getFieldLat() {
        return fieldLat;
    }

    public void setFieldLat(String fieldLat) {
        this.fieldLat = fieldLat;
    }

    public String getFieldLon() {
        return fieldLon;
    }

    public void setFieldLon(String fieldLon) {
        this.fieldLon = fieldLon;
    }

    public String getFieldProv() {
        return fieldProv;
    }

    public void setFieldProv(String fieldProv) {
        this.fieldProv = fieldProv;
    }

    public String getFieldTime() {
        return fieldTime;
    }

    public void setFieldTime(String fieldTime) {
        this.fieldTime = fieldTime;
    }

    public Long getQxtypeId() {
        return qxtypeId;
    }

    public void setQxtypeId(Long qxtypeId) {
        this.qxtypeId = qxtypeId;
    }

    public String getFieldName() {
        return fieldName;
    }

    public void setFieldName(String fieldName) {
        this.fieldName = fieldName;
    }


    /**
     * Each $ColName method returns the table column behind one property. The matching $JavaName
     * method below returns the property name used as that column's alias in SQL_SELECT.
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

    public static String getElementName$ColName(){
        return "S_ELEMENT_NAME";
    }

    public static String getElementType$ColName(){
        return "E_ELEMENT_TYPE";
    }

    public static String getEnabled$ColName(){
        return "E_ENABLED";
    }

    public static String getFieldArea$ColName(){
        return "S_FIELD_AREA";
    }

    public static String getFieldAreacode$ColName(){
        return "S_FIELD_AREACODE";
    }

    public static String getFieldCity$ColName(){
        return "S_FIELD_CITY";
    }

    public static String getFieldLat$ColName(){
        return "S_FIELD_LAT";
    }

    public static String getFieldLon$ColName(){
        return "S_FIELD_LON";
    }

    public static String getFieldProv$ColName(){
        return "S_FIELD_PROV";
    }

    public static String getFieldTime$ColName(){
        return "S_FIELD_TIME";
    }

    public static String getQxtypeId$ColName(){
        return "I_QXTYPE_ID";
    }

    public static String getFieldName$ColName(){
        return "S_FIELD_NAME";
    }

    /**
     * These property names equal the quoted aliases in SQL_SELECT. Renaming a field needs both
     * changed, or query results stop filling it.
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

    public static String getElementName$JavaName(){
        return "elementName";
    }

    public static String getElementType$JavaName(){
        return "elementType";
    }

    public static String getEnabled$JavaName(){
        return "enabled";
    }

    public static String getFieldArea$JavaName(){
        return "fieldArea";
    }

    public static String getFieldAreacode$JavaName(){
        return "fieldAreacode";
    }

    public static String getFieldCity$JavaName(){
        return "fieldCity";
    }

    public static String getFieldLat$JavaName(){
        return "fieldLat";
    }

    public static String getFieldLon$JavaName(){
        return "fieldLon";
    }

    public static String getFieldProv$JavaName(){
        return "fieldProv";
    }

    public static String getFieldTime$JavaName(){
        return "fieldTime";
    }

    public static String getQxtypeId$JavaName(){
        return "qxtypeId";
    }

    public static String getFieldName$JavaName(){
        return "fieldName";
    }

    /**
     * Lists the columns in the same order as SQL_INSERT and getAllJavaNames, so the two lists pair
     * up by position. For example, the fourth entries are S_ELEMENT_NAME and elementName.
     */
    public static String getAllColNames(){
        return "I_ID, D_CREATE_DATE, D_MODIFY_DATE, S_ELEMENT_NAME, E_ELEMENT_TYPE, E_ENABLED, S_FIELD_AREA, S_FIELD_AREACODE, S_FIELD_CITY, S_FIELD_LAT, S_FIELD_LON, S_FIELD_PROV, S_FIELD_TIME, I_QXTYPE_ID, S_FIELD_NAME";
    }

    public static String getAllJavaNames(){
        return "id, createDate, modifyDate, elementName, elementType, enabled, fieldArea, fieldAreacode, fieldCity, fieldLat, fieldLon, fieldProv, fieldTime, qxtypeId, fieldName";
    }

    /**
     * Prints one "COLUMN/property = value" line per column with CRLF line endings, in insert
     * column order. A null value appears as the text "null".
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("T_QXJ_SHIKUANG_ELEMENT/ShikuangElement: {\r\n");
        sb.append("\tI_ID/id").append(" = ").append(this.getId()).append("\r\n");
        sb.append("\tD_CREATE_DATE/createDate").append(" = ").append(this.getCreateDate()).append("\r\n");
        sb.append("\tD_MODIFY_DATE/modifyDate").append(" = ").append(this.getModifyDate()).append("\r\n");
        sb.append("\tS_ELEMENT_NAME/elementName").append(" = ").append(this.getElementName()).append("\r\n");
        sb.append("\tE_ELEMENT_TYPE/elementType").append(" = ").append(this.getElementType()).append("\r\n");
        sb.append("\tE_ENABLED/enabled").append(" = ").append(this.getEnabled()).append("\r\n");
        sb.append("\tS_FIELD_AREA/fieldArea").append(" = ").append(this.getFieldArea()).append("\r\n");
        sb.append("\tS_FIELD_AREACODE/fieldAreacode").append(" = ").append(this.getFieldAreacode()).append("\r\n");
        sb.append("\tS_FIELD_CITY/fieldCity").append(" = ").append(this.getFieldCity()).append("\r\n");
        sb.append("\tS_FIELD_LAT/fieldLat").append(" = ").append(this.getFieldLat()).append("\r\n");
        sb.append("\tS_FIELD_LON/fieldLon").append(" = ").append(this.getFieldLon()).append("\r\n");
        sb.append("\tS_FIELD_PROV/fieldProv").append(" = ").append(this.getFieldProv()).append("\r\n");
        sb.append("\tS_FIELD_TIME/fieldTime").append(" = ").append(this.getFieldTime()).append("\r\n");
        sb.append("\tI_QXTYPE_ID/qxtypeId").append(" = ").append(this.getQxtypeId()).append("\r\n");
        sb.append("\tS_FIELD_NAME/fieldName").append(" = ").append(this.getFieldName()).append("\r\n");
        sb.append("}\r\n");
        return sb.toString();
    }
}
