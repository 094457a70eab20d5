package com.calnetor.iia.news.selfclue

/**
 * The pages of the self clue screen: all clues, or only good (1) or bad (2) news; sentiment null
 * asks for all.
 */
enum class SelfClueSentimentEnum(val sentiment: Int?, val title: String) {
    ALL(null, "全部"),
    POSITIVE(1, "利好"),
    NEGATIVE(2, "利空")
}
