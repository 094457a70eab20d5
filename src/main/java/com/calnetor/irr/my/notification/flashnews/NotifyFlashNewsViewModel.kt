/*
 * Loads one page of flash-news web mail in the background and turns each item into a display-ready
 * NotifyFlashNewsCellBean. The page arrives on the main thread and is passed to the base paging
 * view model together with the server's total count.
 */
package com.calnetor.irr.my.notification.flashnews

import com.calnetor.common_cloud.webmail.WebMailManager
import com.calnetor.common_cloud.webmail.bean.WebMailBean
import com.calnetor.iia.module_common.CommonConfig
import com.calnetor.iia.module_common.base.rxjava.observer.NextObserver
import com.calnetor.iia.module_common.base.viewmodel.BasePageViewModel
import com.calnetor.iia.module_common.utils.RxJavaUtils
import com.calnetor.iia.module_common.utils.TimeUtils
import com.calnetor.irr.my.notification.main.MyNotifyCellEnum

class NotifyFlashNewsViewModel : BasePageViewModel<NotifyFlashNewsCellBean>() {

    /**
     * Each call asks for the given page with 20 items, filtered by the IMPORTANT_7X24_CELL style
     * and tagged with the device id.
     */
    override fun startRequest(page: Int) {
        WebMailManager.getWebMailListByType(page, 20,
                MyNotifyCellEnum.IMPORTANT_7X24_CELL.style, "", CommonConfig.getDeviceId())
                .map { result: WebMailBean ->
                    maxSize = result.content.totalcount
                    // Before the list is mapped, maxSize is set from the response's totalcount and
                    // is later passed to onNewDataList along with this page.
                    val list: List<WebMailBean.ContentBean.NewListBean>? = result.content.newList
                    val ret: MutableList<NotifyFlashNewsCellBean> = mutableListOf()
                    for (highlightsBean in list!!) {
                        val cellBean = NotifyFlashNewsCellBean(highlightsBean)
                        val subject = highlightsBean.subject
                        // The fixed phrase is removed from the source item's subject itself, not
                        // only from the cell title, so the wrapped bean also holds the shortened
                        // text. For example, a subject made of "Hot:" followed by the phrase
                        // becomes just "Hot:".
                        if (subject.contains("萝卜投研")) {
                            highlightsBean.subject = subject.replace("萝卜投研", "")
                        }
                        cellBean.title = highlightsBean.subject
                        // The receive timestamp becomes elapsed-time text when the page is mapped,
                        // so it is not refreshed while the list is shown.
                        cellBean.time = TimeUtils.getTimeElapse(highlightsBean.receiveTimestamp)
                        cellBean.content = highlightsBean.content
                        ret.add(cellBean)
                    }
                    ret
                }
                .compose(RxJavaUtils.observableIoToMain())
                .subscribe(object : NextObserver<List<NotifyFlashNewsCellBean>>() {
                    // Because of observableIoToMain, this runs on the main thread, where the base
                    // class can safely update the list.
                    override fun onNext(list: List<NotifyFlashNewsCellBean>) {
                        onNewDataList(list, maxSize)
                    }
                })
    }

}
