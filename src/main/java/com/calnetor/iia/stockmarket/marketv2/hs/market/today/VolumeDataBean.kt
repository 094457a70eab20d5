/*
 * Holds one trading day's bar list together with its date string.
 */
package com.calnetor.iia.stockmarket.marketv2.hs.market.today

data class VolumeDataBean(
    val barList: List<BarDataBean>,
    val tradeDate: String
)
