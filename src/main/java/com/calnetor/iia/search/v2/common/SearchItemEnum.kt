package com.calnetor.iia.search.v2.common

/**
 * The cells of the search result lists; the ordinals are the adapters' item types.
 */
enum class SearchItemEnum {
    SEARCH_SECTION,
    SEARCH_DIVIDER,
    FUNDS_ITEM,
    FUNDS_SIMPLE_ITEM,
    VIDEO_ITEM,
    LIVE_ITEM
}
