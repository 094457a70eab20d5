package com.calnetor.iia.paper.main.morning.model

import com.calnetor.iia.paper.morning.main.heatgrowthrate.v2.Entry

/**
 * 热度增长率卡片的图表数据：增长与下降两列。
 */
class PaperHeatGrowthBeanWrapper(
    val stockCount: Int?,
    val growthList: List<Entry>?,
    val decreaseList: List<Entry>?
)
