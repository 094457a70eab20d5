/*
 * One index's accumulated change for a dimension; the two display strings are set from outside.
 */
package com.calnetor.irr.home.main.clue.v6.cards.index

data class Champion(
    val dimension: String?,
    val secId: String?,
    val indexName: String?,
    val accChgPct: Double?
) {
    var accChgPctStr: CharSequence? = null
    var dimensionStr: CharSequence? = null
}
