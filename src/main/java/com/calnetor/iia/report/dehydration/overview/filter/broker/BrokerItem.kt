package com.calnetor.iia.report.dehydration.overview.filter.broker

/**
 * One block of the broker filter: type 2 a title (data a String), 3 the chosen brokers and 4 the
 * hot brokers (data a MutableList<String>).
 */
data class BrokerItem(val type: Int, val data: Any?)
