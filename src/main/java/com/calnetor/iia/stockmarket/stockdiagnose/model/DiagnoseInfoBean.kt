/*
 * Carries a stock's diagnosis overview as nested mutable beans that all start null. Raw numbers
 * from the response sit beside *Str text fields, which stay null until they are filled in for
 * display.
 */
package com.calnetor.iia.stockmarket.stockdiagnose.model

/**
 * 个股诊断总览：名称、行情指标、综合评分与基本面亮点；*Str 字段由 ViewModel 算好后供界面显示。
 */
class DiagnoseInfoBean {
    var name: String? = null
    var ticker: String? = null
    var vip: Boolean? = null
    var subtitle: CharSequence? = null
    var mkt: MKTBean? = null
    var score: ScoreBean? = null
    var quality: QualityBean? = null

    /**
     * Each raw value, such as marketValue or pettm, has a matching *Str field that holds its shown
     * text.
     */
    class MKTBean {
        var lastPrice: Double? = null
        var changePct: Double? = null
        var marketValue: Double? = null
        var pettm: Double? = null
        var roettm: Double? = null
        var nincomeAttrP: Double? = null
        var reportType: String? = null
        var year: Int? = null
        var mktValueStr: String? = null
        var peStr: String? = null
        var roeStr: String? = null
        var reportTypeStr: String? = null
        var nincomeAttrPStr: String? = null
    }

    /**
     * The dimension scores are nullable doubles, so a missing dimension stays null rather than
     * reading as zero.
     */
    class ScoreBean {
        var total: Double? = null
        var percent: Double? = null
        var quality: Double? = null
        var trend: Double? = null
        var risk: Double? = null
        var industry: Double? = null
        var institution: Double? = null
        var valuation: Double? = null
        var scoreInt: Int? = null
        var percentStr: CharSequence? = null
    }

    class QualityBean {
        var tags: List<String>? = null
        var messages: List<QualityMessageBean>? = null
    }

    /**
     * messageStr is a CharSequence, so it can carry styled text, unlike the plain message.
     */
    class QualityMessageBean {
        var message: String? = null
        /** 1 为利好，其余为利空。 */
        var rate: Int? = null
        var link: String? = null
        var messageStr: CharSequence? = null
    }
}
