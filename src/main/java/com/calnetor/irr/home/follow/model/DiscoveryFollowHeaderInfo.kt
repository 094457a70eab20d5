package com.calnetor.irr.home.follow.model

import com.calnetor.irr.home.homev3.search.model.DiscoveryDataEnum
import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * Section header row (type 0) above the followed tags or columns; its "more" opens that tab.
 */
data class DiscoveryFollowHeaderInfo(val type: DiscoveryDataEnum) : MultiItemEntity {
    override fun getItemType(): Int = 0
}
