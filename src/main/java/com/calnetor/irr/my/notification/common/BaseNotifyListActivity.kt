/*
 * Provides a shared base screen for notification lists of one message type. Subclasses supply the
 * type through getTypeEnum, and onCreate uses it both for the title and for the server call that
 * clears that type. The title bar's right button asks for confirmation only when the view model
 * holds items. On confirmation it marks every message of that style as deleted on the server and,
 * once a response arrives, empties the local list. The status view gets its own empty-state text
 * and image.
 */
package com.calnetor.irr.my.notification.common

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import com.calnetor.common_cloud.webmail.WebMailManager
import com.calnetor.common_cloud.webmail.bean.BaseNetBean
import com.calnetor.common_utils.collection.CollectionUtils
import com.calnetor.iia.module_common.CommonConfig
import com.calnetor.iia.module_common.base.BaseListActivity
import com.calnetor.iia.module_common.base.rxjava.observer.NextObserver
import com.calnetor.iia.module_common.utils.RxJavaUtils
import com.calnetor.iia.module_common.view.statusview.StatusView
import com.calnetor.irr.my.R
import com.calnetor.irr.my.notification.main.MyNotifyCellEnum

abstract class BaseNotifyListActivity<T : Any>: BaseListActivity<T>() {

    override fun getContentLayoutRes(): Int {
        return R.layout.my_nofify_common_list_activity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The type is read once, so the delete request in the click handler uses the same type
        // that set the title.
        val typeEnum = this.getTypeEnum()

        setTitleStr(typeEnum.getNotifyName())
        mTitleBar.rightButton.setTextColor(ContextCompat.getColor(this, R.color.color_H9))
        mTitleBar.setRightBtnText("清空")
        mTitleBar.setRightButtonClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // With no view model or an empty list, the button does nothing and no dialog is
                // shown.
                if(viewModel != null && !CollectionUtils.isEmpty(viewModel!!.getList())){
                    AlertDialog.Builder(this@BaseNotifyListActivity, R.style.Irr_Theme_Dialog_Alert)
                            .setMessage("确定要清空所有消息？")
                            .setPositiveButton("确定", DialogInterface.OnClickListener { di, i ->
                                // mark every message of this type as deleted, then clear the list
                                WebMailManager.setAllWebMailReaded(typeEnum.getStyle(), "DELETED", CommonConfig.getDeviceId())
                                        .compose(RxJavaUtils.observableIoToMain<BaseNetBean>())
                                        .subscribe(object : NextObserver<BaseNetBean>(){
                                            // The local list is emptied only after the server
                                            // returns a result. Only onNext is handled here, so
                                            // without a result the list stays as shown.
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
            setNoDataDrawable(ContextCompat.getDrawable(this@BaseNotifyListActivity, R.drawable.my_ic_notify_no_data))
        }
    }

    /**
     * Must return the notification type. It is called in onCreate right after super.onCreate, so
     * it must not rely on state that a subclass sets later in its own onCreate.
     */
    abstract fun getTypeEnum(): MyNotifyCellEnum
}
