package com.calnetor.iia.stockmarket.foresight.common.bean

/**
 * One minute of the index health chart: health value, market emotion and large-order net flow;
 * format* are the texts the chart's marker shows.
 */
class MarketHealthyBean(
    var barTime: Long?,
    var health: Double?,
    var emotion: Double?,
    var equityFlow: Double?
) {
    var formatTime: String? = null
    var formatHealth: String? = null
    var formatEmotion: String? = null
    var formatFlow: String? = null
}
