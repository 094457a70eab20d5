/*
 * Notification list screen shared by several notification kinds. onCreate injects the notifyStyle
 * extra, maps it to a MyNotifyCellEnum, and only then calls the base onCreate; getListViewModel
 * hands that enum to a CommonNotifyViewModel, which loads the pages. The title bar's right button
 * clears every message of the style on the server after the user confirms, then empties the view
 * model's list. Each row holder shows the type, time and content, and opens the entry's url
 * through ARouter when tapped. Subclasses override the layouts and initStatusView.
 */
package com.calnetor.irr.my.notification.common

import android.content.Context
import android.content.DialogInterface
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common_cloud.webmail.WebMailManager
import com.calnetor.common_cloud.webmail.bean.BaseNetBean
import com.calnetor.common_view.holder.BaseHolder
import com.calnetor.iia.module_common.CommonConfig
import com.calnetor.iia.module_common.base.BaseListActivity
import com.calnetor.iia.module_common.base.rxjava.observer.NextObserver
import com.calnetor.iia.module_common.base.viewmodel.BasePageViewModel
import com.calnetor.iia.module_common.utils.RxJavaUtils
import com.calnetor.iia.module_common.view.statusview.StatusView
import com.calnetor.irr.my.R
import com.calnetor.irr.my.notification.main.MyNotifyCellEnum

open class CommonNotifyListActivity : BaseListActivity<CommonNotifyBean>() {
    // Filled from the "notifyStyle" extra by the ARouter syringe
    @JvmField
    var notifyStyle: String? = null
    /**
     * May be null; the title then shows "--" and the view model is built with null.
     */
    protected var cellEnum: MyNotifyCellEnum? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // cellEnum is set before super.onCreate so it is ready if the base class builds the view
        // model there.
        ARouter.getInstance().inject(this)
        cellEnum = MyNotifyCellEnum.obtainEnum(notifyStyle)
        super.onCreate(savedInstanceState)
        setTitleStr(cellEnum?.notifyName ?: "--")
        mTitleBar.getRightButton().setTextColor(ContextCompat.getColor(this, R.color.color_H9))
        mTitleBar.setRightBtnText("清空")
        mTitleBar.setRightButtonClickListener {
            // With a null view model or an empty list there is nothing to clear, so no dialog and
            // no request.
            if (viewModel?.list.isNullOrEmpty()) {
                return@setRightButtonClickListener
            }
            // Not cancelable, so the user must choose; confirm marks all messages of notifyStyle
            // as DELETED for this device, with the result delivered through observableIoToMain.
            AlertDialog.Builder(this, R.style.Irr_Theme_Dialog_Alert)
                .setMessage("确定要清空所有消息？")
                .setPositiveButton("确定") { _: DialogInterface?, _: Int ->
                    WebMailManager.setAllWebMailReaded(
                        notifyStyle, "DELETED", CommonConfig.getDeviceId()
                    ).compose(RxJavaUtils.observableIoToMain())
                        .subscribe(object : NextObserver<BaseNetBean>() {
                            override fun onNext(t: BaseNetBean) {
                                // The local list is emptied only once the server call emits a
                                // result; if none arrives, the list stays as it is.
                                viewModel?.clean()
                            }
                        })
                }
                .setNegativeButton("取消", null)
                .setCancelable(false).show()
        }
        initStatusView()
    }

    /**
     * Sets the empty-state text and picture; it runs at the end of onCreate, after the base class
     * has set up the list wrapper.
     */
    open fun initStatusView() {
        (listWrapper?.statusView as StatusView).apply {
            setNoDataContent("抱歉，暂无新消息")
            setNoDataDrawable(ContextCompat.getDrawable(this@CommonNotifyListActivity, R.drawable.my_ic_notify_no_data))
        }
    }

    override fun getListViewModel(): BasePageViewModel<CommonNotifyBean> {
        // A custom factory is needed because CommonNotifyViewModel takes cellEnum in its
        // constructor; ViewModelProvider keeps one instance per activity across configuration
        // changes, so the factory runs only when none exists yet.
        return ViewModelProvider(this, object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return CommonNotifyViewModel(cellEnum) as T
            }
        })[CommonNotifyViewModel::class.java]
    }

    override fun getContentLayoutRes(): Int {
        return R.layout.my_nofify_common_list_activity
    }

    override fun getListItemLayout(): Int {
        return R.layout.my_common_notify_list_item
    }

    override fun getListItemHolder(
        context: Context,
        view: View,
        viewType: Int,
        viewHolder: RecyclerView.ViewHolder
    ): BaseHolder<CommonNotifyBean> {
        // Views are looked up once per holder; an id missing from the layout gives null, and that
        // text is then skipped.
        return object : BaseHolder<CommonNotifyBean>(context, view) {
            private val tvType: TextView? = view.findViewById(R.id.tv_type)
            private val tvTime: TextView? = view.findViewById(R.id.tv_time)
            private val tvContent: TextView? = view.findViewById(R.id.tv_content)

            init {
                // A tap uses the holder's current bean; with no bean nothing happens, and any
                // exception from building or navigating the route is printed and ignored.
                view.setOnClickListener {
                    val commonNotifyBean = bean
                    if (commonNotifyBean != null) {
                        try {
                            ARouter.getInstance()
                                .build(Uri.parse(commonNotifyBean.bean.url))
                                .navigation()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }

            override fun setContent(context: Context, bean: CommonNotifyBean) {
                tvType?.text = bean.type
                tvTime?.text = bean.time
                tvContent?.text = bean.content
            }
        }
    }
}
