package com.calnetor.iia.stockmarket.similarkline

/**
 * The periods whose k-line resembles the market index's recent one; the route has no extras.
 */
class IndexSimilarKLineActivity : SimilarklineActivity() {

    override fun title(): String = "大盘相似K线"
}
