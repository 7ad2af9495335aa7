/*
 * Outcome of one interface call: the request and response text, the local file paths of results
 * fetched by other means such as FTP, a success state, and the format conversions run on the
 * result together with their overall state.
 */
package com.solretec.weather.bean.vo;

import java.util.List;

/**
 * 一次接口调用的结果及其格式转换结果
 */
public class InfResult {
	private String request;
	private String response;
	//ftp等方式获取的多个结果(本地文件路径)
	private List<String> responses;
	//0 失败 1 成功
	private int state;
	/**
	 * One FormatResult per conversion run on this call's data; null until setFormatResults is
	 * called.
	 */
	private List<FormatResult> formatResults;
	//0 全部失败 1 全部成功 2 部分成功
	private int formatState;

	public String getRequest() {
		return request;
	}

	public void setRequest(String request) {
		this.request = request;
	}

	public String getResponse() {
		return response;
	}

	public void setResponse(String response) {
		this.response = response;
	}

	public List<String> getResponses() {
		return responses;
	}

	public void setResponses(List<String> responses) {
		this.responses = responses;
	}

	public int getState() {
		return state;
	}

	public void setState(int state) {
		this.state = state;
	}

	public List<FormatResult> getFormatResults() {
		return formatResults;
	}

	public void setFormatResults(List<FormatResult> formatResults) {
		this.formatResults = formatResults;
	}

	public void setFormatState(int formatState) {
		this.formatState = formatState;
	}
}
