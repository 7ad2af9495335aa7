/*
 * call ignores both arguments and always returns null, so callers receive no TaskResult from it.
 */
package com.solretec.weather.services.collect.http.impl;

import com.solretec.weather.bean.vo.InfConf;
import com.solretec.weather.bean.vo.TaskResult;
import com.solretec.weather.services.collect.http.IHttp;

public class HttpGeneral implements IHttp {

	@Override
	public TaskResult call(InfConf infConf, TaskResult taskResult) {
		return null;
	}

}
