package com.calnetor.irr.rrp_api.servicestock.setting

/**
 * The five moving averages; each is shown by default (defaultOff is the shown flag) with its
 * default period in days.
 */
enum class AvgLineEnum(val defaultOff: Boolean, val defaultMinute: Int) {
    AVG_LINE_1(true, 5),
    AVG_LINE_2(true, 10),
    AVG_LINE_3(true, 20),
    AVG_LINE_4(true, 30),
    AVG_LINE_5(true, 60)
}
