package com.solretec.weather.services.collect.ftp;

import com.solretec.weather.bean.vo.InfConf;
import com.solretec.weather.bean.vo.TaskResult;

/**
 * The result of one call is passed on as the taskResult of the next.
 */
public interface IFtp {
	/** 
	 * 接口方法，各种方式发起的任务都要（被动，定时，强制，阈值），最终回调中都要调用该方法
	 * @param conf 
	 *            接口配置
	 * @param taskResult
	 *            从上一个方法传递的参数，第一个为null
	 * @return 下一个方法调用的结果
	 */
	public TaskResult call(InfConf conf, TaskResult taskResult);
}
