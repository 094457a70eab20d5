package com.calnetor.irr.balance.common.beans

/**
 * A demon stock's statistics, each a value with its level (-1 low, 0 ordinary, 1 high).
 */
data class Statistic(
    val turnOverRate: Item?,
    val currentAmplitude: Item?,
    val averageAmplitude: Item?,
    val absoluteReturns: Item?,
    val currencyValue: Item?,
    val limitUpNum: Item?
) {
    data class Item(val value: Double, val performance: Int)
}
