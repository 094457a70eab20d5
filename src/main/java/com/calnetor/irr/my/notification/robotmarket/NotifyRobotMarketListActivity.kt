/*
 * Shows a paged list of notifications for one category. The activity supplies the row layout and
 * builds its view model through a custom factory, so the base activity's cellEnum reaches the
 * constructor. The view model fetches one page of mails of that category's style and stores the
 * server total in maxSize. It then maps each mail to a CommonNotifyBean and passes the list to
 * onNewDataList on the main thread.
 */
package com.calnetor.irr.my.notification.robotmarket

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.calnetor.common_cloud.webmail.WebMailManager
import com.calnetor.iia.module_common.CommonConfig
import com.calnetor.iia.module_common.base.rxjava.observer.NextObserver
import com.calnetor.iia.module_common.base.viewmodel.BasePageViewModel
import com.calnetor.iia.module_common.utils.RxJavaUtils
import com.calnetor.iia.module_common.utils.TimeUtils
import com.calnetor.irr.my.R
import com.calnetor.irr.my.notification.common.CommonNotifyBean
import com.calnetor.irr.my.notification.common.CommonNotifyListActivity
import com.calnetor.irr.my.notification.main.MyNotifyCellEnum

class NotifyRobotMarketListActivity : CommonNotifyListActivity() {

    override fun getListItemLayout(): Int = R.layout.my_notify_robotmarket_list_item

    /**
     * The factory ignores modelClass and always builds NotifyRobotMarketViewModel.
     * ViewModelProvider keeps that instance for this activity, so cellEnum is read only when the
     * model is first created.
     */
    override fun getListViewModel(): BasePageViewModel<CommonNotifyBean> = ViewModelProvider(
            this,
            object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    return NotifyRobotMarketViewModel(cellEnum) as T
                }
            }).get(
            NotifyRobotMarketViewModel::class.java
        )

    class NotifyRobotMarketViewModel(private val enum: MyNotifyCellEnum?) :
        BasePageViewModel<CommonNotifyBean>() {

        override fun startRequest(page: Int) {
            // Requests pages of 20 items; a null enum passes a null style.
            WebMailManager.getWebMailListByType(
                page, 20, enum?.style, "", CommonConfig.getDeviceId()
            ).map {
                // maxSize is set inside map, before the list is emitted, so onNext hands
                // onNewDataList the total from the same response.
                maxSize = it.content.totalcount
                it.content.newList.map {
                    CommonNotifyBean(it).apply {
                        // A subject containing "最新价" gets the "股价提醒 " prefix, so "X 最新价 10" is
                        // shown as "股价提醒 X 最新价 10"; any other subject is shown unchanged.
                        type = if (it.subject.contains("最新价")) "股价提醒 ".plus(it.subject) else it.subject
                        time =  TimeUtils.getTimeElapse(it.receiveTimestamp)
                        content = it.content
                    }
                }.toMutableList()
            }.compose(RxJavaUtils.observableIoToMain())
                .subscribe(object : NextObserver<MutableList<CommonNotifyBean>>() {
                    override fun onNext(t: MutableList<CommonNotifyBean>) {
                        onNewDataList(t, maxSize)
                    }
                })
        }
    }
}
