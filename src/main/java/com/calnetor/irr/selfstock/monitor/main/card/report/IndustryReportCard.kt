/*
 * Shows an industry report card. onDataChanged accepts only beans of the INDUSTRY_REPORT type that
 * carry report info, copies the bean's title and date into that info and hands it to setData.
 * setData fills the header and feeds the item list to the private adapter. onViewCreated must run
 * first: it installs the layout manager and adapter that setData finds by type cast, and without
 * them the list stays unchanged. Row taps, industry-name taps, stock chips and the header button
 * each navigate through ARouter to their own route.
 */
package com.calnetor.irr.selfstock.monitor.main.card.report

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.calnetor.common_utils.sys.ScreenUtils
import com.calnetor.irr.selfstock.R
import com.calnetor.irr.selfstock.monitor.main.MonitorBean
import com.calnetor.irr.selfstock.monitor.main.card.BaseMonitorCard
import com.calnetor.irr.selfstock.monitor.main.card.EMonitorCard
import com.google.android.flexbox.FlexboxLayout
import com.hina.analytics.autotrack.aop.ViewClickHookAop
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class IndustryReportCard(context: Context) : BaseMonitorCard(context) {

    override fun onViewCreated(view: View) {
        val rv = findViewById<RecyclerView>(R.id.rv_report)
        // The adapter null check keeps a repeated onViewCreated from replacing the adapter and its
        // listeners.
        if (rv != null && rv.adapter == null) {
            rv.layoutManager = LinearLayoutManager(context)
            val adapter = InnerRvAdapter()
            // A row tap opens the report detail only when the item exists and has a reportId. A
            // null for either skips navigation.
            adapter.setOnItemClickListener { _, _, position ->
                adapter.getItem(position)?.reportId?.let {
                    ARouter.getInstance()
                        .build("/outreport/detail")
                        .withLong("id", it)
                        .navigation()
                }
            }
            // Industry name opens the plate detail, except for level-1 industries
            adapter.setOnItemChildClickListener { _, _, position ->
                val item = adapter.getItem(position)
                // Besides the level-1 exclusion, an empty industryId also suppresses navigation.
                // The item's industry field is passed as the market extra.
                if (item != null && (item.level != 1 && item.industryId.isNotEmpty())) {
                    ARouter.getInstance()
                        .build("/market/plate/detail")
                        .withString("id", item.industryId)
                        .withString("type", "industry")
                        .withString("market", item.industry)
                        .navigation()
                }
            }
            rv.adapter = adapter
        }
    }

    override fun getLayout() = R.layout.selfstock_card_industry_report_layout

    override fun destroy() {}

    override fun onDataChanged(bean: MonitorBean) {
        // Beans of other card types, or with no report info, are ignored, so the card keeps
        // showing its previous data.
        if (bean.type == EMonitorCard.INDUSTRY_REPORT.key && bean.industryReportCardInfo != null) {
            bean.industryReportCardInfo?.let {
                // The info object is changed in place, so the bean's title and date overwrite
                // whatever it already held.
                it.title = bean.title
                it.timeStr = bean.date
                setData(it)
            }
        }
    }

    /**
     * Callers can also fill the card directly with a prepared info. Every lookup is null-safe, so
     * a missing rootView or view just skips that part.
     */
    fun setData(cardInfo: IndustryReportCardInfo) {
        rootView?.apply {
            findViewById<TextView>(R.id.tv_title)?.apply {
                text = cardInfo.title
                ContextCompat.getDrawable(context, R.drawable.selfstock_ic_industry_report)?.let {
                    // setCompoundDrawables draws nothing without bounds, so they are set from the
                    // drawable's minimum size.
                    it.setBounds(0, 0, it.minimumWidth, it.minimumHeight)
                    setCompoundDrawables(it, null, null, null)
                }
            }
            findViewById<TextView>(R.id.tv_time)?.text = cardInfo.timeStr

            (findViewById<RecyclerView>(R.id.rv_report)?.adapter as? InnerRvAdapter)?.setNewData(
                cardInfo.itemList
            )

            // setOnClickListener replaces the previous listener, so repeated setData calls don't
            // stack handlers.
            findViewById<View>(R.id.btn_jump)?.setOnClickListener {
                ARouter.getInstance()
                    .build("/feed/column/list")
                    .withString("keyword", "行业深度报告")
                    .navigation()
                ViewClickHookAop.trackViewOnClick(it)
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }

        }
    }

    /**
     * Binds one ReportInfo per row, using the industry report item layout by default.
     */
    private class InnerRvAdapter(layoutResId: Int = R.layout.selfstock_item_industry_report_layout)
        : BaseQuickAdapter<IndustryReportCardInfo.ReportInfo, BaseViewHolder>(layoutResId) {

        override fun convert(helper: BaseViewHolder, item: IndustryReportCardInfo.ReportInfo) {
            // addOnClickListener registers tv_industry for child clicks, which the card's
            // child-click listener handles.
            val tvIndustry = helper
                .setText(R.id.tv_industry, item.industry)
                .setText(R.id.tv_level, item.ratingStr)
                .setText(R.id.tv_report, item.report)
                .addOnClickListener(R.id.tv_industry)
                .getView<TextView>(R.id.tv_industry)
            tvIndustry?.let {
                // Each bind builds a fresh 10dp oval with a 2dp ring and places it left of the
                // industry name.
                val strokeWidth = ScreenUtils.dp2px(2f)
                val gd = GradientDrawable()
                gd.shape = GradientDrawable.OVAL
                val dp10 = ScreenUtils.dp2px(10f)
                gd.setSize(dp10, dp10)
                gd.setColor(Color.parseColor("#1AFFB200"))
                // Bounds are needed here too because setCompoundDrawables does not apply the
                // drawable's size.
                gd.setBounds(0, 0, dp10, dp10)
                // Level 1 gets an orange ring and text and every other level gets blue, matching
                // the level-1 rule the card uses for taps.
                val color = if (item.level == 1) Color.parseColor("#FF950A") else Color.parseColor("#3D7DFF")
                gd.setStroke(strokeWidth, color)
                it.setCompoundDrawables(gd, null, null, null)
                it.setTextColor(color)
            }

            val fbl = helper.getView<FlexboxLayout>(R.id.fl_stocks)
            // A null stock list and an empty one both hide the flexbox.
            if (item.stocks.isNullOrEmpty()) {
                fbl?.visibility = View.GONE
            } else {
                fbl?.apply {
                    // Rows are recycled, so old chips are removed first. Without this, a reused
                    // row would keep another item's stocks.
                    removeAllViews()
                    visibility = View.VISIBLE
                    // Each chip gets this margin on all four sides.
                    val dp4 = ScreenUtils.dp2px(5f)
                    item.stocks?.forEach { stockPair ->
                        with(AppCompatTextView(this.context)) {
                            // Each pair shows its first value and navigates with its second as the
                            // ticker.
                            text = stockPair.first
                            textSize = 16f
                            setTextColor(ContextCompat.getColor(this.context, R.color.color_B13))
                            layoutParams = FlexboxLayout.LayoutParams(
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                            ).apply {
                                setMargins(dp4, dp4, dp4, dp4)
                            }
                            setOnClickListener {
                                ARouter.getInstance()
                                    .build("/stock/detail")
                                    .withString("ticker", stockPair.second)
                                    .navigation()
                                ViewClickHookAop.trackViewOnClick(it)
                                SensorsDataAutoTrackHelper.trackViewOnClick(it)
                            }
                            // Inside with, this is the new text view, so the FlexboxLayout is
                            // reached through fbl.
                            fbl.addView(this)
                        }
                    }
                }
            }
        }
    }
}
