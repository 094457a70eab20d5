package com.calnetor.irr.my.collection

/**
 * type is the category value sent to the server and stored with local PDFs. The numbers skip
 * values, so never derive them from ordinal.
 */
enum class CollectionTypeEnum(val type: Int, val title: String) {

    // 新闻
    NEWS(0, "新闻"),
    // 公告
    ANNOUNCEMENT(1, "公告"),
    // 行业投研
    INDUSTRY_FRAMEWORK(2, "行业投研"),
    // 卖方研报
    BROKER_REPORT(7, "券商研报"),
    // 个股框架
    STOCK_FRAMEWORK(8, "个股产业链"),
    // 关系图谱
    RELATIONSHIP(10, "关系图谱"),
    // 研报指标
    INDIC(11, "研报数据"),
    // 线索
    CLUE(15, "线索收藏"),

}
