/*
 * A single removable stock tag. It inflates its layout into itself and shows the code and name
 * joined by a space. Taps on the close icon go to block, and nothing happens while block is unset.
 */
package com.calnetor.irr.balance.qa.widget

import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.calnetor.irr.balance.databinding.BalanceItemRefStocksBinding
import com.calnetor.irr.rrp_api.servicestock.bean.StockBean

class RelateStockItem(context: Context) : LinearLayout(context) {

    private val binding = BalanceItemRefStocksBinding.inflate(LayoutInflater.from(context), this, true)
    var block: (() -> Unit)? = null

    init {
        binding.ivClose.setOnClickListener {
            block?.invoke()
        }
    }

    /**
     * 标签item
     */
    fun bindData(data: StockBean?) {
        data ?: return
        binding.tvStockName.text = "${data.code} ${data.name}"
    }

}
