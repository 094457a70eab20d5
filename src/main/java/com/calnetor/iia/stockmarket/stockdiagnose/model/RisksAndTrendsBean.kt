/*
 * Both halves are nullable constructor properties, so the card can still be built while either
 * request has failed or returned nothing.
 */
package com.calnetor.iia.stockmarket.stockdiagnose.model

/**
 * 风险提示与趋势研判放在同一张卡片：risks 来自风险接口，trends 来自趋势点评接口。
 */
class RisksAndTrendsBean(var risks: RisksBean?, var trends: TrendsBean?) {

    class RisksBean {
        var count: Int? = null
        var typeCn: String? = null
        var comment: String? = null
        var performance: CharSequence? = null
    }

    class TrendsBean {
        var comment: String? = null
        var commentStr: CharSequence? = null
        var boldFonts: String? = null
    }
}
