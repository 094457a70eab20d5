package com.calnetor.iia.forecast.limitupclue.cluedata.marketperform

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import com.calnetor.iia.forecast.R
import com.calnetor.iia.forecast.limitupclue.cluedata.ClueDataViewModel
import com.calnetor.iia.forecast.main.summary.summarydetail.summary01.ClosedView
import com.calnetor.iia.module_common.base.card.BaseStatusCardView

/**
 * The whole market's limit-up performance: today's and yesterday's limit-up and limit-down counts,
 * the sealed, consecutive and broken board ratios (percent) and the day's market comment. mLifecycleOwner and mViewModel must be set
 * before visible() is called.
 */
class WholeMarketPerformCard(context: Context, attrs: AttributeSet?) : BaseStatusCardView(context, attrs) {

    var mLifecycleOwner: LifecycleOwner? = null
    var mViewModel: ClueDataViewModel? = null

    override fun getLayout() = R.layout.forecast_whole_market_perform_card

    override fun visible() {
        super.visible()
        val owner = mLifecycleOwner ?: return
        val model = mViewModel ?: return
        // Each call observes anew, so the observers of an earlier call go first.
        model.mCloseData.removeObservers(owner)
        model.mLimitStocksData.removeObservers(owner)
        model.mCommentData.removeObservers(owner)
        model.mCloseData.observe(owner) { it?.let { bean -> findViewById<ClosedView>(R.id.closedSummaryView).setCloseSummary(bean) } }
        model.mLimitStocksData.observe(owner) {
            it ?: return@observe
            // Fractions as percent without a sign: 0.6523 shows 65.23.
            findViewById<TextView>(R.id.fengban_rate).text = String.format("%.2f", 100 * it.upLimitRatio)
            findViewById<TextView>(R.id.lianban_rate).text = String.format("%.2f", 100 * it.continuousUpLimitRatio)
            findViewById<TextView>(R.id.close_board_percent).text = String.format("%.2f", 100 * it.downLimitRatio)
        }
        model.mCommentData.observe(owner) { comments ->
            comments[1]?.let {
                findViewById<TextView>(R.id.tv_comment).apply {
                    text = it.comment
                    visibility = View.VISIBLE
                }
            }
        }
        model.requestCloseSummary()
        model.requestLimitStocks()
        model.requestSummaryComment(1)
    }

    override fun destroy() {
    }
}
