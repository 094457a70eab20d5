/*
 * Shows a small delete menu centered above the middle of an anchor view; tapping anywhere in its
 * content runs the optional listener and then dismisses the popup.
 */
package com.calnetor.iia.fund.selffund

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.calnetor.common_view.widget.popup.PositionFixPopupWindow
import com.calnetor.iia.fund.R

/**
 * 自选列表的删除菜单弹窗
 */
class SmallDeleteMenuPopup(context: Context?, private var onDeleteClickListener: View.OnClickListener? = null) : PositionFixPopupWindow(context) {

    init {
        // context must be non-null; the layout is inflated with its application context.
        val contentView = LayoutInflater.from(context!!.applicationContext)
            .inflate(R.layout.dy_fund_list_item_quick_menu_pop, null)
        this.contentView = contentView
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        isTouchable = true
        isFocusable = true
        isOutsideTouchable = true
        setBackgroundDrawable(ColorDrawable())
        animationStyle = R.style.popupAnimation

        contentView.setOnClickListener {
            onDeleteClickListener?.onClick(it)
            dismiss()
        }
    }

    fun show(anchorView: View?) {
        if (!isShowing && anchorView != null) {
            // Measured with unspecified specs so its size is known before it is first shown.
            // Example: an anchor of 100×40 and content of 60×30 give x = 20 and y = -50, putting
            // the popup's bottom at the anchor's vertical center.
            contentView.measure(0, 0)
            showAsDropDown(
                anchorView,
                anchorView.measuredWidth / 2 - contentView.measuredWidth / 2,
                -(contentView.measuredHeight + anchorView.measuredHeight / 2)
            )
        }
    }
}
