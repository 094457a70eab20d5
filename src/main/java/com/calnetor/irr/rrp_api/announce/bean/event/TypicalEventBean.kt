package com.calnetor.irr.rrp_api.announce.bean.event

/**
 * The event categories (type ids) with the best return and the most events in 30 days.
 */
data class TypicalEventBean(
    val bestEventsIn30Days: Int? = null,
    val highFrequencyEventsIn30Days: Int? = null
)
