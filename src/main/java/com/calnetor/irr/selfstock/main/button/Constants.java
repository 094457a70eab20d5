package com.calnetor.irr.selfstock.main.button;

/**
 * 常量中心
 */
class Constants {
    /**
     * 自选资讯时间戳SP存储名
     */
    static final String SP_SELFSTOCK_INFO_TIMESTAMP = "sp_selfstock_info_timestamp";
    /**
     * 自选资讯点击SP存储名
     */
    static final String SP_SELFSTOCK_INFO_CLICKED = "sp_selfstock_info_clicked";

    /**
     * 早晚报点击SP存储名
     */
    static final String SP_SELFSTOCK_PAPER_CLICKED = "sp_selfstock_paper_clicked";
}
