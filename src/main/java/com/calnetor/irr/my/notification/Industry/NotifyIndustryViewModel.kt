/*
 * Loads one page of industry rotation web mail and turns each entry into a cell bean for the list.
 * The mapping runs before the switch to the main thread, so the beans are built off the UI thread.
 * Each page is handed to the base paging model together with the server's total count.
 */
package com.calnetor.irr.my.notification.Industry

import com.calnetor.common_cloud.webmail.WebMailManager
import com.calnetor.iia.module_common.CommonConfig
import com.calnetor.iia.module_common.base.rxjava.observer.NextObserver
import com.calnetor.iia.module_common.base.viewmodel.BasePageViewModel
import com.calnetor.iia.module_common.utils.RxJavaUtils
import com.calnetor.iia.module_common.utils.TimeUtils
import com.calnetor.irr.my.notification.main.MyNotifyCellEnum

class NotifyIndustryViewModel : BasePageViewModel<NotifyIndustryCellBean>() {
    override fun startRequest(page: Int) {
        // Asks for 20 entries per page, filtered by the industry rotation style; the empty string
        // and the device id are passed through unchanged.
        WebMailManager.getWebMailListByType(page, 20, MyNotifyCellEnum.INDU_ROTATE_CELL.style, "", CommonConfig.deviceId)
                .map { bean ->
                        maxSize = bean.content.totalcount;
                    bean.content.newList.map {
                        var itemBean = NotifyIndustryCellBean(it)
                        // Removes every occurrence of a fixed phrase from the subject before it
                        // becomes the title; the wrapped entry is also changed.
                        if(it.subject.contains("萝卜投研")){
                            it.subject = it.subject.replace("萝卜投研", "")
                        }
                        itemBean.title = it.subject
                        // Turns the receive timestamp into an elapsed-time label instead of
                        // showing an absolute date.
                        itemBean.time = TimeUtils.getTimeElapse(it.receiveTimestamp)
                        itemBean.content = it.content
                        return@map itemBean
                    }.toMutableList()
                }
                .compose(RxJavaUtils.observableIoToMain())
                .subscribe(object : NextObserver<MutableList<NotifyIndustryCellBean>>() {
                    override fun onNext(t: MutableList<NotifyIndustryCellBean>) {
                        // maxSize is set inside the map step from totalcount, so each page is
                        // reported with the total from its own response.
                        onNewDataList(t, maxSize)
                    }
                })
    }
}
