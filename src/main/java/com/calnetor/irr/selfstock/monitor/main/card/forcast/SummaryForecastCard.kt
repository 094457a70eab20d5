/*
 * Fills the shared SimpleTextCard with a fixed title instead of bean.title, plus the bean's date
 * and smallASummary text. It also adds a link to the web forecast page, opened on tab 2.
 */
package com.calnetor.irr.selfstock.monitor.main.card.forcast

import android.content.Context

import com.calnetor.iia.module_common.CommonConfig
import com.calnetor.irr.selfstock.R
import com.calnetor.irr.selfstock.monitor.main.MonitorBean
import com.calnetor.irr.selfstock.monitor.main.card.SimpleTextCard
import com.calnetor.irr.selfstock.monitor.main.card.SimpleTextCardInfo

class SummaryForecastCard(context: Context) : SimpleTextCard(context) {
    override fun onDataChanged(bean: MonitorBean) {
        // The card info is rebuilt on every update, so the base URL is read again each time.
        setData(SimpleTextCardInfo(
                "小A复盘",
                R.drawable.selfstock_ic_change_pre_forecast,
                bean.date,
                bean.smallASummary,
                "查看详情" to "${CommonConfig.mRobotWebBaseUrl}/robotforecast/main?tab=2"
        ))
    }
}
