package com.calnetor.irr.rrp_api.notification.bean

/**
 * Number of column updates the user can subscribe to.
 */
data class ColumnPushCountNetBean(val count: Int = 0)
