package com.calnetor.iia.paper.evening.main.zonghe.similarkline

import androidx.annotation.ColorRes

/**
 * 相似K线的一行：股票，当日涨跌与其颜色，相似走势后10日涨跌与其颜色（颜色为资源 id）。
 */
class SimilarKLineCellBean(
    val ticker: String?,
    val name: String?,
    val latestRise: String?,
    @ColorRes val latestRiseColor: Int,
    val future10Rise: String?,
    @ColorRes val future10RiseColor: Int
)
