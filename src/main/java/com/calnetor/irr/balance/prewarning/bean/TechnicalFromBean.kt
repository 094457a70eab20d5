package com.calnetor.irr.balance.prewarning.bean

/**
 * A stock's technical signals and how many are long, short or hold; the text and [sum] are
 * filled by the caller.
 */
data class TechnicalFromBean(
    val signalNames: List<SignalBean?>?,
    val longCount: Long?,
    val shortCount: Long?,
    val holdCount: Long?
) {
    var contentStr: CharSequence? = null
    var sum: Long = 0

    /** signalType: STRONG_LONG, LONG, SHORT, STRONG_SHORT or another (neutral). */
    data class SignalBean(val signalName: String, val signalType: String?)
}
