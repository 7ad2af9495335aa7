/*
 * Turns a downloaded live-statistics JSON response into one text file per configured element. Each
 * file is named after the request's end hour plus a three-digit span in hours. excute parses the
 * DATA rows of the last InfResult's response, looks up each element name through SearchDao and
 * writes every row as areacode,lon,lat,value under ./file/shikuangtongji/ in a folder named after
 * the element. It then appends this step's FormatResult, recomputes the combined format state and
 * clears the stored response. diamond4DataFormat separately reformats a whitespace-separated grid
 * file into tab-separated text.
 */
package com.solretec.weather.conver.wsdata.impl;

import com.solretec.util.io.FileUtils;
import com.solretec.weather.bean.po.Dataformat;
import com.solretec.weather.bean.po.ShikuangElement;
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
import java.nio.charset.Charset;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ShiKuangTongJiConver implements ICVData {
	private static final Logger LOG = LoggerFactory.getLogger(ShiKuangTongJiConver.class);
	private final String path = "./file/shikuangtongji/";
	private final String fileName = "&{element}&{endTime}";
	private final String savePath = "/";

	@SuppressWarnings("unchecked")
	@Override
	public TaskResult excute(TaskResult result, InfConf infConf, InfParam infParam, Dataformat df) {
		// 最后一个结果是下载数据结果
		int size = result.getInfResults().size();
		InfResult infResult = result.getInfResults().get(size - 1);
		String response = infResult.getResponse();

		// confMap must hold shiKuangElements, a pipe-separated list of element names.
		Map<String, Object> confMap = infParam.getConfMap();

		Map<String, Object> map = null;
		LOG.info("实况统计开始转换");
		try {
			map = ConverUtils.unescapeJsonToHashMap(response);
		} catch (Exception e1) {
			LOG.error("实况统计转换成map时失败, \r\n{}", response, e1);
		}

		// Each DATA entry is a row map keyed by field names, and each element sets which keys are
		// read.
		List<Map<String, Object>> listMap = (List<Map<String, Object>>) map.get("DATA");
		String[] shikuangElementNames = confMap.get("shiKuangElements").toString().split("\\|");
		List<ShikuangElement> shikuangList = new ArrayList<ShikuangElement>();
		for (String shikuangName : shikuangElementNames) {
			ShikuangElement shikuangElement = SearchDao.getShikuangElement(shikuangName);
			shikuangList.add(shikuangElement);
		}
		Map<String, Object> inMap = infParam.getInMap();
		// Both times come from the request input and must start with a yyyyMMddHH prefix, which
		// the span and the file name use.
		String s_ymdhms = (String) inMap.get("s_ymdhms");
		String e_ymdhms = (String) inMap.get("e_ymdhms");

		Long validTime = 0L;
		int dfState = 1;
		// When either time is missing the name stays empty, so each element is written to a file
		// named just ".txt".
		String fileName = "";
		if (s_ymdhms != null && e_ymdhms != null) {
			// 文件名：结束时间 + 三位时效
			fileName = e_ymdhms.substring(2, 10);
			// The span is the hours between the yyyyMMddHH prefixes, also across days and months.
			// For example, 2021030422 to 2021030504 gives 6, written as ".006".
			DateTimeFormatter hour = DateTimeFormatter.ofPattern("yyyyMMddHH");
			validTime = ChronoUnit.HOURS.between(LocalDateTime.parse(s_ymdhms.substring(0, 10), hour),
					LocalDateTime.parse(e_ymdhms.substring(0, 10), hour));
			String strValidTime = validTime + "";
			// The span is padded to three digits: 6 becomes ".006", 24 becomes ".024" and 120
			// becomes ".120"; a span of four or more digits gives ".000".
			if (strValidTime.length() == 1) {
				fileName = fileName + ".00" + strValidTime;
			} else if (strValidTime.length() == 2) {
				fileName = fileName + ".0" + strValidTime;
			} else if (strValidTime.length() == 3) {
				fileName = fileName + "." + strValidTime;
			} else
				fileName = fileName + ".000";
		}

		// Each element uses its own area code, longitude and latitude field names, and all DATA
		// rows go into a single file for that element.
		for (ShikuangElement shikuangElement : shikuangList) {

			StringBuffer buf = new StringBuffer();
			for (Map<String, Object> map2 : listMap) {

				buf.append(map2.get(shikuangElement.getFieldAreacode())).append(",")
						.append(map2.get(shikuangElement.getFieldLon())).append(",")
						.append(map2.get(shikuangElement.getFieldLat())).append(",")
						.append(map2.get(shikuangElement.getFieldName())).append("\r\n");
			}

			// With an empty DATA list the buffer stays empty, so nothing is written and only an
			// info line is logged.
			if ("".equals(buf.toString())) {
				LOG.info("{}实况统计为空。", shikuangElement.getElementName());
			} else {
				// For element X this gives a path such as
				// ./file/shikuangtongji/X/21030504.006.txt.
				String strPath = path + shikuangElement.getElementName() + "/" + fileName + ".txt";
				File file = FileUtils.createFile(strPath);
				try {
					FileUtils.write(file, buf, "UTF-8", false);
					LOG.info("{}实况统计写文件成功。", shikuangElement.getElementName());
				} catch (IOException e) {
					LOG.error("{}实况统计写文件失败!  {}", shikuangElement.getElementName(), buf.toString(), e);
					// A failed write only marks the step as failed; the remaining elements are
					// still written.
					dfState = 0;
				}
			}

		}

		LOG.info("{}实况统计转换结束", "");

		// 记录格式化处理结果
		List<FormatResult> formatResults = infResult.getFormatResults();
		// Results from earlier steps are kept, and this step's state is appended to them.
		if (formatResults == null) {
			formatResults = new ArrayList<FormatResult>();
		}
		FormatResult formatResult = new FormatResult();
		// Records failure for this step when an element file could not be written.
		formatResult.setState(dfState);
		formatResults.add(formatResult);
		infResult.setFormatResults(formatResults);
		List<Integer> li = new ArrayList<Integer>();
		for (FormatResult re : formatResults)
			li.add(re.getState());
		// The combined state is computed over every recorded step state on this InfResult.
		infResult.setFormatState(ConverUtils.getState(li));
		// 清空已处理的响应数据
		infResult.setResponse(null);
		return result;
	}

	/**
	 * Reads the grid file at path and drops tokens 0 to 8, reading only token 1 as the per-row
	 * count. It writes the remaining values tab-separated to the same path with .grd replaced by
	 * .txt and returns null.
	 */
	public String diamond4DataFormat(String path, String saveConf, Map<String, Object> inMap) {

		Integer jingdu = (Integer) inMap.get("jingdu");
		if (jingdu == null)
			jingdu = 6;

		try {
			String dataStr = FileUtils.readFileToString(new File(path), Charset.forName("utf-8"));
			dataStr = dataStr.replaceAll("\r|\n", " ").replaceAll(" +", " ");

			String[] str = dataStr.split(" ");
			int row = 0;
			int num = 0;
			int count = Integer.parseInt(str[1]);// 一行多少个数

			StringBuffer buf = new StringBuffer();
			for (int i = 9; i < str.length; i++) {
				// A value shorter than jingdu characters (default 6) is kept whole.
				buf.append(str[i].substring(0, Math.min(jingdu, str[i].length()))).append("\t");
				row++;
				num++;
				// With count 25, each grid row prints as lines of 10, 10 and 5 values, because row
				// resets to 0 when a grid row ends.
				if (row == 10) {
					buf.append("\r\n");
					row = 0;
				}
				if (num == count) {
					buf.append("\r\n");
					num = 0;
					row = 0;
					// The extra increment also steps past the token that follows each full grid
					// row.
					i++;
				}
			}
			// 写入文件
			String strPath = path.replace(".grd", ".txt");
			File file = FileUtils.createFile(strPath);

			FileUtils.write(file, buf, "UTF-8", false);

		} catch (IOException e) {

			// Failures are only printed to standard error; the method returns null in every case.
			e.printStackTrace();
		}

		return null;
	}

}
