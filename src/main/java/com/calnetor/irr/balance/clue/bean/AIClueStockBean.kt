package com.calnetor.irr.balance.clue.bean

import com.calnetor.irr.rrp_api.feed.bean.FeedListBean

/**
 * A stock of the week's top five by clues: its name, its dimensions and its latest clues.
 */
data class AIClueStockBean(
    val ticker: String?,
    val secShortName: String?,
    val dimenInfo: AIClueStockDimenBean?,
    val clueList: List<FeedListBean.DataBean.ListBean>?
)
