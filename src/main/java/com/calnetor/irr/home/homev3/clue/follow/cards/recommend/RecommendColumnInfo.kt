/*
 * Holds one recommended column's display data and follow state, and reports item type 1 so the
 * card's adapter binds it with the column row layout.
 */
package com.calnetor.irr.home.homev3.clue.follow.cards.recommend

import com.chad.library.adapter.base.entity.MultiItemEntity

data class RecommendColumnInfo(val columnId: Long,
                               val name: String,
                               val intro: String,
                               val followStr: String,
                               val iconUrl: String,
                               var followStatus: Boolean = false) : MultiItemEntity {

    override fun getItemType(): Int {
        return 1
    }
}
