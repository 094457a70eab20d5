package com.calnetor.irr.my.notification.settings

import com.calnetor.irr.rrp_api.notification.RemindTypeEnum
import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * A row of the reminder settings: its kind, whether its push is on, and for an entrance row the
 * number of columns it holds.
 */
data class RemindViewBean(val remindTypeEnum: RemindTypeEnum) : MultiItemEntity {
    var showRemind = false
    var remindCount = 0

    override fun getItemType(): Int = remindTypeEnum.itemType
}
