/*
 * Shows a card for one stock with up to three rows of counts and ranks, plus a combined trend
 * chart, and hides the whole card when there is no data. The binding is inflated lazily, and its
 * first access happens in initView during construction, which also wraps the chart view in the
 * chart controller so that render can use it later. bindData sets the card's visibility and passes
 * a non-null bean to render. render shows or hides each row group on its own, depending on whether
 * its field is null, and colors counts by the sign of their direction.
 */
package com.calnetor.iia.news.trace.stock.widget.trend

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.calnetor.iia.module_common.base.card.BaseStatusCardView
import com.calnetor.iia.module_common.kotlin.dsl.toColor
import com.calnetor.iia.news.R
import com.calnetor.iia.news.common.bean.TraceAttentionTrendBean
import com.calnetor.iia.news.databinding.NewsTraceAttentionTrendCardBinding

class AttentionTrendCard: BaseStatusCardView {
    private val binding by lazy {
        NewsTraceAttentionTrendCardBinding.inflate(LayoutInflater.from(context), this, true)
    }
    private lateinit var chartController: AttentionTrendChartController

    constructor(ctx: Context, attrs: AttributeSet?): super(ctx, attrs) {
        initView()
    }

    private fun initView() {
        chartController = AttentionTrendChartController(binding.newsDccChart)
    }

    fun bindData(bean: TraceAttentionTrendBean?, stockName: String) {
        // A null bean hides the card and returns without touching the child views, so they keep
        // whatever an earlier bind put in them.
        if (bean == null) {
            visibility = GONE
            return
        } else {
            visibility = VISIBLE
        }

        render(bean, stockName)
    }

    private fun render(bean: TraceAttentionTrendBean, stockName: String) {
        binding.apply {
            // Each section uses let with ?: run. A non-null field shows its group and fills it,
            // and a null field hides only that group. The let block ends in an assignment, so it
            // yields Unit, which is non-null, and run never fires for a present field.
            bean.attentionCount?.let {
                newsFlow1.visibility = VISIBLE
                newsTvSubscribeCount.text = "${it.count}人"
                newsTvSubscribeCount.setTextColor(getColor(it.direction))
                // The icon goes in the end slot. A resource id of 0 from getIcon means no drawable
                // is shown.
                newsTvSubscribeCount.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, getIcon(it.direction), 0)
                newsTvSubscribeName.text = "关注$stockName"
                newsTvSubscribeRank.text = "排名：${it.rank}"
            }?: run {
                newsFlow1.visibility = GONE
            }
            bean.traceCount?.let {
                newsFlow2.visibility = VISIBLE
                newsTvTraceCount.text = "${it.count}人"
                newsTvTraceCount.setTextColor(getColor(it.direction))
                newsTvTraceCount.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, getIcon(it.direction), 0)
                newsTvTraceName.text = "追踪$stockName"
                newsTvTraceRank.text = "排名：${it.rank}"
            }?: run {
                newsFlow2.visibility = GONE
            }
            // This row shows only count and rank, with no direction color or icon.
            bean.traceCount1Y?.let {
                newsFlow3.visibility = VISIBLE
                newsTvEventCount.text = "${it.count}件"
                newsTvEventRank.text = "排名：${it.rank}"
            }?: run {
                newsFlow3.visibility = GONE
            }

            // A null chart skips the block entirely. Empty or null dataItems use INVISIBLE rather
            // than GONE, so the chart keeps its layout space.
            chartController.chart?.run {
                if (bean.dataItems.isNullOrEmpty()) {
                    visibility = View.INVISIBLE
                } else {
                    visibility = VISIBLE
                    chartController.setDataWithAnimateY(bean.combinedData)
                    chartController.setData(bean.combinedData)
                }
            }
        }
    }

    /**
     * Maps the sign of direction to a color resource. For example, 3 gives tc_market_zhang_light,
     * -2 gives tc_market_die_light, and 0 or null gives color_H20.
     */
    private fun getColor(direction: Int?) = when {
        direction == null -> R.color.color_H20
        direction > 0 -> R.color.tc_market_zhang_light
        direction < 0 -> R.color.tc_market_die_light
        else -> R.color.color_H20
    }.toColor()

    /**
     * Uses the same sign rule as getColor. Zero or null gives 0, so no icon is drawn.
     */
    private fun getIcon(direction: Int?) = when {
        direction == null -> 0
        direction > 0 -> R.drawable.news_ic_upper_r7
        direction < 0 -> R.drawable.news_ic_lower_g3
        else -> 0
    }

    override fun destroy() {
    }
}
