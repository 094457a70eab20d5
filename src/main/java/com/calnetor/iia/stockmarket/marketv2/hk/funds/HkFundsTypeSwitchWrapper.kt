/*
 * Shows a popup list next to an anchor view so the user can pick one of the funds types. The popup
 * and its list are built once in init, and show() only positions and displays it. Tapping a
 * different item updates selectedTab, writes its label into the anchor if that is a TextView,
 * calls itemClick and redraws the list so the highlight moves. Any tap closes the popup. Assigning
 * selectedTab from outside changes the highlight only when the rows are next rebound.
 */
package com.calnetor.iia.stockmarket.marketv2.hk.funds

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.PopupWindow
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.calnetor.common_utils.sys.ScreenUtils
import com.calnetor.iia.module_common.view.divider.HorizontalDividerItemDecoration
import com.calnetor.iia.stockmarket.R

class HkFundsTypeSwitchWrapper(private val context: Context,
                               private val anchorView: View?,
                               private val itemClick: (HkFundsTypeEnum) -> Unit) {

    private val popupWindow: PopupWindow

    private var tabList = HkFundsTypeEnum.values().toList()

    /**
     * Starts as TOTAL_TURNOVER, and the adapter reads it on every bind to colour the chosen row.
     */
    var selectedTab: HkFundsTypeEnum = HkFundsTypeEnum.TOTAL_TURNOVER

    init {
        popupWindow = PopupWindow(context)
        val inflate = LayoutInflater.from(context).inflate(R.layout.stockmarket_popup_stockdetail_more_chart_type_layout, null)
        popupWindow.contentView = inflate
        popupWindow.width = WindowManager.LayoutParams.WRAP_CONTENT
        popupWindow.height = WindowManager.LayoutParams.WRAP_CONTENT
        // Outside touches and focus let a tap elsewhere close the popup.
        popupWindow.isOutsideTouchable = true
        popupWindow.setBackgroundDrawable(ColorDrawable())
        popupWindow.isFocusable = true
        popupWindow.contentView?.let {
            val recyclerView = it.findViewById<RecyclerView>(R.id.recyclerView)
            val innerRvAdapter = InnerRvAdapter()
            innerRvAdapter.setOnItemClickListener { _, _, position ->
                if (innerRvAdapter.data[position] != selectedTab) {
                    selectedTab = innerRvAdapter.data[position]
                    anchorView?.let { if (it is TextView) it.text = selectedTab.intro }
                    itemClick.invoke(selectedTab)
                    // A full refresh rebinds every row, so convert recolours both the old and the
                    // new selection.
                    innerRvAdapter.notifyDataSetChanged()
                }
                // Runs for every tap, whether or not the selection changed.
                popupWindow.dismiss()
            }
            // tabList holds every enum value in declaration order.
            innerRvAdapter.setNewData(tabList)
            recyclerView.adapter = innerRvAdapter
            val builder = HorizontalDividerItemDecoration.Builder(it.context)
            recyclerView.addItemDecoration(builder.color(ContextCompat.getColor(it.context, R.color.color_8W1)).margin(ScreenUtils.dp2px(15f)).size(2).build())
        }
    }

    inner class InnerRvAdapter : BaseQuickAdapter<HkFundsTypeEnum, BaseViewHolder>(R.layout.stockmarket_item_more_chart_type_layout) {
        override fun convert(helper: BaseViewHolder, item: HkFundsTypeEnum) {
            helper.setText(R.id.tvChartType, item.intro)
            // Only the row equal to selectedTab gets the highlight colour, and every other row
            // gets the normal text colour.
            if (item == selectedTab) {
                helper.setTextColor(R.id.tvChartType, ContextCompat.getColor(context, R.color.color_B13))
            } else {
                helper.setTextColor(R.id.tvChartType, ContextCompat.getColor(context, R.color.color_W1))
            }
        }
    }

    fun show() {
        // Does nothing when anchorView is null.
        anchorView?.let {
            val location = IntArray(2)
            it.getLocationInWindow(location)

            //在底部
            if (location[1] > ScreenUtils.getScreenHeight(context) * 2 / 3) {
                popupWindow.contentView?.findViewById<View>(R.id.iv_top)?.visibility = View.GONE
                popupWindow.contentView?.findViewById<View>(R.id.iv_bottom)?.visibility = View.VISIBLE

                // The negative y offset lifts the popup above the anchor by an estimated list
                // height of tabList.size × 40dp + 10dp plus the anchor's height; with two types
                // that is 90dp plus the anchor.
                popupWindow.showAsDropDown(it, ScreenUtils.dp2px(5f), -(ScreenUtils.dp2px(tabList.size * 40f + 10f) + it.height))
            } else {
                popupWindow.contentView?.findViewById<View>(R.id.iv_top)?.visibility = View.VISIBLE
                popupWindow.contentView?.findViewById<View>(R.id.iv_bottom)?.visibility = View.GONE
                // Shifting up 8dp makes the popup overlap the anchor's lower edge slightly, and
                // both branches move it 5dp to the right.
                popupWindow.showAsDropDown(it, ScreenUtils.dp2px(5f), -ScreenUtils.dp2px(8f))
            }
        }
    }

}
