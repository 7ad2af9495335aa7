/*
 * Resolves enum display names and reference names from Cache.enumMaps, which holds a list of
 * entries per table name. When a table is absent, the database enum sync runs synchronously and
 * the lookup is retried. Entries match on column name and enum key, and a miss is logged and
 * returns an empty string rather than null.
 */
package com.solretec.weather.utils;

import com.solretec.weather.bean.po.EnumTbl;
import com.solretec.weather.cache.Cache;
import com.solretec.weather.services.SyncDBEnum;

import java.util.List;
import java.util.Objects;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * @fn_des 枚举处理
 *
 */
public class EnumUtils {
	private final static Logger LOG = LoggerFactory.getLogger(EnumUtils.class);

	/**
	 * enumKey is compared with Objects.equals, so a null key matches only an entry whose enum
	 * value is null. After syncNow, tbName must be in the cache, because the helper iterates the
	 * fetched list directly.
	 */
	public static String getEnumValue(String tbName, String colName,
			Long enumKey) {
		EnumTbl enumTbl = null;
		String val = "";
		if(Cache.enumMaps.containsKey(tbName)){
			enumTbl = getEnumValueForCache(tbName, colName, enumKey);
		}else{
			SyncDBEnum.getInstance().syncNow();
			enumTbl = getEnumValueForCache(tbName, colName, enumKey);
		}
		if(enumTbl == null){
			LOG.info("enum getEnumValue fail");
		}else{
			val = enumTbl.getEnumName();
		}
		return val;
	}
	public static String getEnumReferenceValue(String tbName, String colName,
			Long enumKey) {
		EnumTbl enumTbl = null;
		String refValue = "";
		if(Cache.enumMaps.containsKey(tbName)){
			enumTbl = getEnumReferenceValueForCache(tbName, colName, enumKey);
		}else{
			SyncDBEnum.getInstance().syncNow();
			enumTbl = getEnumReferenceValueForCache(tbName, colName, enumKey);
		}
		if(enumTbl == null){
			LOG.info("enum getEnumValue fail");
		}else{
			refValue = enumTbl.getReferenceName();
		}
		return refValue;
	}
	/**
	 * Returns the first entry in list order whose column name and value both match; colName must
	 * be non-null, since equals is called on it.
	 */
	private static EnumTbl getEnumReferenceValueForCache(String tbName,
			String colName, Long enumKey) {
		List<EnumTbl> enums = Cache.enumMaps.get(tbName);
		for(EnumTbl e : enums){
			if(colName.equals(e.getEnumColName()) && Objects.equals(enumKey, e.getEnumValue()))
				return e;
		}
		return null;
	}
	/**
	 * Same search as getEnumReferenceValueForCache; the caller reads a different field from the
	 * entry it finds.
	 */
	private static EnumTbl getEnumValueForCache(String tbName, String colName,
			Long enumKey) {
		List<EnumTbl> enums = Cache.enumMaps.get(tbName);
		for(EnumTbl e : enums){
			if(colName.equals(e.getEnumColName()) && Objects.equals(enumKey, e.getEnumValue()))
				return e;
		}
		return null;
	}


}
