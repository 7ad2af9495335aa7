/*
 * Turns a storm's actual-track and forecast JSON responses, already held in a TaskResult, into a
 * fixed-width text file with one line per track point. excute resolves the file name and path from
 * templates against the input parameter map. It formats the actual rows with doInf2, takes a
 * cut-off time from getLastDate, then formats the forecast rows later than that cut-off with
 * doInf3, and writes the joined text. doInf2 and doInf3 both delegate to writeBuilder, which lays
 * out columns using the widths from getHeadParam and numbers rows from the count field. doInf1
 * separately filters a storm list by creation date.
 */
package com.solretec.weather.conver.wsdata.impl;

import com.solretec.util.io.FileUtils;
import com.solretec.util.lang.DateUtils;
import com.solretec.util.lang.StringUtils;
import com.solretec.weather.bean.po.Dataformat;
import com.solretec.weather.bean.vo.InfConf;
import com.solretec.weather.bean.vo.InfParam;
import com.solretec.weather.bean.vo.TaskResult;
import com.solretec.weather.conver.ICVData;
import com.solretec.weather.utils.ConverUtils;

import java.io.File;
import java.io.IOException;
import java.text.ParseException;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TaiFengConver implements ICVData {
	
	private static final Logger LOG = LoggerFactory.getLogger(TaiFengConver.class);
	
	/**
	 * Advisory number for the next row that writeBuilder writes; excute resets it to 1 and each
	 * written row increments it, so numbering continues from the actual rows into the forecast
	 * rows of the same file.
	 */
	public int count ;
	
	/**
	 * Positions in taskResult.getInfResults(); excute reads the actual track from position 1 and
	 * the forecast track from position 2.
	 */
	private static final int info = 0;
	
	private static final int shikuang = 1;
	
	private static final int yubao = 2;
	
	private final String fileHead = "";
	
	/**
	 * Template resolved by ConverUtils.getStringForRule against the input parameter map; the
	 * result is both the file's base name and the StormId column of every row.
	 */
	private final String fileName = "D7&{fcid}&{intlid}";
	
	/**
	 * Resolved against the process working directory and joined directly to the file name, so the
	 * trailing slash is needed.
	 */
	private final String savePath = "./file/taifeng/";
	
	/**
	 * Returns the same taskResult it was given; the converted output goes only to the file.
	 */
	@Override
	public TaskResult excute(TaskResult taskResult, InfConf infConf, InfParam infParam, Dataformat df) {
		
		this.count = 1;
		String stormName = (String) infParam.getInMap().get("StormName");
		File file = null;
		String fileName = "";
		String savePath = "";
		String fileHead = "";
		String shikuangResponse = "";
		String yubaoResponse = "";
		StringBuilder result = new StringBuilder();
		StringBuilder shikuangResult = new StringBuilder();
		StringBuilder yubaoResult = new StringBuilder();
		
		try {
			// The locals shadow the template fields, so this.fileName is the template and fileName
			// is the resolved text; if resolution throws, any local not yet assigned keeps its
			// empty default and the file path is built from those.
			fileName = ConverUtils	.getStringForRule(this.fileName, infParam.getInMap());
			savePath = ConverUtils	.getStringForRule(this.savePath, infParam.getInMap());
			fileHead = ConverUtils	.getStringForRule(this.fileHead, infParam.getInMap());
		} catch (Exception e) {
			LOG.error("get {} result: {}", this.fileHead, fileHead, e);
			LOG.error("get {} result: {}", this.fileName, fileName, e);
			LOG.error("get {} result: {}", this.savePath, savePath, e);
		}
		
		file = FileUtils.createFile(savePath + fileName + ".txt");
		
		shikuangResponse = taskResult.getInfResults().get(shikuang).getResponse();
		yubaoResponse = taskResult.getInfResults().get(yubao).getResponse();
		
		// If the actual rows fail to parse, shikuangResult stays empty and the forecast section is
		// still built.
		try {
			shikuangResult = doInf2(shikuangResponse, fileName, stormName);
		} catch (ParseException e1) {
			LOG.error("{}解析实况接口返回结果失败失败!  {}", this.savePath, result.toString(), e1);
		}
		
		// The cut-off must parse with the pattern yyyy-MM-dd HH:mm:ss inside writeBuilder.
		String lastdate = getLastDate(shikuangResponse);
		
		try {
			yubaoResult = doInf3(yubaoResponse, lastdate , fileName, stormName);
		} catch (ParseException e1) {
			LOG.error("{}解析预报接口返回结果失败失败!  {}",this.savePath, result.toString(), e1);
		}
		
		result = getResult(fileHead, shikuangResult, yubaoResult);
		
		try {
			// An existing file has its content replaced through fileCover; a new file is written
			// through FileUtils.write instead.
			if (file.exists()) {
				FileUtils.fileCover(file, result.toString());
			}
			else {
				FileUtils.write(file, result, "UTF-8", true);
			}
		} catch (IOException e) {
			LOG.error("{}台风写文件失败!  {}", this.savePath, result.toString(), e);
		}
		return taskResult;
	}
	
	/**
	 * Splits each "width name" entry on the space, so "12 StormId" gives StormId → 12; the map is
	 * rebuilt on each call and holds every column name that writeBuilder looks up.
	 */
	public Map<String, Integer> getHeadParam(){
		String[] headParam = {"12 StormId",
                "3 AdvisoryNumber",
                "16 StormName",
                "24 StormType",
                "4 Year",
                "2 Month",
             	"2 Day",
             	"4 Hour",
             	"16 Status",
             	"5 Lat",
             	"6 Lon",
             	"5 Direction",
             	"6 Speed",
             	"3 MaxWind",
             	"3 Gusts",
             	"4 CentralPressure",
             	"3 NE34",
             	"3 SE34",
             	"3 SW34",
             	"3 NW34",
             	"3 NE50",
             	"3 SE50",
             	"3 SW50",
             	"3 NW50",
             	"3 NE64",
             	"3 SE64",
             	"3 SW64",
             	"3 NW64",
             	"1 PressureDataReported",
             	"1 WindDataReported",
             	"1 WindGustsReported",
             	"1 WindRadiiReported",
             	"1 WindRadiiNeverReported",
                "12 Source"
                };
		Map<String, Integer> headMap = new HashMap<>();
		for(int i = 0 ; i < headParam.length ; i++){
			String[] params = headParam[i].split(" ");
			Integer width= Integer.parseInt(params[0].trim());
			headMap.put(params[1], width);
		}
		return headMap;
	}
	
	/**
	 * Returns TSID → TSENAME for DATA entries whose CRTTIME is on or after the cut-off day; an
	 * entry with an unparsable date is logged and left out, and a repeated TSID keeps the name of
	 * its last qualifying entry.
	 */
	public Map<String, String> doInf1(String data, int days){

		Map<String, String> storms = new HashMap<>();
		Map<String, Object> map = null;
		try {
			map = ConverUtils.unescapeJsonToHashMap(data);
    	} catch (Exception e) {
    		LOG.error("unescpaseJson to map error, \r\n{}", data, e);
    	}
		List<Map<String, Object>> listMap = (List<Map<String, Object>>) map.get("DATA");
		for(Map<String,Object> map2 : listMap){
			try {

				String crttime = map2.get("CRTTIME").toString();
				Date crt = DateUtils.parses(crttime, "yyyy-MM-dd");
				// Formatting to yyyy-MM-dd and parsing back drops the time of day, so with days =
				// 3 the cut-off is midnight three days ago, and anything created on that day still
				// counts.
				Date exday = DateUtils.addDays(new Date(), -days);
				String bf = DateUtils.format(exday, "yyyy-MM-dd");
				Date before = DateUtils.parse(bf, "yyyy-MM-dd");
				if (crt.getTime() >= before.getTime()) {
					storms.put(map2.get("TSID").toString(), map2.get("TSENAME").toString());
				}

			} catch (ParseException e) {
				LOG.error("时间转换失败!", e);
			}
		}
		return storms;
	}
	
	/**
	 * Actual rows have no cut-off, so every DATA entry is written, timed straight from its
	 * DDATETIME.
	 */
	public StringBuilder doInf2(String data, String fileName, String stormName) throws ParseException{
		return writeBuilder(data, null, "ACTUAL", fileName, stormName);
	}
	
	/**
	 * Since writeBuilder walks DATA from the end, index 0 is the last actual row written; DATA
	 * must be non-empty.
	 */
	public String getLastDate(String data){
		Map<String, Object> map = null;
		try {
			map = ConverUtils.unescapeJsonToHashMap(data);
    	} catch (Exception e) {
    		LOG.error("unescpaseJson to map error, \r\n{}", data, e);
    	}
		List<Map<String, Object>> listMap = (List<Map<String, Object>>) map.get("DATA");
		String crttime = listMap.get(0).get("CRTTIME").toString();
		return crttime;
	}
	
	/**
	 * Forecast rows are written only when DDATETIME plus LEADTIME falls after lastdate, and they
	 * are stamped with that valid time.
	 */
	public StringBuilder doInf3(String data, String lastdate, String fileName, String stormName) throws ParseException{ 
		return writeBuilder(data, lastdate, "FORECAST", fileName, stormName);
	}
	
	/**
	 * Order of the output is header, then actual rows, then forecast rows.
	 */
	public StringBuilder getResult(String fileHead, StringBuilder result1 , StringBuilder result2){
		StringBuilder result = new StringBuilder();
		result.append(fileHead).append(result1).append(result2);
		return result;
		
	}

	/**
	 * Builds one CRLF-terminated line per written DATA entry, walking from the last index to the
	 * first; each column is left-padded to its getHeadParam width and followed by one space.
	 */
	public StringBuilder writeBuilder(String data, String lastdate, String status, String fileName,
			String stormName) throws ParseException {
		StringBuilder result = new StringBuilder();
		Map<String, Integer> head = getHeadParam();
		Map<String, Object> map = null;
		try {
			map = ConverUtils.unescapeJsonToHashMap(data);
    	} catch (Exception e) {
    		LOG.error("unescpaseJson to map error, \r\n{}", data, e);
    	}
		List<Map<String, Object>> listMap = (List<Map<String, Object>>) map.get("DATA");
		for(int j = listMap.size()-1;j >= 0;j--){
			String newdate = null ; 
			if (lastdate != null) {
				// forecast points not later than the last actual record are skipped
				String ddatetime = listMap.get(j).get("DDATETIME").toString();
				String leadtime = listMap.get(j).get("LEADTIME").toString();
				// transDate is outside the inner try, so its ParseException leaves writeBuilder
				// and drops every row built so far; excute then keeps an empty forecast section.
				newdate = transDate(ddatetime,leadtime);
			try {
					Date last = DateUtils.parses(lastdate, "yyyy-MM-dd HH:mm:ss");
					Date datetime = DateUtils.parses(newdate, "yyyy-MM-dd HH:mm:ss");
					if (datetime.getTime() <=last.getTime()) {
						continue;
					}
				} catch (ParseException e) {
					e.printStackTrace();
				}
			}
			// StormId and StormName come from the resolved file name and the input parameter, not
			// from the row, so they repeat on every line.
			result.append(addSpace(fileName , head.get("StormId"))).append(" ");
			result.append(addSpace(Integer.toString(count++ ), head.get("AdvisoryNumber"))).append(" ");
			result.append(addSpace(stormName, head.get("StormName"))).append(" ");
			result.append(addSpace(transTCRANK(listMap.get(j).get("TCRANK").toString()), head.get("StormType"))).append(" ");
			String[] ymdh ;
			// Forecast rows take their date columns from the computed valid time; actual rows use
			// DDATETIME itself.
			if (lastdate != null) {
				ymdh = transDataTime(newdate);
			}else{
				ymdh = transDataTime(listMap.get(j).get("DDATETIME").toString());
			}
			result.append(addSpace(ymdh[0], head.get("Year"))).append(" ");
			result.append(addSpace(ymdh[1], head.get("Month"))).append(" ");
			result.append(addSpace(ymdh[2], head.get("Day"))).append(" ");
			result.append(addSpace(ymdh[3], head.get("Hour"))).append(" ");
			result.append(addSpace(status,head.get("Status"))).append(" ");
			result.append(addSpace(listMap.get(j).get("LATITUDE").toString(),head.get("Lat"))).append(" ");
			result.append(addSpace(listMap.get(j).get("LONGITUDE").toString(),head.get("Lon"))).append(" ");
			result.append(addSpace(listMap.get(j).get("DIRECTION").toString(), head.get("Direction"))).append(" ");
			result.append(addSpace(listMap.get(j).get("SPEED").toString(), head.get("Speed"))).append(" ");
			result.append(addSpace(listMap.get(j).get("WINDSPEED").toString(), head.get("MaxWind"))).append(" ");
			result.append(addSpace(listMap.get(j).get("GUST").toString(), head.get("Gusts"))).append(" ");
			result.append(addSpace(listMap.get(j).get("PRESSURE").toString(), head.get("CentralPressure"))).append(" ");
			// Only NE34 is checked: when it is present, all twelve radii keys are read and each
			// must be non-null; when it is absent, all twelve columns are blank padding.
			if (listMap.get(j).get("NE34") != null) {
				result.append(addSpace(listMap.get(j).get("NE34").toString(), head.get("NE34"))).append(" ");
				result.append(addSpace(listMap.get(j).get("SE34").toString(), head.get("SE34"))).append(" ");
				result.append(addSpace(listMap.get(j).get("SW34").toString(), head.get("SW34"))).append(" ");
				result.append(addSpace(listMap.get(j).get("NW34").toString(), head.get("NW34"))).append(" ");
				result.append(addSpace(listMap.get(j).get("NE50").toString(), head.get("NE50"))).append(" ");
				result.append(addSpace(listMap.get(j).get("SE50").toString(), head.get("SE50"))).append(" ");
				result.append(addSpace(listMap.get(j).get("SW50").toString(), head.get("SW50"))).append(" ");
				result.append(addSpace(listMap.get(j).get("NW50").toString(), head.get("NW50"))).append(" ");
				result.append(addSpace(listMap.get(j).get("NE64").toString(), head.get("NE64"))).append(" ");
				result.append(addSpace(listMap.get(j).get("SE64").toString(), head.get("SE64"))).append(" ");
				result.append(addSpace(listMap.get(j).get("SW64").toString(), head.get("SW64"))).append(" ");
				result.append(addSpace(listMap.get(j).get("NW64").toString(), head.get("NW64"))).append(" ");
			}else{
				result.append(addSpace("", head.get("NE34"))).append(" ");
				result.append(addSpace("", head.get("SE34"))).append(" ");
				result.append(addSpace("", head.get("SW34"))).append(" ");
				result.append(addSpace("", head.get("NW34"))).append(" ");
				result.append(addSpace("", head.get("NE50"))).append(" ");
				result.append(addSpace("", head.get("SE50"))).append(" ");
				result.append(addSpace("", head.get("SW50"))).append(" ");
				result.append(addSpace("", head.get("NW50"))).append(" ");
				result.append(addSpace("", head.get("NE64"))).append(" ");
				result.append(addSpace("", head.get("SE64"))).append(" ");
				result.append(addSpace("", head.get("SW64"))).append(" ");
				result.append(addSpace("", head.get("NW64"))).append(" ");
			}
			// The five report flags are fixed for every row, whatever the data holds.
			result.append(addSpace("Y", head.get("PressureDataReported"))).append(" ");
			result.append(addSpace("Y", head.get("WindDataReported"))).append(" ");
			result.append(addSpace("N", head.get("WindGustsReported"))).append(" ");
			result.append(addSpace("N", head.get("WindRadiiReported"))).append(" ");
			result.append(addSpace("N", head.get("WindRadiiNeverReported"))).append(" ");
			result.append(addSpace(listMap.get(j).get("FCID").toString(), head.get("Source"))).append(" ");
			result.append("\r\n");
		}
		 return result;
	}
	
	
	/**
	 * length must be non-null, so every column name passed through head.get must exist in
	 * getHeadParam.
	 */
	public String addSpace(String str , Integer length){
		return StringUtils.leftPad(str, length);
	}

	/**
	 * Any code other than the five listed ones gets SUPER TYPHOON, the same text as "SUPER TY".
	 */
	public String transTCRANK(String tcrank) {
		String stormType = null;
		if ("TD".equals(tcrank)) {
			stormType = "TROPICAL DEPRESSION";
		}else if ("TS".equals(tcrank)) {
			stormType = "TROPICAL STORM";
		}else if ("STS".equals(tcrank)) {
			stormType = "STRONG TROPICAL STORM";
		}else if ("TY".equals(tcrank)) {
			stormType = "TYPHOON";
		}else if ("STY".equals(tcrank)) {
			stormType = "STRONG TYPHOON";
		}else if ("SUPER TY".equals(tcrank)) {
			stormType = "SUPER TYPHOON";
		}else {
			stormType = "SUPER TYPHOON";
		}
		return stormType;
	}
	
	/**
	 * Cuts the parts by position (0–4, 5–7, 8–10, 11–13) from a yyyy-MM-dd HH… string; appending
	 * "00" turns hour 08 into 0800 for the width-4 Hour column. An input shorter than 13
	 * characters throws StringIndexOutOfBoundsException.
	 */
	public String[] transDataTime(String datatime) {
		String year = datatime.substring(0, 4);
		String month = datatime.substring(5, 7);
		String day = datatime.substring(8, 10);
		String hour = datatime.substring(11, 13);
		hour += "00";
		String[] ymdh = {year,month,day,hour};
		return ymdh;
	}
	
	/**
	 * Splits LEADTIME hours into whole days and leftover hours and adds both, so 54 gives 2 days
	 * plus 6 hours; the sum comes back as yyyy-MM-dd HH:mm:ss, the form transDataTime and the
	 * cut-off comparison expect.
	 */
	public String transDate(String ddatetime, String leadtime) throws ParseException{
		int ltime = Integer.parseInt(leadtime);
		int adays = ltime / 24;
		int atimes = ltime % 24;
		Date datetime = DateUtils.parses(ddatetime, "yyyy-MM-dd HH:mm:ss");
		Date newdates = DateUtils.addDays(datetime, adays);
		newdates = DateUtils.addHours(newdates, atimes); 
		String newdate = DateUtils.format(newdates, "yyyy-MM-dd HH:mm:ss");
		return newdate;
	}

	public String transTimes(String datetime, String where) {
		return null;
	}

}
