/*
 * Landscape K-line chart that adds two rows of buttons to the inherited chart: one picks the
 * price-adjustment mode and the other picks the indicator sub-chart. init looks up the views,
 * keeps the right bar invisible until hideLoading shows it, and wires both radio groups. An
 * adjustment pick goes through changeFuQuan to settingService and asks the view model for fresh
 * K-line data. An indicator pick goes to touchWrapper. refreshSubDes and refreshFuQuanBtn check
 * the buttons to match the stored state, and both listeners report each check to two analytics
 * trackers.
 */
package com.calnetor.iia.stockmarket.marketv3.chart.stockkline

import android.content.Context
import android.view.View
import android.widget.TextView

import com.calnetor.common_chart_v2.controller_calnetor.kline.KLineBean
import com.calnetor.common_view.utils.SkinColorUtils
import com.calnetor.iia.module_common.utils.ShapeUtils
import com.calnetor.iia.stockmarket.R
import com.calnetor.iia.stockmarket.marketv3.chart.ChartViewModel
import com.calnetor.iia.stockmarket.marketv3.common.wrapper.KLineSubChartEnum
import com.calnetor.irr.rrp_api.servicestock.setting.ChufuquanEnum
import com.calnetor.irr.rrp_api.servicestock.setting.EKlineSubChart
import com.calnetor.irr.rrp_api.servicestock.type.EKlineType
import com.hina.analytics.autotrack.aop.ViewClickHookAop
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

import skin.support.widget.SkinCompatRadioGroup

/**
 * Passes the fixed values 90 and 300 to the base chart. viewModel may be null: adjustment changes
 * are then saved but request no new data, and refreshFuQuanBtn hides the adjustment row because
 * the "stock" comparison fails.
 */
class LandStockKlineChart(context: Context, klineType: EKlineType, viewModel: ChartViewModel?) :
    StockKlineChart(context, klineType, viewModel, 90, 300) {
    private var rgFuquan: SkinCompatRadioGroup? = null
    /**
     * Divider that is hidden together with rgFuquan when the chart is not for a stock.
     */
    private var middleLine: View? = null
    private var rgIndex: SkinCompatRadioGroup? = null
    private var btnChangeVolume: TextView? = null
    private var btnChangeValue: TextView? = null
    private var btnChangeMacd: TextView? = null
    private var btnChangeKdj: TextView? = null
    private var btnChangeBoll: TextView? = null
    private var btnChangeRsi: TextView? = null
    private var btnChangeBias: TextView? = null

    /**
     * The layout must contain every id looked up in init and hideLoading. ll_right_bar is used
     * without a null check there.
     */
    override fun getChartLayout(): Int = R.layout.stockmarket_detail_v3_kline_chart_land

    override fun init() {
        super.init()
        rgFuquan = findViewById(R.id.stock_rg_fuquan)
        middleLine = findViewById(R.id.v_middle_line)
        rgIndex = findViewById(R.id.stock_rg_index)
        btnChangeVolume = findViewById(R.id.tv_change_volume)
        btnChangeValue = findViewById(R.id.tv_change_value)
        btnChangeMacd = findViewById(R.id.tv_change_macd)
        btnChangeKdj = findViewById(R.id.tv_change_kdj)
        btnChangeBoll = findViewById(R.id.tv_change_boll)
        btnChangeRsi = findViewById(R.id.tv_change_rsi)
        btnChangeBias = findViewById(R.id.tv_change_bias)
        // The right bar stays hidden until loading finishes
        val barLayout = findViewById<View>(R.id.ll_right_bar)
        barLayout.visibility = INVISIBLE
        // A transparent fill with a 1-wide stroke in the skin's line color draws only an outline
        // around the right bar.
        val shape = ShapeUtils.createRect(R.color.transparent)
        shape.setStroke(1, SkinColorUtils.getSkinColor(context, "bg_line_1px"))
        barLayout.background = shape
        // IDs other than the three adjustment buttons change nothing but are still tracked. When
        // refreshFuQuanBtn checks a button, this listener runs again, but changeFuQuan finds the
        // setting unchanged and returns, so no loop or extra request occurs.
        rgFuquan?.setOnCheckedChangeListener { group, checkedId ->
            if (checkedId == R.id.tv_change_qianfuquan) {
                changeFuQuan(ChufuquanEnum.BEFORE)
            } else if (checkedId == R.id.tv_change_bufuquan) {
                changeFuQuan(ChufuquanEnum.NONE)
            } else if (checkedId == R.id.tv_change_houfuquan) {
                changeFuQuan(ChufuquanEnum.AFTER)
            }
            ViewClickHookAop.trackRadioGroup(group, checkedId)
            SensorsDataAutoTrackHelper.trackRadioGroup(group, checkedId)
        }
        // Maps each indicator button to a KLineSubChartEnum value; the value button maps to
        // TURNOVER. This listener also fires when refreshSubDes checks a button from code.
        rgIndex?.setOnCheckedChangeListener { group, checkedId ->
            if (checkedId == R.id.tv_change_volume) {
                touchWrapper?.changeSubType(KLineSubChartEnum.VOLUME)
            } else if (checkedId == R.id.tv_change_value) {
                touchWrapper?.changeSubType(KLineSubChartEnum.TURNOVER)
            } else if (checkedId == R.id.tv_change_macd) {
                touchWrapper?.changeSubType(KLineSubChartEnum.MACD)
            } else if (checkedId == R.id.tv_change_kdj) {
                touchWrapper?.changeSubType(KLineSubChartEnum.KDJ)
            } else if (checkedId == R.id.tv_change_boll) {
                touchWrapper?.changeSubType(KLineSubChartEnum.BOLL)
            } else if (checkedId == R.id.tv_change_rsi) {
                touchWrapper?.changeSubType(KLineSubChartEnum.RSI)
            } else if (checkedId == R.id.tv_change_bias) {
                touchWrapper?.changeSubType(KLineSubChartEnum.BIAS)
            }
            ViewClickHookAop.trackRadioGroup(group, checkedId)
            SensorsDataAutoTrackHelper.trackRadioGroup(group, checkedId)
        }
        // Runs after the listener is attached, so the initial check passes through changeFuQuan,
        // which does nothing because the setting already matches.
        refreshFuQuanBtn()
    }

    /**
     * Left empty so the base class's sub-type button setup does not run; here rgIndex drives
     * sub-chart switching.
     */
    override fun initBtnChangeSubType() {}
    /**
     * The equality guard stops repeated requests when the same mode is picked again. It also stops
     * the check made by refreshFuQuanBtn from feeding back into another change.
     */
    fun changeFuQuan(fuQuan: ChufuquanEnum) {
        if (settingService.chufuquanSettings != fuQuan) {
            settingService.changeChufuquanSettings(fuQuan)
            refreshFuQuanBtn()
            viewModel?.requestKlineRequest()
        }
    }

    private fun refreshFuQuanBtn() {
        // For any type other than "stock", including a null view model, the adjustment row and its
        // divider are hidden rather than checked.
        if ("stock" == viewModel?.type) {
            when (settingService.chufuquanSettings) {
                ChufuquanEnum.BEFORE -> {
                    rgFuquan?.check(R.id.tv_change_qianfuquan)
                }
                ChufuquanEnum.NONE -> {
                    rgFuquan?.check(R.id.tv_change_bufuquan)
                }
                ChufuquanEnum.AFTER -> {
                    rgFuquan?.check(R.id.tv_change_houfuquan)
                }
                else -> {}
            }
        } else {
            rgFuquan?.visibility = GONE
            middleLine?.visibility = GONE
        }
    }

    /**
     * Shows only the indicator buttons whose type is in the saved sub-chart list, then checks the
     * one for the current sub-chart. For example, a list of VOLUME and MACD with MACD current
     * leaves two buttons visible and MACD checked. A null or unlisted current type leaves the
     * selection as it was.
     */
    override fun refreshSubDes(klineBean: KLineBean) {
        super.refreshSubDes(klineBean)
        touchWrapper?.refreshBtnSubType()
        val subTypeList = settingService.klineSubChartSettings
        btnChangeVolume?.visibility = if (subTypeList.contains(EKlineSubChart.VOLUME)) VISIBLE else GONE
        btnChangeValue?.visibility = if (subTypeList.contains(EKlineSubChart.VALUE)) VISIBLE else GONE
        btnChangeMacd?.visibility = if (subTypeList.contains(EKlineSubChart.MACD)) VISIBLE else GONE
        btnChangeKdj?.visibility = if (subTypeList.contains(EKlineSubChart.KDJ)) VISIBLE else GONE
        btnChangeBoll?.visibility = if (subTypeList.contains(EKlineSubChart.BOLL)) VISIBLE else GONE
        btnChangeRsi?.visibility = if (subTypeList.contains(EKlineSubChart.RSI)) VISIBLE else GONE
        btnChangeBias?.visibility = if (subTypeList.contains(EKlineSubChart.BIAS)) VISIBLE else GONE
        val chartType = subController?.curChartType
        when (chartType) {
            EKlineSubChart.VOLUME -> {
                rgIndex?.check(R.id.tv_change_volume)
            }
            EKlineSubChart.VALUE -> {
                rgIndex?.check(R.id.tv_change_value)
            }
            EKlineSubChart.MACD -> {
                rgIndex?.check(R.id.tv_change_macd)
            }
            EKlineSubChart.KDJ -> {
                rgIndex?.check(R.id.tv_change_kdj)
            }
            EKlineSubChart.BOLL -> {
                rgIndex?.check(R.id.tv_change_boll)
            }
            EKlineSubChart.RSI -> {
                rgIndex?.check(R.id.tv_change_rsi)
            }
            EKlineSubChart.BIAS -> {
                rgIndex?.check(R.id.tv_change_bias)
            }
            else -> {}
        }
    }

    /**
     * The right bar appears only once the base class has finished hiding its loading state.
     */
    override fun hideLoading() {
        super.hideLoading()
        findViewById<View>(R.id.ll_right_bar).visibility = VISIBLE
    }
}
