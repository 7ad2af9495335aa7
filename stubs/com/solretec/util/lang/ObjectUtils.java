package com.solretec.util.lang;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the maker's reflection helper.
 */
public class ObjectUtils {
	public static Object instanceClass(String className) throws ReflectiveOperationException {
		return Class.forName(className).getDeclaredConstructor().newInstance();
	}

	/**
	 * Groups the list by the value of one field, in list order.
	 */
	public static <T> Map<String, List<T>> createMapListForListAndKey(List<T> list, String field, Class<T> clazz)
			throws NoSuchFieldException, IllegalAccessException {
		Field f = clazz.getDeclaredField(field);
		f.setAccessible(true);
		Map<String, List<T>> map = new LinkedHashMap<String, List<T>>();
		for (T t : list) {
			map.computeIfAbsent(String.valueOf(f.get(t)), k -> new ArrayList<T>()).add(t);
		}
		return map;
	}
}
