package com.calnetor.iia.paper.common.beans.response

/**
 * 一条线索：id 打开线索详情。
 */
class Feeds(
    var id: Long? = null,
    var title: String? = null
)
