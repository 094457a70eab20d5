/*
 * Fills the shared SimpleTextCard with the bean's title, date and forecastRise text. It also adds
 * a labelled link to the web column list, filtered by a keyword.
 */
package com.calnetor.irr.selfstock.monitor.main.card.forcast

import android.content.Context

import com.calnetor.iia.module_common.CommonConfig
import com.calnetor.irr.selfstock.R
import com.calnetor.irr.selfstock.monitor.main.MonitorBean
import com.calnetor.irr.selfstock.monitor.main.card.SimpleTextCard
import com.calnetor.irr.selfstock.monitor.main.card.SimpleTextCardInfo

class ForecastRiseCard(context: Context) : SimpleTextCard(context) {
    override fun onDataChanged(bean: MonitorBean) {
        // The link address is built from CommonConfig.mRobotWebBaseUrl on each update, so it uses
        // the base URL current at that time.
        setData(SimpleTextCardInfo(
                bean.title,
                R.drawable.selfstock_ic_stock_anlysis,
                bean.date,
                bean.forecastRise,
                "全部盈利预测上涨" to "${CommonConfig.mRobotWebBaseUrl}/feed/column/list?keyword=模型预测上涨"
        ))
    }
}
