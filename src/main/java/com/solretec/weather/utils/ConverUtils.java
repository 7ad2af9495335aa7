/*
 * Expands placeholder tokens in request strings, parses XML requests into flat maps, and runs the
 * configured data converters over a task result. A token is one character followed by {name}. $
 * calls a function registered with CepUtils, & takes a value from a supplied map, and @ or any
 * other leading character is replaced by an empty string. The $ functions must be registered
 * before they are evaluated, so both getStringForRule overloads call register first; getInMap and
 * changeRequest reach it through them.
 */
package com.solretec.weather.utils;

import com.solretec.pub.conf2.XMLUtils;
import com.solretec.util.expression.CepUtils;
import com.solretec.util.expression.functions.impl.str.NewLine;
import com.solretec.util.expression.functions.impl.str.Today;
import com.solretec.util.lang.ObjectUtils;
import com.solretec.weather.bean.po.Dataformat;
import com.solretec.weather.bean.po.SearchConf;
import com.solretec.weather.bean.po.Task;
import com.solretec.weather.bean.vo.InfConf;
import com.solretec.weather.bean.vo.InfParam;
import com.solretec.weather.bean.vo.TaskResult;
import com.solretec.weather.conver.ICVData;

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

public class ConverUtils {
	private final static Logger LOG = LoggerFactory.getLogger(ConverUtils.class);
	/**
	 * Token kinds returned by getVarType from a token's first character; 0 means the character is
	 * none of $, @ or &.
	 */
	public static final int SYS_VAR = 1;
	public static final int INPARAM_VAR = 2;
	public static final int CONF_VAR = 3;
	private static boolean isReg = false;
	
	private ConverUtils(){}
	/**
	 * Double-checked guard: the outer test skips the lock once registration is done, and the inner
	 * test stops a thread that was waiting on the lock from registering a second time.
	 */
	private static void register(){
		if(!isReg){
			synchronized (ConverUtils.class) {
				if(!isReg){
					// The flag is set before the try, so a registration that throws is logged once
					// and not attempted again.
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
	public static String getStringForRule(String str, SearchConf infConf,
			Task task, Map<String, String> inMap) throws Exception {
		register();
		// The leading . matches any single character and .*? stops at the first }, so "x{a}" gives
		// the token "x{a}", which has type 0 and is removed together with its leading x.
		List<String> list = find(".\\{.*?\\}", str);
		for (String s : list) {
			int type = getVarType(s);
			Object val = "";
			switch(type){
			case SYS_VAR:
				// "${today}" becomes "today()", the call form that CepUtils evaluates.
				String funExpression = s.replace("${", "").replace("}", "()");
				try{
					val = CepUtils.call(funExpression);
				}catch (Exception e) {
					throw new Exception("SYS_VAR error, var: "+s+", fun: "+funExpression, e);
				}
				break;
			case CONF_VAR:
				String conf = s.replace("@{", "").replace("}", "");
				if("DiamondNumber".equals(conf)){
				}
				break;
			// With a null inMap (changeRequest, getInMap), an &{...} token becomes empty.
			case INPARAM_VAR:
				String key = s.replace("&{", "").replace("}", "");
				if(inMap != null && inMap.containsKey(key)){
					val = inMap.get(key);
				}
				break;
			default :
			}
			
			// String.replace swaps every occurrence, so a repeated token is fully handled on its
			// first pass; later duplicates in the list find nothing left to replace.
			str = str.replace(s, val.toString());
		}

		return str;
	}
	/**
	 * Same expansion for object-valued maps. inMap must be non-null whenever the text holds &
	 * tokens, and a null value leaves its token in the text because the replace is skipped.
	 */
	public static String getStringForRule(String str, Map<String, Object> inMap) throws Exception {
		register();
		List<String> list = find(".\\{.*?\\}", str);
		for (String s : list) {
			int type = getVarType(s);
			Object val = "";
			switch(type){
			case SYS_VAR:
				String funExpression = s.replace("${", "").replace("}", "()");
				try{
					val = CepUtils.call(funExpression);
				}catch (Exception e) {
					throw new Exception("SYS_VAR error, var: "+s+", fun: "+funExpression, e);
				}
				break;
			case CONF_VAR:
				String conf = s.replace("@{", "").replace("}", "");
				if("DiamondNumber".equals(conf)){
				}
				break;
			case INPARAM_VAR:
				String key = s.replace("&{", "").replace("}", "");
				if(inMap.containsKey(key)){
					val = inMap.get(key);
				}
				break;
			default :
			}
			if(val != null){
				str = str.replace(s, val.toString());
			}
		}
		return str;
	}
	private static int getVarType(String s) {
		int type = 0;
		if(s.startsWith("$")){
			type = SYS_VAR;
		}else if(s.startsWith("@")){
			type = CONF_VAR;
		}else if(s.startsWith("&")){
			type = INPARAM_VAR;
		}
		return type;
	}
	/**
	 * Flattens a cond XML request into a map: the four header elements are keyed by their tag
	 * names, then each param is keyed by its name attribute, with later duplicates overwriting
	 * earlier ones. interfaceId, userId, pwd, dataFormat and params must all be present, because a
	 * missing one makes the next call throw NullPointerException.
	 */
	public static Map<String, String> getInMap(String request) throws DocumentException {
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
		for(Element e : list){
			String val = e.getTextTrim();
			// Only values holding both braces are expanded, and no input map is passed, so $
			// functions resolve and & tokens come out empty; if expansion fails, the raw value is
			// kept and the error is logged.
			if(val.contains("{") && val.contains("}")){
				try {
					val = getStringForRule(val, null, null, null);
				} catch (Exception e1) {
					LOG.error("inParam {} getStringForRule error",val, e1);
				} 
			}
			inMap.put(e.attributeValue("name"), val);
		}
		
		return inMap;
	}
	public static String changeRequest(String request) throws Exception{
		return getStringForRule(request, null, null, null);
	}

	/**
	 * Collects all non-overlapping matches from left to right, duplicates included; with no match,
	 * the callers leave the string unchanged.
	 */
	private static List<String> find(String regex, String str) {
		List<String> list = new ArrayList<String>();
		Pattern p = Pattern.compile(regex);
		Matcher m = p.matcher(str);
		while (m.find()) {
			list.add(m.group());
		}
		return list;
	}
	
	/** 
	* @fun_des unescapeJsonToHashMap
	* @param jsonStr
	* @return 
	* @throws JsonParseException 
	* @throws JsonMappingException 
	* @throws IOException 
	 */ 
	public static Map unescapeJsonToHashMap(String jsonStr) throws JsonParseException, JsonMappingException, IOException{
		// Uses a Jackson 1 mapper; the input must be a JSON object, otherwise readValue throws
		// JsonMappingException.
		final ObjectMapper mapper = new ObjectMapper();
		return mapper.readValue(jsonStr, HashMap.class);
	}
	/**
	 * Method type codes compared against each Dataformat in converData.
	 */
	public static final long JAVA = 1;
	public static final long C = 2;
	public static final long CJIAJIA = 3;
	/**
	 * @fun_des convertData
	 * @param infConf
	 * @param param
	 * @param result
	 */
	public static void converData(InfConf infConf, InfParam param, TaskResult result) {
		ICVData cvr = null;
		List<Dataformat> dfs = infConf.getDfs();
		// Formats run in list order. Each JAVA converter is instantiated by class name and
		// receives the TaskResult returned by the previous converter. A converter that fails to
		// load or run is logged and skipped, and the later formats still run.
		for(Dataformat df : dfs){
			if(df.getMethodType() == JAVA){
				String classpath = df.getClasspath();
				
				
				try {
					
					cvr = (ICVData) ObjectUtils.instanceClass(classpath);
					result = cvr.excute(result, infConf, param, df);
					
				} catch (Exception e) {
					LOG.error("coverData failed! method:{}", df.getClasspath(), e);
				}
			}else if(df.getMethod() == C){
			}else if(df.getMethod() == CJIAJIA){
			}
		}
	}
	/**
	 * Folds per-call states (0 failed, 1 succeeded) into one overall state: [0,1] gives 2, [0,0]
	 * and the empty list give 0, and [1,1] gives 1.
	 */
	public static int getState(List<Integer> li){
		int re = 1;
		if(li.contains(0)&&li.contains(1)){
			re=2;
		}else if(!li.contains(1)){
			re=0;
		}else{
			re=1;
		}
		return re;
	}
	

}
