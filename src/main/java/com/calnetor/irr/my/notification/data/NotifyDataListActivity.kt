/*
 * Shows the notification data list on the shared list screen, giving it its own layout and an
 * empty-state drawable.
 */
package com.calnetor.irr.my.notification.data

import com.calnetor.iia.module_common.kotlin.dsl.toDrawable
import com.calnetor.irr.my.R
import com.calnetor.irr.my.notification.common.CommonNotifyListActivity
import com.calnetor.irr.my.notification.common.DrawableStatusView

class NotifyDataListActivity : CommonNotifyListActivity() {

    override fun initStatusView() {
        // A failure here is only printed, so the screen still opens without the empty-state
        // picture.
        try {
            (listWrapper?.getStatusView() as? DrawableStatusView)?.setNoDataDrawable(
                R.drawable.my_ic_notify_data_no_data.toDrawable())
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    override fun getContentLayoutRes() = R.layout.my_nofify_data_list_activity
}
