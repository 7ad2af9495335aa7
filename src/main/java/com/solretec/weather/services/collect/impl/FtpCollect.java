/*
 * Sends every collection through a new FtpTianQiYuBao handler and returns that handler's
 * TaskResult, without inspecting the configuration, so all tasks take the same path.
 */
package com.solretec.weather.services.collect.impl;

import com.solretec.weather.bean.vo.InfConf;
import com.solretec.weather.bean.vo.TaskResult;
import com.solretec.weather.services.collect.ICollect;
import com.solretec.weather.services.collect.ftp.IFtp;
import com.solretec.weather.services.collect.ftp.impl.FtpTianQiYuBao;

/**
 * @fn_des ftp采集
 *
 */
public class FtpCollect implements ICollect {

	@Override
	public TaskResult call(InfConf infConf, TaskResult result) {
		IFtp doinf = null;
		doinf = new FtpTianQiYuBao();
		return doinf.call(infConf, result);
	}

}
