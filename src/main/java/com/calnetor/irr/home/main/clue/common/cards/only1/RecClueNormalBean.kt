/*
 * Holds one recommended clue: its id, title, reason, time text, free flag and an optional
 * navigation route.
 */
package com.calnetor.irr.home.main.clue.common.cards.only1

class RecClueNormalBean(
    val id: Long,
    val title: String,
    val reason: String,
    val timeStr: String,
    val free: Boolean,
    var router: String? = null
)
