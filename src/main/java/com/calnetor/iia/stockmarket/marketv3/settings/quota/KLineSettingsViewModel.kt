/*
 * Wraps KLineSettingsService, which is looked up once through ARouter, and turns tab positions
 * into enum values. When no service is found, every write does nothing and every read falls back
 * to a default: SMART_OPEN, BEFORE, all sub-charts, and false for both switches.
 */
package com.calnetor.iia.stockmarket.marketv3.settings.quota

import androidx.lifecycle.ViewModel
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.irr.rrp_api.servicestock.setting.CallAuctionEnum
import com.calnetor.irr.rrp_api.servicestock.setting.ChufuquanEnum
import com.calnetor.irr.rrp_api.servicestock.setting.EKlineSubChart
import com.calnetor.irr.rrp_api.servicestock.setting.KLineSettingsService
import io.reactivex.Observable

class KLineSettingsViewModel : ViewModel() {

    private val settingsService: KLineSettingsService? by lazy {
        ARouter.getInstance().navigation(KLineSettingsService::class.java)
    }

    fun changeCallAuction(index: Int) {
        // index must be a valid position in values(); the activity passes tab positions 0 to 2.
        settingsService?.changeCallAuctionSettings(CallAuctionEnum.values()[index])
    }

    fun changeChufuquan(index: Int) {
        settingsService?.changeChufuquanSettings(ChufuquanEnum.values()[index])
    }

    /**
     * With no service the result is false, which the activity treats as a refused change and
     * reverts the switch.
     */
    fun changeSubChart(chart: EKlineSubChart, isChecked: Boolean): Observable<Boolean> {
        return Observable.just(
            settingsService?.changeKlineSubChart(chart, isChecked) ?: false
        )
    }

    fun getCallAuctionEnum(): CallAuctionEnum {
        return settingsService?.callAuctionSettings ?: CallAuctionEnum.SMART_OPEN
    }

    fun getChufuquanEnum(): ChufuquanEnum {
        return settingsService?.chufuquanSettings ?: ChufuquanEnum.BEFORE
    }

    fun getKLineSubChartSettings(): List<EKlineSubChart> {
        // Falls back to every sub-chart, so with no service all sub-chart switches show as
        // checked.
        return settingsService?.klineSubChartSettings ?: EKlineSubChart.values().toMutableList()
    }

    fun avgLineEnable(): Boolean {
        return settingsService?.avgLineEnable() ?: false
    }

    fun switchAvgLineOff(isChecked: Boolean) {
        settingsService?.setAvgLineEnable(isChecked)
    }

    fun areaStatisticsEnable(): Boolean {
        return settingsService?.areaStatisticsEnable() ?: false
    }

    fun switchAreaStatisticsOff(isChecked: Boolean) {
        settingsService?.setAreaStatisticsEnable(isChecked)
    }
}
