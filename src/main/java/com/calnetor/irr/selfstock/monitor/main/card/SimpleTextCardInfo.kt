package com.calnetor.irr.selfstock.monitor.main.card

import com.calnetor.irr.selfstock.monitor.main.MonitorBean

/**
 * A text card: title with its icon, time, the tagged text, and a button's label and route.
 */
data class SimpleTextCardInfo(
    val title: String?,
    val titleIcon: Int?,
    val timeStr: String?,
    val content: MonitorBean.TagText?,
    val jumpPair: Pair<String, String>?
)
