/*
 * Wraps one web-mail list entry with the title, elapsed time and body text its row displays.
 */
package com.calnetor.irr.my.notification.Industry

import com.calnetor.common_cloud.webmail.bean.WebMailBean

class NotifyIndustryCellBean (
        var bean: WebMailBean.ContentBean.NewListBean) {
    var title: String = ""
    var time: String = ""
    var content: String = ""
}
