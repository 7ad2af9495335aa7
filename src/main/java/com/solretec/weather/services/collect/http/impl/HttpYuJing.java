/*
 * Turns the search config's input string into parameter sets and calls the interface once with the
 * first set. The private overload invokes the interface, then converts and stores the result
 * without checking its state.
 */
package com.solretec.weather.services.collect.http.impl;

import com.solretec.weather.bean.vo.InfConf;
import com.solretec.weather.bean.vo.InfParam;
import com.solretec.weather.bean.vo.TaskResult;
import com.solretec.weather.services.collect.http.IHttp;
import com.solretec.weather.utils.ConverUtils;
import com.solretec.weather.utils.InfCall;
import com.solretec.weather.utils.Utils;

import java.util.List;

/**
 * 预警接口实现
 *
 */
public class HttpYuJing implements IHttp {

	private TaskResult call(InfConf infConf, InfParam param, TaskResult taskResult) {
		InfCall.invoke(infConf, param, taskResult);
		ConverUtils.converData(infConf, param, taskResult);// 数据入库
		
		return taskResult;
	}

	@Override
	public TaskResult call(InfConf infConf, TaskResult taskResult) {
		String in = infConf.getSearchConf().getIn();
		List<InfParam> infParams = Utils.createInParams(in, null);// 接口参数
		
		// The input must yield at least one parameter set; any sets after the first are ignored.
		call(infConf, infParams.get(0), taskResult);
		
		return taskResult;
	}

}
