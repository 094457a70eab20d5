package com.calnetor.irr.rrp_api.servicestock.setting

/**
 * K-line sub charts, in the order the settings list them.
 */
enum class EKlineSubChart {
    VOLUME,
    VALUE,
    MACD,
    KDJ,
    BOLL,
    RSI,
    BIAS
}
