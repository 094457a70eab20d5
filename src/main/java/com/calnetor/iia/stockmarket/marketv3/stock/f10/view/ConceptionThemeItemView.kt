/*
 * Shows one stock entry of a conception-theme list as a name and a price-with-percent line colored
 * by the sign of the change. Tapping it opens the "/stock/detail" route with that entry's ticker.
 * Each constructor inflates the same layout and attaches the same click listener. setBean then
 * fills the views and stores the bean that the listener reads, so a tap before setBean, or after a
 * null bean, does nothing.
 */
package com.calnetor.iia.stockmarket.marketv3.stock.f10.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common_view.utils.SkinColorUtils
import com.calnetor.iia.module_common.utils.NumberFormatUtils
import com.calnetor.iia.stockmarket.R
import com.calnetor.iia.stockmarket.common.f10service.bean.F10ConceptionThemeNetBean

/**
 *  Desc: 概念主题item
 */
class ConceptionThemeItemView : RelativeLayout {
    /**
     * These lazy lookups must first be read after inflation, and every constructor inflates before
     * touching container.
     */
    private val tvName by lazy { findViewById<TextView>(R.id.tv_name) }
    private val tvChange by lazy { findViewById<TextView>(R.id.tv_change) }
    private val container by lazy { findViewById<View>(R.id.cl_container) }

    constructor(context: Context) : super(context) {
        LayoutInflater.from(context).inflate(R.layout.stockmarket_view_f10_conception_theme_item, this)
        // The listener reads dataBean when the tap happens, so it always follows the latest
        // setBean call.
        container.setOnClickListener {
            dataBean?.let {
                // Passes the ticker as a string extra named "ticker".
                ARouter.getInstance().build("/stock/detail")
                    .withString("ticker", it.ticker)
                    .navigation()
            }
        }
    }

    /**
     * This is the constructor used for XML inflation, and it does the same setup as the other two.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        LayoutInflater.from(context).inflate(R.layout.stockmarket_view_f10_conception_theme_item, this)
        container.setOnClickListener {
            dataBean?.let {
                ARouter.getInstance().build("/stock/detail")
                    .withString("ticker", it.ticker)
                    .navigation()
            }
        }
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        LayoutInflater.from(context).inflate(R.layout.stockmarket_view_f10_conception_theme_item, this)
        container.setOnClickListener {
            dataBean?.let {
                ARouter.getInstance().build("/stock/detail")
                    .withString("ticker", it.ticker)
                    .navigation()
            }
        }
    }

    /**
     * Set by setBean, and read by the click listener.
     */
    internal var dataBean: F10ConceptionThemeNetBean.TopListBean? = null

    /**
     * The change text is built by string concatenation rather than from a resource.
     */
    @SuppressLint("SetTextI18n")
    fun setBean(bean: F10ConceptionThemeNetBean.TopListBean?) {
        if (bean != null) {
            dataBean = bean
            tvName.text = bean.stockName
            // Produces "price(percent)", with each part formatted separately by NumberFormatUtils.
            tvChange.text = "${
                NumberFormatUtils.anyNumber2StringWithUnitCheckNull(bean.lastPrice)
            }(${
                NumberFormatUtils.anyNumber2StringWithPercentCheckNull(bean.changePct)
            })"
            // The skin color key follows the sign of changePct: above zero uses "tc_market_zhang",
            // below zero uses "tc_market_die", and exactly 0 uses "tc_market_default".
            when {
                bean.changePct > 0 -> tvChange.setTextColor(
                    SkinColorUtils.getSkinColor(
                        context,
                        "tc_market_zhang"
                    )
                )
                bean.changePct < 0 -> tvChange.setTextColor(
                    SkinColorUtils.getSkinColor(
                        context,
                        "tc_market_die"
                    )
                )
                else -> tvChange.setTextColor(
                    SkinColorUtils.getSkinColor(
                        context,
                        "tc_market_default"
                    )
                )
            }
        } else {
            // A null bean shows placeholders, clears dataBean and resets the change text color to
            // the default.
            dataBean = null
            tvChange.setTextColor(SkinColorUtils.getSkinColor(context, "tc_market_default"))
            tvChange.text = "--"
            tvName.text = "--"
        }
    }
}
