/*
 * Shows a stock's diagnosis score card: a whole-number score with an emoji tier, a six-spoke radar
 * chart of dimension scores, and four market indicators. When onViewCreated runs, it binds the
 * layout, styles the chart once and then observes detailInfoRes on the
 * StockDiagnoseDetailViewModel taken from the hosting context. Styling comes before observing
 * because LiveData can deliver a value it already holds as soon as the observer attaches. Each
 * non-null DiagnoseInfoBean redraws all three sections.
 */
package com.calnetor.iia.stockmarket.stockdiagnose.v2.detail.cards

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.calnetor.common_utils.Utils
import com.calnetor.iia.module_common.base.card.BaseStatusCardView
import com.calnetor.iia.stockmarket.R
import com.calnetor.iia.stockmarket.databinding.StockDiagnoseScoreCardLayoutBinding
import com.calnetor.iia.stockmarket.stockdiagnose.model.DiagnoseInfoBean
import com.calnetor.iia.stockmarket.stockdiagnose.v2.detail.StockDiagnoseDetailViewModel
import com.github.mikephil.charting.data.RadarData
import com.github.mikephil.charting.data.RadarDataSet
import com.github.mikephil.charting.data.RadarEntry

/**
 * Both fields stay null until onViewCreated, so every render step reaches views through safe calls
 * and does nothing without a binding.
 */
class DiagnoseScoreCard(ctx: Context, attr: AttributeSet?) : BaseStatusCardView(ctx, attr) {
    private var viewModel: StockDiagnoseDetailViewModel? = null
    private var binding: StockDiagnoseScoreCardLayoutBinding? = null

    override fun getLayout(): Int {
        return R.layout.stock_diagnose_score_card_layout
    }

    override fun onViewCreated(contentLayout: View?) {
        // The binding is built from the stock_cl_container child, not the whole content layout. If
        // either is missing, binding stays null and rendering is skipped.
        binding = contentLayout?.findViewById<View>(R.id.stock_cl_container)?.let { StockDiagnoseScoreCardLayoutBinding.bind(it) }
        initView()
        initLiveData()
    }

    private fun initView() {
        binding?.rcChart?.apply {
            xAxis.axisMinimum = 0f
            xAxis.axisMaximum = 100f
            // The radial axis is fixed at 0 to 100, so spokes keep the same scale for every stock;
            // a dimension value of 50 reaches half the radius.
            yAxis.axisMinimum = 0f
            yAxis.axisMaximum = 100f
            description.isEnabled = false
            // A web alpha of 0 hides the background web, so only the filled shape is visible.
            setWebAlpha(0)
            isRotationEnabled = false
            noDataTextColor = Color.rgb(199, 199, 199)
            //设置暂无数据显示的字符串
            noDataText = " "
            //设置暂无数据的画笔的大小
            setNoDataTextSize(12f)
            //是否可以点击
            isHighlightPerTapEnabled = false
            setMinOffset(0f)

            //不显示图例说明
            val legend = getLegend()
            legend.isEnabled = false

            //不显示描述
            val desc = description
            desc.isEnabled = false

            //不显示x轴标签
            val xAxis = xAxis
            xAxis.setDrawLabels(false)

            //y轴标签个数
            val yAxis = yAxis
            yAxis.setDrawLabels(false)
            // With force set to true, six labels split 0 to 100 into steps of 20 (0, 20, …, 100),
            // even though the labels themselves are hidden.
            yAxis.setLabelCount(6, true)

            animateXY(1400, 1400)
        }
    }

    private fun initLiveData() {
        // The ViewModel is shared only when the context is a ViewModelStoreOwner, such as an
        // activity; otherwise viewModel stays null and nothing is observed.
        if(context is ViewModelStoreOwner) {
            viewModel = ViewModelProvider(context as ViewModelStoreOwner).get(StockDiagnoseDetailViewModel::class.java)
        }
        // The observer is bound to the context's lifecycle. A context that is not a LifecycleOwner
        // means this card never renders.
        if(context is LifecycleOwner) {
            viewModel?.detailInfoRes?.observe(context as LifecycleOwner, Observer { bean ->
                if(null != bean) {
                    render(bean)
                }
            })
        }
    }

    private fun render(bean: DiagnoseInfoBean) {
        renderScore(bean.score)
        // The same ScoreBean feeds both the headline score and the radar dimensions.
        renderDimension(bean.score)
        renderMarket(bean.mkt)
    }

    private fun renderScore(score: DiagnoseInfoBean.ScoreBean?) {
        binding?.apply {
            stockTvDiagnoseScoreValue.text = score?.scoreInt?.toString() ?: "--"
            stockTvDiagnoseScorePrompt.text = score?.percentStr
            // Tiers: above 78 is higher, 70 to 78 inclusive is normal, below 70 is lower. For
            // example, 79 gives higher, 78 gives normal and 69 gives lower; a missing score also
            // uses normal.
            val emojiIcon = score?.scoreInt?.let {
                when {
                    it > 78 -> R.drawable.stock_ic_emoji_score_higher
                    it >= 70 -> R.drawable.stock_ic_emoji_score_normal
                    else -> R.drawable.stock_ic_emoji_score_lower
                }
            } ?: R.drawable.stock_ic_emoji_score_normal
            stockIvDiagnoseScoreEmoji.setImageResource(emojiIcon)
        }
    }

    /**
     * 各个维度分析说明
     */
    private fun renderDimension(dimension: DiagnoseInfoBean.ScoreBean?) {
        binding?.rcChart?.apply {
            val entries = ArrayList<RadarEntry>()
            //添加值
            entries.add(RadarEntry(dimension?.quality?.toFloat() ?: 0f))
            // Adding order fixes each dimension's spoke: quality, trend, risk, industry,
            // institution, valuation. A missing value plots as 0.
            entries.add(RadarEntry(dimension?.trend?.toFloat() ?: 0f))
            entries.add(RadarEntry(dimension?.risk?.toFloat() ?: 0f))
            entries.add(RadarEntry(dimension?.industry?.toFloat() ?: 0f))
            entries.add(RadarEntry(dimension?.institution?.toFloat() ?: 0f))
            entries.add(RadarEntry(dimension?.valuation?.toFloat() ?: 0f))

            val dataSet = RadarDataSet(entries, "")
            dataSet.setDrawValues(false)
            // Outline and solid fill are both transparent, so the shape is painted only by
            // fillDrawable, which needs isDrawFilled to be true.
            dataSet.color = Color.TRANSPARENT
            dataSet.fillColor = Color.TRANSPARENT
            dataSet.isDrawFilled = true
            dataSet.fillDrawable = ContextCompat.getDrawable(Utils.getContext(), R.drawable.stock_bg_diagnose_ldt)
            //设置线宽
            dataSet.color = Color.TRANSPARENT
            dataSet.lineWidth = 1f
            dataSet.isDrawIcons = true

            val data = RadarData(dataSet)
            // Each emission replaces the chart data with a new RadarData, and invalidate triggers
            // the redraw.
            setData(data)
            invalidate()
        }
    }

    /**
     * 行情指标（市值、ROE、市盈率、净利润）
     */
    private fun renderMarket(marketBean: DiagnoseInfoBean.MKTBean?) {
        binding?.apply {
            // Each metric falls back to "--" when the bean or its field is null.
            stockTvLabel1Value.text = marketBean?.mktValueStr ?: "--"
            stockTvLabel3Value.text = marketBean?.peStr ?: "--"
            stockTvLabel2Value.text = marketBean?.roeStr ?: "--"
            // When reportTypeStr has text, the net-profit label includes it in parentheses; for
            // example, "Q3" gives "净利润(Q3)：". A null bean or a blank value gives the plain label.
            stockTvLabel4.text = if (marketBean?.reportTypeStr.isNullOrBlank()) {
                "净利润："
            } else {
                "净利润(${marketBean?.reportTypeStr})："
            }
            stockTvLabel4Value.text = marketBean?.nincomeAttrPStr ?: "--"
        }
    }

    /**
     * Nothing is released here; LiveData removes the observer itself when its lifecycle owner is
     * destroyed.
     */
    override fun destroy() {
    }
}
