/*
 * Shows a card describing how a stock's important information performed over three months. It
 * fills several text views from the stock name and a TraceEventPerformanceBean, and draws a donut
 * chart of the bearish and bullish ratios. bindData hides the card when the bean is null;
 * otherwise it renders and then shows the card. On each render, a PieChartDataLoader turns the
 * bean into a color list and an entry list whose positions line up, and MPPie passes both to the
 * chart.
 */
package com.calnetor.iia.news.trace.stock.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.calnetor.common_chart.data.MPPie
import com.calnetor.common_chart.loader.BaseDataLoader
import com.calnetor.iia.module_common.base.card.BaseStatusCardView
import com.calnetor.iia.module_common.kotlin.dsl.toColor
import com.calnetor.iia.news.R
import com.calnetor.iia.news.common.bean.TraceEventPerformanceBean
import com.calnetor.iia.news.databinding.NewsTraceEventPerformanceCardBinding
import com.github.mikephil.charting.data.PieEntry

/**
 * 近3个月股票相关重要信息回测表现
 */
class EventPerformanceCard @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet?
) : BaseStatusCardView(ctx, attrs) {

    /**
     * The first access, made by initView from init, inflates the layout and attaches it to this
     * card.
     */
    private val binding by lazy {
        NewsTraceEventPerformanceCardBinding.inflate(LayoutInflater.from(context), this, true)
    }

    init {
        initView()
    }

    private fun initView() {
        // The chart shows values as percentages and hides entry labels, the legend, the center
        // text and the description. Tapping does not highlight a slice.
        binding.newsDccChart.apply {
            setUsePercentValues(true)
            description.isEnabled = false
            dragDecelerationFrictionCoef = 0.95f
            isDrawHoleEnabled = true
            setHoleColor(Color.WHITE)
            setTransparentCircleColor(Color.WHITE)
            setTransparentCircleAlpha(110)
            holeRadius = 58f
            // The ring radius of 61 is just larger than the hole radius of 58, so a thin
            // translucent white band surrounds the hole.
            transparentCircleRadius = 61f
            setDrawCenterText(false)
            isHighlightPerTapEnabled = false
            setDrawEntryLabels(false)
            legend.isEnabled = false
        }
    }

    fun bindData(bean: TraceEventPerformanceBean?, stockName: String) {
        // For a non-null bean, render runs before the card is made visible.
        visibility = if (bean == null)  View.GONE else {
            render(bean, stockName)
            View.VISIBLE
        }
    }

    private fun render(bean: TraceEventPerformanceBean, stockName: String) {
        binding.run {
            newsTvRatioPrompt.text =
                stockName + "在近 3 个月，产生的重要信息回测收益占比"
            newsTvPerformancePrompt.text =
                stockName + "近3个月正负事件因子评分："
            newsTvPerformanceSubtitle.text =
                bean.score.toString() + "分公司周（收益）回测表现（近3个月）"
            newsTvPerformanceScore.text =
                bean.scoreStr
            newsTvPerformanceContent.text = bean.performanceStr
            newsDccChart.apply {
                // A new loader is built on every render, so the lists reflect only the current
                // bean.
                val loader = PieChartDataLoader(this@EventPerformanceCard.context, bean)
                // The color at index i belongs to entry i. With bearish 0.3 and bullish 0.7, the
                // entries become [0.3, 0.7] with colors [G3, R7], and with percent values they
                // display as 30% and 70%.
                setPie(
                    MPPie.Builder()
                        .setColorList(loader.mColors)
                        .setValues(loader.mEntryList)
                        .build()
                )
                show()
            }
        }
    }

    /**
     * The card holds nothing that needs releasing.
     */
    override fun destroy() = Unit

    private class PieChartDataLoader(ctx: Context, bean: TraceEventPerformanceBean) :
        BaseDataLoader<TraceEventPerformanceBean>(ctx, bean) {
        /**
         * Both lists are lateinit, so initParams must assign them before dataConvert adds to them;
         * reading either one earlier throws.
         */
        lateinit var mColors: ArrayList<Int>
        lateinit var mEntryList: ArrayList<PieEntry>

        override fun initParams(context: Context?) {
            mColors = arrayListOf()
            mEntryList = arrayListOf()
        }

        override fun dataConvert(rawData: TraceEventPerformanceBean?) {
            // A ratio is added only when it is non-null, and its color is added with it, so both
            // lists keep the same length. If both ratios are null, the chart gets empty lists.
            rawData?.bearishRatio?.let {
                mColors.add(R.color.color_G3.toColor())
                mEntryList.add(PieEntry(it, ""))
            }
            rawData?.bullishRatio?.let {
                mColors.add(R.color.color_R7.toColor())
                mEntryList.add(PieEntry(it, ""))
            }
        }

        /**
         * A pie has no axis range, so no max or min data is computed.
         */
        override fun initMaxMinData(): Void? = null
    }
}
