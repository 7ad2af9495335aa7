/*
 * Turns a map into a JSON string with one shared Jackson ObjectMapper, rethrowing a failed write
 * as an unchecked IllegalArgumentException that names the map.
 */
package com.solretec.frame.isp.convert;

import java.io.IOException;
import java.util.Map;

import org.codehaus.jackson.map.ObjectMapper;

/**
 * json转换
 */
public class JsonUtil {
	private static final ObjectMapper MAPPER = new ObjectMapper();

	public static String getJsonString(Map map) {
		try {
			return MAPPER.writeValueAsString(map);
		} catch (IOException e) {
			throw new IllegalArgumentException("map to json failed: " + map, e);
		}
	}
}
