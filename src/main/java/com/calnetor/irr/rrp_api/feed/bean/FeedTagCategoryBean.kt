package com.calnetor.irr.rrp_api.feed.bean

/**
 * A category of tags and columns.
 */
data class FeedTagCategoryBean(
    val category: String? = null,
    val tags: List<FeedTagBean>? = null,
    val columns: List<FeedColumnBean>? = null
)
