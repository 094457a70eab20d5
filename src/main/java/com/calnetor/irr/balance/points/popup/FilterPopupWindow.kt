/*
 * Shows a full-width popup of filter options below its anchor's content. Picking a row marks only
 * that item checked, redraws the list, reports the item and index to itemBlock, and closes the
 * popup. The checked flag is stored on the caller's FilterItemInfo objects, so the selection stays
 * in the list after the popup is gone.
 */
package com.calnetor.irr.balance.points.popup

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.calnetor.common_utils.Utils
import com.calnetor.irr.balance.R
import com.calnetor.irr.balance.common.beans.FilterItemInfo

class FilterPopupWindow(
    val context: Context,
    val dataList: List<FilterItemInfo>,
    val itemBlock: (FilterItemInfo?, position: Int) -> Unit
    ) : PopupWindow() {

    private var rvAdapter: InnerRvAdapter? = null

    init {
        // With a null parent the root layout params are dropped; the width and height set below
        // decide the size.
        val popupView = LayoutInflater.from(context).inflate(R.layout.balance_popup_product_type_layout, null)
        contentView = popupView
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        animationStyle = R.style.popupAnimation
        setBackgroundDrawable(ColorDrawable(Color.WHITE))
        // Focusable plus outside touch lets taps outside close the popup; older platform versions
        // also need the background drawable set above for this.
        isFocusable = true
        isOutsideTouchable = true

        rvAdapter = InnerRvAdapter(dataList).apply {
            setOnItemClickListener { _, _, position ->
                dataList.forEachIndexed { index, info ->
                    info.isChecked = index == position
                }
                notifyDataSetChanged()
                // getOrNull passes null rather than throwing if the position is out of range.
                itemBlock(dataList.getOrNull(position), position)
                dismiss()
            }
        }
        popupView.findViewById<RecyclerView>(R.id.rv_content)?.adapter = rvAdapter
    }


    private class InnerRvAdapter(
        dataList: List<FilterItemInfo>,
        layoutResId: Int = R.layout.balance_item_filter_layout
    ) : BaseQuickAdapter<FilterItemInfo, BaseViewHolder>(layoutResId, dataList) {

        override fun convert(holder: BaseViewHolder, info: FilterItemInfo) {
            // The checked item uses color B13 and the rest H20; the color is looked up on each
            // bind.
            holder.setText(R.id.tv_filter, info.intro)
                .setTextColor(R.id.tv_filter, ContextCompat.getColor(
                    Utils.getContext(),
                    if (info.isChecked) R.color.color_B13 else R.color.color_H20
                ))
        }
    }
}
