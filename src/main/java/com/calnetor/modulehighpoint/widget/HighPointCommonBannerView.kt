/*
 * Banner subclass for the high-end detail page. setBannerData hides the banner for a null or empty
 * list, locks a single item in place, and auto-scrolls several items with a styled indicator.
 * Banner's own setDatas receives data only once; later lists go into the existing adapter and are
 * redrawn, guarded by isFirstSetBannerData.
 */
package com.calnetor.modulehighpoint.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import com.calnetor.common_utils.sys.ScreenUtils
import com.calnetor.modulehighpoint.common.bean.CommonBannerBean
import com.youth.banner.Banner
import com.youth.banner.adapter.BannerAdapter
import com.youth.banner.indicator.RectangleIndicator

/**
 *
 * 高端详情页banner widget
 */

open class HighPointCommonBannerView constructor(context: Context, attributeSet: AttributeSet) :
    Banner<CommonBannerBean.BannerShowItem, BannerAdapter<CommonBannerBean.BannerShowItem, RecyclerView.ViewHolder>>(
        context,
        attributeSet
    ) {

    // 是否是首次设置数据
    var isFirstSetBannerData = true

    /**
     * Used only in the multi-item case; the selected bar differs from the others only by width, 20
     * dp against 8 dp.
     */
    private fun createIndicator() {
        setIndicator(RectangleIndicator(context), true)
            .setIndicatorNormalColor(Color.parseColor("#B3999999"))
            .setIndicatorSelectedColor(Color.parseColor("#B3999999"))
            .setIndicatorNormalWidth(ScreenUtils.dp2px(8f))
            .setIndicatorSelectedWidth(ScreenUtils.dp2px(20f))
            .setIndicatorHeight(ScreenUtils.dp2px(3f))
            .setIndicatorSpace(ScreenUtils.dp2px(6f))
    }
    fun setBannerData(beans : List<CommonBannerBean.BannerShowItem>?) {
        if (!beans.isNullOrEmpty()) {
            visibility = VISIBLE
            // With one item, swiping and looping are off and a default RectangleIndicator replaces
            // any styled one.
            if (beans.size == 1) {
                setUserInputEnabled(false)
                isAutoLoop(false)
                setIndicator(RectangleIndicator(context), true)
            } else {
                setUserInputEnabled(true)
                isAutoLoop(true)
                // 5000 ms between automatic page changes.
                setLoopTime(5000)
                createIndicator()
            }
            setDatas(beans)
        } else {
            visibility = GONE
        }
    }
    override fun setDatas(datas: List<CommonBannerBean.BannerShowItem>): Banner<*, *> {
        if (isFirstSetBannerData) {
            super.setDatas(datas)
            isFirstSetBannerData = false
        } else {
            // On later calls with no adapter set, the new list is dropped and the banner is
            // returned unchanged.
            if (adapter != null) {
                adapter.setDatas(datas)
                adapter.notifyDataSetChanged()
            }
        }
        return this
    }
}
