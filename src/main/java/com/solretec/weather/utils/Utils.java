/*
 * Turns a JSON request into parameter objects, expands lead-time ranges, and renders one parameter
 * object as either an XML cond block or an HTTP query string. createInParams parses the JSON,
 * fills and resolves credentials, then either splits each parameter into one per lead time and
 * level (using coverLeadTimes) or stamps the shared fields onto the parsed list. createRequest
 * then serializes a single InfParam built this way. Other helpers write text files under a wsFile
 * directory, compute today's midnight and pause the thread; no state is shared between calls.
 */
package com.solretec.weather.utils;

import com.solretec.util.expression.CepUtils;
import com.solretec.util.io.FileUtils;
import com.solretec.util.lang.DateUtils;
import com.solretec.util.lang.EscapeUtils;
import com.solretec.weather.bean.vo.InfMultiParam;
import com.solretec.weather.bean.vo.InfParam;
import com.solretec.weather.services.Collect;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Utils {
	private static final Logger LOG = LoggerFactory.getLogger(Utils.class);

	/**
	 * An interruption ends the pause early; it is only printed and the method returns normally.
	 */
	public static void sleep(long time) {
		try {
			Thread.sleep(time);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 创建多参数对象
	 * 
	 * @param request
	 *            请求参数json
	 * @param releaseTimes
	 *            起报时间数组
	 * @return InfMultiParam 返回封装好的多参数对象
	 */
	public static InfMultiParam createInfMultiParam(String request, String[] releaseTimes) {
		return (InfMultiParam) EscapeUtils.unescapeJsonToObj(request, InfMultiParam.class);
	}

	/**
	 * 将字符串写入文件
	 * 
	 * @param data
	 *            写入的内容
	 * @param path
	 *            文件路径
	 * @param fileName
	 *            文件名称
	 * @return 文件的绝对路径
	 */
	public static String writeFile(String data, String path, String fileName) {
		// The path is relative to the working directory, and path is joined to fileName with no
		// separator, so path must end with one: "a/" plus "b.txt" gives wsFile/a/b.txt.
		File filePath = new File("wsFile/" + path + fileName);
		if (filePath.exists()) {
			// An existing file is not an error; it is logged and then overwritten.
			LOG.warn("{} File already exists, will be covered, {}", "", filePath.getAbsolutePath());
		}

		try {
			FileUtils.write(filePath, data, Charset.forName("UTF-8"));
		} catch (IOException e) {
			// SLF4J treats the trailing exception in the array as the throwable to log; the path
			// is still returned although nothing was written.
			LOG.error("{} Error writing file, {}", new Object[] { "", filePath.getAbsolutePath(), e });
		}

		return filePath.getAbsolutePath();
	}

	/**
	 * 通过Cepjc 拼装request参数
	 * 
	 * @param infParam
	 * @param type:
	 *            2 是Cepjc方式 1 是http 方式
	 * @return 拼装好的请求字符串
	 */
	public static String createRequest(InfParam infParam, int type) {
		StringBuilder request = new StringBuilder();
		// The WEBSERVICE branch builds an XML cond block, emitting each field only when it is
		// non-null; a null infParam yields an empty string.
		if (type == Collect.WEBSERVICE) {

			if (infParam != null) {
				request.append("<cond>");
				if (infParam.getInterfaceId() != null) {
					request.append("<interfaceId>" + infParam.getInterfaceId() + "</interfaceId>");
				}
				if (infParam.getUserId() != null) {
					request.append("<userId>" + infParam.getUserId() + "</userId>");
				}
				if (infParam.getPwd() != null) {
					request.append("<pwd>" + infParam.getPwd() + "</pwd>");
				}
				if (infParam.getDataFormat() != null) {
					request.append("<dataFormat>" + infParam.getDataFormat() + "</dataFormat>");
				}
				if (infParam.getInMap() != null) {
					request.append("<params>");
					Map<String, Object> param = infParam.getInMap();
					Iterator iter = param.keySet().iterator();
					while (iter.hasNext()) {
						String key = (String) iter.next();
						// Each map entry becomes a param element named by its key, in the map's
						// iteration order, with the value rendered by toString.
						request.append("<param name='" + key + "'>" + param.get(key).toString() + "</param>");
					}
					request.append("</params>");
				}
				request.append("</cond>");
			}
		} else if (type == Collect.HTTP) {
			// The HTTP branch appends name=value pairs, each followed by an ampersand.
			if (infParam.getInterfaceId() != null) {
				request.append("interfaceId=" + infParam.getInterfaceId() + "&");
			}
			if (infParam.getUserId() != null) {
				request.append("userId=" + infParam.getUserId() + "&");
			}
			if (infParam.getPwd() != null) {
				request.append("pwd=" + infParam.getPwd() + "&");
			}
			if (infParam.getDataFormat() != null) {
				request.append("dataFormat=" + infParam.getDataFormat() + "&");
			}
			if (infParam.getInMap() != null) {
				Map<String, Object> param = infParam.getInMap();
				Iterator iter = param.keySet().iterator();
				while (iter.hasNext()) {
					String key = (String) iter.next();
					String value = param.get(key).toString();
					if (value.contains(" ")) {
						// Only spaces are percent-encoded; other characters pass through
						// unchanged.
						value = value.replaceAll(" ", "%20");
					}
					request.append(key + "=" + value + "&");
				}
			}
			// 去掉末尾多余的 "&"
			if (request.length() > 0 && request.charAt(request.length() - 1) == '&') {
				request.deleteCharAt(request.length() - 1);
			}
		}
		// A type matching neither constant returns an empty string.
		return request.toString();
	}

	/**
	 * 解析传递过来参数的公共部分，再交给格点要素处理
	 * 
	 * @param imp
	 *            传递过来的参数对象
	 * @return 转换后参数对象集合
	 */
	public static List<InfParam> splitInfParams(InfMultiParam imp) {
		List<InfParam> infParams = new ArrayList<>();
		if (imp != null) {
			// 公共参数
			String userId = imp.getUserId();
			// A value starting with "${" is treated as an expression and replaced by what
			// CepUtils.call returns; if the call throws, the raw value is kept.
			if (userId != null && !userId.isEmpty() && userId.startsWith("${")) {
				try {
					userId = (String) CepUtils.call(userId);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			String pwd = imp.getPwd();
			if (pwd != null && !pwd.isEmpty() && pwd.startsWith("${")) {
				try {
					pwd = (String) CepUtils.call(pwd);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			String dataFormat = imp.getDataFormat();
			String interfaceId = imp.getInterfaceId();
			// The shared fields go into one template object, which is handed with the output list
			// to forGedianElementParam; a null imp gives an empty list.
			InfParam infParamClone = new InfParam();
			infParamClone.setUserId(userId);
			infParamClone.setPwd(pwd);
			infParamClone.setDataFormat(dataFormat);
			infParamClone.setInterfaceId(interfaceId);
			forGedianElementParam(imp, infParamClone, infParams);
		}
		return infParams;
	}

	/**
	 * 格点底层要素处理
	 * 
	 * @param imp
	 *            参数对象
	 * @param infParamClone
	 * @param infParams
	 */
	public static void forGedianElementParam(InfMultiParam imp, InfParam infParamClone, List<InfParam> infParams) {
	}

	/**
	 * 起报时间处理
	 * 
	 * @param imp
	 *            多参数对象
	 * @param infParams
	 *            返回集合
	 */
	public static void forReleaseTime(InfMultiParam imp, List<InfParam> infParams) {
	}

	/**
	 * 提前时间和多级别处理
	 * 
	 * @param leadTimes
	 *            多提前时间数组
	 * @param levels
	 *            多层级数组
	 * @param infParams
	 *            返回集合
	 * @param infParamClone
	 *            请求参数对象
	 */
	public static void forLeadTimeAndLevel(String[] leadTimes, String[] levels, List<InfParam> infParams,
			InfParam infParamClone) {
	}

	/**
	 * 填充连续提前时间 "|" 为分隔符，"…" 表示提前时间连续，如 12|15|…|24 填充为12,15,18,21,24
	 * 
	 * @param leadTimes
	 * @return 填充后的提前时间数组
	 */
	public static String[] coverLeadTimes(String leadTimes) {
		// The last segment sets the width used to zero-pad generated values.
		String[] datas = leadTimes.split("\\|");
		List<String> result = new ArrayList<String>();
		Integer maxLength = datas[datas.length - 1].length();

		for (int i = 0; i < datas.length; i++) {
			// An ellipsis needs two numbers before it and one after it; the difference of the two
			// before sets the step.
			if ("…".equals(datas[i])) {
				Integer first = Integer.parseInt(datas[i - 2]);
				Integer second = Integer.parseInt(datas[i - 1]);
				Integer last = Integer.parseInt(datas[i + 1]);
				Integer interval = second - first;
				Integer current = second + interval;
				// The strict less-than stops before last, because last is added by the else branch
				// on the next pass. "12|15|…|24" has step 3 and adds 18 and 21, giving
				// 12,15,18,21,24; "003|006|…|012" gives 003,006,009,012.
				while (current < last) {
					String currentStr = "";
					// Zeros are prefixed until the number has maxLength digits.
					for (Integer currentLength = current.toString().length(); currentLength < maxLength; currentLength++) {
						currentStr = "0" + currentStr;
					}
					currentStr = currentStr + current;

					result.add(currentStr);
					current = current + interval;
				}
			} else {
				result.add(datas[i]);
			}
		}
		return result.toArray(new String[0]);
	}

	/**
	 * 获取当天凌晨
	 * 
	 * @return 当天零点
	 */
	public static Date getMidnight() {
		Date date = new Date();
		// Each DateUtils setter returns an adjusted date, so the result is reassigned at every
		// step.
		date = DateUtils.setHours(date, 0);
		date = DateUtils.setMinutes(date, 0);
		date = DateUtils.setSeconds(date, 0);
		date = DateUtils.setMilliseconds(date, 0);
		return date;

	}

	public static List<InfParam> createInParams(String in, Integer type) {

		InfMultiParam imp = (InfMultiParam) EscapeUtils.unescapeJsonToObj(in, InfMultiParam.class);
		String interfaceId = imp.getInterfaceId();
		// 请求自带的用户和密码优先，没有时用默认账号
		String userId = imp.getUserId();
		// Defaults are applied first; the "${" check then runs on whichever value remains.
		if (userId == null || userId.isEmpty()) {
			userId = "idc";
		}
		if (userId != null && !userId.isEmpty() && userId.startsWith("${")) {
			try {
				userId = (String) CepUtils.call(userId);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		String pwd = imp.getPwd();
		if (pwd == null || pwd.isEmpty()) {
			pwd = "PASSWORD_PLACEHOLDER";
		}
		if (pwd != null && !pwd.isEmpty() && pwd.startsWith("${")) {
			try {
				pwd = (String) CepUtils.call(pwd);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		String dataFormat = imp.getDataFormat();
		List<InfParam> list = imp.getParams();

		// Only type 1 splits; null or any other type takes the else branch.
		if (type != null && 1 == type) {
			// 按提前时间和层次拆分成多个参数
			List<InfParam> result = new ArrayList<InfParam>();

			for (InfParam infParam : list) {
				Map<String, Object> inMap = infParam.getInMap();
				String element = (String) inMap.get("element");
				// Each source param must carry leadTimes and levels. leadTimes is expanded by
				// coverLeadTimes, and levels is split on commas.
				String[] leadTimes = coverLeadTimes(inMap.get("leadTimes").toString());
				String[] levels = inMap.get("levels").toString().split(",");
				// One InfParam is made for each pair of lead time and level. leadTimes
				// "12|15|…|24" with levels "500,850" gives 5 × 2 = 10 requests, each with a fresh
				// inMap but sharing the source's confMap object.
				for (String leadTime : leadTimes) {
					for (String level : levels) {
						Map<String, Object> inMap2 = new HashMap<String, Object>();
						inMap2.put("element", element);
						inMap2.put("level", level);
						inMap2.put("leadTime", leadTime);
						InfParam request = new InfParam(userId, pwd, dataFormat, interfaceId, inMap2,
								infParam.getConfMap());
						result.add(request);
					}
				}
			}
			return result;
		} else {
			// 其他情况只补充公共参数后直接返回
			for (InfParam infParam : list) {
				// Here the parsed objects are updated in place and the same list is returned.
				infParam.setUserId(userId);
				infParam.setPwd(pwd);
				infParam.setDataFormat(dataFormat);
				infParam.setInterfaceId(interfaceId);
			}
			return list;
		}
	}

}
