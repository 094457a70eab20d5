/*
 * Shows index cards in a horizontal, non-auto-scrolling pager with a bottom dot indicator. Each
 * page inflates a layout with three IndexMarketItemView slots, and Holder fills them from the
 * first three beans of that page's list. init installs the adapter and builds the indicator.
 * Holders are cached per position in mCacheHolders, so revisiting a page reuses its holder.
 */
package com.calnetor.iia.stockmarket.marketv2.hs.index

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import com.calnetor.common_view.holder.BaseHolder
import com.calnetor.common_view.utils.SkinColorUtils
import com.calnetor.iia.module_common.utils.BitmapUtils
import com.calnetor.iia.module_common.view.ultraviewpager.BaseTabCardViewPager
import com.calnetor.iia.module_common.view.ultraviewpager.UltraViewPager
import com.calnetor.iia.stockmarket.R

import net.lucode.hackware.magicindicator.buildins.UIUtil

class IndexMarketViewPager : BaseTabCardViewPager<List<IndexMarketItemBean>>{

    /**
     * Only the context-plus-attributes constructor exists, so this view is built through layout
     * inflation, and attrs must be non-null.
     */
    constructor(context: Context,  attrs: AttributeSet ) : super(context,attrs)

    private var tabCreated = false

    override fun init() {
        adapter = Adapter()
        createIndicator()
    }

    /**
     * The tabCreated flag makes repeated calls do nothing, so the tab count in effect at the first
     * call fixes the number of tabs.
     */
    fun initCreateTabs() {
        if (!tabCreated) {
            createTabs(tabCount)
            tabCreated = true
        }
    }

    /**
     * Returns the cached holder for this position. It returns null when none is cached and either
     * context or itemView is null.
     */
    override fun createItemHolder(context: Context?, itemView: View?, position: Int): BaseHolder<*>? {
        var holder = mCacheHolders.get(position)
        if (holder == null && context != null && itemView != null) {
            holder = Holder(context, itemView)
            mCacheHolders.put(position, holder)
        }
        return holder
    }

    override fun createItemView(context: Context, parent: ViewGroup, position: Int)
            = LayoutInflater.from(context).inflate(R.layout.stockmarket_viewpager_index_v2, parent, false)

    override fun createIndicator() {
        // The focused indicator is a 16x4 dp pill with a 2 dp corner radius. The normal dot is
        // half as wide, 8x4 dp, with the same radius.
        val indicatorW = UIUtil.dip2px(context, 16.0)
        val indicatorH = UIUtil.dip2px(context, 4.0)
        val checkColor = SkinColorUtils.getSkinColor(context, "tab_indicator_color")
        val focusIcon = BitmapUtils.createRoundedCornerBitmap(
                indicatorW, indicatorH, checkColor, indicatorH / 2)
        val normalW = indicatorW / 2
        val normalColor = ContextCompat.getColor(context, R.color.color_H2)
        val normalIcon = BitmapUtils.createRoundedCornerBitmap(
                normalW, indicatorH, normalColor, indicatorH / 2)
        // initIndicator has to run before the indicator property is configured below.
        initIndicator()
        disableAutoScroll()
        setScrollMode(UltraViewPager.ScrollMode.HORIZONTAL)

        indicator.setOrientation(UltraViewPager.Orientation.HORIZONTAL)
                .setFocusIcon(focusIcon)
                .setNormalIcon(normalIcon)
                .setMargin(0, 0, 0, UIUtil.dip2px(context, 10.0))
                .setIndicatorPadding(UIUtil.dip2px(context, 6.0))
                .setGravity(Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM)
                .build()
    }

    class Holder(context: Context, view: View) : BaseHolder<List<IndexMarketItemBean>>(context, view) {

        private lateinit var item1: IndexMarketItemView
        private lateinit var item2: IndexMarketItemView
        private lateinit var item3: IndexMarketItemView

        init {
            item1 = view.findViewById<IndexMarketItemView>(R.id.item_1)
            item2 = view.findViewById<IndexMarketItemView>(R.id.item_2)
            item3 = view.findViewById<IndexMarketItemView>(R.id.item_3)
        }

        override fun setContent(context: Context, list: List<IndexMarketItemBean>?) {
            // Entries past index 2 are ignored. With fewer than three entries, the unused slots
            // keep whatever bean they showed before.
            list?.forEachIndexed { index, indexMarketItemBean ->
                when(index) {
                    0 -> item1.setBean(indexMarketItemBean)
                    1 -> item2.setBean(indexMarketItemBean)
                    2 -> item3.setBean(indexMarketItemBean)
                }
            }
        }

    }
}
