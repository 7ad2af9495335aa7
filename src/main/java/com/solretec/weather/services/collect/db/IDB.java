package com.solretec.weather.services.collect.db;

import com.solretec.weather.bean.vo.InfConf;
import com.solretec.weather.bean.vo.InfParam;

import java.util.List;

/**
 * Returns a count; the first call receives a null infParams.
 */
public interface IDB {
	/** 
	 * 接口方法，各种方式发起的任务都要（被动，定时，强制，阈值），最终回调中都要调用该方法
	 * @param conf 接口配置
	 * @param infParams 从上一个方法传递的参数，第一个为null
	 */
	public long call(InfConf conf, List<InfParam> infParams);
}
