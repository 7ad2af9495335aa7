/*
 * Converts warning-signal JSON from the last response into one tab-separated text file per
 * configured alarm element, then appends a format result to that response. Element names come from
 * the "alarmElements" parameter split on '|', and SearchDao gives each element the JSON field
 * names for status, city, area code, level and time. Rows whose status is the string "NULL" are
 * left out, and an element without rows writes no file.
 */
package com.solretec.weather.conver.wsdata.impl;

import com.solretec.util.io.FileUtils;
import com.solretec.weather.bean.po.AlarmElement;
import com.solretec.weather.bean.po.Dataformat;
import com.solretec.weather.bean.vo.FormatResult;
import com.solretec.weather.bean.vo.InfConf;
import com.solretec.weather.bean.vo.InfParam;
import com.solretec.weather.bean.vo.InfResult;
import com.solretec.weather.bean.vo.TaskResult;
import com.solretec.weather.conver.ICVData;
import com.solretec.weather.dao.SearchDao;
import com.solretec.weather.utils.ConverUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class YuJingConver implements ICVData {
	private static final Logger LOG = LoggerFactory
			.getLogger(YuJingConver.class);

	/**
	 * Base directory of output files, joined with the element's file name prefix and the
	 * time-derived name.
	 */
	private final String path = "./file/";
	private final String fileName = "&{element}&{endTime}";
	private final String savePath = "/";

	@Override
	public TaskResult excute(final TaskResult result, final InfConf infConf,
			final InfParam infParam, final Dataformat df) {
		int size = result.getInfResults().size();
		InfResult infResult = result.getInfResults().get(size - 1);
		String response = infResult.getResponse();
		Map<String, Object> confMap = infParam.getConfMap();
		Map<String, Object> map = null;

		// response 转换
		LOG.info("yujing data conver start");
		try {
			map = ConverUtils.unescapeJsonToHashMap(response);
		} catch (Exception e1) {
			LOG.error("预警数据转换成map时失败, \r\n{}", response, e1);
		}
		
		// Rows are read from the "DATA" key as a list of field maps.
		List<Map<String, Object>> listMap = (List<Map<String, Object>>) map
				.get("DATA");
		String[] alarmElementNames = confMap.get("alarmElements").toString()
				.split("\\|");
		// 获取要素表配置要素
		List<AlarmElement> alarmElements = new ArrayList<AlarmElement>();

		for (String alarmName : alarmElementNames) {
			AlarmElement alarmElement = SearchDao.getAlarmElement(alarmName);
			alarmElements.add(alarmElement);
		}

		if (listMap.size() >= 1) {
			// The first element's time field, read from the last row, names every file: digits
			// only, characters 2 to 13, so "2015-07-21 11:00:00" gives "150721110000.txt"; at
			// least 14 digits are needed.
			String fieldTime = alarmElements.get(0).getFieldTime();
			String fileName = (String) listMap.get(listMap.size() - 1).get(
					fieldTime);
			fileName = fileName.replaceAll("[^0-9]", "").substring(2, 14)
					+ ".txt";

			for (AlarmElement alarmElement : alarmElements) {
				// 内容
				StringBuffer buf = new StringBuffer();
				for (Map<String, Object> map2 : listMap) {
					// Each kept row becomes one line of city, area code and level separated by
					// tabs and ended by CRLF.
					if (!"NULL".equals(map2.get(alarmElement.getFieldStatus()))) {
						buf.append(map2.get(alarmElement.getFieldCity()))
								.append("\t")
								.append(map2.get(alarmElement.getFieldAreacode()))
								.append("\t")
								.append(map2.get(alarmElement.getFieldLevel()))
								.append("\r\n");
					}
				}

				if ("".equals(buf.toString())) {
					LOG.info("预警信号的{}数据为空。", alarmElement.getAlarmName());
				} else {
					LOG.info("预警信号的{}数据转换成功。", alarmElement.getAlarmName());
					String strPath = path + alarmElement.getFileName()
							+ fileName;

					File file = FileUtils.createFile(strPath);
					try {
						// Writes with append false, so a rerun for the same time replaces the
						// file.
						FileUtils.write(file, buf, "UTF-8", false);
					} catch (IOException e) {
						LOG.error("写文件失败!  {}", buf.toString(), e);
					}
				}
			}
		} else {
			LOG.info("预警信号数据为空,{}", response);
		}
		LOG.info("预警信号数据转换完成！");
		// format
		List<FormatResult> formatResults = infResult.getFormatResults();
		if (formatResults == null) {
			formatResults = new ArrayList<FormatResult>();
		}
		FormatResult formatResult = new FormatResult();
		// State 1 is added whatever the conversion did; the overall format state is then derived
		// from all states on this response.
		formatResult.setState(1);
		formatResults.add(formatResult);
		infResult.setFormatResults(formatResults);
		List<Integer> li = new ArrayList<Integer>();
		for (FormatResult re : formatResults) {
			li.add(re.getState());
		}
		infResult.setFormatState(ConverUtils.getState(li));

		// The raw response is cleared once converted.
		infResult.setResponse(null);
		return result;
	}
}
