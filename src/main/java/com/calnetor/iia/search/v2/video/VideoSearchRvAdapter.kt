/*
 * Binds the video search's list. Section titles and lives are drawn here, and videos are drawn by
 * VideoItemProvider, whose view type and layout are registered next to the SearchItemEnum ones.
 * Taps on a live's reminder views reach the adapter's child-click listener. Once the booking has
 * changed, refreshNotifyItemChanged redraws that row.
 */
package com.calnetor.iia.search.v2.video

import android.widget.ImageView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.calnetor.common_imageloader.Imageloader
import com.calnetor.iia.search.R
import com.calnetor.iia.search.v2.common.SearchItemEnum
import com.calnetor.iia.search.v2.common.info.SearchSectionInfo
import com.calnetor.iia.search.v2.common.info.video.LiveItemInfo
import com.calnetor.iia.search.v2.common.info.video.VideoItemInfo
import com.calnetor.iia.search.v2.common.provider.video.VideoItemProvider

/**
 * The video search's list: section titles, the lives with their reminder button, and the videos
 * (drawn by their item provider).
 */
class VideoSearchRvAdapter : BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(null) {

    private val videoProvider = VideoItemProvider()

    init {
        addItemType(SearchItemEnum.SEARCH_SECTION.ordinal, R.layout.search_item_relative_search_section)
        addItemType(SearchItemEnum.LIVE_ITEM.ordinal, R.layout.search_item_live_layout)
        // The provider's view type must differ from the two ordinals above, or one registration
        // replaces the other.
        addItemType(videoProvider.viewType(), videoProvider.layout())
    }

    /** Draws the row again after its reminder changed. */
    fun refreshNotifyItemChanged(position: Int) {
        notifyItemChanged(position)
    }

    override fun convert(helper: BaseViewHolder, item: MultiItemEntity) {
        when (item) {
            is SearchSectionInfo -> helper.setText(R.id.tv_section, item.title)
            is VideoItemInfo -> videoProvider.convert(helper, item, helper.adapterPosition)
            is LiveItemInfo -> {
                // Only one reminder view shows at a time: the book icon when the live is not
                // booked, the booked label when it is. Both are registered for clicks, so one
                // listener can handle both booking and cancelling.
                helper.setText(R.id.tv_live_title, item.title ?: "")
                    .setText(R.id.tv_time, item.time)
                    .setText(R.id.tv_status, item.status ?: "")
                    .setGone(R.id.iv_subscribe, !item.booked)
                    .setGone(R.id.tv_subscribed, item.booked)
                    .addOnClickListener(R.id.iv_subscribe, R.id.tv_subscribed)
                Imageloader.showImageView(helper.itemView.context, R.color.color_B13, item.imgUrl, helper.getView<ImageView>(R.id.iv_live))
            }
        }
    }
}
