/*
 * Shows the paged list of 24/7 flash-news notifications and is opened through the ARouter route
 * declared on the class. The base list activity gets its layouts, row holder, view model and
 * category from the overrides here. Rows are built from NotifyFlashNewsCellBean objects that
 * NotifyFlashNewsViewModel has already formatted, so the holder only copies strings into views.
 * Tapping a row opens the URL of the wrapped web-mail item through ARouter.
 */
package com.calnetor.irr.my.notification.flashnews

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

@Route(path = "/my/notice/important/7x24")
class NotifyFlashNewsActivity : BaseNotifyListActivity<NotifyFlashNewsCellBean>() {

    override fun getListItemLayout(): Int {
        return R.layout.my_notify_activity_list_item
    }

    override fun getContentLayoutRes(): Int {
        return R.layout.my_nofify_common_list_activity
    }

    override fun getListItemHolder(context: Context, view: View, viewType: Int, viewHolder: RecyclerView.ViewHolder): BaseHolder<NotifyFlashNewsCellBean> {
        return object : BaseHolder<NotifyFlashNewsCellBean>(context, view) {
            /**
             * The three views are looked up once, when the holder is created, and reused each time
             * setContent binds a new row.
             */
            private val tvTitle = view.findViewById<TextView>(R.id.tv_title)
            private val tvTime = view.findViewById<TextView>(R.id.tv_time)
            private val tvContent = view.findViewById<TextView>(R.id.tv_content)

            init {
                view.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View) {
                        // `bean` is whatever the holder last bound, so a tap before any binding
                        // does nothing.
                        if (bean != null) {
                            try {
                                // Any exception from parsing or routing the item's URL is caught
                                // and printed, so a bad link makes the tap do nothing instead of
                                // crashing the screen.
                                ARouter.getInstance().build(Uri.parse(bean.bean.url)).navigation()
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }
                })
            }

            /**
             * Only assignment happens here, because the title cleanup and relative time were
             * already worked out in the view model.
             */
            override fun setContent(context: Context, bean: NotifyFlashNewsCellBean) {
                tvTitle.text = bean.title
                tvTime.text = bean.time
                tvContent.text = bean.content
            }
        }
    }

    override fun getListViewModel(): BasePageViewModel<NotifyFlashNewsCellBean> {
        // ViewModelProvider(this) scopes the view model to this activity, so it survives
        // configuration changes and is reused rather than recreated.
        return ViewModelProvider(this).get(NotifyFlashNewsViewModel::class.java)
    }

    override fun getTypeEnum(): MyNotifyCellEnum {
        // This is the same enum value whose style the view model sends as the request type, so
        // this screen and its data refer to one category.
        return MyNotifyCellEnum.IMPORTANT_7X24_CELL
    }

}
