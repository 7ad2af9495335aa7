/*
 * Holds one row of T_QXJ_TF_INF that links infoId, shikuangId and yubaoId as nullable Integer
 * properties. SQL_SELECT aliases those three columns to the matching property names.
 */
package com.solretec.weather.bean.po;

/**
 * 台风消息与台风实况、台风预报的关联（表 T_QXJ_TF_INF）
 */
public class TaiFengInf {
    private static final long serialVersionUID = 1L;

    private Integer infoId;    //台风消息ID
    private Integer shikuangId;//台风实况ID
    private Integer yubaoId;   //台风预报ID

    public static final String SQL_SELECT = "SELECT I_ID AS \"id\", I_INFO_ID AS \"infoId\", I_SHIKUANG_ID AS \"shikuangId\", I_YUBAO_ID AS \"yubaoId\" FROM T_QXJ_TF_INF WHERE 1 = 1 ";

    public Integer getInfoId() {
        return infoId;
    }

    public void setInfoId(Integer infoId) {
        this.infoId = infoId;
    }

    public Integer getShikuangId() {
        return shikuangId;
    }

    public void setShikuangId(Integer shikuangId) {
        this.shikuangId = shikuangId;
    }

    public Integer getYubaoId() {
        return yubaoId;
    }

    public void setYubaoId(Integer yubaoId) {
        this.yubaoId = yubaoId;
    }
}
