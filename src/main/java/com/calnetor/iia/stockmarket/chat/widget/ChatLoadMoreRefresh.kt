/*
 * Compares old and new chat card lists for DiffUtil, treating a null list as empty.
 */
package com.calnetor.iia.stockmarket.chat.widget

import androidx.recyclerview.widget.DiffUtil
import com.calnetor.iia.stockmarket.chat.cards.BaseCardBean

class ChatLoadMoreRefresh (
    private val oldCards: List<BaseCardBean>?,
    private val newCards: List<BaseCardBean>?
) : DiffUtil.Callback() {
    override fun getOldListSize(): Int {
        return oldCards?.size ?: 0
    }

    override fun getNewListSize(): Int {
        return newCards?.size ?: 0
    }

    /**
     * Every pair counts as the same item with the same contents, so the diff only reflects the
     * size change: 10 old and 25 new cards give 15 insertions and no change events.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return true
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return true
    }

    override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? {
        return null
    }
}
