/*
 * Answer of the v1 getHeatGrowthInfo; the v2 card uses PaperHeatGrowthV2Bean.
 */
package com.calnetor.iia.paper.common.beans.response

/**
 * 自选股的热度增长率（旧版卡片）。
 */
class PaperHeatGrowthBean(
    var stockCount: Int = 0,
    var hotGrowthList: MutableList<HotGrowthListBean>? = null
) {
    /**
     * One stock's growth, held as a Float with 0 as default.
     */
    class HotGrowthListBean(
        var ticker: String? = null,
        var stockNM: String? = null,
        var growth: Float = 0F
    )
}
