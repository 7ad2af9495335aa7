/*
 * Parses weather forecast text files and stores each station's forecast as a Tqyb record through
 * CacheDao. excute reloads the code table, then picks a parser by the name prefix of the last
 * downloaded file: a fixed-layout parser for the default format, or a shared parser for the three
 * tilde-separated formats, which cuts the file into one block per forecast time. Forest fire
 * blocks only fill the static slhxMap, and the other parsers look that map up by forecast time and
 * station to set the fire signal, so a fire file must be processed before the forecasts it should
 * enrich. Every parsed time is shifted forward by eight hours.
 */
package com.solretec.weather.conver.wsdata.impl;

import com.solretec.util.io.FileUtils;
import com.solretec.util.lang.DateUtils;
import com.solretec.util.lang.StringUtils;
import com.solretec.weather.bean.po.Dataformat;
import com.solretec.weather.bean.po.Tqyb;
import com.solretec.weather.bean.po.TqybConf;
import com.solretec.weather.bean.vo.InfConf;
import com.solretec.weather.bean.vo.InfParam;
import com.solretec.weather.bean.vo.TaskResult;
import com.solretec.weather.conver.ICVData;
import com.solretec.weather.dao.CacheDao;
import com.solretec.weather.dao.SearchDao;

import java.io.File;
import java.io.IOException;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.ParseException;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 天气预报数据格式转换
 *
 */
public class TianQiYuBaoConver implements ICVData {

	private static final Logger LOG = LoggerFactory
			.getLogger(TianQiYuBaoConver.class);
	/**
	 * Eight hours in milliseconds, added to every parsed time; a parsed 00:00 becomes 08:00 of the
	 * same day.
	 */
	public static final Long EIGHT_HOURS = 8 * 60 * 60 * 1000L;
	/**
	 * Forest fire data keyed by forecast time, then by station id. It must be filled before
	 * getSlhx runs, or firesignal stays unset; it is shared, since each file gets a new instance.
	 */
	private static Map<Timestamp, Map<String, String>> slhxMap = new ConcurrentHashMap<Timestamp, Map<String, String>>();
	/**
	 * Code-to-description table that forLines matches by code and type: type 1 for weather, 2 for
	 * wind direction, 3 for wind speed.
	 */
	private List<TqybConf> tqybConfs;

	@Override
	public TaskResult excute(TaskResult result, InfConf infConf,
			InfParam infParam, Dataformat df) {
		try {
			// Must run before parsing, since forLines walks this list; on failure the error is
			// logged and the field keeps whatever value it already had.
			tqybConfs = SearchDao.getTqybConfs();
		} catch (SQLException e) {
			LOG.error("获取天气预报配置列表失败: {}",e);
		}
		String file1 = "Z_SEVP_C_BCGZ_20150708220002_P_RFFC-SPCC-201507090000-16812.TXT";

		String file2 = "GDFX_2015072016_20150720160000.txt";

		String file3 = "NHHY_2015072111_20150721110000.txt";

		String slxh = "SLHX_2015072016_20150720160000.txt";

		String fileType = "";
		int size = result.getInfResults().size();
		// Only the first response of the last InfResult is read, and it is taken as a local file
		// path; an empty result list makes size - 1 negative and get throws.
		String filePath = result.getInfResults().get(size - 1).getResponses().get(0);
		File file = new File(filePath);

		// 按文件名区分格式：GDFX_ 为48小时(如file2)，NHHY_ 为240小时(如file3)，SLHX_ 为森林火险(如slxh)，其余为前24小时(如file1)
		if (file.getName().startsWith("GDFX_")) {
			fileType = "type2";
		} else if (file.getName().startsWith("NHHY_")) {
			fileType = "type3";
		} else if (file.getName().startsWith("SLHX_")) {
			fileType = "slhx";
		} else {
			fileType = "type1";
		}

		if ("type1".equals(fileType)) {
			this.fileFormat1(file);
		} else if ("type2".equals(fileType)) {
			this.fileFormat2(file);
		} else if ("type3".equals(fileType)) {
			this.fileFormat3(file);
		} else if ("slhx".equals(fileType)) {
			this.fileFormatSlhx(file);
		}

		return null;
	}

	/**
	 * 前24小时天气预报
	 */
	private void fileFormat1(File file) {
		// 读取文件 按行解析，换行符换成空格
		List<String> fileLines = null;
		try {
			fileLines = FileUtils.readLines(file, "UTF-8");
		} catch (IOException e) {
			LOG.error("读取文件异常: {}", file, e);
		}

		// An unreadable or empty file stores nothing.
		if (null != fileLines && fileLines.size() > 0) {
			Tqyb tqyb = new Tqyb();
			// 器报时间  --取第三行的数字 去掉（格林威治时间）
			String line = fileLines.get(2);
			// The third line begins with the issue time as yyyyMMddHH, ended by the character 时.
			String qiBaoTimeStr = line.substring(0, line.indexOf("时"));

			// The third token of the collapsed second line carries day, hour and minute; the issue
			// time's first six characters supply year and month, so issue "2015070900" with token
			// "082200" gives "201507082200".
			String releaseTimeStr = fileLines.get(1).replaceAll("\\s{1,}", " ")
					.split(" ")[2];

			releaseTimeStr = qiBaoTimeStr.substring(0, 6) + releaseTimeStr;

			// 将器报时间和发布时间字符串转成指定格式的 Timestamp
			Timestamp qiBaoTime;
			Timestamp releaseTime;
			try {
				// On a parse error the template keeps no times, and the error is only logged.
				qiBaoTime = new Timestamp(DateUtils.parse(qiBaoTimeStr, "yyyyMMddHH")
						.getTime() + EIGHT_HOURS);
				releaseTime = new Timestamp(DateUtils.parse(releaseTimeStr,
						"yyyyMMddHHmm").getTime() + EIGHT_HOURS);
				tqyb.setQiBaoTime(qiBaoTime);
				tqyb.setReleaseTime(releaseTime);
			} catch (ParseException e) {
				LOG.error("cover for qiBaoTime and releaseTime failed", e);
			}

			// 预报时效
			Long predictionTime = 24L;

			// 灾害类型
			Long state = 0L;// 0 没有灾害天气，1有灾害天气

			// 预警级别
			Long priority = null;

			// These values sit on the template that forLines clones for each day, so every record
			// from this file shares them.
			tqyb.setPredictionTime(predictionTime);
			tqyb.setState(state);
			tqyb.setPriority(priority);

			// 循环单个站点数据
			int total = Integer.parseInt(fileLines.get(4));
			// Index 4 holds the station count; each station block begins with a header line whose
			// fifth token is the number of data lines after it, and the first header is at index
			// 5.
			int currentLine = 5;
			for (int i = 0; i < total; i++) {

				this.forLines(currentLine, fileLines, tqyb);

				// Skips the header plus its data lines; a header at index 5 announcing 14 lines
				// puts the next header at index 20.
				currentLine += (Integer.parseInt(fileLines.get(currentLine)
						.replaceAll("\\s{1,}", " ").split(" ")[4]) + 1);

			}
		}
	}

	/**
	 * 48小时集约化网格预报
	 */
	private void fileFormat2(File file) {
		this.commonFormat(file, "2");
	}

	/**
	 * 240小时集约化网格预报
	 */
	private void fileFormat3(File file) {
		this.commonFormat(file, "3");
	}

	/**
	 * 240小时集约化网格森林火险预报
	 */
	private void fileFormatSlhx(File file) {
		this.commonFormat(file, "slhx");
	}

	/**
	 * 解析单个站点的数据行，每两行生成一条预报记录
	 */
	private void forLines(int currentLine, List<String> fileLines, Tqyb tqyb) {
		// 区站号
		String obtid = fileLines.get(currentLine).replaceAll("\\s{1,}", " ")
				.split(" ")[0];

		// Set on the template before cloning so every day's record carries the station id.
		tqyb.setObtid(obtid);

		// 记录站点数据行数
		int lineNum = Integer.parseInt(fileLines.get(currentLine)
				.replaceAll("\\s{1,}", " ").split(" ")[4]);

		// 循环遍历行
		int count = 0;// 记录循环次数
		// Data lines come in pairs, line1 then line2, one pair per day, and count is the day
		// offset; with lineNum 14, i runs 1, 3 … 13 and reads seven pairs, the last at offsets 13
		// and 14.
		for (int i = 1; i < lineNum; i += 2) {
			Tqyb tqybClone = null;
			try {
				// Day-specific fields are set on the copy, leaving the template holding only the
				// shared values.
				tqybClone = (Tqyb) tqyb.clone();
			} catch (CloneNotSupportedException e) {
				LOG.error("clone TianQiYuBao failed", e);
			}

			String[] line1 = fileLines.get(currentLine + i)
					.replaceAll("\\s{1,}", " ").split(" ");
			String[] line2 = fileLines.get(currentLine + i + 1)
					.replaceAll("\\s{1,}", " ").split(" ");

			// 预测发布时间
			Date forecastDate = DateUtils.addDays(new Date(
					tqybClone.getQiBaoTime().getTime()), count);
			// The issue time already includes eight hours, so this adds another eight: a parsed
			// 2015-07-09 00:00 gives day 0 at 16:00 and day 1 at 16:00 the next day.
			Timestamp forecastTime = new Timestamp(forecastDate.getTime()
					+ EIGHT_HOURS);
			tqybClone.setForecastTime(forecastTime);
			
			// Sets the fire signal only when a fire file has stored a map under exactly this
			// timestamp and it holds this station.
			this.getSlhx(tqybClone,forecastTime,obtid);

			// Stays false when every field is 999.9, and such a day is not stored.
			boolean flag = false;

			// 最高气温 排除 999.9的值
			String maxTemp = line2[11];
			// 999.9 marks a missing value; columns 11 and 12 of the second line hold maximum and
			// minimum temperature.
			if (!"999.9".equals(maxTemp)) {
				tqybClone.setMaxTemp(maxTemp);
				flag = true;
			}
			// 最小气温
			String minTemp = line2[12];
			if (!"999.9".equals(minTemp)) {
				tqybClone.setMinTemp(minTemp);
				flag = true;
			}

			// A non-numeric code throws here and skips the remaining lookups for the day; the
			// record is still stored if flag was already set.
			try {
				// 18-24时天气现象编号
				String weatherType1 = line1[19];
				// Codes such as "3.0" are cut at the decimal point before matching; every entry is
				// scanned, so with duplicate code and type the last one wins.
				if (!"999.9".equals(weatherType1)) {
					for (TqybConf conf : tqybConfs) {// 遍历天气预报配置列表
						if (conf.getCode() == Long.parseLong(weatherType1
								.split("\\.")[0])
								&& conf.getType() == 1) {
							tqybClone.setWeatherType1(conf.getDesc());
						}
					}
					flag = true;
				}

				// 06-18时天气现象编号
				String weatherType2 = line2[19];
				if (!"999.9".equals(weatherType2)) {
					for (TqybConf conf : tqybConfs) {// 遍历天气预报配置列表
						if (conf.getCode() == Long.parseLong(weatherType2
								.split("\\.")[0])
								&& conf.getType() == 1) {
							tqybClone.setWeatherType2(conf.getDesc());
						}
					}
					flag = true;
				}

				// 18-24时风向编号
				String windDirection1 = line1[20];
				if (!"999.9".equals(windDirection1)) {
					for (TqybConf conf : tqybConfs) {// 遍历天气预报配置列表
						if (conf.getCode() == Long.parseLong(windDirection1
								.split("\\.")[0])
								&& conf.getType() == 2) {
							tqybClone.setWindDirection1(conf.getDesc());
						}
					}
					flag = true;
				}

				// 06-18时风向编号
				String windDirection2 = line2[20];
				if (!"999.9".equals(windDirection2)) {
					for (TqybConf conf : tqybConfs) {// 遍历天气预报配置列表
						if (conf.getCode() == Long.parseLong(windDirection2
								.split("\\.")[0])
								&& conf.getType() == 2) {
							tqybClone.setWindDirection2(conf.getDesc());
						}
					}
					flag = true;
				}

				// 18-24时风速编号
				String windSpeed1 = line1[21];
				if (!"999.9".equals(windSpeed1)) {
					for (TqybConf conf : tqybConfs) {// 遍历天气预报配置列表
						if (conf.getCode() == Long.parseLong(windSpeed1
								.split("\\.")[0])
								&& conf.getType() == 3) {
							tqybClone.setWindSpeed1(conf.getDesc());
						}
					}
					flag = true;
				}

				// 06-18时风速编号
				String windSpeed2 = line2[21];
				if (!"999.9".equals(windSpeed2)) {
					for (TqybConf conf : tqybConfs) {// 遍历天气预报配置列表
						if (conf.getCode() == Long.parseLong(windSpeed2
								.split("\\.")[0])
								&& conf.getType() == 3) {
							tqybClone.setWindSpeed2(conf.getDesc());
						}
					}
					flag = true;
				}
			} catch (Exception e1) {
				LOG.error("通过天气预报配置表I_CODE和E_TYPE查询I_DESC失败 :{}", e1);
			}

			// Advances even when nothing is stored, keeping day offsets in step with pair
			// position.
			count++;// 循环次数+1

			// 打印结果
			if (flag) {
				LOG.info(tqybClone.toString());
				CacheDao.insertTianQiYuBao(tqybClone);
			}
		}
	}

	private void commonFormat(File file, String fileType) {
		String fileStr = null;
		try {
			fileStr = FileUtils.readFileToString(file);
		} catch (IOException e) {
			LOG.error("读取文件异常: {}", file, e);
		}

		if (StringUtils.isNotEmpty(fileStr)) {
			// Runs of '~' separate blocks: block 0 is the header, and each later block holds one
			// forecast time.
			String[] splitStrs = fileStr.split("~{1,}");

			// Lines are split on "\r\n" only; the header's fourth line carries the release date
			// and time as its second and third tokens.
			String releaseLine = splitStrs[0].split("\r\n")[3];
			String[] releases = releaseLine.replaceAll("\\s{1,}", " ").split(
					" ");
			// The third token's trailing character is dropped, so "2015-07-20" and "16:00," give
			// "2015-07-20 16:00".
			String releaseTimeStr = releases[1] + " "
					+ releases[2].substring(0, releases[2].length() - 1);
			Timestamp releaseTime = null;
			try {
				// 发布时间
				releaseTime = new Timestamp(DateUtils.parse(releaseTimeStr,
						"yyyy-MM-dd HH:mm").getTime() + EIGHT_HOURS);
			} catch (ParseException e) {
				LOG.error("cover for releaseTime failed", e);
			}

			// 循环其他天气要素数据
			for (int i = 1; i < splitStrs.length; i++) {
				String record = splitStrs[i].trim();
				String[] lines = record.split("\r\n");// 按行分割数据

				// 获取预测发布时间
				String[] lineStrs = lines[0].replaceAll("\\s{1,}", " ").split(
						" ");
				// The block's first line has no year, so the release year is prefixed to the text
				// before 至; "07月21日08时至…" with year 2015 gives "2015年07月21日08时".
				String forecastTimeStr = releases[1].substring(0, 4) + "年"
						+ lineStrs[1].substring(0, lineStrs[1].indexOf("至"));
				Timestamp forecastTime = null;
				try {
					forecastTime = new Timestamp(DateUtils.parse(
							forecastTimeStr, "yyyy年MM月dd日HH时").getTime()
							+ EIGHT_HOURS);
				} catch (ParseException e) {
					LOG.error("cover for forecastTime failed", e);
				}

				// All three layouts treat the block's first two lines as headings and read station
				// rows from the third.
				if ("2".equals(fileType)) {
					this.forFile2(lines, releaseTime, forecastTime);
				} else if ("3".equals(fileType)) {
					this.forFile3(lines, releaseTime, forecastTime);
				} else if ("slhx".equals(fileType)) {
					this.forSlhx(lines, releaseTime, forecastTime);
				}

			}
		}
	}

	private void forSlhx(String[] lines, Timestamp releaseTime,
			Timestamp forecastTime) {
		// A new map per block; the put below replaces any earlier map for the same forecast time,
		// and entries stay in the static map across files.
		Map<String, String> hx = new HashMap<String, String>();
		// 遍历从第三行开始的 hx数据
		for (int x = 2; x < lines.length; x++) {
			String[] datas = lines[x].trim().replaceAll("\\s{1,}", " ")
					.split(" ");
			String obtid = datas[0];
			String slhx = datas[1];

			hx.put(obtid, slhx);
		}

		// Lookups in getSlhx use Timestamp equality, so only an identical forecast time matches.
		slhxMap.put(forecastTime, hx);
	}

	private void forFile2(String[] lines, Timestamp releaseTime,
			Timestamp forecastTime) {
		// 遍历从第三行开始的天气要素数据
		for (int x = 2; x < lines.length; x++) {
			// Columns are station, weather code, maximum and minimum temperature, stored as read
			// without lookup in tqybConfs.
			String[] datas = lines[x].trim().replaceAll("\\s{1,}", " ")
					.split(" ");
			// 站点
			String obtid = datas[0];

			// 白天天气现象编号
			String weatherType1 = datas[1];

			// 最高气温
			String maxTemp = datas[2];

			// 最低气温
			String minTemp = datas[3];

			Tqyb tqyb = new Tqyb();
			tqyb.setReleaseTime(releaseTime);
			tqyb.setForecastTime(forecastTime);
			tqyb.setObtid(obtid);
			tqyb.setWeatherType1(weatherType1);
			tqyb.setMaxTemp(maxTemp);
			tqyb.setMinTemp(minTemp);
			tqyb.setPredictionTime(24L);
			
			if (slhxMap != null) {
				this.getSlhx(tqyb,forecastTime,obtid);
			}
			
			// 打印结果
			LOG.info(tqyb.toString());
			CacheDao.insertTianQiYuBao(tqyb);
		}
	}

	private void forFile3(String[] lines, Timestamp releaseTime,
			Timestamp forecastTime) {
		// 遍历从第三行开始的天气要素数据
		for (int x = 2; x < lines.length; x++) {
			// Columns are station, weather code, wind direction and wind speed, stored as read
			// without lookup in tqybConfs.
			String[] datas = lines[x].trim().replaceAll("\\s{1,}", " ")
					.split(" ");
			// 站点
			String obtid = datas[0];

			// 白天天气现象编号
			String weatherType1 = datas[1];

			// 风向
			String windDirection1 = datas[2];

			// 风速
			String windSpeed1 = datas[3];

			Tqyb tqyb = new Tqyb();
			tqyb.setReleaseTime(releaseTime);
			tqyb.setForecastTime(forecastTime);
			tqyb.setObtid(obtid);
			tqyb.setWeatherType1(weatherType1);
			tqyb.setWindDirection1(windDirection1);
			tqyb.setWindSpeed1(windSpeed1);
			tqyb.setPredictionTime(24L);

			if (slhxMap != null) {
				this.getSlhx(tqyb,forecastTime,obtid);
			}
			
			// 打印结果
			LOG.info(tqyb.toString());
			CacheDao.insertTianQiYuBao(tqyb);
		}
	}

	/**
	 * 获取森林火险数据
	 * @param tqyb
	 * @param forecastTime
	 * @param obtid
	 */
	private void getSlhx(Tqyb tqyb,Timestamp forecastTime, String obtid) {
		// With no entry for this time or station the fire signal is left as it was.
		if (slhxMap.containsKey(forecastTime)
				&& slhxMap.get(forecastTime).containsKey(obtid)) {
			String fireSignal = slhxMap.get(forecastTime).get(obtid);
			tqyb.setFiresignal(fireSignal);
		}
	}

}
