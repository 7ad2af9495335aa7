/*
 * Collects data from one configured web-service interface. The constructor turns a request and
 * release times into per-call parameters, and call() invokes the service once for each. Each
 * invocation builds a request and calls AxisUtils with the interface's URL, method and timeout. It
 * then converts the response through the IConverData class named by the Dataformat and records
 * timing, request, response and converted data through CacheDao. Per-call success flags are folded
 * into one summary state, and call() relies on fields that only the five-argument constructor
 * sets.
 */
package com.solretec.weather.services;

import com.solretec.util.lang.ObjectUtils;
import com.solretec.weather.bean.po.Dataformat;
import com.solretec.weather.bean.po.Inf;
import com.solretec.weather.bean.vo.InfMultiParam;
import com.solretec.weather.bean.vo.InfParam;
import com.solretec.weather.conver.wsdata.IConverData;
import com.solretec.weather.dao.CacheDao;
import com.solretec.weather.utils.AxisUtils;
import com.solretec.weather.utils.LogMgr;
import com.solretec.weather.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.time.StopWatch;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class InfCollect {
	private static final Logger LOG = LoggerFactory.getLogger(InfCollect.class);

	private List<InfParam> infParams = null;
	private InfMultiParam multiParam = null;
	private Inf inf = null;
	private Dataformat dataformat;
	private String logName;
	
	public InfCollect(String request, String logName,String[] releaseTimes, Inf inf, Dataformat dataformat) {
		multiParam = Utils.createInfMultiParam(request,releaseTimes);
		infParams = Utils.splitInfParams(multiParam);
		this.logName = logName;
		LOG.info("{}拆分接口入参，接口入参数：{}", this.logName, infParams.size());
		this.inf = inf;
		this.dataformat = dataformat;
	}
	
	public InfCollect(){
		
	}
	
	/**
	 * <p>Description: 接口采集执行方法</p>
	 * <p>参数类型： @return 汇总后的采集状态</p>
	 */
	public long call() {
		return call(infParams, inf);
	}
	
	/**
	 * <p>Description: 接口采集执行方法</p>
	 * <p>参数类型： @param infParams
	 * <p>参数类型： @param inf
	 * <p>返回类型： long 状态：
	 * 					2 部分成功，3 全部失败 ，1 全部成功 </p>
	 */
	private long call(List<InfParam> infParams, Inf inf) {
		// Each per-call state is 0 or 1: a mix gives 2, only failures gives 3, and no failures
		// gives 1, which an empty list also returns. Example: [1, 0, 1] gives 2.
		List<Long> states = new ArrayList<Long>(); 
		long state = 0;
		for (InfParam infParam : infParams) {
			state =call(infParam, inf);
			states.add(state);
		}
		if (states.contains(0L)) {
			if (states.contains(1L)) {
				state =2;
			} else {
				state = 3;
			}
		} else {
			state = 1;
		}
		return state;
	}
	
	/**
	 * <p>Description: 接口采集执行方法</p>
	 * <p>参数类型： @param infParam 接口入参
	 * <p>参数类型： @param inf 接口对象
	 * <p>返回类型： long 状态
	 */
	private long call(InfParam infParam, Inf inf) {
		String request = null;
		String response = "";
		String formatData = "";
		String url = inf.getStrUrl();
		String method = inf.getMethod();
		StopWatch time = new StopWatch();
		String err = null;
		// Stays 0 unless invoke returns without throwing.
		long state = 0L;
		request = Utils.createRequest(infParam, inf.getInfType());
		time.start();
		LogMgr.INF_CALL.info("{}{}接口调用参数: {}, {} , \r\n{}", logName, inf.getName(), url, method, request);
		try {
			response = AxisUtils.invoke(url, method,request, inf.getTimeOut());
			state = 1L;
		} catch (Exception e) {
			err =  e.getMessage();
			if (err != null && err.length()>2000) {
				err = err.substring(0,2000);
			}
			LogMgr.INF_CALL.error("{}{}接口调用失败, 接口调用参数：{}, {} , \r\n{}", logName, inf.getName(), url, method, request, e);
		} finally {
			time.stop();
		}
		LogMgr.INF_CALL.debug("{}{}接口调用返回:{}", logName, inf.getName(), response);
		// Conversion and logging still run after a failed call, then on the empty response.
		formatData = converData(response, dataformat);
		// The end time is the start time plus the elapsed milliseconds.
		CacheDao.insertInfLog(time.getStartTime(), time.getStartTime() + time.getTime(), url, request, response, formatData);
		return state;
	}

	/**
	 * <p>Description: 转换数据</p>
	 * <p>参数类型： @param data
	 * <p>参数类型： @param dataformat
	 * <p>参数类型： @return String 数据
	 */
	public String converData(String data,  Dataformat dataformat) {
		String classpath = dataformat.getClasspath();
		String formatData = null;
		try {
			// A new converter is created from the class name on every call and given no input map;
			// any failure is logged and null is returned.
			IConverData cvr = (IConverData) ObjectUtils.instanceClass(classpath);
			formatData = cvr.excute(data,dataformat,null);
		} catch (Exception e) {
			LogMgr.DATA_FORMAT.error("数据格式化失败, 配置: {}， 数据: {}", dataformat, data , e);
		}
		return formatData;
	}
	

}
