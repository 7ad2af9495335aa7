/*
 * Stores alarm signal records in T_QXJ_YJXH_DATA through a caller-supplied JDBC connection.
 * saveAlaramData first sets I_STATUS to 2 on every row in the table, then looks up each incoming
 * key by S_ID and inserts only the keys not found, with I_STATUS 1 and CREATETIME set to sysdate.
 */
package com.solretec.eventCheck.data.dao;

import com.solretec.common.util.lang.StringUtil;
import com.solretec.pub.db.DB;
import com.solretec.pub.db.DBUtils;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AlaramCheckDao {
	
	/**
	 * The key is written into the SQL text with each single quote doubled, so O'B becomes 'O''B'.
	 * A null key becomes the text null inside the quotes.
	 */
	private List getYJXHData(Connection conn, String key) throws Exception {
		String selectYJXHSql = new StringBuilder(
				"select S_ID from T_QXJ_YJXH_DATA where S_ID='").append(key == null ? null : key.replace("'", "''"))
				.append("'").toString();
		List queryYJXHList = DB.query(conn, selectYJXHSql);
		return queryYJXHList;
	}

	private void updateYJXHData(Connection conn) throws Exception {
		// There is no WHERE clause, so every row already in the table is marked 2, including rows
		// whose keys arrive again in this batch.
		String updateStatusSql = "update T_QXJ_YJXH_DATA a set a.I_STATUS = '2'";
		DB.update(conn, updateStatusSql);
	}
	
	public void saveEventInfo(Connection conn, List<Map> paramList){
		
		for(Map map : paramList){
			
		}
	}

	/**
	 * A null or empty list returns without touching the table. Otherwise each element must be a
	 * Map holding a key entry and a value entry that is itself a Map of column values.
	 */
	public void saveAlaramData(Connection conn, List paramList) throws Exception {
		if (paramList != null && paramList.size() > 0) {
			/* 将表中已有警报信号的状态更改为旧数据  */
			updateYJXHData(conn);
			String key = "";
			for (int i = 0; i < paramList.size(); i++) {
				Map paramMap = (Map) paramList.get(i);
				key = StringUtil.toString(paramMap.get("key"));
				// 根据S_ID去数据库中查询是否存在数据
				//先去数据库里面查一下有没有，如果没有就往数据库里面插一条
				List queryYJXHList = getYJXHData(conn, key);
				// A key that already exists is not inserted or updated, so its row keeps the
				// status 2 set above.
				if (queryYJXHList == null || queryYJXHList.size() == 0) {
					Map YJXHMap = (Map) paramMap.get("value");
					StringBuffer sql = new StringBuffer();
					sql.append(" insert into T_QXJ_YJXH_DATA ");
					sql.append(" (S_ID, DDATETIME, INFLAG, V01035, HOTSPOT, C_FYYYY, C_FMM, C_FDD, V_FHM,  ");
					sql.append(" V06001, V05001, V_TFLEV, C_TFSTA, C_TFCLT, V_BYLEV, C_BYSTA, C_BYCLT, V_GWLEV,  ");
					sql.append(" C_GWSTA, C_GWCLT, V_HLLEV, C_HLSTA, C_HLCLT, V_DWLEV, C_DWSTA, C_DWCLT, V_HMLEV,  ");
					sql.append(" C_HMSTA, C_HMCLT, V_LYLEV, C_LYSTA, C_LYCLT, V_JBLEV, C_JBSTA, C_JBCLT, V_BBLEV,  ");
					sql.append(" C_BBSTA, C_BBCLT, V_SLLEV, C_SLSTA, C_SLCLT, CREATETIME, V_PRCODE, V_CITY, VF01015_CN, I_STATUS) ");
					// The order of the field names in the loop below must follow the column order
					// from INFLAG to VF01015_CN, because parameters are bound by position.
					sql.append(" values (?, to_date(?, 'yyyy-mm-dd hh24:mi:ss'), ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, sysdate, ?, ?, ?, '1')");
					// 值作为参数传入，引号等字符原样入库
					List<Object> params = new ArrayList<Object>();
					params.add(key);
					// Every occurrence of .0 is removed so that a timestamp such as 12:30:45.0
					// becomes 12:30:45, which fits the to_date pattern.
					params.add(StringUtil.toString(YJXHMap.get("DDATETIME")).replace(".0", ""));
					for (String field : new String[] {
							"INFLAG", "V01035", "HOTSPOT", "C_FYYYY", "C_FMM", "C_FDD", "V_FHM", "V06001", "V05001", "V_TFLEV",
							"C_TFSTA", "C_TFCLT", "V_BYLEV", "C_BYSTA", "C_BYCLT", "V_GWLEV", "C_GWSTA", "C_GWCLT", "V_HLLEV",
							"C_HLSTA", "C_HLCLT", "V_DWLEV", "C_DWSTA", "C_DWCLT", "V_HMLEV", "C_HMSTA", "C_HMCLT", "V_LYLEV",
							"C_LYSTA", "C_LYCLT", "V_JBLEV", "C_JBSTA", "C_JBCLT", "V_BBLEV", "C_BBSTA", "C_BBCLT", "V_SLLEV",
							"C_SLSTA", "C_SLCLT", "V_PRCODE", "V_CITY", "VF01015_CN"}) {
						params.add(StringUtil.toString(YJXHMap.get(field)));
					}
					DBUtils.update(conn, sql.toString(), params.toArray());
				} 
			}
		}

	}
	
}
