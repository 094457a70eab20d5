package com.calnetor.iia.forecast.limitupclue.common.model

/** Industries' rise and limit-up counts on a day (title is that day's time stamp). */
data class IndustryLimitBean(val title: Long, val total: Int, val list: List<IndustryBean>?) {
    data class IndustryBean(val name: String?, val chgPct: Double, val upNum: Int, val upLimitNum: Int)
}
