/*
 * Outer JSON shape of a limit-up item: inner content plus tags.
 */
package com.calnetor.irr.home.main.clue.v6.cards.limitup

import com.calnetor.irr.home.main.clue.v6.model.Tag

data class TempTagsMessageBean(
    val content: TempLimitUpBean?,
    val tagList: List<Tag>?
)
