/*
 * Downloads .TXT files from an FTP server into ./file/tqyb and stores a record for each, then runs
 * the configured data conversion on every stored record whose state is 0 and sets it to 1. call
 * picks which files to fetch by comparing the server listing with stored records by name, and by
 * comparing lengths across a 10-second wait. A file whose length changes during that wait is
 * skipped until a later run. The instance fields carry the lists and the connection between these
 * steps and are overwritten on each call, so concurrent calls on one instance would share them.
 */
package com.solretec.weather.services.collect.ftp.impl;

import com.solretec.weather.bean.vo.InfConf;
import com.solretec.weather.bean.vo.InfParam;
import com.solretec.weather.bean.vo.InfResult;
import com.solretec.weather.bean.vo.TaskResult;
import com.solretec.weather.dao.CacheDao;
import com.solretec.weather.dao.SearchDao;
import com.solretec.weather.services.collect.ftp.IFtp;
import com.solretec.weather.services.collect.ftp.util.FTPConnection;
import com.solretec.weather.services.collect.ftp.util.FTPManagerImpl;
import com.solretec.weather.services.collect.ftp.util.FTPUtils;
import com.solretec.weather.services.collect.ftp.util.FileRecord;
import com.solretec.weather.utils.ConverUtils;

import java.io.File;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.collections.MapUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 天气预报文件
 */
public class FtpTianQiYuBao implements IFtp {
	private final static Logger LOG = LoggerFactory.getLogger(FtpTianQiYuBao.class);
	/** 日志提示 */
	private String logName = "Task : ";
	/** ftp路径下的所有文件记录 */
	private List<FileRecord> ftpFiles = null;
	/** 缓存文件记录 */
	private List<FileRecord> cache = null;
	/** 需要下载的文件集合 */
	private List<FileRecord> needToDownloadFiles = null;
	/** 需要后处理的文件集合 */
	private List<FileRecord> needToDataformatFiles = null;
	/** ftp连接 */
	private FTPConnection ftpConn = null;

	@Override
	public TaskResult call(InfConf conf, TaskResult taskResult) {
		// Errors and conversion results are added to the TaskResult passed in, or to a new one
		// when it is null.
		if (taskResult == null) {// 第一个方法传入null
			taskResult = new TaskResult();
		}
		// Relative path, resolved against the process working directory.
		String localDirectory = "./file/tqyb";// 获取的本地路径
		// Compiled as a regex and searched with find(), so it is anchored to the end of the name.
		String ruleFileName = "\\.TXT$";// 规则，根据这个规则找到指定的文件名
		String ftpDirectory = "";// Ftp指定文件目录
		/**##########获取数据库记录##########*/
		/* 从数据库获取所有记录*/
		try {
			cache = SearchDao.getFileRecords(null); 
		} catch (SQLException e1) {
			LOG.error("获取数据库FileRecords失败: " + e1);
			taskResult.setErrMsg("获取数据库FileRecords失败");
			return taskResult;
		}
		
		/**##########ftp连接##########*/
		// ftp连接
		try {
			// Each call opens its own connection, which is closed after the downloads or on the
			// first failed download.
			ftpConn = new FTPManagerImpl("127.0.0.1", 21, "ftpuser", "<FTP_PASSWORD>", 60);
		} catch (Exception e) {
			LOG.error("FTP连接失败", e);
			taskResult.setErrMsg("FTP连接失败");
			return taskResult;
		}
		
		/**##########根据规则获取ftp文件记录##########*/
		ftpFiles = getFileRecordsForFtp(ftpDirectory, ruleFileName);// ftp路径下的所有文件记录

		// No stored records means a first run: the listing becomes the cache, and after the wait
		// every file whose length held steady is downloaded. Example: A.TXT at 100 bytes and B.TXT
		// at 50 become 100 and 80, so only A.TXT is fetched; a file first seen in the second
		// listing waits for the next run.
		if (cache == null || cache.size() == 0) {// 第一次缓存文件记录
			LOG.info("第一次缓存文件记录");
			cache = new ArrayList<FileRecord>(ftpFiles);// 缓存文件记录
			try {
				Thread.sleep(10 * 1000);
				ftpFiles = getFileRecordsForFtp(ftpDirectory, ruleFileName);// 更新ftp文件记录
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			needToDownloadFiles = getNeedToDownloadFilesFirstTime(cache, ftpFiles);// 获取需要下载的文件记录
			System.out.println("needToDownloadFiles : " + needToDownloadFiles);
		} else {// 第二次或更多次缓存文件记录
			LOG.info("第二次以后缓存文件记录");
			// On later runs, names already stored are removed from the listing itself, which is
			// returned as the download list, leaving only new files; ftpFiles is then rebound to a
			// fresh listing, so the two no longer share a list. Example: with A.TXT stored, a
			// listing of A.TXT and C.TXT at 30 bytes leaves C.TXT, which is fetched only if it is
			// still 30 bytes after the wait.
			needToDownloadFiles = getNeedToDownloadFilesBeforeWait(cache, ftpFiles);// 获取需要下载的文件记录（即将要等待的文件记录）
			try {
				Thread.sleep(10 * 1000);
				ftpFiles = getFileRecordsForFtp(ftpDirectory, ruleFileName);// 更新ftp文件记录
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			needToDownloadFiles = getNeedToDownloadFilesAfterWait(needToDownloadFiles, ftpFiles);// 获取需要下载的文件记录（经过等待之后获取到的文件记录）
			System.out.println("needToDownloadFiles : " + needToDownloadFiles);
		}
		/**##########下载##########*/// 将需要下载的文件记录下载
		LOG.info("下载文件开始.....................");
		// On the first failure the connection is closed and call returns, so later files wait for
		// the next run while earlier ones stay recorded; a file that downloaded but whose insert
		// failed has no record and is fetched again next time.
		for (FileRecord fileRecord : needToDownloadFiles) {// 下载文件
			try {
				ftpConn.download(fileRecord.getFilePathFtp(), localDirectory + File.separator + fileRecord.getFileName());// 下载到localDirectory（可以是相对路径）目录下的同名文件
				// 保存到数据库 指的是本地路径
				fileRecord.setFilePathLocal(localDirectory + File.separator + fileRecord.getFileName());// 保存指本地FilePath
				CacheDao.insertFileRecord(fileRecord);// 保存数据库
			} catch (Exception e1) {
				LOG.error("下载文件{}出错", fileRecord.getFilePathFtp());
				taskResult.setErrMsg("下载文件出错");
				ftpConn.close();
				return taskResult;
			}
			
		}
		ftpConn.close();
		
		LOG.info("下载文件完成，进入等待10秒.....................");
		// 等待10s
		try {
			Thread.sleep(10 * 1000);
		} catch (InterruptedException e1) {
			e1.printStackTrace();
		}
		try {
			// Conversion covers every stored record with state 0, not only files downloaded in
			// this call.
			needToDataformatFiles = SearchDao.getFileRecords(0L);// 获取状态为0的文件集合
		} catch (SQLException e) {
			LOG.error("从数据库文件记录表T_FILE_RECORD中获取后处理状态为0的记录失败："+e);
			taskResult.setErrMsg("从数据库文件记录表T_FILE_RECORD中获取后处理状态为0的记录失败");
			return taskResult;
		}           
		System.out.println("needToDataformatFiles : " + needToDataformatFiles);
		
		/**##########开始处理##########*/// 将需要后处理的文件记录后处理
		LOG.info("开始更新文件记录.....................");
		for (FileRecord fileRecord : needToDataformatFiles) {// 更新文件
			InfResult infResult = new InfResult();

			List<String> responses = new ArrayList<String>(); // 要处理的相应数据，包含本地地址
			responses.add(fileRecord.getFilePathLocal());

			infResult.setResponses(responses);
			// The InfResults accumulate, so each converData call gets the TaskResult holding every
			// InfResult added so far, including any it arrived with.
			taskResult.getInfResults().add(infResult);
			// 处理对应的方法
			ConverUtils.converData(conf, new InfParam(), taskResult);

			// 更新数据状态
			fileRecord.setState(1L);
			CacheDao.updateFileRecord(fileRecord);
		}
		LOG.info("结束更新文件记录.....................");
		return taskResult;
	}

	/**
	 * 最后需要下载的文件记录
	 * @param cache 反映缓存文件记录
	 * @param ftpFiles 反映最新的ftp文件记录
	 * @return needToDownloadFiles 得到等待之前需要下载的文件记录集合
	 */
	private List<FileRecord> getNeedToDownloadFilesBeforeWait(
			List<FileRecord> cache, List<FileRecord> ftpFiles) {
		// Iterator.remove drops entries from the list passed in without a
		// ConcurrentModificationException; matching is by name only.
		Iterator<FileRecord> iter=ftpFiles.iterator();
		while(iter.hasNext()){
		    FileRecord fileRecord=iter.next();
		    String fileName=fileRecord.getFileName();
		    for(FileRecord record:cache){
		    	if(fileName.equals(record.getFileName())){
		    		iter.remove();
		    		break;
		    	}
		    }
		}
		return ftpFiles;
	}
	
	/**
	 * 整体文件第一次记录后最后需要下载的文件记录,不需要文件长度变长
	 * @param cache 反映第一次缓存文件记录
	 * @param ftpFiles 反映最新的ftp文件记录
	 * @return needToDownloadFiles 得到第一次缓存之后需要下载的文件记录
	 */
	private List<FileRecord> getNeedToDownloadFilesFirstTime(List<FileRecord> cache, List<FileRecord> ftpFiles) {
		// Removes a cached file when a same-named file in the newer listing has a different
		// length; a file missing from the newer listing is kept.
		Iterator<FileRecord> iter=cache.iterator();
		while(iter.hasNext()){
		    FileRecord fileRecord=iter.next();
		    String fileName=fileRecord.getFileName();
		    long length=fileRecord.getLength();
		    for(FileRecord record:ftpFiles){
		    	if(fileName.equals(record.getFileName())&&length!=record.getLength()){
		    		iter.remove();
		    	}
		    }
		}
		return cache;
	}

	/**
	 * 下载文件之前需要比较文件长度
	 * @param needToDownloadFiles  等待之前需要下载的文件记录
	 * @param ftpFiles  经过等待后最新的ftp文件记录
	 * @return needToDownloadFiles 得到需要下载的文件记录
	 */
	private List<FileRecord> getNeedToDownloadFilesAfterWait(List<FileRecord> needToDownloadFiles, List<FileRecord> ftpFiles) {
		// Applies the same rule as the first-run filter, and kept records carry their length from
		// the earlier listing.
		Iterator<FileRecord> iter=needToDownloadFiles.iterator();
		while(iter.hasNext()){
		    FileRecord fileRecord=iter.next();
		    String fileName=fileRecord.getFileName();
		    long length=fileRecord.getLength();
		    for(FileRecord record:ftpFiles){
		    	if(fileName.equals(record.getFileName())&&length!=record.getLength()){
		    		iter.remove();
		    	}
		    }
		}
		return needToDownloadFiles;
	}

	
	
	/**
	 * 根据ftp路径以及规则，来返回需要的各个文件对象的filename和length
	 * 
	 * @param ftpDirectory 在ftp的路径
	 * @param ruleFileName 规则
	 * @return 符合规则的文件列表
	 */
	public List<FileRecord> getFileRecordsForFtp(String ftpDirectory, String ruleFileName) {
		LOG.info("{}{} 目录下,找规则 :{} 的文件", logName, ftpDirectory, ruleFileName);

		List<FileRecord> fileRecords = new ArrayList<FileRecord>();
		try {
			// The rule is searched with find(); with the dot escaped and $ at the end, A.TXT
			// matches while A.txt and A.TXT.bak do not, and DOTALL has no effect on this rule.
			Pattern pattern = Pattern.compile(ruleFileName, Pattern.DOTALL);
			Matcher matcher = null;
			List<Map<String, Object>> listFiles = FTPUtils.listMapFiles(ftpConn, ftpDirectory);
			if (listFiles != null && listFiles.size() > 0) { // 判断ftpFiles非空以及大小
				for (int i = 0; i < listFiles.size(); i++) {
					Map<String, Object> file = listFiles.get(i);
					// A map lacking fileName passes null to matcher, which throws, and the catch
					// below then returns the records gathered before it.
					matcher = pattern.matcher(MapUtils.getString(file, "fileName"));
					if (matcher.find()) { // 发现匹配的文件，将其加入List中
						FileRecord fileRecord = new FileRecord();
						fileRecord.setFileName(MapUtils.getString(file, "fileName"));
						fileRecord.setFilePathFtp(MapUtils.getString(file, "filePathFtp"));
						fileRecord.setLength(MapUtils.getLongValue(file, "length"));
						fileRecords.add(fileRecord);
					}
				}
				return fileRecords;
			}
		} catch (Exception e) {
			// A failed listing is only logged, so to the caller it looks like a directory with no
			// matching files.
			LOG.error("{}根据规则获取文件名列表异常,目录{},规则{}", logName, ftpDirectory, ruleFileName, e);
		}
		return fileRecords;
	}
}
