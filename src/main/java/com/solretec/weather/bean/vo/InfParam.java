/*
 * Parameters for one interface request: the call credentials, data format, interface id, the
 * request inputs and the conversion settings. The tests build these through Utils.createInParams,
 * where top-level userId and pwd of the JSON reach each request. The no-argument constructor
 * starts both maps empty, while the full constructor and the map setters keep the caller's maps by
 * reference, so later changes to those maps show through here.
 */
package com.solretec.weather.bean.vo;

import java.util.HashMap;
import java.util.Map;

/**
 * 单个接口请求参数，由T_QXJ_INF.S_IN中的json生成
 */
public class InfParam {
	//接口调用key值
	private String userId;
	//接口调用pwd
	private String pwd;
	//数据格式
	private String dataFormat;
	//接口ID
	private String interfaceId;
	//请求参数
	private Map<String, Object> inMap = new HashMap<String, Object>();
	//转换配置
	private Map<String, Object> confMap = new HashMap<String, Object>();

	/**
	 * Leaves the strings null and both maps empty, ready to be filled through the setters.
	 */
	public InfParam() {
	}

	public InfParam(String userId, String pwd, String dataFormat, String interfaceId, Map<String, Object> inMap,
			Map<String, Object> confMap) {
		this.userId = userId;
		this.pwd = pwd;
		this.dataFormat = dataFormat;
		this.interfaceId = interfaceId;
		// A null argument replaces the default empty map, so getInMap then returns null.
		this.inMap = inMap;
		this.confMap = confMap;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getPwd() {
		return pwd;
	}

	public void setPwd(String pwd) {
		this.pwd = pwd;
	}

	public String getDataFormat() {
		return dataFormat;
	}

	public void setDataFormat(String dataFormat) {
		this.dataFormat = dataFormat;
	}

	public String getInterfaceId() {
		return interfaceId;
	}

	public void setInterfaceId(String interfaceId) {
		this.interfaceId = interfaceId;
	}

	public Map<String, Object> getInMap() {
		return inMap;
	}

	public void setInMap(Map<String, Object> inMap) {
		this.inMap = inMap;
	}

	public Map<String, Object> getConfMap() {
		return confMap;
	}

	public void setConfMap(Map<String, Object> confMap) {
		this.confMap = confMap;
	}

	@Override
	public String toString() {
		return "InfParam [userId=" + userId + ", pwd=" + pwd + ", dataFormat=" + dataFormat + ", interfaceId="
				+ interfaceId + ", inMap=" + inMap + ", confMap=" + confMap + "]";
	}
}
