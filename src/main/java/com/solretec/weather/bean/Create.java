/*
 * Developer utility that generates bean classes from database tables. It loads configuration,
 * opens a connection on the DS_SELF data source and hands the table list, the prefix list, the
 * target package and the output path to DBTools.getBeanFromDB.
 */
package com.solretec.weather.bean;

import com.solretec.pub.db.DB;
import com.solretec.pub.db.DBTools;
import com.solretec.weather.WeatherConfig;

import java.sql.Connection;

public class Create {
	private static String packageName = "com.solretec.weather.bean.po";// 生成包名
	private static String expPath = "src/main/java/com/solretec/weather/bean/";// 生成文件存放路径
	private static String[] tableArray = {
		"T_QXJ_TIMING_CONF", 
		"T_QXJ_COLLECT_TIMING",
		"T_QXJ_TASK_LOG", 
		"T_QXJ_INF_PARAMS", 
		"T_QXJ_GEDIAN_ELEMENT", 
		"T_QXJ_GEDIAN_MODEL", 
		"T_QXJ_DATAFORMAT", 
		"T_QXJ_INF", 
		"T_QXJ_INF_LOG", 
		"T_QXJ_STATION_INFO", 
		"T_QXJ_RELEASE_TIMING", 
		"T_WHS_ENUM_TBL"
	};// 生成表名
	private static String[] tablePreArray = {"T_QXJ_","T_WHS_"}; // 批量字符串前面配置

	public static void main(String[] args) throws Exception {
		// Replaces the default table list, so this run generates beans only for these two tables.
		tableArray = new String[] {
				"T_QXJ_ALARM_TYPE",
				"T_QXJ_TF_INF",
		};
		// Builds the configuration, as Main does, before a connection is requested.
		WeatherConfig.getInstance();
		Connection conn = DB.getConnection(WeatherConfig.DS_SELF);
		DBTools.getBeanFromDB(conn, packageName, expPath, tableArray,tablePreArray);
		System.out.println("success");
	}
}
