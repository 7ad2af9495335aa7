/*
 * Exposes the command console as a SOAP web service. Both operations turn the incoming message
 * into a Command, record the caller's address under l_ip, and run it through the shared Console
 * instance. execute returns the BaseCommand with out, recode and redesc filled in. executeXmlStr
 * returns XML text, or an error message if anything fails.
 */
package com.solretec.frame.isp.server.ws;

import com.solretec.frame.isp.bean.BaseCommand;
import com.solretec.frame.isp.bean.Command;
import com.solretec.frame.isp.convert.ConvertUtils;
import com.solretec.frame.isp.convert.JsonUtil;
import com.solretec.util.lang.StringUtils;
import com.solretec.weather.console.Console;

import javax.annotation.Resource;
import javax.jws.WebService;
import javax.servlet.http.HttpServletRequest;
import javax.xml.ws.WebServiceContext;
import javax.xml.ws.handler.MessageContext;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * webservice实现类
 * 
 */
@WebService
public class WebServiceImpl implements IWebService {
	private static final Logger LOG = LoggerFactory.getLogger(WebServiceImpl.class);
	@Resource
	private static WebServiceContext context;
	private static Console mgr = Console.getInstance();

	@Override
	public BaseCommand execute(BaseCommand baseCmd) {
		LOG.debug("WS接收到消息：{}", baseCmd.toString());
		Command cmd = new Command(baseCmd);
		// The client address is added before execute so the console can use it.
		cmd.getInMap().put("l_ip", getClientIpCxf());
		mgr.execute(cmd);
		if (cmd.getInMap() == null || cmd.getInMap().size() == 0) {
			baseCmd.setIn("");
		}
		// Explicit out text takes precedence; otherwise outMap is serialised to JSON.
		if (StringUtils.isNotBlank(cmd.getOut())) {
			baseCmd.setOut(cmd.getOut());
		} else {
			String outJson = JsonUtil.getJsonString(cmd.getOutMap());
			baseCmd.setOut(outJson);
		}
		baseCmd.setRecode(cmd.getRecode());
		baseCmd.setRedesc(cmd.getRedesc());
		cmd = null;
		LOG.debug("WS返回消息：{}", baseCmd.toString());
		return baseCmd;
	}

	@Override
	public String executeXmlStr(String xmlStr) {
		LOG.debug("WS接收到消息：{}", xmlStr);
		String reXmlStr = null;
		Command cmd = null;
		try {
			cmd = ConvertUtils.xmlStringToCommand(xmlStr);
			cmd.getInMap().put("l_ip", getClientIpCxf());
			mgr.execute(cmd);
			// As in execute, explicit out text wins; otherwise the whole command is serialised
			// back to XML.
			if (StringUtils.isNotEmpty(cmd.getOut())) {
				reXmlStr = cmd.getOut();
			} else {
				reXmlStr = ConvertUtils.commandToXmlString(cmd);
			}
			LOG.debug("WS返回消息：{}", reXmlStr);
		} catch (Exception e) {
			// Any failure, whether in parsing or in execution, is returned to the caller as text
			// instead of being thrown, prefixed with a fixed message.
			reXmlStr = "输入的xml字符串格式不正确\r\n" + e.getMessage();
			return reXmlStr;
		}
		return reXmlStr;
	}

	private String getClientIpCxf() {
		// 通过注入的WebServiceContext获取到一个MessageContext，这个消息上下文实际上是一个Map结构，里面封装着若干消息传递相关的内容，消息对象、方向、附件、协议头等，诸如上述那些内容，
		// 甚至还包括了对应的HttpServletRequest、HttpServletResponse等对象都在里面封装着。
		MessageContext ctx = context.getMessageContext();
		// 有了上述消息上下文，通过其中的关键字HTTP.REQUEST来获取封装的request对象。
		HttpServletRequest request = (HttpServletRequest) ctx.get("HTTP.REQUEST");
		// 有了request对象，当前调用方的ip就很容易获取了
		return request.getRemoteAddr();
	}
}
