/*
 * Hosts two tabs of segment lists and opens on the tab given by the "tab" extra that ARouter
 * injects. onCreate updates the skin status bar before super.onCreate, injects the extras, then
 * builds TabWrapper and selects the requested page. applySkin sets the title bar's back and search
 * icons and wires the right button to the global search route.
 */
package com.calnetor.iia.stockmarket.marketv2.hs.segment.detail

import android.content.Context
import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.iia.module_common.base.BaseTabWrapper
import com.calnetor.iia.module_common.base.BaseTitleActivity
import com.calnetor.iia.module_common.utils.RxJavaUtils
import com.calnetor.iia.stockmarket.R
import com.hina.analytics.autotrack.aop.ViewClickHookAop
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

import skin.support.annotation.Skinable

@Skinable
class SegmentDetailActivity : BaseTitleActivity() {
    /**
     * Defaults to 0, which opens the first tab when the extra is absent.
     */
    @Autowired(name = "tab")
    @JvmField
    var tab = 0
    override fun getContentLayoutRes(): Int {
        return R.layout.stockmarket_activity_v2_segment_detail
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        updateSkinStatusBar()
        super.onCreate(savedInstanceState)
        // Injection has to come before the next line reads tab, otherwise the default 0 is used.
        ARouter.getInstance().inject(this)
        TabWrapper(this, supportFragmentManager, rootView).viewPager.currentItem = tab
        applySkin()
    }

    override fun applySkin() {
        super.applySkin()
        mTitleBar?.let {
            it.setLeftButtonResource(R.drawable.common_theme_ic_nav_back)
            it.setRightButtonResource(R.drawable.common_theme_ic_title_search_0)
            it.setRightButtonVisible(true)
            RxJavaUtils.viewClick(it.rightButton) { view ->
                ARouter.getInstance().build("/rrphome/search/global_search")
                    .withBoolean("searchByLink", true)
                    .navigation()
                ViewClickHookAop.trackViewOnClick(view)
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
        }
    }

    inner class TabWrapper(
        context: Context, fragmentManager: FragmentManager, rootView: View
    ) : BaseTabWrapper(context, fragmentManager, rootView) {
        override fun getTitleList(): List<String> {
            // Titles come from the segment_tab array, and an empty list is returned when resources
            // or the array is null.
            return if (resources == null) emptyList() else resources!!.getStringArray(R.array.segment_tab)?.toList()
                ?: emptyList()
        }

        override fun getFragment(position: Int): Fragment {
            // Position 0 builds an industry SegmentDetailFragment, and every other position uses
            // ThemeSegmentDetailFragment.instance.
            return if (position == 0) SegmentDetailFragment.getInstance("industry") else ThemeSegmentDetailFragment.instance
        }
    }
}
