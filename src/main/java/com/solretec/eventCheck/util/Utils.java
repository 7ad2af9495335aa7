/*
 * Helpers that prepare requests for the weather interface. A JSON request is parsed into an
 * InfMultiParam. createInParams expands it into one InfParam per lead time and level, and
 * coverLeadTimes expands "…" ranges in the lead-time list. createRequest turns a single InfParam
 * into either an XML cond body or a URL query string, depending on the collect type. Small helpers
 * also sleep, write output under the wsFile directory and compute today's midnight.
 */
package com.solretec.eventCheck.util;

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

/**
 * 工具类
 *
 */
public class Utils {
    private static final Logger LOG = LoggerFactory.getLogger(Utils.class);

    /**
     * 睡眠
     *
     * @param time
     *            时间
     */
    public static void sleep(long time) {
        try {
            // An interruption is only printed; the method then returns normally, as if the full
            // sleep had finished.
            Thread.sleep(time);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取输入类
     *
     * @param request
     * @param releaseTimes
     * @return
     */
    public static InfMultiParam createInfMultiParam(String request, String[] releaseTimes) {

        // The request JSON is mapped straight onto an InfMultiParam; a malformed request fails
        // inside EscapeUtils.
        return (InfMultiParam) EscapeUtils.unescapeJsonToObj(request, InfMultiParam.class);
    }

    /**
     * 写文件
     *
     * @param data
     *            数据
     * @param path
     *            路径
     * @param fileName
     *            文件名称
     * @return
     */
    public static String writeFile(String data, String path, String fileName) {

        // The path is relative to the working directory, and path and fileName are joined with no
        // separator, so path must end with one: "a/" plus "b.xml" gives wsFile/a/b.xml.
        File filePath = new File("wsFile/" + path + fileName);

        // An existing file is not an error; it is logged and then overwritten.
        if (filePath.exists()) {
            LOG.warn("{} File already exists, will be covered, {}", "", filePath.getAbsolutePath());
        }

        try {
            FileUtils.write(filePath, data, Charset.forName("UTF-8"));
        } catch (IOException e) {
            // A write failure is only logged and the absolute path is still returned, so the
            // return value does not prove the file exists.
            LOG.error("{} Error writing file, {}", "", filePath.getAbsolutePath(), e);
        }

        return filePath.getAbsolutePath();

    }

    /**
     * 创建请求
     *
     * @param infParam
     * @param type
     * @return
     */
    public static String createRequest(InfParam infParam, int type) {
        // Any type other than WEBSERVICE or HTTP leaves the builder empty, and the result is "".
        StringBuilder request = new StringBuilder();

        // For web service calls the parameters become an XML cond element, and each null field is
        // left out. A null infParam gives an empty string rather than an empty cond element.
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

                    // Params come out in the map's own iteration order. Keys and values are
                    // inserted as plain text without XML escaping, and a null value would throw on
                    // toString.
                    Iterator iter = param.keySet().iterator();

                    while (iter.hasNext()) {
                        String key = (String) iter.next();
                        request.append("<param name='" + key + "'>" + param.get(key).toString() + "</param>");
                    }
                    request.append("</params>");
                }

                request.append("</cond>");
            }
        } else if (type == Collect.HTTP) {
            // The HTTP branch reads infParam without a null check, so callers must pass a non-null
            // parameter here.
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
                    // Only spaces are percent-encoded; every other character is appended as-is.
                    // For example, the value "a b" becomes "a%20b".
                    if (value.contains(" ")) {
                        value = value.replaceAll(" ", "%20");
                    }

                    request.append(key + "=" + value + "&");
                }
            }

            // 去掉末尾多余的&
            if (request.length() > 0 && request.charAt(request.length() - 1) == '&') {
                request.deleteCharAt(request.length() - 1);
            }
        }

        return request.toString();
    }

    /**
     * 分割输入
     *
     * @param imp
     * @return
     */
    public static List<InfParam> splitInfParams(InfMultiParam imp) {
        // A null imp yields an empty list.
        List<InfParam> infParams = new ArrayList<InfParam>();

        if (imp != null) {

            String userId = imp.getUserId();
            if (userId != null && !userId.isEmpty()) {
                // A value starting with "${" is treated as an expression and replaced by the
                // result of CepUtils.call. If evaluation throws, the original string is kept.
                if (userId.startsWith("${")) {
                    try {
                        userId = (String) CepUtils.call(userId);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            String pwd = imp.getPwd();
            if (pwd != null && !pwd.isEmpty()) {
                if (pwd.startsWith("${")) {
                    try {
                        pwd = (String) CepUtils.call(pwd);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            String dataFormat = imp.getDataFormat();

            String interfaceId = imp.getInterfaceId();

            // This template carries the resolved account, format and interface id. It is handed to
            // forGedianElementParam together with the output list.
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
     * for格点要素参数
     *
     * @param imp
     * @param infParamClone
     * @param infParams
     */
    public static void forGedianElementParam(InfMultiParam imp, InfParam infParamClone, List<InfParam> infParams) {
    }

    /**
     * for发布时间
     *
     * @param imp
     * @param infParams
     */
    public static void forReleaseTime(InfMultiParam imp, List<InfParam> infParams) {
    }

    /**
     * for提前时间和层次
     *
     * @param leadTimes
     * @param levels
     * @param infParams
     * @param infParamClone
     */
    public static void forLeadTimeAndLevel(String[] leadTimes, String[] levels,
            List<InfParam> infParams, InfParam infParamClone) {
    }

    /**
     * 提前时间覆盖
     *
     * @param leadTimes
     *            待发布的提前时间
     * @return
     */
    public static String[] coverLeadTimes(String leadTimes) {

        
        // The input is "|"-separated. A "…" token means: continue the step between the two
        // previous tokens up to, but not including, the next token. For example, "000|003|…|012"
        // yields 000, 003, 006, 009, 012. A "…" needs two numeric tokens before it and one after;
        // otherwise parsing or indexing throws.
        String[] datas = leadTimes.split("\\|");
        List<String> result = new ArrayList<String>();
        
        
        // The padding width is taken from the last token, so generated values match its
        // zero-padded length.
        Integer maxLength = datas[datas.length - 1].length();
        
        for (int i = 0; i < datas.length; i++) {
            if ("…".equals(datas[i])) {
                Integer first = Integer.parseInt(datas[i - 2]);
                Integer second =Integer.parseInt( datas[i - 1]);
                Integer last = Integer.parseInt(datas[i + 1]);
                Integer interval = second - first;

                Integer current = second + interval;
                // The upper bound itself is not added here; it is added as an ordinary token on
                // the next pass of the outer loop.
                while (current < last) {
            		String currentStr = "";
            		Integer currentLength = current.toString().length();
            		
            		// Zeros are prepended until the width is reached. With width 3, the value 6
            		// becomes "006"; values already that long are left unpadded.
            		while (currentLength < maxLength) {
            			currentStr = "0" + currentStr;
            			currentLength += 1;
            		}

            		currentStr += current;
                    result.add(currentStr);
                    current = current + interval;
                }

            } else {
                result.add(datas[i]);
            }
        }

        return result.toArray(new String[] {});
    }

    /**
     * 获得零点
     *
     * @return
     */
    public static Date getMidnight() {
        // Truncates the current time to 00:00:00.000 of the current day by setting each field in
        // turn.
        Date date = new Date();
        date = DateUtils.setHours(date, 0);
        date = DateUtils.setMinutes(date, 0);
        date = DateUtils.setSeconds(date, 0);
        date = DateUtils.setMilliseconds(date, 0);
        return date;
    }

    /**
     * Parses the JSON request and expands each of its params into the cross product of lead times
     * and levels. Lead times form the outer loop and levels the inner one, so leadTimes "003|006"
     * with levels "1000,850" gives four requests in that order.
     */
    public static List<InfParam> createInParams(String in) {

        InfMultiParam imp = (InfMultiParam) EscapeUtils.unescapeJsonToObj(in, InfMultiParam.class);

        String interfaceId = imp.getInterfaceId();
        // 请求自带的用户和密码优先，没有时用默认账号
        String userId = imp.getUserId();
        // The request's own account is preferred, and a default account is filled in when it is
        // missing or empty.
        if (userId == null || userId.isEmpty()) {
            userId="idc";
        }
        String pwd = imp.getPwd();
        if (pwd == null || pwd.isEmpty()) {
            pwd="YOUR_PASSWORD";
        }
        String dataFormat = imp.getDataFormat();
        List<InfParam> list = imp.getParams();

        List<InfParam> requests = new ArrayList<InfParam>();
        for (InfParam infParam : list) {
            Map<String, Object> inMap = infParam.getInMap();

            // Each param's inMap must contain leadTimes and levels; a missing key throws on
            // toString.
            String element = (String) inMap.get("element");
            String[] leadTimes = coverLeadTimes(inMap.get("leadTimes").toString());

            // Levels are split on commas without trimming, so surrounding spaces stay part of each
            // level.
            String[] levels = inMap.get("levels").toString().split(",");

            for (String leadTime : leadTimes) {

                for (String level : levels) {

                    // Each request gets its own map holding a single element, level and lead time.
                    // The source param's confMap is passed along unchanged.
                    Map<String, Object> inMap2 = new HashMap<String, Object>();
                    inMap2.put("element", element);
                    inMap2.put("level", level);
                    inMap2.put("leadTime", leadTime);

                    InfParam request = new InfParam(userId, pwd, dataFormat, interfaceId, inMap2,infParam.getConfMap());
                    requests.add(request);
                }
            }
        }

        return requests;
    }

}
