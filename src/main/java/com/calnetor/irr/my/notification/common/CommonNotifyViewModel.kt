/*
 * Loads one page of notifications for a style from the web-mail service and turns each entry into
 * a row model. BasePageViewModel drives startRequest with the page number; each request asks for
 * 20 entries. The mapped list arrives through observableIoToMain and is passed to onNewDataList
 * together with the total count from the response.
 */
package com.calnetor.irr.my.notification.common

import com.calnetor.common_cloud.webmail.WebMailManager
import com.calnetor.iia.module_common.CommonConfig
import com.calnetor.iia.module_common.base.rxjava.observer.NextObserver
import com.calnetor.iia.module_common.base.viewmodel.BasePageViewModel
import com.calnetor.iia.module_common.utils.RxJavaUtils
import com.calnetor.iia.module_common.utils.TimeUtils
import com.calnetor.irr.my.notification.main.MyNotifyCellEnum

class CommonNotifyViewModel(private val cellEnum: MyNotifyCellEnum?) : BasePageViewModel<CommonNotifyBean>() {

    override fun startRequest(page: Int) {
        WebMailManager.getWebMailListByType(
            page, 20, cellEnum?.style, "", CommonConfig.getDeviceId()
        ).map { result ->
            maxSize = result.content.totalcount
            result.content.newList.map {
                CommonNotifyBean(it).apply {
                    // The fixed text is removed from the entry's own subject, so the wrapped bean
                    // also keeps the shortened subject; for example, that text followed by "周报"
                    // becomes just "周报".
                    if (it.subject.contains("萝卜投研")) {
                        it.subject = it.subject.replace("萝卜投研", "")
                    }
                    type = it.subject
                    time = TimeUtils.getTimeElapse(it.receiveTimestamp)
                    content = it.content
                }
            }.toMutableList()
        }.compose(RxJavaUtils.observableIoToMain()).subscribe(object : NextObserver<MutableList<CommonNotifyBean>>() {
            override fun onNext(t: MutableList<CommonNotifyBean>) {
                onNewDataList(t, maxSize)
            }
        })
    }
}
