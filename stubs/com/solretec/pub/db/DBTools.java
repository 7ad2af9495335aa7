package com.solretec.pub.db;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.io.FileUtils;

/**
 * Stand-in for the maker's bean generator: for each table it writes a bean source into the folder of
 * the package's last name under the export path, named after the table less its prefix, with a field
 * per column typed by its JDBC type, the SQL constants, the static table helpers, getters and setters.
 */
public class DBTools {

	public static void getBeanFromDB(Connection conn, String packageName, String path, String[] tables, String[] prefixes)
			throws SQLException, IOException {
		File dir = new File(path, packageName.substring(packageName.lastIndexOf('.') + 1));
		for (String table : tables) {
			String name = table;
			for (String prefix : prefixes) {
				if (name.startsWith(prefix)) {
					name = name.substring(prefix.length());
					break;
				}
			}
			String className = camel(name, true);
			List<String[]> cols = new ArrayList<String[]>();
			try (ResultSet rs = conn.getMetaData().getColumns(null, null, table, null)) {
				while (rs.next()) {
					String col = rs.getString("COLUMN_NAME");
					String remark = rs.getString("REMARKS");
					cols.add(new String[] {col, field(col), type(rs.getInt("DATA_TYPE"), rs.getInt("DECIMAL_DIGITS")),
							remark == null || remark.isEmpty() ? col : remark});
				}
			}
			if (cols.isEmpty()) {
				throw new SQLException("no such table: " + table);
			}
			FileUtils.write(new File(dir, className + ".java"), source(packageName, table, className, cols), StandardCharsets.UTF_8);
		}
	}

	private static String type(int sqlType, int scale) {
		switch (sqlType) {
		case Types.BIGINT: case Types.INTEGER: case Types.SMALLINT: case Types.TINYINT:
			return "Long";
		case Types.NUMERIC: case Types.DECIMAL:
			return scale > 0 ? "Double" : "Long";
		case Types.DOUBLE: case Types.FLOAT: case Types.REAL:
			return "Double";
		case Types.DATE: case Types.TIMESTAMP: case Types.TIMESTAMP_WITH_TIMEZONE:
			return "Timestamp";
		default:
			return "String";
		}
	}

	/** I_INFO_ID gives infoId: a one-letter type prefix is dropped. */
	private static String field(String col) {
		return camel(col.matches("[A-Z]_.+") ? col.substring(2) : col, false);
	}

	private static String camel(String name, boolean upper) {
		StringBuilder sb = new StringBuilder();
		for (String part : name.toLowerCase().split("_")) {
			if (!part.isEmpty()) {
				sb.append(sb.length() == 0 && !upper ? part : Character.toUpperCase(part.charAt(0)) + part.substring(1));
			}
		}
		return sb.toString();
	}

	private static String source(String pkg, String table, String cls, List<String[]> cols) {
		List<String> names = new ArrayList<String>(), marks = new ArrayList<String>(), sets = new ArrayList<String>(),
				aliases = new ArrayList<String>(), javaNames = new ArrayList<String>(), gets = new ArrayList<String>(),
				updateGets = new ArrayList<String>();
		for (int i = 0; i < cols.size(); i++) {
			String[] c = cols.get(i);
			names.add(c[0]);
			marks.add("?");
			aliases.add(c[0] + " AS \\\"" + c[1] + "\\\"");
			javaNames.add(c[1]);
			gets.add("bean.get" + up(c[1]) + "()");
			if (i > 0) {
				sets.add(c[0] + " = ?");
				updateGets.add("bean.get" + up(c[1]) + "()");
			}
		}
		StringBuilder s = new StringBuilder();
		s.append("package ").append(pkg).append(";\n\nimport com.solretec.pub.db.DBUtils;\n\nimport java.sql.Connection;\nimport java.sql.SQLException;\n");
		if (cols.stream().anyMatch(c -> "Timestamp".equals(c[2]))) {
			s.append("import java.sql.Timestamp;\n");
		}
		s.append("import java.util.List;\n\nimport org.apache.commons.dbutils.QueryRunner;\nimport org.apache.commons.dbutils.handlers.BeanListHandler;\n\n");
		s.append("/**\n * 表名:").append(table).append("\n */\npublic class ").append(cls).append(" {\n\n");
		s.append(constant("插入语句", "SQL_INSERT", "INSERT\" + \n\t\t\" INTO " + table + "(" + String.join(", ", names) + ")\" + \n\t\t\" VALUES(" + String.join(", ", marks) + ")"));
		s.append(constant("删除语句", "SQL_DELETE", "DELETE FROM " + table + " WHERE 1 = 1 "));
		s.append(constant("更新语句", "SQL_UPDATE", "UPDATE " + table + " SET " + String.join(", ", sets) + " WHERE 1 = 1 "));
		s.append(constant("查询所有字段语句", "SQL_SELECT", "SELECT " + String.join(", ", aliases) + "\" + \n\t\t\" FROM " + table + " WHERE 1 = 1 "));
		for (String[] c : cols) {
			s.append("\t/**\n\t * ").append(c[0]).append(": ").append(c[3]).append("\n\t */\n\tprivate ").append(c[2]).append(' ').append(c[1]).append(";\n\n");
		}
		s.append("\t//===========以下为应用程序代码===========//\n\n");
		s.append("\t/**\n\t * 插入一条数据\n\t * @param conn 有效的数据库链接\n\t * @param bean 要插入的对象\n\t * @return 插入记录条数\n\t * @throws SQLException 访问数据库错误\n\t */\n");
		s.append("\tpublic static int insert(Connection conn, ").append(cls).append(" bean) throws SQLException {\n\t\t\n\t\tObject[] params = {")
				.append(String.join(", ", gets)).append("\n\t\t\t\t};\n\t\t\n\t\treturn DBUtils.update(conn, SQL_INSERT, params);\n\t}\n\t\t\n");
		s.append("\t/**\n\t * 删除一条,某些条或者全部数据\n\t * @param conn 有效的数据库链接\n\t * @param where 删除时候的where子句;为null时删除全部数据\n\t * @return 删除记录条数\n\t * @throws Exception 访问数据库错误\n\t */\n");
		s.append("\tpublic static int delete(Connection conn, String where) throws Exception {\n\t\t\n\t\tStringBuilder sql = new StringBuilder();\n\t\tsql.append(SQL_DELETE);\n\t\t\n")
				.append(WHERE).append("        return DBUtils.update(conn, sql.toString());\n\t}\n");
		s.append("\t/**\n\t * 更新一条,某些条或者全部数据\n\t * @param conn 有效的数据库链接\n\t * @param bean 要更新的对象\n\t * @param where 更新时候的where子句;为null时更新全部数据\n\t * @return 更新记录条数\n\t * @throws SQLException 访问数据库错误\n\t */\n");
		s.append("\tpublic static int update(Connection conn, ").append(cls).append(" bean, String where) throws SQLException {\n\t\t\n\t\tStringBuilder sql = new StringBuilder();\n\t\tsql.append(SQL_UPDATE);\n\t\t\n")
				.append(WHERE).append("\t\t\n\t\tObject[] params = {").append(String.join(", ", updateGets))
				.append("\n\t\t\t\t};\n\t\t\n\t\treturn DBUtils.update(conn, sql.toString(), params);\n\t}\n\t\t\n");
		s.append("\t/**\n\t * 查找所有数据\n\t * @param conn 有效的数据库链接\n\t * @return Bean对象的列表, List的数量为0代表没有数据\n\t * @throws SQLException 访问数据库错误\n\t */\n");
		s.append("\tpublic static List<").append(cls).append("> queryAll(Connection conn) throws SQLException {\n\t\treturn querySome(conn, null);\n\t}\n\t\n");
		s.append("\t/**\n\t * 查找满足条件的某些数据中的第一条数据\n\t * @param conn 有效的数据库链接\n\t * @param where where子句;为null时查询全部数据\n\t * @return 第一条Bean对象, 没有数据时为null\n\t * @throws SQLException 访问数据库错误\n\t */\n");
		s.append("\tpublic static ").append(cls).append(" queryOne(Connection conn, String where) throws SQLException {\n\t\t").append(cls)
				.append(" bean = null;\n\t\tList<").append(cls).append("> beans = querySome(conn, where);\n\t\tif ( beans != null && beans.size() > 0) {\n\t\t\tbean = beans.get(0);\n\t\t}\n\t\treturn bean;\n\t}\n");
		s.append("\t/**\n\t * 查找满足条件的某些数据\n\t * @param conn 有效的数据库链接\n\t * @param where where子句;为null时查询全部数据\n\t * @return Bean对象的列表, List的数量为0代表没有数据\n\t * @throws SQLException 访问数据库错误\n\t */\n");
		s.append("\tpublic static List<").append(cls).append("> querySome(Connection conn, String where) throws SQLException {\n\t\t\n\t\tStringBuilder sql = new StringBuilder();\n\t\tsql.append(SQL_SELECT);\n\t\t\n")
				.append(WHERE).append("        \n        List<").append(cls).append("> beans = null;\n        try {\n\t        QueryRunner run = new QueryRunner();\n\t        \n\t        beans = (List<")
				.append(cls).append(">) run.query(conn, sql.toString(), new BeanListHandler(").append(cls)
				.append(".class));\n        } catch (SQLException e) {\n        \tthrow e;\n        }\n\n\t\treturn beans;\n\t}\n\n");
		for (String[] c : cols) {
			s.append("\t/**\n\t * ").append(c[0]).append(": ").append(c[3]).append("\n\t * @return ").append(c[3]).append("\n\t */\n\tpublic ").append(c[2])
					.append(" get").append(up(c[1])).append("() {\n\t\t\n\t\treturn ").append(c[1]).append(";\n\t}\n\n");
			s.append("\t/**\n\t * ").append(c[0]).append(": ").append(c[3]).append("\n\t * @param ").append(c[1]).append(' ').append(c[3])
					.append("\n\t */\n\tpublic void set").append(up(c[1])).append('(').append(c[2]).append(' ').append(c[1]).append(") {\n\t\n\t\tthis.")
					.append(c[1]).append(" = ").append(c[1]).append(";\n\t}\n\n");
		}
		s.append("\t//===========以下表列值常量===========//\n");
		for (String kind : new String[] {"ColName", "JavaName"}) {
			for (String[] c : cols) {
				s.append("\t/**\n\t * 字段名:").append(c[0]).append(" 字段类名:").append(c[1]).append("\n\t * <p>\n\t * 字段说明:").append(c[3])
						.append("\n\t * @return ").append("ColName".equals(kind) ? c[0] : c[1]).append("\n\t */\n\tpublic static String get").append(up(c[1]))
						.append('$').append(kind).append("() {\n\t\treturn \"").append("ColName".equals(kind) ? c[0] : c[1]).append("\";\n\t}\n");
			}
			if ("ColName".equals(kind)) {
				s.append("\t\n");
			}
		}
		s.append("\t/**\n\t * 表所有字段对应的列名\n\t * @return 所有字段\n\t */\n\tpublic static String getAllColNames() {\n\t\treturn \"")
				.append(String.join(", ", names)).append("\"\n\t\t\t\t;\n\t}\n");
		s.append("\t/**\n\t * 表列名对应的java参数名所有字段\n\t * @return java参数名所有字段\n\t */\n\tpublic static String getAllJavaNames() {\n\t\treturn \"")
				.append(String.join(", ", javaNames)).append("\"\n\t\t\t\t;\n\t}\n\t\n");
		s.append("\t@Override\n\tpublic String toString() {\n\t\tStringBuilder sb = new StringBuilder();\n\t\tsb.append(\"").append(table).append('/').append(cls).append(": {\\r\\n\");\n");
		for (String[] c : cols) {
			s.append("\t\tsb.append(\"\\t").append(c[0]).append('/').append(c[1]).append("\").append(\" = \").append(get").append(up(c[1])).append("()).append(\"\\r\\n\");\n");
		}
		s.append("\t\tsb.append(\"}\\r\\n\");\n\n\t\treturn sb.toString();\n\t}\n}\n");
		return s.toString();
	}

	private static final String WHERE = "\t\t//有where子句时\n        if (where != null && !\"\".equals(where.trim())) {\n        \tif ( !where.toLowerCase().trim().startsWith(\"and\")) {\n"
			+ "        \t\tsql.append(\"AND \");\n        \t}\n        \tsql.append(where);\n        }\n";

	private static String constant(String comment, String name, String sql) {
		return "\t/**\n\t * " + comment + "\n\t */\n\tpublic final static String " + name + " = \"" + sql + "\";\n\n";
	}

	private static String up(String s) {
		return Character.toUpperCase(s.charAt(0)) + s.substring(1);
	}
}
