/*
 * Builds a tab strip on `DYTabLayout` with no indicator. Each tab is a `TagPagerTitleView` with
 * fixed selected and normal colors. Each tab reports selection and deselection to the layout's tab
 * listener and puts a rounded background on its title view when entered. Tab titles come from the
 * attached pager adapter if there is one, then from `mTitles`, and otherwise read "error".
 */
package com.calnetor.iia.news.theme.potential

import android.content.Context
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import com.calnetor.common_view.widget.DYTabLayout
import com.calnetor.iia.module_common.utils.ShapeUtils
import com.calnetor.iia.news.main_v2.common.TagPagerTitleView
import com.calnetor.iia.news.R
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

class TagTabLayout : DYTabLayout {

    /**
     * Colors are resolved once, at construction, from the view's context.
     */
    private val h22Color = ContextCompat.getColor(context, R.color.color_H22)
    /**
     * A single drawable instance is created here and set on every tab's title view.
     */
    internal val h14Drawable = ShapeUtils.createRectRadius(R.color.color_H14, 13)
    private val b13Color =  ContextCompat.getColor(context, R.color.color_B13)

    constructor(ctx: Context, attr: AttributeSet?) : super(ctx, attr)

    /**
     * Returning null supplies no indicator, so selection is shown only through the title views.
     */
    override fun getPagerIndicator(context: Context): IPagerIndicator? {
        return null
    }

    override fun getPagerTitleView(context: Context, index: Int): IPagerTitleView {
        val titleView: TagPagerTitleView = object : TagPagerTitleView(context) {
            override fun onSelected(index: Int, totalCount: Int) {
                super.onSelected(index, totalCount)
                // Nothing is reported when no listener is set.
                mOnTabSelectedListener?.onTabSelected(index)
            }

            override fun onDeselected(index: Int, totalCount: Int) {
                super.onDeselected(index, totalCount)
                mOnTabSelectedListener?.onTabUnselected(index)
            }

            override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {
                super.onEnter(index, totalCount, enterPercent, leftToRight)
                // Runs while the tab is being entered during paging. It sets the same shared
                // drawable each time.
                getTitleView()?.setBackground(h14Drawable)
            }
        }
        titleView.setSelectedTextColor( b13Color)
        titleView.setNormalTextColor(h22Color)
        // An attached adapter takes priority over `mTitles`, even when `mTitles` is set.
        val adapter = mViewPager?.adapter
        if (adapter != null) {
            titleView.setTabTitle(adapter.getPageTitle(index))
        } else if (mTitles != null && mTitles!!.size > index) {
            titleView.setTabTitle(mTitles!![index])
        } else {
            titleView.setTabTitle("error")
        }
        return titleView
    }
}
