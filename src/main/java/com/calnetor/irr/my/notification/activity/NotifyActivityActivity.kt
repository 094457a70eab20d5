/*
 * Lists activity announcements page by page in the shared notification screen, and routes to an
 * entry's link when its row is tapped. The base activity gets the row and screen layouts, the
 * holder factory, the view model and the notification type from the overrides below. Each holder
 * only copies the text the view model has already prepared. Taps build an ARouter route from the
 * URL of the wrapped web-mail entry.
 */
package com.calnetor.irr.my.notification.activity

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

/**
 * 活动公告
 */
@Route(path = "/my/notice/activity")
class NotifyActivityActivity : BaseNotifyListActivity<NotifyActivityCellBean>() {
    override fun getListItemLayout(): Int {
        return R.layout.my_notify_activity_list_item
    }

    override fun getContentLayoutRes(): Int {
        return R.layout.my_nofify_common_list_activity
    }

    /**
     * The three text views are found once per holder, so rebinding a recycled row only sets text.
     */
    override fun getListItemHolder(context: Context, view: View, viewType: Int, viewHolder: RecyclerView.ViewHolder): BaseHolder<NotifyActivityCellBean> {
        return object : BaseHolder<NotifyActivityCellBean>(context, view) {
            private val tvTitle : TextView = view.findViewById(R.id.tv_title)
            private val tvTime : TextView = view.findViewById(R.id.tv_time)
            private val tvContent : TextView = view.findViewById(R.id.tv_content)

            override fun setContent(context: Context, bean: NotifyActivityCellBean) {
                tvTitle.text = bean.title
                tvTime.text = bean.time
                tvContent.text = bean.content
            }

            init {
                // open the notice's link when the item is tapped
                view.setOnClickListener {
                    // The holder's bound item can be null, and in that case a tap is ignored.
                    bean?.let {
                        // Failures from Uri.parse or from navigation are caught and printed, so a
                        // broken link does not end the screen.
                        try{
                            ARouter.getInstance()
                                    .build(Uri.parse(it.bean.url))
                                    .navigation()
                        }catch (e: Exception){
                            e.printStackTrace()
                        }
                    }
                }
            }
        }
    }

    override fun getListViewModel(): BasePageViewModel<NotifyActivityCellBean> {
        // Scoped to this activity through ViewModelProvider, so the same model and its pages are
        // kept across recreation.
        return ViewModelProvider(this).get(NotifyActivityViewModel::class.java)
    }

    override fun getTypeEnum(): MyNotifyCellEnum {
        // The view model requests web mail by this type's style, so the screen and its data stay
        // matched.
        return MyNotifyCellEnum.ACTIVITY_NOTICE_CELL
    }
}
