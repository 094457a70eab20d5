package com.calnetor.iia.paper.common.beans.response

/**
 * 报告区间内自选股的更新条数：公告、资讯、研报。
 */
class UpdateCountBean(
    var announcement: Int = 0,
    var news: Int = 0,
    var externalReport: Int = 0
)
