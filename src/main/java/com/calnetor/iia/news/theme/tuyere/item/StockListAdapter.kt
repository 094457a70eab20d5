/*
 * Binds each related stock to a row: its short name, its change as a signed percentage coloured by
 * direction, and two optional tags that are hidden when empty. Row clicks go through the library's
 * item-click listener to the single callback set by setOnStockItemClickListener. Without a
 * callback, clicks do nothing.
 */
package com.calnetor.iia.news.theme.tuyere.item

import android.os.Build
import android.text.TextUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.calnetor.iia.news.R
import com.calnetor.irr.rrp_api.theme.bean.tuyere.ThemeTuyereBean

class StockListAdapter : BaseQuickAdapter<ThemeTuyereBean.RelationStock, BaseViewHolder>(R.layout.news_theme_tuyere_card_stock_item_layout) {

    private var onStockItemClickListener: ((ThemeTuyereBean.RelationStock)-> Unit)? = null

    /**
     * getItem can return null for a position outside the data, and then no callback runs.
     */
    init {
        this.setOnItemClickListener { _, _, position ->
            val item = getItem(position)
            item?.let {
                (onStockItemClickListener)?.invoke(it)
            }
        }
    }
    override fun convert(helper: BaseViewHolder, item: ThemeTuyereBean.RelationStock?) {
        if (null == item) return
        helper.setText(R.id.news_tv_industry_stock, item.secShortName ?: "--")
        // chgPct is a fraction. 0.0123 shows as "+1.23%" and -0.05 as "-5.00%", and a missing
        // value shows "0.00%". The sign is chosen before rounding, so 0.00001 shows "+0.00%".
        // String.format follows the device's default locale for the decimal separator.
        val chg = item.chgPct ?: 0.0
        val chgStr = when {
             chg > 0 -> {
                 "+${String.format("%.2f", chg * 100)}%"
             }
            chg < 0 -> {
                "${String.format("%.2f", chg * 100)}%"
            }
            else -> {
                "0.00%"
            }
        }
        // Picks the colour resource using the same sign test as the text.
        val color = when {
            chg > 0 -> {
                R.color.color_R7
            }
            chg < 0 -> {
                R.color.color_G3
            }
            else -> {
                R.color.color_H23
            }
        }
        helper.setText(R.id.news_tv_industry_stock_chg, chgStr)
        // Context.getColor(int) exists only from API 23, so below that the colour is not set here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            helper.setTextColor(R.id.news_tv_industry_stock_chg, mContext.getColor(color))
        }

        // The first tag is written as text into the view with id news_iv_theme_logo_2.
        if(!TextUtils.isEmpty(item.tag1)) {
            helper.setText(R.id.news_iv_theme_logo_2, item.tag1)
            helper.setVisible(R.id.news_iv_theme_logo_2, true)
        } else {
            helper.setVisible(R.id.news_iv_theme_logo_2, false)
        }
        if(!TextUtils.isEmpty(item.tag2)) {
            helper.setText(R.id.news_tv_industry_stock_desc, item.tag2)
            helper.setVisible(R.id.news_tv_industry_stock_desc, true)
        } else {
            helper.setVisible(R.id.news_tv_industry_stock_desc, false)
        }
    }

    /**
     * Only one callback is kept, and each call replaces the previous one.
     */
    fun setOnStockItemClickListener(listener:(ThemeTuyereBean.RelationStock)-> Unit) {
        onStockItemClickListener = listener
    }

    companion object {
        private const val TAG = "StockListAdapter"
    }
}
