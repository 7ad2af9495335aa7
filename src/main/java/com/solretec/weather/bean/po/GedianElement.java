package com.solretec.weather.bean.po;

import java.sql.Timestamp;

/**
 * 表名:T_QXJ_GEDIAN_ELEMENT
 */
public class GedianElement {

	/**
	 * I_ID: 主键
	 */
	private Long id;

	/**
	 * D_CREATE_DATE: 创建时间
	 */
	private Timestamp createDate;

	/**
	 * D_MODIFY_DATE: 修改时间
	 */
	private Timestamp modifyDate;

	/**
	 * I_QXTYPE_ID: 气象类型
	 */
	private Long qxtypeId;

	/**
	 * S_MODEL_NAME_EN: 模式英文名
	 */
	private String modelNameEn;

	/**
	 * S_MODEL_NAME_CN: 模式中文名
	 */
	private String modelNameCn;

	/**
	 * S_ELEMENT_NAME_CN: 要素中文名
	 */
	private String elementNameCn;

	/**
	 * S_ELEMENT_NAME_EN: 要素英文名
	 */
	private String elementNameEn;

	/**
	 * S_ELEMENT_NAME_NICK: 要素别名
	 */
	private String elementNameNick;

	/**
	 * S_LEAD_TIME: 提前时间
	 */
	private String leadTime;

	/**
	 * S_LEVEL: 层次
	 */
	private String level;

	/**
	 * S_LEVEL_NAME_NICK: 层次别名
	 */
	private String levelNameNick;

	/**
	 * S_UNIT: 单位
	 */
	private String unit;

	/**
	 * I_ID: 主键
	 * @return 主键
	 */
	public Long getId() {
		// Long rather than long, so a NULL I_ID can be held as null.
		return id;
	}

	/**
	 * I_ID: 主键
	 * @param id 主键
	 */
	public void setId(Long id) {
		this.id = id;
	}

	/**
	 * D_CREATE_DATE: 创建时间
	 * @return 创建时间
	 */
	public Timestamp getCreateDate() {
		return createDate;
	}

	/**
	 * D_CREATE_DATE: 创建时间
	 * @param createDate 创建时间
	 */
	public void setCreateDate(Timestamp createDate) {
		// Stores the caller's Timestamp itself, not a copy; changing that object later changes
		// this value.
		this.createDate = createDate;
	}

	/**
	 * D_MODIFY_DATE: 修改时间
	 * @return 修改时间
	 */
	public Timestamp getModifyDate() {
		return modifyDate;
	}

	/**
	 * D_MODIFY_DATE: 修改时间
	 * @param modifyDate 修改时间
	 */
	public void setModifyDate(Timestamp modifyDate) {
		this.modifyDate = modifyDate;
	}

	/**
	 * I_QXTYPE_ID: 气象类型
	 * @return 气象类型
	 */
	public Long getQxtypeId() {
		return qxtypeId;
	}

	/**
	 * I_QXTYPE_ID: 气象类型
	 * @param qxtypeId 气象类型
	 */
	public void setQxtypeId(Long qxtypeId) {
		this.qxtypeId = qxtypeId;
	}

	/**
	 * S_MODEL_NAME_EN: 模式英文名
	 * @return 模式英文名
	 */
	public String getModelNameEn() {
		return modelNameEn;
	}

	/**
	 * S_MODEL_NAME_EN: 模式英文名
	 * @param modelNameEn 模式英文名
	 */
	public void setModelNameEn(String modelNameEn) {
		this.modelNameEn = modelNameEn;
	}

	/**
	 * S_MODEL_NAME_CN: 模式中文名
	 * @return 模式中文名
	 */
	public String getModelNameCn() {
		return modelNameCn;
	}

	/**
	 * S_MODEL_NAME_CN: 模式中文名
	 * @param modelNameCn 模式中文名
	 */
	public void setModelNameCn(String modelNameCn) {
		this.modelNameCn = modelNameCn;
	}

	/**
	 * S_ELEMENT_NAME_CN: 要素中文名
	 * @return 要素中文名
	 */
	public String getElementNameCn() {
		return elementNameCn;
	}

	/**
	 * S_ELEMENT_NAME_CN: 要素中文名
	 * @param elementNameCn 要素中文名
	 */
	public void setElementNameCn(String elementNameCn) {
		this.elementNameCn = elementNameCn;
	}

	/**
	 * S_ELEMENT_NAME_EN: 要素英文名
	 * @return 要素英文名
	 */
	public String getElementNameEn() {
		return elementNameEn;
	}

	/**
	 * S_ELEMENT_NAME_EN: 要素英文名
	 * @param elementNameEn 要素英文名
	 */
	public void setElementNameEn(String elementNameEn) {
		this.elementNameEn = elementNameEn;
	}

	/**
	 * S_ELEMENT_NAME_NICK: 要素别名
	 * @return 要素别名
	 */
	public String getElementNameNick() {
		return elementNameNick;
	}

	/**
	 * S_ELEMENT_NAME_NICK: 要素别名
	 * @param elementNameNick 要素别名
	 */
	public void setElementNameNick(String elementNameNick) {
		this.elementNameNick = elementNameNick;
	}

	/**
	 * S_LEAD_TIME: 提前时间
	 * @return 提前时间
	 */
	public String getLeadTime() {
		// Kept as text, so a value such as 024 keeps its leading zero.
		return leadTime;
	}

	/**
	 * S_LEAD_TIME: 提前时间
	 * @param leadTime 提前时间
	 */
	public void setLeadTime(String leadTime) {
		this.leadTime = leadTime;
	}

	/**
	 * S_LEVEL: 层次
	 * @return 层次
	 */
	public String getLevel() {
		return level;
	}

	/**
	 * S_LEVEL: 层次
	 * @param level 层次
	 */
	public void setLevel(String level) {
		this.level = level;
	}

	/**
	 * S_LEVEL_NAME_NICK: 层次别名
	 * @return 层次别名
	 */
	public String getLevelNameNick() {
		return levelNameNick;
	}

	/**
	 * S_LEVEL_NAME_NICK: 层次别名
	 * @param levelNameNick 层次别名
	 */
	public void setLevelNameNick(String levelNameNick) {
		this.levelNameNick = levelNameNick;
	}

	/**
	 * S_UNIT: 单位
	 * @return 单位
	 */
	public String getUnit() {
		return unit;
	}

	/**
	 * S_UNIT: 单位
	 * @param unit 单位
	 */
	public void setUnit(String unit) {
		this.unit = unit;
	}
}
