/*
 * Answer of fetchSentimentStock for one ticker and date.
 */
package com.calnetor.iia.paper.common.beans.response

import com.calnetor.iia.module_common.base.bean.CommonTagsMessageBean

/**
 * 一只自选股的情绪：近一周热度走势、正负面消息数、涨跌与摘要。
 */
class SentimentImportStockBean(
    var weeklyHotGrowthList: List<WeeklyHotGrowth>? = null,
    var weeklySentiment: WeeklySentiment? = null,
    var weeklyChgPct: Double? = null,
    var chgPctUntilAdd: Double? = null,
    var tagMessage: CommonTagsMessageBean? = null
) {
    /**
     * Same formatting as SelfImportStockBean.weeklyChgPctStr under another name; 0.1 gives
     * "+10.00%".
     */
    val chgPctWeeklyStr: String? get() = pctStr(weeklyChgPct)

    /**
     * Change since the stock was added, formatted by pctStr like chgPctWeeklyStr.
     */
    val chgPctFromAddStr: String? get() = pctStr(chgPctUntilAdd)

    /** One day's hot index; date is "yyyy-MM-dd". */
    class WeeklyHotGrowth(
        var date: String? = null,
        var hotIndex: Float? = null
    )

    /**
     * Counts of positive and negative news over the week; either may be null.
     */
    class WeeklySentiment(
        var posCount: Int? = null,
        var negCount: Int? = null
    )
}
