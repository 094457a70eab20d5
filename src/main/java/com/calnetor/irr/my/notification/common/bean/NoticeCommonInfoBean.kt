/*
 * Wraps a web mail list item with editable title, time, content and index fields, where index
 * starts at -1.
 */
package com.calnetor.irr.my.notification.common.bean

import com.calnetor.common_cloud.webmail.bean.WebMailBean

class NoticeCommonInfoBean(var bean: WebMailBean.ContentBean.NewListBean) {
    var title = ""
    var time = ""
    var content = ""
    var index = -1
}
