/*
 * Picks an HTTP collection handler for an interface configuration and delegates the call to it.
 * checkBizType maps the configured interface id to a numeric business type; for ids in gedianIds
 * it also looks at the requested elements. call turns that type into a new handler instance and
 * returns whatever TaskResult the handler produces. The id lists are filled in static initializers
 * when the class loads, before checkBizType can read them.
 */
package com.solretec.weather.services.collect.impl;

import com.solretec.weather.bean.vo.InfConf;
import com.solretec.weather.bean.vo.TaskResult;
import com.solretec.weather.services.collect.ICollect;
import com.solretec.weather.services.collect.http.IHttp;
import com.solretec.weather.services.collect.http.impl.HttpGeDian;
import com.solretec.weather.services.collect.http.impl.HttpGeDianUV;
import com.solretec.weather.services.collect.http.impl.HttpGeneral;
import com.solretec.weather.services.collect.http.impl.HttpShiKuang;
import com.solretec.weather.services.collect.http.impl.HttpShiKuangTongJi;
import com.solretec.weather.services.collect.http.impl.HttpTaiFeng;
import com.solretec.weather.services.collect.http.impl.HttpYuJing;

import java.util.ArrayList;
import java.util.List;

/**
 * @fn_des 接口采集
 *
 */
public class InfCollect implements ICollect{
	/**
	 * Business type codes produced by checkBizType and switched on in call; any other value, such
	 * as the 99 used for unknown ids, falls to the default branch and selects HttpGeneral.
	 */
	public static final int GEDIAN = 1;
	public static final int GEDIAN_UV = 2;
	public static final int SHIKUANG = 3;
	public static final int SHIKUANG_TONGJI = 4;
	public static final int TAIFENG = 5;
	public static final int YUJING = 6;
	/**
	 * Interface ids recognised by checkBizType; matching is an exact, case-sensitive String
	 * comparison through List.contains.
	 */
	public static List<String> gedianIds = new ArrayList<String>();
	static{
		gedianIds.add("intGetRangeData2D");
		gedianIds.add("intGetData2D");
	}
	public static List<String> taifengIds ;
	static{
		taifengIds = new ArrayList<String>();
		taifengIds.add("getRACTyphoonInfo");
		taifengIds.add("getRACTyphoonInfoTimeRange");
		taifengIds.add("getRACTyphoonObs4Tsid");
		taifengIds.add("getRACTyphoonFst4Tsid");
	}
	public static List<String> shikuangIds ;
	static{
		shikuangIds = new ArrayList<String>();
		shikuangIds.add("getRACAutoTimeRangeZ4Prov");
		shikuangIds.add("statRACAutoTimeRangeZ4Prov");
		shikuangIds.add("getRACAwstTimeRangeZ4Prov");
		shikuangIds.add("statRACAwstTimeRangeZ4Prov");
	}
	public static List<String> yuJingIds ;
	static{
		yuJingIds = new ArrayList<String>();
		yuJingIds.add("getYjxh4Prov");
		yuJingIds.add("getYjxh4City");
		yuJingIds.add("getRACYjxh4Prov");
		
	}
	public static List<String> shikuangTongjiIds ;

	@Override
	public TaskResult call(InfConf infConf, TaskResult result) {
		int bizType = checkBizType(infConf);
		// A new handler is built on every call, so no handler instance is shared between calls or
		// threads.
		IHttp doinf = null;
		switch(bizType){
		case GEDIAN:
			doinf = new HttpGeDian();
			break;
		case GEDIAN_UV:
			doinf = new HttpGeDianUV();
			break;
		case SHIKUANG:
			doinf = new HttpShiKuang();
			break;
		case SHIKUANG_TONGJI:
			doinf = new HttpShiKuangTongJi();
			break;
		case TAIFENG:
			doinf = new HttpTaiFeng();
			break;
		case YUJING:
			doinf = new HttpYuJing();
			break;
		default:
			doinf = new HttpGeneral();
			break;
		}
		return doinf.call(infConf, result);
	}
	
	/**
	 * Tests the lists in the fixed order gedian, taifeng, shikuang, yuJing, and the first match
	 * wins; an id in none of them gives 99. For example, intGetData2D with an in value containing
	 * "v100" gives GEDIAN_UV (2), while one asking only for "t2mm" gives GEDIAN (1).
	 */
	public static int checkBizType(InfConf infConf){
		int bizType = 0;
		String interfaceId = infConf.getInf().getInterfaceId();
		if(gedianIds.contains(interfaceId)){
			// Any one of the six wind component names is enough to choose GEDIAN_UV; the search
			// configuration and its in value are read only on this path and must be non-null here.
			if(infConf.getSearchConf().getIn().contains("u10m") 
					|| infConf.getSearchConf().getIn().contains("v10m") 
					|| infConf.getSearchConf().getIn().contains("u100") 
					|| infConf.getSearchConf().getIn().contains("v100")
					|| infConf.getSearchConf().getIn().contains("uwnd")
					|| infConf.getSearchConf().getIn().contains("vwnd")){
				bizType = GEDIAN_UV;
			}else{
				bizType = GEDIAN;
			}
		}else if(taifengIds.contains(interfaceId)){
			bizType = TAIFENG;
		}else if(shikuangIds.contains(interfaceId)){
			bizType = SHIKUANG;
		}else if(yuJingIds.contains(interfaceId)){
			bizType = YUJING;
		}else{
			bizType = 99;
		}
		return bizType;
	}
	

}
