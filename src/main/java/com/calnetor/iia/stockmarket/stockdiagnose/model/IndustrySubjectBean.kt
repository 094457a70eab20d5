/*
 * Holds a stock's related industries and hot themes twice over. The raw lists from the response
 * are industryInfo and changeAreaTheme, and the display-ready lists below are built from them.
 */
package com.calnetor.iia.stockmarket.stockdiagnose.model

import com.calnetor.iia.stockmarket.stockdiagnose.v2.detail.cards.ContentView

/**
 * 相关板块（行业）与热点题材，以及三段点评；*List 字段由 ViewModel 算好后供界面显示。
 */
class IndustrySubjectBean {
    var industryInfo: List<IndustryBean>? = null
    var changeAreaTheme: List<ThemeBean>? = null
    var industryComment: String? = null
    var themeComment: String? = null
    /** 异动时间（毫秒），大于 0 时显示“今日异动”。 */
    var time: Long? = null
    var mostRelatedComment: String? = null

    /**
     * Rows in the shape that ContentView takes for plates.
     */
    var industryList: List<ContentView.PlateContentBean>? = null
    var subjectList: List<ContentView.PlateContentBean>? = null
    var performanceList: List<CharSequence>? = null

    class IndustryBean {
        var indexSymbol: String? = null
        var industryName: String? = null
        /**
         * chg and chgPct are nullable, so a missing change stays null rather than reading as zero.
         */
        var chg: Double? = null
    }

    class ThemeBean {
        var themeID: String? = null
        var themeName: String? = null
        var tag: String? = null
        var chgPct: Double? = null
    }
}
