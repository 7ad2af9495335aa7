/*
 * Starts the weather collection process. It builds the WeatherConfig singleton first, which loads
 * the XML settings and registers expression functions, and then starts the web service server with
 * the loaded service settings. Three singleton worker threads are each given the same task period,
 * the DS_SELF data source id and the default-start flag, then named and started in turn.
 */
package com.solretec.weather;

import com.solretec.frame.isp.server.ws.WebserviceServer;
import com.solretec.weather.services.DataReportThread;
import com.solretec.weather.services.SyncDBEnum;
import com.solretec.weather.services.TaskThread;

public class Main {
	public static void main(String[] args) {
		// Forces configuration loading before any setting is read; an unreadable or unparsable XML
		// file ends the process inside this call.
		WeatherConfig.getInstance();
		WebserviceServer serv = new WebserviceServer();
		serv.start(WeatherConfig.getInstance().getWsConf());
		boolean defaultStart = WeatherConfig.getInstance().isDefaultStart();
		DataReportThread dataReport = DataReportThread.getInstance();
		dataReport.init(WeatherConfig.getInstance().getTaskPeriod(), WeatherConfig.DS_SELF, defaultStart);
		dataReport.setName("dataReportT");
		dataReport.start();
		
		SyncDBEnum sync = SyncDBEnum.getInstance();
		sync.init(WeatherConfig.getInstance().getTaskPeriod(), WeatherConfig.DS_SELF, defaultStart);
		sync.setName("syncDBEnumT");
		sync.start();
		
		TaskThread task = TaskThread.getInstance();
		task.init(WeatherConfig.getInstance().getTaskPeriod(), WeatherConfig.DS_SELF, defaultStart);
		task.setName("taskT");
		task.start();
	}

}
