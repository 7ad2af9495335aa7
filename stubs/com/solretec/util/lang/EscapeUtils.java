package com.solretec.util.lang;

import java.io.IOException;

import org.codehaus.jackson.map.ObjectMapper;

/**
 * Stand-in for the maker's JSON helper (Jackson 1.x).
 */
public class EscapeUtils {
	public static Object unescapeJsonToObj(String json, Class<?> clazz) {
		try {
			return new ObjectMapper().readValue(json, clazz);
		} catch (IOException e) {
			throw new IllegalArgumentException("not JSON of " + clazz.getSimpleName() + ": " + json, e);
		}
	}
}
