/*
 * Wraps one commons-net FTPClient that the constructor connects and logs in, using passive mode,
 * binary transfers and UTF-8 for the control channel. Every other method runs over that single
 * session, so the object is usable only after construction succeeds and until close is called.
 * Transfers throw an IOException carrying the server's reply when the client reports failure.
 * listFiles and listMapFiles keep only entries the listing marks as files, while listDirs returns
 * directories.
 */
package com.solretec.weather.services.collect.ftp.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.net.ftp.FTP;
import org.apache.commons.net.ftp.FTPClient;
import org.apache.commons.net.ftp.FTPFile;
import org.apache.commons.net.ftp.FTPReply;

/**
 * FTP连接实现(commons-net)，被动模式、二进制传输
 */
public class FTPManagerImpl implements FTPConnection {
	private final FTPClient client = new FTPClient();

	/**
	 * @param timeout 秒
	 */
	public FTPManagerImpl(String ip, int port, String user, String password, int timeout) throws IOException {
		// The timeout arrives in seconds and the client takes milliseconds, so 30 becomes 30000.
		client.setConnectTimeout(timeout * 1000);
		client.setDefaultTimeout(timeout * 1000);
		client.setControlEncoding("UTF-8");
		client.connect(ip, port);
		// A non-positive greeting reply or a refused login closes the connection before the
		// IOException is thrown.
		if (!FTPReply.isPositiveCompletion(client.getReplyCode()) || !client.login(user, password)) {
			close();
			throw new IOException("ftp登录失败: " + user + "@" + ip + ":" + port);
		}
		// Passive mode and binary type are set only once login has succeeded, and apply to every
		// later transfer on this session.
		client.enterLocalPassiveMode();
		client.setFileType(FTP.BINARY_FILE_TYPE);
	}

	@Override
	public void upload(String filePathLocal, String filePathFtp) throws Exception {
		// try-with-resources closes the local file whether the store succeeds, fails or throws.
		try (InputStream in = new FileInputStream(filePathLocal)) {
			if (!client.storeFile(filePathFtp, in)) {
				throw new IOException("上传失败: " + filePathFtp + ", " + client.getReplyString());
			}
		}
	}

	@Override
	public void download(String filePathFtp, String filePathLocal) throws Exception {
		File local = new File(filePathLocal);
		// Missing local folders are created first; a bare file name has no parent and needs none.
		if (local.getParentFile() != null) {
			local.getParentFile().mkdirs();
		}
		// The local file is created or emptied before the transfer starts, so after a failed
		// retrieve it may hold partial data.
		try (OutputStream out = new FileOutputStream(local)) {
			if (!client.retrieveFile(filePathFtp, out)) {
				throw new IOException("下载失败: " + filePathFtp + ", " + client.getReplyString());
			}
		}
	}

	@Override
	public List<String> listFiles(String path) throws Exception {
		List<String> names = new ArrayList<String>();
		for (FTPFile f : client.listFiles(path)) {
			// Directories and other non-file entries of the listing are skipped.
			if (f.isFile()) {
				names.add(f.getName());
			}
		}
		return names;
	}

	@Override
	public List<Map<String, Object>> listMapFiles(String path) throws Exception {
		List<Map<String, Object>> files = new ArrayList<Map<String, Object>>();
		for (FTPFile f : client.listFiles(path)) {
			if (f.isFile()) {
				Map<String, Object> file = new HashMap<String, Object>();
				file.put("fileName", f.getName());
				// Path data and file a.txt give data/a.txt; a null or empty path gives just the
				// file name.
				file.put("filePathFtp", path == null || path.isEmpty() ? f.getName() : path + "/" + f.getName());
				file.put("length", f.getSize());
				files.add(file);
			}
		}
		return files;
	}

	@Override
	public List<String> listDirs(String path) throws IOException {
		List<String> names = new ArrayList<String>();
		for (FTPFile f : client.listDirectories(path)) {
			names.add(f.getName());
		}
		return names;
	}

	@Override
	public void close() {
		// Logs out and then disconnects only when still connected, and swallows IOException so
		// close can run on a connection that has already dropped.
		try {
			if (client.isConnected()) {
				client.logout();
				client.disconnect();
			}
		} catch (IOException e) {
			// 连接已断开
		}
	}

	@Override
	public long getFileLength(String path) throws IOException {
		FTPFile[] files = client.listFiles(path);
		// A file path is expected to list as exactly one entry; zero or several entries yield -1.
		return files.length == 1 ? files[0].getSize() : -1;
	}

	@Override
	public long getLastModified(String path) throws IOException {
		FTPFile[] files = client.listFiles(path);
		// Same single-entry rule as getFileLength, returning the listed timestamp in epoch
		// milliseconds.
		return files.length == 1 ? files[0].getTimestamp().getTimeInMillis() : -1;
	}
}
