/*
 * A banner of top feeds built on SimpleBannerView. createItemHolder makes a TopFeedsBannerHolder
 * for each page view and routes that view's click to onItemBannerClickListener with the page
 * position and its entry from list. setList hands the data to the parent and, 50 ms later, turns
 * on auto scroll every 3500 ms when there is more than one entry. The holder draws each
 * SimpleBannerInfo as either a drawable or a Glide-loaded URL, plus an optional title over a
 * gradient.
 */
package com.calnetor.irr.home.main.clue.common.cards.only1

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.calnetor.common_view.holder.BaseHolder
import com.calnetor.iia.module_common.view.ultraviewpager.impl.SimpleBannerView
import com.calnetor.irr.home.R
import com.hina.analytics.autotrack.aop.ViewClickHookAop
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class TopFeedsBanner(context: Context?, attributeSet: AttributeSet?) :
    SimpleBannerView(context, attributeSet) {

    override fun createItemHolder(
        context: Context,
        view: View?,
        position: Int
    ): BaseHolder<SimpleBannerInfo?> {
        val viewHolder = TopFeedsBannerHolder(context, view)
        view?.setOnClickListener {
            // getOrNull passes null instead of throwing when position lies past the end of list.
            onItemBannerClickListener?.onItemBannerClick(position, list.getOrNull(position))
            ViewClickHookAop.trackViewOnClick(it)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        return viewHolder
    }

    override fun setList(list: List<SimpleBannerInfo?>?) {
        super.setList(list)
        this.postDelayed({
            // 延时开启自动轮播
            if (!list.isNullOrEmpty() && list.size > 1) {
                // A single entry never auto scrolls; for example, a one-page list leaves the
                // banner still.
                setAutoScroll(3500)
            }
        }, 50)
    }

    class TopFeedsBannerHolder(context: Context?, view: View?) :
        BaseHolder<SimpleBannerInfo?>(context, view) {
        /**
         * Found lazily from the holder's view; null when the view is null or lacks the id.
         */
        private val mIvBanner: ImageView? by lazy {
            view?.findViewById(R.id.iv_banner)
        }

        private val mTvContent: TextView? by lazy {
            view?.findViewById(R.id.tvTitle)
        }

        /**
         * The last URL handed to Glide, kept so that setContent skips reloading when the same URL
         * arrives again; it starts empty.
         */
        private var lastUrl: String? = ""

        override fun setContent(context: Context, bean: SimpleBannerInfo?) {
            // Without a bean or an image view nothing is drawn, and the title is left as it was.
            if (bean == null || mIvBanner == null) {
                return
            }

            // A drawable takes priority over the URL, and clears lastUrl in that case.
            if (bean.imageDraw != null) {
                mIvBanner?.setImageDrawable(bean.imageDraw)
                lastUrl = ""
            } else {
                // Only a changed URL starts a load; the same URL twice in a row keeps the image
                // already shown.
                if (bean.url != lastUrl) {
                    Log.e("UltraViewPagerWrapper", bean.url ?: "")
                    lastUrl = bean.url
                    val builder: RequestBuilder<Drawable>

                    // Loads skip the memory cache and keep only the decoded resource on disk; a
                    // failed load shows the banner placeholder.
                    builder = Glide.with(context)
                        .load(bean.url)
                        .error(R.drawable.common_ic_banner_placeholder)
                        .dontAnimate()
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)

                    // Cannot be null here, because setContent returns early when mIvBanner is
                    // null.
                    builder.into(mIvBanner!!)
                }
            }

            // The gradient sits only behind a non-empty title. An empty title clears both the
            // background and any earlier text.
            if (bean.title.isNullOrEmpty()) {
                mTvContent?.text = ""
                mTvContent?.background = null
            } else {
                mTvContent?.text = bean.title
                mTvContent?.setBackgroundResource(R.drawable.home_rect_gradient_black_alpha_0_70)
            }
        }

    }
}
