/*
 * Binds each theme to a card row with its name, event text and up to two cover stocks. convert
 * sets the texts and registers the child views whose clicks the host handles by id. It then passes
 * stock 0 and stock 1, each with its matching views, to renderStockItem. That method fills or
 * hides one stock slot, and changeBtnUI picks the add button's icon and enabled state from the
 * stock's isAdded flag.
 */
package com.calnetor.irr.home.main.clue.v6.cards.theme.share

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.calnetor.iia.news.common.bean.Stock
import com.calnetor.irr.home.R
import com.calnetor.irr.home.main.clue.v6.cards.theme.ThemeBean

internal class ThemePlateShareAdapter constructor(
    list: MutableList<ThemeBean>?
) : BaseQuickAdapter<ThemeBean, BaseViewHolder>(R.layout.news_item_theme_main_potential_card, list) {

    override fun convert(holder: BaseViewHolder, bean: ThemeBean) {
        // 1. 数据渲染
        holder.setText(R.id.news_tv_title, bean.themeName)
            .setText(R.id.news_tv_content, bean.eventStr)
            .setGone(R.id.news_theme_chgpct, false)

        // 2. 事件监听
        holder.addOnClickListener(
            R.id.news_cl_container,
            R.id.news_ll_stock_1,
            R.id.news_ll_stock_2,
            R.id.news_iv_stock_btn_1,
            R.id.news_iv_stock_btn_2
        )

        // 3. 渲染 Stock
        val layout1 = holder.getView<LinearLayoutCompat>(R.id.news_ll_stock_1)
        val nameTv1 = holder.getView<AppCompatTextView>(R.id.news_tv_stock_name_1)
        val chgpctTv1 = holder.getView<AppCompatTextView>(R.id.news_tv_stock_chg_1)
        val addBtn1 = holder.getView<AppCompatImageView>(R.id.news_iv_stock_btn_1)
        val layout2 = holder.getView<LinearLayoutCompat>(R.id.news_ll_stock_2)
        val nameTv2 = holder.getView<AppCompatTextView>(R.id.news_tv_stock_name_2)
        val chgpctTv2 = holder.getView<AppCompatTextView>(R.id.news_tv_stock_chg_2)
        val addBtn2 = holder.getView<AppCompatImageView>(R.id.news_iv_stock_btn_2)

        // getOrNull keeps a short or null coverStocks from throwing: with one stock, slot 1 is
        // filled and slot 2 is hidden.
        renderStockItem(
            bean.coverStocks?.getOrNull(0), layout1, nameTv1, chgpctTv1, addBtn1
        )
        renderStockItem(
            bean.coverStocks?.getOrNull(1), layout2, nameTv2, chgpctTv2, addBtn2
        )
    }

    /**
     * Views are nullable and skipped when absent. A null stock hides the slot; otherwise name and
     * change fall back to "--". The slot is then made visible again, which a recycled row hidden
     * earlier needs.
     */
    private fun renderStockItem(
        bean: Stock?,
        parent: View?,
        stockNameView: AppCompatTextView?,
        stockChgView: AppCompatTextView?,
        stockBtnView: AppCompatImageView?
    ) {
        if (bean != null) {
            stockNameView?.text = bean.shortName ?: "--"
            stockChgView?.text = bean.chgPctStr ?: "--"
            changeBtnUI(stockBtnView, bean.isAdded)
            parent?.visibility = View.VISIBLE
        } else {
            parent?.visibility = View.GONE
        }
    }

    /**
     * Both branches set the enabled state and the icon, so a recycled row never keeps the previous
     * stock's button state; disabling it once added stops repeat add clicks.
     */
    private fun changeBtnUI(stockBtnView: AppCompatImageView?, added: Boolean) {
        if (stockBtnView != null) {
            if (added) {
                stockBtnView.isEnabled = false
                stockBtnView.setImageResource(com.calnetor.iia.news.R.drawable.news_ic_theme_potential_stock_added)
            } else {
                stockBtnView.isEnabled = true
                stockBtnView.setImageResource(com.calnetor.iia.news.R.drawable.news_ic_theme_potential_stock_add)
            }
        }
    }

}
