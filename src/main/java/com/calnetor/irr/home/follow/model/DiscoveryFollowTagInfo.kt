/*
 * Holds one followed tag entry for the same multi-type list; feedCount defaults to 0 and both
 * relate fields may be null.
 */
package com.calnetor.irr.home.follow.model

import com.chad.library.adapter.base.entity.MultiItemEntity

data class DiscoveryFollowTagInfo(
    val name: String,
    val icon: String,
    val id: Long,
    val status: Boolean,
    val feedCount: Int = 0,
    val relateType: Int?,
    val relateId: String?,
) : MultiItemEntity {
    override fun getItemType(): Int = 1
}
