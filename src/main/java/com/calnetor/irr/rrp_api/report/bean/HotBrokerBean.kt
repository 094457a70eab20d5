package com.calnetor.irr.rrp_api.report.bean

/**
 * The brokers most searched: a code of zero or more is a success, message tells why not.
 */
data class HotBrokerBean(val code: Int = -1, val message: String? = null, val data: DataBean = DataBean()) {
    /** The brokers' names. */
    data class DataBean(val organizationList: List<String>? = null)
}
