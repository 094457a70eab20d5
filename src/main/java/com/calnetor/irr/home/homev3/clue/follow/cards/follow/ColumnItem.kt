/*
 * Display data for one followed column; originalBean is kept for marking its red dot read.
 */
package com.calnetor.irr.home.homev3.clue.follow.cards.follow

import com.calnetor.irr.rrp_api.feed.bean.FeedColumnBean

data class ColumnItem(
    val columnId: Long,
    val name: String,
    val icon: String,
    val dotVisibility: Boolean,
    val originalBean: FeedColumnBean
)
