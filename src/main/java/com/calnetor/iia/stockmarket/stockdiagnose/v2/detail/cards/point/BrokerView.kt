/*
 * Shows holding data as a bar-and-line chart, an HTML comment block and up to three ranked holder
 * rows. Data arrives only through the view model's brokerData LiveData, which is observed once at
 * construction. show() makes the view visible and asks the view model to request data. Each
 * non-null emission then refreshes the new-data flag, the text rows and the chart, in that order.
 * The view model comes from the hosting context's ViewModelStore, so any other view asking the
 * same owner for the same class, such as DiagnosePointCard, gets the same instance.
 */
package com.calnetor.iia.stockmarket.stockdiagnose.v2.detail.cards.point

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.text.Html
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView

import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common_chart_v2.controller_calnetor.barline.BarWithLineChartController
import com.calnetor.common_utils.Utils
import com.calnetor.common_utils.sys.ScreenUtils
import com.calnetor.iia.module_common.utils.ShapeUtils
import com.calnetor.iia.stockmarket.R
import com.calnetor.iia.stockmarket.common.bean.DiagnoseOrgHoldBean
import com.calnetor.iia.stockmarket.databinding.StockmarketDiagnosePointBrokerBinding
import com.calnetor.iia.stockmarket.utils.MarketViewUtils
import com.github.mikephil.charting.charts.CombinedChart
import com.github.mikephil.charting.data.CombinedData
import com.github.mikephil.charting.formatter.IAxisValueFormatter

class BrokerView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    private var chart: BarWithLineChartController? = null
    private var viewModel: DiagnosePointCardViewModel? = null
    private var binding: StockmarketDiagnosePointBrokerBinding? = null
    /**
     * Holds each name TextView's original text colors, captured the first time refreshFundView
     * sees it. A row that stops being a fund link can then return to its layout color instead of
     * keeping the link tint.
     */
    private val defaultNameColors = HashMap<TextView, ColorStateList>()

    init {
        binding = StockmarketDiagnosePointBrokerBinding.inflate(LayoutInflater.from(context), this, true)
        // setCompoundDrawables draws a drawable using the bounds it already has, so
        // getLegendBarDrawable sets those bounds itself.
        binding?.tvLegend0?.setCompoundDrawables(getLegendBarDrawable(R.color.color_B13), null, null, null)
        // The anonymous subclass keeps the base Y-axis setup, hides the right axis and adds "%" to
        // left-axis labels. For example, a base label "12.5" is shown as "12.5%".
        chart = object : BarWithLineChartController(binding?.brChart as CombinedChart) {
            override fun onSetYAxis() {
                super.onSetYAxis()
                mChart.getAxisRight(0).isEnabled = false
                mChart.getAxisLeft(0).valueFormatter = IAxisValueFormatter { f, base ->
                    yValueFormatter.getFormattedValue(f, base) + "%"
                }
            }
        }
        // If the context is not a ViewModelStoreOwner, viewModel stays null and no observer is
        // added, so show() requests nothing.
        if (context is ViewModelStoreOwner) {
            viewModel = ViewModelProvider(context)[DiagnosePointCardViewModel::class.java]
            viewModel?.brokerData?.observe(context as LifecycleOwner) {
                // Null emissions are ignored, so whatever was last drawn stays on screen.
                if (it != null) {
                    refreshNewFlag(it)
                    refreshUi(it)
                    refreshChart(it.chartData)
                }
            }
        }
    }

    private fun refreshNewFlag(it: DiagnoseOrgHoldBean) {
        binding?.apply {
            // A null or empty newDesc hides both the update text and the "new" flag together.
            if (it.newDesc.isNullOrEmpty()) {
                tvNewUpdate.visibility = GONE
                tvFlagNew.visibility = GONE
            } else {
                tvNewUpdate.visibility = VISIBLE
                tvNewUpdate.text = it.newDesc
                tvFlagNew.visibility = VISIBLE
            }
        }
    }

    /**
     * Passing null data makes the chart INVISIBLE rather than GONE, so it keeps its layout space
     * while the status view is shown.
     */
    private fun refreshChart(data: CombinedData?) {
        if (data != null) {
            val barDataSet = data.barData?.getDataSetByIndex(0)
            val maxValue = barDataSet?.yMax ?: 0f
            chart?.chart?.getAxisLeft(0)?.apply {
                //进行坐标上移适配
                axisMinimum = 0f
                // Leaves headroom above the tallest bar in the first bar data set. For example, a
                // yMax of 40 gives an axis from 0 to 52. With no bar data, maxValue falls back to
                // 0.
                axisMaximum = maxValue * 1.3f
            }
            chart?.chart?.visibility = VISIBLE
            binding?.chartStatusView?.visibility = GONE
        } else {
            chart?.chart?.visibility = INVISIBLE
            binding?.chartStatusView?.visibility = VISIBLE
        }
        chart?.setDataWithAnimateY(data)
    }

    private fun refreshUi(bean: DiagnoseOrgHoldBean?) {
        binding?.apply {
            // The comment is parsed as HTML, so markup in it is rendered rather than shown as raw
            // text.
            if (bean?.chartDisplay?.comment.isNullOrEmpty()) {
                clBrDescContianer.visibility = GONE
            } else {
                clBrDescContianer.visibility = VISIBLE
                tvBrDesc.text = Html.fromHtml(bean?.chartDisplay?.comment ?: "")
                tvBrDesc.setTextColor(ContextCompat.getColor(context, R.color.color_H20))
            }

            if (bean?.holdRankList.isNullOrEmpty()) {
                llBrTopContianer.visibility = GONE
            } else {
                llBrTopContianer.visibility = VISIBLE
            }

            // Only the first three ranks are shown; getOrNull returns null for a list that is
            // shorter or missing.
            val br0 = bean?.holdRankList?.getOrNull(0)
            val br1 = bean?.holdRankList?.getOrNull(1)
            val br2 = bean?.holdRankList?.getOrNull(2)

            if (br0 != null) {


                tvBrName0.text = br0.name
                tvBrTime0.text = br0.endDateStr
                tvBrChange0.text = br0.label
                // A missing labelValue is treated as 0.0 when choosing the market-theme color.
                tvBrChange0.setTextColor(MarketViewUtils.getMarketThemeLightColor(br0.labelValue ?: 0.0))
                tvBrValue0.text = br0.holdValStr
                refreshFundView(tvBrName0, br0)
            }

            if (br1 != null) {
                tvBrName1.text = br1.name
                tvBrTime1.text = br1.endDateStr
                tvBrChange1.text = br1.label
                tvBrChange1.setTextColor(MarketViewUtils.getMarketThemeLightColor(br1.labelValue ?: 0.0))
                tvBrValue1.text = br1.holdValStr
                refreshFundView(tvBrName1, br1)
            }

            if (br2 != null) {
                tvBrName2.text = br2.name
                tvBrTime2.text = br2.endDateStr
                tvBrChange2.text = br2.label
                tvBrChange2.setTextColor(MarketViewUtils.getMarketThemeLightColor(br2.labelValue ?: 0.0))
                tvBrValue2.text = br2.holdValStr
                refreshFundView(tvBrName2, br2)
            }

        }

    }

    private fun refreshFundView(tvTitle: TextView, bean: DiagnoseOrgHoldBean.HoldRank) {
        // The cache is filled before any recoloring, so it always holds the layout's colors, never
        // the link tint.
        val defaultColors = defaultNameColors.getOrPut(tvTitle) { tvTitle.textColors }
        // A row becomes a link only when both fundSecId and fundTicker are non-empty. A click then
        // routes to "/fund/info" with fundTicker passed as fundCode.
        if (!bean.fundSecId.isNullOrEmpty() && bean.fundTicker?.isNotEmpty() == true) {
            tvTitle.setTextColor(ContextCompat.getColor(context, R.color.color_B13))
            tvTitle.setOnClickListener {
                ARouter.getInstance().build("/fund/info")
                    .withString("fundCode", bean.fundTicker)
                    .navigation()
            }
        } else {
            tvTitle.setTextColor(defaultColors)
            tvTitle.setOnClickListener(null)
            // Setting a click listener also made the view clickable, so clickable is turned off
            // explicitly after the listener is removed.
            tvTitle.isClickable = false
        }
    }


    /**
     * A new request is made every time the view is shown, which happens on each switch to its tab.
     */
    fun show() {
        this.visibility = VISIBLE
        viewModel?.requestBroker()
    }

    fun hide() {
        this.visibility = GONE
    }


    /**
     * Builds a square of 6dp in the given color. The corner radius is size/6 using integer
     * division; for example, 18px gives a 3px radius. Bounds are set to the drawable's minimum
     * size so it can be passed to setCompoundDrawables.
     */
    fun getLegendBarDrawable(@ColorRes colorId: Int): Drawable {
        val size = ScreenUtils.dp2px(6f)
        return ShapeUtils.createRectShape(
            ContextCompat.getColor(Utils.getContext(), colorId),
            size,
            size
        )
            .also {
                it.setBounds(0, 0, it.getMinimumWidth(), it.getMinimumHeight())
                if (it is GradientDrawable) {
                    it.cornerRadius = (size / 6).toFloat()
                }
            }
    }
}
