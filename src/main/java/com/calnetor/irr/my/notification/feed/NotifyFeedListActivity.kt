/*
 * Shows the investment-clue notifications as a paged list fed by a nested view model.
 * NotifyFeedViewModel requests pages of INVESTMENT_CLUE web mail and turns each entry into a
 * NotifyCellBean with a title, an elapsed-time label and content. It then hands each page, with
 * the server's total count, to onNewDataList. Each row is bound by an anonymous holder that shows
 * those three texts and, when tapped, navigates through ARouter to the entry's url. The right
 * title-bar button clears the same type on the server and then empties the local list, as
 * BaseNotifyListActivity does, but with the type fixed.
 */
package com.calnetor.irr.my.notification.feed

import android.content.Context
import android.content.DialogInterface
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

@Route(path = "/my/notice/invest/clue")
class NotifyFeedListActivity: BaseListActivity<NotifyFeedListActivity.NotifyCellBean>(){

    override fun getContentLayoutRes(): Int {
        return R.layout.my_nofify_common_list_activity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setTitleStr("投资线索")
        mTitleBar.rightButton.setTextColor(ContextCompat.getColor(this, R.color.color_H9))
        mTitleBar.setRightBtnText("清空")
        mTitleBar.setRightButtonClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Only a non-empty list opens the confirmation dialog, and cancelling the dialog
                // changes nothing.
                if(viewModel != null && !CollectionUtils.isEmpty(viewModel!!.getList())){
                    AlertDialog.Builder(this@NotifyFeedListActivity, R.style.Irr_Theme_Dialog_Alert)
                            .setMessage("确定要清空所以消息？")
                            .setPositiveButton("确定", DialogInterface.OnClickListener { di, i ->
                                // mark every investment clue message as deleted, then clear the list
                                WebMailManager.setAllWebMailReaded("INVESTMENT_CLUE", "DELETED", CommonConfig.getDeviceId())
                                        .compose(RxJavaUtils.observableIoToMain<BaseNetBean>())
                                        .subscribe(object : NextObserver<BaseNetBean>(){
                                            // The list is cleared only after the server answers.
                                            // Only onNext is handled, so without a result the rows
                                            // stay.
                                            override fun onNext(t: BaseNetBean) {
                                                if(viewModel != null){
                                                    viewModel!!.clean()
                                                }
                                            }
                                        })
                            })
                            .setNegativeButton("取消", null)
                            .setCancelable(false)
                            .show()
                }
            }
        })
        (listWrapper?.getStatusView() as StatusView).apply {
            setNoDataContent("抱歉，暂无新消息")
            setNoDataDrawable(ContextCompat.getDrawable(this@NotifyFeedListActivity, R.drawable.my_ic_notify_no_data))
        }
    }

    override fun getListItemLayout(): Int {
        return R.layout.my_notify_feed_list_item
    }

    /**
     * Each call returns a new holder. Its three views are looked up once when it is created, and
     * setContent rebinds them for every bean.
     */
    override fun getListItemHolder(context: Context, view: View, viewType: Int, viewHolder: RecyclerView.ViewHolder): BaseHolder<NotifyCellBean> {
        return object : BaseHolder<NotifyCellBean>(context, view){

            private val tvTitle = view!!.findViewById<TextView>(R.id.tv_title)
            private val tvTime = view!!.findViewById<TextView>(R.id.tv_time)
            private val tvContent = view.findViewById<TextView>(R.id.tv_content)

            /**
             * Copies the display strings that the view model prepared. The bean must be non-null,
             * or the !! throws.
             */
            override fun setContent(context: Context?, bean: NotifyCellBean?) {
                tvTitle.text = bean!!.title
                tvTime.text = bean.time
                tvContent.text = bean.content
            }

            init {
                view!!.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        // The click reads bean at tap time, not when the holder is built. A null
                        // bean makes the tap do nothing.
                        if(bean != null){
                            // A url that Uri.parse or ARouter cannot handle throws here. The
                            // exception is printed and the tap is ignored, so the list keeps
                            // working.
                            try {
                                ARouter.getInstance().build(Uri.parse(bean!!.bean.url)).navigation()
                            }catch (e: Exception){
                                e.printStackTrace()
                            }
                        }
                    }

                })

            }
        }
    }

    /**
     * ViewModelProvider(this) ties the view model to this activity's ViewModelStore, so it
     * survives configuration changes. The cast only changes the declared type.
     */
    override fun getListViewModel(): BasePageViewModel<NotifyCellBean> {
        return ViewModelProvider(this).get(NotifyFeedViewModel::class.java) as BasePageViewModel<NotifyCellBean>
    }

    /**
     * Keeps the raw web mail entry so a tap can read its url. The view model fills the display
     * strings once, when the entry is loaded.
     */
    class NotifyCellBean(var bean: WebMailBean.ContentBean.NewListBean){
        var title = ""
        var time = ""
        var content = ""
    }

    class NotifyFeedViewModel: BasePageViewModel<NotifyCellBean>(){
        /**
         * Each page asks for 20 entries of the INVESTMENT_CLUE type, with an empty fourth
         * argument.
         */
        override fun startRequest(page: Int) {
            WebMailManager.getWebMailListByType(page, 20, "INVESTMENT_CLUE", "", CommonConfig.getDeviceId())
                    .map( Function<WebMailBean, MutableList<NotifyCellBean>>{ it ->
                        maxSize = it.content.totalcount
                        // maxSize was set from totalcount just above, so the total that
                        // onNewDataList later receives comes from this same response. An empty
                        // newList yields an empty page.
                        return@Function it.content.newList.map {
                            return@map NotifyCellBean(it).apply {
                                title = it.subject
                                // The time is stored as a relative label computed at load time, so
                                // it does not change while the list stays open.
                                time = TimeUtils.getTimeElapse(it.receiveTimestamp)
                                content = it.content
                            }
                        }.toMutableList()
                    })
                    .compose(RxJavaUtils.observableIoToMain())
                    .subscribe(object : NextObserver<MutableList<NotifyCellBean>>(){
                        override fun onNext(t: MutableList<NotifyCellBean>) {
                            // Passes the converted page together with maxSize, which holds the
                            // totalcount of the latest response.
                            onNewDataList(t, maxSize)
                        }
                    })
        }
    }
}
