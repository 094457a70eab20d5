/*
 * Shows a wrap-content popup that lists string options in a RecyclerView and highlights the option
 * whose index equals curSelect. resetList wraps each string into an Option row, marking it
 * selected against curSelect at that moment. MyAdapter colours each row from that flag. Tapping a
 * row's text passes its text and position to the callback, tints the tapped view, and dismisses
 * the popup 200 ms later if it is still showing.
 */
package com.calnetor.iia.module_common.view.dialog.swtich

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.calnetor.common_utils.Utils
import com.calnetor.iia.module_common.R

/**
 * 通用筛选popup
 * @param callback 回调选中内容和index
 * @property curSelect Int 默认选中下标
 */
class CommonFilterPopup(ctx: Context, private val callback: (String, Int) -> Unit) : PopupWindow(ctx) {

    private val recyclerView: RecyclerView

    private var mMyAdapter: MyAdapter?= null

    /**
     * Read only when resetList builds rows, so changing it later has no visible effect until
     * resetList runs again.
     */
    var curSelect = 0

    init {
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        isFocusable = true
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        View.inflate(ctx, R.layout.common_popup_swtich_filter_layout, null).let {
            contentView = it
            recyclerView = it.findViewById(R.id.common_rv_filter)

            mMyAdapter = MyAdapter(R.layout.common_popup_switch_filter_layout_item).apply {
                // Fires because convert registers common_tv_filter_content as a clickable child. A
                // missing item reports an empty string.
                setOnItemChildClickListener { _, view, position ->
                    callback.invoke(getItem(position)?.bean ?: "", position)
                    // Restyles only the tapped view and leaves curSelect unchanged, so a
                    // previously highlighted row keeps its highlight.
                    if (view is AppCompatTextView) {
                        view.setTextColor(ContextCompat.getColor(Utils.getContext(), R.color.color_B13))
                        view.setBackgroundColor(Color.parseColor("#0d3d7dff"))
                        // The delay keeps the highlight visible before closing. The isShowing
                        // check skips the dismiss if the popup has already closed.
                        view.postDelayed({
                            if (isShowing) {
                                dismiss()
                            }
                        }, 200)
                    }
                }
            }
            recyclerView.adapter = mMyAdapter
        }
    }

    fun resetList(list: List<String>) {
        mMyAdapter?.setNewData(list.mapIndexed { index, s ->
            Option(index == curSelect, s)
        })
    }

    fun resetList(cur: Int, list: List<String>) {
        curSelect = cur
        resetList(list)
    }

    /**
     * Rebinds rows from their stored selected flags without recomputing them from curSelect.
     */
    fun refresh(){
        mMyAdapter?.notifyDataSetChanged()
    }

    private data class Option(
            val selected: Boolean = false,
            val bean: String? = ""
    )

    private class MyAdapter(layoutResId: Int) : BaseQuickAdapter<Option, BaseViewHolder>(layoutResId) {
        override fun convert(holder: BaseViewHolder, option: Option) {

            // A null bean is shown as "--".
            val content = option.bean ?: "--"

            val contentColor = if (option.selected) {
                ContextCompat.getColor(Utils.getContext(), R.color.color_B13)
            } else {
                ContextCompat.getColor(Utils.getContext(), R.color.color_H20)
            }

            // Uses the same highlight colours that the click listener applies to a tapped row.
            val bgColor = if (option.selected) {
                Color.parseColor("#0d3d7dff")
            } else {
                ContextCompat.getColor(Utils.getContext(), R.color.transparent)
            }

            holder.setText(R.id.common_tv_filter_content, content)
                    .setBackgroundColor(R.id.common_tv_filter_content, bgColor)
                    .setTextColor(R.id.common_tv_filter_content, contentColor)
                    .addOnClickListener(R.id.common_tv_filter_content)
        }
    }
}
