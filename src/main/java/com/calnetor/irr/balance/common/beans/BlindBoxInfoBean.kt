package com.calnetor.irr.balance.common.beans

/**
 * Today's blind box: whether it is a trading day, whether the draw (21:00) has happened, the boxes
 * left, the cash to share in hundredths of a yuan, and the rise a stock needs to win.
 */
data class BlindBoxInfoBean(
    val tradeDay: Boolean,
    val lottery: Boolean,
    val surplus: Int,
    val cash: Int,
    val chgPctStr: String?
)
