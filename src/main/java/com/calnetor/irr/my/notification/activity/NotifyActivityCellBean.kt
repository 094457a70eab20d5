/*
 * Holds one activity-notice web-mail entry plus the prepared title, time and content.
 */
package com.calnetor.irr.my.notification.activity

import com.calnetor.common_cloud.webmail.bean.WebMailBean

class NotifyActivityCellBean (
        var bean: WebMailBean.ContentBean.NewListBean) {
    var title: String = ""
    var time: String = ""
    var content: String = ""
}
