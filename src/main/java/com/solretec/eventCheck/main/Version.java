/*
 * Describes this program to the shared BaseVersion tooling. A static block fills the inherited
 * fields: start command, process name, team, default data source and script settings. It then
 * appends one VersionBean per release. main prints this information through show.
 */
package com.solretec.eventCheck.main;

import com.solretec.eventCheck.conf.WeatherConfig;
import com.solretec.pub.connector.bean.VersionBean;
import com.solretec.pub.connector.version.BaseVersion;

/**
 * 版本信息
 * 
 */
public class Version extends BaseVersion {
	static {
		cmd = "start.sh/start.bat";
		procName = "weather";
		projectNote = "气象局-接口采集程序";
		teamName = "研发部-行业信息化事业部";
		defDataSourceId = WeatherConfig.DS_SELF;

		/** 该程序支持的脚本名称 */
		supportScriptName = "weather";
		/** 当程序是由脚本启动时，脚本文件编码使用什么编码 */
		scriptCharset = "UTF-8";

		VersionBean vb = null;
		// 记录版本修改信息
		vb = new VersionBean();
		vb.setAuthor("张三");
		vb.setVer("V0.1.0.0");
		vb.setReleaseTime("2015-05-11 19:00:00");
		vb.setLastModifyContent("更新依赖");
		// Each release needs a fresh VersionBean passed to addVersion, so the entries are
		// registered in the order written here.
		addVersion(vb);

		vb = new VersionBean();
		vb.setAuthor("张三");
		vb.setVer("V0.2.0.0");
		vb.setReleaseTime("2015-05-21 11:00:00");
		vb.setLastModifyContent("更新依赖");
		addVersion(vb);

	}

	/**
	 * 调用版本信息
	 * 
	 * @param args
	 */
	public static void main(String[] args) {
		// Null or empty arguments fall back to the single option -u, so show always receives at
		// least one argument.
		if (args == null || args.length <= 0) {
			args = new String[] {"-u"};
		}
		new Version().show(args);
	}
}
