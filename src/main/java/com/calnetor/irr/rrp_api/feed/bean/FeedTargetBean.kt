package com.calnetor.irr.rrp_api.feed.bean

/**
 * What a feed tag or keyword points at: the tag, its target type, id and name, and what it
 * relates to.
 */
data class FeedTargetBean(
    var tag: String?,
    var type: Int?,
    var targetId: String?,
    var targetName: String?
) {
    var relateType: Int? = null
    var relateId: String? = null
}
