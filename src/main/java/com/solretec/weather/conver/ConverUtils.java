/*
 * Expands placeholders such as ${name}, &{key} and @{key} inside request text, and reads request
 * XML into a parameter map. getStringForRule collects the placeholders with find, classifies each
 * by its first character with getVarType, and substitutes a value. A ${...} placeholder calls an
 * expression function that register sets up once, and an &{...} placeholder is looked up in the
 * caller's map. getInMap and changeRequest both pass text through getStringForRule with no input
 * map.
 */
package com.solretec.weather.conver;

import com.solretec.pub.conf2.XMLUtils;
import com.solretec.util.expression.CepUtils;
import com.solretec.util.expression.functions.impl.str.NewLine;
import com.solretec.util.expression.functions.impl.str.Today;
import com.solretec.weather.bean.po.Inf;
import com.solretec.weather.bean.po.Task;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.codehaus.jackson.JsonParseException;
import org.codehaus.jackson.map.JsonMappingException;
import org.codehaus.jackson.map.ObjectMapper;
import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 通用数据转换类
 *
 */
@SuppressWarnings({ "rawtypes", "unchecked" })
public class ConverUtils {
	private static final Logger LOG = LoggerFactory.getLogger(ConverUtils.class);


	/** 系统变量 */
	public static final int SYS_VAR = 1;
	/** 入参变量 */
	public static final int INPARAM_VAR = 2;
	/** 配置变量 */
	public static final int CONF_VAR = 3;
	
	private ConverUtils(){}
	// Set before registration is tried, so a failed registration is logged once and never retried.
	private static boolean isReg = false;
	// Double-checked lock registers the newline and today functions with CepUtils before the first
	// ${...} placeholder is evaluated.
	private static void register() {
		if (!isReg) {
			synchronized (ConverUtils.class) {
				if (!isReg) {
					isReg = true;
					try {
						CepUtils.register("newline", NewLine.class.getName());
						CepUtils.register("today", Today.class.getName());
						LOG.info("register system variables success");
					} catch (Exception e) {
						LOG.error("register system variables error", e);
					}
				}
			}
		}
	}
	
	
	
	// Returns str with each placeholder replaced; infConf and task are not read. Example:
	// "T${today}" yields the match "${today}", which becomes the result of calling today().
	public static String getStringForRule(final String str, final Inf infConf, final Task task, final Map<String, String> inMap) throws Exception {
		register();
		String result = str;
		// The pattern takes one character before the brace, so "a{b}" also matches; its leading
		// 'a' gives type 0 and the whole match, letter included, is removed.
		List<String> list = find(".\\{.*?\\}", result);
		for (String s : list) {
			int type = getVarType(s);
			Object val = "";
			switch (type) {
				case SYS_VAR:
					// Strips "${" and the closing "}", so "${newline}" gives "newline"; only word
					// characters are accepted as a function name.
					String funName = s.substring(2, s.length() - 1);
					if (!funName.matches("\\w+")) {
						throw new Exception("SYS_VAR error, var: " + s);
					}
					String funExpression = funName + "()";
					try {
						val = CepUtils.call(funExpression);
					} catch (Exception e) {
						throw new Exception("SYS_VAR error, var: " + s + ", fun: " + funExpression, e);
					}
					break;
				case INPARAM_VAR:
					// The callers in this class pass a null inMap; an &{...} placeholder then becomes
					// empty.
					String key = s.replace("&{", "").replace("}", "");
					if (inMap != null && inMap.containsKey(key)) {
						val = inMap.get(key);
					}
					break;
				case CONF_VAR:
					String conf = s.replace("@{", "").replace("}", "");
					if ("DiamondNumber".equals(conf)) {
					}					
					break;
				default:
					break;
			}
			// String.replace swaps every occurrence, so a repeated placeholder is fully
			// substituted on its first pass; a type that sets no value leaves an empty string.
			result = result.replace(s, val.toString());
		}
		return result;
	}
	
	private static int getVarType(String s) {
		int type = 0;
		if (s.startsWith("$")) {
			type = SYS_VAR;
		} else if (s.startsWith("@")) {
			type = CONF_VAR;
		} else if (s.startsWith("&")) {
			type = INPARAM_VAR;
		}
		return type;
	}
	
	
	// Maps the trimmed text of interfaceId, userId, pwd and dataFormat to their element names,
	// then each params/param to its name attribute, where a repeated name keeps the last value; if
	// the root lacks any of these five elements, a NullPointerException is thrown.
	public static Map<String, String> getInMap(final String request) throws DocumentException {
		Map<String, String> inMap = new HashMap<String, String>();
		Document doc = XMLUtils.readXMLString(request);
		
		Element root = doc.getRootElement();
		Element tmp = null;
		tmp = root.element("interfaceId");
		inMap.put(tmp.getName(), tmp.getTextTrim());
		tmp = root.element("userId");
		inMap.put(tmp.getName(), tmp.getTextTrim());	
		tmp = root.element("pwd");
		inMap.put(tmp.getName(), tmp.getTextTrim());	
		tmp = root.element("dataFormat");
		inMap.put(tmp.getName(), tmp.getTextTrim());
		tmp = root.element("params");
		List<Element> list = tmp.elements("param");
		for (Element e : list) {
			String val = e.getTextTrim();
			// Only values with both braces are expanded; on failure the unexpanded text is kept.
			if (val.contains("{") && val.contains("}")) {
				try {
					val = getStringForRule(val, null, null, null);
				} catch (Exception e1) {
					LOG.error("inParam {} getStringForRule error", val, e1);				}				
			}
			inMap.put(e.attributeValue("name"), val);
		}
		return inMap;
	}
	
	
	
	public static String changeRequest(final String request) throws Exception {
		return getStringForRule(request, null, null, null);
	}
	
	// Returns all non-overlapping matches in order, duplicates included, or an empty list.
	private static List<String> find(final String regex, final String str) {
		List<String> list = new ArrayList<String>();
		Pattern p = Pattern.compile(regex);
		Matcher m = p.matcher(str);
		while (m.find()) {
			list.add(m.group());
		}
		return list;
	}
	/**
	 * <p>Description: JsonToHashMap</p>
	 * <p>参数类型： @param jsonStr
	 * <p>参数类型： @return
	 * <p>返回类型： Map
	 * <p>参数类型： @throws JsonParseException
	 * <p>参数类型： @throws JsonMappingException
	 * <p>参数类型： @throws IOException
	 */
	public static Map unescapeJsonToHashMap(final String jsonStr) throws JsonParseException, JsonMappingException, IOException {
		ObjectMapper mapper = new ObjectMapper();
		return mapper.readValue(jsonStr, HashMap.class);
	}
	
	
}
