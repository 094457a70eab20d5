/*
 * Handles a banner tap by opening the item's route and logging the click with a position folded
 * into the banner's list size.
 */
package com.calnetor.irr.home.main

import android.net.Uri
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.iia.module_common.view.ultraviewpager.impl.SimpleBannerView
import com.calnetor.irr.home.main.clue.common.cards.only1.TopFeedsBanner
import com.calnetor.irr.home.utils.HomeTrackUtils

class BannerClickListener(private val banner: TopFeedsBanner) : SimpleBannerView.OnItemBannerClickListener {
    override fun onItemBannerClick(position: Int, bannerInfo: SimpleBannerView.SimpleBannerInfo?) {
        try {
            val jumpRoutePath = bannerInfo?.jumpRoutePath
            // A null or blank route is ignored, so nothing is opened and nothing is tracked.
            if (!jumpRoutePath.isNullOrBlank()) {
                ARouter.getInstance().build(Uri.parse(jumpRoutePath)).navigation()
                // The position is taken modulo the list size, e.g. position 7 in a list of 3 logs
                // 1; an empty or null list leaves the position unchanged.
                val listSize = banner.list?.let {
                    if (it.isNotEmpty()) {
                        position % (it.size)
                    } else {
                        position
                    }
                } ?: position
                HomeTrackUtils.clickFeedBannerTrack(
                    jumpRoutePath,
                    bannerInfo?.title,
                    listSize
                )
            }
        } catch (e: java.lang.Exception) {
            // Any exception from parsing, navigation or tracking is printed and swallowed.
            e.printStackTrace()
        }
    }
}
