package com.calnetor.irr.home.main.clue.common.cards.only1

/**
 * One top feed's picture and title, keyed by the feed id.
 */
class RecClueNo1Bean(val id: Long, val imgUrl: String, val title: String?)
