package com.calnetor.iia.forecast.utils

/** A count for display: below 10,000 as it is, else in units of 10,000 with one decimal (1.2万). */
fun Int.formatNumber(): String =
    if (this < 10000) toString() else String.format("%.1f万", this / 10000.0)
