/*
 * Renders the header row of the investment-signal section and wires its "more" button to the stock
 * clue page. setContent reads the view model's hint when the button is tapped, not when the row is
 * bound, so the time filter follows the latest hint. The init block observes the same hint
 * LiveData to relabel the button, so both paths share hintResource as their only state.
 */
package com.calnetor.iia.news.stockclue.holders

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.calnetor.common_view.holder.BaseHolder
import com.calnetor.iia.news.R
import com.calnetor.iia.news.stockclue.child.StockClueViewModel
import com.calnetor.iia.news.stockclue.child.infos.StockClueSectionInfo
import com.calnetor.iia.news.utils.NewsTrackUtils
import com.hina.analytics.autotrack.aop.ViewClickHookAop
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

/**
 * 投资信号title
 */
class InvestSignalSectionHolder(
    context: Context,
    view: View,
    val viewModel: StockClueViewModel
) : BaseHolder<MultiItemEntity>(context, view) {
    override fun setContent(context: Context, bean: MultiItemEntity?) {
        if (bean is StockClueSectionInfo) {
            // A new listener replaces the old one on each bind, so a recycled holder navigates
            // with the ticker and name of the item bound last.
            layoutView?.findViewById<TextView>(R.id.btn_more)?.setOnClickListener {
                val postcard = ARouter.getInstance()
                    .build("/news/stock/clue")
                    .withString("ticker", bean.ticker ?: "")
                    .withString("name", bean.name ?: "")
                val hint = viewModel.hintResource.value ?: ""
                // the time range is only passed on when a hint is shown
                if (hint.isNotEmpty()) {
                    // Maps the hint phrase to a time code. For example, a hint containing 近一月
                    // sends 3, and a non-empty hint matching none of the three phrases sends 1.
                    postcard.withInt("time", when {
                        hint.contains("近一周") -> 2
                        hint.contains("近一月") -> 3
                        hint.contains("近三月") -> 4
                        else -> 1
                    })
                }
                postcard.navigation()
                NewsTrackUtils.clickInvestSignalMoreTrack()
                ViewClickHookAop.trackViewOnClick(it)
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
        }
    }

    init {
        // The observer is registered only when the context is a LifecycleOwner and is tied to that
        // lifecycle. Each holder instance adds its own observer.
        if (context is LifecycleOwner) {
            viewModel.hintResource.observe(context, Observer {
                it?.let { hint ->
                    if (hint.isNullOrEmpty()) {
                        return@let
                    }
                    layoutView?.findViewById<TextView>(R.id.btn_more)?.let { button ->
                        button.setTextColor(ContextCompat.getColor(context, R.color.color_R7))
                        button.text = hint
                    }
                }
            })
        }
    }
}
