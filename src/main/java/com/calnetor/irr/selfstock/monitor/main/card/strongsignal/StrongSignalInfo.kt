package com.calnetor.irr.selfstock.monitor.main.card.strongsignal

/**
 * The monitored day (its date, state and event count) and, when there is one, its latest signal.
 */
data class StrongSignalInfo(
    val dateStr: String,
    val status: String,
    val count: Int,
    val contentInfo: SignalContentInfo? = null
) {
    data class SignalContentInfo(
        val timeStr: String,
        val titleContent: String,
        val jumpPath: String?,
        val summary: String,
        val subTitle: String?
    )
}
