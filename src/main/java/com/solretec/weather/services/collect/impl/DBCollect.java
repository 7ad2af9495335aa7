/*
 * Implements the collection interface as a no-op: call hands back the TaskResult it was given and
 * never reads the configuration.
 */
package com.solretec.weather.services.collect.impl;

import com.solretec.weather.bean.vo.InfConf;
import com.solretec.weather.bean.vo.TaskResult;
import com.solretec.weather.services.collect.ICollect;

/**
 * @fn_des 数据库采集
 *
 */
public class DBCollect  implements ICollect{

	@Override
	public TaskResult call(InfConf infConf, TaskResult result) {
		return result;
	}

}
