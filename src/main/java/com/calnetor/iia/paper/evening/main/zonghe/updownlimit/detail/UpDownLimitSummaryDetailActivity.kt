/*
 * Hosts the full limit-up and limit-down lists as two pages, 涨停 at position 0 and 跌停 at 1.
 * onCreate resolves the date once and hands it to TabWrapper, which builds each page's fragment
 * from its position and that date. It then selects page 1 only when the "tab" extra equals "down".
 */
package com.calnetor.iia.paper.evening.main.zonghe.updownlimit.detail

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.calnetor.iia.module_common.base.BaseTabWrapper
import com.calnetor.iia.module_common.base.BaseTitleActivity
import com.calnetor.iia.module_common.manager.time.IiaTimeManager
import com.calnetor.iia.paper.R
import java.util.Locale

/**
 * 涨跌停复盘的全部股票：“涨停”“跌停”两页；extra "tab" 为 "down" 时打开跌停页，"date" 缺省为服务器的今天。
 */
class UpDownLimitSummaryDetailActivity : BaseTitleActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without a "date" extra, the server timestamp is formatted as yyyyMMdd with Locale.CHINA,
        // so the default follows server time, not the device clock.
        val date = intent.getStringExtra("date")
            ?: IiaTimeManager.format(Locale.CHINA, "yyyyMMdd", IiaTimeManager.getServerTimeStamp())
        // If getViewPager returns null, the selection is skipped. Any "tab" value other than
        // "down", or none, selects page 0.
        TabWrapper(this, supportFragmentManager, rootView, date).getViewPager()?.currentItem =
            if (intent.getStringExtra("tab") == "down") 1 else 0
    }

    override fun getContentLayoutRes(): Int = R.layout.paper_activity_energy_performance_detail

    class TabWrapper(context: Context, fm: FragmentManager, rootView: View, private val date: String) :
        BaseTabWrapper(context, fm, rootView) {
        override fun getTitleList(): MutableList<String> = mutableListOf("涨停", "跌停")

        /**
         * position is passed straight through, matching the order of the titles above.
         */
        override fun getFragment(position: Int): Fragment = UpDownLimitSummaryDetailFragment.newInstance(position, date)
    }
}
