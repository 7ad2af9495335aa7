package com.solretec.eventCheck.data.dao;

import com.solretec.common.util.lang.StringUtil;
import com.solretec.pub.db.DB;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AlaramCheckDao {
	
	private List getYJXHData(Connection conn, String key) throws Exception {
		String selectYJXHSql = new StringBuilder(
				"select S_ID from T_QXJ_YJXH_DATA where S_ID='").append(key == null ? null : key.replace("'", "''"))
				.append("'").toString();
		List queryYJXHList = DB.query(conn, selectYJXHSql);
		return queryYJXHList;
	}

	private void updateYJXHDat(Connection conn) throws Exception {
		String updateStatusSql = "update T_QXJ_YJXH_DATA a set a.I_STATUS = '2'";
		DB.update(conn, updateStatusSql);
	}
	
	public void saveEventInfo(Connection conn, List<Map> paramList){
		
		for(Map map : paramList){
			
		}
	}

	public void saveAlaramData(Connection conn, List paramList) throws Exception {
		if (paramList != null && paramList.size() > 0) {
			/* 将表中已有警报信号的状态更改为旧数据  */
			updateYJXHDat(conn);
			String key = "";
			List<String> saveList = new ArrayList<String>();
			for (int i = 0; i < paramList.size(); i++) {
				Map paramMap = (Map) paramList.get(i);
				key = StringUtil.toString(paramMap.get("key"));
				// 根据S_ID去数据库中查询是否存在数据
				//先去数据库里面查一下有没有，如果没有就往数据库里面插一条
				List queryYJXHList = getYJXHData(conn, key);
				if (queryYJXHList == null || queryYJXHList.size() == 0) {
					Map YJXHMap = (Map) paramMap.get("value");
					StringBuffer sql = new StringBuffer();
					sql.append(" insert into T_QXJ_YJXH_DATA ");
					sql.append(" (S_ID, DDATETIME, INFLAG, V01035, HOTSPOT, C_FYYYY, C_FMM, C_FDD, V_FHM,  ");
					sql.append(" V06001, V05001, V_TFLEV, C_TFSTA, C_TFCLT, V_BYLEV, C_BYSTA, C_BYCLT, V_GWLEV,  ");
					sql.append(" C_GWSTA, C_GWCLT, V_HLLEV, C_HLSTA, C_HLCLT, V_DWLEV, C_DWSTA, C_DWCLT, V_HMLEV,  ");
					sql.append(" C_HMSTA, C_HMCLT, V_LYLEV, C_LYSTA, C_LYCLT, V_JBLEV, C_JBSTA, C_JBCLT, V_BBLEV,  ");
					sql.append(" C_BBSTA, C_BBCLT, V_SLLEV, C_SLSTA, C_SLCLT, CREATETIME, V_PRCODE, V_CITY, VF01015_CN, I_STATUS) ");
					sql.append(new StringBuilder(" values ('").append(key)
							.append("', to_date('")
							.append(StringUtil.toString(YJXHMap.get("DDATETIME")).replace(".0", ""))
							.append("', 'yyyy-mm-dd hh24:mi:ss'), ")
							.append("'").append(StringUtil.toString(YJXHMap.get("INFLAG")))
							.append("', '").append(StringUtil.toString(YJXHMap.get("V01035")))
							.append("','").append(StringUtil.toString(YJXHMap.get("HOTSPOT")))
							.append("','").append(StringUtil.toString(YJXHMap.get("C_FYYYY")))
							.append("', '").append(StringUtil.toString(YJXHMap.get("C_FMM")))
							.append("', ").append("'")
							.append(StringUtil.toString(YJXHMap.get("C_FDD")))
							.append("', ").append(StringUtil.toString(YJXHMap.get("V_FHM")))
							.append(", ").append(StringUtil.toString(YJXHMap.get("V06001")))
							.append(", ").append(StringUtil.toString(YJXHMap.get("V05001")))
							.append(",").append(StringUtil.toString(YJXHMap.get("V_TFLEV")))
							.append(", '").append(StringUtil.toString(YJXHMap.get("C_TFSTA")))
							.append("','").append(StringUtil.toString(YJXHMap.get("C_TFCLT")))
							.append("',").append(StringUtil.toString(YJXHMap.get("V_BYLEV")))
							.append(",'").append(StringUtil.toString(YJXHMap.get("C_BYSTA")))
							.append("','").append(StringUtil.toString(YJXHMap.get("C_BYCLT")))
							.append("',").append(StringUtil.toString(YJXHMap.get("V_GWLEV")))
							.append(",'").append(StringUtil.toString(YJXHMap.get("C_GWSTA")))
							.append("','").append(StringUtil.toString(YJXHMap.get("C_GWCLT")))
							.append("', ").append(StringUtil.toString(YJXHMap.get("V_HLLEV")))
							.append(", '").append(StringUtil.toString(YJXHMap.get("C_HLSTA")))
							.append("', '").append(StringUtil.toString(YJXHMap.get("C_HLCLT")))
							.append("',").append(StringUtil.toString(YJXHMap.get("V_DWLEV")))
							.append(", '").append(StringUtil.toString(YJXHMap.get("C_DWSTA")))
							.append("','").append(StringUtil.toString(YJXHMap.get("C_DWCLT")))
							.append("', ").append(StringUtil.toString(YJXHMap.get("V_HMLEV")))
							.append(",'").append(StringUtil.toString(YJXHMap.get("C_HMSTA")))
							.append("', '").append(StringUtil.toString(YJXHMap.get("C_HMCLT")))
							.append("',").append(StringUtil.toString(YJXHMap.get("V_LYLEV")))
							.append(", '").append(StringUtil.toString(YJXHMap.get("C_LYSTA")))
							.append("','").append(StringUtil.toString(YJXHMap.get("C_LYCLT")))
							.append("', ").append(StringUtil.toString(YJXHMap.get("V_JBLEV")))
							.append(",'").append(StringUtil.toString(YJXHMap.get("C_JBSTA")))
							.append("', '").append(StringUtil.toString(YJXHMap.get("C_JBCLT")))
							.append("',").append(StringUtil.toString(YJXHMap.get("V_BBLEV")))
							.append(", '").append(StringUtil.toString(YJXHMap.get("C_BBSTA")))
							.append("', '").append(StringUtil.toString(YJXHMap.get("C_BBCLT")))
							.append("', ").append(StringUtil.toString(YJXHMap.get("V_SLLEV")))
							.append(", '").append(StringUtil.toString(YJXHMap.get("C_SLSTA")))
							.append("', '").append(StringUtil.toString(YJXHMap.get("C_SLCLT")))
							.append("',").append(" sysdate, '")
							.append(StringUtil.toString(YJXHMap.get("V_PRCODE")))
							.append("','").append(StringUtil.toString(YJXHMap.get("V_CITY")))
							.append("', '").append(StringUtil.toString(YJXHMap.get("VF01015_CN")))
							.append("','1')").toString());
					saveList.add(sql.toString());
				} 
			}
			DB.batchUpdate(conn, saveList);
		}

	}
	
}
