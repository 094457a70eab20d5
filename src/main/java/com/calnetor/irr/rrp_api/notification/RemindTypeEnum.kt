/*
 * Enumerates the rows of a push-reminder settings list. Each row pairs a display title and
 * subtitle with a row type and the serviceEnum key of the matching backend push setting. Divider
 * rows sit among the ordinary rows as entries of their own.
 */
package com.calnetor.irr.rrp_api.notification

/**
 * serviceEnum often differs from the constant name, for example CHIEF_CHOICE_CLUE maps to
 * INVESTMENT_CLUE, so code looking up a setting must read serviceEnum rather than name. itemType
 * is 1 only for CLUE_COLUMN_PUSH.
 */
enum class RemindTypeEnum(
        /**
         * 提醒标题
         */
        val title: String,
        /**
         * 提醒副标题
         */
        val subtitle: String,
        /**
         * 提醒类型
         * -1 胖分割线
         * -2 瘦分割线
         */
        val itemType: Int,
        /**
         * 对应后台推送设置的 serviceEnum
         */
        val serviceEnum: String) {
    /**
     * 主编精选线索
     */
    CHIEF_CHOICE_CLUE("主编精选线索", "主编每天精挑细选有价值的线索推送", 0, "INVESTMENT_CLUE"),
    /**
     * 市场前沿风向标
     */
    EDITOR_SELECTIVE("市场前沿风向标", "主编精选", 0, "EDITOR_SELECTIVE"),

    /**
     * 福利上新速尝鲜
     */
    UPDATE_REMINDER("福利上新速尝鲜", "上新提醒", 0, "UPDATE_REMINDER"),

    /**
     * 智能投资黑科技
     */
    VIP_TOOL_UPDATE("智能投资黑科技", "重要工具内容更新", 0, "VIP_TOOL_UPDATE"),

    /**
     * 试用尊享体验官
     */
    TRIAL_DISCOUNT("试用尊享体验官", "试用打折", 0, "TRIAL_DISCOUNT"),

    /**
     * 线索专栏推送
     */
    CLUE_COLUMN_PUSH("线索专栏推送", "", 1, "CLUE_COLUMN_PUSH"),

    /**
     * 自选股早晚报
     */
    SELFSTOCK_PAPER("自选股早晚报", "", 0, "OPTIONAL_STOCK_NEWS"),

    /**
     * 自选盯盘
     */
    STOCK_STARE("自选盯盘", "自选股重大公告和价格异动", 0, "OPTIONAL_STOCK_WATCH"),

    /**
     * 精选研报
     */
    SELECTED_REPORT("精选研报", "", 0, "RESEARCH_REPORT"),

    /**
     * 7x24小时快讯
     */
    FLASH_NEWS("7x24小时快讯", "", 0, "NEWS_FLASH_724"),

    /**
     * 活动通知
     */
    EVENT_INFORMATION("活动通知", "", 0, "ACTIVITY_NOTICE"),

    CALENDAR_REMIND("日历提醒", "", 0, "CALENDAR_REMIND"),

    DATA_REMIND("数据提醒", "", 0, "DATA_REMIND"),

    /**
     * This title matches the 看行业 item name in HomeRecordEnum.
     */
    INDU_ROTATE("看行业", "", 0, "INDU_ROTATE"),

    /**
     * 推送免打扰
     */
    MESSAGE_FREE("推送免打扰", "开启后每日22:00～次日7:00将不会收到推送消息", 0, "NO_DISTURB"),

    /**
     * 微信公众号早报
     */
    MORNING_PAPER_WECHAT("微信公众号早报", "", 0, "MORNING_PAPER_WECHAT"),

    /**
     * 微信公众号晚报
     */
    EVENING_PAPER_WECHAT("微信公众号晚报", "", 0, "EVENING_PAPER_WECHAT"),

    /**
     * 胖分割线
     */
    WIDE_DIVIDER("", "", -1, ""),

    /**
     * 瘦分割线
     */
    THIN_DIVIDER("", "", -2, ""),

    /**
     * 智能追踪
     */
    INTELLIGENT_TRACE("智能追踪", "", 0, "INTELLIGENT_TRACE"),

    /**
     * This semicolon ends the entry list; Kotlin requires it only when members follow.
     */
    ;
}
