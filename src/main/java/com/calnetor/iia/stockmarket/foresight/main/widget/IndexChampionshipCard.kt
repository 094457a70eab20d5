/*
 * Fills four fixed slots, one per period (week, month, quarter, year), with that period's index
 * name, label and accumulated change, shown in a colour picked by MagicLampUtils. Binding the
 * layout triggers initLiveData, which subscribes to indexChampionResource on the shared
 * MagicLampViewModel and then asks it to fetch. Each emitted list is passed bean by bean to
 * renderItem, which finds the slot's views by a composed id name and fills them.
 */
package com.calnetor.iia.stockmarket.foresight.main.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common_utils.Utils
import com.calnetor.iia.module_common.base.card.BaseStatusCardView
import com.calnetor.iia.stockmarket.R
import com.calnetor.iia.stockmarket.databinding.StockmarketIndexChampionshipLayoutBinding
import com.calnetor.iia.stockmarket.foresight.main.MagicLampUtils
import com.calnetor.iia.stockmarket.foresight.main.MagicLampViewModel
import com.calnetor.irr.rrp_api.index.prophet.bean.IndexChampionBean

class IndexChampionshipCard(context: Context, attrs: AttributeSet?) : BaseStatusCardView(context, attrs) {

    private var binding: StockmarketIndexChampionshipLayoutBinding? = null
    private var viewModel: MagicLampViewModel? = null

    override fun getLayout() = R.layout.stockmarket_index_championship_layout

    override fun onViewCreated(view: View?) {
        view?.findViewById<View>(R.id.ll_content)?.let {
            binding = StockmarketIndexChampionshipLayoutBinding.bind(it)
            initLiveData()
        }
    }

    private fun initLiveData(){
        val ctx = context
        if(ctx is ViewModelStoreOwner){
            viewModel = ViewModelProvider(ctx).get(MagicLampViewModel::class.java)
        }
        if(ctx is LifecycleOwner){
            // Each bean is rendered in its own try block, so one failing item leaves the other
            // slots rendered. A null list renders nothing.
            viewModel?.indexChampionResource?.observe(ctx, Observer {
                it?.forEach { bean ->
                    try {
                        renderItem(bean)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })
        }
        // Called after the observer is registered so the result is not missed. If the context is
        // not a ViewModelStoreOwner, the view model stays null and no fetch happens.
        viewModel?.fetchIndexChampionship()
    }

    private fun renderItem(data: IndexChampionBean){
        // Maps the period to a slot number from 1 to 4. For example, "quarter" gives 3, which
        // reads tv_index_name_3, tv_chgPct_3, tv_label_3 and v_area_3. Any other value gives 0,
        // and the bean is ignored.
        val index = when(data.dimension){
            "week" -> 1
            "month" -> 2
            "quarter" -> 3
            "year" -> 4
            else -> 0
        }
        if(index == 0) return

        // Each dimension has its own slot of views, resolved by id name with the slot number as suffix
        val indexNameTv = findViewById<TextView>(resources.getIdentifier("tv_index_name_$index", "id", context.packageName))
        val chgPctTv = findViewById<TextView>(resources.getIdentifier("tv_chgPct_$index", "id", context.packageName))
        val labelTv = findViewById<TextView>(resources.getIdentifier("tv_label_$index", "id", context.packageName))
        val areaView = findViewById<View>(resources.getIdentifier("v_area_$index", "id", context.packageName))
        indexNameTv?.text = data.indexName
        labelTv?.text = data.dimensionStr
        chgPctTv?.text = data.accChgPctStr
        chgPctTv?.setTextColor(ContextCompat.getColor(Utils.getContext(), MagicLampUtils.getColorByChgPct(data.accChgPct)))
        // The listener is replaced on every render, so a tap opens the index from the latest bean
        // for that slot. A null secId makes the tap do nothing.
        areaView?.setOnClickListener {
            data.secId?.let{
                ARouter.getInstance().build("/stock/index/detail").withString("secId", it).navigation()
            }
        }
    }

    override fun destroy() {

    }

}
