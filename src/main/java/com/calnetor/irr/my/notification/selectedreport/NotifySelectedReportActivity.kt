/*
 * Shows the selected-report notifications by supplying BaseNotifyListActivity with the page and
 * row layouts, a row holder, the paging view model and the cell type. Each row displays the title,
 * time and content that the view model prepared. Tapping a row routes to the url of the mail item
 * underneath it.
 */
package com.calnetor.irr.my.notification.selectedreport

import android.content.Context
import android.net.Uri
import android.view.View
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common_view.holder.BaseHolder
import com.calnetor.iia.module_common.base.viewmodel.BasePageViewModel
import com.calnetor.irr.my.R
import com.calnetor.irr.my.notification.common.BaseNotifyListActivity
import com.calnetor.irr.my.notification.main.MyNotifyCellEnum

@Route(path = "/my/notice/selected/report")
class NotifySelectedReportActivity : BaseNotifyListActivity<NotifySelectedReportCellBean>() {
    override fun getListItemLayout(): Int {
        return R.layout.my_notify_selected_report_list_item
    }

    override fun getContentLayoutRes(): Int {
        return R.layout.my_nofify_common_list_activity
    }

    /**
     * Builds an anonymous holder for each row view; the three TextViews are looked up once here,
     * so rebinding only assigns text.
     */
    override fun getListItemHolder(context: Context, view: View, viewType: Int, viewHolder: RecyclerView.ViewHolder): BaseHolder<NotifySelectedReportCellBean> {
        return object : BaseHolder<NotifySelectedReportCellBean>(context, view) {
            private val tvTitle = view.findViewById<TextView>(R.id.tv_title)
            private val tvTime = view.findViewById<TextView>(R.id.tv_time)
            private val tvContent = view.findViewById<TextView>(R.id.tv_content)

            init {
                // The listener is set once but reads bean when tapped, so it follows whichever
                // item the holder last bound; before any bind the null check makes a tap do
                // nothing.
                view.setOnClickListener {
                    bean?.also {
                        // If parsing or routing throws, the catch only prints the stack trace, so
                        // a bad url leaves the tap without effect instead of ending the activity.
                        try {
                            ARouter.getInstance().build(Uri.parse(it.bean.url)).navigation()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }


            override fun setContent(context: Context, bean: NotifySelectedReportCellBean) {
                tvTitle.text = bean.title
                tvTime.text = bean.time
                tvContent.text = bean.content
            }
        }
    }

    /**
     * A ViewModelProvider scoped to this activity returns the same instance across calls and
     * configuration changes, so loaded pages survive rotation.
     */
    override fun getListViewModel(): BasePageViewModel<NotifySelectedReportCellBean> {
        return ViewModelProvider(this).get(NotifySelectedReportViewModel::class.java)
    }

    /**
     * The view model sends this enum value's style as its mail type filter.
     */
    override fun getTypeEnum(): MyNotifyCellEnum {
        return MyNotifyCellEnum.SELECTED_REPORT_REPORT_CELL
    }
}
