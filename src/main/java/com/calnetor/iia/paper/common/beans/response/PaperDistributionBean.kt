package com.calnetor.iia.paper.common.beans.response

/**
 * 早报-利好强度：自选股的热度与利好偏向分布，以及利好、利空最强的个股。
 */
class PaperDistributionBean(
    var sentimentHotList: List<SentimentHotListBean>? = null,
    var positiveList: List<SentimentHotListBean>? = null,
    var negativeList: List<SentimentHotListBean>? = null
) {
    /** 一只股票：热度（x）与利好偏向（y）。 */
    class SentimentHotListBean(
        var stockId: String? = null,
        var stockName: String? = null,
        var hot: Double = 0.0,
        var sentiment: Double = 0.0
    )
}
