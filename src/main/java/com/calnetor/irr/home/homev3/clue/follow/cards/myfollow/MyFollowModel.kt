/*
 * Turns feed column beans into at most five ColumnItem rows for the follow card. Name and logo
 * come from each bean, and the red dot flag comes from the attention service.
 */
package com.calnetor.irr.home.homev3.clue.follow.cards.myfollow

import com.calnetor.irr.rrp_api.feed.bean.FeedColumnBean
import com.calnetor.irr.rrp_api.feed.column.IColumnAttentionService
import java.util.Objects

object MyFollowModel {

    fun setModel(list: List<FeedColumnBean>?, columnService: IColumnAttentionService): List<ColumnItem> {
        val modelList = mutableListOf<ColumnItem>()

        if (null == list || list.isEmpty()) {
            return modelList
        }

        // Keeps only the first five: eight beans give five items, three give three.
        val innerList = if (list.size > 5) list.subList(0, 5) else list

        for (bean in innerList) {
            // A bean with a null name or logo makes requireNonNull throw, which aborts the whole
            // mapping.
            val model = ColumnItem(Objects.requireNonNull(bean.name)!!,
                Objects.requireNonNull(bean.logo)!!,
                columnService.columnHasRedPoint(bean), bean)
            modelList.add(model)
        }

        return modelList
    }

    data class ColumnItem(val name: String , val icon: String , val dotVisibility: Boolean = false , val columnBean: FeedColumnBean? = null)
}
