package com.solretec.pub.conf2;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;

/**
 * Stand-in for the maker's settings loader: reads an XML file of
 * {@code <config id="..."><key>value</key></config>} sections; a key that is absent gives the
 * default passed in.
 */
public class MultipleUtilityConf {
	private final String id;
	private final Map<String, Map<String, String>> sections = new HashMap<String, Map<String, String>>();

	public MultipleUtilityConf(String id) {
		this.id = id;
	}

	public void addXMLFile(String path) throws DocumentException {
		Document doc = new SAXReader().read(new File(path));
		for (Element config : (List<Element>) doc.getRootElement().elements("config")) {
			Map<String, String> values = sections.computeIfAbsent(config.attributeValue("id"), k -> new HashMap<String, String>());
			for (Element e : (List<Element>) config.elements()) {
				values.put(e.getName(), e.getTextTrim());
			}
		}
	}

	private String value(String sectionId, String key) {
		Map<String, String> values = sections.get(sectionId == null ? id : sectionId);
		return values == null ? null : values.get(key);
	}

	public int getBaseValue(String sectionId, String key, int def) {
		String v = value(sectionId, key);
		return v == null ? def : Integer.parseInt(v);
	}

	public boolean getBaseValue(String sectionId, String key, boolean def) {
		String v = value(sectionId, key);
		return v == null ? def : Boolean.parseBoolean(v);
	}

	public String getBaseValue(String sectionId, String key, String def) {
		String v = value(sectionId, key);
		return v == null ? def : v;
	}
}
