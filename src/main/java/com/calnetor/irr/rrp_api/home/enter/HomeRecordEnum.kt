package com.calnetor.irr.rrp_api.home.enter

/**
 * 统计分析：首页埋点的 item name
 */
enum class HomeRecordEnum(val itemName: String) {
    /**
     * 图解科创板
     */
    PICTURE_TECHNOLOGY("图解科创板"),

    /**
     * 小A看盘
     */
    LITTLE_A_WATCH("小A看盘"),
    /**
     * 问答广场
     */
    QUESTION_SQUARE("问答广场"),

    /**
     * 萝小卜
     */
    ROBO_AI("萝小卜"),

    /**
     * 看研报
     */
    WATCH_REPORT("看研报"),

    /**
     * 个股诊断
     */
    STOCK_DIAGNOSE("个股诊断"),

    /**
     * 看行业
     */
    INDUSTRY_ROTATION("看行业"),

    /**
     * 公告掘金
     */
    ANNOUNCE_FIND("公告掘金"),

    /**
     * 一图看财报
     */
    PICTURE_FINANCE_REPORT("一图看财报"),

    /**
     * 数据
     */
    DATA("数据"),

    /**
     * 关系图谱
     */
    RELATION_MAP("关系图谱"),

    /**
     * Ai智能盯盘
     */
    AI_STARE_MARKET("AI智能盯盘"),

    /**
     * 智能研报
     */
    SMART_REPORT("智能研报"),

    /**
     * 热门主题
     */
    HOT_THEME("热门主题"),

    /**
     * 原始公告
     */
    ORIGINAL_ANNOUNCE("原始公告"),

    /*
     * 大V说
     */
    BIG_V_SAID("大V说"),

    /**
     * 日历
     */
    CALENDAR("日历"),

    /**
     * 研报排行
     */
    REPORT_RANK("研报排行"),

    /**
     * 萝卜商城
     */
    ROBO_MALL("萝卜商城"),

    /**
     * 基金
     */
    FUND_MAIN("基金"),

    /**
     * 最强涨幅
     */
    BLIND_BOX("最强涨幅"),

    /**
     * 线索萃取
     */
    CLUE_EXTRACT("线索萃取"),

    /**
     * 风口主题
     */
    TUYERE_THEME("风口主题"),

    /**
     * 脱水研报
     */
    REPORT_TRUMP("脱水研报"),

}
