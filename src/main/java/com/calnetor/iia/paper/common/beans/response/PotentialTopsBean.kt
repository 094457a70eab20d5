/*
 * Answer of fetchPotentialTops; any of the three slots may be null.
 */
package com.calnetor.iia.paper.common.beans.response

import com.calnetor.iia.module_common.base.bean.CommonTagsMessageBean

/**
 * 自选股中妖股潜力、诊股评分、行业热度各自最高的一只。
 */
class PotentialTopsBean(
    var potentialTop: ItemTopBean? = null,
    var diagnosisTop: ItemTopBean? = null,
    var industryTop: ItemTopBean? = null
) {
    /**
     * One top stock with its score, rank and tag message.
     */
    class ItemTopBean(
        var ticker: String? = null,
        var stockName: String? = null,
        var tagMessage: CommonTagsMessageBean? = null,
        var score: Double? = null,
        var rank: Int? = null
    )
}
