package com.calnetor.irr.balance.prewarning.bean

/**
 * A stock's capital flow (main and extra-large net flow) with its score and market rank.
 */
data class MessageSideBean(
    val mainFlow: Double?,
    val netflowXL: Double?,
    val score: Double?,
    val rank: Int?
) {
    var capitalSide: CapitalSideBean? = null

    /** The two flows as shown. */
    data class CapitalSideBean(val mainFlowStr: CharSequence, val netflowXLStr: CharSequence)
}
