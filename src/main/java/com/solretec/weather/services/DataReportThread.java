/*
 * Runs a background loop that, every period milliseconds, executes all SQL statements queued in
 * Cache.sqls against the data source dsId. getInstance returns one lazily created thread; init
 * sets period, dsId and the start flag and must come before start. setState pauses or resumes
 * reporting, and while paused the loop only sleeps. Each pass opens one connection, runs the
 * statements in queue order and closes the connection in finally.
 */
package com.solretec.weather.services;

import com.solretec.pub.db.DB;
import com.solretec.weather.cache.Cache;
import com.solretec.weather.dao.SearchDao;
import com.solretec.weather.utils.Utils;

import java.sql.Connection;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**上报数据队列
 */
public class DataReportThread  extends Thread{
	private final static Logger LOG = LoggerFactory.getLogger(DataReportThread.class);
	private long period;
	private String dsId;
	private long count = 1L;
	private boolean state = true;
	
	/**
	 * volatile lets other threads see a fully built instance in the double-checked getInstance
	 * below.
	 */
	private static volatile DataReportThread inst = null; 
	
	public static DataReportThread getInstance(){
		if(inst == null){
			synchronized (DataReportThread.class) {
				if (inst == null) {
					inst = new DataReportThread();
				}
			}
		}
		return inst;
	}
	
	public void init(long period, String dsId, boolean defaultStart) {
		this.period = period;
		this.dsId = dsId;
		this.state = defaultStart;
	}

	public void setState(boolean state) {
		this.state = state;
	}

	@Override
	public void run() {
		while(true){
			if(!state){
				LOG.debug("reprot is wait");
				Utils.sleep(period);
				continue;
			}
			// count grows only on reporting passes, not on paused cycles.
			LOG.debug("reprot count: {}", count ++);
			report(dsId);
			
			Utils.sleep(period);
		}
	}
	
	private void report(String dsId){		
		Connection con = null;
		LOG.info("start reprotThread");
		try {
			con = SearchDao.getConnection(dsId);
			while(Cache.sqls.size() > 0){
				// Polled before executing, so a statement that fails is logged and dropped, not
				// requeued, and the pass moves on to the next one.
				String sql = Cache.sqls.poll();
				try {
					DB.update(con, sql);
				} catch (Exception e) {
					LOG.error("sql入库失败, {}",sql, e);
				}
			}
		} catch (Exception e) {
			LOG.error("sql上报异常", e);
		} finally {
			DB.close(con);
		}
		LOG.info("end reprotThread");
	}
	
	
}
