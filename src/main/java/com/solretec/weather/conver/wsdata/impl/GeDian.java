/*
 * Converts one grid-data interface response into a Diamond 4 text file under ./file/gedian. excute
 * takes the last InfResult and parses its JSON. It renders the header, file name and save
 * directory from the request's inMap, then formats the DATA values into rows with getDataList and
 * writes them with saveFile. Parse, template, empty-data, path and write failures set the format
 * state to 0, which is appended to the InfResult's format results.
 */
package com.solretec.weather.conver.wsdata.impl;

import com.solretec.util.io.FileUtils;
import com.solretec.weather.bean.po.Dataformat;
import com.solretec.weather.bean.po.GedianModel;
import com.solretec.weather.bean.vo.FormatResult;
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
public class GeDian implements ICVData{
	private final static Logger LOG = LoggerFactory.getLogger(GeDian.class);
	
	//格点转换文件装载目录
	private final String path = "./file/gedian";
	
	//格点文件抬头 
	private final String header = "Diamond 4 &{startTime} &{level}hPa&{element}&{leadTime}小时预报${newline}" 
								+ "2015 08 06 12 056 &{level} 0.12 0.12 97.4 128.84 11.2 33.76 263 189";
	
	//格点文件名
	private final String fileName = "&{startTime}.&{leadTime}";
	
	//格点文件保存路径
	private final String savePath = "/&{element}/&{level}/";
	
	/**
	 *说明：处理getData2D数据接口返回的格点数据
	 */
	private List<String> getDataList(GedianModel gedianModel, String [] datas){
		// Emits each value as a tab plus two decimals, breaks the line after every tenth value and
		// closes a grid row after xdim values. With xdim 25, values 10 and 20 end lines, and value
		// 25 closes the row with a break after its partial line of five, so each row is three text
		// lines. Values after the last full row are never added.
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
				// Stops once xinterval rows are collected, so later values are ignored; with
				// xinterval 0 the loop stops after the first value and the list stays empty.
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
	private boolean saveFile(String strPath, String data) {
		File file = FileUtils.createFile(strPath);
		try {
			FileUtils.write(file, data, "UTF-8", false);
			return true;
		} catch (IOException e) {
			// A write failure is logged and the caller records the format state 0.
			LOG.error("Write File Fault!  {}", data, e);
			return false;
		}
	}

	/**
	 * 说明：getData2D方法接口：将接口返回的json通过Diamond 4格式转换并保存至本地磁盘
	 */
	@Override
	public TaskResult excute(TaskResult result, InfConf infConf, InfParam infParam, Dataformat df) {
		LOG.info("进入后处理方法：{}", this.getClass().getName());
		int dfState = 1;
		//取接口返回结果
        int size = result.getInfResults().size();
        // Uses the last InfResult in the list; an empty list makes get(-1) throw.
        InfResult infResult = result.getInfResults().get(size - 1);
        String response = infResult.getResponse();
        String request = infResult.getRequest();
        LOG.info("后处理的接口入参：{}", request);
        List<FormatResult> formatResults = infResult.getFormatResults();
        // A null list is replaced and later set back on the InfResult, so the new FormatResult is
        // kept.
        if(formatResults == null){
        	formatResults = new ArrayList<FormatResult>();
        }
        //后处理结果封装
        FormatResult formatResult = new FormatResult();
        //获取格点配置信息
        GedianModel gedianModel = (GedianModel) infParam.getConfMap().get("gedianModel");
        
        Map<String,Object> map = null;
        LOG.info("gedian data conver start");
        try{
        	//将json转换成map格式
        	map = ConverUtils.unescapeJsonToHashMap(response);
        } catch(Exception e) {
        	// After a failed parse, map stays null; the dfState check below keeps it from being
        	// read.
        	dfState = 0;
        	LOG.error("将json转换成map异常, \r\n{}", response, e);
        }
        
        String header = null; 
        String savePath = null; 
        String fileName = null;
        try {
        	//装换文件头
        	header = ConverUtils.getStringForRule(this.header, infParam.getInMap());
        	LOG.info("转换后的文件头{}", header);
        	// The header was already rendered with the original startTime; only the file name and
        	// path use the compact form, e.g. "2015-8-5 09:42:12" becomes "201585094212". The
        	// compact form is written back into the caller's inMap and stays there.
        	String startTime = (String) infParam.getInMap().get("startTime");
    		startTime = startTime.replaceAll("-", "")
    				.replaceAll(":", "")
    				.replaceAll(" ", "");
    		infParam.getInMap().put("startTime", startTime);
        	//装换文件名
        	fileName = ConverUtils.getStringForRule(this.fileName, infParam.getInMap());
        	LOG.info("转换后的文件名{}", fileName);
        	//装换保存地址
        	savePath = ConverUtils.getStringForRule(this.savePath, infParam.getInMap());
            LOG.info("转换后的保存目录{}", savePath);
        } catch(Exception e){
        	dfState = 0;
        	LOG.info("保存配置转换异常", e);
        }
        //保存格点转换文件
        if(dfState == 1){
        	StringBuilder bud = new StringBuilder();
        	//文件头信息
        	bud.append(header).append("\r\n");
        	//格点数据
        	// 没有DATA时按返回数据为空处理
        	String reData = Objects.toString(map.get("DATA"), "").replace("[", "").replace("]", "");
    		if(!StringUtils.isEmpty(reData.trim())){//非空判断
    			String [] datas = reData.split(",");
                List<String> dataList = this.getDataList(gedianModel, datas);
                for(String str : dataList){
                	bud.append(str);
                }
                LOG.info("gedian data conver finished");
            	//存储文件
            	String filePath = new StringBuilder(this.path).append(savePath).append(fileName).append(".txt").toString();
            	// 入参中的要素、层次、时间不能使文件落到格点目录之外
            	if (!Paths.get(filePath).normalize().startsWith(Paths.get(this.path).normalize())) {
            		// Paths are compared by normalised components: an element of "../../x"
            		// normalises the file path to x/1000/..., outside file/gedian, so nothing is
            		// written.
            		dfState = 0;
            		LOG.error("格点文件路径不在{}下: {}", this.path, filePath);
            	} else if (saveFile(filePath, bud.toString())) {
            		List<File> files = new ArrayList<File>();
            		File file = new File(filePath);
            		files.add(file);
            		formatResult.setFiles(files);
            	} else {
            		dfState = 0;
            	}
            } else {
            	//表示返回数据为空
            	dfState = 0;
            }
        }
        //存储状态
        formatResult.setState(dfState);
        formatResults.add(formatResult);
        infResult.setFormatResults(formatResults);
        // The states of all FormatResults on this InfResult, earlier ones included, go to
        // ConverUtils.getState to set the InfResult's overall format state.
        List<Integer> li = new ArrayList<Integer>();
        for(FormatResult re : formatResults){
            li.add(re.getState());
        }
        infResult.setFormatState(ConverUtils.getState(li));
        //response过长，后续无需使用，将response置为null，减少任务负载
        infResult.setResponse(null);
		return result;
	}

}
