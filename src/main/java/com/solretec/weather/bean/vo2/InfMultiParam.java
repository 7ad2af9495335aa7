package com.solretec.weather.bean.vo2;

import java.util.List;
import java.util.Map;

/**
 * Grouped form of a request: shared credentials plus a list of grid elements.
 */
public class InfMultiParam {
	//接口调用key值
	private String userId;
	//接口调用pwd
	private String pwd;
	//数据格式
	private String dataFormat;
	//接口ID
	private String interfaceId;
	//格点要素(组)
	private List<GeDianElementParam> elements;
	//组合后的查询请求 starttimes、layers
	private Map<String, Object> params;
	//预留后续使用
	private Map<String, Object> confs;
}
