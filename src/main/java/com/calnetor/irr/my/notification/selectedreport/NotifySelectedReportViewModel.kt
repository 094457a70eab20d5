/*
 * Loads the selected-report mail one page at a time and turns each item into a row bean with
 * ready-made display text. The response's total count is stored in maxSize. The list is then
 * passed through observableIoToMain and delivered to onNewDataList together with that total.
 */
package com.calnetor.irr.my.notification.selectedreport

import com.calnetor.common_cloud.webmail.WebMailManager
import com.calnetor.iia.module_common.CommonConfig
import com.calnetor.iia.module_common.base.rxjava.observer.NextObserver
import com.calnetor.iia.module_common.base.viewmodel.BasePageViewModel
import com.calnetor.iia.module_common.utils.RxJavaUtils
import com.calnetor.iia.module_common.utils.TimeUtils
import com.calnetor.irr.my.notification.main.MyNotifyCellEnum

class NotifySelectedReportViewModel: BasePageViewModel<NotifySelectedReportCellBean>() {
    override fun startRequest(page: Int) {
        // Each request asks for 20 rows, and the mail type is the style of the enum value the
        // activity also returns.
        WebMailManager.getWebMailListByType(page, 20, MyNotifyCellEnum.SELECTED_REPORT_REPORT_CELL.style, "", CommonConfig.getDeviceId())
                .map {
                    // Each response overwrites maxSize before its list is built, so onNext always
                    // passes the total from the latest page.
                    maxSize = it.content.totalcount
                    it.content.newList.map {bean ->
                        NotifySelectedReportCellBean(bean).apply {
                            // strip the brand name from the mail subject
                            if(bean.subject.contains("萝卜投研")) {
                                // replace writes back into the server bean, so the bean kept for
                                // the tap holds the shortened subject too.
                                bean.subject = bean.subject.replace("萝卜投研", "")
                            }
                            title = bean.subject
                            // The elapsed-time text is fixed when the page loads and is not
                            // recomputed while the row stays on screen.
                            time = TimeUtils.getTimeElapse(bean.receiveTimestamp)
                            content = bean.content

                        }
                    }.toMutableList()
                }
                .compose(RxJavaUtils.observableIoToMain())
                .subscribe(object : NextObserver<MutableList<NotifySelectedReportCellBean>>() {
                    override fun onNext(t: MutableList<NotifySelectedReportCellBean>) {
                        onNewDataList(t, maxSize)
                    }
                })
    }
}
