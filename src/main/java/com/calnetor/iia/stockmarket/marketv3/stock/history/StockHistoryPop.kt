/*
 * Shows the recorded stock history as a focusable popup list, newest first, with the top row
 * highlighted as the current stock. Tapping a row highlights it, then after 200 ms asks
 * StockHistoryManager to pop back to that stock's screen and closes the popup. The history is read
 * once at construction, so the popup shows it as it was when created.
 */
package com.calnetor.iia.stockmarket.marketv3.stock.history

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
import com.calnetor.common_view.utils.SkinColorUtils
import com.calnetor.iia.stockmarket.R

class StockHistoryPop(ctx: Context) : PopupWindow(ctx) {

    private val recyclerView: RecyclerView

    init {
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        isFocusable = true
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val contentView = View.inflate(ctx, R.layout.stockmarket_popup_stock_history, null)
        setContentView(contentView)
        contentView.setBackgroundDrawable(
            SkinColorUtils.getSkinDrawable(Utils.getContext(), "stockmarket_bg_stock_history_pop")
        )

        recyclerView = contentView.findViewById(R.id.stockmarket_rv_stock_history)

        // Reversing puts the latest entry at index 0, which convert treats as the current stock.
        recyclerView.adapter = HistoryAdapter(R.layout.stockmarket_item_stock_history, StockHistoryManager.getStockHistory().reversed())
    }

    private inner class HistoryAdapter(layoutResId: Int, val datas: List<Pair<String, String?>>) :
        BaseQuickAdapter<Pair<String, String?>, BaseViewHolder>(layoutResId, datas) {


        override fun convert(holder: BaseViewHolder, bean: Pair<String, String?>) {
            // Finds the row's position by searching datas for this exact Pair object; only the
            // first item, the newest stock, gets the selected colours.
            val index = datas.indexOfFirst { info -> info === bean }

            val textColor = if (index == 0) SkinColorUtils.getSkinColor(Utils.getContext(), "stockmarket_txt_market_prompt_selected")
            else SkinColorUtils.getSkinColor(Utils.getContext(), "stockmarket_txt_market_prompt")

            val bgColor = if (index == 0) SkinColorUtils.getSkinColor(Utils.getContext(), "stockmarket_item_market_prompt_selected")
            else ContextCompat.getColor(Utils.getContext(), R.color.transparent)

            holder.setText(R.id.stockmarket_tv_content, bean.second ?: "--")
                .setTextColor(R.id.stockmarket_tv_content, textColor)
                .setOnClickListener(R.id.stockmarket_tv_content, View.OnClickListener { view ->
                    if (view is AppCompatTextView) {
                        view.setTextColor(
                            SkinColorUtils.getSkinColor(Utils.getContext(), "stockmarket_txt_market_prompt_selected")
                        )
                        view.setBackgroundColor(
                            SkinColorUtils.getSkinColor(Utils.getContext(), "stockmarket_item_market_prompt_selected")
                        )
                    }

                    // The tapped row keeps the selected colours for 200 ms before activities are
                    // finished; bean is the same object held in the manager's map, which the
                    // identity check in pop2TopByEntity needs.
                    view.postDelayed({
                        StockHistoryManager.pop2TopByEntity(bean)
                        // The popup may already have been dismissed during the delay, so it is
                        // closed only while still showing.
                        if (isShowing) {
                            dismiss()
                        }
                    }, 200L)
                }).getView<AppCompatTextView>(R.id.stockmarket_tv_content).setBackgroundColor(bgColor)
        }
    }
}
