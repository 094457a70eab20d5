package com.calnetor.iia.news.common.bean

/**
 * 热股竞猜：whetherOption 为 true 时展示竞猜卡片
 */
class HotStockGuessBean {
    var whetherOption: Boolean? = null
}
