package com.solretec.weather.bean.po;

import com.solretec.pub.db.DBUtils;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.List;

import org.apache.commons.dbutils.QueryRunner;
import org.apache.commons.dbutils.handlers.BeanListHandler;

/**
 * Row bean and data-access helpers for table T_QXJ_INF. Each persisted property has a column in
 * the same position in SQL_INSERT, SQL_SELECT, getAllColNames and getAllJavaNames, so a column
 * added or removed must be changed in all of them and in the value arrays of insert and update.
 */
public class SearchConf{
	/**
	 * BeanListHandler creates each row object through this public no-argument constructor and then
	 * fills it through the setters, so it must stay.
	 */
	public  SearchConf(){
		
	}
	/**
	 * These three string fields belong to no column and appear in no SQL here. Beans built by
	 * querySome leave them null, and insert and update never write them.
	 */
	private String strSrcDir;//源目录名称
	private String strInfType;//接口类型
	private String strMethod;//取值方法
	
	/**
	 * 序列号
	 * 数据类型：BIGINT
	 */
	private Long id;
		
	/**
	 * 接口类型：-1 卫星云图
	 * 数据类型：BIGINT
	 */
	private Long infType;
		
	/**
	 * 要素结果限定时间类型
	 * 数据类型：BIGINT
	 */
	private Long dateType;
		
	/**
	 * 输入变量
	 * 数据类型：VARCHAR
	 */
	private String in;
		
	/**
	 * 使能
	 * 数据类型：BIGINT
	 */
	private Long enabled;
		
	/**
	 * 备注
	 * 数据类型：VARCHAR
	 */
	private String remark;
		
	/**
	 * 超时时间
	 * 数据类型：BIGINT
	 */
	private Long timeOut;
		
	/**
	 * 等待时间
	 * 数据类型：BIGINT
	 */
	private Long waitTime;
		
	/**
	 * 重试次数
	 * 数据类型：BIGINT
	 */
	private Long reCount;
		
	/**
	 * 数据表的ID号
	 * 数据类型：BIGINT
	 */
	private Long dataformatId;
		
	/**
	 * 源目录：-1 NC
	 * 数据类型：BIGINT
	 */
	private Long srcDir;
		
	/**
	 * 源目录的文件名
	 * 数据类型：VARCHAR
	 */
	private String srcFilename;
		
	/**
	 * 创建日期
	 * 数据类型：DATETIME
	 */
	private java.sql.Timestamp createDate;
		
	/**
	 * 修改日期
	 * 数据类型：DATETIME
	 */
	private java.sql.Timestamp modifyDate;
		
	/**
	 * 名称
	 * 数据类型：VARCHAR
	 */
	private String name;
		
	/**
	 * 接口系统：-1 AWS自定义 
	 * 数据类型：BIGINT
	 */
	private Long intType;
		
	/**
	 * 接口ID
	 * 数据类型：VARCHAR
	 */
	private String interfaceId;
		
	/**
	 * 数据类型：1 文件
	 * 数据类型：BIGINT
	 */
	private Long dataType;
		
	/**
	 * 取值方法：-1 FTPGET
	 * 数据类型：BIGINT
	 */
	private Long method;
		
	/**
	 * 存储配置项ID
	 * 数据类型：BIGINT
	 */
	private Long saveConfId;
		
	/**
	 * 气象数据类型ID
	 * 数据类型：BIGINT
	 */
	private Long qxtypeId;
		
	/**
	 * 中文表名ID
	 * 数据类型：BIGINT
	 */
	private Long dataformatId2;
		
	/**
	 * 入参格式
	 * 数据类型：VARCHAR
	 */
	private String inParams;
		
	/**
	 * 出参格式
	 * 数据类型：VARCHAR
	 */
	private String outParams;
		
	/**
	 * 接口发行方：主键
	 * 数据类型：BIGINT
	 */
	private Long releaseId;
		
	/**
	 * 接口地址
	 * 数据类型：long
	 */
	private Long url;
	/**
	 * 对应数据库表: T_QXJ_INF
	 */

	public static final String SQL_INSERT = "INSERT INTO T_QXJ_INF(I_ID, E_INF_TYPE, E_DATE_TYPE, S_IN, E_ENABLED, S_REMARK, I_TIME_OUT, I_WAIT_TIME, I_RE_COUNT, I_DATAFORMAT_ID, E_SRC_DIR, S_SRC_FILENAME, D_CREATE_DATE, D_MODIFY_DATE, S_NAME, E_INT_TYPE, S_INTERFACE_ID, E_DATA_TYPE, E_METHOD, I_SAVE_CONF_ID, I_QXTYPE_ID, I_DATAFORMAT_ID2, S_IN_PARAMS, S_OUT_PARAMS, I_RELEASE_ID, E_URL) VALUES(?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";

	/**
	 * The always-true 1 = 1 lets delete append a condition with AND whether or not the caller
	 * gives one. The trailing space keeps the appended AND from running into the literal.
	 */
	public static final String SQL_DELETE = "DELETE FROM T_QXJ_INF WHERE 1 = 1 ";

	/**
	 * 根据条件删除
	 * @param conn 数据库连接
	 * @param where SQL Where语句块
	 * @return int
	 */
	public static int delete(Connection conn, String where) throws Exception{
		// A null or blank where adds no condition, so every row of T_QXJ_INF is deleted. The where
		// text is appended as written, so it must use column names such as I_ID, not Java property
		// names.
		StringBuilder sql = new StringBuilder();
		sql.append(SQL_DELETE);
		if(where != null && !"".equals(where.trim())){
			// Leading spaces and case are ignored. For example, "I_ID = 5" becomes "... WHERE 1 =
			// 1 AND I_ID = 5", while " and I_ID = 5" is appended without a second AND.
			if(!where.toLowerCase().trim().startsWith("and")){
				sql.append("AND ");
			}
			sql.append(where);
		}
		
		return DBUtils.update(conn, sql.toString());
	}

	/**
	 * Java->DB
	 * @param conn 数据库连接
	 * @param bean 要入库的数据Bean
	 * @return int
	 */
	public static int insert(Connection conn, SearchConf bean) throws SQLException {
		// The order of these 26 values must match the column list of SQL_INSERT one for one,
		// because the parameters are bound by position. I_ID is taken from the bean, so the caller
		// sets the id, and a null field is passed as null for its column.
		Object s[] = {
			bean.getId(),
			bean.getInfType(),
			bean.getDateType(),
			bean.getIn(),
			bean.getEnabled(),
			bean.getRemark(),
			bean.getTimeOut(),
			bean.getWaitTime(),
			bean.getReCount(),
			bean.getDataformatId(),
			bean.getSrcDir(),
			bean.getSrcFilename(),
			bean.getCreateDate(),
			bean.getModifyDate(),
			bean.getName(),
			bean.getIntType(),
			bean.getInterfaceId(),
			bean.getDataType(),
			bean.getMethod(),
			bean.getSaveConfId(),
			bean.getQxtypeId(),
			bean.getDataformatId2(),
			bean.getInParams(),
			bean.getOutParams(),
			bean.getReleaseId(),
			bean.getUrl()
		};
		return DBUtils.update(conn, SQL_INSERT, s);
	}

	/**
	 * The same text is built inline by update, so a change to the column list must be made in both
	 * places.
	 */
	public static final String SQL_UPDATE = "UPDATE T_QXJ_INF SET E_INF_TYPE = ?, E_DATE_TYPE = ?, S_IN = ?, E_ENABLED = ?, S_REMARK = ?, I_TIME_OUT = ?, I_WAIT_TIME = ?, I_RE_COUNT = ?, I_DATAFORMAT_ID = ?, E_SRC_DIR = ?, S_SRC_FILENAME = ?, D_CREATE_DATE = ?, D_MODIFY_DATE = ?, S_NAME = ?, E_INT_TYPE = ?, S_INTERFACE_ID = ?, E_DATA_TYPE = ?, E_METHOD = ?, I_SAVE_CONF_ID = ?, I_QXTYPE_ID = ?, I_DATAFORMAT_ID2 = ?, S_IN_PARAMS = ?, S_OUT_PARAMS = ?, I_RELEASE_ID = ?, E_URL = ? WHERE 1 = 1 ";

	/**
	 * 根据条件更新
	 * @param conn 数据库连接
	 * @param bean 传入要更新的Bean
	 * @param where SQL Where语句块
	 * @return int
	 */
	public static int update(Connection conn, SearchConf bean, String where) throws SQLException {
		// Every column except I_ID is overwritten from the bean, including D_CREATE_DATE, and null
		// fields are written as null. Callers that change one field should load the row first. A
		// null or blank where updates every row of the table.
		StringBuilder sql = new StringBuilder();
		sql.append("UPDATE T_QXJ_INF SET E_INF_TYPE = ?, E_DATE_TYPE = ?, S_IN = ?, E_ENABLED = ?, S_REMARK = ?, I_TIME_OUT = ?, I_WAIT_TIME = ?, I_RE_COUNT = ?, I_DATAFORMAT_ID = ?, E_SRC_DIR = ?, S_SRC_FILENAME = ?, D_CREATE_DATE = ?, D_MODIFY_DATE = ?, S_NAME = ?, E_INT_TYPE = ?, S_INTERFACE_ID = ?, E_DATA_TYPE = ?, E_METHOD = ?, I_SAVE_CONF_ID = ?, I_QXTYPE_ID = ?, I_DATAFORMAT_ID2 = ?, S_IN_PARAMS = ?, S_OUT_PARAMS = ?, I_RELEASE_ID = ?, E_URL = ? WHERE 1 = 1 ");
		
		if(where != null && !"".equals(where.trim())){
			// The AND rule matches delete: a clause starting with "and" in any case is appended as
			// is, and any other clause gets "AND " in front.
			if(!where.toLowerCase().trim().startsWith("and")){
				sql.append("AND ");
			}
			sql.append(where);
		}
		
		// There are 25 values in the order of the SET list, with no id, because I_ID is never
		// changed here. The row to update is chosen only by the where text.
		Object s[] = {
			bean.getInfType(),
			bean.getDateType(),
			bean.getIn(),
			bean.getEnabled(),
			bean.getRemark(),
			bean.getTimeOut(),
			bean.getWaitTime(),
			bean.getReCount(),
			bean.getDataformatId(),
			bean.getSrcDir(),
			bean.getSrcFilename(),
			bean.getCreateDate(),
			bean.getModifyDate(),
			bean.getName(),
			bean.getIntType(),
			bean.getInterfaceId(),
			bean.getDataType(),
			bean.getMethod(),
			bean.getSaveConfId(),
			bean.getQxtypeId(),
			bean.getDataformatId2(),
			bean.getInParams(),
			bean.getOutParams(),
			bean.getReleaseId(),
			bean.getUrl()
		};
		return DBUtils.update(conn, sql.toString(), s);
	}

	/**
	 * Each alias is the bean property name, so BeanListHandler can match each column to its
	 * setter. The alias "in" works only because it is quoted, since IN is an SQL keyword. The same
	 * text is built inline by querySome, so a change must be made in both places.
	 */
	public static final String SQL_SELECT = "SELECT I_ID AS \"id\", E_INF_TYPE AS \"infType\", E_DATE_TYPE AS \"dateType\", S_IN AS \"in\", E_ENABLED AS \"enabled\", S_REMARK AS \"remark\", I_TIME_OUT AS \"timeOut\", I_WAIT_TIME AS \"waitTime\", I_RE_COUNT AS \"reCount\", I_DATAFORMAT_ID AS \"dataformatId\", E_SRC_DIR AS \"srcDir\", S_SRC_FILENAME AS \"srcFilename\", D_CREATE_DATE AS \"createDate\", D_MODIFY_DATE AS \"modifyDate\", S_NAME AS \"name\", E_INT_TYPE AS \"intType\", S_INTERFACE_ID AS \"interfaceId\", E_DATA_TYPE AS \"dataType\", E_METHOD AS \"method\", I_SAVE_CONF_ID AS \"saveConfId\", I_QXTYPE_ID AS \"qxtypeId\", I_DATAFORMAT_ID2 AS \"dataformatId2\", S_IN_PARAMS AS \"inParams\", S_OUT_PARAMS AS \"outParams\", I_RELEASE_ID AS \"releaseId\", E_URL AS \"url\" FROM T_QXJ_INF WHERE 1 = 1 ";

	/**
	 * 查询全部
	 * @param conn 数据库连接
	 * @return List<SearchConf>
	 */
	public static List<SearchConf> queryAll(Connection conn) throws SQLException {
		// A null where adds no condition, so this returns every row.
		return querySome(conn, null);
	}

	/**
	 * 查询返回一个实例
	 * @param conn 数据库连接
	 * @param where SQL Where语句块
	 * @return SearchConf
	 */
	public static SearchConf queryOne(Connection conn, String where) throws SQLException {
		// Returns null when no row matches. The query has no ORDER BY, so when several rows match,
		// which one comes first is up to the database.
		SearchConf bean = null;
		List<SearchConf> beans = querySome(conn, where);
		// Only the first row is used. All matching rows are still read and turned into beans
		// first.
		if(beans != null && beans.size() > 0){
			bean = beans.get(0);
		}
		return bean;
	}

	/**
	 * 根据条件查询
	 * @param conn 数据库连接
	 * @param where SQL Where语句块
	 * @return List<SearchConf>
	 */
	public static List<SearchConf> querySome(Connection conn, String where) throws SQLException {
		// A null or blank where returns the whole table. Otherwise the clause is appended with the
		// same AND rule as delete and update.
		StringBuilder sql = new StringBuilder();
		sql.append("SELECT I_ID AS \"id\", E_INF_TYPE AS \"infType\", E_DATE_TYPE AS \"dateType\", S_IN AS \"in\", E_ENABLED AS \"enabled\", S_REMARK AS \"remark\", I_TIME_OUT AS \"timeOut\", I_WAIT_TIME AS \"waitTime\", I_RE_COUNT AS \"reCount\", I_DATAFORMAT_ID AS \"dataformatId\", E_SRC_DIR AS \"srcDir\", S_SRC_FILENAME AS \"srcFilename\", D_CREATE_DATE AS \"createDate\", D_MODIFY_DATE AS \"modifyDate\", S_NAME AS \"name\", E_INT_TYPE AS \"intType\", S_INTERFACE_ID AS \"interfaceId\", E_DATA_TYPE AS \"dataType\", E_METHOD AS \"method\", I_SAVE_CONF_ID AS \"saveConfId\", I_QXTYPE_ID AS \"qxtypeId\", I_DATAFORMAT_ID2 AS \"dataformatId2\", S_IN_PARAMS AS \"inParams\", S_OUT_PARAMS AS \"outParams\", I_RELEASE_ID AS \"releaseId\", E_URL AS \"url\" FROM T_QXJ_INF WHERE 1 = 1 ");
		
		if(where != null && !"".equals(where.trim())){
			if(!where.toLowerCase().trim().startsWith("and")){
				sql.append("AND ");
			}
			sql.append(where);
		}
		
		List<SearchConf> beans = null;
		try {
			QueryRunner runner = new QueryRunner();
			// BeanListHandler is used without a type argument, so the cast to List<SearchConf> is
			// unchecked. When no row matches, the handler returns an empty list, not null.
			beans = (List<SearchConf>)runner.query(conn, sql.toString(), new BeanListHandler(SearchConf.class));
		} catch (SQLException e) {
			// The exception is rethrown unchanged. Closing the connection is left to the caller,
			// since it passed the connection in.
			throw e;
		} 
		return beans;

	}

	//to get , to set

	/**
	 * id -  序列号
	 * TABLE NAME : T_QXJ_INF
	 * @return Long
	 */
	public Long getId(){
		return id;
	}

	/**
	 * id -  序列号
	 * TABLE NAME : T_QXJ_INF
	 * @param id
	 */
	public void setId(Long id){
		this.id = id;
	}

	/**
	 * infType -  接口类型：-1 卫星云图
	 * TABLE NAME : T_QXJ_INF
	 * @return Long
	 */
	public Long getInfType(){
		return infType;
	}

	/**
	 * infType -  接口类型：-1 卫星云图
	 * TABLE NAME : T_QXJ_INF
	 * @param infType
	 */
	public void setInfType(Long infType){
		this.infType = infType;
	}

	/**
	 * dateType -  要素结果限定时间类型
	 * TABLE NAME : T_QXJ_INF
	 * @return Long
	 */
	public Long getDateType(){
		return dateType;
	}

	/**
	 * dateType -  要素结果限定时间类型
	 * TABLE NAME : T_QXJ_INF
	 * @param dateType
	 */
	public void setDateType(Long dateType){
		this.dateType = dateType;
	}

	/**
	 * in -  输入变量
	 * TABLE NAME : T_QXJ_INF
	 * @return String
	 */
	public String getIn(){
		return in;
	}

	/**
	 * in -  输入变量
	 * TABLE NAME : T_QXJ_INF
	 * @param in
	 */
	public void setIn(String in){
		this.in = in;
	}

	/**
	 * enabled -  使能
	 * TABLE NAME : T_QXJ_INF
	 * @return Long
	 */
	public Long getEnabled(){
		return enabled;
	}

	/**
	 * enabled -  使能
	 * TABLE NAME : T_QXJ_INF
	 * @param enabled
	 */
	public void setEnabled(Long enabled){
		this.enabled = enabled;
	}

	/**
	 * remark -  备注
	 * TABLE NAME : T_QXJ_INF
	 * @return String
	 */
	public String getRemark(){
		return remark;
	}

	/**
	 * remark -  备注
	 * TABLE NAME : T_QXJ_INF
	 * @param remark
	 */
	public void setRemark(String remark){
		this.remark = remark;
	}

	/**
	 * timeOut -  超时时间
	 * TABLE NAME : T_QXJ_INF
	 * @return Long
	 */
	public Long getTimeOut(){
		return timeOut;
	}

	/**
	 * timeOut -  超时时间
	 * TABLE NAME : T_QXJ_INF
	 * @param timeOut
	 */
	public void setTimeOut(Long timeOut){
		this.timeOut = timeOut;
	}

	/**
	 * waitTime -  等待时间
	 * TABLE NAME : T_QXJ_INF
	 * @return Long
	 */
	public Long getWaitTime(){
		return waitTime;
	}

	/**
	 * waitTime -  等待时间
	 * TABLE NAME : T_QXJ_INF
	 * @param waitTime
	 */
	public void setWaitTime(Long waitTime){
		this.waitTime = waitTime;
	}

	/**
	 * reCount -  重试次数
	 * TABLE NAME : T_QXJ_INF
	 * @return Long
	 */
	public Long getReCount(){
		return reCount;
	}

	/**
	 * reCount -  重试次数
	 * TABLE NAME : T_QXJ_INF
	 * @param reCount
	 */
	public void setReCount(Long reCount){
		this.reCount = reCount;
	}

	/**
	 * dataformatId -  数据表的ID号
	 * TABLE NAME : T_QXJ_INF
	 * @return Long
	 */
	public Long getDataformatId(){
		return dataformatId;
	}

	/**
	 * dataformatId -  数据表的ID号
	 * TABLE NAME : T_QXJ_INF
	 * @param dataformatId
	 */
	public void setDataformatId(Long dataformatId){
		this.dataformatId = dataformatId;
	}

	/**
	 * srcDir -  源目录：-1 NC
	 * TABLE NAME : T_QXJ_INF
	 * @return Long
	 */
	public Long getSrcDir(){
		return srcDir;
	}

	/**
	 * srcDir -  源目录：-1 NC
	 * TABLE NAME : T_QXJ_INF
	 * @param srcDir
	 */
	public void setSrcDir(Long srcDir){
		this.srcDir = srcDir;
	}

	/**
	 * srcFilename -  源目录的文件名
	 * TABLE NAME : T_QXJ_INF
	 * @return String
	 */
	public String getSrcFilename(){
		return srcFilename;
	}

	/**
	 * srcFilename -  源目录的文件名
	 * TABLE NAME : T_QXJ_INF
	 * @param srcFilename
	 */
	public void setSrcFilename(String srcFilename){
		this.srcFilename = srcFilename;
	}

	/**
	 * createDate -  创建日期
	 * TABLE NAME : T_QXJ_INF
	 * @return java.sql.Timestamp
	 */
	public java.sql.Timestamp getCreateDate(){
		return createDate;
	}

	/**
	 * createDate -  创建日期
	 * TABLE NAME : T_QXJ_INF
	 * @param createDate
	 */
	public void setCreateDate(java.sql.Timestamp createDate){
		this.createDate = createDate;
	}

	/**
	 * modifyDate -  修改日期
	 * TABLE NAME : T_QXJ_INF
	 * @return java.sql.Timestamp
	 */
	public java.sql.Timestamp getModifyDate(){
		return modifyDate;
	}

	/**
	 * modifyDate -  修改日期
	 * TABLE NAME : T_QXJ_INF
	 * @param modifyDate
	 */
	public void setModifyDate(java.sql.Timestamp modifyDate){
		this.modifyDate = modifyDate;
	}

	/**
	 * name -  名称
	 * TABLE NAME : T_QXJ_INF
	 * @return String
	 */
	public String getName(){
		return name;
	}

	/**
	 * name -  名称
	 * TABLE NAME : T_QXJ_INF
	 * @param name
	 */
	public void setName(String name){
		this.name = name;
	}

	/**
	 * intType -  接口系统：-1 AWS自定义 
	 * TABLE NAME : T_QXJ_INF
	 * @return Long
	 */
	public Long getIntType(){
		return intType;
	}

	/**
	 * intType -  接口系统：-1 AWS自定义 
	 * TABLE NAME : T_QXJ_INF
	 * @param intType
	 */
	public void setIntType(Long intType){
		this.intType = intType;
	}

	/**
	 * interfaceId -  接口ID
	 * TABLE NAME : T_QXJ_INF
	 * @return String
	 */
	public String getInterfaceId(){
		return interfaceId;
	}

	/**
	 * interfaceId -  接口ID
	 * TABLE NAME : T_QXJ_INF
	 * @param interfaceId
	 */
	public void setInterfaceId(String interfaceId){
		this.interfaceId = interfaceId;
	}

	/**
	 * dataType -  数据类型：1 文件
	 * TABLE NAME : T_QXJ_INF
	 * @return Long
	 */
	public Long getDataType(){
		return dataType;
	}

	/**
	 * dataType -  数据类型：1 文件
	 * TABLE NAME : T_QXJ_INF
	 * @param dataType
	 */
	public void setDataType(Long dataType){
		this.dataType = dataType;
	}

	/**
	 * method -  取值方法：-1 FTPGET
	 * TABLE NAME : T_QXJ_INF
	 * @return Long
	 */
	public Long getMethod(){
		return method;
	}

	/**
	 * method -  取值方法：-1 FTPGET
	 * TABLE NAME : T_QXJ_INF
	 * @param method
	 */
	public void setMethod(Long method){
		this.method = method;
	}

	/**
	 * saveConfId -  存储配置项ID
	 * TABLE NAME : T_QXJ_INF
	 * @return Long
	 */
	public Long getSaveConfId(){
		return saveConfId;
	}

	/**
	 * saveConfId -  存储配置项ID
	 * TABLE NAME : T_QXJ_INF
	 * @param saveConfId
	 */
	public void setSaveConfId(Long saveConfId){
		this.saveConfId = saveConfId;
	}

	/**
	 * qxtypeId -  气象数据类型ID
	 * TABLE NAME : T_QXJ_INF
	 * @return Long
	 */
	public Long getQxtypeId(){
		return qxtypeId;
	}

	/**
	 * qxtypeId -  气象数据类型ID
	 * TABLE NAME : T_QXJ_INF
	 * @param qxtypeId
	 */
	public void setQxtypeId(Long qxtypeId){
		this.qxtypeId = qxtypeId;
	}

	/**
	 * dataformatId2 -  中文表名ID
	 * TABLE NAME : T_QXJ_INF
	 * @return Long
	 */
	public Long getDataformatId2(){
		return dataformatId2;
	}

	/**
	 * dataformatId2 -  中文表名ID
	 * TABLE NAME : T_QXJ_INF
	 * @param dataformatId2
	 */
	public void setDataformatId2(Long dataformatId2){
		this.dataformatId2 = dataformatId2;
	}

	/**
	 * inParams -  入参格式
	 * TABLE NAME : T_QXJ_INF
	 * @return String
	 */
	public String getInParams(){
		return inParams;
	}

	/**
	 * inParams -  入参格式
	 * TABLE NAME : T_QXJ_INF
	 * @param inParams
	 */
	public void setInParams(String inParams){
		this.inParams = inParams;
	}

	/**
	 * outParams -  出参格式
	 * TABLE NAME : T_QXJ_INF
	 * @return String
	 */
	public String getOutParams(){
		return outParams;
	}

	/**
	 * outParams -  出参格式
	 * TABLE NAME : T_QXJ_INF
	 * @param outParams
	 */
	public void setOutParams(String outParams){
		this.outParams = outParams;
	}

	/**
	 * releaseId -  接口发行方：主键
	 * TABLE NAME : T_QXJ_INF
	 * @return Long
	 */
	public Long getReleaseId(){
		return releaseId;
	}

	/**
	 * releaseId -  接口发行方：主键
	 * TABLE NAME : T_QXJ_INF
	 * @param releaseId
	 */
	public void setReleaseId(Long releaseId){
		this.releaseId = releaseId;
	}

	/**
	 * url -  接口地址
	 * TABLE NAME : T_QXJ_INF
	 * @return Long
	 */
	public Long getUrl(){
		return url;
	}

	/**
	 * url -  接口地址
	 * TABLE NAME : T_QXJ_INF
	 * @param url
	 */
	public void setUrl(Long url){
		this.url = url;
	}


	/**
	 * Column name of property <tt>id</tt>.
	 * 
	 * @return column name of id
	 * @see com.solretec.weather.bean.po.SearchConf#id
	 */
	public static String getId$ColName(){
		// Each $ColName method returns the column name for one property. Where text passed to
		// delete, update, querySome and queryOne must use these names, not the Java names.
		return "I_ID";
	}

	/**
	 * Column name of property <tt>infType</tt>.
	 * 
	 * @return column name of infType
	 * @see com.solretec.weather.bean.po.SearchConf#infType
	 */
	public static String getInfType$ColName(){
		return "E_INF_TYPE";
	}

	/**
	 * Column name of property <tt>dateType</tt>.
	 * 
	 * @return column name of dateType
	 * @see com.solretec.weather.bean.po.SearchConf#dateType
	 */
	public static String getDateType$ColName(){
		return "E_DATE_TYPE";
	}

	/**
	 * Column name of property <tt>in</tt>.
	 * 
	 * @return column name of in
	 * @see com.solretec.weather.bean.po.SearchConf#in
	 */
	public static String getIn$ColName(){
		return "S_IN";
	}

	/**
	 * Column name of property <tt>enabled</tt>.
	 * 
	 * @return column name of enabled
	 * @see com.solretec.weather.bean.po.SearchConf#enabled
	 */
	public static String getEnabled$ColName(){
		return "E_ENABLED";
	}

	/**
	 * Column name of property <tt>remark</tt>.
	 * 
	 * @return column name of remark
	 * @see com.solretec.weather.bean.po.SearchConf#remark
	 */
	public static String getRemark$ColName(){
		return "S_REMARK";
	}

	/**
	 * Column name of property <tt>timeOut</tt>.
	 * 
	 * @return column name of timeOut
	 * @see com.solretec.weather.bean.po.SearchConf#timeOut
	 */
	public static String getTimeOut$ColName(){
		return "I_TIME_OUT";
	}

	/**
	 * Column name of property <tt>waitTime</tt>.
	 * 
	 * @return column name of waitTime
	 * @see com.solretec.weather.bean.po.SearchConf#waitTime
	 */
	public static String getWaitTime$ColName(){
		return "I_WAIT_TIME";
	}

	/**
	 * Column name of property <tt>reCount</tt>.
	 * 
	 * @return column name of reCount
	 * @see com.solretec.weather.bean.po.SearchConf#reCount
	 */
	public static String getReCount$ColName(){
		return "I_RE_COUNT";
	}

	/**
	 * Column name of property <tt>dataformatId</tt>.
	 * 
	 * @return column name of dataformatId
	 * @see com.solretec.weather.bean.po.SearchConf#dataformatId
	 */
	public static String getDataformatId$ColName(){
		return "I_DATAFORMAT_ID";
	}

	/**
	 * Column name of property <tt>srcDir</tt>.
	 * 
	 * @return column name of srcDir
	 * @see com.solretec.weather.bean.po.SearchConf#srcDir
	 */
	public static String getSrcDir$ColName(){
		return "E_SRC_DIR";
	}

	/**
	 * Column name of property <tt>srcFilename</tt>.
	 * 
	 * @return column name of srcFilename
	 * @see com.solretec.weather.bean.po.SearchConf#srcFilename
	 */
	public static String getSrcFilename$ColName(){
		return "S_SRC_FILENAME";
	}

	/**
	 * Column name of property <tt>createDate</tt>.
	 * 
	 * @return column name of createDate
	 * @see com.solretec.weather.bean.po.SearchConf#createDate
	 */
	public static String getCreateDate$ColName(){
		return "D_CREATE_DATE";
	}

	/**
	 * Column name of property <tt>modifyDate</tt>.
	 * 
	 * @return column name of modifyDate
	 * @see com.solretec.weather.bean.po.SearchConf#modifyDate
	 */
	public static String getModifyDate$ColName(){
		return "D_MODIFY_DATE";
	}

	/**
	 * Column name of property <tt>name</tt>.
	 * 
	 * @return column name of name
	 * @see com.solretec.weather.bean.po.SearchConf#name
	 */
	public static String getName$ColName(){
		return "S_NAME";
	}

	/**
	 * Column name of property <tt>intType</tt>.
	 * 
	 * @return column name of intType
	 * @see com.solretec.weather.bean.po.SearchConf#intType
	 */
	public static String getIntType$ColName(){
		return "E_INT_TYPE";
	}

	/**
	 * Column name of property <tt>interfaceId</tt>.
	 * 
	 * @return column name of interfaceId
	 * @see com.solretec.weather.bean.po.SearchConf#interfaceId
	 */
	public static String getInterfaceId$ColName(){
		return "S_INTERFACE_ID";
	}

	/**
	 * Column name of property <tt>dataType</tt>.
	 * 
	 * @return column name of dataType
	 * @see com.solretec.weather.bean.po.SearchConf#dataType
	 */
	public static String getDataType$ColName(){
		return "E_DATA_TYPE";
	}

	/**
	 * Column name of property <tt>method</tt>.
	 * 
	 * @return column name of method
	 * @see com.solretec.weather.bean.po.SearchConf#method
	 */
	public static String getMethod$ColName(){
		return "E_METHOD";
	}

	/**
	 * Column name of property <tt>saveConfId</tt>.
	 * 
	 * @return column name of saveConfId
	 * @see com.solretec.weather.bean.po.SearchConf#saveConfId
	 */
	public static String getSaveConfId$ColName(){
		return "I_SAVE_CONF_ID";
	}

	/**
	 * Column name of property <tt>qxtypeId</tt>.
	 * 
	 * @return column name of qxtypeId
	 * @see com.solretec.weather.bean.po.SearchConf#qxtypeId
	 */
	public static String getQxtypeId$ColName(){
		return "I_QXTYPE_ID";
	}

	/**
	 * Column name of property <tt>dataformatId2</tt>.
	 * 
	 * @return column name of dataformatId2
	 * @see com.solretec.weather.bean.po.SearchConf#dataformatId2
	 */
	public static String getDataformatId2$ColName(){
		return "I_DATAFORMAT_ID2";
	}

	/**
	 * Column name of property <tt>inParams</tt>.
	 * 
	 * @return column name of inParams
	 * @see com.solretec.weather.bean.po.SearchConf#inParams
	 */
	public static String getInParams$ColName(){
		return "S_IN_PARAMS";
	}

	/**
	 * Column name of property <tt>outParams</tt>.
	 * 
	 * @return column name of outParams
	 * @see com.solretec.weather.bean.po.SearchConf#outParams
	 */
	public static String getOutParams$ColName(){
		return "S_OUT_PARAMS";
	}

	/**
	 * Column name of property <tt>releaseId</tt>.
	 * 
	 * @return column name of releaseId
	 * @see com.solretec.weather.bean.po.SearchConf#releaseId
	 */
	public static String getReleaseId$ColName(){
		return "I_RELEASE_ID";
	}

	/**
	 * Column name of property <tt>url</tt>.
	 * 
	 * @return column name of url
	 * @see com.solretec.weather.bean.po.SearchConf#url
	 */
	public static String getUrl$ColName(){
		return "E_URL";
	}

	/**
	 * Java name of property <tt>id</tt>.
	 * 
	 * @return java name of id
	 * @see com.solretec.weather.bean.po.SearchConf#id
	 */
	public static String getId$JavaName(){
		// Each $JavaName method returns the property name, which is also the column alias used in
		// the SELECT.
		return "id";
	}

	/**
	 * Java name of property <tt>infType</tt>.
	 * 
	 * @return java name of infType
	 * @see com.solretec.weather.bean.po.SearchConf#infType
	 */
	public static String getInfType$JavaName(){
		return "infType";
	}

	/**
	 * Java name of property <tt>dateType</tt>.
	 * 
	 * @return java name of dateType
	 * @see com.solretec.weather.bean.po.SearchConf#dateType
	 */
	public static String getDateType$JavaName(){
		return "dateType";
	}

	/**
	 * Java name of property <tt>in</tt>.
	 * 
	 * @return java name of in
	 * @see com.solretec.weather.bean.po.SearchConf#in
	 */
	public static String getIn$JavaName(){
		return "in";
	}

	/**
	 * Java name of property <tt>enabled</tt>.
	 * 
	 * @return java name of enabled
	 * @see com.solretec.weather.bean.po.SearchConf#enabled
	 */
	public static String getEnabled$JavaName(){
		return "enabled";
	}

	/**
	 * Java name of property <tt>remark</tt>.
	 * 
	 * @return java name of remark
	 * @see com.solretec.weather.bean.po.SearchConf#remark
	 */
	public static String getRemark$JavaName(){
		return "remark";
	}

	/**
	 * Java name of property <tt>timeOut</tt>.
	 * 
	 * @return java name of timeOut
	 * @see com.solretec.weather.bean.po.SearchConf#timeOut
	 */
	public static String getTimeOut$JavaName(){
		return "timeOut";
	}

	/**
	 * Java name of property <tt>waitTime</tt>.
	 * 
	 * @return java name of waitTime
	 * @see com.solretec.weather.bean.po.SearchConf#waitTime
	 */
	public static String getWaitTime$JavaName(){
		return "waitTime";
	}

	/**
	 * Java name of property <tt>reCount</tt>.
	 * 
	 * @return java name of reCount
	 * @see com.solretec.weather.bean.po.SearchConf#reCount
	 */
	public static String getReCount$JavaName(){
		return "reCount";
	}

	/**
	 * Java name of property <tt>dataformatId</tt>.
	 * 
	 * @return java name of dataformatId
	 * @see com.solretec.weather.bean.po.SearchConf#dataformatId
	 */
	public static String getDataformatId$JavaName(){
		return "dataformatId";
	}

	/**
	 * Java name of property <tt>srcDir</tt>.
	 * 
	 * @return java name of srcDir
	 * @see com.solretec.weather.bean.po.SearchConf#srcDir
	 */
	public static String getSrcDir$JavaName(){
		return "srcDir";
	}

	/**
	 * Java name of property <tt>srcFilename</tt>.
	 * 
	 * @return java name of srcFilename
	 * @see com.solretec.weather.bean.po.SearchConf#srcFilename
	 */
	public static String getSrcFilename$JavaName(){
		return "srcFilename";
	}

	/**
	 * Java name of property <tt>createDate</tt>.
	 * 
	 * @return java name of createDate
	 * @see com.solretec.weather.bean.po.SearchConf#createDate
	 */
	public static String getCreateDate$JavaName(){
		return "createDate";
	}

	/**
	 * Java name of property <tt>modifyDate</tt>.
	 * 
	 * @return java name of modifyDate
	 * @see com.solretec.weather.bean.po.SearchConf#modifyDate
	 */
	public static String getModifyDate$JavaName(){
		return "modifyDate";
	}

	/**
	 * Java name of property <tt>name</tt>.
	 * 
	 * @return java name of name
	 * @see com.solretec.weather.bean.po.SearchConf#name
	 */
	public static String getName$JavaName(){
		return "name";
	}

	/**
	 * Java name of property <tt>intType</tt>.
	 * 
	 * @return java name of intType
	 * @see com.solretec.weather.bean.po.SearchConf#intType
	 */
	public static String getIntType$JavaName(){
		return "intType";
	}

	/**
	 * Java name of property <tt>interfaceId</tt>.
	 * 
	 * @return java name of interfaceId
	 * @see com.solretec.weather.bean.po.SearchConf#interfaceId
	 */
	public static String getInterfaceId$JavaName(){
		return "interfaceId";
	}

	/**
	 * Java name of property <tt>dataType</tt>.
	 * 
	 * @return java name of dataType
	 * @see com.solretec.weather.bean.po.SearchConf#dataType
	 */
	public static String getDataType$JavaName(){
		return "dataType";
	}

	/**
	 * Java name of property <tt>method</tt>.
	 * 
	 * @return java name of method
	 * @see com.solretec.weather.bean.po.SearchConf#method
	 */
	public static String getMethod$JavaName(){
		return "method";
	}

	/**
	 * Java name of property <tt>saveConfId</tt>.
	 * 
	 * @return java name of saveConfId
	 * @see com.solretec.weather.bean.po.SearchConf#saveConfId
	 */
	public static String getSaveConfId$JavaName(){
		return "saveConfId";
	}

	/**
	 * Java name of property <tt>qxtypeId</tt>.
	 * 
	 * @return java name of qxtypeId
	 * @see com.solretec.weather.bean.po.SearchConf#qxtypeId
	 */
	public static String getQxtypeId$JavaName(){
		return "qxtypeId";
	}

	/**
	 * Java name of property <tt>dataformatId2</tt>.
	 * 
	 * @return java name of dataformatId2
	 * @see com.solretec.weather.bean.po.SearchConf#dataformatId2
	 */
	public static String getDataformatId2$JavaName(){
		return "dataformatId2";
	}

	/**
	 * Java name of property <tt>inParams</tt>.
	 * 
	 * @return java name of inParams
	 * @see com.solretec.weather.bean.po.SearchConf#inParams
	 */
	public static String getInParams$JavaName(){
		return "inParams";
	}

	/**
	 * Java name of property <tt>outParams</tt>.
	 * 
	 * @return java name of outParams
	 * @see com.solretec.weather.bean.po.SearchConf#outParams
	 */
	public static String getOutParams$JavaName(){
		return "outParams";
	}

	/**
	 * Java name of property <tt>releaseId</tt>.
	 * 
	 * @return java name of releaseId
	 * @see com.solretec.weather.bean.po.SearchConf#releaseId
	 */
	public static String getReleaseId$JavaName(){
		return "releaseId";
	}

	/**
	 * These accessors only carry values in memory. No query fills them and no statement stores
	 * them.
	 */
	public String getStrSrcDir() {
		return strSrcDir;
	}

	public void setStrSrcDir(String strSrcDir) {
		this.strSrcDir = strSrcDir;
	}

	public String getStrInfType() {
		return strInfType;
	}

	public void setStrInfType(String strInfType) {
		this.strInfType = strInfType;
	}

	public String getStrMethod() {
		return strMethod;
	}

	public void setStrMethod(String strMethod) {
		this.strMethod = strMethod;
	}

	/**
	 * Java name of property <tt>url</tt>.
	 * 
	 * @return java name of url
	 * @see com.solretec.weather.bean.po.SearchConf#url
	 */
	public static String getUrl$JavaName(){
		return "url";
	}

	/**
	 * Keeps the column order of SQL_INSERT, so entry i here pairs with entry i of getAllJavaNames.
	 */
	public static String getAllColNames(){
		return "I_ID, E_INF_TYPE, E_DATE_TYPE, S_IN, E_ENABLED, S_REMARK, I_TIME_OUT, I_WAIT_TIME, I_RE_COUNT, I_DATAFORMAT_ID, E_SRC_DIR, S_SRC_FILENAME, D_CREATE_DATE, D_MODIFY_DATE, S_NAME, E_INT_TYPE, S_INTERFACE_ID, E_DATA_TYPE, E_METHOD, I_SAVE_CONF_ID, I_QXTYPE_ID, I_DATAFORMAT_ID2, S_IN_PARAMS, S_OUT_PARAMS, I_RELEASE_ID, E_URL";
	}

	/**
	 * Same order as getAllColNames. There are 26 names, and the three str fields are not among
	 * them.
	 */
	public static String getAllJavaNames(){
		return "id, infType, dateType, in, enabled, remark, timeOut, waitTime, reCount, dataformatId, srcDir, srcFilename, createDate, modifyDate, name, intType, interfaceId, dataType, method, saveConfId, qxtypeId, dataformatId2, inParams, outParams, releaseId, url";
	}
	
	/**
	 * Lists every persisted column as "COLUMN/property = value", one per line, and prints null
	 * fields as "null". The three str fields are not shown.
	 */
	public String toString() {

		StringBuilder sb = new StringBuilder();
		
		// Lines end in \r\n and each entry is indented with a tab, whatever platform it runs on.
		sb.append("T_QXJ_INF/Inf: {\r\n");
		sb.append("	").append("I_ID").append("/").append("id").append(" = ").append(getId()).append("\r\n");		
		sb.append("	").append("E_INF_TYPE").append("/").append("infType").append(" = ").append(getInfType()).append("\r\n");		
		sb.append("	").append("E_DATE_TYPE").append("/").append("dateType").append(" = ").append(getDateType()).append("\r\n");		
		sb.append("	").append("S_IN").append("/").append("in").append(" = ").append(getIn()).append("\r\n");		
		sb.append("	").append("E_ENABLED").append("/").append("enabled").append(" = ").append(getEnabled()).append("\r\n");		
		sb.append("	").append("S_REMARK").append("/").append("remark").append(" = ").append(getRemark()).append("\r\n");		
		sb.append("	").append("I_TIME_OUT").append("/").append("timeOut").append(" = ").append(getTimeOut()).append("\r\n");		
		sb.append("	").append("I_WAIT_TIME").append("/").append("waitTime").append(" = ").append(getWaitTime()).append("\r\n");		
		sb.append("	").append("I_RE_COUNT").append("/").append("reCount").append(" = ").append(getReCount()).append("\r\n");		
		sb.append("	").append("I_DATAFORMAT_ID").append("/").append("dataformatId").append(" = ").append(getDataformatId()).append("\r\n");		
		sb.append("	").append("E_SRC_DIR").append("/").append("srcDir").append(" = ").append(getSrcDir()).append("\r\n");		
		sb.append("	").append("S_SRC_FILENAME").append("/").append("srcFilename").append(" = ").append(getSrcFilename()).append("\r\n");		
		sb.append("	").append("D_CREATE_DATE").append("/").append("createDate").append(" = ").append(getCreateDate()).append("\r\n");		
		sb.append("	").append("D_MODIFY_DATE").append("/").append("modifyDate").append(" = ").append(getModifyDate()).append("\r\n");		
		sb.append("	").append("S_NAME").append("/").append("name").append(" = ").append(getName()).append("\r\n");		
		sb.append("	").append("E_INT_TYPE").append("/").append("intType").append(" = ").append(getIntType()).append("\r\n");		
		sb.append("	").append("S_INTERFACE_ID").append("/").append("interfaceId").append(" = ").append(getInterfaceId()).append("\r\n");		
		sb.append("	").append("E_DATA_TYPE").append("/").append("dataType").append(" = ").append(getDataType()).append("\r\n");		
		sb.append("	").append("E_METHOD").append("/").append("method").append(" = ").append(getMethod()).append("\r\n");		
		sb.append("	").append("I_SAVE_CONF_ID").append("/").append("saveConfId").append(" = ").append(getSaveConfId()).append("\r\n");		
		sb.append("	").append("I_QXTYPE_ID").append("/").append("qxtypeId").append(" = ").append(getQxtypeId()).append("\r\n");		
		sb.append("	").append("I_DATAFORMAT_ID2").append("/").append("dataformatId2").append(" = ").append(getDataformatId2()).append("\r\n");		
		sb.append("	").append("S_IN_PARAMS").append("/").append("inParams").append(" = ").append(getInParams()).append("\r\n");		
		sb.append("	").append("S_OUT_PARAMS").append("/").append("outParams").append(" = ").append(getOutParams()).append("\r\n");		
		sb.append("	").append("I_RELEASE_ID").append("/").append("releaseId").append(" = ").append(getReleaseId()).append("\r\n");		
		sb.append("	").append("E_URL").append("/").append("url").append(" = ").append(getUrl()).append("\r\n");		
		sb.append("}\r\n");
		
		return sb.toString();
	}

}
