package com.calnetor.iia.search.v2.clue.model

import com.chad.library.adapter.base.entity.MultiItemEntity

/** A row of the clue result list, holding a column or a clue. */
class ClueSearchMultiModel(val t: MultiItemEntity) : MultiItemEntity {
    override fun getItemType(): Int = t.itemType
}
