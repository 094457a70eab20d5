package com.calnetor.iia.report.main.v5.page.review

/**
 * 每周回顾列表的一行：itemType 0 为年份标题(obj 是年份)，1 为回顾内容(obj 是 ReportIntroBean)
 */
class ListBean(val itemType: Int, val obj: Any?) {
    /**
     * 内容在本页中的位置
     */
    var position: Int = 0
}
