/*
 * Calendar notification list that reuses the common list screen and view model, swapping in its
 * own activity and row layouts and giving the empty-state view a calendar picture.
 */
package com.calnetor.irr.my.notification.calendar

import com.calnetor.iia.module_common.kotlin.dsl.toDrawable
import com.calnetor.irr.my.R
import com.calnetor.irr.my.notification.common.CommonNotifyListActivity
import com.calnetor.irr.my.notification.common.DrawableStatusView

class NotifyCalendarListActivity : CommonNotifyListActivity() {

    override fun getContentLayoutRes(): Int {
        return R.layout.my_nofify_data_list_activity
    }

    override fun getListItemLayout(): Int {
        return R.layout.my_notify_calendar_list_item
    }

    override fun initStatusView() {
        // With as?, a status view that is not a DrawableStatusView keeps its default picture; any
        // exception thrown here is printed and ignored.
        try {
            (listWrapper?.statusView as? DrawableStatusView)?.setNoDataDrawable(R.drawable.my_ic_notify_calendar_no_data.toDrawable())
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
