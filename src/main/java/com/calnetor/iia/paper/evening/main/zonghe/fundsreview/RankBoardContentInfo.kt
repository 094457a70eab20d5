/*
 * A stock row of the dragon-tiger list. Its type is CONTENT's ordinal, so RankBoardAdapter gives
 * it the content layout and binds its four texts.
 */
package com.calnetor.iia.paper.evening.main.zonghe.fundsreview

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * 龙虎榜的一只股票：净买入额（已格式化），买方、卖方席位数。
 */
class RankBoardContentInfo(
    val secShortName: String?,
    val ticker: String?,
    val netBuy: String,
    val sideB: String,
    val sideS: String
) : MultiItemEntity {
    override fun getItemType(): Int = RankBoardEnum.CONTENT.ordinal
}
