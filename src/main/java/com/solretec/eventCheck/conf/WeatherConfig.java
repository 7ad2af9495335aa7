/*
 * Holds the weather process settings as a lazily created singleton; building it first loads the
 * logback configuration and logs the version, then runs init. init reads weather_conf.xml from the
 * conf folder under the working directory into the period, FTP reconnect and start fields and a
 * ServicesBean for the web service, then registers the newline and today expression functions. A
 * malformed XML file stops the process with exit status 1, and register failures are only logged.
 * Callers read the loaded values through the getters.
 */
package com.solretec.eventCheck.conf;

import com.solretec.frame.isp.bean.ServicesBean;
import com.solretec.pub.conf2.MultipleUtilityConf;
import com.solretec.pub.connector.log.LogUtils;
import com.solretec.util.expression.CepUtils;
import com.solretec.util.expression.functions.impl.str.NewLine;
import com.solretec.util.expression.functions.impl.str.Today;
import com.solretec.weather.Version;

import java.io.File;

import org.dom4j.DocumentException;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Weather System Configure
 */
public class WeatherConfig {
	/**
	 * Instance Id
	 */
	public static final String ID = "weather";
	/**
	 * Section name in the XML from which loadXML reads the web service enable flag, port, IP and
	 * name.
	 */
	public static final String ID_WS = "weather-webservice";
	/**
	 * Data source name passed to loadDB, also used by EventInfoDao to build its primary key cache.
	 */
	public static final String DS_SELF = "weather-self";

	public static final String DS_INF = "weather-inf";

	/**
	 * Configure File Path
	 */
	private String confPath = System.getProperty("user.dir") + File.separator + "conf"
			+ File.separator + "weather_conf.xml";

	private static final Logger LOG = LoggerFactory.getLogger(WeatherConfig.class);

	/**
	 * XML File Loader
	 */
	private MultipleUtilityConf muc = new MultipleUtilityConf(ID);
	
	/**
	 * Business TASK period, default is 3000
	 */
	private int taskPeriod;
	
	/**
	 * FTP List Period, default is 5000
	 */
	private int ftpPeriod;
	
	/**
	 * whether active FTP when start
	 */
	private boolean defaultStart;
	
	
	/**
	 * FTP Reconnect Count , default is 5
	 */		
	private int ftpReConnCount;
	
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
	 * FTP Reconnect Wait time , default is 5000
	 */
	private int ftpReConnWait;

	/**
	 * Logback is configured before the first LOG call so that the version banner uses that
	 * configuration.
	 */
	private WeatherConfig() {
		LogUtils.loadLogBackConfig();
		LOG.info("\r\n" + new Version().getPrint());
		init();
	}

	/**
	 * Stays null until the first getInstance call builds the instance.
	 */
	private static WeatherConfig config = null;

	/**
	 * The null check is repeated inside the lock so that two threads that both saw null still
	 * build only one instance.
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

	/**
	 * 加载配置文件
	 */
	public void init() {
		// XML values are read before the database step and function registration, so those later
		// steps can rely on the fields being set.
		loadXML(null, this.confPath);
		loadDB(DS_SELF);
		register();
	}

	/**
	 * 数据库加载，目前不做任何处理
	 * 
	 * @param ds
	 */
	private void loadDB(String ds) {
	}

	/**
	 * Exceptions are caught and logged, so a failed registration leaves init and the constructor
	 * to finish normally.
	 */
	private static void register() {
		try {
			CepUtils.register("newline", NewLine.class.getName());
			CepUtils.register("today", Today.class.getName());
			LOG.info("register system variables success");
		} catch (Exception e) {
			LOG.error("register system variables error", e);
		}
	}

	/**
	 * 加载配置文件
	 */
	private void loadXML(String appPath, String confPath) {
		try {
			// DocumentException is the only exception handled here, and it ends the JVM with
			// status 1, so the lines below run only after the file has been read.
			muc.addXMLFile(confPath);
		} catch (DocumentException e) {
			LOG.error("load xml file error, system exit", e);
			System.exit(1);
		}
		
		// The third argument of getBaseValue is the fallback used for each key, matching the
		// defaults in the field comments, for example taskPeriod becomes 3000 when the key is
		// absent.
		this.setTaskPeriod(this.muc.getBaseValue(ID, "taskPeriod", 3000));
		// The FTP period is read from the key spelled fptPeriod.
		this.setFtpPeriod(this.muc.getBaseValue(ID, "fptPeriod", 5000));
		this.setFtpReConnCount(this.muc.getBaseValue(ID, "ftpReConnCount", 5));
		this.setFtpReConnWait(this.muc.getBaseValue(ID, "ftpReConnWait", 5000));
		this.setDefaultStart(this.muc.getBaseValue(ID, "defaultStart", true));
		
		// A new bean is built on every load, so any bean set earlier through setWsConf is
		// replaced.
		wsConf = new ServicesBean();
		wsConf.setI_ENABLE(this.muc.getBaseValue(ID_WS, "wsenable", 1));
		wsConf.setI_PORT(this.muc.getBaseValue(ID_WS, "wsport", 8088));
		wsConf.setS_IP(this.muc.getBaseValue(ID_WS, "wsip", "127.0.0.1"));
		wsConf.setS_NAME(this.muc.getBaseValue(ID_WS, "wsname", "catt/weather"));
		
		LOG.info("load XML success");
		
	}

	public static void main(String[] args) {
		// getInstance has already run init through the constructor, so this call reads the XML and
		// registers the functions a second time.
		WeatherConfig.getInstance().init();

	}

	public String getConfPath() {
		return confPath;
	}

	public void setConfPath(String confPath) {
		this.confPath = confPath;
	}

	/**
	 * A replacement set through setMuc is only used by a later init call.
	 */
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

	
	private ServicesBean wsConf;
	public ServicesBean getWsConf() {
		return wsConf;
	}

	public void setWsConf(ServicesBean wsConf) {
		this.wsConf = wsConf;
	}
	
	/**
	 * @return the defaultStart
	 */
	public boolean isDefaultStart() {
		return defaultStart;
	}

	/**
	 * @param defaultStart the defaultStart to set
	 */
	public void setDefaultStart(boolean defaultStart) {
		this.defaultStart = defaultStart;
	}

}
