/*
 * Common notification list that differs from its parent only in using a second row layout for each
 * item.
 */
package com.calnetor.irr.my.notification.common

import com.calnetor.irr.my.R

class Common2NotifyActivity : CommonNotifyListActivity() {
    override fun getListItemLayout(): Int {
        return R.layout.my_common2_notify_list_item
    }
}
