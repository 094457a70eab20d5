package com.calnetor.irr.home.main.clue.follow.cards.follow

import com.calnetor.irr.rrp_api.feed.bean.FeedColumnBean
import com.calnetor.irr.rrp_api.feed.bean.LecturerBean

/**
 * A followed column in the "my follows" card: name, icon, whether it has unread clues, its
 * lecturer (set after creation) and the column it came from (marked read on click).
 */
data class ColumnItem(
    val columnId: Long,
    val name: String,
    val icon: String,
    val dotVisibility: Boolean,
    val originalBean: FeedColumnBean
) {
    var lecturer: LecturerBean? = null
}
