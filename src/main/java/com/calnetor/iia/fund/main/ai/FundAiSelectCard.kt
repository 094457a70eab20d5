/*
 * A home-page card that shows four fund lists under tabs, with rows giving name, code, type,
 * highlight, yearly change and a small line chart. Data comes from the shared FundsMainViewModel's
 * aiFundResource. Each update reloads the selected tab's rows and ensures a repeating timer
 * exists. The timer moves to the next tab by clicking it, so manual and automatic switches take
 * the same path: the click listener, then changeTabData, then refreshTabLayout. The timer pauses
 * and resumes with visible and inVisible, and is stopped and dropped in destroy.
 */
package com.calnetor.iia.fund.main.ai

import android.content.Context
import android.net.Uri
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckedTextView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.calnetor.common_chart_v2.controller_calnetor.simple.SmallChartController
import com.calnetor.common_chart_v2.data.BaseLineDataSet
import com.calnetor.common_utils.Utils
import com.calnetor.common_utils.log.LogUtils
import com.calnetor.common_utils.time.timer.SimpleTimer
import com.calnetor.iia.fund.DyFund
import com.calnetor.iia.fund.R
import com.calnetor.iia.fund.common.beans.HomeFundBean
import com.calnetor.iia.fund.databinding.DyFundMainAiSelectBinding
import com.calnetor.iia.fund.main.FundsMainViewModel
import com.calnetor.iia.module_common.base.card.BaseStatusCardView
import com.github.mikephil.charting.charts.CombinedChart
import com.github.mikephil.charting.data.Entry
import com.hina.analytics.autotrack.aop.ViewClickHookAop
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class FundAiSelectCard(
    context: Context, attrs: AttributeSet?
) : BaseStatusCardView(context, attrs) {

    /**
     * Must stay above the init block, because Kotlin runs property initializers and init blocks in
     * textual order and initView reads binding.
     */
    private val binding = DyFundMainAiSelectBinding.inflate(LayoutInflater.from(context), this, true)
    private var viewModel: FundsMainViewModel? = null
    private var rvAdapter: AiFundsRvAdapter? = null
    /**
     * Index of the selected tab. Values 1 to 3 pick specific data and rank types, and any other
     * value falls to the else branch used for tab 0.
     */
    private var checkedTab = 0

    private var mTimer: SimpleTimer? = null
    /**
     * Position of the automatic cycle, reset to checkedTab on every data update so the cycle
     * continues from the tab in view.
     */
    private var autoSwitchTabId = 0

    init {
        initView()
        initData()
    }

    private fun initView() {
        // A tab's index is its child index, so non-CheckedTextView children are skipped but still
        // use up an index in the mapping.
        for (index in 0 until binding.tabLayout.childCount) {
            val childAt = binding.tabLayout.getChildAt(index)
            if (childAt !is CheckedTextView) continue

            if (DyFund.isRobotFund) {
                childAt.setBackgroundResource(R.drawable.dy_funds_selector_shape_165987_h14)
            }

            // The index is stored before reloading rows and updating the checked states.
            // displayNextTab runs this same listener through performClick, so automatic switches
            // are tracked as clicks too.
            childAt.setOnClickListener {
                checkedTab = index
                changeTabData()
                refreshTabLayout()
                ViewClickHookAop.trackViewOnClick(it)
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
        }

        if (DyFund.isRobotFund) {
            val drawable = ContextCompat.getDrawable(context, R.drawable.common_ic_arrow_right_blue_5)
            if (drawable != null) {
                drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                binding.btnMore.setCompoundDrawables(null, null, drawable, null)
            }
        }
        binding.btnMore.setTextColor(DyFund.getFundBaseColor())
        binding.btnMore.setOnClickListener {
            // The rank type follows the selected tab, for example tab 2 opens the rank page with
            // type=2000001.
            val module = when (checkedTab) {
                1 -> "2000005"
                2 -> "2000001"
                3 -> "2000003"
                else -> "2000004"
            }
            ARouter.getInstance().build(Uri.parse(DyFund.getFundWebBaseUrl() + "/fund/rank?hideNavBar=1&type=${module}"))
                .navigation()
            ViewClickHookAop.trackViewOnClick(it)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        if (rvAdapter == null) {
            rvAdapter = AiFundsRvAdapter()
            // Items that are not ItemFund are ignored; otherwise the fund's code goes into the
            // info page query.
            rvAdapter?.setOnItemClickListener { adapter, view, position ->
                val bean = adapter.getItem(position) as? HomeFundBean.ItemFund
                bean ?: return@setOnItemClickListener

                ARouter.getInstance()
                    .build(Uri.parse(DyFund.getFundWebBaseUrl() + "/fund/info?fundCode=${bean.fundCode}"))
                    .navigation()
            }
        }
        binding.rvFunds.recycledViewPool.setMaxRecycledViews(0, 3)
        binding.rvFunds.adapter = rvAdapter
        // Until the first data arrives the list is empty, so this empty view with its loading text
        // is what shows.
        rvAdapter?.setEmptyView(R.layout.dy_fund_item_empty_layout, binding.rvFunds)
        rvAdapter?.emptyView?.findViewById<TextView>(R.id.tv_empty)?.text = "加载中..."
    }

    private fun initData() {
        val context = context
        // The ViewModel is only fetched when the context is a ViewModelStoreOwner, and observed
        // only if it is also a LifecycleOwner. Otherwise no data ever arrives and the loading view
        // stays.
        if (viewModel == null && context is ViewModelStoreOwner) {
            viewModel = ViewModelProvider(context).get(FundsMainViewModel::class.java)
            if (context is LifecycleOwner) {
                // Every emission reloads the current tab; startTimer only creates the timer on the
                // first one.
                viewModel?.aiFundResource?.observe(context) {
                    changeTabData()
                    startTimer()
                }
            }
        }
    }

    private fun startTimer() {
        autoSwitchTabId = checkedTab
        if (mTimer == null) {
            // The timer is created once. Later data updates only resync autoSwitchTabId.
            mTimer = SimpleTimer(Looper.myLooper()).apply {
                setCallback {
                    LogUtils.i("FundHomePage-FundAiSelectCard timer callback")
                    displayNextTab()
                }
                start(30 * 1000L, 30 * 1000L)
                LogUtils.i("FundHomePage-FundAiSelectCard timer start")
            }
        }
    }

    // Cycles through the four tabs by simulating a click on the next one
    private fun displayNextTab() {
        // Posted to the view's queue. The index wraps modulo 4, so from tab 3 the next is tab 0.
        post {
            autoSwitchTabId += 1
            autoSwitchTabId %= 4
            checkedTab = autoSwitchTabId
            // Guards against a layout with fewer than four children.
            if (checkedTab < binding.tabLayout.childCount) {
                binding.tabLayout.getChildAt(checkedTab).performClick()
            }
        }
    }

    private fun refreshTabLayout() {
        for (index in 0 until binding.tabLayout.childCount) {
            val childAt = binding.tabLayout.getChildAt(index)
            // Only the child at checkedTab ends up checked; non-CheckedTextView children are left
            // as they are.
            if (childAt is CheckedTextView) {
                childAt.isChecked = checkedTab == index
            }
        }
    }

    private fun changeTabData() {
        val key = when (checkedTab) {
            1 -> "经典价值"
            2 -> "经典成长"
            3 -> "季季正收益"
            else -> "金牛奖精选"
        }
        // Any missing link gives null and takes the empty branch: no ViewModel, no value yet, or
        // no entry for the key.
        val fundList = viewModel?.aiFundResource?.value?.get(key)?.funds
        // A null or empty list clears the previous tab's rows, so the empty view shows.
        if (fundList?.isNotEmpty() == true) {
            rvAdapter?.replaceData(fundList)
        } else {
            rvAdapter?.replaceData(emptyList())
            rvAdapter?.setEmptyView(R.layout.dy_fund_item_empty_layout, binding.rvFunds)
        }
    }

    override fun visible() {
        super.visible()
        LogUtils.i("FundHomePage-FundAiSelectCard timer resume")
        // Null-safe, since the timer does not exist before the first data update.
        mTimer?.resume()
    }

    override fun inVisible() {
        super.inVisible()
        LogUtils.i("FundHomePage-FundAiSelectCard timer pause")
        mTimer?.pause()
    }

    /**
     * After this mTimer is null, so a later data emission would create and start a new timer.
     */
    override fun destroy() {
        LogUtils.i("FundHomePage-FundAiSelectCard timer stop")
        mTimer?.stop()
        mTimer = null
    }

    class Holder(view: View?) : BaseViewHolder(view) {
        private val chartController: SmallChartController?

        init {
            val chart = view?.findViewById<CombinedChart>(R.id.chart_view)
            // One controller per row view. If the view is null, the controller receives a null
            // chart.
            chartController = SmallChartController(chart)
        }

        fun drawChart(dataList: List<HomeFundBean.ItemFund.KlineData>, isYearPositive: Boolean) {
            // The x value is the point's index and y its value, with the source item attached. For
            // example, three points get x values 0, 1 and 2.
            val entryList = dataList.mapIndexed { index, item ->
                Entry(index.toFloat(), item.value.toFloat(), item)
            }
            val dataSet = BaseLineDataSet(entryList, "")
            // Red when the year is positive. Otherwise the colour depends on DyFund.isRobotFund.
            if (isYearPositive) {
                chartController?.run { setChartDataByRed(dataSet) }
            } else if (DyFund.isRobotFund) {
                chartController?.run { setChartDataByBlue(dataSet) }
            } else {
                chartController?.run { setChartDataBy165987(dataSet) }
            }
        }
    }

    private class AiFundsRvAdapter(layoutResId: Int = R.layout.dy_fund_item_ai_funds_info_layout)
        : BaseQuickAdapter<HomeFundBean.ItemFund, Holder>(layoutResId) {

        override fun convert(helper: Holder, item: HomeFundBean.ItemFund) {
            // Only an explicit false gives the G3 colour; null is treated like true here and in
            // the chart colour below.
            val colorId = if (item.isYearPositive == false) R.color.color_G3 else R.color.color_R7
            helper.setText(R.id.tv_funds_name, item.fundName)
                .setText(R.id.tv_funds_ticker, item.fundCode)
                .setText(R.id.tv_funds_type, item.fundType)
                .setText(R.id.tv_desc, item.fundHighlight)
                .setText(R.id.tv_chgPct, item.yearChgPctStr)
                .setTextColor(R.id.tv_chgPct, ContextCompat.getColor(Utils.getContext(), colorId))
                .setGone(R.id.view_divider, helper.bindingAdapterPosition != data.size - 1)
            helper.drawChart(
                item.klineData,
                item.isYearPositive != false
            )
        }
    }
}
