/*
 * Banner view whose pages show an image and an optional title over a gradient.
 * TopFeedsBannerHolder binds each SimpleBannerInfo, using a supplied drawable before loading its
 * URL with Glide. createItemHolder forwards page clicks to the banner's click listener. setList
 * starts auto scrolling shortly after data arrives, but only when there is more than one page.
 */
package com.calnetor.irr.home.homev3.clue.common.cards.only1

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.calnetor.common_view.holder.BaseHolder
import com.calnetor.iia.module_common.view.ultraviewpager.impl.SimpleBannerView
import com.calnetor.irr.home.R

class TopFeedsBanner(context: Context?, attributeSet: AttributeSet?) : SimpleBannerView(context, attributeSet) {

    class TopFeedsBannerHolder(context: Context?, view: View?) : BaseHolder<SimpleBannerInfo?>(context, view) {

        /**
         * Views are looked up once, on first use, from the holder's view.
         */
        private val mIvBanner by lazy {
            view?.findViewById<ImageView>(R.id.iv_banner)
        }

        private val mTvContent by lazy {
            view?.findViewById<TextView>(R.id.tvTitle)
        }

        override fun setContent(context: Context, bean: SimpleBannerInfo?) {
            bindViewWithData(context, bean)
        }

        /**
         * Last URL handed to Glide by this holder; a bean with the same URL skips the load, and a
         * drawable resets it so a later URL loads again.
         */
        private var lastUrl: String? = ""
        //填充数据
        private fun bindViewWithData(context: Context, bean: SimpleBannerInfo?) {
            // A null bean, or a layout without iv_banner, leaves the page untouched, title
            // included.
            if (bean != null && mIvBanner != null) {
                // A supplied drawable takes priority over the URL and clears lastUrl.
                if (bean.imageDraw != null) {
                    mIvBanner?.setImageDrawable(bean.imageDraw)
                    lastUrl = ""
                } else {
                    if (bean.url != lastUrl) {
                        Log.e("UltraViewPagerWrapper", bean.url ?: "")

                        //同一地址不重复加载
                        lastUrl = bean.url
                        // Skips the memory cache, keeps only the decoded resource on disk and
                        // shows the placeholder on failure.
                        Glide.with(context)
                            .load(bean.url)
                            .error(R.drawable.common_ic_banner_placeholder)
                            .dontAnimate()
                            .skipMemoryCache(true)
                            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                            .into(mIvBanner!!)
                    }
                }
                val title = bean.title
                // Clearing the background as well as the text leaves no empty gradient bar on
                // pages without a title.
                if (title.isNullOrEmpty()) {
                    mTvContent?.text = null
                    mTvContent?.background = null
                } else {
                    mTvContent?.text = bean.title
                    mTvContent?.setBackgroundResource(R.drawable.home_rect_gradient_black_alpha_0_70)
                }
            }
        }
    }

    override fun createItemHolder(context: Context, view: View?, position: Int): BaseHolder<SimpleBannerInfo?> {
        return TopFeedsBannerHolder(context, view).apply {
            view?.setOnClickListener {
                // Passes the clicked position and its item, with the item null when the position
                // is outside the current list.
                onItemBannerClickListener?.onItemBannerClick(position, list.getOrNull(position))
            }
        }
    }

    override fun setList(beans: List<SimpleBannerInfo?>?) {
        super.setList(beans)
        postDelayed({
            // Runs 50 ms after super.setList; with a null list or 0 or 1 beans, auto scroll is not
            // started here.
            if (beans?.size ?: 0 > 1) {
                setAutoScroll(3500)
            }
        }, 50)
    }
}
