/*
 * Shows an evening paper screen for one trading date. newInstance stores the date in the
 * arguments. onViewCreated takes a view model shared through the hosting context, then builds two
 * tabs and click handlers and subscribes to the view model's evening info. The first time the page
 * becomes visible it asks that same view model to load the stored date. Each EveningStatusBean
 * that arrives updates the weekday and month/day labels through refreshUi.
 */
package com.calnetor.iia.paper.main.evening

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.iia.module_common.base.BaseFragment
import com.calnetor.iia.module_common.base.BaseTabWrapper
import com.calnetor.iia.module_common.manager.time.IiaTimeManager
import com.calnetor.iia.module_common.view.button.SwitchButton
import com.calnetor.iia.paper.R
import com.calnetor.iia.paper.common.notify.PaperWeChartNotifyWrapper
import com.calnetor.iia.paper.evening.common.bean.EveningStatusBean
import com.calnetor.iia.paper.evening.main.EveningPaperMainViewModel
import com.calnetor.iia.paper.evening.main.msg.EveningMsgFragment
import com.calnetor.iia.paper.evening.main.zonghe.EveningZongHeFragment
import java.util.Calendar
import java.util.Locale

class EveningPaperFragment : BaseFragment() {
    private var viewModel: EveningPaperMainViewModel? = null
    private var date: String? = null

    companion object {
        fun newInstance(date: String?): EveningPaperFragment {
            return EveningPaperFragment().apply {
                // When the caller gives no date, the current server time is formatted as yyyyMMdd
                // in the China locale, so the "date" argument always comes from one of these two
                // sources.
                arguments = Bundle().apply { putString("date", if (date.isNullOrEmpty()) IiaTimeManager.format(Locale.CHINA, "yyyyMMdd", IiaTimeManager.getServerTimeStamp()) else date) }
            }
        }
    }

    override fun onViewCreated(rootView: View?) {
        // The view model is scoped to the hosting context, not to this fragment, so other
        // fragments using the same owner share one instance and its loaded data. The null check
        // keeps an existing instance when the view is created again.
        if (viewModel == null && context is ViewModelStoreOwner) {
            viewModel = ViewModelProvider(context as ViewModelStoreOwner).get(EveningPaperMainViewModel::class.java)
        }
        initView(rootView)
        initData()
    }

    override fun getContentLayoutRes(): Int {
        return R.layout.paper_evening_main_fragment
    }

    private fun initView(rootView: View?) {
        TabWrapper(context, childFragmentManager, rootView)
        rootView?.findViewById<SwitchButton>(R.id.btn_switch)?.let {
            PaperWeChartNotifyWrapper(it, childFragmentManager)
        }
        rootView?.findViewById<View>(R.id.cl_image)?.setOnClickListener {
            // Opens the introduction route with type 2, which sets it apart from the morning
            // screen's call to the same route, which passes no type.
            ARouter.getInstance().build("/paper/morning/introduction")
                    .withInt("type", 2)
                    .navigation()
        }
        rootView?.findViewById<View>(R.id.tv_mor_paper_enter)?.setOnClickListener {
            ARouter.getInstance().build("/mall/goods/detail/tools")
                    .withString("type", "MORNING_PAPER")
                    .navigation()
        }
    }

    private fun initData() {
        // Nothing is observed unless onViewCreated found a view model, and in that case refreshUi
        // is never called.
        if (context is LifecycleOwner && viewModel != null) {
            // The observer is bound to this fragment's view lifecycle, so it is removed when the
            // view is destroyed.
            viewModel?.eveningInfoData?.observe(viewLifecycleOwner, Observer { eveningStatusBean: EveningStatusBean? ->
                refreshUi(eveningStatusBean)
            })
        }

    }

    override fun onVisible(isVisibleToUser: Boolean) {
        super.onVisible(isVisibleToUser)
        // Only the first call that is both first-visible and visible-to-user requests data; later
        // visibility changes do not reload.
        if (isFirstVisible() && isVisibleToUser) {
            val dateStr = arguments?.getString("date")
            date = dateStr
            if (viewModel != null) {
                // The result does not come back here; it reaches refreshUi through
                // eveningInfoData.
                viewModel?.getEveningPaperInfo(dateStr!!)
            }
        }
    }

    private fun refreshUi(bean: EveningStatusBean?) {
        bean?.let {
            try {
                val tradeDate = bean.tradeDate
                val tradeDateStr = bean.tradeDateStr
                // A bean without tradeDateStr leaves both labels as they were.
                if (tradeDateStr.isNullOrEmpty()) return
                val calendar = IiaTimeManager.getCurCalendar(Locale.CHINESE)
                // The weekday comes from the millisecond tradeDate, while month and day come from
                // the string, so both fields must describe the same day.
                calendar.timeInMillis = tradeDate
                val w = calendar[Calendar.DAY_OF_WEEK]
                // tradeDateStr is read as yyyyMMdd: indexes 4–5 give the month and 6–7 the day,
                // each kept with any leading zero. A string shorter than 8 characters throws and
                // is caught below.
                val month = tradeDateStr.subSequence(4, 6)
                val day = tradeDateStr.subSequence(6, 8)
                mRootView?.findViewById<TextView>(R.id.tv_date_week)?.text = when (w) {
                    Calendar.MONDAY -> "星期一"
                    Calendar.TUESDAY -> "星期二"
                    Calendar.WEDNESDAY -> "星期三"
                    Calendar.THURSDAY -> "星期四"
                    Calendar.FRIDAY -> "星期五"
                    Calendar.SATURDAY -> "星期六"
                    Calendar.SUNDAY -> "星期日"
                    else -> ""
                }
                mRootView?.findViewById<TextView>(R.id.tv_date_day)?.text = "${month}月${day}"
            } catch (e: Exception) {
                // Any parsing or view error is only printed, and the previous label text stays.
                e.printStackTrace()
            }
        }
    }

    /**
     * Titles and fragments are matched by position: 0 builds EveningZongHeFragment and any other
     * position builds EveningMsgFragment, so both lists must stay in the same order.
     */
    private class TabWrapper(context: Context?, fragmentManager: FragmentManager, rootView: View?) : BaseTabWrapper(context, fragmentManager, rootView) {
        override fun getTitleList(): MutableList<String> {
            return ArrayList<String>().apply {
                add("综合表现")
                add("消息面")
            }
        }

        override fun getFragment(pos: Int): Fragment {
            return when (pos) {
                0 -> EveningZongHeFragment()
                else -> EveningMsgFragment()
            }
        }
    }
}
