package com.calnetor.irr.rrp_api.report.bean

/**
 * A page of a stock's research reports.
 */
class StockReportBean(val code: Int = 0, val message: String? = null, val data: Data? = null) {

    class Data(val list: List<Item>? = null, val total: Int = 0)

    /** One report: its id, title, issuing broker and publish time (ms). */
    class Item(val id: Long = 0, val title: String? = null, val orgName: String? = null, val publishTimeStm: Long = 0)
}
