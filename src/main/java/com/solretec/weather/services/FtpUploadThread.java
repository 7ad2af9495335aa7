package com.solretec.weather.services;

import com.solretec.pub.net.ftp.FTPConnection;
import com.solretec.pub.net.ftp.FTPManagerImpl;
import com.solretec.pub.net.ftp.FTPUtils;
import com.solretec.pub.net.ftp.SFTPManagerImpl;
import com.solretec.weather.bean.po.Ftp;
import com.solretec.weather.cache.Cache;
import com.solretec.weather.utils.Utils;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**Ftp上传线程
 */
public class FtpUploadThread extends Thread{
	private final static Logger LOG = LoggerFactory.getLogger(FtpUploadThread.class);
	private int count;
	private boolean state = true;
	private long ftpPeriod;
	private int ftpConnErr;
	private int  uploadErr;
	FTPConnection  conn = null;
	private String title;
	private int ftpReConnCount;	//ftp重试次数
	private int ftpReConnWait;	//ftp重试等待时间
	
	private static volatile FtpUploadThread inst = null;
	public static FtpUploadThread getInstance(){
		if(inst == null){
			synchronized (FtpUploadThread.class) {
				if(inst == null){
					inst = new FtpUploadThread();
				}
			}
		}
		return inst;
	}
	private FtpUploadThread (){
		this.ftpPeriod     = 5000;
		this.ftpReConnCount = 5;
		this.ftpReConnWait = 5000;
		this.uploadErr     = 0;
		this.ftpConnErr	   = 0;
		this.count         = 1;
	}
	
	public FtpUploadThread(int ftpPeriod, int ftpReConnCount, int ftpReConnWait) {
		this.ftpPeriod     = ftpPeriod;
		this.ftpReConnCount = ftpReConnCount;
		this.ftpReConnWait = ftpReConnWait;
		this.uploadErr     = 0;
		this.ftpConnErr	   = 0;
		this.count         = 1;
	}
	
	@Override
	public void run() {
		while(state){
			LOG.debug("upload count: {}", count ++);
			upload();
			Utils.sleep(ftpPeriod);
		}
	}
	
	private void upload() {
		Ftp ftp = null;
		// Each item opens its own connection and closes it after the upload. An item whose
		// connection fails is dropped from the queue.
		while(Cache.ftps.size() > 0){
			ftp = Cache.ftps.poll();
			title = ftp.getTitle();
			conn = getFtpConn(ftp);
			if(conn == null){
				continue;
			}
			LOG.info("{} upload {} to {}", title, ftp.getLocalFilePath(), ftp.getRemoteFilePath());
			upload(conn, ftp.getLocalFilePath(), ftp.getRemoteFilePath());
			conn.close();
			LOG.info("{} upload finished {} ", title, ftp.getLocalFilePath());
		}

	}
	
	/**
	 * Retries by recursion after ftpReConnWait ms. The counter allows ftpReConnCount retries per
	 * file and resets to 0 on success or when they are used up; the file is then dropped.
	 */
	private void upload(FTPConnection conn, String localFilePath, String remoteFilePath) {
		try{
			FTPUtils.upload(conn, localFilePath, remoteFilePath);
			uploadErr = 0;
		}catch(Exception e){
			uploadErr ++;
			LOG.error("{} upload err count: {}, loaclpath: {}, remotePath: {}", title,uploadErr, localFilePath, remoteFilePath, e );
			Utils.sleep(ftpReConnWait);
			if(uploadErr > ftpReConnCount) {
				uploadErr = 0;
			}else {
				upload(conn,localFilePath, remoteFilePath);
			}
		}
	}
	
	/**
	 * Types other than 1 and 2 return null. Connection failures retry recursively with a pause of
	 * ftpReConnWait ms until the counter passes ftpReConnCount, then null is returned; a connection
	 * resets the counter. The 6000 value is passed through to the manager.
	 */
	private FTPConnection getFtpConn(Ftp ftp) {
		Object manager = null;
		try {
			if(ftp.getType() == Ftp.FTP){
				manager = new FTPManagerImpl(ftp.getIp(), ftp.getPort(), ftp.getUser(), ftp.getPassword(), 6000);
			}else if(ftp.getType() == Ftp.SFTP){
				manager = new SFTPManagerImpl(ftp.getIp(), ftp.getPort(), ftp.getUser(), ftp.getPassword(), 6000);
			}
			ftpConnErr = 0;
		} catch (Exception e) {
			ftpConnErr ++;
			LOG.error("{} getFtpConn error, count: {}, ftp: {}", title,ftpConnErr, ftp,e);
			Utils.sleep(ftpReConnWait);
			if(ftpConnErr > ftpReConnCount) {
				ftpConnErr = 0;
			}else {
				manager = getFtpConn(ftp);
			}
		}
		// Assumes both manager types implement FTPConnection; otherwise this cast throws
		// ClassCastException.
		return (FTPConnection) manager;
	}
	
}
