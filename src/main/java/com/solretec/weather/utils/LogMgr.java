/*
 * Exposes two SLF4J loggers under fixed logger names, so the logging configuration can route each
 * one's output separately.
 */
package com.solretec.weather.utils;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LogMgr {
	/**接口调用日志*/
	public static final Logger INF_CALL = LoggerFactory.getLogger("interfaceCall");
	
	/**数据格式化日志*/
	public static final Logger DATA_FORMAT = LoggerFactory.getLogger("dataformat");
	
}
