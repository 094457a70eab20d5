package com.calnetor.common_cloud.log

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * A log of token renewals for the debug settings: while it is on, each renewal is noted with its
 * time, who asked for it and how it ended.
 */
class RefreshTokenLog {

    var isRefreshTokenDebug = false

    private val entries = mutableListOf<String>()
    private val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)

    @Synchronized
    fun add(from: String, success: Boolean, message: String?) {
        if (isRefreshTokenDebug) {
            entries.add("${format.format(Date())} $from ${if (success) "成功" else "失败"} ${message ?: ""}".trim())
        }
    }

    /** The entries, newest first. */
    @Synchronized
    fun getEntries(): List<String> = entries.reversed()
}
