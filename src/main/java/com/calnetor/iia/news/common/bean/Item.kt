/*
 * Mutable record of percentage changes over several periods, market values, fund inflows and an
 * optional attached Feed.
 */
package com.calnetor.iia.news.common.bean

/**
 * Because vip follows the defaulted index and posInType, positional calls must pass all three.
 */
class Item(
    var chgPct: Double?,
    var chgPctStr: CharSequence?,
    var chgPct10: Double?,
    var chgPct20: Double?,
    var chgPct5: Double?,
    var chgPct60: Double?,
    var chgPctFY: Double?,
    var event: String?,
    var feed: Feed?,
    var mtkValue: Long?,
    var negMktValue: Long?,
    var netInflow: Double?,
    var netMainInflow: Double?,
    var secShortName: String?,
    var stockChgPct: Double?,
    var themeId: String?,
    var themeName: String?,
    var ticker: String?,
    var index: Int = 0,
    var posInType: Int = 0,
    var vip: Boolean?
)
