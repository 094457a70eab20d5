package com.calnetor.whoseyourdaddy_api.msg

/**
 * One local log line.
 */
data class WydLocalLogMsg(
    val level: WydLocalLogLevelEnum,
    val tag: String,
    val message: String,
    val timestamp: Long = System.currentTimeMillis()
) : IwydMsg
