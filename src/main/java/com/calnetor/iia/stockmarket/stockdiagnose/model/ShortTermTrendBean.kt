/*
 * Both parts are nullable constructor properties, so either one can be missing while the other is
 * still shown.
 */
package com.calnetor.iia.stockmarket.stockdiagnose.model

/**
 * 中短期趋势：相似 K 线估算（kline）与技术面点评（techForm，最多三条）。
 */
class ShortTermTrendBean(var kline: KlineBean?, var techForm: List<String>?) {

    class KlineBean {
        var shortName: String? = null
        /** 估算未来 20 日涨跌幅。 */
        var forecast: Double? = null
        var performance: String? = null
        var forecastStr: CharSequence? = null
    }
}
