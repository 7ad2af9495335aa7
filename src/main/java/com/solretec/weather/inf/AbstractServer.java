/*
 * Base class for the IServer implementations; its constructor logs the concrete class name
 * whenever any subclass is created.
 */
package com.solretec.weather.inf;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 接口服务父类
 */
public abstract class AbstractServer implements IServer{
	private Logger logger = LoggerFactory.getLogger(AbstractServer.class);
	public AbstractServer(){
		logger.info("接口服务实例化成功：" + getClass().getName());
	}
}
