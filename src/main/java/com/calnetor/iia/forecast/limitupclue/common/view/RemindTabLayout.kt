/*
 * Builds each tab's title view from a custom layout that holds a title text and a remind image.
 * When a title view is created, the tab's entry in mRemindList decides whether a small oval dot is
 * shown. The title text comes from the pager adapter when a ViewPager with an adapter is set, and
 * otherwise from mTitles. Selection callbacks are passed on to mOnTabSelectedListener, and the
 * text color switches on enter and leave. mRemindList has to be filled before the title views are
 * built, because the dot is set only once, in the init block.
 */
package com.calnetor.iia.forecast.limitupclue.common.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.calnetor.common_utils.sys.ScreenUtils
import com.calnetor.common_view.widget.DYTabLayout
import com.calnetor.iia.forecast.R
import com.calnetor.iia.module_common.utils.ShapeUtils

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView

class RemindTabLayout(context: Context, attrs: AttributeSet) : DYTabLayout(context, attrs) {
    // per-tab flag: whether the tab shows a red remind dot
    val mRemindList: MutableList<Boolean> by lazy { mutableListOf() }

    override fun getPagerTitleView(context: Context, index: Int): IPagerTitleView {

        return object : CommonPagerTitleView(context) {

            /**
             * Lazy, so the default text size is applied only once, on first access.
             */
            val textView: TextView? by lazy {
                findViewById<TextView>(R.id.tv_title)?.also {
                    it.paint?.textSize = mDefaultTabTextSize
                }
            }

            val imageView: ImageView? by lazy {
                findViewById(R.id.iv_remind)
            }

            /**
             * A 6dp by 6dp oval in color R3, built lazily so tabs without a remind never create
             * it.
             */
            val mRemindDraw: Drawable by lazy {
                val min = ScreenUtils.dp2px(6f)
                ShapeUtils.createOvalShape(ContextCompat.getColor(this.context, R.color.color_R3), min, min)
            }

            override fun onSelected(index: Int, totalCount: Int) {
                super.onSelected(index, totalCount)
                mOnTabSelectedListener?.onTabSelected(index)
            }

            override fun onDeselected(index: Int, totalCount: Int) {
                super.onDeselected(index, totalCount)
                mOnTabSelectedListener?.onTabUnselected(index)
            }

            /**
             * Sets the full selected color at once and ignores enterPercent, so there is no color
             * blending while swiping.
             */
            override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {
                super.onEnter(index, totalCount, enterPercent, leftToRight)
                textView?.setTextColor(mDefaultSelectedTextColor)
            }

            override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {
                super.onLeave(index, totalCount, leavePercent, leftToRight)
                textView?.setTextColor(mDefaultTextColor)
            }

            init {
                setContentView(R.layout.forecast_item_remind_view)
                // The bounds check means a list shorter than the tab count gives no dot instead of
                // throwing; for example, size 2 and index 3 gives null.
                imageView?.setImageDrawable(if (index < mRemindList.size && mRemindList[index]) mRemindDraw else null)
                val titles = mTitles
                val viewPager = mViewPager
                val adapter = viewPager?.adapter
                // Adapter titles take precedence over mTitles whenever a ViewPager with an adapter
                // is present.
                if (viewPager != null && adapter != null) {
                    textView?.text = adapter.getPageTitle(index)
                } else if (titles != null && titles.size > index) {
                    textView?.text = titles[index]
                } else {
                    textView?.text = "error"
                }
            }
        }
    }
}
