package com.solretec.pub.connector.version;

import com.solretec.pub.connector.bean.VersionBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for the maker's version base class: subclasses fill the static fields and add their
 * history; getPrint gives the banner and show prints it, with -u the whole history.
 */
public abstract class BaseVersion {
	protected static String cmd;
	protected static String procName;
	protected static String projectNote;
	protected static String teamName;
	protected static String defDataSourceId;
	protected static String supportScriptName;
	protected static String scriptCharset;

	private static final List<VersionBean> VERSIONS = new ArrayList<VersionBean>();

	protected static void addVersion(VersionBean vb) {
		VERSIONS.add(vb);
	}

	public String getPrint() {
		StringBuilder sb = new StringBuilder();
		sb.append("program: ").append(procName).append(" (").append(cmd).append(")\r\n");
		sb.append("note: ").append(projectNote).append("\r\n");
		sb.append("team: ").append(teamName).append("\r\n");
		sb.append("version: ").append(VERSIONS.isEmpty() ? "" : VERSIONS.get(VERSIONS.size() - 1).getVer()).append("\r\n");
		return sb.toString();
	}

	public void show(String[] args) {
		System.out.print(getPrint());
		if (Arrays.asList(args).contains("-u")) {
			System.out.println("history:");
			for (VersionBean vb : VERSIONS) {
				System.out.println(vb);
			}
		}
	}
}
