/*
 * Makes one SOAP call through Apache Axis, passing a single XML string argument and returning the
 * reply cast to String. main is a manual run that builds a sample intGetRangeData2D request, sends
 * it and prints both the request and the reply.
 */
package com.solretec.weather.utils;

import java.net.MalformedURLException;
import java.net.URL;
import java.rmi.RemoteException;

import javax.xml.rpc.ServiceException;

import org.apache.axis.client.Call;
import org.apache.axis.client.Service;

public class AxisUtils {
	
	/**
	 * Uses a timeout of 1000*60 = 60000 ms; any URL, service or remote failure propagates out of
	 * main.
	 */
	public static void main(String[] args) throws RemoteException, MalformedURLException, ServiceException{
		
		String http = "http://172.22.1.175/nwp/services/DataApp?wsdl";
		String method = "getDatas";
		int timeOut = 1000*60;
		String xmlString = getIntGetRangeData2D();
		System.out.println(xmlString);
		String reJson = invoke(http, method, xmlString, timeOut);
		System.out.println(reJson);
	}

	/**
	 * timeOut goes straight to Call.setTimeout, so it is in milliseconds, unlike InfCall, which
	 * converts from seconds; a reply that is not a String raises ClassCastException.
	 */
	public static String invoke(String url, String method, String xmlStr, int timeOut) throws RemoteException, ServiceException, MalformedURLException{
		String re = null;
		Service service = new Service();
		Call call = (Call) service.createCall();
		call.setTimeout(timeOut);
		call.setTargetEndpointAddress(new java.net.URL(url));
		call.setOperation(method);
		re = (String) call.invoke(new Object[] {xmlStr});
		return re;
	}
	
	/**
	 * Builds the request by plain concatenation: a cond root holding interfaceId, userId, pwd,
	 * dataFormat json and param elements ordered by their orderby attribute. Values are inserted
	 * as written, without XML escaping.
	 */
	private static String getIntGetRangeData2D(){
		String xmlstr = "<cond>";
		xmlstr += "<interfaceId>intGetRangeData2D</interfaceId>";
		xmlstr += "<userId>USER_ID</userId>";
		xmlstr += "<pwd>PASSWORD</pwd>";
		xmlstr += "<dataFormat>json</dataFormat>";
		xmlstr += "<params>";
		xmlstr += "<param name='modelid' orderby='0' optional='true'>giftdaily</param>";
		xmlstr += "<param name='element' orderby='1' optional='true'>t2mm</param>";
		xmlstr += "<param name='level' orderby='2' optional='true'>1000</param>";
		xmlstr += "<param name='starttime' orderby='3' optional='true'>2014-11-22 00:00:00</param>";
		xmlstr += "<param name='leadtime' orderby='5' optional='true'>012</param>";
		xmlstr += "<param name='lon' orderby='6' optional='true'>109.4 0118</param>";
		xmlstr += "<param name='lat' orderby='7' optional='true'>20 25.7</param>";
		xmlstr += "</params>";
		xmlstr += "</cond>";

		return xmlstr;
	}
}
