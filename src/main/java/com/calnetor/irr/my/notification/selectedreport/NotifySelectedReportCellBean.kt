/*
 * Holds one raw mail item, used for its url on tap, plus the display texts for one row.
 */
package com.calnetor.irr.my.notification.selectedreport

import com.calnetor.common_cloud.webmail.bean.WebMailBean

class NotifySelectedReportCellBean(var bean: WebMailBean.ContentBean.NewListBean) {
    var title = ""
    var time = ""
    var content = ""
}
