package com.calnetor.iia.servicestock.service.kline

import com.calnetor.irr.rrp_api.servicestock.bean.KLineBean
import com.calnetor.irr.rrp_api.servicestock.setting.AvgLineSettingsInfo

/**
 * The cached bars of one ticker, period and chart, oldest first, with the moving-average settings
 * they were last fed under.
 */
class KlineCacheBean {
    val bars: MutableList<KLineBean.DataBean> = mutableListOf()
    var avgLineSettings: Map<String, AvgLineSettingsInfo> = emptyMap()
        private set

    /** A fresh first page replaces the bars. */
    fun onFirstData(data: List<KLineBean.DataBean>, settings: Map<String, AvgLineSettingsInfo>) {
        bars.clear()
        bars.addAll(data)
        avgLineSettings = settings
    }

    /** Bars from the last cached one on: a bar of a cached date replaces it, later ones are added. */
    fun onNewData(data: List<KLineBean.DataBean>, settings: Map<String, AvgLineSettingsInfo>) {
        for (bar in data) {
            val index = bars.indexOfLast { it.date == bar.date }
            if (index >= 0) bars[index] = bar else bars.add(bar)
        }
        avgLineSettings = settings
    }

    /** Older bars go before the cached ones. */
    fun onLoadMoreData(data: List<KLineBean.DataBean>, settings: Map<String, AvgLineSettingsInfo>) {
        bars.addAll(0, data)
        avgLineSettings = settings
    }
}
