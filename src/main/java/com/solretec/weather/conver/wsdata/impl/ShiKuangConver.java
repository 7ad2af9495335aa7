/*
 * Turns a downloaded live-observation JSON response into one text file per element and hour, and
 * separately reformats a whitespace-separated grid file into tab-separated text. excute saves a
 * raw copy of the response, parses its DATA rows and looks up each configured element through
 * SearchDao. It groups rows by the hour key of their time field and writes one
 * areacode,lon,lat,value file per element and hour under ./file/shikuang/. It then appends a
 * FormatResult to the last InfResult, recomputes that result's combined format state and clears
 * the stored response.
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
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ShiKuangConver implements ICVData {
	private static final Logger LOG = LoggerFactory.getLogger(ShiKuangConver.class);
	private final String path = "./file/shikuang/";
	private final String fileName = "&{element}&{endTime}";
	private final String savePath = "/";

	@SuppressWarnings("unchecked")
	@Override
	public TaskResult excute(TaskResult result, InfConf infConf, InfParam infParam, Dataformat df) {
		// 最后一个结果是下载数据结果
		int size = result.getInfResults().size();
		InfResult infResult = result.getInfResults().get(size - 1);
		String response = infResult.getResponse();
		// 写入文件
		File file2 = FileUtils.createFile(path + "shik.txt");
		try {
			FileUtils.write(file2, response, "UTF-8", false);
			LOG.info("{}实况数据写文件成功。", "");
		} catch (IOException e) {
			LOG.error("{}实况数据写文件失败!  {}", "", response, e);
		}
		Map<String, Object> confMap = infParam.getConfMap();

		Map<String, Object> map = null;
		LOG.info("实况数据开始转换");
		try {
			map = ConverUtils.unescapeJsonToHashMap(response);
		} catch (Exception e1) {
			LOG.error("实况数据转换成map时失败, \r\n{}", response, e1);
		}

		// DATA is expected to be a list of row maps, each keyed by the field names configured on
		// the elements.
		List<Map<String, Object>> listMap = (List<Map<String, Object>>) map.get("DATA");
		// The config value is a pipe-separated list of element names, so "A|B" gives two lookups
		// and two output folders.
		String[] shikuangElementNames = confMap.get("shiKuangElements").toString().split("\\|");
		List<ShikuangElement> shikuangList = new ArrayList<ShikuangElement>();
		for (String shikuangName : shikuangElementNames) {
			ShikuangElement shikuangElement = SearchDao.getShikuangElement(shikuangName);
			shikuangList.add(shikuangElement);
		}
		String fileNameTemp = "";
		int dfState = 1;
		// The time, area code, longitude and latitude field names come from the first configured
		// element and are used for every element; only the value field differs per element.
		String fieldTime = shikuangList.get(0).getFieldTime();
		String fieldAreacode = shikuangList.get(0).getFieldAreacode();
		String fieldLon = shikuangList.get(0).getFieldLon();
		String fieldLat = shikuangList.get(0).getFieldLat();
		if (listMap.size() >= 1) {
			String dateStr = (String) listMap.get(0).get(fieldTime);
			for (ShikuangElement shikuangElement : shikuangList) {

				StringBuffer buf = new StringBuffer();
				for (int i = 0; i < listMap.size(); i++) {
					Map<String, Object> mapData = listMap.get(i);
					dateStr = (String) listMap.get(i).get(fieldTime);
					// The hour key keeps digits only and takes characters 2 to 9, so "2021-03-04
					// 22:00:00" becomes "21030422".
					String fileName = dateStr.replaceAll("[^0-9]", "").substring(2, 10);
					buf.append(mapData.get(fieldAreacode)).append(",").append(mapData.get(fieldLon)).append(",")
							.append(mapData.get(fieldLat)).append(",").append(mapData.get(shikuangElement.getFieldName()))
							.append("\r\n");

					// Writes when the next row has another key, or at the last row, and then
					// clears buf, so each file holds only this element's rows of its hour.
					fileNameTemp = listMap.size() == i + 1 ? "" : ((String) listMap.get(i + 1).get(fieldTime)).replaceAll("[^0-9]", "").substring(2, 10);
					// Rows of one hour must be adjacent in DATA, because the buffer is flushed as
					// soon as the key changes.
					if (!fileName.equals(fileNameTemp)) {
						if ("".equals(buf.toString())) {
							LOG.info("{}{}实况数据为空。", dateStr, shikuangElement.getElementName());
						} else {
							StringBuilder strPath = new StringBuilder();
							strPath.append(path).append(shikuangElement.getElementName()).append("/").append(fileName)
									.append(".001.txt");
							// For element folder X and key 21030422 the path is
							// ./file/shikuang/X/21030422.001.txt.
							File file = FileUtils.createFile(strPath.toString());
							try {
								FileUtils.write(file, buf, "UTF-8", false);
								LOG.info("{}实况数据写文件成功。", fileName + ".001.txt");
							} catch (IOException e) {
								LOG.error("{}实况数据写文件失败!  {}", fileName + ".001.txt", e);
								// A failed write only marks the step as failed; the loop goes on
								// with the remaining hours and elements.
								dfState = 0;
							}
						}
						buf.setLength(0);

					}
				}

			}
		}
		LOG.info("{}实况数据转换结束", "");

		// 记录格式化处理结果
		List<FormatResult> formatResults = infResult.getFormatResults();
		// Results from earlier steps on this InfResult are kept, and this step's state is appended
		// to them.
		if (formatResults == null) {
			formatResults = new ArrayList<FormatResult>();
		}
		FormatResult formatResult = new FormatResult();
		// Records state 0 for this step when an element file could not be written, else 1.
		formatResult.setState(dfState);
		formatResults.add(formatResult);
		infResult.setFormatResults(formatResults);
		List<Integer> li = new ArrayList<Integer>();
		for (FormatResult re : formatResults)
			li.add(re.getState());
		// ConverUtils.getState combines every recorded step state, not just this one, into the
		// result's format state.
		infResult.setFormatState(ConverUtils.getState(li));
		// 清空已处理的响应数据
		infResult.setResponse(null);
		return result;
	}

	/**
	 * Reads the grid file at path, keeps the values from token 9 on, and writes them tab-separated
	 * and cut to jingdu characters to the same path with .grd replaced by .txt, returning null.
	 */
	public String diamond4DataFormat(String path, String saveConf, Map<String, Object> inMap) {

		Integer jingdu = (Integer) inMap.get("jingdu");
		if (jingdu == null)
			jingdu = 6;

		try {
			String dataStr = FileUtils.readFileToString(new File(path), Charset.forName("utf-8"));
			// Collapses every run of spaces, so no empty token is left between values.
			dataStr = dataStr.replaceAll("\r|\n", " ").replaceAll(" +", " ");

			String[] str = dataStr.split(" ");
			int row = 0;
			int num = 0;
			// Tokens 0 to 8 are not copied; only token 1 is read, as the number of values in one
			// grid row.
			int count = Integer.parseInt(str[1]);// 一行多少个数

			StringBuffer buf = new StringBuffer();
			for (int i = 9; i < str.length; i++) {
				// Each value is cut to at most jingdu characters (default 6); a shorter one is kept
				// whole.
				buf.append(str[i].substring(0, Math.min(jingdu, str[i].length()))).append("\t");
				row++;
				num++;
				// A line break follows every 10 values; with count 25 a grid row prints as lines
				// of 10, 10 and 5 values, because row is reset when a grid row ends.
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

			// A read or write failure is only printed to standard error; the caller gets null
			// either way.
			e.printStackTrace();
		}

		return null;
	}

}
