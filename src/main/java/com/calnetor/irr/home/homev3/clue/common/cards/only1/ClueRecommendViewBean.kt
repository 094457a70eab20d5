/*
 * Holds the two clue lists a recommend card can bind; either may be null.
 */
package com.calnetor.irr.home.homev3.clue.common.cards.only1

class ClueRecommendViewBean {
    var no1Bean: List<RecClueNo1Bean>? = null
    var clueList: List<RecClueNormalBean>? = null
}
