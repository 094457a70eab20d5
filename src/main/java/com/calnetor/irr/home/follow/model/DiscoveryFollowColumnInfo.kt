/*
 * Holds the data for one followed column entry in a multi-type adapter list.
 */
package com.calnetor.irr.home.follow.model

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.calnetor.irr.rrp_api.feed.bean.LecturerBean

data class DiscoveryFollowColumnInfo(
    val name: String,
    val icon: String,
    val id: Long,
    val followStr: String,
    val intro: String,
    val status: Boolean,
    val lecturer : LecturerBean?,
    val goodsLink : String? = null
) : MultiItemEntity {
    /**
     * The fixed type 2 keeps column rows apart from tag rows, which return 1.
     */
    override fun getItemType(): Int = 2
}
