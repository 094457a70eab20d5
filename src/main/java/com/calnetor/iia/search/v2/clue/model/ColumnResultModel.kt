/*
 * Carries one column row for clue search results and reports the ordinal of
 * ClueSearchCellEnum.COLUMN as its multi-item view type.
 */
package com.calnetor.iia.search.v2.clue.model

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.calnetor.irr.rrp_api.feed.bean.LecturerBean

data class ColumnResultModel(
    val columnId: Long,
    val avatar: String,
    val columnName: CharSequence,
    val intro: CharSequence,
    var isFollow: Boolean,
    val position: Int,
    val goodsLink: String? = null
) : MultiItemEntity {
    /**
     * Declared in the class body, so the generated equals, hashCode and copy ignore it.
     */
    var lecturer: LecturerBean? = null

    override fun getItemType(): Int {
        return ClueSearchCellEnum.COLUMN.ordinal
    }
}
