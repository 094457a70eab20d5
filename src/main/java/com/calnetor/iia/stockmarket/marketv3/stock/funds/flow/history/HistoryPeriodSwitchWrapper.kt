/*
 * Shows a popup list of every FundsHistoryPeriodEnum value, anchored to a view, and reports the
 * picked period through itemClick. The init block inflates the popup content, sets the popup to
 * dismiss on outside touches, and fills a RecyclerView with all enum values through
 * InnerRvAdapter. The adapter colours the row that matches selectedTab. show() places the popup
 * above or below the anchor depending on where the anchor sits in the window. Picking a different
 * period updates selectedTab and the anchor's text, fires the callback and redraws the rows;
 * picking the current one only closes the popup.
 */
package com.calnetor.iia.stockmarket.marketv3.stock.funds.flow.history

import android.content.Context
import android.graphics.drawable.ColorDrawable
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

class HistoryPeriodSwitchWrapper(private val context: Context, private val anchorView: View?,
                                 private val itemClick: (position: FundsHistoryPeriodEnum) -> Unit
) {
    private val tabList = FundsHistoryPeriodEnum.values().toList()
    /**
     * Starts as DAYS_20 whatever text the anchor shows, and changes only when a different row is
     * clicked.
     */
    var selectedTab = FundsHistoryPeriodEnum.DAYS_20
    private val popupWindow = PopupWindow(context)

    init {
        popupWindow.contentView =
                LayoutInflater.from(context).inflate(R.layout.stockmarket_popup_stockdetail_more_chart_type_layout, null)
        popupWindow.width = ViewGroup.LayoutParams.WRAP_CONTENT
        popupWindow.height = ViewGroup.LayoutParams.WRAP_CONTENT
        popupWindow.isOutsideTouchable = true
        // An empty ColorDrawable is set as the background, presumably so that outside touches are
        // caught and dismiss the popup.
        popupWindow.setBackgroundDrawable(ColorDrawable())
        popupWindow.isFocusable = true
        val rv = popupWindow.contentView.findViewById<RecyclerView>(R.id.recyclerView)
        // If the layout has no recyclerView, the popup still shows but offers no choices.
        if (rv != null) {
            val adapter = InnerRvAdapter()
            adapter.setOnItemClickListener { _, _, position ->
                if(adapter.data[position] != selectedTab) {
                    selectedTab = adapter.data[position]
                    if(anchorView is TextView) {
                        anchorView.text = selectedTab.intro
                    }
                    itemClick(selectedTab)
                    // Rebinds all rows, so the old selection loses the highlight colour and the
                    // new one gains it.
                    adapter.notifyDataSetChanged()
                }
                // Runs for every click, including a click on the already-selected period, which
                // fires no callback.
                popupWindow.dismiss()
            }
            adapter.setNewData(tabList)
            rv.adapter = adapter
            rv.addItemDecoration(HorizontalDividerItemDecoration.Builder(context)
                    .color(ContextCompat.getColor(context, R.color.color_8W1))
                    .margin(ScreenUtils.dp2px(15f))
                    .size(2)
                    .build())
        }
    }

    fun show() {
        // With a null anchor, show() does nothing.
        if(anchorView != null) {
            val location = IntArray(2)
            anchorView.getLocationInWindow(location)
            val yPosition = location[1].toFloat()
            // The anchor's window y is compared with two thirds of the screen height; below that
            // line, the popup opens upward so that it stays on screen.
            if (yPosition > ScreenUtils.getScreenHeight(context) * 2 / 3) {
                popupWindow.contentView?.findViewById<View>(R.id.iv_top)?.visibility = View.GONE
                popupWindow.contentView?.findViewById<View>(R.id.iv_bottom)?.visibility = View.VISIBLE
                // The y offset moves the popup above the anchor, on the assumption that each row
                // is 40dp tall plus 10dp of padding; for n periods it shifts up by the anchor
                // height plus dp2px(n*40+10).
                popupWindow.showAsDropDown(anchorView, ScreenUtils.dp2px(5f),
                        -(anchorView.height + ScreenUtils.dp2px(tabList.size * 40f + 10f)))
            } else {
                popupWindow.contentView?.findViewById<View>(R.id.iv_top)?.visibility = View.VISIBLE
                popupWindow.contentView?.findViewById<View>(R.id.iv_bottom)?.visibility = View.GONE
                // Below the anchor, the top arrow shows and the popup overlaps the anchor by 8dp.
                popupWindow.showAsDropDown(anchorView, ScreenUtils.dp2px(5f), -ScreenUtils.dp2px(8f))
            }
        }
    }

    inner class InnerRvAdapter : BaseQuickAdapter<FundsHistoryPeriodEnum, BaseViewHolder>(
            R.layout.stockmarket_item_more_chart_type_layout) {
        /**
         * Only the text colour marks the selected period: color_B13 for the row equal to
         * selectedTab and color_W1 for the rest.
         */
        override fun convert(helper: BaseViewHolder, item: FundsHistoryPeriodEnum) {
            helper.setText(R.id.tvChartType, item.intro)
            if (item == selectedTab) {
                helper.setTextColor(R.id.tvChartType, ContextCompat.getColor(context, R.color.color_B13))
            } else {
                helper.setTextColor(R.id.tvChartType, ContextCompat.getColor(context, R.color.color_W1))
            }
        }
    }

}
