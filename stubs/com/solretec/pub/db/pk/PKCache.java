package com.solretec.pub.db.pk;

import com.solretec.pub.db.DB;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the maker's key cache: hands out ids per table in blocks of the given size, each
 * block starting above the largest I_ID stored and above every id handed out before.
 */
public class PKCache {
	private final String dsId;
	private final long size;
	private final Map<String, long[]> blocks = new HashMap<String, long[]>();

	public PKCache(String dsId, long size) {
		this.dsId = dsId;
		this.size = size;
	}

	public synchronized long getID(String table) throws ClassNotFoundException, SQLException {
		long[] block = blocks.get(table);
		if (block == null || block[0] > block[1]) {
			long next = block == null ? 1 : block[0];
			Connection conn = DB.getConnection(dsId);
			try (Statement st = conn.createStatement(); ResultSet rs = st.executeQuery("SELECT MAX(I_ID) FROM " + table)) {
				rs.next();
				next = Math.max(next, rs.getLong(1) + 1);
			} finally {
				DB.close(conn);
			}
			block = new long[] {next, next + size - 1};
			blocks.put(table, block);
		}
		return block[0]++;
	}
}
