package com.calnetor.iia.stockmarket.marketv3.stock.common

/**
 * The stock detail tabs in StockDetailTabWrapper's slot order.
 */
enum class StockTabEnum(val title: String) {
    CLUE("线索"),
    FUNDS("资金"),
    ANNOUNCE("公告"),
    REPORT("研报"),
    MEETING_SUMMARY("纪要"),
    FINANCE("财务"),
    F10("F10"),
    COMPARE("对比"),
    RELATION_MAP("图谱")
}
