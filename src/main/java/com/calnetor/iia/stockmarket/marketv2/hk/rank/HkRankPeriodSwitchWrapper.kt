/*
 * Shows a popup that lists every HkRankPeriodEnum value under or over an anchor view. The adapter
 * highlights selectedTab. Choosing a different value updates selectedTab and the anchor's text,
 * calls itemClick and refreshes the highlight. Any tap dismisses the popup. show() places the
 * popup above the anchor when the anchor sits in the lowest third of the screen, otherwise below
 * it.
 */
package com.calnetor.iia.stockmarket.marketv2.hk.rank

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

class HkRankPeriodSwitchWrapper(
        private val context: Context,
        private val anchorView: View?,
        private val itemClick: (chartType: HkRankPeriodEnum) -> Unit) {

    private val popupWindow = PopupWindow(context)
    private val tabList = HkRankPeriodEnum.values().toList()
    /**
     * Starts at DAY_1 regardless of any period already held elsewhere; only clicks in this popup
     * change it.
     */
    var selectedTab = HkRankPeriodEnum.DAY_1


    init {
        popupWindow.run {
            val contentView = LayoutInflater.from(context)
                    .inflate(R.layout.stockmarket_popup_stockdetail_more_chart_type_layout, null)

            setContentView(contentView)
            width = ViewGroup.LayoutParams.WRAP_CONTENT
            height = ViewGroup.LayoutParams.WRAP_CONTENT
            // Outside touch, a background drawable and focus together let a tap outside the popup
            // close it.
            isOutsideTouchable = true
            setBackgroundDrawable(ColorDrawable())
            isFocusable = true
            contentView?.let {
                val recyclerView = it.findViewById<RecyclerView>(R.id.recyclerView)
                val innerRvAdapter = InnerRvAdapter()
                innerRvAdapter.setOnItemClickListener { _, _, position ->
                    if (innerRvAdapter.data[position] != selectedTab) {
                        selectedTab = innerRvAdapter.data[position]
                        (anchorView as? TextView)?.text = selectedTab.intro
                        itemClick.invoke(selectedTab)
                        // Rebinding every row re-runs convert, which moves the highlight to the
                        // new selection.
                        innerRvAdapter.notifyDataSetChanged()
                    }
                    dismiss()
                }
                innerRvAdapter.setNewData(tabList)
                recyclerView.adapter = innerRvAdapter
                recyclerView.addItemDecoration(HorizontalDividerItemDecoration.Builder(it.context)
                        .color(ContextCompat.getColor(it.context, R.color.color_8W1))
                        .margin(ScreenUtils.dp2px(15f)).size(2).build() as RecyclerView.ItemDecoration)
            }
        }
    }

    fun show() {
        // Without an anchor, show() does nothing.
        anchorView?.let {
            val location = IntArray(2)
            it.getLocationInWindow(location)
            val anchorViewTopY = location[1]
            // The threshold is two thirds of the screen height. On a 1920 px screen it is 1280 px,
            // so an anchor top at 1400 px opens the popup upward.
            if (anchorViewTopY > (ScreenUtils.getScreenHeight(context) * 2) / 3) {
                popupWindow.contentView?.findViewById<View>(R.id.iv_top)?.visibility = View.GONE
                popupWindow.contentView?.findViewById<View>(R.id.iv_bottom)?.visibility = View.VISIBLE
                // The y offset lifts the popup from below the anchor to above it: 40 dp per row
                // plus 10 dp, plus the anchor height. With four periods that is 170 dp plus the
                // anchor.
                popupWindow.showAsDropDown(it, ScreenUtils.dp2px(5f), -(ScreenUtils.dp2px(tabList.size * 40f + 10) + it.height))
            } else {
                popupWindow.contentView?.findViewById<View>(R.id.iv_top)?.visibility = View.VISIBLE
                popupWindow.contentView?.findViewById<View>(R.id.iv_bottom)?.visibility = View.GONE
                // Drops below the anchor, pulled up 8 dp and shifted 5 dp right; the top indicator
                // shows instead of the bottom one.
                popupWindow.showAsDropDown(it, ScreenUtils.dp2px(5f), -ScreenUtils.dp2px(8f))
            }
        }
    }

    /**
     * Declared inner so convert can read the wrapper's selectedTab and context.
     */
    inner class InnerRvAdapter : BaseQuickAdapter<HkRankPeriodEnum, BaseViewHolder>(
            R.layout.stockmarket_item_more_chart_type_layout) {
        override fun convert(helper: BaseViewHolder, chartType: HkRankPeriodEnum) {
            helper.setText(R.id.tvChartType, chartType.intro)
            // The selected period is drawn in color_B13 and the others in color_W1.
            if (chartType == selectedTab) {
                helper.setTextColor(R.id.tvChartType, ContextCompat.getColor(context, R.color.color_B13))
            } else {
                helper.setTextColor(R.id.tvChartType, ContextCompat.getColor(context, R.color.color_W1))
            }
        }
    }

}
