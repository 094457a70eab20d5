/*
 * Fills a simple text card for the evening paper. Each data change builds one SimpleTextCardInfo
 * from the bean and passes it to setData.
 */
package com.calnetor.irr.selfstock.monitor.main.card.paper

import android.content.Context

import com.calnetor.iia.module_common.CommonConfig
import com.calnetor.irr.selfstock.R
import com.calnetor.irr.selfstock.monitor.main.MonitorBean
import com.calnetor.irr.selfstock.monitor.main.card.SimpleTextCard
import com.calnetor.irr.selfstock.monitor.main.card.SimpleTextCardInfo

class EveningPaperCard(context: Context) : SimpleTextCard(context) {

    override fun onDataChanged(bean: MonitorBean) {
        // The title is a fixed string rather than bean.title. The pair joins a label with a link
        // made by appending the evening path to CommonConfig.mRobotWebBaseUrl.
        setData(
            SimpleTextCardInfo(
                "自选晚报送达",
                R.drawable.selfstock_ic_monitor_paper,
                bean.date,
                bean.eveningPaper,
                Pair("自选晚报已送达", CommonConfig.mRobotWebBaseUrl + "/paper/evening/main")
            )
        )
    }
}
