package com.calnetor.iia.search.v2.common.info.video

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.calnetor.iia.search.v2.clue.model.ClueResultModel
import com.calnetor.iia.search.v2.common.SearchItemEnum

/** A video found by the search: a clue of a column, with its tags and stocks. */
class VideoItemInfo(
    val feedId: Long?,
    val columnId: Long,
    val title: CharSequence,
    val time: String,
    val author: String?,
    val imgUrl: String?,
    val tags: List<Pair<String, ClueResultModel.TargetModel>>?,
    val stocks: List<Pair<String, ClueResultModel.TargetModel>>?
) : MultiItemEntity {
    override fun getItemType(): Int = SearchItemEnum.VIDEO_ITEM.ordinal
}

/** A live found by the search; booked while the user waits for it to start. */
class LiveItemInfo(
    val liveId: Long?,
    val title: String?,
    val imgUrl: String?,
    val liveUrl: String?,
    val time: String,
    val status: String?,
    var booked: Boolean
) : MultiItemEntity {
    override fun getItemType(): Int = SearchItemEnum.LIVE_ITEM.ordinal
}
