package com.calnetor.iia.news.common.bean

/**
 * 用户的一份跟踪订阅；timeStr 与 index 由列表填写
 */
class SmartTraceUserChoiceBean {
    var goodsId: Int? = null
    var name: String? = null
    /** "M" for monthly, else yearly. */
    var duration: String? = null
    var endTime: Long? = null
    var changeChance: Int? = null
    var hasChanged: Boolean? = null
    var limitNum: Int? = null
    var stockList: List<UserSmartStock>? = null
    var timeStr: String? = null
    var index: Int? = null
}
