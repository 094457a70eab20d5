package com.calnetor.irr.rrp_api.feed.bean

/**
 * A feed tag (topic) with its summary, logo, feed count and what it relates to.
 */
data class FeedTagBean(
    var id: Long = 0,
    var name: String? = null,
    var summary: String? = null,
    var logo: String? = null,
    var feedCount: Int? = null,
    var relateType: Int? = null,
    var relateId: String? = null,
    /** sub-tags shown under this tag */
    var childrenTags: List<FeedTagBean>? = null
) {
    /** the category the tag is listed under, set by whoever lists it (not sent) */
    @Transient
    var category: FeedTagCategoryBean? = null
}
