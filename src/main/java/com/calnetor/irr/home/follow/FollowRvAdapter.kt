/*
 * Binds the follow page's rows by item type: init registers each type with its layout, and convert
 * fills the views according to the row's model class. Click listeners go on the header's more
 * button and on each row's follow button, so the owner handles taps through the adapter's
 * child-click callback. Icons load with Glide and fall back to a default picture on error.
 */
package com.calnetor.irr.home.follow

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.calnetor.irr.home.R
import com.calnetor.irr.home.follow.model.DiscoveryFollowColumnInfo
import com.calnetor.irr.home.follow.model.DiscoveryFollowHeaderInfo
import com.calnetor.irr.home.follow.model.DiscoveryFollowTagInfo
import com.calnetor.irr.home.homev3.search.model.DiscoveryDataEnum
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * The followed tags and columns: header rows (0) with "more", tag rows (1) and column rows (2),
 * each with its unfollow button.
 */
class FollowRvAdapter : BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(mutableListOf()) {

    /**
     * These numbers must match each model's getItemType, or rows get the wrong layout.
     */
    init {
        addItemType(0, R.layout.home_item_follow_list_header)
        addItemType(1, R.layout.home_item_follow_tag)
        addItemType(2, R.layout.home_item_follow_column)
    }

    override fun convert(helper: BaseViewHolder, item: MultiItemEntity) {
        when (item) {
            is DiscoveryFollowHeaderInfo -> {
                // Any type other than TAG gets the column title.
                helper.setText(R.id.tv_title, if (item.type == DiscoveryDataEnum.TAG) "线索类别标签" else "专栏")
                    .addOnClickListener(R.id.btn_more)
            }
            is DiscoveryFollowTagInfo -> {
                helper.setText(R.id.tv_name, item.name)
                    .setText(R.id.tv_follows, "${item.feedCount}条线索")
                    .setText(R.id.tv_btn_attention, if (item.status) "已关注" else "+关注")
                    .addOnClickListener(R.id.tv_btn_attention)
                loadIcon(helper.getView(R.id.iv_icon), item.icon)
            }
            is DiscoveryFollowColumnInfo -> {
                helper.setText(R.id.tv_name, item.name)
                    .setText(R.id.tv_intro, item.intro)
                    .setText(R.id.tv_follows, item.followStr)
                    .setText(R.id.btn_follow, if (item.status) "已关注" else "+关注")
                    .addOnClickListener(R.id.btn_follow)
                loadIcon(helper.getView(R.id.iv_icon), item.icon)
            }
        }
    }

    private fun loadIcon(view: ImageView?, url: String) {
        // An empty url, from a missing logo, skips the load.
        if (view != null && url.isNotEmpty()) {
            Glide.with(view).load(url).error(R.drawable.home_ic_follow_list).into(view)
        }
    }
}
