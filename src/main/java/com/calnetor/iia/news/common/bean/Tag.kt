package com.calnetor.iia.news.common.bean

/**
 * 相关标签；color 由 sentiment 填写
 */
class Tag {
    var tagName: String? = null
    var sentiment: Int? = null
    var color: Int? = null
}
