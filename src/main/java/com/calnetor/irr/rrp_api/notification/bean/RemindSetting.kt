/*
 * Holds one reminder setting: an id, a push flag and a type.
 */
package com.calnetor.irr.rrp_api.notification.bean

data class RemindSetting(val id: Int, val isPush : Boolean, val type: String)
