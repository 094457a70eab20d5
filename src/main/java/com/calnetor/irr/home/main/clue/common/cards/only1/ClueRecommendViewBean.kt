package com.calnetor.irr.home.main.clue.common.cards.only1

/**
 * The top clue card's data: the first feeds' pictures and the clue rows. A null or empty clueList
 * hides the card's list.
 */
class ClueRecommendViewBean {
    var no1Bean: List<RecClueNo1Bean>? = null
    var clueList: List<RecClueNormalBean>? = null
}
