/*
 * Carries one expert report and its stock targets. The constructor values come from data, while
 * the body properties are set afterwards and are left out of equals and copy.
 */
package com.calnetor.iia.report.main.v5.bean

/*
  专家报告Bean
 */
data class ReportIntroBean(
    val id: String?,
    val imgUrl: String?,
    val goodsLink: String?,
    val publishTime: Long?, //报告时间(timestamp)
    /**
     * 报告标题
     */
    val title: String?,
    val targets: List<StockBean>?
) {
    var unlock: Boolean? = null
    var freePreviewCount: Int? = null
    /**
     * 报告时间
     */
    var time: String? = null
    /**
     * 报告年份
     */
    var year: String? = null
    /**
     * 报告日期
     */
    var date: String? = null
    var isFirst: Boolean? = null
    var position: Int? = null
    /**
     * Unlike the nullable flags above, this defaults to false, so a value that was never set reads
     * as not free.
     */
    var shouldFree: Boolean = false

    data class StockBean(
        /**
         * 标的名称
         */
        val stockName: String?,
        val ticker: String?,
        /**
         * 最高涨幅
         */
        val highestChgPct: Double?
    ) {
        /**
         * Starts null and is set apart from highestChgPct, which stays unformatted.
         */
        var highestChgPctStr: String? = null
    }
}
