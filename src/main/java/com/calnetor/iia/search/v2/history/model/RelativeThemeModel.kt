/*
 * Related-theme row data whose list item type is the RELATIVE_THEME ordinal, so multi-type
 * adapters can place it.
 */
package com.calnetor.iia.search.v2.history.model

import com.chad.library.adapter.base.entity.MultiItemEntity

class RelativeThemeModel(
    val id: Long?,
    val themeName: String?,
    val chgPct: Double?
) : MultiItemEntity {
    override fun getItemType(): Int {
        return HistoryCellEnum.RELATIVE_THEME.ordinal
    }
}
