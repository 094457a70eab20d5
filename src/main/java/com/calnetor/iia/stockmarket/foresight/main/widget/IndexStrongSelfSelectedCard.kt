/*
 * Lists the stocks most correlated with the currently selected tab's security and hides the whole
 * card when there are none. A tabResource change sets the title and asks the shared
 * MagicLampViewModel to fetch related stocks for that secId. The result arrives separately through
 * relatedStockResource, which toggles visibility and installs a new adapter. Each row shows name,
 * ticker and coefficient and opens the stock detail route on tap.
 */
package com.calnetor.iia.stockmarket.foresight.main.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.iia.module_common.base.card.BaseStatusCardView
import com.calnetor.iia.stockmarket.R
import com.calnetor.iia.stockmarket.databinding.StockmarketIndexStrongSelfSelectedLayoutBinding
import com.calnetor.iia.stockmarket.databinding.StockmarketItemStrongSelfSelectedBinding
import com.calnetor.iia.stockmarket.foresight.common.bean.RelatedStockBean
import com.calnetor.iia.stockmarket.foresight.main.MagicLampViewModel
import com.calnetor.iia.stockmarket.magictrend.TabParams

class IndexStrongSelfSelectedCard @JvmOverloads constructor(context: Context, attrs: AttributeSet?) : BaseStatusCardView(context, attrs) {
    private var binding: StockmarketIndexStrongSelfSelectedLayoutBinding? = null
    private var viewModel: MagicLampViewModel? = null

    override fun getLayout(): Int {
        return R.layout.stockmarket_index_strong_self_selected_layout
    }

    override fun onViewCreated(view: View?) {
        // Binding and observation are set up only when ll_content exists.
        view?.findViewById<View>(R.id.ll_content)?.let {
            binding = StockmarketIndexStrongSelfSelectedLayoutBinding.bind(it)
            initLiveData()
        }
    }

    override fun destroy() {

    }

    private fun initLiveData() {
        if (context is ViewModelStoreOwner) {
            viewModel = (context as ViewModelStoreOwner).let { ViewModelProvider(it).get(MagicLampViewModel::class.java) }
        }

        if (context is LifecycleOwner) {

            // Each tab change triggers a new fetch; the call returns nothing here, and its result
            // is delivered by the relatedStockResource observer below.
            viewModel?.tabResource?.observe((context as LifecycleOwner), Observer<TabParams> {
                binding?.tvTitle?.text = "与${it.secName}相关系数较强自选"
                viewModel?.fetchRelatedStock(it.secId)
            })
            viewModel?.relatedStockResource?.observe((context as LifecycleOwner), Observer {
                // A null or empty list sets GONE, so the card takes no layout space; any later
                // non-empty list makes it visible again.
                if (it.isNullOrEmpty()) {
                    visibility = GONE
                } else {
                    visibility = VISIBLE
                    render(it)
                }
            })
        }
    }

    private fun render(datas: List<RelatedStockBean>?) {
        binding?.run {
            // A fresh adapter is created on each update, so the old rows are replaced wholesale
            // rather than diffed.
            recyclerView?.adapter = MyAdapter(datas)
        }
    }

    /**
     * Declared inner so it can use the card's context to inflate rows.
     */
    private inner class MyAdapter(private val datas :List<RelatedStockBean>?):RecyclerView.Adapter<MyViewHolder>(){
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
            LayoutInflater.from(context).inflate(R.layout.stockmarket_item_strong_self_selected, parent, false).let {
                return MyViewHolder(it)
            }
        }

        override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
            // getOrNull protects against a position outside the list; in that case nothing is
            // bound.
            datas?.getOrNull(position)?.let {
                holder.bindData(it)
            }
        }

        override fun getItemCount(): Int {
            // A null list reports zero rows.
            return datas?.size ?: 0
        }

    }

    private class MyViewHolder constructor(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Created once per holder and reused each time the holder is rebound.
         */
        private val binding : StockmarketItemStrongSelfSelectedBinding = StockmarketItemStrongSelfSelectedBinding.bind(view)

        fun bindData(data: RelatedStockBean) {
            binding.run {
                tvStockName.text = data.secShortName ?: "--"
                tvStockCode.text = data.ticker
                tvRefIndex.text = data.coefficientStr

                // The listener is replaced on every bind, so it always captures the row's current
                // data.
                root.setOnClickListener {
                    // Rows with a null or empty ticker are not navigable.
                    if (!data.ticker.isNullOrEmpty()) {
                        ARouter.getInstance().build("/stock/detail")
                                .withString("ticker", data.ticker)
                                .navigation()
                    }
                }
            }
        }
    }
}
