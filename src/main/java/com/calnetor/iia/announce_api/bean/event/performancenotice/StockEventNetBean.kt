package com.calnetor.iia.announce_api.bean.event.performancenotice

/**
 * A stock's performance notice: by how much it beat expectations (surprise, 0.2 is 20%), the
 * change of its profit, last year's profit (yuan), the notice date and type ("业绩上升").
 */
class StockEventNetBean(
    val ticker: String? = null,
    val secShortName: String? = null,
    val surprise: Double? = null,
    val incomeChgr: Double? = null,
    val lastIncome: Double? = null,
    val publishDate: String? = null,
    val incomeReportType: String? = null
)
