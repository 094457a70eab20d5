package com.calnetor.iia.search.v2.history.model

/**
 * The sections of the history page, in the order they are listed.
 */
enum class HistoryDataEnum {
    HISTORY,
    HOT
}
