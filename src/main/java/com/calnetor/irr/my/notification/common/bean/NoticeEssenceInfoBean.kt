/*
 * Wraps a letter summary with editable title, time, content and index fields, where index starts
 * at -1.
 */
package com.calnetor.irr.my.notification.common.bean

import com.calnetor.common_cloud.webmail.bean.LetterSummaryBean

class NoticeEssenceInfoBean(var bean: LetterSummaryBean) {
    var title = ""
    var time = ""
    var content = ""
    var index = -1
}
