/*
 * Shows three index buttons whose tab indices 0, 1 and 2 match the mapping used by the chart card.
 * A click writes its index into the shared MarketMoneyFlowViewModel and moves the selection
 * highlight. switchLiveData supplies a map keyed by index code, which fills each button's value
 * text and sets its colour by sign. The view model is assigned only after the listeners are set,
 * and the listeners skip it while it is still null.
 */
package com.calnetor.iia.stockmarket.marketv2.moneyflow.card

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.calnetor.common_view.utils.SkinColorUtils
import com.calnetor.iia.module_common.base.card.BaseStatusCardView
import com.calnetor.iia.module_common.utils.NumberFormatUtils
import com.calnetor.iia.stockmarket.R
import com.calnetor.iia.stockmarket.marketv2.common.view.TwoValueSelectBtn
import com.calnetor.iia.stockmarket.marketv2.moneyflow.MarketMoneyFlowViewModel
import com.hina.analytics.autotrack.aop.ViewClickHookAop
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class ChartSwitchCard(context: Context, attrs: AttributeSet?) : BaseStatusCardView(context, attrs) {
    private var viewModel: MarketMoneyFlowViewModel? = null
    /**
     * These buttons are valid only after onViewCreated; onTabChanged or refreshView would throw if
     * called earlier.
     */
    private lateinit var btnHu: TwoValueSelectBtn
    private lateinit var btnShen: TwoValueSelectBtn
    private lateinit var btnChuang: TwoValueSelectBtn


    override fun getLayout(): Int {
        return R.layout.stockmarket_market_v2_money_flow_chart_switch
    }

    override fun onViewCreated(view: View) {
        btnHu = view.findViewById(R.id.btn_hu)
        btnHu.setName("上证")
        // Shanghai starts selected, but the view model's tab is not set here.
        btnHu.isSelected = true
        btnHu.setOnClickListener {
            viewModel?.setCurChartTab(0)
            onTabChanged(0)
            // Click tracking for both analytics helpers runs after the tab state has changed.
            ViewClickHookAop.trackViewOnClick(it)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        btnShen = view.findViewById(R.id.btn_shen)
        btnShen.setName("深证")
        btnShen.setOnClickListener {
            viewModel?.setCurChartTab(1)
            onTabChanged(1)
            ViewClickHookAop.trackViewOnClick(it)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        btnChuang = view.findViewById(R.id.btn_chuang)
        btnChuang.setName("创业板")
        btnChuang.setOnClickListener {
            viewModel?.setCurChartTab(2)
            onTabChanged(2)
            ViewClickHookAop.trackViewOnClick(it)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        viewModel = ViewModelProvider(context as FragmentActivity)[MarketMoneyFlowViewModel::class.java]
        viewModel?.switchLiveData?.observe(context as FragmentActivity) {
            // A null value becomes an empty map, which refreshView ignores, so the previous texts
            // remain.
            refreshView(it ?: emptyMap())
        }
    }

    /**
     * Exactly one button is selected for indices 0 to 2. Value colours are not recomputed here, so
     * a button keeps its old colour until the next switchLiveData emission.
     */
    private fun onTabChanged(index: Int) {
        btnHu.isSelected = index == 0
        btnShen.isSelected = index == 1
        btnChuang.isSelected = index == 2
    }

    /**
     * For each key, a missing or null value shows "--" with the flat colour, since it passes 0.0.
     * Otherwise the value is formatted with a unit, and its sign picks the colour.
     */
    private fun refreshView(valueMaps: Map<String, Double?>) {
        if (valueMaps.isEmpty()) {
            return
        }
        if (valueMaps["000001.XSHG"] != null) {
            val value = NumberFormatUtils.anyNumber2StringWithUnitCheckNull(valueMaps["000001.XSHG"]!!)
            btnHu.setValue(value)
            setValueTextColor(btnHu, valueMaps["000001.XSHG"]!!)
        } else {
            btnHu.setValue("--")
            setValueTextColor(btnHu, 0.0)
        }
        if (valueMaps["399001.XSHE"] != null) {
            val value = NumberFormatUtils.anyNumber2StringWithUnitCheckNull(valueMaps["399001.XSHE"]!!)
            btnShen.setValue(value)
            setValueTextColor(btnShen, valueMaps["399001.XSHE"]!!)
        } else {
            btnShen.setValue("--")
            setValueTextColor(btnShen, 0.0)
        }
        if (valueMaps["399006.XSHE"] != null) {
            val value = NumberFormatUtils.anyNumber2StringWithUnitCheckNull(valueMaps["399006.XSHE"]!!)
            btnChuang.setValue(value)
            setValueTextColor(btnChuang, valueMaps["399006.XSHE"]!!)
        } else {
            btnChuang.setValue("--")
            setValueTextColor(btnChuang, 0.0)
        }
    }

    /**
     * A selected button always uses the select colour. Otherwise -3.2 gives the fall colour, 0.0
     * the flat colour and any positive value the rise colour. All colours are read from the
     * current skin on each call.
     */
    private fun setValueTextColor(btn: TwoValueSelectBtn, value: Double) {
        val selectColor = SkinColorUtils.getSkinColor(context, "tc_tab_block_select")
        val riseColor = SkinColorUtils.getSkinColor(context,"tc_market_zhang")
        val fallColor = SkinColorUtils.getSkinColor(context,"tc_market_die")
        val flatColor = SkinColorUtils.getSkinColor(context,"tc_tab_block_unselect")
        val color = if (btn.isSelected) selectColor else {
            if (value > 0) riseColor
            else if (value < 0) fallColor
            else flatColor
        }
        btn.setValueColor(color)
    }


    /**
     * Releases nothing; the observer is bound to the activity's lifecycle.
     */
    override fun destroy() {

    }
}
