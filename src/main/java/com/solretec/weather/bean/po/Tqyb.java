/*
 * Maps rows of table T_QXJ_TQYB to a mutable bean and offers static JDBC helpers for insert,
 * delete, update and select on a Connection the caller supplies. Insert and update bind the bean's
 * getters by position into fixed SQL. Delete, update and the query methods append an optional raw
 * SQL condition after a base "WHERE 1 = 1" clause. Reads go through Apache Commons DbUtils, whose
 * BeanListHandler fills each bean through its setters using the quoted column aliases in
 * SQL_SELECT. The static $ColName and $JavaName methods expose column and property names for
 * callers building those condition strings, and no method here opens, commits or closes the
 * connection.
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
 * Cloneable is required for clone() to work, because Object.clone throws
 * CloneNotSupportedException for classes that do not implement it.
 */
public class Tqyb implements Cloneable {
    /**
     * Nineteen placeholders, one per column, in the same order as the params array built in
     * insert; I_ID is bound from the bean like every other column.
     */
    public static final String  SQL_INSERT      = "INSERT INTO T_QXJ_TQYB(I_ID, I_PRIORITY, I_PREDICTION_TIME, E_STATE, S_OBTID, S_FIRESIGNAL, S_MAX_TEMP, S_MIN_TEMP, S_WEATHER_TYPE1, S_WEATHER_TYPE2, S_WIND_DIRECTION1, S_WIND_DIRECTION2, S_WIND_SPEED1, S_WIND_SPEED2, D_QI_BAO_TIME, D_RELEASE_TIME, D_FORECAST_TIME, D_CREATE_DATE, D_MODIFY_DATE) VALUES(?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
    /**
     * Ends with a space after the always-true 1 = 1 so a condition can be appended directly; with
     * nothing appended the statement deletes every row of the table.
     */
    public static final String  SQL_DELETE      = "DELETE FROM T_QXJ_TQYB WHERE 1 = 1 ";
    /**
     * Sets all 18 columns except I_ID. Which rows change depends only on the appended condition,
     * so without one every row takes the bean's values, nulls included.
     */
    public static final String  SQL_UPDATE      = "UPDATE T_QXJ_TQYB SET I_PRIORITY = ?, I_PREDICTION_TIME = ?, E_STATE = ?, S_OBTID = ?, S_FIRESIGNAL = ?, S_MAX_TEMP = ?, S_MIN_TEMP = ?, S_WEATHER_TYPE1 = ?, S_WEATHER_TYPE2 = ?, S_WIND_DIRECTION1 = ?, S_WIND_DIRECTION2 = ?, S_WIND_SPEED1 = ?, S_WIND_SPEED2 = ?, D_QI_BAO_TIME = ?, D_RELEASE_TIME = ?, D_FORECAST_TIME = ?, D_CREATE_DATE = ?, D_MODIFY_DATE = ? WHERE 1 = 1 ";
    /**
     * Each column is aliased to a quoted property name so the alias keeps its exact case and
     * BeanListHandler can match it to a setter, e.g. S_MAX_TEMP AS "maxTemp" is filled through
     * setMaxTemp.
     */
    public static final String  SQL_SELECT      = "SELECT I_ID AS \"id\", I_PRIORITY AS \"priority\", I_PREDICTION_TIME AS \"predictionTime\", E_STATE AS \"state\", S_OBTID AS \"obtid\", S_FIRESIGNAL AS \"firesignal\", S_MAX_TEMP AS \"maxTemp\", S_MIN_TEMP AS \"minTemp\", S_WEATHER_TYPE1 AS \"weatherType1\", S_WEATHER_TYPE2 AS \"weatherType2\", S_WIND_DIRECTION1 AS \"windDirection1\", S_WIND_DIRECTION2 AS \"windDirection2\", S_WIND_SPEED1 AS \"windSpeed1\", S_WIND_SPEED2 AS \"windSpeed2\", D_QI_BAO_TIME AS \"qiBaoTime\", D_RELEASE_TIME AS \"releaseTime\", D_FORECAST_TIME AS \"forecastTime\", D_CREATE_DATE AS \"createDate\", D_MODIFY_DATE AS \"modifyDate\" FROM T_QXJ_TQYB WHERE 1 = 1 ";

    /**
     * Column prefixes follow the Java type: I_ and E_ columns map to Long, S_ columns to String,
     * D_ columns to Timestamp; temperatures and wind speeds are kept as text, with no parsing or
     * range check here.
     */
    private Long                id;
    private Long                priority;
    private Long                predictionTime;
    private Long                state;
    private String              obtid;
    private String              firesignal;
    private String              maxTemp;
    private String              minTemp;
    private String              weatherType1;
    private String              weatherType2;
    private String              windDirection1;
    private String              windDirection2;
    private String              windSpeed1;
    private String              windSpeed2;
    /**
     * Timestamp is mutable, and the getters and setters hand out and store the same instance
     * rather than a copy.
     */
    private Timestamp           qiBaoTime;
    private Timestamp           releaseTime;
    private Timestamp           forecastTime;
    private Timestamp           createDate;
    private Timestamp           modifyDate;

    /**
     * Returns whatever DBUtils.update returns for this statement; the bean is only read, never
     * changed.
     */
    public static int insert(Connection conn, Tqyb bean) throws SQLException {

        // The position in this array is the only link between a value and its column, so it must
        // track SQL_INSERT's column list entry for entry.
        Object[] params = { bean.getId(), bean.getPriority(), bean.getPredictionTime(), bean.getState(),
                bean.getObtid(), bean.getFiresignal(), bean.getMaxTemp(), bean.getMinTemp(), bean.getWeatherType1(),
                bean.getWeatherType2(), bean.getWindDirection1(), bean.getWindDirection2(), bean.getWindSpeed1(),
                bean.getWindSpeed2(), bean.getQiBaoTime(), bean.getReleaseTime(), bean.getForecastTime(),
                bean.getCreateDate(), bean.getModifyDate() };
        return DBUtils.update(conn, SQL_INSERT, params);
    }

    /**
     * Null or blank where deletes every row; otherwise the condition is spliced into the SQL text,
     * not bound as a parameter.
     */
    public static int delete(Connection conn, String where) throws Exception {
        StringBuilder sql = new StringBuilder();
        sql.append(SQL_DELETE);
        // Blank means empty after trim(), so "   " counts as no condition.
        if (where != null && !"".equals(where.trim())) {
            // Case-insensitive prefix test on the trimmed text: "I_ID = 5" becomes "... WHERE 1 =
            // 1 AND I_ID = 5", while " and I_ID = 5" is appended unchanged. Any condition whose
            // first three letters are "and" skips the added prefix.
            if (!where.toLowerCase().trim().startsWith("and")) {
                sql.append("AND ");
            }
            // Appended as given, untrimmed; the trailing space in the base string keeps it apart
            // from 1 = 1.
            sql.append(where);
        }

        return DBUtils.update(conn, sql.toString());
    }

    /**
     * Only the 18 SET values are bound. The condition is spliced into the text, so any value in it
     * must already be an SQL literal, e.g. "I_ID = 7".
     */
    public static int update(Connection conn, Tqyb bean, String where) throws SQLException {

        StringBuilder sql = new StringBuilder();
        sql.append(SQL_UPDATE);
        if (where != null && !"".equals(where.trim())) {
            if (!where.toLowerCase().trim().startsWith("and")) {
                sql.append("AND ");
            }
            sql.append(where);
        }

        // Same order as the SET list in SQL_UPDATE. The id is left out because I_ID is never set;
        // it matters only if the caller names it in where.
        Object[] params = { bean.getPriority(), bean.getPredictionTime(), bean.getState(), bean.getObtid(),
                bean.getFiresignal(), bean.getMaxTemp(), bean.getMinTemp(), bean.getWeatherType1(),
                bean.getWeatherType2(), bean.getWindDirection1(), bean.getWindDirection2(), bean.getWindSpeed1(),
                bean.getWindSpeed2(), bean.getQiBaoTime(), bean.getReleaseTime(), bean.getForecastTime(),
                bean.getCreateDate(), bean.getModifyDate() };
        return DBUtils.update(conn, sql.toString(), params);
    }

    /**
     * Passing null appends no condition, so every row of the table is read.
     */
    public static List<Tqyb> queryAll(Connection conn) throws SQLException {
        return querySome(conn, null);
    }

    /**
     * Reads all matching rows and keeps the first; unless the condition ends with ORDER BY, the
     * database decides which row comes first. Returns null when nothing matches.
     */
    public static Tqyb queryOne(Connection conn, String where) throws SQLException {
        Tqyb bean = null;
        List<Tqyb> beans = querySome(conn, where);
        if (beans != null && beans.size() > 0) {
            bean = beans.get(0);
        }
        return bean;
    }

    public static List<Tqyb> querySome(Connection conn, String where) throws SQLException {
        StringBuilder sql = new StringBuilder();
        sql.append(SQL_SELECT);
        if (where != null && !"".equals(where.trim())) {
            if (!where.toLowerCase().trim().startsWith("and")) {
                sql.append("AND ");
            }
            sql.append(where);
        }

        // BeanListHandler builds a list even when no row matches, so a successful query returns an
        // empty list rather than null.
        List<Tqyb> beans = null;
        try {
            // A QueryRunner built without a DataSource runs on conn and leaves it open; commit and
            // close stay with the caller.
            QueryRunner runner = new QueryRunner();
            // Rows with a null column leave the matching property null, because the Long, String
            // and Timestamp fields are all object types.
            beans = (List<Tqyb>) runner.query(conn, sql.toString(), new BeanListHandler<Tqyb>(Tqyb.class));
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

    public Long getPriority() {
        return this.priority;
    }

    public void setPriority(Long priority) {
        this.priority = priority;
    }

    public Long getPredictionTime() {
        return this.predictionTime;
    }

    public void setPredictionTime(Long predictionTime) {
        this.predictionTime = predictionTime;
    }

    public Long getState() {
        return this.state;
    }

    public void setState(Long state) {
        this.state = state;
    }

    public String getObtid() {
        return this.obtid;
    }

    public void setObtid(String obtid) {
        this.obtid = obtid;
    }

    public String getFiresignal() {
        return this.firesignal;
    }

    public void setFiresignal(String firesignal) {
        this.firesignal = firesignal;
    }

    public String getMaxTemp() {
        return this.maxTemp;
    }

    public void setMaxTemp(String maxTemp) {
        this.maxTemp = maxTemp;
    }

    public String getMinTemp() {
        return this.minTemp;
    }

    public void setMinTemp(String minTemp) {
        this.minTemp = minTemp;
    }

    public String getWeatherType1() {
        return this.weatherType1;
    }

    public void setWeatherType1(String weatherType1) {
        this.weatherType1 = weatherType1;
    }

    public String getWeatherType2() {
        return this.weatherType2;
    }

    public void setWeatherType2(String weatherType2) {
        this.weatherType2 = weatherType2;
    }

    public String getWindDirection1() {
        return this.windDirection1;
    }

    public void setWindDirection1(String windDirection1) {
        this.windDirection1 = windDirection1;
    }

    public String getWindDirection2() {
        return this.windDirection2;
    }

    public void setWindDirection2(String windDirection2) {
        this.windDirection2 = windDirection2;
    }

    public String getWindSpeed1() {
        return this.windSpeed1;
    }

    public void setWindSpeed1(String windSpeed1) {
        this.windSpeed1 = windSpeed1;
    }

    public String getWindSpeed2() {
        return this.windSpeed2;
    }

    public void setWindSpeed2(String windSpeed2) {
        this.windSpeed2 = windSpeed2;
    }

    public Timestamp getQiBaoTime() {
        return this.qiBaoTime;
    }

    public void setQiBaoTime(Timestamp qiBaoTime) {
        this.qiBaoTime = qiBaoTime;
    }

    public Timestamp getReleaseTime() {
        return this.releaseTime;
    }

    public void setReleaseTime(Timestamp releaseTime) {
        this.releaseTime = releaseTime;
    }

    public Timestamp getForecastTime() {
        return forecastTime;
    }

    public void setForecastTime(Timestamp forecastTime) {
        this.forecastTime = forecastTime;
    }

    public Timestamp getCreateDate() {
        return this.createDate;
    }

    public void setCreateDate(Timestamp createDate) {
        this.createDate = createDate;
    }

    public Timestamp getModifyDate() {
        return this.modifyDate;
    }

    public void setModifyDate(Timestamp modifyDate) {
        this.modifyDate = modifyDate;
    }

    // I_ID
    public static String getId$ColName() {
        return "I_ID";
    }

    // I_PRIORITY
    public static String getPriority$ColName() {
        return "I_PRIORITY";
    }

    // I_PREDICTION_TIME
    public static String getPredictionTime$ColName() {
        return "I_PREDICTION_TIME";
    }

    // E_STATE
    public static String getState$ColName() {
        return "E_STATE";
    }

    // S_OBTID
    public static String getObtid$ColName() {
        return "S_OBTID";
    }

    // S_FIRESIGNAL
    public static String getFiresignal$ColName() {
        return "S_FIRESIGNAL";
    }

    // S_MAX_TEMP
    public static String getMaxTemp$ColName() {
        return "S_MAX_TEMP";
    }

    // S_MIN_TEMP
    public static String getMinTemp$ColName() {
        return "S_MIN_TEMP";
    }

    // S_WEATHER_TYPE1
    public static String getWeatherType1$ColName() {
        return "S_WEATHER_TYPE1";
    }

    // S_WEATHER_TYPE2
    public static String getWeatherType2$ColName() {
        return "S_WEATHER_TYPE2";
    }

    // S_WIND_DIRECTION1
    public static String getWindDirection1$ColName() {
        return "S_WIND_DIRECTION1";
    }

    // S_WIND_DIRECTION2
    public static String getWindDirection2$ColName() {
        return "S_WIND_DIRECTION2";
    }

    // S_WIND_SPEED1
    public static String getWindSpeed1$ColName() {
        return "S_WIND_SPEED1";
    }

    // S_WIND_SPEED2
    public static String getWindSpeed2$ColName() {
        return "S_WIND_SPEED2";
    }

    // D_QI_BAO_TIME
    public static String getQiBaoTime$ColName() {
        return "D_QI_BAO_TIME";
    }

    // D_RELEASE_TIME
    public static String getReleaseTime$ColName() {
        return "D_RELEASE_TIME";
    }

    // D_FORECAST_TIME
    public static String getForecastTime$ColName() {
        return "D_FORECAST_TIME";
    }

    // D_CREATE_DATE
    public static String getCreateDate$ColName() {
        return "D_CREATE_DATE";
    }

    // D_MODIFY_DATE
    public static String getModifyDate$ColName() {
        return "D_MODIFY_DATE";
    }

    // id
    public static String getId$JavaName() {
        return "id";
    }

    // priority
    public static String getPriority$JavaName() {
        return "priority";
    }

    // predictionTime
    public static String getPredictionTime$JavaName() {
        return "predictionTime";
    }

    // state
    public static String getState$JavaName() {
        return "state";
    }

    // obtid
    public static String getObtid$JavaName() {
        return "obtid";
    }

    // firesignal
    public static String getFiresignal$JavaName() {
        return "firesignal";
    }

    // maxTemp
    public static String getMaxTemp$JavaName() {
        return "maxTemp";
    }

    // minTemp
    public static String getMinTemp$JavaName() {
        return "minTemp";
    }

    // weatherType1
    public static String getWeatherType1$JavaName() {
        return "weatherType1";
    }

    // weatherType2
    public static String getWeatherType2$JavaName() {
        return "weatherType2";
    }

    // windDirection1
    public static String getWindDirection1$JavaName() {
        return "windDirection1";
    }

    // windDirection2
    public static String getWindDirection2$JavaName() {
        return "windDirection2";
    }

    // windSpeed1
    public static String getWindSpeed1$JavaName() {
        return "windSpeed1";
    }

    // windSpeed2
    public static String getWindSpeed2$JavaName() {
        return "windSpeed2";
    }

    // qiBaoTime
    public static String getQiBaoTime$JavaName() {
        return "qiBaoTime";
    }

    // releaseTime
    public static String getReleaseTime$JavaName() {
        return "releaseTime";
    }

    // forecastTime
    public static String getForecastTime$JavaName() {
        return "forecastTime";
    }

    // createDate
    public static String getCreateDate$JavaName() {
        return "createDate";
    }

    // modifyDate
    public static String getModifyDate$JavaName() {
        return "modifyDate";
    }

    /**
     * Same columns in the same order as SQL_INSERT, comma-separated, usable as a column list in
     * hand-built SQL.
     */
    public static String getAllColNames() {
        return "I_ID, I_PRIORITY, I_PREDICTION_TIME, E_STATE, S_OBTID, S_FIRESIGNAL, S_MAX_TEMP, S_MIN_TEMP, S_WEATHER_TYPE1, S_WEATHER_TYPE2, S_WIND_DIRECTION1, S_WIND_DIRECTION2, S_WIND_SPEED1, S_WIND_SPEED2, D_QI_BAO_TIME, D_RELEASE_TIME, D_FORECAST_TIME, D_CREATE_DATE, D_MODIFY_DATE";
    }

    /**
     * Property names in the same order as getAllColNames, so entries pair up by position; the
     * fifth of each, for example, is S_OBTID and obtid.
     */
    public static String getAllJavaNames() {
        return "id, priority, predictionTime, state, obtid, firesignal, maxTemp, minTemp, weatherType1, weatherType2, windDirection1, windDirection2, windSpeed1, windSpeed2, qiBaoTime, releaseTime, forecastTime, createDate, modifyDate";
    }

    /**
     * Writes one "COLUMN/property = value" line per field, each ending in CRLF. Null fields print
     * as "null" and timestamps use Timestamp.toString.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("T_QXJ_TQYB/Tqyb: {\r\n");
        sb.append("\tI_ID/id").append(" = ").append(getId()).append("\r\n");
        sb.append("\tI_PRIORITY/priority").append(" = ").append(getPriority()).append("\r\n");
        sb.append("\tI_PREDICTION_TIME/predictionTime").append(" = ").append(getPredictionTime()).append("\r\n");
        sb.append("\tE_STATE/state").append(" = ").append(getState()).append("\r\n");
        sb.append("\tS_OBTID/obtid").append(" = ").append(getObtid()).append("\r\n");
        sb.append("\tS_FIRESIGNAL/firesignal").append(" = ").append(getFiresignal()).append("\r\n");
        sb.append("\tS_MAX_TEMP/maxTemp").append(" = ").append(getMaxTemp()).append("\r\n");
        sb.append("\tS_MIN_TEMP/minTemp").append(" = ").append(getMinTemp()).append("\r\n");
        sb.append("\tS_WEATHER_TYPE1/weatherType1").append(" = ").append(getWeatherType1()).append("\r\n");
        sb.append("\tS_WEATHER_TYPE2/weatherType2").append(" = ").append(getWeatherType2()).append("\r\n");
        sb.append("\tS_WIND_DIRECTION1/windDirection1").append(" = ").append(getWindDirection1()).append("\r\n");
        sb.append("\tS_WIND_DIRECTION2/windDirection2").append(" = ").append(getWindDirection2()).append("\r\n");
        sb.append("\tS_WIND_SPEED1/windSpeed1").append(" = ").append(getWindSpeed1()).append("\r\n");
        sb.append("\tS_WIND_SPEED2/windSpeed2").append(" = ").append(getWindSpeed2()).append("\r\n");
        sb.append("\tD_QI_BAO_TIME/qiBaoTime").append(" = ").append(getQiBaoTime()).append("\r\n");
        sb.append("\tD_RELEASE_TIME/releaseTime").append(" = ").append(getReleaseTime()).append("\r\n");
        sb.append("\tD_FORECAST_TIME/forecastTime").append(" = ").append(getForecastTime()).append("\r\n");
        sb.append("\tD_CREATE_DATE/createDate").append(" = ").append(getCreateDate()).append("\r\n");
        sb.append("\tD_MODIFY_DATE/modifyDate").append(" = ").append(getModifyDate()).append("\r\n");
        sb.append("}\r\n");
        return sb.toString();
    }

    /**
     * Shallow copy from Object.clone: the copy shares its Timestamp instances with the original,
     * so changing one of them in place shows up in both. Long and String values cannot be changed
     * in place.
     */
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
