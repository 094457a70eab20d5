/*
 * Shows a card with one CombinedChart that is redrawn in one of three modes, picked by the
 * activity-scoped view model's current tab: 0 for beiShang data, 1 for the zhangDie bar
 * distribution, and any other value for zhangTing data. Each mode has its own controller. A
 * controller is built the first time its tab is shown, and on later switches it is reset and
 * refilled from the view model's cached LiveData value. LiveData observers push new data only into
 * the controller of the tab on screen, then rebuild the legend header through refreshChartHead. On
 * tab 0 the legend rows let the user switch the beiShang series type, which makes the view model
 * send new requests.
 */
package com.calnetor.iia.stockmarket.marketv2.hs.chart

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.CheckedTextView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider

import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common_chart_v2.controller_calnetor.bar.ZhangDieRangeBarController
import com.calnetor.common_chart_v2.controller_calnetor.beishangchart.BeiShangChartController
import com.calnetor.common_chart_v2.controller_calnetor.zhangting.ZhangTingChartController
import com.calnetor.common_utils.Utils
import com.calnetor.common_utils.sys.ScreenUtils
import com.calnetor.common_view.utils.SkinColorUtils
import com.calnetor.iia.module_common.base.card.BaseStatusCardView
import com.calnetor.iia.module_common.view.bubble.SimpleTextBubbleView
import com.calnetor.iia.stockmarket.R
import com.calnetor.iia.stockmarket.marketv2.hk.funds.HkFundsTypeEnum
import com.github.mikephil.charting.charts.CombinedChart
import com.hina.analytics.autotrack.aop.ViewClickHookAop
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

import skin.support.SkinCompatManager
import skin.support.widget.SkinCompatSupportable

class HsChartMarketCard @JvmOverloads constructor(context: Context, attrs: AttributeSet) : BaseStatusCardView(context, attrs),
    SkinCompatSupportable {
    override fun getLayout() = R.layout.stockmarket_market_v2_hs_chart_card

    /**
     * Scoped to the activity, so every view of the same FragmentActivity shares this instance and
     * its LiveData. The cast throws if the card's Context is anything else. The instance is
     * created on first use, which happens in the init block below.
     */
    private val viewModel by lazy {
        ViewModelProvider(context as FragmentActivity).get(HsChartMarketViewModel::class.java)
    }

    // 图表
    private var chart: CombinedChart? = null
    /**
     * There is one controller per tab, and all of them draw into the same chart. Each is created
     * in resetChart on the first visit to its tab and kept for later switches.
     */
    private var beiShangController: BeiShangChartController? = null
    private var zhangDieController: ZhangDieRangeBarController<CombinedChart>? = null
    private var zhangTingController: ZhangTingChartController<CombinedChart>? = null

    // Chart说明
    private var tvChartDesc: TextView? = null
    private var checkZhishi0: CheckedTextView? = null
    private var llZhishi0: View? = null
    private var tvZhishi0: TextView? = null
    private var checkZhishi1: CheckedTextView? = null
    private var llZhishi1: View? = null
    private var tvZhishi1: TextView? = null
    private var tvZhishi2: TextView? = null

    /**
     * Registering with SkinCompatManager makes applySkin run when the skin changes. If chart is
     * still null here, resetChart(0) returns at once and draws nothing.
     */
    init {
        SkinCompatManager.addSkinView(context, this)
        resetChart(0)
        // chart type tab
        viewModel.curChartTab.observe(context as FragmentActivity) {
            resetChart(it)
        }
        context.let {
            // 北上资金
            viewModel.beiShang.observe(it) {
                // Data for a tab that is not shown is ignored here. resetChart reads the cached
                // value again when that tab is selected.
                if (viewModel.getCurTab() == 0){
                    // Controller errors are printed and swallowed, so a bad payload does not crash
                    // the observer.
                    try {
                        beiShangController?.setData(it)
                        beiShangController?.refresh()
                        refreshChartHead()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            // 涨跌分布
            viewModel.zhangDieData.observe(it) {
                if (viewModel.getCurTab() == 1){
                    refreshZhangDieChart(it)
                    refreshChartHead()
                }
            }
            // 涨跌停
            viewModel.zhangTingData.observe(it) {
                // Draws only once isAllDataReady is set, so partial updates are skipped. The !!
                // throws if the LiveData is set to null.
                if (viewModel.getCurTab() == 2 && it!!.isAllDataReady) {
                    zhangTingController?.setData(it)
                    zhangTingController?.refresh()
                    refreshChartHead()
                }
            }
        }
    }

    override fun onViewCreated(view: View) {
        // 图表说明
        chart = view.findViewById(R.id.cc_combinded_chart)
        tvChartDesc = view.findViewById(R.id.tv_chart_desc)
        llZhishi0 = view.findViewById(R.id.ll_chart_zhishi_0)
        checkZhishi0 = view.findViewById(R.id.check_zhishu_0)
        tvZhishi0 = view.findViewById(R.id.tv_chart_zhishi_0)
        // getColorDrawable sets explicit bounds, which setCompoundDrawables needs in order to
        // draw. Rows 0 and 1 share the chart_line_0 color, and row 2 uses chart_line_1.
        tvZhishi0?.setCompoundDrawables(getColorDrawable("chart_line_0"), null, null, null)
        // Acts only on tab 0, where a null tab counts as 0. It checks this row, unchecks the
        // other, switches to NET_TURNOVER and requests both the series and the header. On other
        // tabs the click is only passed to the tracking helpers.
        llZhishi0?.setOnClickListener {
            if ((viewModel.curChartTab.value ?: 0) == 0) {
                checkZhishi0?.setChecked(true)
                checkZhishi1?.setChecked(false)
                viewModel.switchBeishangType(HkFundsTypeEnum.NET_TURNOVER!!)
                viewModel.sendBeiShangRequest()
                viewModel.sendChartHeadRequest()
            }
            ViewClickHookAop.trackViewOnClick(it)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        llZhishi1 = view.findViewById(R.id.ll_chart_zhishi_1)
        checkZhishi1 = view.findViewById(R.id.check_zhishu_1)
        tvZhishi1 = view.findViewById(R.id.tv_chart_zhishi_1)
        tvZhishi1?.setCompoundDrawables(getColorDrawable("chart_line_0"), null, null, null)
        // Same as the row-0 handler, but selects TOTAL_TURNOVER.
        llZhishi1?.setOnClickListener {
            if ((viewModel.curChartTab.value ?: 0) == 0) {
                checkZhishi0?.setChecked(false)
                checkZhishi1?.setChecked(true)
                viewModel.switchBeishangType(HkFundsTypeEnum.TOTAL_TURNOVER!!)
                viewModel.sendBeiShangRequest()
                viewModel.sendChartHeadRequest()
            }
            ViewClickHookAop.trackViewOnClick(it)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        tvZhishi2 = view.findViewById(R.id.tv_chart_zhishi_2)
        tvZhishi2?.setCompoundDrawables(getColorDrawable("chart_line_1"), null, null, null)
        // Shows a bubble anchored to the first check box, holding the two type descriptions on
        // separate lines.
        findViewById<View>(R.id.iv_left_info)?.setOnClickListener {
            val builder = HkFundsTypeEnum.NET_TURNOVER!!.desc +
                "\n" + HkFundsTypeEnum.TOTAL_TURNOVER!!.desc
            SimpleTextBubbleView.Builder(context, findViewById(R.id.check_zhishu_0))
                .setContent(builder).show()
            ViewClickHookAop.trackViewOnClick(it)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    // 0: 北上资金, 1: 涨跌分布, 其他: 涨跌停
    private fun resetChart(tab: Int) {
        // Nothing is drawn without the chart view. Later tab changes call this method again.
        if (chart == null) return
        // Clearing the chart and refreshing the header first keep the previous mode's data and
        // legend from showing after the switch.
        chart!!.clear()
        refreshChartHead()
        when (tab) {
            // The first visit builds the controller. Later visits reset its sets and replay the
            // last beiShang value, so the chart is not empty until the next update.
            0 ->{
                if (beiShangController == null) {
                    beiShangController = BeiShangChartController(chart)
                    chart!!.getAxisLeft(0).setDrawGridLines(true)
                } else {
                    beiShangController!!.resetSet()
                    chart!!.getAxisLeft(0).setDrawGridLines(true)
                    if (viewModel.beiShang.value != null) {
                        beiShangController!!.setData(viewModel.beiShang.value!!)
                        beiShangController!!.refresh()
                    }
                }
            }
            1 -> if (zhangDieController == null) {
                zhangDieController = ZhangDieRangeBarController(chart!!)
                zhangDieController!!.setBarClickListener(object : ZhangDieRangeBarController.BarClickListener {
                    // Maps the bar index to an interval. Index 0 stays 0, and other indexes use
                    // (index - 1) / 2 with integer division: 1 and 2 give 0, 3 and 4 give 1, and
                    // 10 gives 4.
                    override fun onBarClick(index: Int) {
                        var index = index
                        if (index != 0) {
                            index = (index - 1) / 2
                        }
                        ARouter.getInstance().build("/robotforecast/zhangdie/stocklist").withInt("interval", index).navigation()
                    }
                })
            } else {
                zhangDieController!!.resetSet()
                // Replays the cached distribution after the reset, if there is one.
                viewModel.zhangDieData.value?.let { refreshZhangDieChart(it) }
            }
            else -> if (zhangTingController == null) {
                zhangTingController = ZhangTingChartController(chart)
                chart!!.getAxisLeft(0).setDrawGridLines(true)
            } else {
                zhangTingController!!.resetSet()
                chart!!.getAxisLeft(0).setDrawGridLines(true)
                if (viewModel.zhangTingData.value != null) {
                    zhangTingController!!.setData(viewModel.zhangTingData.value!!)
                    zhangTingController!!.refresh()
                }
            }
        }
    }

    private fun refreshZhangDieChart(data: List<Int>) {
        // Needs at least eleven values; a shorter list is ignored, and values past index 10 are
        // not used. The first eleven go to the controller in list order.
        if (zhangDieController == null || data.size < 11) return
        zhangDieController!!.setZhangDieData(
            data[0], data[1], data[2], data[3], data[4],
            data[5], data[6], data[7], data[8], data[9], data[10]
        )
    }

    /**
     * Starts from a default header state: all rows visible, check boxes and info icon hidden,
     * third legend not aligned right. It then adjusts that state per tab, so each call overrides
     * whatever the previous tab left behind.
     */
    private fun refreshChartHead() {
        val curTab = viewModel.getCurTab()
        tvChartDesc?.setVisibility(View.VISIBLE)
        llZhishi0?.setVisibility(View.VISIBLE)
        llZhishi1?.setVisibility(View.VISIBLE)
        tvZhishi2?.setVisibility(View.VISIBLE)
        checkZhishi0?.setVisibility(View.GONE)
        checkZhishi1?.setVisibility(View.GONE)
        findViewById<View>(R.id.iv_left_info)?.setVisibility(View.GONE)
        val p = tvZhishi2!!.layoutParams as RelativeLayout.LayoutParams
        // removeRule exists only from API 17, so older devices skip this reset.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            p.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT)
        }
        try {
            when (curTab) {
                0 -> {
                    tvChartDesc?.setText("更新: --")
                    // Keeps the dashes when there is no last beiShang point or its bar time is
                    // empty.
                    if (viewModel.beiShangLastData != null && !TextUtils.isEmpty(viewModel.beiShangLastData!!.getBarTime())) {
                        tvChartDesc?.setText("更新: " + viewModel.beiShangLastData!!.getBarTime())
                    }
                    tvZhishi0?.setText("净买额")
                    tvZhishi1?.setText("净流入")
                    tvZhishi2?.setText("上证指数")
                    findViewById<View>(R.id.iv_left_info)?.visibility = View.VISIBLE
                    checkZhishi0?.setVisibility(View.VISIBLE)
                    checkZhishi1?.setVisibility(View.VISIBLE)
                }
                1 -> {
                    // INVISIBLE, unlike GONE, keeps the header's space in the layout while hiding
                    // its contents.
                    tvChartDesc?.setVisibility(View.INVISIBLE)
                    llZhishi0?.setVisibility(View.INVISIBLE)
                    llZhishi1?.setVisibility(View.INVISIBLE)
                    tvZhishi2?.setVisibility(View.INVISIBLE)
                }
                else -> {
                    tvChartDesc?.setText("更新: --")
                    if (viewModel.zhangTingData.value != null) {
                        val lastPoints = viewModel.zhangTingData.value!!.lastPoints
                        if (lastPoints != null && !TextUtils.isEmpty(lastPoints.getBarTime()) && tvChartDesc != null) {
                            tvChartDesc?.setText("更新: " + lastPoints.getBarTime())
                        }
                    }
                    tvZhishi0?.setText("昨涨停今表现(左)")
                    // This mode shows only one series legend, so the second row is removed and the
                    // third moves to the right edge.
                    llZhishi1?.setVisibility(View.GONE)
                    p.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE)
                    tvZhishi2?.setText("上证指数")
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun applySkin() {
        // Rebuilds the current tab's chart after a skin change, replaying the cached data through
        // resetChart.
        resetChart(viewModel.getCurTab())
    }

    /**
     * Builds a legend swatch with bounds of 28 by 6 pixels and a corner radius of 2dp converted to
     * pixels. The color argument is a skin color key that SkinColorUtils resolves to the current
     * skin's color.
     */
    private fun getColorDrawable(color: String): Drawable {
        val shape = GradientDrawable()
        shape.shape = GradientDrawable.RECTANGLE
        shape.setColor(SkinColorUtils.getSkinColor(Utils.getContext(), color))
        shape.cornerRadius = ScreenUtils.dp2px(2f)!!.toFloat()
        shape.setBounds(0, 0, 28, 6)
        return shape
    }

    override fun destroy() {}
}
