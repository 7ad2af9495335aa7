/*
 * Declares release metadata for the weather process. A static block, run once when the class
 * loads, fills the fields it inherits and appends one version record per addVersion call.
 */
package com.solretec.weather;

import com.solretec.pub.connector.bean.VersionBean;
import com.solretec.pub.connector.version.BaseVersion;

public class Version extends BaseVersion {
	static {
		cmd = "start.sh/start.bat";
		procName = "weather";
		projectNote = "气象局-接口采集程序";
		teamName = "研发部-行业信息化事业部";
		defDataSourceId = WeatherConfig.DS_SELF;
		supportScriptName = "weather";
		scriptCharset = "UTF-8";
		
		VersionBean vb = null;
		
		vb = new VersionBean();
		vb.setAuthor("王明");
		vb.setVer("V0.1.0.0");
		vb.setReleaseTime("2015-05-11 19:00:00");
		vb.setLastModifyContent("更新依赖");
		addVersion(vb);
		
		vb = new VersionBean();
		vb.setAuthor("王明");
		vb.setVer("V0.2.0.0");
		vb.setReleaseTime("2015-05-21 11:00:00");
		vb.setLastModifyContent("更新依赖");
		addVersion(vb);
	}
	public static void main(String[] args) {
		// A null or empty argument array is replaced with the "-u" option before the inherited
		// show method runs.
		if(args==null||args.length<=0) {
			args = new String[] {"-u"};
		}
		new Version().show(args);
	}
}
