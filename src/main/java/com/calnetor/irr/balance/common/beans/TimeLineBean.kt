package com.calnetor.irr.balance.common.beans

import com.calnetor.iia.module_common.base.bean.CommonTagsMessageBean

/**
 * A stock's time line: what happened, what is now (tagged messages) and what is expected.
 */
data class TimeLineBean(
    val pass: CommonTagsMessageBean?,
    val present: CommonTagsMessageBean?,
    val future: String?
)
