package com.calnetor.iia.report.history

/**
 * define report new view types
 * @param intro which means the intro of the type
 */
enum class BrowseHistoryViewEnum(intro: String) {
    //default type which support news and report
    DEFAULT_TYPE("默认类型，支持新闻、研报"),

    /**
     * Ordinals double as RecyclerView view types, so reordering entries remaps layouts.
     */
    CLUE_TYPE("线索"),

    ANNOUNCEMENT_TYPE("公告"),

    REPORT_WITH_INDIC("带指标的研报"),
}
