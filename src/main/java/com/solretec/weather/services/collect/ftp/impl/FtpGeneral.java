/*
 * Implements IFtp with a call that returns the TaskResult it was given unchanged, including null.
 */
package com.solretec.weather.services.collect.ftp.impl;

import com.solretec.weather.bean.vo.InfConf;
import com.solretec.weather.bean.vo.TaskResult;
import com.solretec.weather.services.collect.ftp.IFtp;

public class FtpGeneral implements IFtp {

	@Override
	public TaskResult call(InfConf conf, TaskResult taskResult) {
		return taskResult;
	}

}
