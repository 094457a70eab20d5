/*
 * Row model for the notification list: wraps one web-mail list entry with the type, time and
 * content texts that the row shows.
 */
package com.calnetor.irr.my.notification.common

import com.calnetor.common_cloud.webmail.bean.WebMailBean

class CommonNotifyBean(var bean: WebMailBean.ContentBean.NewListBean) {
    var type: String = ""
    var time: String = ""
    var content: String = ""
}
