package com.solretec.weather.services.collect;

import com.solretec.weather.bean.vo.InfConf;
import com.solretec.weather.bean.vo.TaskResult;

/**
 * Every trigger path calls this in its final callback; the first call receives a null taskResult.
 */
public interface ICollect {
	/** 
	 * 接口方法，各种方式发起的任务都要（被动，定时，强制，阈值），最终回调中都要调用该方法
	 * @param conf 接口配置
	 * @param taskResult 从上一个方法传递的参数，第一个为null
	 */
	public TaskResult call(InfConf conf, TaskResult taskResult);
}
