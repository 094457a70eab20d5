/*
 * A card that stays hidden until an activity-scoped EveningMsgViewModel delivers a non-empty list,
 * then fills up to three stock rows. onViewCreated sets the header texts and the "more" link,
 * observes sentimentTop3Data with the hosting activity as lifecycle owner, and then requests the
 * data. Each emitted list goes through refreshList, which passes each of its first three items and
 * the matching ViewStub to refreshHolder to inflate and fill a row. Subclasses reuse refreshList,
 * setTopTitle and setMoreListener and override onViewCreated to bind a different source.
 */
package com.calnetor.iia.paper.evening.main.msg.favourablenewstop3

import android.content.Context
import android.view.View
import android.view.ViewStub
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.iia.module_common.base.card.BaseStatusCardView
import com.calnetor.iia.paper.R
import com.calnetor.iia.paper.evening.main.msg.EveningMsgViewModel
import com.hina.analytics.autotrack.aop.ViewClickHookAop
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

open class FavourableNewsTop3Card(context: Context) : BaseStatusCardView(context) {
    override fun getLayout(): Int {
        return R.layout.paper_evening_hot_top_3_card
    }

    override fun onViewCreated(view: View?) {
        // Starts hidden, so a pending or empty result shows nothing; only refreshList makes the
        // card visible.
        visibility = GONE
        setTopTitle("自选舆情利好TOP3", "利好程度")
        setMoreListener("舆情利好线索") { clickedView ->
            ARouter.getInstance().build("/feed/column/list")
                .withString("keyword", "新闻情感")
                .navigation()
            ViewClickHookAop.trackViewOnClick(clickedView)
            SensorsDataAutoTrackHelper.trackViewOnClick(clickedView)
        }
        // The cast requires the card's context to be a FragmentActivity, or a ClassCastException
        // is thrown; cards created in the same activity share one ViewModel instance.
        val viewModel =
            ViewModelProvider(context as FragmentActivity).get(EveningMsgViewModel::class.java)
        viewModel.sentimentTop3Data.observe(context as FragmentActivity, Observer<List<FavourableNewsData>> {
            refreshList(it)
        })
        // The observer is registered before the fetch, so the fetched result is delivered to
        // refreshList.
        viewModel.fetchSentimentTop3()
    }

    /**
     * Rows are filled by index: a list of 2 fills vs_stock_0 and vs_stock_1 and leaves vs_stock_2
     * untouched. Items past the third are ignored, and an empty list leaves visibility as it was.
     */
    protected fun refreshList(list: List<FavourableNewsData>) {
        if (list.isNotEmpty()) {
            visibility = VISIBLE
            refreshHolder(findViewById<ViewStub>(R.id.vs_stock_0), list[0])
            if (list.size >= 2) {
                refreshHolder(findViewById<ViewStub>(R.id.vs_stock_1), list[1])
            }
            if (list.size >= 3) {
                refreshHolder(findViewById<ViewStub>(R.id.vs_stock_2), list[2])
            }
        }
    }

    /**
     * Only a stub that is still found and not VISIBLE is inflated and filled. inflate() replaces
     * the stub in the layout, so a row filled once is not rewritten through this path.
     */
    private fun refreshHolder(viewStab: ViewStub?, bean: FavourableNewsData) {
        // Any exception while inflating or binding a row is caught and printed, so the card does
        // not crash.
        try {
            viewStab?.let {
                if (it.visibility != VISIBLE) {
                    val row: View = it.inflate()
                    row.findViewById<TextView>(R.id.tv_value_0)?.apply {
                        setTextColor(ContextCompat.getColor(this@FavourableNewsTop3Card.context, R.color.color_B13))
                        text = bean.stockName
                        setOnClickListener { clickedView ->
                            if (bean.ticker.isNullOrEmpty().not()) {
                                ARouter.getInstance()
                                    .build("/stock/detail")
                                    .withString("ticker", bean.ticker)
                                    .navigation()
                            }
                            ViewClickHookAop.trackViewOnClick(clickedView)
                            SensorsDataAutoTrackHelper.trackViewOnClick(clickedView)
                        }
                    }
                    row.findViewById<TextView>(R.id.tv_value_1)?.apply {
                        text = bean.industry
                    }
                    row.findViewById<TextView>(R.id.tv_value_2)?.apply {
                        text = bean.value
                    }
                    row.findViewById<TextView>(R.id.tv_value_3)?.apply {
                        // The Int rank is shown as its decimal text, e.g. 1 becomes "1".
                        text = bean.rank.toString()
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    protected fun setTopTitle(title: String, valueStr: String) {
        findViewById<TextView>(R.id.tv_top3_title)?.apply {
            text = title
        }
        findViewById<TextView>(R.id.tv_top_value_title_2)?.apply {
            text = valueStr
        }
    }

    /**
     * If the layout has no tv_hot_top_more view, neither the label nor the listener is set.
     */
    protected fun setMoreListener(des: String, listener: View.OnClickListener) {
        findViewById<TextView>(R.id.tv_hot_top_more)?.apply {
            text = des
            setOnClickListener(listener)
        }
    }

    override fun destroy() {

    }

    /**
     * Row data for one stock; the nullable strings are assigned to the TextViews as they are.
     */
    data class FavourableNewsData(
        val stockName: String?,
        val ticker: String?,
        val industry: String?,
        val value: String?,
        val rank: Int
    )
}
