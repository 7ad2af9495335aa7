/*
 * Web-service contract for the console: execute takes and returns a BaseCommand, and executeXmlStr
 * takes and returns an XML command string.
 */
package com.solretec.frame.isp.server.ws;

import com.solretec.frame.isp.bean.BaseCommand;

import javax.jws.WebService;

/**
 * 控制webservice接口
 */
@WebService
public interface IWebService {

	public BaseCommand execute(BaseCommand baseCmd);

	public String executeXmlStr(String xmlStr);
}
