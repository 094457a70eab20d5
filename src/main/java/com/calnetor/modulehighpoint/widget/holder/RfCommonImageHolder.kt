/*
 * Binds a full-size image banner item: the image is loaded through the base holder's loadImage
 * with its rounding settings, and clicks route to the item's jumpUrl. A remembered URL skips
 * reloading when the same image is bound again.
 */
package com.calnetor.modulehighpoint.widget.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import com.calnetor.modulehighpoint.R
import com.calnetor.modulehighpoint.common.bean.CommonBannerBean
import com.calnetor.modulehighpoint.utils.Utils
import com.hina.analytics.autotrack.aop.ViewClickHookAop
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class RfCommonImageHolder(parent: ViewGroup, isRound: Boolean = true) : RfCommonBaseHolder<CommonBannerBean.BannerShowItem>(
    LayoutInflater.from(parent.context).inflate(R.layout.high_point_common_item_banner_view, parent, false).apply {
        /**
         * Forces the inflated item to fill its parent in both directions.
         */
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }, isRound) {
    val ivBanner: ImageView? by lazy {
        itemView.findViewById(R.id.iv_banner)
    }

    // Holds the last URL this holder passed to loadImage, and is compared on each bind.
    private var lastUrl: String? = ""

    override fun setContent(position: Int, bean: CommonBannerBean.BannerShowItem) {
        // If the layout has no iv_banner view, binding does nothing, not even setting the click
        // listener.
        if (ivBanner != null) {
            itemView.setOnClickListener { view ->
                Utils.startArouter(bean.jumpUrl)
                ViewClickHookAop.trackViewOnClick(view)
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }

            if (bean.imageUrl != lastUrl) {
                lastUrl = bean.imageUrl
                loadImage(bean.imageUrl ?: "", ivBanner!!, isRound(), getRound().toInt())
            }
        }
    }
}
