package com.calnetor.iia.paper.common.beans.response

/**
 * 一只自选股在早报日的利好热度：热度、利好偏向，以及带来热度的资讯。
 */
class GoodNewsHotBean(
    var stockName: String? = null,
    var hot: Double = 0.0,
    var sentiment: Double = 0.0,
    var newsList: List<News>? = null
)
