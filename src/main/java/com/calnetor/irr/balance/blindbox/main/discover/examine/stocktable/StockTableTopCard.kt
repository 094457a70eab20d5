/*
 * Builds a stock table card from a list of stocks. The first stock gets a summary header, an
 * industry line and a three-column table of its extra rows. Every later stock becomes a row of a
 * four-column table under an inflated header. bindData clears both tables first, so repeated calls
 * do not stack rows, then fills each group and sets its visibility. Name and industry cells open
 * detail pages through ARouter and track every tap, and two helpers turn a signed change or a
 * level into a text color.
 */
package com.calnetor.irr.balance.blindbox.main.discover.examine.stocktable

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common_utils.Utils
import com.calnetor.iia.module_common.base.card.BaseStatusCardView
import com.calnetor.irr.balance.R
import com.calnetor.irr.balance.databinding.BalanceItemTable3ColumnLayoutBinding
import com.calnetor.irr.balance.databinding.BalanceItemTable4ColumnLayoutBinding
import com.calnetor.irr.balance.databinding.BalanceStockTableTopCardBinding
import com.hina.analytics.autotrack.aop.ViewClickHookAop
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

/**
 * 股票表格卡片：首只股票信息表及其余股票列表
 */
class StockTableTopCard(context: Context, attrs: AttributeSet?) :
    BaseStatusCardView(context, attrs) {

    /**
     * Bound in onViewCreated; while null, every update is skipped through safe calls.
     */
    private var binding: BalanceStockTableTopCardBinding? = null

    override fun getLayout(): Int {
        return R.layout.balance_stock_table_top_card
    }

    override fun onViewCreated(view: View?) {
        val contentView = view?.findViewById<View>(R.id.ll_content)
        binding = contentView?.let { BalanceStockTableTopCardBinding.bind(it) }
        // Empties both tables before the first bindData.
        removeAllColumnView()
    }

    override fun destroy() {

    }

    fun setSubTitle(subTitle: String) {
        binding?.stockInfoView?.setStockHint(subTitle)
    }

    fun bindData(list: List<StockTableInfo>?) {
        removeAllColumnView()
        // Null and empty lists both go to the base class's no-data handling, and neither group's
        // visibility is touched.
        if (list.isNullOrEmpty()) {
            onNoDataFail()
        } else {
            binding?.stockGroupStock?.run {
                val data = list.firstOrNull()
                // The first stock fills the top group; with three stocks, stock 0 shows here and
                // stocks 1 and 2 go to the lower table.
                visibility = if (data != null) {
                    binding?.stockInfoView?.bindSimpleInfo(
                        data.stockName,
                        data.ticker,
                        "近一周累计涨幅：",
                        data.chgPctWeek
                    )

                    binding?.tvIndustry?.run {
                        text = data.industry
                        // Navigation needs a non-blank industry id, but both tracking calls run on
                        // every tap.
                        setOnClickListener { v ->
                            if (!data.industryId.isNullOrBlank()) {
                                ARouter.getInstance().build("/market/plate/detail")
                                    .withString("id",data.industryId)
                                    .withString("type","industry")
                                    .withString("market",data.industry)
                                    .navigation()
                            }
                            ViewClickHookAop.trackViewOnClick(v)
                            SensorsDataAutoTrackHelper.trackViewOnClick(v)
                        }
                    }

                    binding?.tvWeekChgPct?.run {
                        text = data.industryChgPctWeek
                        setTextColor(formatValueColor(data.industryWeekChg))
                    }

                    // Each extra row of the first stock goes into the three-column table, and its
                    // index decides the shading.
                    data.otherList.forEachIndexed { index, otherInfo ->
                        binding?.llTable1?.run {
                            addView(create3ColumnView(index, otherInfo, this))
                        }
                    }

                    View.VISIBLE
                } else {
                    View.GONE
                }
            }

            binding?.stockGroupOtherStock?.run {
                // The lower group needs at least two stocks. It also falls back to GONE if the
                // second table is missing from the binding.
                visibility = if (list.size > 1) {

                    binding?.llTable2?.run {
                        // 插入表格列头
                        LayoutInflater.from(this@StockTableTopCard.context).inflate(
                            R.layout.balance_item_table_4_column_header_layout,
                            binding?.llTable2,
                            false
                        ).let { binding?.llTable2?.addView(it) }

                        // Indexes restart at 0 after the first stock is dropped, so the header row
                        // does not count toward shading.
                        list.drop(1).forEachIndexed { index, otherInfo ->
                            binding?.llTable2?.run {
                                addView(create4ColumnView(index, otherInfo, this))
                            }
                        }

                        View.VISIBLE
                    } ?: View.GONE
                } else {
                    View.GONE
                }
            }
        }
    }

    private fun removeAllColumnView() {
        binding?.llTable1?.removeAllViews()
        binding?.llTable2?.removeAllViews()
    }

    /**
     * Inflates a row unattached for the caller to add; the level sets the third column's color.
     */
    private fun create3ColumnView(index: Int, info: StockTableInfo.OtherInfo, parent: ViewGroup): View {

        val tableBinding = BalanceItemTable3ColumnLayoutBinding.inflate(
            LayoutInflater.from(context),
            parent,
            false
        )
        // 隔行添加背景
        if (index % 2 == 0) {
            // Even indexes are shaded here, so the first row gets the background.
            tableBinding.root.setBackgroundResource(R.drawable.balance_rect_solid_f8f4ef_corners_4)
        } else {
            tableBinding.root.background = null
        }

        tableBinding.tvText1.text = info.text1
        tableBinding.tvText2.text = info.text2
        tableBinding.tvText3.run {
            text = info.text3
            setTextColor(formatLevelColor(info.level))
        }
        return tableBinding.root
    }

    private fun create4ColumnView(index: Int, info: StockTableInfo, parent: ViewGroup): View {
        val tableBinding = BalanceItemTable4ColumnLayoutBinding.inflate(
            LayoutInflater.from(context),
            parent,
            false
        )

        // 隔行添加背景
        if (index % 2 == 1) {
            // Odd indexes are shaded here, so below the header the first data row is plain and the
            // second shaded.
            tableBinding.root.setBackgroundResource(R.drawable.balance_rect_solid_f8f4ef_corners_4)
        } else {
            tableBinding.root.background = null
        }

        // A tap opens the stock detail page only when a ticker is present, and it is tracked
        // either way.
        tableBinding.tvText1.run {
            text = info.stockName
            setOnClickListener { v ->
                if (!info.ticker.isNullOrBlank()) {
                    ARouter.getInstance().build("/stock/detail").withString("ticker", info.ticker).navigation()
                }
                ViewClickHookAop.trackViewOnClick(v)
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
        }

        tableBinding.tvText2.run {
            text = info.chgPctWeekStr
            setTextColor(formatValueColor(info.chgPctWeek))
        }
        tableBinding.tvText3.text = info.chgPctStr
        tableBinding.tvText4.run {
            text = info.industry
            setOnClickListener { v ->
                if (!info.industryId.isNullOrBlank()) {
                    ARouter.getInstance().build("/market/plate/detail")
                        .withString("id",info.industryId)
                        .withString("type","industry")
                        .withString("market",info.industry)
                        .navigation()
                }
                ViewClickHookAop.trackViewOnClick(v)
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }

        }

        return tableBinding.root
    }

    /**
     * Positive values get a fixed RGB color and negative ones the color_G3 resource. Zero shares
     * the color_H20 resource with null.
     */
    private fun formatValueColor(value: Double?): Int {
        return when {
            value == null -> {
                ContextCompat.getColor(context, R.color.color_H20)
            }
            value > 0 -> {
                Color.rgb(220, 0, 0)
            }
            value < 0 -> {
                ContextCompat.getColor(context, R.color.color_G3)
            }
            else -> {
                ContextCompat.getColor(context, R.color.color_H20)
            }
        }
    }

    /**
     * Level 1 uses the same color as a positive change and -1 the same color_G3 resource as a
     * negative one; any other level, null included, gets a third fixed color.
     */
    private fun formatLevelColor(value: Int?): Int {
        return when (value) {
            -1 -> ContextCompat.getColor(Utils.getContext(), R.color.color_G3)
            1 -> Color.rgb(220, 0, 0)
            else -> Color.rgb(99, 27, 7)
        }
    }

}
