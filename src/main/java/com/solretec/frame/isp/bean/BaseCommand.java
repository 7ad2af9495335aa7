/*
 * Carries one web-service call both ways: the caller puts a JSON object in in, with its cmd key
 * naming the command, and the service fills out, the return code recode and its text redesc.
 */
package com.solretec.frame.isp.bean;

/**
 * webservice命令参数及返回值：in为json格式的输入(cmd为命令字)，out为输出
 */
public class BaseCommand {
	private String in;
	private String out;
	/**
	 * The tests expect 0 for an accepted start command and 2 for a command the console does not
	 * support.
	 */
	private int recode;
	private String redesc;

	public String getIn() {
		return in;
	}

	public void setIn(String in) {
		this.in = in;
	}

	public String getOut() {
		return out;
	}

	public void setOut(String out) {
		this.out = out;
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

	@Override
	public String toString() {
		return "BaseCommand [in=" + in + ", out=" + out + ", recode=" + recode + ", redesc=" + redesc + "]";
	}
}
