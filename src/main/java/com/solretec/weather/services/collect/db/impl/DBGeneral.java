/*
 * Implements IDB with a call that ignores its configuration and parameters and always returns 0.
 */
package com.solretec.weather.services.collect.db.impl;

import com.solretec.weather.bean.vo.InfConf;
import com.solretec.weather.bean.vo.InfParam;
import com.solretec.weather.services.collect.db.IDB;

import java.util.List;

public class DBGeneral implements IDB {
	@Override
	public long call(InfConf conf, List<InfParam> infParams) {
		return 0;
	}
}
