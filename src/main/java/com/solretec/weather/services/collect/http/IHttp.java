package com.solretec.weather.services.collect.http;

import com.solretec.weather.bean.vo.InfConf;
import com.solretec.weather.bean.vo.TaskResult;

/**
 * http接口抽象
 *
 */
public interface IHttp {

	/**
	 * 调用接口
	 */
	public TaskResult call(InfConf infConf, TaskResult taskResult);
	
}
