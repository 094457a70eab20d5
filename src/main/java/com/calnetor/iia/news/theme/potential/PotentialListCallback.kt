/*
 * Diffs two lists of theme items for `DiffUtil`, treating a null list as empty. Identity is
 * `themeId`, falling back to `fakeThemeId`. Contents match only when the change percent and the
 * first two stocks' ticker and change are equal, and the new item carries no kLines. For items
 * that differ, `getChangePayload` returns a Bundle that `PotentialListAdapter` applies key by key
 * instead of rebinding the whole card.
 */
package com.calnetor.iia.news.theme.potential

import android.os.Bundle
import androidx.recyclerview.widget.DiffUtil
import com.calnetor.iia.news.common.bean.Stock
import com.calnetor.iia.news.common.bean.ThemeCorePotentialBean

class PotentialListCallback(
    private val oldDatas: List<ThemeCorePotentialBean>?,
    private val newDatas: List<ThemeCorePotentialBean>?
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int {
        return oldDatas?.size ?: 0
    }

    override fun getNewListSize(): Int {
        return newDatas?.size ?: 0
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val old = oldDatas?.getOrNull(oldItemPosition)
        val new = newDatas?.getOrNull(newItemPosition)
        // Example: an old item with themeId null and fakeThemeId 7, and a new item with themeId
        // null and fakeThemeId 7, give the same id. Two items where both ids are null never match
        // and are diffed as a removal plus an insertion.
        val oldId = old?.themeId ?: old?.fakeThemeId
        val newId = new?.themeId ?: new?.fakeThemeId
        return oldId != null && newId != null && oldId == newId
    }


    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val old = oldDatas?.getOrNull(oldItemPosition)
        val new = newDatas?.getOrNull(newItemPosition)
        val oldChange = old?.chgPct
        val newChange = new?.chgPct
        val oldStockA = old?.stocks?.getOrNull(0)
        val newStockA = new?.stocks?.getOrNull(0)
        val oldStockB = old?.stocks?.getOrNull(1)
        val newStockB = new?.stocks?.getOrNull(1)
        // Stocks past index 1 are not compared. A new item with any kLines always counts as
        // changed, so its kline data always reaches the card.
        return oldChange == newChange
                && areStockTheSame(newStockA, oldStockA)
                && areStockTheSame(newStockB, oldStockB)
                && new?.kLines.isNullOrEmpty()
    }

    private fun areStockTheSame(s1: Stock?, s2: Stock?) : Boolean {
        // Two missing stocks compare equal, because null equals null for both ticker and change.
        return s1?.ticker == s2?.ticker && s1?.change == s2?.change
    }


    override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? {
        val old = oldDatas?.getOrNull(oldItemPosition)
        val new = newDatas?.getOrNull(newItemPosition)
        val oldChange = old?.chgPct
        val newChange = new?.chgPct

        return Bundle().apply {
            if (newChange != oldChange) {
                // Written only when chgPct differs. The adapter shows "--" when there is no
                // formatted string.
                putCharSequence("themeChg", new?.chgPctStr ?: "--")
            }
            // Always written, even when unchanged, and written as an empty array when there are no
            // stocks. Every partial bind therefore refreshes the stock views.
            putParcelableArray("stocks", (new?.stocks?.toTypedArray() ?: emptyArray()))
            val kLines = new?.kLines
            // Omitted when empty, so the adapter leaves the card's existing klines alone.
            if (!kLines.isNullOrEmpty()) {
                putParcelableArray("kLines", kLines.toTypedArray())
            }
        }
    }

}
