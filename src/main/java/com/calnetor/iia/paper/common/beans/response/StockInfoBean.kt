package com.calnetor.iia.paper.common.beans.response

/**
 * 一只自选股：代码与名称。
 */
class StockInfoBean(
    var ticker: String? = null,
    var stockName: String? = null
)
