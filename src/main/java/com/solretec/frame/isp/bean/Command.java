/*
 * Holds one console command while it is handled: the command word, the input parameters, an output
 * map, and the return code with its description. It is built from a command word alone, with
 * inputs then put into getInMap, or from a BaseCommand whose JSON input is unpacked into the same
 * map.
 */
package com.solretec.frame.isp.bean;

import com.solretec.util.lang.EscapeUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * 控制台命令：命令字、输入参数、输出及返回码
 */
public class Command {
	private String cmd;
	/**
	 * Both maps start empty and are never replaced, so the getters hand out the live maps and
	 * callers fill them in place.
	 */
	private Map<String, Object> inMap = new HashMap<String, Object>();
	private Map<String, Object> outMap = new HashMap<String, Object>();
	private String out;
	private int recode;
	private String redesc;
	private Date et;

	public Command(String cmd) {
		this.cmd = cmd;
	}

	/**
	 * in为json对象，其中cmd为命令字，其余为输入参数
	 */
	public Command(BaseCommand baseCmd) {
		// A null or blank input leaves inMap empty, so the removal below yields a null command
		// word.
		if (StringUtils.isNotBlank(baseCmd.getIn())) {
			inMap.putAll((Map<String, Object>) EscapeUtils.unescapeJsonToObj(baseCmd.getIn(), HashMap.class));
		}
		// Removing cmd keeps the command word out of the parameters; JSON without a cmd key gives
		// a null command.
		cmd = (String) inMap.remove("cmd");
	}

	public String getCmd() {
		return cmd;
	}

	public Map<String, Object> getInMap() {
		return inMap;
	}

	public Map<String, Object> getOutMap() {
		return outMap;
	}

	public String getOut() {
		return out;
	}

	public int getRecode() {
		return recode;
	}

	public void setRecode(int recode) {
		this.recode = recode;
	}

	public String getRedesc() {
		return redesc;
	}

	public void setRedesc(String redesc) {
		this.redesc = redesc;
	}

	public void setEt(Date et) {
		this.et = et;
	}
}
