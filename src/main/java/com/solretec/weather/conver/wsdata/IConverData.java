/*
 * Converts a raw service response to formatted text using its data-format configuration and input
 * parameters.
 */
package com.solretec.weather.conver.wsdata;

import com.solretec.weather.bean.po.Dataformat;

import java.util.Map;

/**
 * <p>Title: IConverData</p>
 * <p>Description: 数据转换接口</p>
 *
 */
public interface IConverData {
	public String excute(String result, Dataformat df, Map<String, String> inParm);

}
