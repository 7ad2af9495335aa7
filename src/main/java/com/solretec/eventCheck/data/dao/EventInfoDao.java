/*
 * Inserts event records into T_QXJ_EVENT_INFO, one row per map, through a caller-supplied
 * connection. Primary keys come from a cache on the DS_SELF data source, with the current time in
 * milliseconds used instead when the cache fails.
 */
package com.solretec.eventCheck.data.dao;

import com.solretec.eventCheck.conf.WeatherConfig;
import com.solretec.pub.db.DBUtils;
import com.solretec.pub.db.pk.PKCache;

import java.sql.Connection;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class EventInfoDao {
	
	 private static final Logger LOG = LoggerFactory.getLogger(EventInfoDao.class);
	 private static final PKCache PK = new PKCache(WeatherConfig.DS_SELF, 1000L);
	 /**
	  * On any exception the error is logged and System.currentTimeMillis() is returned, so callers
	  * always get a value.
	  */
	 public static long getID(String tbname){
		   long id = 0L;
		   try{
		      id = PK.getID(tbname);
		   } catch(Exception e){
			   LOG.error("主键获取异常", e);
			   id = System.currentTimeMillis();
		   } 
		   return id;
	 }
	
	/**
	 * Each map gives one insert on the same connection. Keys missing from a map are bound as null.
	 */
	public void saveEventInfo(Connection conn, List<Map> list) throws Exception {
		
		for(Map map : list){
			StringBuffer sql = new StringBuffer();
			//主键先后台自己生成
			Long id = getID("T_QXJ_EVENT_INFO");
			sql.append(" INSERT INTO T_QXJ_EVENT_INFO( ");
			sql.append(" I_ID, D_CHECK_TIME, D_FIND_DATE, I_C_TYPE, I_LEVEL, I_P_TYPE, I_SOURCE, I_STATUS, S_ADDR_CODE, S_TITLE, ");
			sql.append(" LEVEL_NAME, SOURCE_NAME, STATUS_NAME, S_ID) ");
			sql.append(" VALUES( ");
			sql.append("?,");
			// D_CHECK_TIME is filled from the database clock as formatted text, while D_FIND_DATE
			// is parsed from the map's string.
			sql.append(" to_char(sysdate,'yyyy-MM-dd HH24:mi:ss') ").append(",");
			sql.append(" to_date(?,'yyyy-mm-dd hh24:mi:ss') ").append(",");
			sql.append("?,");
			sql.append("?,");
			//事件类型先默认为气象,后边如果有其他事件类型在修改
			sql.append(1).append(",");
			//消息来源默认为气象消息
			sql.append(1).append(",");
			sql.append("?,");
			sql.append("?,");
			sql.append("?,");
			
			// LEVEL_NAME, SOURCE_NAME and STATUS_NAME are always written as empty string literals.
			sql.append("'',");
			sql.append("'',");
			sql.append("'',");
			sql.append("?");
			
			sql.append(")");
			// Values are bound in placeholder order. S_ID receives the map's S_TITLE value, the
			// same value as S_TITLE.
			DBUtils.update(conn, sql.toString(), id, map.get("D_FIND_DATE"), map.get("I_C_TYPE"), map.get("I_LEVEL"),
					map.get("I_STATUS"), map.get("S_ADDR_CODE"), map.get("S_TITLE"), map.get("S_TITLE"));
		}
	}

}
