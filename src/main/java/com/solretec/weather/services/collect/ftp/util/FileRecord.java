/*
 * Holds one row of the T_QXJ_FILE_RECORD table, which records files fetched from the FTP server,
 * together with the SQL text used to insert, delete, update and select those rows. The bean's
 * properties mirror the table columns one to one. The select statement aliases each column to the
 * matching property name, so rows can be mapped back onto the bean by name. toString prints each
 * column/property pair with its current value.
 */
package com.solretec.weather.services.collect.ftp.util;

import java.sql.Timestamp;

/**
 * 对应数据库表T_QXJ_FILE_RECORD：
 * <p>文件上传服务器下载后的文件记录.</p>
 * 
 */
public class FileRecord {

    private long id;
    private String fileName;
    private String filePathFtp;
    private String filePathLocal;
    private long length;// 文件大小
    /**
     * New records start in state 0 unless a caller sets another state.
     */
    private long state = 0L;// 文件状态
    private Timestamp createDate;
    private Timestamp modifyDate;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFilePathFtp() {
        return filePathFtp;
    }

    public void setFilePathFtp(String filePathFtp) {
        this.filePathFtp = filePathFtp;
    }

    public String getFilePathLocal() {
        return filePathLocal;
    }

    public void setFilePathLocal(String filePathLocal) {
        this.filePathLocal = filePathLocal;
    }

    public long getLength() {
        return length;
    }

    public void setLength(long length) {
        this.length = length;
    }

    public long getState() {
        return state;
    }

    public void setState(long state) {
        this.state = state;
    }

    public Timestamp getCreateDate() {
        return createDate;
    }

    public void setCreateDate(Timestamp createDate) {
        this.createDate = createDate;
    }

    public Timestamp getModifyDate() {
        return modifyDate;
    }

    public void setModifyDate(Timestamp modifyDate) {
        this.modifyDate = modifyDate;
    }

    /**
     * Eight placeholders, bound in column order: id, file name, FTP path, local path, length,
     * state, create date, modify date.
     */
    public static final String SQL_INSERT = "INSERT INTO "
            + "T_QXJ_FILE_RECORD(I_ID, S_FILE_NAME, S_FILE_PATH_FTP, "
            + "S_FILE_PATH_LOCAL, I_LENGTH, I_STATE, D_CREATE_DATE, "
            + "D_MODIFY_DATE) VALUES(?, ?, ?, ?, ?, ?, ?, ?)";

    /**
     * The always-true WHERE 1 = 1 with a trailing space lets callers append " AND ..." conditions;
     * used as is, it deletes every row.
     */
    public static final String SQL_DELETE = "DELETE FROM "
            + "T_QXJ_FILE_RECORD WHERE 1 = 1 ";

    /**
     * Seven placeholders, bound in the order of the SET list, with I_ID not among them; without
     * appended conditions every row is updated.
     */
    public static final String SQL_UPDATE = "UPDATE T_QXJ_FILE_RECORD SET "
            + "S_FILE_NAME = ?, S_FILE_PATH_FTP = ?, S_FILE_PATH_LOCAL = ?, "
            + "I_LENGTH = ?, I_STATE = ?, D_CREATE_DATE = ?, "
            + "D_MODIFY_DATE = ? WHERE 1 = 1 ";

    /**
     * Aliases are quoted so the database keeps their mixed case and they match the bean property
     * names exactly.
     */
    public static final String SQL_SELECT = "SELECT I_ID AS \"id\", "
            + "S_FILE_NAME AS \"fileName\", S_FILE_PATH_FTP AS \"filePathFtp\", "
            + "S_FILE_PATH_LOCAL AS \"filePathLocal\", I_LENGTH AS \"length\", "
            + "I_STATE AS \"state\", D_CREATE_DATE AS \"createDate\", "
            + "D_MODIFY_DATE AS \"modifyDate\" FROM "
            + "T_QXJ_FILE_RECORD WHERE 1 = 1 ";

    @Override
    public String toString() {
        // Output uses CRLF line ends and a tab before each COLUMN/property pair, e.g. "I_ID/id =
        // 5".
        StringBuilder sb = new StringBuilder();
        sb.append("T_QXJ_FILE_RECORD/FileRecord: {\r\n");
        sb.append("\tI_ID/id").append(" = ").append(getId()).append("\r\n");
        sb.append("\tS_FILE_NAME/fileName").append(" = ")
                .append(getFileName()).append("\r\n");
        sb.append("\tS_FILE_PATH_FTP/filePathFtp").append(" = ")
                .append(getFilePathFtp()).append("\r\n");
        sb.append("\tS_FILE_PATH_LOCAL/filePathLocal").append(" = ")
                .append(getFilePathLocal()).append("\r\n");
        sb.append("\tI_LENGTH/length").append(" = ").append(getLength())
                .append("\r\n");
        sb.append("\tI_STATE/state").append(" = ").append(getState())
                .append("\r\n");
        sb.append("\tD_CREATE_DATE/createDate").append(" = ")
                .append(getCreateDate()).append("\r\n");
        sb.append("\tD_MODIFY_DATE/modifyDate").append(" = ")
                .append(getModifyDate()).append("\r\n");
        sb.append("}\r\n");
        return sb.toString();
    }

}
