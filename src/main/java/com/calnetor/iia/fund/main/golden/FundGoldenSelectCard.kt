/*
 * Shows a card listing featured funds that rotates through batches of funds on a timer, fed by the
 * shared FundsMainViewModel. When goldenFundResource emits, the observer wraps the fund list in a
 * ListDataManager, shows its first batch and starts one SimpleTimer. Each tick then posts the next
 * batch into the adapter. visible and inVisible resume and pause that timer, and destroy stops it.
 * The adapter binds each fund's text and colour, and its Holder draws the fund's kline points
 * through a SmallChartController.
 */
package com.calnetor.iia.fund.main.golden

import android.content.Context
import android.net.Uri
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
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
import com.calnetor.iia.fund.databinding.DyFundMainGoldenSelectBinding
import com.calnetor.iia.fund.main.FundsMainViewModel
import com.calnetor.iia.fund.main.ListDataManager
import com.calnetor.iia.module_common.base.card.BaseStatusCardView
import com.github.mikephil.charting.charts.CombinedChart
import com.github.mikephil.charting.data.Entry

class FundGoldenSelectCard(context: Context, attrs: AttributeSet?) : BaseStatusCardView(context, attrs) {

    private val binding: DyFundMainGoldenSelectBinding
    private var viewModel: FundsMainViewModel? = null
    private var rvAdapter: GoldenFundsRvAdapter? = null
    private var listDataManager: ListDataManager<HomeFundBean.ItemFund>? = null
    private var mTimer: SimpleTimer? = null

    init {
        // Passing true attaches the inflated layout to this card as its child.
        binding = DyFundMainGoldenSelectBinding.inflate(LayoutInflater.from(context), this, true)
        initView()
        initData()
    }

    private fun initView() {
        if (DyFund.isRobotFund()) {
            ContextCompat.getDrawable(context, R.drawable.common_ic_arrow_right_blue_5)?.let {
                // setCompoundDrawables draws nothing unless the drawable has bounds, so the bounds
                // are set to its minimum size first.
                it.setBounds(0, 0, it.minimumWidth, it.minimumHeight)
                binding.btnMore.setCompoundDrawables(null, null, it, null)
            }
        }
        binding.btnMore.setTextColor(DyFund.getFundBaseColor())
        binding.btnMore.setOnClickListener {
            val uri = Uri.parse(DyFund.getFundWebBaseUrl() + "/fund/great?hideNavBar=1")
            ARouter.getInstance().build(uri).navigation()
        }
        // initView runs once from init, so the adapter is always null here and is created exactly
        // once.
        if (rvAdapter == null) {
            rvAdapter = GoldenFundsRvAdapter().apply {
                setOnItemClickListener { _, _, position ->
                    getItem(position)?.apply {
                        val uri = Uri.parse("${DyFund.getFundWebBaseUrl()}/fund/info?fundCode=$fundCode")
                        ARouter.getInstance().build(uri).navigation()
                    }
                }
            }
        }
        binding.rvFunds.adapter = rvAdapter
        // This empty view with its loading text stays visible until the observer delivers data.
        rvAdapter?.setEmptyView(R.layout.dy_fund_item_empty_layout, binding.rvFunds)
        rvAdapter?.emptyView?.findViewById<TextView>(R.id.tv_empty)?.text = "加载中..."
    }

    private fun initData() {
        val componentContext = context
        // Nothing is loaded unless the context is a ViewModelStoreOwner, and nothing is observed
        // unless it is also a LifecycleOwner.
        if (viewModel == null && componentContext is ViewModelStoreOwner) {
            viewModel = ViewModelProvider(componentContext).get(FundsMainViewModel::class.java)
            if (componentContext is LifecycleOwner) {
                viewModel?.goldenFundResource?.observe(componentContext, Observer { data ->
                    val dataList = data?.funds
                    // The empty layout is inflated again here without the loading text. A timer
                    // that is already running keeps firing, and displayNextData then passes null
                    // because listDataManager is null.
                    if (dataList.isNullOrEmpty()) {
                        listDataManager = null
                        rvAdapter?.setNewData(null)
                        rvAdapter?.setEmptyView(R.layout.dy_fund_item_empty_layout, binding.rvFunds)
                        return@Observer
                    }
                    listDataManager = ListDataManager(dataList, 3)
                    rvAdapter?.setNewData(listDataManager?.nextDisplayDatas())
                    // Later emissions replace listDataManager, and the existing timer reads the
                    // new one on its next tick.
                    startTimer()
                })
            }
        }
    }

    private fun startTimer() {
        // The guard keeps repeated emissions from creating a second timer.
        if (mTimer == null) {
            // The timer is bound to the looper of the calling thread, which is the observer's
            // thread.
            mTimer = SimpleTimer(Looper.myLooper()).also {
                it.setCallback {
                    LogUtils.i("FundHomePage-FundGoldenSelectCard timer callback")
                    displayNextData()
                }
                // Both start arguments are 8 * 1000L.
                it.start(8 * 1000L, 8 * 1000L)
                LogUtils.i("FundHomePage-FundGoldenSelectCard timer start")
            }
        }
    }

    private fun displayNextData() {
        // post queues the update on this view's message queue, so the adapter change runs on the
        // UI thread after the current work.
        post {
            rvAdapter?.setNewData(listDataManager?.nextDisplayDatas())
        }
    }

    override fun visible() {
        super.visible()
        LogUtils.i("FundHomePage-FundGoldenSelectCard timer resume")
        // Before the first data arrives mTimer is null, so this does nothing.
        mTimer?.resume()
    }

    override fun inVisible() {
        super.inVisible()
        LogUtils.i("FundHomePage-FundGoldenSelectCard timer pause")
        mTimer?.pause()
    }

    override fun destroy() {
        LogUtils.i("FundHomePage-FundGoldenSelectCard timer stop")
        mTimer?.stop()
        // Clearing the field lets a later emission build a fresh timer through startTimer.
        mTimer = null
    }

    private class GoldenFundsRvAdapter(layoutResId: Int = R.layout.dy_fund_item_funds_info_layout) :
        BaseQuickAdapter<HomeFundBean.ItemFund, Holder>(layoutResId) {
        override fun convert(helper: Holder, item: HomeFundBean.ItemFund) {
            // isYearPositive is nullable: false picks color_G3, while true or null picks color_R7.
            val color = if (item.isYearPositive == false) R.color.color_G3 else R.color.color_R7
            helper.setText(R.id.tv_funds_name, item.fundName)
                .setText(R.id.tv_funds_ticker, item.fundCode)
                .setText(R.id.tv_funds_type, item.fundType)
                .setText(R.id.tv_desc, item.fundHighlight)
                .setText(R.id.tv_chgPct, item.yearChgPctStr)
                .setTextColor(R.id.tv_chgPct, ContextCompat.getColor(Utils.getContext(), color))
            // The chart is drawn only when klineData is present.
            item.klineData?.apply {
                // A null isYearPositive is treated as positive, which matches the colour choice
                // above.
                helper.drawChart(this, item.isYearPositive ?: true)
            }
        }
    }

    class Holder(view: View?) : BaseViewHolder(view) {
        private var chartController: SmallChartController? = null
        init {
            // Each holder builds one controller around its chart_view, and rebinding reuses that
            // controller.
            chartController = SmallChartController(view?.findViewById<CombinedChart>(R.id.chart_view))
        }
        fun drawChart(dataList: List<HomeFundBean.ItemFund.KlineData>, isYearPositive: Boolean) {
            // The x value is the list index and the y value is the kline value, so three points
            // sit at x 0, 1 and 2. Each Entry also carries its KlineData.
            val entries = dataList.mapIndexed { index, klineData ->
                Entry(index.toFloat(), klineData.value.toFloat(), klineData)
            }
            val dataSet = BaseLineDataSet(entries, "")
            // Positive years use red. Otherwise robot funds use blue, and other funds use
            // setChartDataBy165987.
            if (isYearPositive) {
                chartController?.setChartDataByRed(dataSet)
            } else {
                if (DyFund.isRobotFund()) {
                    chartController?.setChartDataByBlue(dataSet)
                } else {
                    chartController?.setChartDataBy165987(dataSet)
                }
            }
        }
    }

}
