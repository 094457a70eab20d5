package com.calnetor.iia.news.stockclue.child.infos

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * A news row of a stock; infoType is its view type (3 without image, 4 with one). time is shown
 * as formatDate, isLock tells copyrightLock.
 */
class StockNewsInfo(
    val infoType: Int,
    val infoId: Long,
    val infoUrl: String?,
    time: String?,
    val source: String,
    val title: String,
    val readCount: Long?,
    val imageUrl: String?,
    val index: Int?,
    isLock: Boolean?
) : MultiItemEntity {
    val formatDate: String? = time
    val copyrightLock: Boolean? = isLock

    override fun getItemType(): Int = infoType
}
