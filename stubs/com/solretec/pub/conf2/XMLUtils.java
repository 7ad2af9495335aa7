package com.solretec.pub.conf2;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.DocumentHelper;

/**
 * Stand-in for the maker's XML helper: parses a string with dom4j.
 */
public class XMLUtils {
	public static Document readXMLString(String xml) throws DocumentException {
		return DocumentHelper.parseText(xml);
	}
}
