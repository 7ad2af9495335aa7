/*
 * Reads every row of T_QXJ_BASE_EVENT_TYPE through the given connection, returning the list from
 * DB.query.
 */
package com.solretec.eventCheck.data.dao;

import com.solretec.pub.db.DB;

import java.sql.Connection;
import java.util.List;

public class BaseEventTypeDao {
	
	private List getBaseEventTypes(Connection conn) throws Exception {
		
		StringBuffer sql = new StringBuffer();
		sql.append("select * from T_QXJ_BASE_EVENT_TYPE where 1=1 ");
		
		List list = DB.query(conn, sql.toString());
		
		return  list;
	}
	
}
