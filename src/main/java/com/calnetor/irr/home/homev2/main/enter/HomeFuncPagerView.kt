/*
 * Wraps a ViewPager and a scroll indicator inflated from one layout. Each setList call installs a
 * new adapter. That adapter inflates a page view for each group and binds it through a new
 * HomeFuncPagerHolder that receives the page index for tracking. The indicator is only shown and
 * bound when there is more than one page.
 */
package com.calnetor.irr.home.homev2.main.enter

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.calnetor.irr.home.R
import com.calnetor.irr.home.homev2.main.enter.widget.ScrollIndicatorView
import com.calnetor.irr.rrp_api.home.enter.HomeEnterBean

/**
 * 首页金刚区分页容器（探索 homev2）：多页 ViewPager + 指示条。
 * 数据按 5 个一组由上游拼好传入，与 HomeFuncCard 同包调用。
 */
class HomeFuncPagerView(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private var vpContent: ViewPager? = null
    private var indicatorView: ScrollIndicatorView? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.home_func_card_layout_v2, this)
        vpContent = findViewById(R.id.vp_content)
        indicatorView = findViewById(R.id.view_indicator)
    }

    /**
     * 设置数据：每项为一页（一组 5 个 bean）。
     * @param resetToFirstPage 编辑保存后需要重置到首页（不播放动画）
     */
    fun setList(dataList: List<List<HomeEnterBean>>, resetToFirstPage: Boolean = false) {
        // A new adapter on every call means every page is inflated and bound again.
        vpContent?.adapter = InnerPagerAdapter(dataList)
        vpContent?.let {
            // 重置到首页，不播放动画
            if (resetToFirstPage) {
                it.setCurrentItem(0, false)
            }
            // For example, ten tiles make two pages and show the indicator, while four tiles make
            // one page and hide it.
            indicatorView?.visibility = if (dataList.size <= 1) GONE else VISIBLE
            if (dataList.size > 1) {
                indicatorView?.setupWithViewPager(it)
            }
        }
    }

    private class InnerPagerAdapter(
        val dataList: List<List<HomeEnterBean>>
    ) : PagerAdapter() {
        override fun getCount(): Int = dataList.size

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val pageView = LayoutInflater.from(container.context)
                .inflate(R.layout.home_func_card_layout, container, false)
            // The page position becomes the holder's pageIndex, which it uses for the global
            // tracking position. getOrNull passes null for an index that is out of range.
            HomeFuncPagerHolder(container.context, pageView, position).setBean(dataList.getOrNull(position))
            container.addView(pageView)
            return pageView
        }

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            // Only the view is removed. The holder is not kept anywhere here.
            container.removeView(obj as View)
        }

        /**
         * The page view is itself the key object returned by instantiateItem.
         */
        override fun isViewFromObject(view: View, obj: Any): Boolean = view === obj
    }
}
