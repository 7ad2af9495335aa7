/*
 * Plain data holder for a row of T_QXJ_ALARM_ELEMENT. Apart from the id and the alarm name, each
 * field stores the name of the field in a source file that holds one part of an alarm record, such
 * as its level, status, time, place or coordinates. SQL_SELECT aliases every column to the
 * matching property name in double quotes, so its result labels line up with these accessors. The
 * quotes keep the camel-case labels on databases that fold unquoted identifiers to upper case.
 */
package com.solretec.weather.bean.po;

/**
 * 灾害因子
 */
public class AlarmElement {	
	
	/**
	 * WHERE 1 = 1 lets callers append conditions that each begin with AND, without tracking which
	 * condition comes first. The trailing space keeps an appended clause separated. The column
	 * S_FIELD_RELIIEVE is spelled differently from its property, so only the alias ties it to
	 * fieldRelieve, and renaming either side breaks that link.
	 */
	public static final String SQL_SELECT = "SELECT "
			+ "I_ID AS \"id\", "
			+ "S_ALARM_NAME AS \"alarmName\", "
			+ "S_FILE_NAME AS \"fileName\", "
			+ "S_FIELD_LEVEL AS \"fieldLevel\", "
			+ "S_FIELD_STATUS AS \"fieldStatus\", "
			+ "S_FIELD_RELIIEVE AS \"fieldRelieve\", "
			+ "S_FIELD_TIME AS \"fieldTime\", "
			+ "S_FIELD_PROV AS \"fieldProv\", "
			+ "S_FIELD_CITY AS \"fieldCity\", "
			+ "S_FIELD_AREA AS \"fieldArea\", "
			+ "S_FIELD_LON AS \"fieldLon\", "
			+ "S_FIELD_LAT AS \"fieldLat\", "
			+ "S_FIELD_AREACODE AS \"fieldAreacode\" "
			+ "FROM T_QXJ_ALARM_ELEMENT "
			+ "WHERE 1 = 1 ";
	
	/**ID*/
	private Long id;
	/**灾害因子名称*/
	private String alarmName;
	/**所属文件名*/
	private String fileName;
	/**字段对应名称：预警级别*/
	private String fieldLevel;
	/**字段对应名称：预警状态*/
	private String fieldStatus;
	/**字段对应名称：预警解除标志*/
	private String fieldRelieve;
	/**字段对应名称：发布时间*/
	private String fieldTime;
	/**字段对应名称：省份*/
	private String fieldProv;
	/**字段对应名称：城市*/
	private String fieldCity;
	/**字段对应名称：区域*/
	private String fieldArea;
	/**字段对应名称：区域编码*/
	private String fieldAreacode;
	/**字段对应名称：经度*/
	private String fieldLon;
	/**字段对应名称：纬度*/
	private String fieldLat;
	
	/**
	 * 获取 ID
	 */
	public Long getId(){
		// The id is a boxed Long and stays null until it is set, so a caller that unboxes it must
		// check for null first.
		return this.id;
	}
	/**
	 * 设置 ID
	 */
	public void setId(Long id){
		this.id = id;
	}

	/**
	 * 获取 灾害因子名称
	 */
	public String getAlarmName(){
		return this.alarmName;
	}
	/**
	 * 设置 灾害因子名称
	 */
	public void setAlarmName(String alarmName){
		this.alarmName = alarmName;
	}

	/**
	 * 获取 所属文件名
	 */
	public String getFileName(){
		return this.fileName;
	}
	/**
	 * 设置 所属文件名
	 */
	public void setFileName(String fileName){
		this.fileName = fileName;
	}

	/**
	 * 获取 字段对应名称：预警级别
	 */
	public String getFieldLevel(){
		return this.fieldLevel;
	}
	/**
	 * 设置 字段对应名称：预警级别
	 */
	public void setFieldLevel(String fieldLevel){
		this.fieldLevel = fieldLevel;
	}

	/**
	 * 获取 字段对应名称：预警状态
	 */
	public String getFieldStatus(){
		return this.fieldStatus;
	}
	/**
	 * 设置 字段对应名称：预警状态
	 */
	public void setFieldStatus(String fieldStatus){
		this.fieldStatus = fieldStatus;
	}

	/**
	 * 获取 字段对应名称：预警解除标志
	 */
	public String getFieldRelieve(){
		return this.fieldRelieve;
	}
	/**
	 * 设置 字段对应名称：预警解除标志
	 */
	public void setFieldRelieve(String fieldRelieve){
		this.fieldRelieve = fieldRelieve;
	}

	/**
	 * 获取 字段对应名称：发布时间
	 */
	public String getFieldTime(){
		return this.fieldTime;
	}
	/**
	 * 设置 字段对应名称：发布时间
	 */
	public void setFieldTime(String fieldTime){
		this.fieldTime = fieldTime;
	}

	/**
	 * 获取 字段对应名称：省份
	 */
	public String getFieldProv(){
		return this.fieldProv;
	}
	/**
	 * 设置 字段对应名称：省份
	 */
	public void setFieldProv(String fieldProv){
		this.fieldProv = fieldProv;
	}

	/**
	 * 获取 字段对应名称：城市
	 */
	public String getFieldCity(){
		return this.fieldCity;
	}
	/**
	 * 设置 字段对应名称：城市
	 */
	public void setFieldCity(String fieldCity){
		this.fieldCity = fieldCity;
	}

	/**
	 * 获取 字段对应名称：区域
	 */
	public String getFieldArea(){
		return this.fieldArea;
	}
	/**
	 * 设置 字段对应名称：区域
	 */
	public void setFieldArea(String fieldArea){
		this.fieldArea = fieldArea;
	}

	/**
	 * 获取 字段对应名称：经度
	 */
	public String getFieldLon(){
		return this.fieldLon;
	}
	/**
	 * 设置 字段对应名称：经度
	 */
	public void setFieldLon(String fieldLon){
		this.fieldLon = fieldLon;
	}

	/**
	 * 获取 字段对应名称：纬度
	 */
	public String getFieldLat(){
		return this.fieldLat;
	}
	/**
	 * 设置 字段对应名称：纬度
	 */
	public void setFieldLat(String fieldLat){
		this.fieldLat = fieldLat;
	}
	
	/**
	 * 获取 字段对应名称：区域编码
	 */
	public String getFieldAreacode(){
		// These accessors follow the latitude ones even though their column comes last in
		// SQL_SELECT; the order of members here has no effect on the query text.
		return this.fieldAreacode;
	}
	/**
	 * 设置 字段对应名称：区域编码
	 */
	public void setFieldAreacode(String fieldAreacode){
		this.fieldAreacode = fieldAreacode;
	}

}
