/*
 * Declares the chart settings provider: K-line sub charts, the 走势炸点 flags, the 集合竞价 and 除复权 tabs,
 * the moving-average lines and their master switch. Callers get the implementation registered with
 * ARouter through getService, then read or change each setting through its getter and setter pair.
 * The interface says nothing about threads or about when a change takes effect, so those rules
 * come from the implementation.
 */
package com.calnetor.irr.rrp_api.servicestock.setting;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.List;
import java.util.Map;

public interface KLineSettingsService extends IProvider {
    /**
     * 每次设置成功之后都去更改本地子图状态
     */
    boolean changeKlineSubChart(EKlineSubChart subChart, boolean isChecked);
    List<EKlineSubChart> getKlineSubChartSettings();

    /**
     * 是否打开走势炸点
     */
    boolean areaStatisticsEnable();
    void setAreaStatisticsEnable(boolean enable);
    boolean areaStatisticsOpen();
    void setAreaStatisticsOpen(boolean open);
    CallAuctionEnum getCallAuctionSettings();
    /**
     * Each getter and changer pair carries one enum value, whose declaration order matches the
     * order of the settings tabs.
     */
    void changeCallAuctionSettings(CallAuctionEnum settings);
    ChufuquanEnum getChufuquanSettings();
    void changeChufuquanSettings(ChufuquanEnum settings);
    /**
     * 获取均线状态 从本地存储中
     */
    Map<String, AvgLineSettingsInfo> getAvgLineSettings();

    /**
     * 重置均线状态
     */
    void resetAvgLineSettings();

    /**
     * 恢复均线状态
     */
    void restoreAvgLineSettings();

    /**
     * 获取当前日K子图状态 从全局变量中
     */
    EKlineSubChart getCurKlineSubChartType();

    /**
     * 设置当前日K子图状态 仅更改全局变量
     */
    void setCurKlineSubChartType(EKlineSubChart type);

    /**
     * 获取当前分时子图状态 仅从本地存储中
     */
    EKlineSubChart getCurTimeSharingSubChartType();

    /**
     * 设置当前分时子图状态
     */
    void setCurTimeSharingSubChartType(EKlineSubChart type);

    /**
     * 获取当前分时子图状态 仅从本地存储中
     */
    EKlineSubChart getCur5TimeSharingSubChartType();

    /**
     * 设置当前分时子图状态
     */
    void setCur5TimeSharingSubChartType(EKlineSubChart type);

    /**
     * 获取均线开关
     */
    boolean avgLineEnable();

    /**
     * 设置均线开关
     */
    void setAvgLineEnable(boolean enable);

    /**
     * The registered settings service.
     */
    static KLineSettingsService getService() {
        // Looks the provider up by its interface class, so callers need no reference to the module
        // that implements it.
        return ARouter.getInstance().navigation(KLineSettingsService.class);
    }
}
