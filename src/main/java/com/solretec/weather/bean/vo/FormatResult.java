/*
 * Result of one format conversion: a success state and the list of files it produced.
 */
package com.solretec.weather.bean.vo;

import java.io.File;
import java.util.List;

/**
 * 一次格式转换的结果：状态和生成的文件
 */
public class FormatResult {
	//0 失败 1 成功
	private int state;
	/**
	 * Null until setFiles is called; no list is created by default.
	 */
	private List<File> files;

	public int getState() {
		return state;
	}

	public void setState(int state) {
		this.state = state;
	}

	public void setFiles(List<File> files) {
		this.files = files;
	}
}
