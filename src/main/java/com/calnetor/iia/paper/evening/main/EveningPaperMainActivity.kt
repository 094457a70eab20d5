/*
 * Shows the evening paper screen for one trading day. The routed date, or today's server date when
 * none is passed, is used to fetch that day's status. The screen itself is built from the bar
 * wrapper, a two-tab wrapper and a notification switch wrapper. For a logged-in user it asks
 * EveningPaperMainViewModel for that day's status and observes eveningInfoData. refreshUi turns
 * each bean into a weekday label and a month/day label. Activity results are forwarded to the
 * notification wrapper.
 */
package com.calnetor.iia.paper.evening.main

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common_cloud.user.User
import com.calnetor.iia.module_common.base.BaseActivity
import com.calnetor.iia.module_common.base.BaseTabWrapper
import com.calnetor.iia.module_common.base.wrapper.ActivityBarLayoutWrapper
import com.calnetor.iia.module_common.manager.time.IiaTimeManager
import com.calnetor.iia.module_common.view.button.SwitchButton
import com.calnetor.iia.paper.R
import com.calnetor.iia.paper.common.notify.PaperWeChartNotifyWrapper
import com.calnetor.iia.paper.evening.common.bean.EveningStatusBean
import com.calnetor.iia.paper.evening.main.msg.EveningMsgFragment
import com.calnetor.iia.paper.evening.main.zonghe.EveningZongHeFragment

import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale

class EveningPaperMainActivity : BaseActivity() {

    private val viewModel by lazy { ViewModelProvider(this).get(EveningPaperMainViewModel::class.java) }
    /**
     * Stays null until onCreate builds it, hence the safe call in onActivityResult.
     */
    private var notifyWrapper: PaperWeChartNotifyWrapper? = null

    @Autowired
    @JvmField
    var date: String? = null

    override fun getContentLayoutRes(): Int {
        return R.layout.paper_evening_main_activity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must run before the empty check below, or a routed date would still be null
        // and be replaced with today.
        ARouter.getInstance().inject(this)

        if (TextUtils.isEmpty(date)) {
            // Falls back to the server clock rather than the device clock, formatted as yyyyMMdd.
            date = IiaTimeManager.format(Locale.CHINA, "yyyyMMdd", IiaTimeManager.getServerTimeStamp())
        }

        ActivityBarLayoutWrapper(this)
        TabWrapper(this, supportFragmentManager, rootView)

        notifyWrapper = PaperWeChartNotifyWrapper(findViewById<View>(R.id.btn_switch) as SwitchButton, supportFragmentManager)
        findViewById<View>(R.id.cl_image)?.setOnClickListener {
            ARouter.getInstance().build("/paper/morning/introduction").withInt("type", 2).navigation()
        }

        // The empty check is what makes the date!! below non-null. Observing after the fetch call
        // still shows an earlier posted value, because LiveData hands its latest value to a new
        // observer.
        if (User.isLogin && !TextUtils.isEmpty(date)) {
            viewModel.getEveningPaperInfo(date!!)
            viewModel.eveningInfoData.observe(this) {
                refreshUi(it)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        notifyWrapper?.onActivityResult(requestCode, resultCode)
    }

    private fun refreshUi(bean: EveningStatusBean?) {
        bean ?: return
        try {
            val tradeDate = bean.tradeDate
            val tradeDateStr = bean.tradeDateStr
            if (tradeDateStr.isNullOrEmpty()) return
            // tradeDate is used as epoch milliseconds. Calendar DAY_OF_WEEK runs 1 for Sunday
            // through 7 for Saturday, which the when below maps to Chinese weekday names.
            val cal = IiaTimeManager.getCurCalendar(Locale.CHINESE)
            cal.time = Date(tradeDate)
            val day = cal.get(Calendar.DAY_OF_WEEK)
            // Relies on yyyyMMdd, so index 4 to 6 is MM and 6 to 8 is dd, leading zeros kept. A
            // shorter string throws and is caught below.
            val month = tradeDateStr.subSequence(4, 6)
            // This local date shadows the activity's date property.
            val date = tradeDateStr.subSequence(6, 8)
            findViewById<TextView>(R.id.tv_date_week).text = when (day) {
                1 -> "星期日"
                2 -> "星期一"
                3 -> "星期二"
                4 -> "星期三"
                5 -> "星期四"
                6 -> "星期五"
                7 -> "星期六"
                else -> ""
            }
            findViewById<TextView>(R.id.tv_date_day).text = "${month}月$date"
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Position 0 gets EveningZongHeFragment and every other position EveningMsgFragment, with a
     * new instance per call.
     */
    private class TabWrapper constructor(context: Context, fragmentManager: FragmentManager, rootView: View)
        : BaseTabWrapper(context, fragmentManager, rootView) {

        override fun getTitleList(): MutableList<String> {
            return ArrayList<String>().apply {
                add("综合表现")
                add("消息面")
            }
        }

        override fun getFragment(position: Int): Fragment {
            return if (position == 0) {
                EveningZongHeFragment()
            } else {
                EveningMsgFragment()
            }
        }
    }
}
