/*
 * Wraps one web-mail list item together with its display strings, which the view model fills in
 * before a row is bound.
 */
package com.calnetor.irr.my.notification.flashnews

import com.calnetor.common_cloud.webmail.bean.WebMailBean

class NotifyFlashNewsCellBean(var bean: WebMailBean.ContentBean.NewListBean) {
    var title = ""
    var time = ""
    var content = ""
}
