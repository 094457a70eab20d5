/*
 * Shows the dragon-tiger list through one adapter with several row kinds. Each row reports a
 * RankBoardEnum ordinal as its type, and init maps each ordinal to that entry's layout. convert
 * fills text only for stock rows, so header and more rows show their layout as inflated. The
 * passed list is copied, so later changes to the caller's list don't reach the adapter.
 */
package com.calnetor.iia.paper.evening.main.zonghe.fundsreview

import com.calnetor.iia.paper.R
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * 龙虎榜列表：表头、股票行（名称、净买入、买卖席位）与“查看更多”。
 */
class RankBoardAdapter(dataList: List<MultiItemEntity> = ArrayList()) :
    BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(dataList.toMutableList()) {

    init {
        // Registering from values() keeps the type table complete, so a new RankBoardEnum entry
        // gets its layout without any change here.
        RankBoardEnum.values().forEach { addItemType(it.ordinal, it.itemResId) }
    }

    override fun convert(helper: BaseViewHolder, item: MultiItemEntity) {
        // Only RankBoardContentInfo carries data. A RankBoardNormalInfo, even one built with
        // CONTENT, gets its layout with whatever text the layout holds.
        if (item is RankBoardContentInfo) {
            helper.setText(R.id.tv_name, item.secShortName)
                .setText(R.id.tv_net_buy, item.netBuy)
                .setText(R.id.tv_side_b, item.sideB)
                .setText(R.id.tv_side_s, item.sideS)
        }
    }
}
