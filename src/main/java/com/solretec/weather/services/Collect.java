/*
 * Picks a collector by the interface type in the search configuration and runs it against the
 * result object given at construction. call maps type codes 1 and 2 to InfCollect, 3 to FtpCollect
 * and 4 to DBCollect, then returns whatever that collector returns.
 */
package com.solretec.weather.services;

import com.solretec.weather.bean.vo.InfConf;
import com.solretec.weather.bean.vo.TaskResult;
import com.solretec.weather.services.collect.ICollect;
import com.solretec.weather.services.collect.impl.DBCollect;
import com.solretec.weather.services.collect.impl.FtpCollect;
import com.solretec.weather.services.collect.impl.InfCollect;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**数据采集服务
 */
public class Collect {
	private final static Logger  LOG = LoggerFactory.getLogger(Collect.class);
	private InfConf infConf;
	private TaskResult result;
	public static final int HTTP 	      = 1;
	public static final int WEBSERVICE    = 2;
	public static final int FTP 	      = 3;
	public static final int DB  	      = 4;
	
	public Collect(InfConf infConf, TaskResult result){
		this.infConf = infConf;
		this.result  = result;
	}
	
	/**检查接口类型
	 */
	public static Long checkInfType(InfConf infConf){
		return infConf.getSearchConf().getInfType();
	}
	
	public TaskResult call(){
		ICollect collect = null;
		// Unboxing the Long throws NullPointerException if no type is configured; for example a
		// type of 3 selects FtpCollect.
		int infType = checkInfType(infConf).intValue();
		switch(infType){
			case	HTTP 	   	:collect =  new InfCollect();break;
			case 	WEBSERVICE 	:collect =  new InfCollect();break;
			case 	FTP 	  	:collect =  new FtpCollect();break;
			case 	DB  	  	:collect =  new DBCollect();break;
			// Any other code, such as 5, skips collection and returns the given result with state
			// 99 and an error message.
			default:
				LOG.warn("不支持类型");
				result.setErrMsg("不支持类型");
				result.setState(DoTask.TASK_STATE_NOT_SUPPORT);
				return result;
		}
		return collect.call(infConf, result);
	}
}
