/*
 * Stores the data source id given at construction, alongside a static lastId shared by all
 * instances and a class logger.
 */
package com.solretec.weather.inf.db;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 数据库配置同步
 */
public class DBConfSync {
	private String dsId;
	private static long lastId;
	private static final Logger LOG = LoggerFactory.getLogger(DBConfSync.class);
	public DBConfSync(String dsId){
		this.dsId = dsId;
	}
	public void loadTask(){
		
	}
	
	public void loadConf(){
		
	}
}
