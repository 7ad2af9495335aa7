/*
 * Collects paired u/v grid components. For each start time, every parameter set whose element
 * starts with "u" is called twice: first as the u element, then with the first letter changed to
 * "v". The two results are then converted together. Parameter sets with other elements are
 * skipped. The model settings are looked up the same way as in HttpGeDian.
 */
package com.solretec.weather.services.collect.http.impl;

import com.solretec.weather.bean.po.Dataformat;
import com.solretec.weather.bean.po.GedianModel;
import com.solretec.weather.bean.vo.InfConf;
import com.solretec.weather.bean.vo.InfParam;
import com.solretec.weather.bean.vo.TaskResult;
import com.solretec.weather.dao.SearchDao;
import com.solretec.weather.services.collect.http.IHttp;
import com.solretec.weather.utils.ConverUtils;
import com.solretec.weather.utils.InfCall;
import com.solretec.weather.utils.Utils;

import java.util.List;
import java.util.Map;

import org.apache.commons.collections.MapUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 格点UV接口实现
 *
 */
public class HttpGeDianUV implements IHttp {

	private static final Logger LOG = LoggerFactory.getLogger(HttpGeDianUV.class);
	
	@Override
	public TaskResult call(InfConf infConf, TaskResult taskResult) {
		String in = infConf.getSearchConf().getIn();
		List<InfParam> infParams = Utils.createInParams(in, 1);// 接口参数
		
		List<Dataformat> params = infConf.getDfs();// 格点-城市(多对多)
		GedianModel gedianModel = SearchDao.getGedianModel(params.get(0).getModelId());// 获取模式、极值、间隔
		
		String modelId = gedianModel.getModelId();
		String lon = gedianModel.getLonstart() + " " + gedianModel.getLongend();
		String lat = gedianModel.getLatstart() + " " + gedianModel.getLatend();
		
		String[] times = HttpGeDian.calcReleaseTime(infConf, taskResult);
		
		// ----------------------------仅测试---------------------------------------
		times = new String[]{"2015-08-05 12:00:00", "2015-08-06 12:00:00"};
		// ---------------------------仅测试----------------------------------------
		
		for (String startTime : times) {// 循环执行
			for (InfParam param : infParams) {
				Map<String, Object> inMap = param.getInMap();
				
				String element = MapUtils.getString(inMap, "element");// u10m/v10m
				// The v request reuses the u entry's other settings, so only u entries drive
				// requests.
				if (element.startsWith("u")) {
					Map<String, Object> confMap = param.getConfMap();
					inMap.put("startTime", startTime);// 可能为预报时间
					inMap.put("modelid", modelId);
					inMap.put("lon", lon);
					inMap.put("lat", lat);
					confMap.put("gedianModel", gedianModel);
					
					InfCall.invoke(infConf, param, taskResult);
					
					// Replaces only the first character: u10m gives v10m.
					element = "v" + element.substring(1, element.length());
					inMap.put("element", element);
					
					InfCall.invoke(infConf, param, taskResult);
					
					// Conversion runs on both results whatever their state, unlike the success
					// check in HttpGeDian.
					ConverUtils.converData(infConf, param, taskResult);
					
					// Clearing the results keeps each pair apart, so the next conversion sees only
					// its own u and v responses.
					taskResult.getInfResults().clear();
					// 恢复u分量，下一个时次仍按u/v成对调用
					inMap.put("element", "u" + element.substring(1));
				}
			}	
		}
		
		return taskResult;
	}

}
