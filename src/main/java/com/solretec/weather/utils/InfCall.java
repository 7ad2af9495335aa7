/*
 * Calls an external interface either by plain HTTP GET or by Axis SOAP, chosen by the search
 * configuration's interface type. A failed call is retried after a wait, and each attempt is
 * recorded as an InfResult in the TaskResult and written to the call log through CacheDao. invoke
 * is the only entry point: it builds the request with Utils.createRequest and uses a per-thread
 * counter of failed attempts to decide when retries stop.
 */
package com.solretec.weather.utils;

import com.solretec.weather.bean.po.InfManager;
import com.solretec.weather.bean.po.SearchConf;
import com.solretec.weather.bean.vo.InfConf;
import com.solretec.weather.bean.vo.InfParam;
import com.solretec.weather.bean.vo.InfResult;
import com.solretec.weather.bean.vo.TaskResult;
import com.solretec.weather.dao.CacheDao;
import com.solretec.weather.services.Collect;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.rmi.RemoteException;

import javax.xml.rpc.ServiceException;

import org.apache.axis.client.Call;
import org.apache.axis.client.Service;
import org.apache.commons.io.IOUtils;

public class InfCall {

	/**
	 * 当前尝试调用的次数，每个线程(任务)各自计数
	 */
	private static final ThreadLocal<Integer> curReCount = ThreadLocal.withInitial(() -> 0);

	/**
	 * @fun_des
	 * @param url
	 * @param method
	 * @param xmlStr
	 * @param timeOut 秒
	 * @throws MalformedURLException
	 * @throws ServiceException
	 * @throws RemoteException
	 */
	private static String invokeWebService(String url, String method,
			String xmlStr, int timeOut) throws RemoteException,
			ServiceException, MalformedURLException {
		String re = null;
		Service service = new Service();
		Call call = (Call) service.createCall();
		// timeOut arrives in seconds and Axis expects milliseconds; for example, 30 becomes 30000.
		call.setTimeout(1000 * timeOut);
		call.setTargetEndpointAddress(new java.net.URL(url));
		call.setOperation(method);
		re = (String) call.invoke(new Object[] { xmlStr });

		return re;

	}

	/**
	 * @fun_des
	 * @param url
	 * @param xmlStr
	 * @throws IOException
	 */
	private static String invokeHttp(String url, String xmlStr)
			throws IOException {
		String retStr = "";
		// The request text is appended as is after "&", so it joins the query string already
		// present in the configured URL.
		URL uri = new URL(url + "&" + xmlStr);
		URLConnection con = uri.openConnection();
		// try-with-resources closes the stream even when reading fails; IOUtils.toString decodes
		// with the platform default charset.
		try (InputStream is = con.getInputStream()) {
			retStr = IOUtils.toString(is);
		}
		return retStr;
	}

	/**
	 * @fun_des
	 * @param infConf
	 * @param param
	 * @param result
	 */
	public static void invoke(InfConf infConf, InfParam param, TaskResult result) {
		long startTime = System.currentTimeMillis();
		// Captured before any retry runs, so this attempt's slot is fixed at its start.
		int index = result.getInfResults().size();
		int infType = infConf.getSearchConf().getInfType().intValue();
		String request = Utils.createRequest(param, infType);
		String response = "";
		int state = 0;// 0 失败 1 成功
		SearchConf searchConf = infConf.getSearchConf();
		InfManager inf = infConf.getInf();
		// An infType other than HTTP or WEBSERVICE skips both branches, yet an InfResult with an
		// empty response and state 0 is still added and logged.
		if (infType == Collect.HTTP) {
			try {
				response = invokeHttp(infConf.getInf().getStrUrl(), request);
				state = 1;
			} catch (Exception e) {
				String msg = e.getMessage();
				// Messages over 2000 characters are cut so a single log entry stays bounded.
				if (msg != null && msg.length() > 2000)
					msg = msg.substring(0, 2000);
				curReCount.set(curReCount.get() + 1);
				LogMgr.INF_CALL.error(
						"{}接口第{}次调用失败, 接口调用参数：{}, {}, \r\n{}",
						new Object[] { searchConf.getName(),
								curReCount.get(), inf.getStrUrl(), request, msg });
				// Retries recurse; each retry adds its own InfResult, and this failed attempt's
				// one (state 0) goes before them, so the last InfResult is the last attempt's.
				if (curReCount.get() - 1 < searchConf.getReCount()) {
					// waitTime is in seconds; 1000L makes the product a long before the sleep.
					Utils.sleep(searchConf.getWaitTime() * 1000L);
					invoke(infConf, param, result);
				}
			}
		} else if (infType == Collect.WEBSERVICE) {
			try {
				response = invokeWebService(inf.getStrUrl(),
						searchConf.getStrMethod(), request,
						searchConf.getTimeOut().intValue());
				state = 1;
			} catch (Exception e) {
				String msg = e.getMessage();
				if (msg != null && msg.length() > 2000)
					msg = msg.substring(0, 2000);
				curReCount.set(curReCount.get() + 1);
				LogMgr.INF_CALL.error(
						"{}接口第{}次调用失败, 接口调用参数：{}, {}, {}, \r\n{}",
						new Object[] { searchConf.getName(),
								curReCount.get(), inf.getStrUrl(),
								searchConf.getStrMethod(), request, msg });
				if (curReCount.get() - 1 < searchConf.getReCount()) {
					Utils.sleep(searchConf.getWaitTime() * 1000L);
					invoke(infConf, param, result);
				}
			}
		}

		

		// 生成response对象
		InfResult infResult = new InfResult();
		infResult.setResponse(response);
		infResult.setRequest(request);
		infResult.setState(state);
		result.getInfResults().add(index, infResult);
		// Every attempt is logged here, failed ones included, with start and end times in epoch
		// milliseconds.
		CacheDao.insertInfLog(startTime, System.currentTimeMillis(), inf.getStrUrl(), request, response, "");
		// 每次返回(含重试递归返回)都清零，下一次调用重新计数
		curReCount.set(0);
	}

}
