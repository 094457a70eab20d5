/*
 * Shows a paged list of web-mail notices of type "OPTIONAL_STOCK_NEWS" for this device, and lets
 * the user open one entry or clear them all. The nested view model requests pages of 20 from
 * WebMailManager and maps each entry into a NotifyMorningBean holding display strings. It then
 * passes each page, with the server's total count, to onNewDataList. The activity gives
 * BaseListActivity its layouts, view model and item holder, and the holder binds each bean.
 * Clearing marks every such mail "DELETED" on the server, and the local list is emptied only after
 * that call returns.
 */
package com.calnetor.irr.my.notification.morning

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common_cloud.webmail.WebMailManager
import com.calnetor.common_cloud.webmail.bean.BaseNetBean
import com.calnetor.common_cloud.webmail.bean.WebMailBean
import com.calnetor.common_utils.collection.CollectionUtils
import com.calnetor.common_view.holder.BaseHolder
import com.calnetor.iia.module_common.CommonConfig
import com.calnetor.iia.module_common.base.BaseListActivity
import com.calnetor.iia.module_common.base.rxjava.observer.NextObserver
import com.calnetor.iia.module_common.base.viewmodel.BasePageViewModel
import com.calnetor.iia.module_common.utils.RxJavaUtils
import com.calnetor.iia.module_common.utils.TimeUtils
import com.calnetor.iia.module_common.view.statusview.StatusView
import com.calnetor.irr.my.R

import io.reactivex.functions.Function

@Route(path = "/my/notice/selfstock/paper")
class NotifyMorningListActivity : BaseListActivity<NotifyMorningListActivity.NotifyMorningBean>() {

    /**
     * Keeps the raw entry so the click handler can read its url. The three display strings stay
     * empty until the view model's mapping fills them.
     */
    class NotifyMorningBean(var bean: WebMailBean.ContentBean.NewListBean) {
        var type: String = ""
        var time: String = ""
        var content: String = ""
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitleStr("自选早晚报")
        mTitleBar.rightButton.setTextColor(ContextCompat.getColor(this, R.color.color_H9))
        mTitleBar.setRightBtnText("清空")
        // The confirm dialog opens only when the view model exists and holds at least one item, so
        // with an empty list the button does nothing.
        mTitleBar.setRightButtonClickListener(View.OnClickListener {
            if (viewModel != null && !CollectionUtils.isEmpty(viewModel!!.list)) {
                AlertDialog.Builder(this, R.style.Irr_Theme_Dialog_Alert)
                        .setMessage("确定要清空所以消息？")
                        .setPositiveButton("确定") { _, _ ->
                            WebMailManager.setAllWebMailReaded("OPTIONAL_STOCK_NEWS", "DELETED", CommonConfig.getDeviceId())
                                    .compose(RxJavaUtils.observableIoToMain())
                                    .subscribe(object : NextObserver<BaseNetBean>() {
                                        override fun onNext(`object`: BaseNetBean) {
                                            // Runs only when the server call emits a result.
                                            // Without that emission, the items on screen stay in
                                            // place.
                                            viewModel?.clean()
                                        }
                                    })
                        }
                        .setNegativeButton("取消", null)
                        .setCancelable(false)
                        .show()
            }
        })
        // Sets the empty-state text and image that the list wrapper shows when there are no items.
        val statusView = listWrapper?.statusView as StatusView
        statusView.apply {
            setNoDataContent("抱歉，暂无新消息")
            setNoDataDrawable(ContextCompat.getDrawable(this@NotifyMorningListActivity, R.drawable.my_ic_notify_no_data))
        }
    }

    override fun getListViewModel(): BasePageViewModel<NotifyMorningBean> {
        // ViewModelProvider(this) scopes the view model to this activity, so loaded pages survive
        // configuration changes.
        return ViewModelProvider(this).get(NotifyMorningViewModel::class.java)
    }

    override fun getContentLayoutRes(): Int {
        return R.layout.my_nofify_common_list_activity
    }

    override fun getListItemLayout(): Int {
        return R.layout.my_notify_morning_list_item
    }

    override fun getListItemHolder(context: Context, view: View, viewType: Int, viewHolder: RecyclerView.ViewHolder): BaseHolder<NotifyMorningBean> {
        return object : BaseHolder<NotifyMorningBean>(context, view) {

            private val tvType: TextView = view.findViewById(R.id.tv_type)
            private val tvTime: TextView = view.findViewById(R.id.tv_time)
            private val tvContent: TextView = view.findViewById(R.id.tv_content)

            /**
             * The listener is set once per holder and reads whichever bean is bound when the click
             * happens. A recycled view therefore opens the item it currently shows. Any exception
             * from parsing the url or navigating is printed and ignored.
             */
            init {
                view.setOnClickListener {
                    bean?.let {
                        try {
                            ARouter.getInstance().build(Uri.parse(it.bean.url)).navigation()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }

            /**
             * Only copies strings that the view model already computed, so binding does no
             * formatting.
             */
            override fun setContent(context: Context, bean: NotifyMorningBean) {
                tvType.text = bean.type
                tvTime.text = bean.time
                tvContent.text = bean.content
            }
        }
    }

    class NotifyMorningViewModel : BasePageViewModel<NotifyMorningBean>() {

        override fun startRequest(page: Int) {
            // Asks for the given page with a fixed size of 20, for this device's id.
            WebMailManager.getWebMailListByType(page, 20, "OPTIONAL_STOCK_NEWS", "", CommonConfig.getDeviceId())
                    .map(object : Function<WebMailBean, List<NotifyMorningBean>> {
                        override fun apply(webMailBean: WebMailBean): List<NotifyMorningBean> {
                            // Sets the total from the response before mapping. For example, with a
                            // totalcount of 45, each page is delivered alongside 45 while the
                            // pages hold 20, 20 and then 5 items.
                            maxSize = webMailBean.content.totalcount
                            val list: MutableList<NotifyMorningBean> = mutableListOf()
                            // mapTo keeps the server's order and makes one bean per entry. An
                            // empty newList gives an empty page.
                            webMailBean.content.newList.mapTo(list) {
                                NotifyMorningBean(it).apply {
                                    type = it.subject
                                    // The elapsed-time text is computed once at load time, so it
                                    // does not change while the list is on screen.
                                    time = TimeUtils.getTimeElapse(it.receiveTimestamp )
                                    content = it.content
                                }
                            }
                            return list
                        }
                    })
                    .compose(RxJavaUtils.observableIoToMain())
                    .subscribe(object : NextObserver<List<NotifyMorningBean>>() {
                        override fun onNext(notifyBeans: List<NotifyMorningBean>) {
                            onNewDataList(notifyBeans, maxSize)
                        }
                    })
        }
    }
}
