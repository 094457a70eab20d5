/*
 * Fetches a page of web mail letters through the Rx IService that NetManager provides, filling in
 * fixed query values on the caller's behalf.
 */
package com.calnetor.irr.my.common.service.webmail

import android.content.Context

import com.calnetor.iia.module_common.CommonConfig
import com.calnetor.irr.my.common.network.IService
import com.calnetor.irr.my.common.service.webmail.bean.WebmailLetterListBean

import io.reactivex.Observable

class WebMailService : IWebMailService {

    /**
     * Resolved on first use rather than at construction, so NetManager is first touched when a
     * letter list is requested.
     */
    private val service: IService by lazy { NetManager.instance.getService() }

    override fun init(context: Context) {
    }

    override fun getWebMailLetterList(pageIndex: Int, pageSize: Int, status: String, style: String, senderNames: String): Observable<WebmailLetterListBean> {
        // Page numbers are sent as strings, results are sorted by receiveTime, category is fixed
        // to "false", and the device id is read from CommonConfig on each call.
        return service.getWebmailLetterList(
            pageIndex = pageIndex.toString(),
            pageSize = pageSize.toString(),
            style = style,
            deviceId = CommonConfig.getDeviceId(),
            category = "false",
            senderNames = senderNames,
            sortField = "receiveTime",
            status = status
        )
    }
}
