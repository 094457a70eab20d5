package com.calnetor.irr.selfstock.monitor.main.card

import android.content.Context
import com.calnetor.iia.module_common.base.card.BaseStatusCardView
import com.calnetor.irr.selfstock.monitor.main.MonitorBean

/**
 * A card of the monitor feed; the list hands it each event it shows.
 */
abstract class BaseMonitorCard(context: Context) : BaseStatusCardView(context) {
    abstract fun onDataChanged(bean: MonitorBean)
}
