package com.calnetor.irr.my.main.model

/**
 * One cell of the my page's lists: its title, a local icon or an image address, the page it
 * opens, an optional notice badge and remind dot, and what a tap does.
 */
data class MyItemEntity(
    val itemTitle: String,
    val iconInt: Int = 0,
    val routePath: String = "",
    val noticeText: String = "",
    val hasRemindDot: Boolean = false,
    val onItemAction: (() -> Unit)? = null,
    val imgUrl: String = ""
)
