/*
 * Shows a popup list of chart tabs from StockDetailChartEnum.dynamicList next to an anchor view.
 * The init block builds the PopupWindow, its list and the adapter once; show only picks the arrow
 * and the placement. Picking a different tab updates selectedTab, rewrites the anchor's text when
 * it is a TextView, calls itemClick and redraws the highlight. Every close, whether from a pick or
 * an outside tap, reports the current selectedTab through dismissBlock.
 */
package com.calnetor.iia.stockmarket.marketv3.common.wrapper

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.calnetor.common_utils.sys.ScreenUtils
import com.calnetor.iia.module_common.view.divider.HorizontalDividerItemDecoration
import com.calnetor.iia.stockmarket.R
import com.calnetor.iia.stockmarket.marketv3.common.StockDetailChartEnum

class MoreChartTabWrapper(
        private val context: Context,
        private val anchorView: View?,
        private val dismissBlock: (StockDetailChartEnum?) -> Unit,
        private val itemClick: (StockDetailChartEnum?) -> Unit) {


    /**
     * The adapter highlights the entry equal to this; it is public, so callers can preselect a tab
     * before show.
     */
    var selectedTab: StockDetailChartEnum? = null

    private val tabList = StockDetailChartEnum.dynamicList

    private val popupWindow: PopupWindow

    init {
        popupWindow = PopupWindow(context).apply {
            contentView = LayoutInflater.from(context).inflate(R.layout.stockmarket_popup_stockdetail_more_chart_type_layout, null)
            width = ViewGroup.LayoutParams.WRAP_CONTENT
            height = ViewGroup.LayoutParams.WRAP_CONTENT
            // A background drawable is set alongside outside touch and focus so that a tap outside
            // closes the popup.
            isOutsideTouchable = true
            setBackgroundDrawable(ColorDrawable())
            isFocusable = true

            // Runs on every dismissal, so callers get selectedTab even when it did not change.
            setOnDismissListener {
                dismissBlock.invoke(selectedTab)
            }

            val rvKDTabList = contentView.findViewById<RecyclerView>(R.id.recyclerView)
            val chartTabAdapter = InnerRvAdapter()
            // Tapping the tab already selected skips itemClick and the redraw but still closes the
            // popup.
            chartTabAdapter.setOnItemClickListener { _, _, position ->
                if (chartTabAdapter.data.getOrNull(position) != selectedTab) {
                    selectedTab = chartTabAdapter.data.getOrNull(position)
                    (anchorView as? TextView)?.text = selectedTab?.chartName
                    itemClick.invoke(selectedTab)
                    // A full refresh is needed because both the old and the new row change colour.
                    chartTabAdapter.notifyDataSetChanged()
                }
                dismiss()
            }
            chartTabAdapter.setNewData(tabList)
            rvKDTabList.adapter = chartTabAdapter
            rvKDTabList.addItemDecoration(HorizontalDividerItemDecoration.Builder(contentView.context).color(ContextCompat.getColor(contentView.context, R.color.color_8W1)).margin(ScreenUtils.dp2px(15f)).size(2).build())
        }
    }
    /**
     * isTop places the popup above the anchor with the bottom arrow, and only on API 19 or later;
     * otherwise it sits below with the top arrow.
     */
    fun show(isTop: Boolean = false) {
        if (isTop) {
            if (Build.VERSION.SDK_INT >= 19) {
                popupWindow.contentView.findViewById<View>(R.id.iv_bottom).visibility = View.VISIBLE
                popupWindow.contentView.findViewById<View>(R.id.iv_top).visibility = View.GONE
                // The upward offset estimates the list as 5dp plus 40dp per tab, e.g. 4 tabs give
                // 165dp, plus the anchor's own height.
                popupWindow.showAsDropDown(anchorView, anchorView!!.width / 2 - ScreenUtils.dp2px(30f), -(ScreenUtils.dp2px(5f + tabList.size * 40f) + popupWindow.height + anchorView.height))
            }
        } else {
            popupWindow.contentView.findViewById<View>(R.id.iv_bottom).visibility = View.GONE
            popupWindow.contentView.findViewById<View>(R.id.iv_top).visibility = View.VISIBLE
            // Shifts left by 95dp from the anchor's right edge and up 8dp, so the popup sits near
            // the anchor's right side.
            popupWindow.showAsDropDown(anchorView, -ScreenUtils.dp2px(95f) + anchorView!!.width, -ScreenUtils.dp2px(8f))
        }
    }

    /**
     * An inner class so that convert can read selectedTab and context from the wrapper; the chosen
     * row gets color_B13, the others color_W1.
     */
    inner class InnerRvAdapter : BaseQuickAdapter<StockDetailChartEnum, BaseViewHolder>(R.layout.stockmarket_item_more_chart_type_layout) {
        override fun convert(helper: BaseViewHolder, item: StockDetailChartEnum) {
            helper.setText(R.id.tvChartType, item.chartName)
            if (item == selectedTab) {
                helper.setTextColor(R.id.tvChartType, ContextCompat.getColor(context, R.color.color_B13))
            } else {
                helper.setTextColor(R.id.tvChartType, ContextCompat.getColor(context, R.color.color_W1))
            }
        }
    }
}
