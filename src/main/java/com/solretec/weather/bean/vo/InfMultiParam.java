/*
 * Carries a multi-request call: caller credentials, a data format that defaults to json, an
 * interface id and a list of InfParam sub-requests. The main method parses such a document with
 * EscapeUtils.unescapeJsonToObj. It then expands every sub-request into one InfParam per start
 * time, lead time and level, and prints each one.
 */
package com.solretec.weather.bean.vo;

import com.solretec.util.lang.EscapeUtils;
import com.solretec.weather.bean.po.GedianModel;
import com.solretec.weather.bean.po.SearchConf;
import com.solretec.weather.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InfMultiParam {
	
	//接口调用key值
	private String userId;
	
	//接口调用pwd
	private String pwd;
	
	//数据格式
	private String dataFormat = "json";
	
	//接口ID
	private String interfaceId;
	
	/**
	 * Starts as an empty list so addParam works without a prior setParams; passing null to
	 * setParams makes a later addParam throw NullPointerException.
	 */
	private List<InfParam> params = new ArrayList<InfParam>();
	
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
	
	public List<InfParam> getParams() {
		return params;
	}

	public void setParams(List<InfParam> params) {
		this.params = params;
	}
	
	public void addParam(InfParam param){
		this.params.add(param);
	}
	
	public static void main(String[] args) {
		SearchConf searchConf = new SearchConf();
		String interfaceId = "intGetData2D";
		GedianModel gedianModel = new GedianModel();
		gedianModel.setModelId("giftdaily");
		String modelid = gedianModel.getModelId();
		String[] starttimes = new String[]{"2015-8-5 09:42:12", "2015-8-5 09:42:27"};
		searchConf.setIn("{\"userId\":\"\",\"pwd\":\"\",\"dataFormat\":\"json\",\"interfaceId\":\"intGetRangeData2D\","
				+ "\"params\":[{\"userId\":\"\",\"pwd\":\"\",\"dataFormat\":\"\",\"interfaceId\":\"\",\"inMap\":"
				+ "{\"element\":\"fire\",\"leadTimes\":\"024|048|072|096|120|144|168\","
				+ "\"levels\":\"1000\"},"
				+ "\"confMap\":{}},"
				+ "{\"userId\":\"\",\"pwd\":\"\",\"dataFormat\":\"\",\"interfaceId\":\"\",\"inMap\":"
				+ "{\"element\":\"tmin\",\"leadTimes\":\"024|048|072\","
				+ "\"levels\":\"1000\"},"
				+ "\"confMap\":{}}]}");
		InfMultiParam imp = (InfMultiParam) EscapeUtils.unescapeJsonToObj(searchConf.getIn(), InfMultiParam.class);
		String userId = imp.getUserId();
		// The userId and pwd read from the parsed JSON are overwritten here, so the built requests
		// carry these local values; likewise interfaceId and modelid come from the locals above,
		// not from the JSON.
		userId = "demoUser";
		String pwd = imp.getPwd();
		pwd = "demoPassword";
		String dataFormat = imp.getDataFormat();
		
		List<InfParam> list = imp.getParams();
		List<InfParam> requests = new ArrayList<InfParam>();
		for(InfParam infParam:list){
			Map<String, Object> inMap = infParam.getInMap();
			String element = (String)inMap.get("element");
			String[] leadTimes = Utils.coverLeadTimes(inMap.get("leadTimes").toString());
			// Levels split on commas, so "1000" gives one level and each element yields two
			// requests, one per start time, for every lead time returned by Utils.coverLeadTimes.
			String[] levels = inMap.get("levels").toString().split(",");
			// The three nested loops build the full cross product, so each sub-request contributes
			// start times × lead times × levels requests.
			for(String starttime:starttimes){
				for(String leadTime:leadTimes){
					for(String level:levels){
						Map<String,Object> inMap2 = new HashMap<String,Object>();
						inMap2.put("modelid", modelid);
						inMap2.put("element", element);
						inMap2.put("level", level);
						inMap2.put("starttime", starttime);
						inMap2.put("leadTime", leadTime);
						InfParam request = new InfParam(userId, pwd, dataFormat, interfaceId, inMap2, null);
						requests.add(request);
					}
				}
			}
		}
		for(InfParam request : requests){
			System.out.println(request);
		}
	}
	
	
	
}
