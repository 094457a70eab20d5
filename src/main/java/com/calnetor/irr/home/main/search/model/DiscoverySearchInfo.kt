package com.calnetor.irr.home.main.search.model

import com.calnetor.irr.home.common.bean.DiscoverySearchBean
import com.calnetor.irr.home.homev3.search.model.DiscoveryDataEnum

/**
 * One discovery search row: a column or a tag, whether the user follows it (refreshed in place),
 * a tag's own info, and a column's lecturer and goods link.
 */
class DiscoverySearchInfo(
    val type: DiscoveryDataEnum,
    val name: String,
    val id: Long,
    var follow: Boolean,
    var tagInfo: DiscoverySearchBean.Tag? = null
) {
    var lecturerId: Long? = null
    var goodsLink: String? = null
}
