/*
 * End-to-end test of the console web service: it publishes WebserviceServer on port 8089, builds a
 * JAX-WS client proxy from the published WSDL, and sends commands both as BaseCommand JSON and as
 * XML strings. A start command must switch the sync flag on, and the report thread must write a
 * task log row within the wait. An unknown command must come back with code 2 and the unsupported
 * message in both forms, and text that is not XML must get the format error reply.
 */
package com.solretec.frame.isp.server.ws;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.solretec.frame.isp.bean.BaseCommand;
import com.solretec.frame.isp.bean.ServicesBean;
import com.solretec.weather.TestDb;
import com.solretec.weather.dao.CacheDao;
import com.solretec.weather.services.DataReportThread;
import com.solretec.weather.services.SyncDBEnum;

import java.net.URL;
import java.util.Date;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;

import org.junit.Test;

public class WebServiceTest {

	@Test
	public void commandsReachTheConsole() throws Exception {
		ServicesBean conf = new ServicesBean();
		conf.setI_ENABLE(1);
		conf.setS_IP("127.0.0.1");
		conf.setI_PORT(8089);
		conf.setS_NAME("catt/weather");
		WebserviceServer server = new WebserviceServer();
		server.start(conf);
		try {
			IWebService ws = Service.create(new URL("http://127.0.0.1:8089/catt/weather?wsdl"),
					new QName("http://ws.server.isp.frame.solretec.com/", "WebServiceImplService")).getPort(IWebService.class);
			// Clearing the flag first means the assertion after start shows that start itself set
			// it.
			SyncDBEnum.getInstance().setState(false);
			TestDb.startReport();
			DataReportThread.getInstance().setState(false);
			BaseCommand start = new BaseCommand();
			start.setIn("{\"cmd\":\"start\"}");
			assertEquals(0, ws.execute(start).getRecode());
			assertTrue(SyncDBEnum.getInstance().isState());
			long id = CacheDao.insertTaskLog2DB(903L, 1L, new Date(), new Date()).getId();
			// Polls for the log row for up to about 30 seconds.
			TestDb.waitFor("the report thread", () -> TestDb.rows("SELECT * FROM T_QXJ_TASK_LOG WHERE I_ID = " + id) == 1);

			BaseCommand unknown = new BaseCommand();
			unknown.setIn("{\"cmd\":\"fly\"}");
			BaseCommand answer = ws.execute(unknown);
			assertEquals(2, answer.getRecode());
			assertEquals("命令不支持", answer.getRedesc());

			String xml = ws.executeXmlStr("<command><cmd>fly</cmd></command>");
			assertTrue(xml, xml.contains("<recode>2</recode>") && xml.contains("命令不支持"));
			// Plain text fails XML parsing, so the reply starts with the format error message.
			assertTrue(ws.executeXmlStr("fly").startsWith("输入的xml字符串格式不正确"));
		} finally {
			// Unpublishing in finally frees port 8089 even when an assertion fails.
			server.stop();
		}
	}
}
