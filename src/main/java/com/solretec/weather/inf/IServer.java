package com.solretec.weather.inf;

import com.solretec.frame.isp.bean.ServicesBean;

/**
 * 接口服务
 */
public interface IServer{
	
	/**
	 * 服务停止
	 */
	public void stop();
	
	/**
	 * 启动服务
	 * @param servicesBean 服务配置
	 */
	public void start(ServicesBean servicesBean);
}
