package com.solretec.weather.conver;

import com.solretec.weather.bean.po.Dataformat;
import com.solretec.weather.bean.vo.InfConf;
import com.solretec.weather.bean.vo.InfParam;
import com.solretec.weather.bean.vo.TaskResult;

/** 
 * 说明：数据转换接口，对接口返回数据进行转换
 *
 */
public interface ICVData {

	/** 
	 * 说明：接口数据转换执行方法
	 * @param tr 			接口调用结果
	 * @param infConf 		格式转换配置项
	 * @param infParam 	数据转换类型实体类
	 */
	public TaskResult excute(TaskResult tr, InfConf infConf, InfParam infParam, Dataformat df);
}
