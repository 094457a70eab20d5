/*
 * Shows a two-row key/value panel built from a DataBean, each row with its own value color. Each
 * constructor inflates the same layout into this view, hides it, and caches both rows. The panel
 * stays GONE until setData gets a non-null bean, and a null bean hides it again.
 */
package com.calnetor.iia.stockmarket.marketv3.common.view.transaction

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

import com.calnetor.iia.stockmarket.R
import com.calnetor.iia.stockmarket.marketv3.common.view.DetailKeyValueView

class TransactionTrendHKView : LinearLayout {

    /**
     * The first row shows the bean's change and changeColor. The second row shows premium and
     * premiumColor.
     */
    private val kv1: DetailKeyValueView
    private val kv2: DetailKeyValueView

    /**
     * All three constructors repeat the same inflate, hide and lookup steps, so a change to one
     * must be copied to the others.
     */
    constructor(context: Context) : super(context) {
        val contentView = inflate(context, R.layout.stockmarket_view_transaction_trend_hk, this)
        visibility = View.GONE
        kv1 = contentView.findViewById(R.id.kv_1)
        kv2 = contentView.findViewById(R.id.kv_2)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        val contentView = inflate(context, R.layout.stockmarket_view_transaction_trend_hk, this)
        visibility = View.GONE
        kv1 = contentView.findViewById(R.id.kv_1)
        kv2 = contentView.findViewById(R.id.kv_2)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        val contentView = inflate(context, R.layout.stockmarket_view_transaction_trend_hk, this)
        visibility = View.GONE
        kv1 = contentView.findViewById(R.id.kv_1)
        kv2 = contentView.findViewById(R.id.kv_2)
    }

    /**
     * A null bean collapses the panel with GONE, so it takes no layout space. A non-null bean
     * fills both rows and makes the panel visible.
     */
    fun setData(dataBean: DataBean?) {
        if (dataBean != null) {
            visibility = View.VISIBLE
            kv1.setKeyAndValue("H股:", dataBean.change)
            kv1.setValueColor(dataBean.changeColor)
            kv2.setKeyAndValue("溢价(H/A):", dataBean.premium)
            kv2.setValueColor(dataBean.premiumColor)
        } else {
            visibility = View.GONE
        }
    }

    /**
     * The text fields default to "--" when omitted. The colors have no default and go straight to
     * setValueColor.
     */
    data class DataBean(
        val change: String = "--",
        val changeColor: Int,
        val premium: String = "--",
        val premiumColor: Int
    )
}
