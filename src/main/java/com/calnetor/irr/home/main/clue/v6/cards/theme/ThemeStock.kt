/*
 * Stock entry of a theme as parsed from JSON, later copied into Stock.
 */
package com.calnetor.irr.home.main.clue.v6.cards.theme

class ThemeStock {
    var secShortName: String? = null
    var ticker: String? = null
    var change: Double? = null
    var lastPrice: Double? = null
    var chgPct: Double? = null
    var suspension: Int? = null
}
