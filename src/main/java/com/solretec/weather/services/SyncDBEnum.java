/*
 * Periodically reloads every enum row from the database into Cache.enumMaps, as lists keyed on the
 * enumTblName field. getInstance hands out one shared instance. init has to set the period and
 * data source id before the thread starts. setState pauses or resumes reloading without ending the
 * loop, and syncNow runs the same reload on the caller's thread.
 */
package com.solretec.weather.services;

import com.solretec.pub.db.DB;
import com.solretec.util.lang.ObjectUtils;
import com.solretec.weather.bean.po.EnumTbl;
import com.solretec.weather.cache.Cache;
import com.solretec.weather.dao.SearchDao;
import com.solretec.weather.utils.Utils;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 定时刷新数据库中的枚举定义对象的数据到内存Cache.enumMaps
 */
public class SyncDBEnum extends Thread {
	private final static Logger LOG = LoggerFactory
			.getLogger(SyncDBEnum.class);

	private long period;
	private String dsId;
	private long count = 1;
	private boolean state = true;
	/**
	 * Volatile, so the double-checked lock in getInstance never publishes a partly built instance
	 * to another thread.
	 */
	private static volatile SyncDBEnum inst = null;

	public static SyncDBEnum getInstance() {
		// Singleton...
		if (inst == null) {
			synchronized (SyncDBEnum.class) {
				if (inst == null) {
					inst = new SyncDBEnum();
				}
			}
		}
		return inst;
	}

	/**
	 * @param period 更新周期
	 * @param dsId 数据库连接创建时所需要使用到的数据库连接池id
	 * @param defaultStart 线程启动后,是否默认更新数据
	 */
	public void init(long period, String dsId, boolean defaultStart) {
		this.period = period;
		this.dsId = dsId;
		this.state = defaultStart;
	}

	@Override
	public void run() {
		while (true) {
			// While paused, the loop still wakes once per period, so setState(true) takes effect
			// within one period.
			if (!state) {
				LOG.debug("SyncDBEnum is wait");
				Utils.sleep(period);
				continue;
			}
			LOG.debug("SyncDBEnum count: {}", count++);
			syncDBEnum(dsId);
			Utils.sleep(period);
		}
	}

	private void syncDBEnum(String dsId) {
		Connection conn = null;
		try {
			conn = SearchDao.getConnection(dsId);
			List<EnumTbl> enums = SearchDao.getEnumTbls(conn);
			Map<String, List<EnumTbl>> enumMaps = ObjectUtils.createMapListForListAndKey(enums, "enumTblName", EnumTbl.class);
			// The new map is built before locking, so the lock covers only the clear and refill,
			// and readers that lock on Cache.enumMaps never see it empty.
			synchronized (Cache.enumMaps) {
				Cache.enumMaps.clear();
				Cache.enumMaps.putAll(enumMaps);
			}
			LOG.info("enum sync success");
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		} catch (SQLException e) {
			e.printStackTrace();
		} catch (SecurityException e) {
			e.printStackTrace();
		} catch (NoSuchFieldException e) {
			e.printStackTrace();
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} finally {
			// The connection is closed on success and failure alike; the query and grouping run
			// before the clear, so a failure in them leaves the previous cache contents intact.
			DB.close(conn);
		}
	}

	public boolean isState() {
		return state;
	}

	public void setState(boolean state) {
		this.state = state;
	}

	/**
	 * 现在就同步,不会等待period时间
	 */
	public void syncNow() {
		syncDBEnum(dsId);
	}
}
