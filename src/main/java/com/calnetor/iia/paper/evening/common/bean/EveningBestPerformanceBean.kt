/*
 * Holds the watchlist's best performer as returned by the server, plus two display strings filled
 * in later.
 */
package com.calnetor.iia.paper.evening.common.bean

/**
 * 自选股中当日综合表现最好的一只：评分、标签、当日与加自选以来的涨跌（Str 为取到后格式化的）、情感与热度。
 */
class EveningBestPerformanceBean(
    val ticker: String? = null,
    val stockName: String? = null,
    val score: Double = 0.0,
    val labels: List<String>? = null,
    val chgPct: Double = 0.0,
    val chgPctUntilAdd: Double = 0.0,
    /** 当日消息情感；1 及以上为高 */
    val sentiment: Double = 0.0,
    /** 论坛、资讯热度：0 下降，1 上升，2 不变 */
    val forumHot: Int = -1,
    val newsHot: Int = -1
) {
    /**
     * Declared in the body as var, so these start null and are set after construction.
     */
    var chgPctStr: String? = null
    var chgPctUntilAddStr: String? = null
}
