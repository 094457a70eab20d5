package com.calnetor.iia.search.v2.clue.model

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * A clue found by the search, ready to show: title and summary with the query highlighted, its
 * stocks and keywords as (name sent on a tap, target) pairs.
 */
data class ClueResultModel(
    val clueId: Long,
    val title: CharSequence,
    val summary: CharSequence,
    val imgUrl: String?,
    val stockList: List<Pair<String, TargetModel>>?,
    val keywordList: List<Pair<String, TargetModel>>?,
    val columnName: String?,
    val time: String,
    val articleId: String?
) : MultiItemEntity {

    /** What a stock or keyword of the clue opens. */
    data class TargetModel(val tag: String?, val type: Int?, val targetId: String?, val targetName: CharSequence)

    override fun getItemType(): Int = ClueSearchCellEnum.CLUE.ordinal
}
