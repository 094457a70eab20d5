/*
 * Shows a list of key/value direction rows for the index selected in the shared
 * MagicLampViewModel. A change of tabResource makes the card call fetchIndexDirection with that
 * index's secId. The result arrives on indexDirectionResource and either hides the card or renders
 * it into the RecyclerView through a freshly built adapter. The observers are set up only once the
 * content view has been found and bound.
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

import com.calnetor.iia.module_common.base.card.BaseStatusCardView
import com.calnetor.iia.stockmarket.R
import com.calnetor.iia.stockmarket.databinding.StockmarketIndexDirectionLayoutBinding
import com.calnetor.iia.stockmarket.databinding.StockmarketItemIndexDirectionBinding
import com.calnetor.iia.stockmarket.foresight.common.bean.IndexDirectionBean
import com.calnetor.iia.stockmarket.foresight.main.MagicLampUtils
import com.calnetor.iia.stockmarket.foresight.main.MagicLampViewModel

class IndexDirectionCard(context: Context, attrs: AttributeSet?) : BaseStatusCardView(context, attrs) {

    private var binding: StockmarketIndexDirectionLayoutBinding? = null
    private var viewModel: MagicLampViewModel? = null

    override fun getLayout() =  R.layout.stockmarket_index_direction_layout

    override fun onViewCreated(view: View?) {
        view?.findViewById<View>(R.id.cl_content)?.let{
            binding = StockmarketIndexDirectionLayoutBinding.bind(it)
            initLiveData()
        }
    }

    private fun initLiveData() {
        val ctx = context
        if(ctx is ViewModelStoreOwner){
            viewModel = ViewModelProvider(ctx).get(MagicLampViewModel::class.java)
        }
        if(ctx is LifecycleOwner){
            viewModel?.tabResource?.observe(ctx, Observer {
                if(it != null){
                    viewModel?.fetchIndexDirection(it.secId)
                }
            })
            viewModel?.indexDirectionResource?.observe(ctx, Observer {
                // A null result hides the whole card with GONE, while an empty list keeps it
                // visible with no rows.
                visibility = if(it != null){
                    render(it)
                    View.VISIBLE
                } else {
                    View.GONE
                }
            })
        }
    }

    private fun render(data: List<IndexDirectionBean>){
        // A new adapter for each result replaces the old one outright, so no diffing or notify
        // calls are needed.
        binding?.recyclerView?.adapter = MyAdapter(data)
    }

    private class MyAdapter(private val datas: List<IndexDirectionBean>?) : RecyclerView.Adapter<MyViewHolder>(){
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
            return MyViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.stockmarket_item_index_direction, parent, false))
        }

        override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
            // A null list or an out-of-range position leaves the holder unbound instead of
            // throwing.
            holder.bindData(this.datas?.getOrNull(position) ?: return)
        }

        override fun getItemCount(): Int {
            return this.datas?.size ?: 0
        }

    }

    /**
     * The item binding is created once per holder and reused on every bindData call.
     */
    private class MyViewHolder(view: View) : RecyclerView.ViewHolder(view){
        private val binding = StockmarketItemIndexDirectionBinding.bind(view)

        fun bindData(data: IndexDirectionBean){
            binding.tvKey.text = data.keyStr
            binding.tvValue.text = data.valueStr
            // The background resource is chosen by MagicLampUtils from the row's changeType, so
            // rows with the same change type share a background.
            binding.tvValue.setBackgroundResource(MagicLampUtils.getIndexDirectionBgColor(data.changeType))
        }
    }

    override fun destroy() {
    }

}
