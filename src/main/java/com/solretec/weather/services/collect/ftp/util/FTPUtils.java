/*
 * Static helper that lists the files of a directory over an open FTPConnection by delegating to
 * its listMapFiles.
 */
package com.solretec.weather.services.collect.ftp.util;

import java.util.List;
import java.util.Map;

/**
 * FTP工具
 */
public class FTPUtils {

	/**
	 * 列出目录下的文件: fileName, filePathFtp, length
	 */
	public static List<Map<String, Object>> listMapFiles(FTPConnection conn, String dir) throws Exception {
		return conn.listMapFiles(dir);
	}
}
