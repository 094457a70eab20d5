package com.calnetor.irr.balance.vip.bean

/**
 * The member centre's activity: whether gifts can be picked and when it ends ("yyyy-MM-dd
 * HH:mm:ss"); the caller fills the timestamp and the date text.
 */
data class ActivityInfo(
    val canPickedGifts: Boolean?,
    val endTime: String?
) {
    var endTimestamp: Long? = null
    var endTimeStr: String? = null
}
