package com.calnetor.iia.search.v2.clue.model

/**
 * The cells of the clue result list; the ordinals are the adapter's item types.
 */
enum class ClueSearchCellEnum {
    COLUMN,
    CLUE
}
