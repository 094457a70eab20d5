/*
 * Row kinds for the history list; their ordinals serve as item view types.
 */
package com.calnetor.iia.search.v2.history.model

enum class HistoryCellEnum {
    HISTORY_HEADER,
    HISTORY_CONTENT,
    KEYWORD,
    HOT,
    RELATIVE_STOCK,
    RELATIVE_SECTION,
    RELATIVE_ORG,
    RELATIVE_THEME,
    JOIN_TEAM
}
