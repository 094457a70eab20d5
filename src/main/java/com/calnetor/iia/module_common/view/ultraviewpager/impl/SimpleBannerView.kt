/*
 * A banner carousel built on the UltraViewPager wrapper. Each page is inflated from a layout that
 * can be set through a style attribute, and its holder shows either a ready drawable or an image
 * loaded from a URL with Glide. A tap on a page's image reports the page's position and list entry
 * to the listener. setList picks the mode: a single item turns off auto-scroll, looping and the
 * indicator, while more items get a 3500 ms auto-scroll and a fresh indicator. The indicator is
 * drawn from the current colour and size fields, which indicatorApply changes before rebuilding
 * it.
 */
package com.calnetor.iia.module_common.view.ultraviewpager.impl

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.annotation.ColorInt
import androidx.fragment.app.FragmentActivity

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.calnetor.common_utils.sys.ScreenUtils
import com.calnetor.common_view.holder.BaseHolder
import com.calnetor.iia.module_common.R
import com.calnetor.iia.module_common.utils.BitmapUtils
import com.calnetor.iia.module_common.utils.RxJavaUtils
import com.calnetor.iia.module_common.view.ultraviewpager.BaseUltraViewPagerWrapper
import com.calnetor.iia.module_common.view.ultraviewpager.UltraViewPager

import net.lucode.hackware.magicindicator.buildins.UIUtil

/**
 * 简单的静态banner
 * 可以自定义banner item 和指示器样式
 * 直接实例化本view，调用配置，使用应该是没有问题的，如果有差异化的需求，自己实现这里面的方法，
 * 或者直接集成使用修改代码都是可以接受的
 */
open class SimpleBannerView @JvmOverloads constructor(
    context: Context?,
    attr: AttributeSet? = null
) : BaseUltraViewPagerWrapper<SimpleBannerView.SimpleBannerInfo>(context, attr) {
    private var mItemLayoutResId = R.layout.common_item_banner_view
    private var mIndicatorGravity = Gravity.BOTTOM or Gravity.RIGHT
    private var mFocusColor: Int = Color.WHITE
    private var mNormalColor: Int = Color.argb(128, 255, 255, 255)
    private val mIndicatorWidth by lazy { ScreenUtils.dp2px(10f) }
    private var mIndicatorHeight: Int = ScreenUtils.dp2px(3f)
    var onItemBannerClickListener: OnItemBannerClickListener? = null
    private var indicatorFocusWidth = mIndicatorWidth
    private var indicatorNormalWidth = mIndicatorWidth / 2


    interface OnItemBannerClickListener {
        fun onItemBannerClick(position: Int, bannerInfo : SimpleBannerInfo?)
    }

    /** A tap on a banner: its link and its position. */
    fun setOnItemBannerClickListener(listener: (String?, Int) -> Unit) {
        // Turns the lambda into the interface. The lambda gets the item's url and then the
        // position, the reverse of the interface's order, and gets null when the item is null.
        onItemBannerClickListener = object : OnItemBannerClickListener {
            override fun onItemBannerClick(position: Int, bannerInfo: SimpleBannerInfo?) = listener(bannerInfo?.url, position)
        }
    }

    init {
        // With a null context no attribute is read, and the default item layout stays in place.
        val typedArray = context?.obtainStyledAttributes(attr, R.styleable.SimpleBannerView)
        typedArray?.let {
            mItemLayoutResId = typedArray.getResourceId(R.styleable.SimpleBannerView_sbv_itemLayout, R.layout.common_item_banner_view)
        }
        typedArray?.recycle()
    }

    override fun createItemView(context: Context, parent: ViewGroup?, position: Int) : View {
        return LayoutInflater.from(context).inflate(mItemLayoutResId, parent,false)
    }

    override fun createItemHolder(context: Context, view: View?, position: Int) : BaseHolder<SimpleBannerInfo? >{
        val holder = BannerViewHolder(context, view)
        // A click is bound only when the layout has iv_banner. The position is fixed when the
        // holder is created, but the list is read at click time, so getOrNull gives null if the
        // list has since shrunk.
        holder.mIvBanner?.let { imageView ->
            RxJavaUtils.viewClick(imageView) {
                onItemBannerClickListener?.onItemBannerClick(position, list.getOrNull(position))
            }
        }
        return holder
    }

    /**
     * 配置下方指示器，个性化布局的，需要自己实现显示隐藏的逻辑
     */
    @JvmOverloads
    fun indicatorApply(
        indicatorGravity : Int,
        @ColorInt focusColor : Int? = null,
        @ColorInt normalColor: Int? = null,
        indicatorFocusWidth: Int = this.indicatorFocusWidth,
        indicatorNormalWidth: Int = this.indicatorNormalWidth,
        mIndicatorHeight: Int = this.mIndicatorHeight
    ) {
        this.mIndicatorGravity = indicatorGravity
        // A null colour keeps the previous one, and the size parameters default to the current
        // fields, so any argument left out keeps its old value.
        this.mFocusColor = focusColor ?: this.mFocusColor
        this.mNormalColor = normalColor ?: this.mNormalColor
        this.indicatorFocusWidth = indicatorFocusWidth
        this.indicatorNormalWidth = indicatorNormalWidth
        this.mIndicatorHeight = mIndicatorHeight
        createIndicator()
    }

    /**
     * 创建指示器
     */
    private fun createIndicator() {
        // A radius of half the height gives rounded ends. Integer division rounds down, so a
        // height of 9px gives a radius of 4.
        val bmpFocused = BitmapUtils.createRoundedCornerBitmap(indicatorFocusWidth, mIndicatorHeight, mFocusColor, radii = mIndicatorHeight / 2)
        val bmpNormal = BitmapUtils.createRoundedCornerBitmap(
            indicatorNormalWidth,
            mIndicatorHeight,
                mNormalColor,
            radii = mIndicatorHeight / 2
        )

        initIndicator()
        setScrollMode(UltraViewPager.ScrollMode.HORIZONTAL)
        indicator.apply {
            setOrientation(UltraViewPager.Orientation.HORIZONTAL)
            setFocusIcon(bmpFocused)
            setNormalIcon(bmpNormal)
            // The right and bottom margins come from the fixed 10dp width, not from the configured
            // bar widths, so they stay at 10dp and 5dp.
            setMargin(0, 0, mIndicatorWidth , mIndicatorWidth / 2)
            setIndicatorPadding(UIUtil.dip2px(context, 5.0))
            setGravity(mIndicatorGravity)
            build()
        }
    }



    override fun setList(beans: List<SimpleBannerInfo?>?) {
        beans?.let {
            // A null list is ignored entirely. An empty list falls to the else branch.
            if (it.size == 1) {
                disableAutoScroll()
                setInfiniteLoop(false)
                disableIndicator()
                super.setList(beans)
            } else {
                // The pages advance every 3500 ms. The indicator is rebuilt on each call, using
                // whatever indicatorApply last stored.
                setAutoScroll(3500)
                createIndicator()
                super.setList(beans)
            }
        }
    }

    class BannerViewHolder(context: Context?, view: View?) : BaseHolder<SimpleBannerInfo?>(context, view) {
        /**
         * Holds the last URL loaded into this holder, so binding the same URL again skips a second
         * Glide load.
         */
        private var lastUrl: String? = ""
        val mIvBanner : ImageView? by lazy {
            view?.findViewById<ImageView>(R.id.iv_banner)
        }

        override fun setContent(context: Context, bean: SimpleBannerInfo?) {
            if (mIvBanner == null || bean == null) {
                return
            }
            // A drawable wins over the URL. Clearing lastUrl makes sure a later bind with a URL
            // loads again, even if that URL matches the one shown before.
            bean.imageDraw?.let {
                mIvBanner?.setImageDrawable(it)
                lastUrl = ""
                return
            }
            if (bean.url == lastUrl) {
                return
            }
            lastUrl = bean.url
            // The context is cast to FragmentActivity, so any other context throws
            // ClassCastException. Source data is kept on disk, while the memory cache is skipped.
            Glide.with(context as FragmentActivity).load(bean.url)
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .error(R.drawable.common_ic_banner_placeholder)
                .dontAnimate()
                .skipMemoryCache(true)
                .into(mIvBanner!!)
        }

    }

    /**
     * Only url and imageDraw are read in this class. title and jumpRoutePath travel with the item
     * to the click listener.
     */
    data class SimpleBannerInfo (val title: String?, val url : String?, val imageDraw: Drawable?, val jumpRoutePath: String = "")
}
