/*
 * Card listing the stocks linked to a question as tags in a flow layout. The selection lives only
 * in the current RefStockAdapter: refreshRefStock replaces it, the getters read it, and each tag's
 * close action rebuilds it without that entry. The add button opens a picker route with the
 * selection and the limit.
 */
package com.calnetor.irr.balance.qa.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.iia.module_common.base.card.BaseStatusCardView
import com.calnetor.irr.balance.R
import com.calnetor.irr.balance.databinding.BalanceRelateStocksLayoutBinding
import com.calnetor.irr.balance.qa.CreateQuestionActivity
import com.calnetor.irr.rrp_api.servicestock.bean.StockBean
import com.google.gson.Gson
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter

class RelateStocksCard(context: Context, attrs: AttributeSet) : BaseStatusCardView(context, attrs) {

    private var binding: BalanceRelateStocksLayoutBinding? = null
    private var refStockAdapter: RefStockAdapter? = null

    override fun getLayout(): Int {
        return R.layout.balance_relate_stocks_layout
    }

    override fun onViewCreated(view: View?) {
        view?.findViewById<View>(R.id.ll_content)?.let { content ->
            binding = BalanceRelateStocksLayoutBinding.bind(content)
            binding?.btnRefStock?.setOnClickListener {
                ARouter.getInstance().build("/rrpqa/question/create/refstock")?.apply {
                    // When the selection is missing or empty, no ref_stocks extra is sent.
                    getRefStocks()?.takeIf { it.isNotEmpty() }?.let {
                        withString("ref_stocks", Gson().toJson(it))
                    }
                    withInt("max_count", REF_STOCKS_LIMIT)
                    // The content's context must be a CreateQuestionActivity, because the picker
                    // is started for a result with request code 100.
                    navigation(content.context as CreateQuestionActivity, 100)
                }
            }
        }
    }

    override fun destroy() {

    }

    fun refreshRefStock(datas: List<StockBean>?) {
        binding?.flowLayout?.let {
            if (datas.isNullOrEmpty()) {
                // Once the adapter is dropped, both getters return null.
                refStockAdapter = null
                it.visibility = View.GONE
            } else {
                refStockAdapter = RefStockAdapter(datas)
                binding?.flowLayout?.adapter = refStockAdapter
                // With 4 stocks the button stays enabled; with 5 it is disabled.
                binding?.btnRefStock?.isEnabled = refStockAdapter?.count?:0 < REF_STOCKS_LIMIT
                it.visibility = View.VISIBLE
            }
        }
    }

    fun getRefStockCodes(): List<String>? {
        return refStockAdapter?.datas?.map { it.code }
    }

    fun getRefStocks(): List<StockBean>? {
        return refStockAdapter?.datas
    }

    private inner class RefStockAdapter(val datas: List<StockBean>?) : TagAdapter<StockBean>(datas) {
        override fun getView(parent: FlowLayout?, position: Int, data: StockBean?): View {
            // The close lambda copies this adapter's list and removes this position. For example,
            // closing index 1 of three stocks redraws a new adapter holding two.
            val refStockItem = RelateStockItem(context)
            // closing an item removes that stock and redraws the list
            refStockItem.block = {
                val remaining = datas?.toMutableList()
                remaining?.removeAt(position)
                this@RelateStocksCard.refreshRefStock(remaining)
            }
            refStockItem.bindData(data)
            return refStockItem
        }
    }

    companion object {
        private const val REF_STOCKS_LIMIT = 5
    }
}
