package com.calnetor.irr.balance.clue.bean

/**
 * A clue of the weekly AI rank list: its title, the stock line, the four rates (the one of [type],
 * 1 to 4, is the one it ranks by), a tip and the clue's feed id. The *Str texts are made by
 * ClueExtractionViewModel.
 */
data class RankListItemBean(
    val title: String?,
    val stockDescPos: String?,
    val abnormalWinRate: Double?,
    val abnormalReturn: Double?,
    val bullsRatio: Double?,
    val hotValue: Double?,
    val tips: String?,
    val feedId: Long?,
    val type: Int?
) {
    var abnormalWinRateStr: String = "--"
    var abnormalReturnStr: String = "--"
    var bullsRatioStr: String = "--"
    var hotValueStr: String = "--"
}
