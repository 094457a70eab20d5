package com.calnetor.irr.rrp_api.feed.bean

/**
 * Header row of a tag list, showing its name.
 */
data class FeedParentTagBean(val name: String) {
    /** the category this header starts, set by whoever lists it */
    var category: FeedTagCategoryBean? = null
}
