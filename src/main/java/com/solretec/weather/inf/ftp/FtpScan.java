package com.solretec.weather.inf.ftp;

/**
 * Ftp扫描
 */
public class FtpScan {
	
}
