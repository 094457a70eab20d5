/*
 * Fills a simple text card for the morning paper. Each data change builds one SimpleTextCardInfo
 * from the bean and hands it to setData.
 */
package com.calnetor.irr.selfstock.monitor.main.card.paper

import android.content.Context

import com.calnetor.iia.module_common.CommonConfig
import com.calnetor.irr.selfstock.R
import com.calnetor.irr.selfstock.monitor.main.MonitorBean
import com.calnetor.irr.selfstock.monitor.main.card.SimpleTextCard
import com.calnetor.irr.selfstock.monitor.main.card.SimpleTextCardInfo

class MorningPaperCard(context: Context) : SimpleTextCard(context) {

    override fun onDataChanged(bean: MonitorBean) {
        // The title comes from bean.title, unlike the evening card's fixed title. The link appends
        // the morning path to CommonConfig.mRobotWebBaseUrl.
        setData(
            SimpleTextCardInfo(
                bean.title,
                R.drawable.selfstock_ic_monitor_paper,
                bean.date,
                bean.morningPaper,
                Pair("自选早报已送达", CommonConfig.mRobotWebBaseUrl + "/paper/morning/main")
            )
        )
    }
}
