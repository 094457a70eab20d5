package com.calnetor.iia.report.dehydration.overview.filter.broker.search

/**
 * One row of the broker search: type 1 a broker with its name and logo, 2 the no-result row.
 */
data class BrokerBean(val type: Int, val name: String = "", val logoUrl: String? = null) {
    constructor(name: String?, logoUrl: String?) : this(1, name ?: "", logoUrl)
}
