package com.calnetor.iia.paper.common.beans.response

/**
 * 投资轨迹：自选股相关的线索，每条带看多、看空的标的。
 */
class PaperFeedBean(
    var feedList: List<FeedItemBean>? = null
) {
    class FeedItemBean(
        var id: Long = 0,
        /** 线索类型：3 为长文 */
        var type: Int = 0,
        var title: String? = null,
        var content: String? = null,
        var longDocType: Long = 0,
        var longDocId: String? = null,
        var bullish: List<TargetBean>? = null,
        var bearish: List<TargetBean>? = null
    ) {
        /** A target: 1 stock (ticker), 3 index (secId), 4 plate (id), 5 a name to search. */
        class TargetBean(
            var type: Int = 0,
            var targetId: String? = null,
            var targetName: String? = null
        )
    }
}
