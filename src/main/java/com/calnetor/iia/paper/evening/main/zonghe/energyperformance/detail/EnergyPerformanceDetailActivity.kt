/*
 * Shows a routed screen of tabbed pages, one for each title from EnergyPerformanceEnum.getList().
 * Each page is an EnergyPerformanceDetailFragment built with its tab position and the shared date.
 * The routing arguments tab and date are injected in onCreate, and the pager then moves to the
 * page whose enum index matches the tab title.
 */
package com.calnetor.iia.paper.evening.main.zonghe.energyperformance.detail

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.iia.module_common.base.BaseTabWrapper
import com.calnetor.iia.module_common.base.BaseTitleActivity
import com.calnetor.iia.paper.R
import com.calnetor.iia.paper.evening.main.zonghe.energyperformance.EnergyPerformanceEnum

@Route(path = "/core/energyPerformanceDetail")
class EnergyPerformanceDetailActivity : BaseTitleActivity() {

    /**
     * Default title used when the route supplies none; onCreate matches it against the enum
     * titles.
     */
    @JvmField
    @Autowired
    var tab: String = "放量上涨"

    @JvmField
    @Autowired
    var date: String = ""

    override fun getContentLayoutRes(): Int {
        return R.layout.paper_activity_energy_performance_detail
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must run before date and tab are read below, or the field defaults are used.
        ARouter.getInstance().inject(this)

        val tabWrapper = TabWrapper(this, supportFragmentManager, getRootView(), date)
        // An unmatched title makes getEnumByTitle return null, so the pager falls back to the
        // first page.
        tabWrapper.getViewPager()?.currentItem = EnergyPerformanceEnum.getEnumByTitle(tab)?.index ?: 0
    }

    class TabWrapper(
        context: Context, fm: FragmentManager, rootView: View, private val date: String
    ) : BaseTabWrapper(context, fm, rootView) {
        override fun getTitleList(): MutableList<String> {
            return EnergyPerformanceEnum.getList().toMutableList()
        }

        override fun getFragment(position: Int): Fragment {
            return EnergyPerformanceDetailFragment.newInstance(position = position, date = date)
        }
    }
}
