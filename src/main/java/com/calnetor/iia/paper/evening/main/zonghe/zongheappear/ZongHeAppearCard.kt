/*
 * Renders one stock's best-performance record as a card that stays hidden until data arrives.
 * onViewCreated hides the card, observes bestPerformanceData on the activity-scoped
 * EveningZongHeViewModel, then calls fetchBestPerformance. Each emission goes to refreshUi, which
 * fills the texts and colours and wires two taps to ARouter routes. The card becomes visible only
 * after refreshUi completes without an exception. The context must be a FragmentActivity, because
 * it is cast to one for both the ViewModel and the observer owner.
 */
package com.calnetor.iia.paper.evening.main.zonghe.zongheappear

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.iia.module_common.base.card.BaseStatusCardView
import com.calnetor.iia.paper.R
import com.calnetor.iia.paper.evening.common.bean.EveningBestPerformanceBean
import com.calnetor.iia.paper.evening.main.zonghe.EveningZongHeViewModel
import com.hina.analytics.autotrack.aop.ViewClickHookAop
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import kotlin.math.roundToInt

/**
 * 晚报综合选股 -- 近期选股
 */
class ZongHeAppearCard(context: Context) : BaseStatusCardView(context) {

    override fun getLayout() = R.layout.paper_evening_zonghe_appear_card

    override fun onViewCreated(view: View) {
        // Hidden up front so that a failed or missing fetch never shows an unfilled card.
        visibility = View.GONE
        val viewModel: EveningZongHeViewModel =
            ViewModelProvider(context as FragmentActivity).get(EveningZongHeViewModel::class.java)
        // Every emission, including later refetches, rebuilds the card and reattaches both click
        // listeners.
        viewModel.bestPerformanceData.observe(context as FragmentActivity) {
            refreshUi(it)
        }
        viewModel.fetchBestPerformance()
    }

    private fun refreshUi(bestPerformanceBean: EveningBestPerformanceBean){
        try {
            findViewById<TextView>(R.id.tv_appear_stock).let{ textView->
                textView.text = bestPerformanceBean.stockName
                // The detail route opens only when ticker is non-empty, but the two tracking calls
                // run on every tap.
                textView.setOnClickListener {
                    if (!bestPerformanceBean.ticker.isNullOrEmpty()) {
                        ARouter.getInstance().build("/stock/detail").withString("ticker", bestPerformanceBean.ticker).navigation()
                    }
                    ViewClickHookAop.trackViewOnClick(it)
                    SensorsDataAutoTrackHelper.trackViewOnClick(it)
                }
            }

            // The diagnose route needs both ticker and stockName; with no ticker, a tap is only
            // tracked.
            findViewById<View>(R.id.ll_btn_value_0).setOnClickListener {
                if (!bestPerformanceBean.ticker.isNullOrEmpty()) {
                    ARouter.getInstance().build("/stockmarket/stock/stockDiagnose")
                        .withString("ticker", bestPerformanceBean.ticker)
                        .withString("stockName", bestPerformanceBean.stockName)
                        .navigation()
                }
                ViewClickHookAop.trackViewOnClick(it)
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }

            // The score is rounded to the nearest integer, so 72.5 shows as "73" and 72.4 as "72".
            findViewById<TextView>(R.id.tv_appear_score).text = bestPerformanceBean.score.roundToInt().toString()
            // With null or empty labels the tag view keeps its earlier text; otherwise labels are
            // joined by two spaces, so ["a","b"] becomes "a  b".
            if (! bestPerformanceBean.labels.isNullOrEmpty()) {
                findViewById<TextView>(R.id.tv_appear_tag).text = bestPerformanceBean.labels.joinToString(separator = "  ", transform = { it })
            }

            findViewById<TextView>(R.id.tv_chg_pct).let{textView->
                if (bestPerformanceBean.chgPct >= 0) {
                    textView.setTextColor(ContextCompat.getColor(context, R.color.color_R7))
                } else {
                    textView.setTextColor(ContextCompat.getColor(context, R.color.color_G3))
                }
                textView.text = bestPerformanceBean.chgPctStr
            }

            findViewById<TextView>(R.id.tv_chg_pct_until_add).let{textView->
                if (bestPerformanceBean.chgPctUntilAdd >= 0) {
                    textView.setTextColor(ContextCompat.getColor(context, R.color.color_R7))
                } else {
                    textView.setTextColor(ContextCompat.getColor(context, R.color.color_G3))
                }
                textView.text = bestPerformanceBean.chgPctUntilAddStr
            }

            // Any value from 1 upward shows 高 and anything below shows 低, so 0.9 gives 低.
            findViewById<TextView>(R.id.tv_appear_sentiment).text = if(bestPerformanceBean.sentiment >= 1) "高" else "低"

            // Codes 0, 1 and 2 map to 下降, 上升 and 不变; any other code blanks the view.
            findViewById<TextView>(R.id.tv_appear_hot).text = when (bestPerformanceBean.forumHot) {
                0 -> "下降"
                1 -> "上升"
                2 -> "不变"
                else -> ""
            }

            // Same code mapping as forumHot, applied to news heat.
            findViewById<TextView>(R.id.tv_appear_news).text = when (bestPerformanceBean.newsHot) {
                0 -> "下降"
                1 -> "上升"
                2 -> "不变"
                else -> ""
            }

            visibility = View.VISIBLE
        } catch (e: Exception) {
            // On any exception the card keeps its previous visibility, which is hidden on the
            // first load.
            e.printStackTrace()
        }
    }

    override fun destroy() {
    }
}
