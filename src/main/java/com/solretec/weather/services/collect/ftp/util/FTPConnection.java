/*
 * Defines an FTP session used to upload and download files between local and remote paths, list
 * remote file names, file-entry maps and directories, read a remote file's length and modification
 * time, and close the session.
 */
package com.solretec.weather.services.collect.ftp.util;

import java.io.IOException;
import java.util.List;
import java.util.Map;

/**
 * FTP服务连接上下文.
 */
public interface FTPConnection {

    public void upload(String filePathLocal, String filePathFtp)
            throws Exception;

    public void download(String filePathFtp, String filePathLocal)
            throws Exception;

    public List<String> listFiles(String path) throws Exception;

    public List<Map<String, Object>> listMapFiles(String path) throws Exception;

    public List<String> listDirs(String path) throws IOException;

    public void close();

    public long getFileLength(String path) throws IOException;

    public long getLastModified(String path) throws IOException;

}
