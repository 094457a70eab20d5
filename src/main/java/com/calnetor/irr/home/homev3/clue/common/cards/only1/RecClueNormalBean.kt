/*
 * Immutable clue row: an id used for navigation, plus title, reason and time text.
 */
package com.calnetor.irr.home.homev3.clue.common.cards.only1

class RecClueNormalBean(
    val id: Long,
    val title: String,
    val reason: String,
    val timeStr: String
)
