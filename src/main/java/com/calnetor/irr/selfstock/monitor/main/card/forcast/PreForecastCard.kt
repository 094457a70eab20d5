/*
 * Fills the shared SimpleTextCard with the bean's title, date and smallAForecast text. It also
 * adds a labelled link to the web forecast page, opened on tab 0.
 */
package com.calnetor.irr.selfstock.monitor.main.card.forcast

import android.content.Context

import com.calnetor.iia.module_common.CommonConfig
import com.calnetor.irr.selfstock.R
import com.calnetor.irr.selfstock.monitor.main.MonitorBean
import com.calnetor.irr.selfstock.monitor.main.card.SimpleTextCard
import com.calnetor.irr.selfstock.monitor.main.card.SimpleTextCardInfo

class PreForecastCard(context: Context) : SimpleTextCard(context) {
    override fun onDataChanged(bean: MonitorBean) {
        // The card info is rebuilt on every update, so the base URL is read again each time.
        setData(SimpleTextCardInfo(
                bean.title,
                R.drawable.selfstock_ic_change_pre_forecast,
                bean.date,
                bean.smallAForecast,
                "盘前机会分析" to "${CommonConfig.mRobotWebBaseUrl}/robotforecast/main?tab=0"
        ))
    }
}
