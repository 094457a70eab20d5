package com.calnetor.rrp.cloud.user.deregister.bean

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** When the pending deregistration was submitted; null without one. */
class DeregisterInfoWrapper(submitTime: Long?) {
    val submitTimeStr: String? = submitTime?.let {
        SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA).format(Date(it))
    }
}
