package com.calnetor.iia.paper.common.beans.response

/**
 * 自选股热度增长率：增长最多与下降最多的股票。
 */
class PaperHeatGrowthV2Bean(
    var stockCount: Int? = null,
    var hotUpGrowthList: List<HotGrowth>? = null,
    var hotDownGrowthList: List<HotGrowth>? = null
)
