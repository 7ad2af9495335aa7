package com.solretec.weather.bean.vo2;

/**
 * Per-element grid query settings with optional aliases for the element and its levels.
 */
public class GeDianElementParam {
	private String element;//要素
	private String aliasElement;//要素别名
	private String[] leadTimes;//aging集合
	private String[] levels;//层次集合
	private String[] aliasLevels;//层次别名集合
	private String modelid;//模式标识
}
