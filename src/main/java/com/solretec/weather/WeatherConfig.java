/*
 * Process-wide configuration singleton. The first getInstance call loads logging configuration,
 * logs the version printout and runs init. init reads the XML file from the conf folder under the
 * working directory, calls an empty database step, then registers the newline and today expression
 * functions. Base settings are read from the ID section and web service settings from the ID_WS
 * section, each passed with a fallback value to getBaseValue.
 */
package com.solretec.weather;

import com.solretec.frame.isp.bean.ServicesBean;
import com.solretec.pub.conf2.MultipleUtilityConf;
import com.solretec.pub.connector.log.LogUtils;
import com.solretec.util.expression.CepUtils;
import com.solretec.util.expression.functions.impl.str.NewLine;
import com.solretec.util.expression.functions.impl.str.Today;

import java.io.File;

import org.dom4j.DocumentException;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class WeatherConfig {

	public static final String ID = "weather";//配置文件中配置的区分id
	public static final String ID_WS = "weather-webservice";//可选，发布webservice的区分id
	public static final String DS_SELF = "weather-self";//动态数据源的数据库标识
	public static final String DS_INF = "weather-inf";//静态数据源的数据库标识
	
	/**
	 * Built from the user.dir property when the instance is created, so the file is looked up
	 * relative to the directory the process starts in; setConfPath only affects later init calls.
	 */
	private String confPath = System.getProperty("user.dir") + File.separator
			+ "conf" + File.separator + "weather_conf.xml";

	private static final Logger LOG = LoggerFactory
			.getLogger(WeatherConfig.class);
	
	private MultipleUtilityConf muc = new MultipleUtilityConf(ID);
	
	//采集服务间隔时间
	private int taskPeriod;
	
	//ftp服务间隔时间
	private int ftpPeriod;
	//重连ftp的连接次数
	private int ftpReConnCount;
	//重连ftp后等待时间
	private int ftpReConnWait;
	//可选，webservice发布配置
	private com.solretec.frame.isp.bean.ServicesBean wsConf;
	//默认是否启动所有任务
	private boolean defaultStart;
	
	public int getFtpReConnCount() {
		return ftpReConnCount;
	}

	public void setFtpReConnCount(int ftpReConnCount) {
		this.ftpReConnCount = ftpReConnCount;
	}

	public int getFtpReConnWait() {
		return ftpReConnWait;
	}

	public void setFtpReConnWait(int ftpReConnWait) {
		this.ftpReConnWait = ftpReConnWait;
	}

	/**
	 * Logging configuration is loaded before the first log call, so the version printout and load
	 * messages already use it.
	 */
	private WeatherConfig() {
		LogUtils.loadLogBackConfig();
		
		LOG.info("\r\n" + new Version().getPrint());
		init();
	}

	private static WeatherConfig config = null;

	/**
	 * Creates the single instance lazily under a class lock, checking for null again inside the
	 * lock so concurrent first callers build only one.
	 */
	public static WeatherConfig getInstance() {
		if (config == null) {
			synchronized (WeatherConfig.class) {
				if (config == null) {
					config = new WeatherConfig();
				}
			}
		}
		return config;
	}

	public void init() {
		// Each call passes the file to addXMLFile again and re-registers the functions, so running
		// init more than once repeats all of this work.
		loadXML(null, confPath);
		loadDB(DS_SELF);
		register();
	}

	private void loadDB(String dsSelf) {
	}

	private static void register() {
		// Failures are logged and not rethrown, so startup continues even if the functions cannot
		// be used in expressions.
		try {
			CepUtils.register(NewLine.NAME, NewLine.class.getName());
			CepUtils.register(Today.NAME, Today.class.getName());
			LOG.info("register system variables success");
		} catch (Exception e) {
			LOG.error("register system variables error", e);
		}
	}

	private void loadXML(String appPath, String confPath) {

		try {
			// A DocumentException ends the process with status 1 instead of continuing with
			// default values.
			muc.addXMLFile(confPath);
		} catch (DocumentException e) {
			LOG.error("load xml file error, system exit", e);
			System.exit(1);
		}
		// Fallbacks are a task period of 3000, an FTP period of 5000, a reconnect count of 5, a
		// reconnect wait of 5000 and defaultStart true; the FTP period is read under the key
		// fptPeriod.
		setTaskPeriod(muc.getBaseValue(ID, "taskPeriod", 3000));		
		setFtpPeriod(muc.getBaseValue(ID, "fptPeriod", 5000));
		setFtpReConnCount(muc.getBaseValue(ID, "ftpReConnCount", 5));
		setFtpReConnWait(muc.getBaseValue(ID, "ftpReConnWait", 5000));
		setDefaultStart(muc.getBaseValue(ID, "defaultStart", true));
		
		// A new ServicesBean replaces any earlier one, with fallbacks of enable flag 1, port 8088,
		// a loopback address and the name catt/weather.
		wsConf = new ServicesBean();
		wsConf.setI_ENABLE(muc.getBaseValue(ID_WS, "wsenable", 1));
		wsConf.setI_PORT(muc.getBaseValue(ID_WS, "wsport", 8088));
		wsConf.setS_IP(muc.getBaseValue(ID_WS, "wsip", "127.0.0.1"));
		wsConf.setS_NAME(muc.getBaseValue(ID_WS, "wsname", "catt/weather"));
		LOG.info("load XML success");
	}

	public static void main(String[] args) {
		// getInstance has already run init once, so this call loads and registers everything a
		// second time.
		getInstance().init();
	}

	public String getConfPath() {
		return confPath;
	}

	public void setConfPath(String confPath) {
		this.confPath = confPath;
	}

	public MultipleUtilityConf getMuc() {
		return muc;
	}

	public void setMuc(MultipleUtilityConf muc) {
		this.muc = muc;
	}

	public int getTaskPeriod() {
		return taskPeriod;
	}

	public void setTaskPeriod(int taskPeriod) {
		this.taskPeriod = taskPeriod;
	}

	public int getFtpPeriod() {
		return ftpPeriod;
	}

	public void setFtpPeriod(int ftpPeriod) {
		this.ftpPeriod = ftpPeriod;
	}

	public ServicesBean getWsConf() {
		return wsConf;
	}

	public void setWsConf(ServicesBean wsConf) {
		this.wsConf = wsConf;
	}

	public boolean isDefaultStart() {
		return defaultStart;
	}

	public void setDefaultStart(boolean defaultStart) {
		this.defaultStart = defaultStart;
	}
}
