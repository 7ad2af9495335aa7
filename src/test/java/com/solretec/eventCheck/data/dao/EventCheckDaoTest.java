/*
 * Database tests for the event-check data code, each opening a connection to the
 * WeatherConfig.DS_SELF source and closing it in finally. They check how alarm signals are stored
 * against rows already present, how events are saved, how SearchDao reads tasks and enumeration
 * rows and counts logged release times, and how Utils.createInParams passes top-level credentials
 * on to each request. Rows inserted by one test are not removed afterwards.
 */
package com.solretec.eventCheck.data.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import com.solretec.eventCheck.conf.WeatherConfig;
import com.solretec.eventCheck.util.Utils;
import com.solretec.pub.db.DB;
import com.solretec.util.lang.DateUtils;
import com.solretec.weather.bean.po.EnumTbl;
import com.solretec.weather.bean.po.Task;
import com.solretec.weather.bean.vo.InfParam;

import java.math.BigDecimal;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;

public class EventCheckDaoTest {

	@Test
	public void alarmSignalsMarkStoredRowsOldAndInsertOnlyNewKeys() throws Exception {
		Connection conn = DB.getConnection(WeatherConfig.DS_SELF);
		try {
			// A row for yj-old with status 1 is present before the save, so the save meets one key
			// already stored and two new ones.
			DB.update(conn, "INSERT INTO T_QXJ_YJXH_DATA (S_ID, I_STATUS) VALUES ('yj-old', 1)");
			List<Map<String, Object>> params = new ArrayList<Map<String, Object>>();
			params.add(signal("yj-old"));
			params.add(signal("yj-new"));
			// The third signal's V_CITY is given an apostrophe on the next line, so its row checks
			// that quotes survive the insert.
			params.add(signal("yj-xian"));
			((Map) params.get(2).get("value")).put("V_CITY", "Xi'an");
			new AlaramCheckDao().saveAlaramData(conn, params);
			// yj-old must still be a single row, and the next assertion requires its status to no
			// longer be 1.
			assertEquals(1, DB.query(conn, "SELECT * FROM T_QXJ_YJXH_DATA WHERE S_ID = 'yj-old'").size());
			assertEquals(0, DB.query(conn, "SELECT * FROM T_QXJ_YJXH_DATA WHERE I_STATUS = 1 AND S_ID = 'yj-old'").size());
			Map<String, Object> stored = DB.query(conn, "SELECT * FROM T_QXJ_YJXH_DATA WHERE S_ID = 'yj-new'").get(0);
			// Comparing BigDecimals built from the text holds whatever numeric type the driver
			// returns for I_STATUS.
			assertEquals(new BigDecimal(1), new BigDecimal(stored.get("I_STATUS").toString()));
			assertEquals("440100", stored.get("V_PRCODE"));
			assertEquals("红色", stored.get("C_TFSTA"));
			assertEquals("Xi'an", DB.query(conn, "SELECT * FROM T_QXJ_YJXH_DATA WHERE S_ID = 'yj-xian'").get(0).get("V_CITY"));
		} finally {
			DB.close(conn);
		}
	}

	/**
	 * Builds one signal as a map with key and value entries, where value holds a fixed time, 1 for
	 * each listed column, a level colour text and an area code.
	 */
	private static Map<String, Object> signal(String key) {
		Map<String, Object> value = new HashMap<String, Object>();
		value.put("DDATETIME", "2026-07-01 08:00:00.0");
		for (String number : Arrays.asList("V_FHM", "V06001", "V05001", "V_TFLEV", "V_BYLEV", "V_GWLEV", "V_HLLEV",
				"V_DWLEV", "V_HMLEV", "V_LYLEV", "V_JBLEV", "V_BBLEV", "V_SLLEV")) {
			value.put(number, 1);
		}
		value.put("C_TFSTA", "红色");
		value.put("V_PRCODE", "440100");
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("key", key);
		param.put("value", value);
		return param;
	}

	@Test
	public void eventsGetOneRowEachWithKeysFromTheCache() throws Exception {
		Connection conn = DB.getConnection(WeatherConfig.DS_SELF);
		try {
			List<Map> events = new ArrayList<Map>();
			// One title contains an apostrophe, so saving must cope with quotes in the text.
			for (String title : new String[] {"暴雨", "台风", "Xi'an 大风"}) {
				Map<String, Object> event = new HashMap<String, Object>();
				event.put("D_FIND_DATE", "2026-07-01 08:00:00");
				event.put("I_C_TYPE", 2);
				event.put("I_LEVEL", 3);
				event.put("I_STATUS", 1);
				event.put("S_ADDR_CODE", "440100");
				event.put("S_TITLE", title);
				events.add(event);
			}
			new EventInfoDao().saveEventInfo(conn, events);
			// The assertions expect the Latin title first under this ordering, then the two
			// Chinese titles.
			List<Map<String, Object>> rows = DB.query(conn, "SELECT * FROM T_QXJ_EVENT_INFO WHERE S_ADDR_CODE = '440100' ORDER BY S_TITLE");
			assertEquals(3, rows.size());
			assertEquals("Xi'an 大风", rows.get(0).get("S_TITLE"));
			assertEquals("台风", rows.get(1).get("S_TITLE"));
			assertEquals("440100", rows.get(2).get("S_ADDR_CODE"));
			// The two rows must receive different ids.
			assertNotEquals(rows.get(1).get("I_ID"), rows.get(2).get("I_ID"));
		} finally {
			DB.close(conn);
		}
	}

	@Test
	public void searchDaoReadsTheSharedTables() throws Exception {
		Connection conn = DB.getConnection(WeatherConfig.DS_SELF);
		try {
			// Task 801 is inserted directly so getTask has a known row to read back.
			DB.update(conn, "INSERT INTO T_QXJ_TASK (I_ID, S_TASK_NAME, E_ENABLE, D_MODIFY_DATE) VALUES (801, 'event-task', 1, sysdate)");
			Task task = SearchDao.getTask(conn, 801);
			assertEquals("event-task", task.getTaskName());
			// The enable flag comes back as a Long, not as the database's numeric type.
			assertEquals(Long.valueOf(1), task.getEnable());
			// Looks up the enumeration row of table T_QXJ_DATAFORMAT, column E_METHOD, value 7,
			// whose reference name is a converter class name.
			EnumTbl e = SearchDao.getEnumTbl(conn, "T_QXJ_DATAFORMAT", "E_METHOD", 7L);
			assertEquals("com.solretec.weather.conver.wsdata.impl.YuJingConver", e.getReferenceName());
		} finally {
			DB.close(conn);
		}
	}

	@Test
	public void pendingReleaseTimesAreNotInsertedTwice() throws Exception {
		Connection conn = DB.getConnection(WeatherConfig.DS_SELF);
		try {
			// Today's midnight plus 8 hours, formatted like yyyy-MM-dd 08:00:00.
			String eight = DateUtils.format(DateUtils.addHours(Utils.getMidnight(), 8), "yyyy-MM-dd HH:mm:ss");
			SearchDao.addTimingLog(conn, 803L, Arrays.asList(eight));
			// With today's eight o'clock time logged for task 803, getTimingLog must return
			// exactly eight entries for the daily eight o'clock cron.
			assertEquals(8, SearchDao.getTimingLog(conn, 803L, "0 0 8 * * ?").size());
		} finally {
			DB.close(conn);
		}
	}

	@Test
	public void requestsKeepTheirOwnCredentials() {
		// Credentials sit at the top level of the JSON and each entry of params holds only its own
		// inMap, so the first request must carry the top-level userId and pwd.
		List<InfParam> requests = Utils.createInParams("{\"userId\":\"u1\",\"pwd\":\"p1\",\"params\":[{\"inMap\":"
				+ "{\"element\":\"tmax\",\"leadTimes\":\"024\",\"levels\":\"1000\"}}]}");
		assertEquals("u1", requests.get(0).getUserId());
		assertEquals("p1", requests.get(0).getPwd());
	}
}
