/*
 * Maps domains to script method names; the list and its entries may be null.
 */
package com.calnetor.iia.news.common.bean

/**
 * 外链新闻配置：每个域名对应的 js 方法
 */
class OutNewsConfigBean {
    var outlinks: List<OutLink?>? = null

    class OutLink {
        var domain: String? = null
        var jsMethod: String? = null
    }
}
