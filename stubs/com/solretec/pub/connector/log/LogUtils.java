package com.solretec.pub.connector.log;

import ch.qos.logback.classic.LoggerContext;
import ch.qos.logback.classic.joran.JoranConfigurator;
import ch.qos.logback.core.joran.spi.JoranException;
import ch.qos.logback.core.util.StatusPrinter;

import java.io.File;

import org.slf4j.LoggerFactory;

/**
 * Stand-in for the maker's logging helper: configures logback from conf/logback.xml under the
 * working directory.
 */
public class LogUtils {
	public static void loadLogBackConfig() {
		File file = new File(System.getProperty("user.dir"), "conf" + File.separator + "logback.xml");
		LoggerContext context = (LoggerContext) LoggerFactory.getILoggerFactory();
		if (!file.isFile()) {
			return;
		}
		JoranConfigurator configurator = new JoranConfigurator();
		configurator.setContext(context);
		context.reset();
		try {
			configurator.doConfigure(file);
		} catch (JoranException e) {
			StatusPrinter.print(context);
		}
	}
}
