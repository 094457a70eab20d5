package com.calnetor.irr.rrp_api.servicestock.type

/**
 * K-line periods; the name is what the server takes as the period.
 */
enum class EKlineType {
    MIN_1,
    MIN_5,
    MIN_15,
    MIN_30,
    MIN_60,
    MIN_120,
    DAY,
    WEEK,
    MONTH,
    QUARTER,
    YEAR
}
