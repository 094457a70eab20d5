package com.calnetor.irr.rrp_api.servicestock.setting

import com.alibaba.android.arouter.facade.template.IProvider

/**
 * Per the docs below, the current K-line subchart is held in a global, while the time-sharing
 * subcharts are read from local storage.
 */
interface KLineSettingsService : IProvider {
    /**
     * 每次设置成功之后都去更改本地子图状态
     */
    fun changeKlineSubChart(subChart: EKlineSubChart, isChecked: Boolean): Boolean
    /**
     * Returns a MutableList, so callers get a list they can change.
     */
    fun getKlineSubChartSettings(): MutableList<EKlineSubChart>

    /**
     * 是否打开走势炸点
     */
    fun areaStatisticsEnable() : Boolean
    fun setAreaStatisticsEnable(enable: Boolean)
    /**
     * Open is a separate flag from areaStatisticsEnable, and each flag has its own setter.
     */
    fun areaStatisticsOpen() : Boolean
    fun setAreaStatisticsOpen(open: Boolean)
    /**
     * Call-auction and chufuquan choices are read and replaced as whole enum values.
     */
    fun getCallAuctionSettings() : CallAuctionEnum
    fun changeCallAuctionSettings(settings : CallAuctionEnum)
    fun getChufuquanSettings() : ChufuquanEnum
    fun changeChufuquanSettings(settings : ChufuquanEnum)
    /**
     * 获取均线状态 从本地存储中
     */
    fun getAvgLineSettings(): MutableMap<String, AvgLineSettingsInfo>

    /**
     * 重置均线状态
     */
    fun resetAvgLineSettings()

    /**
     * 恢复均线状态
     */
    fun restoreAvgLineSettings()

    /**
     * 获取当前日K子图状态 从全局变量中
     */
    fun getCurKlineSubChartType(): EKlineSubChart

    /**
     * 设置当前日K子图状态 仅更改全局变量
     */
    fun setCurKlineSubChartType(type: EKlineSubChart)

    /**
     * 获取当前分时子图状态 仅从本地存储中
     */
    fun getCurTimeSharingSubChartType(): EKlineSubChart

    /**
     * 设置当前分时子图状态
     */
    fun setCurTimeSharingSubChartType(type: EKlineSubChart)

    /**
     * 获取当前分时子图状态 仅从本地存储中
     */
    fun getCur5TimeSharingSubChartType(): EKlineSubChart

    /**
     * 设置当前分时子图状态
     */
    fun setCur5TimeSharingSubChartType(type: EKlineSubChart)

    /**
     * 获取均线开关
     */
    fun avgLineEnable() : Boolean

    /**
     * 设置均线开关
     */
    fun setAvgLineEnable(enable: Boolean)
}
