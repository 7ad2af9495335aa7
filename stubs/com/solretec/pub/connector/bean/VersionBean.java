package com.solretec.pub.connector.bean;

/**
 * Stand-in for the maker's version record: one entry of a program's version history.
 */
public class VersionBean {
	private String author;
	private String ver;
	private String releaseTime;
	private String lastModifyContent;

	public void setAuthor(String author) {
		this.author = author;
	}

	public void setVer(String ver) {
		this.ver = ver;
	}

	public void setReleaseTime(String releaseTime) {
		this.releaseTime = releaseTime;
	}

	public void setLastModifyContent(String lastModifyContent) {
		this.lastModifyContent = lastModifyContent;
	}

	@Override
	public String toString() {
		return ver + "\t" + releaseTime + "\t" + author + "\t" + lastModifyContent;
	}

	public String getVer() {
		return ver;
	}
}
