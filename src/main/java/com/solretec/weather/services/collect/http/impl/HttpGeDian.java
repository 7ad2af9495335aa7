/*
 * Collects grid data by calling an HTTP interface once per start time and per parameter set. The
 * public call looks up the GedianModel of the first data format, writes its model id and
 * longitude/latitude ranges into each parameter's input map, and passes the model itself through
 * the conf map. The private overload invokes the interface and converts and stores data only when
 * the newest result reports success. calcReleaseTime builds past release times from the task's
 * timing log entries and the schedule's cron.
 */
package com.solretec.weather.services.collect.http.impl;

import com.solretec.util.lang.DateUtils;
import com.solretec.weather.bean.po.Dataformat;
import com.solretec.weather.bean.po.GedianModel;
import com.solretec.weather.bean.po.ReleaseTiming;
import com.solretec.weather.bean.po.TimingLog;
import com.solretec.weather.bean.vo.InfConf;
import com.solretec.weather.bean.vo.InfParam;
import com.solretec.weather.bean.vo.TaskResult;
import com.solretec.weather.dao.SearchDao;
import com.solretec.weather.services.collect.http.IHttp;
import com.solretec.weather.utils.ConverUtils;
import com.solretec.weather.utils.InfCall;
import com.solretec.weather.utils.Utils;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 格点接口实现
 *
 */
public class HttpGeDian implements IHttp {

	private static final Logger LOG = LoggerFactory.getLogger(HttpGeDian.class);
	
	private TaskResult call(InfConf infConf, InfParam param, TaskResult taskResult) {
		InfCall.invoke(infConf, param, taskResult);
		// The newest result is the last in the list; state 1 counts as success, and any other
		// state only logs the request settings.
		int state = taskResult.getInfResults().get(taskResult.getInfResults().size()-1).getState();
		if (state == 1) {
			ConverUtils.converData(infConf, param, taskResult);// 数据类格式转换&&入库
		} else {
			LOG.info("接口调用失败，参数： {} \r\n {} \r\n {}", infConf.getSearchConf(), infConf.getInf(), param);
		}
		return taskResult;
	}

	@Override
	public TaskResult call(InfConf infConf, TaskResult taskResult) {
		
		String in = infConf.getSearchConf().getIn();
		List<InfParam> infParams = Utils.createInParams(in, 1);// 接口参数
		
		List<Dataformat> params = infConf.getDfs();// 格点-城市(多对多)
		// Only the first data format picks the model, so the list must not be empty and every
		// format is treated as sharing one model.
		GedianModel gedianModel = SearchDao.getGedianModel(params.get(0).getModelId());// 获取模式、极值、间隔
		
		String modelId = gedianModel.getModelId();
		// Each range is "start end" joined by a space, e.g. 70 and 140 give "70 140".
		String lon = gedianModel.getLonstart() + " " + gedianModel.getLongend();
		String lat = gedianModel.getLatstart() + " " + gedianModel.getLatend();
		
		String[] times = calcReleaseTime(infConf, taskResult);// 发布时间/预报时间
		
		// ----------------------------仅测试---------------------------------------
		times = new String[]{"2015-08-05 12:00:00", "2015-08-06 12:00:00"};
		// ---------------------------仅测试----------------------------------------
		
		for (String startTime : times) {// 循环执行
			for (InfParam param : infParams) {
				Map<String, Object> inMap = param.getInMap();
				Map<String, Object> confMap = param.getConfMap();
				
				// The same maps are overwritten on every pass, so each request carries the current
				// start time.
				inMap.put("startTime", startTime);// 可能为预报时间
				inMap.put("modelid", modelId);
				inMap.put("lon", lon);
				inMap.put("lat", lat);
				confMap.put("gedianModel", gedianModel);
				
				call(infConf, param, taskResult);// 调用接口
			}
		}
		
		return taskResult;
	}
	
	/**
	 * 计算发布时间或预报时间.
	 * @param infConf
	 * @param taskResult
	 * @return 发布时间或预报时间数组
	 */
	public static String[] calcReleaseTime(InfConf infConf, TaskResult taskResult) {
		long taskId = taskResult.getTaskId();
		ReleaseTiming releaseTiming = null;
		String cron = "";
		// If the schedule lookup fails, cron stays empty and the timing log is still queried with
		// it.
		try {
			releaseTiming = SearchDao.getReleaseTiming(infConf.getSearchConf().getReleaseId());
			cron = releaseTiming.getCron();
		} catch (SQLException e1) {
			LOG.error("查询发布时间错误, taskId: {}", taskId, e1);
		}
		
		List<TimingLog> timingLogs = null;
		try {
			timingLogs = SearchDao.getTimingLog(taskId, cron);
		} catch (Exception e) {
			LOG.error("查询发布时间采集日志错误, taskId: {}", taskId, e);
		}
		
		String[] times = null;
		List<String> tmps = new ArrayList<String>();
		long curTime = System.currentTimeMillis();
		LOG.info("{}发布时间/预报时间计算, 未采集时间: {}", "", timingLogs);
		// With no logs or a failed query, an empty array is returned, never null; only times
		// strictly before now are kept.
		if (timingLogs != null) { // 未采集
			for (TimingLog log : timingLogs) {
				if (log.getReleaseTime().getTime() < curTime) { // 过滤当前时间
					tmps.add(DateUtils.format(log.getReleaseTime(), "yyyy-MM-dd HH:mm:ss"));
				}
			}
		}
		times = tmps.toArray(new String[tmps.size()]);
		LOG.info("{}发布时间/预报时间计算结果:　{}", "", times);
		
		return times;// 发布时间/预报时间
	}

}
