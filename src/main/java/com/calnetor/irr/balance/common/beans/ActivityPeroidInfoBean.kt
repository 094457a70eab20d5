package com.calnetor.irr.balance.common.beans

/**
 * A bonus activity's period: when it starts and ends (milliseconds), null while unknown.
 */
data class ActivityPeroidInfoBean(val activityStartTime: Long?, val activityEndTime: Long?)
