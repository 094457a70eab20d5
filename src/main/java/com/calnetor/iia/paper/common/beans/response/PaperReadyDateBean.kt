package com.calnetor.iia.paper.common.beans.response

/**
 * 早报的就绪日期：readyDate 为 "yyyy-MM-dd"，stockNum 为当日早报覆盖的自选股数。
 */
class PaperReadyDateBean(
    var readyDate: String = "",
    var stockNum: Int = 0
)
