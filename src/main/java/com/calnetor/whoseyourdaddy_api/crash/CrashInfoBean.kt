package com.calnetor.whoseyourdaddy_api.crash

/**
 * One recorded crash.
 */
data class CrashInfoBean(
    val user: String?,
    val appInfo: String?,
    val threadInfo: String?,
    val crashInfo: String?,
    val timestamp: Long
)
