/*
 * A data-free row whose view type is the ordinal of the given RankBoardEnum entry.
 */
package com.calnetor.iia.paper.evening.main.zonghe.fundsreview

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * 龙虎榜列表中不带数据的行：表头或“查看更多”。
 */
class RankBoardNormalInfo(private val type: RankBoardEnum) : MultiItemEntity {
    override fun getItemType(): Int = type.ordinal
}
