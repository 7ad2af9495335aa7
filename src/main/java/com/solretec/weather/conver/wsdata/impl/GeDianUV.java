/*
 * Converts a pair of grid responses, u then v, into one Diamond 11 text file under
 * ./file/gedianuv/uv/ and the level. excute parses both JSON responses and renders the header,
 * file name and directory from the request's inMap. It formats each DATA list with getDataList and
 * writes the u rows followed by the v rows. dfState only decides whether the file is written; the
 * TaskResult is returned as received.
 */
package com.solretec.weather.conver.wsdata.impl;

import com.solretec.util.io.FileUtils;
import com.solretec.weather.bean.po.Dataformat;
import com.solretec.weather.bean.po.GedianModel;
import com.solretec.weather.bean.vo.InfConf;
import com.solretec.weather.bean.vo.InfParam;
import com.solretec.weather.bean.vo.InfResult;
import com.solretec.weather.bean.vo.TaskResult;
import com.solretec.weather.conver.ICVData;
import com.solretec.weather.utils.ConverUtils;

import java.io.File;
import java.io.IOException;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.axis.utils.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/** 
 * 说明：格点数据转换实现类
 *
 */
public class GeDianUV implements ICVData{
	private final static Logger LOG = LoggerFactory.getLogger(GeDianUV.class);
	
	//格点转换文件装载目录
	private final String path = "./file/gedianuv";
	
	//格点文件抬头 
	private final String header = "Diamond 11 &{startTime} &{level}hPa&{element}&{leadTime}小时预报${newline}" 
								+ "2015 08 06 12 056 &{level} 0.12 0.12 97.4 128.84 11.2 33.76 263 189";
	
	//格点文件名
	private final String fileName = "&{startTime}.&{leadTime}";
	
	//格点文件保存路径
	private final String savePath = "/uv/&{level}/";
	
	/**
	 *说明：处理getData2D数据接口返回的格点数据
	 */
	private List<String> getDataList(GedianModel gedianModel, String [] datas){
		// Same row builder as GeDian: tab-separated two-decimal values, a line break after every
		// tenth value and at the end of each xdim-value row, at most xinterval rows. The rows come
		// back reversed, so the last row read is written first, and trailing values that do not
		// fill a row are dropped.
		Integer xdim = gedianModel.getXdim().intValue();
		Integer xinterval = gedianModel.getXinterval().intValue();
		List<String> dataList = new ArrayList<String>();
		StringBuffer dataBuffer = new StringBuffer();
		Integer count = 0, total = 0, rows = 0;
		for(String str : datas){
			dataBuffer.append("\t").append(String.format("%.2f", Double.parseDouble(str)));
			count++;
			total++;
			//每10个数据换行
			if(count == 10){
				dataBuffer.append("\r\n");
				count = 0;
			}
			//满xdim个数据为一行格点数据
			if(total.equals(xdim)){
				if(count != 0){
					dataBuffer.append("\r\n");
				}
				dataList.add(dataBuffer.toString());
				dataBuffer.setLength(0);
				count = 0;
				total = 0;
				rows++;
			}
			//判断要输出多少行数据
			if(rows >= xinterval){
				break;
			}
		}
		//翻转list，倒置行顺序
		Collections.reverse(dataList);
		return dataList;
	}
	
	/**
	 *说明：转换后的数据存入本地文件
	 */
	private void saveFile(String strPath, String data) {
		File file = FileUtils.createFile(strPath);
		try {
			FileUtils.write(file, data, "UTF-8", false);
		} catch (IOException e) {
			LOG.error("Write File Fault!  {}", data, e);
		}
	}

	/**
	 * 说明：getData2D方法接口：将接口返回的u、v两组json通过Diamond 11格式转换并保存至本地磁盘
	 */
	@Override
	public TaskResult excute(TaskResult result, InfConf infConf, InfParam infParam, Dataformat df) {
		LOG.info("进入后处理方法：{}", this.getClass().getName());
		int dfState = 1;
		//取接口返回结果 u、v分量的结果在接口返回结果集中的顺序为 0=u, 1=v
        InfResult infResultU = result.getInfResults().get(0);
        // With fewer than two InfResults these get calls throw IndexOutOfBoundsException.
        String responseU = infResultU.getResponse();
        String requestU = infResultU.getRequest();
        InfResult infResultV = result.getInfResults().get(1);
        String responseV = infResultV.getResponse();
		String requestV = infResultV.getRequest();
        LOG.info("后处理的接口入参：{}, {}", requestU, requestV);
        //获取格点配置信息
        GedianModel gedianModel = (GedianModel) infParam.getConfMap().get("gedianModel");
        
        Map<String,Object> mapU = null;
        Map<String,Object> mapV = null;
        LOG.info("gedian data conver start");
        try{
        	//将json转换成map格式
        	mapU = ConverUtils.unescapeJsonToHashMap(responseU);
        	mapV = ConverUtils.unescapeJsonToHashMap(responseV);
        } catch(Exception e) {
        	// A failed parse leaves its map null; dfState 0 keeps the block below from reading
        	// either map.
        	dfState = 0;
        	LOG.error("将json转换成map异常, \r\n{}\r\n{}", responseU, responseV, e);
        }
        
        String header = null; 
        String savePath = null; 
        String fileName = null;
        try {
        	//装换文件头
        	header = ConverUtils.getStringForRule(this.header, infParam.getInMap());
        	LOG.info("转换后的文件头: {}", header);
        	// The header keeps the original startTime, while the file name and directory get the
        	// compact form, e.g. "2015-8-5 09:42:12" becomes "201585094212". That form stays in
        	// the caller's inMap.
        	String startTime = (String) infParam.getInMap().get("startTime");
    		startTime = startTime.replaceAll("-", "")
    				.replaceAll(":", "")
    				.replaceAll(" ", "");
    		infParam.getInMap().put("startTime", startTime);
        	//装换文件名
        	fileName = ConverUtils.getStringForRule(this.fileName, infParam.getInMap());
        	LOG.info("转换后的文件名: {}", fileName);
        	//装换保存地址
        	savePath = ConverUtils.getStringForRule(this.savePath, infParam.getInMap());
            LOG.info("转换后的保存目录: {}", savePath);
        } catch(Exception e){
        	dfState = 0;
        	LOG.info("保存配置转换异常", e);
        }
        //保存格点转换文件
        if(dfState == 1){
        	StringBuilder sb = new StringBuilder();
        	//文件头信息
        	sb.append(header).append("\r\n");
        	//格点数据
        	String dataU = Objects.toString(mapU.get("DATA"), "").replace("[", "").replace("]", "");
        	String dataV = Objects.toString(mapV.get("DATA"), "").replace("[", "").replace("]", "");
    		// Both components must carry data; if either is empty, no file is written.
    		if(!StringUtils.isEmpty(dataU.trim()) && !StringUtils.isEmpty(dataV.trim())){//非空判断
    			String [] datasU = dataU.split(",");
                List<String> dataListU = this.getDataList(gedianModel, datasU);
                for(String str : dataListU){
                	sb.append(str);
                }
                String [] datasV = dataV.split(",");
                // The v rows follow the u rows in the same file, each half reversed on its own, so
                // with enough values the file holds 2 × xinterval grid rows.
                List<String> dataListV = this.getDataList(gedianModel, datasV);
                for(String str : dataListV){
                	sb.append(str);
                }
                LOG.info("gedian data conver finished");
            	//存储文件
            	String filePath = new StringBuilder(this.path).append(savePath).append(fileName).append(".txt").toString();
            	// 入参中的层次、时间不能使文件落到格点目录之外
            	if (Paths.get(filePath).normalize().startsWith(Paths.get(this.path).normalize())) {
            		// A write failure is only logged inside saveFile and does not change dfState.
            		saveFile(filePath, sb.toString());
            	} else {
            		// A rendered level of "../.." normalises the path out of file/gedianuv, so the
            		// file is skipped and only this error is logged.
            		LOG.error("格点文件路径不在{}下: {}", this.path, filePath);
            	}
            } else {
            	//表示返回数据为空
            	dfState = 0;
            }
        }
		// Returns the same TaskResult object, whose InfResults keep their responses.
		return result;
	}

}
