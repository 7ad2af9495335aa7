/*
 * Converts console commands between XML text and Command objects. xmlStringToCommand reads the
 * command word and the named input params of a request, and commandToXmlString writes the command
 * word, return code, description and output params back as a command element.
 */
package com.solretec.frame.isp.convert;

import com.solretec.frame.isp.bean.Command;

import java.util.List;
import java.util.Map;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;

/**
 * 命令与xml字符串互转:
 * &lt;command&gt;&lt;cmd&gt;start&lt;/cmd&gt;&lt;in&gt;&lt;param name="k"&gt;v&lt;/param&gt;&lt;/in&gt;&lt;/command&gt;
 */
public class ConvertUtils {

	public static Command xmlStringToCommand(String xmlStr) throws DocumentException {
		Element root = DocumentHelper.parseText(xmlStr).getRootElement();
		// A request with no cmd element gives a null command word.
		Command cmd = new Command(root.elementTextTrim("cmd"));
		Element in = root.element("in");
		if (in != null) {
			// Only param elements directly under in are read; a repeated name keeps the last
			// value, since inMap is a HashMap.
			for (Element param : (List<Element>) in.elements("param")) {
				cmd.getInMap().put(param.attributeValue("name"), param.getTextTrim());
			}
		}
		return cmd;
	}

	public static String commandToXmlString(Command cmd) {
		Document doc = DocumentHelper.createDocument();
		Element root = doc.addElement("command");
		// String.valueOf turns a null command word into the text "null".
		root.addElement("cmd").setText(String.valueOf(cmd.getCmd()));
		root.addElement("recode").setText(String.valueOf(cmd.getRecode()));
		// A null description is written as an empty redesc element.
		root.addElement("redesc").setText(cmd.getRedesc() == null ? "" : cmd.getRedesc());
		Element out = root.addElement("out");
		// Output params follow the HashMap's iteration order, not the order they were put in.
		for (Map.Entry<String, Object> e : ((Map<String, Object>) cmd.getOutMap()).entrySet()) {
			out.addElement("param").addAttribute("name", e.getKey()).setText(String.valueOf(e.getValue()));
		}
		// asXML on the root element yields just the command element with no XML declaration, e.g.
		// <command><cmd>fly</cmd><recode>2</recode>...</command>.
		return root.asXML();
	}
}
