/*
 * Shows a stock's feature rows in a RecyclerView, fed from a CatchStockViewModel found through the
 * hosting context. On construction the view inflates its layout, looks the ViewModel up in the
 * context's ViewModelStore and observes currFairyStockResource with the context as lifecycle
 * owner. Each non-null value's featuresList goes into a new FeaturesAdapter, whose holders fill
 * three texts per FeaturesBean and stripe the rows. If the context is not both a
 * ViewModelStoreOwner and a LifecycleOwner, no data arrives and the list stays empty.
 */
package com.calnetor.irr.balance.blindbox.main.cards.stock

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.RecyclerView
import com.calnetor.common_utils.Utils
import com.calnetor.irr.balance.R
import com.calnetor.irr.balance.blindbox.main.discover.catch_.CatchStockViewModel
import com.calnetor.irr.balance.common.beans.CatchFairyBean
import com.calnetor.irr.balance.databinding.BalanceItemStockFeaturesBinding
import com.calnetor.irr.balance.databinding.BalanceStockFeaturesLayoutBinding

/**
 * 个股特色
 */
class StockFeaturesView : ConstraintLayout {
    /**
     * Null until init inflates it; the inflated layout is attached to this view as its child.
     */
    private var mBinding : BalanceStockFeaturesLayoutBinding? = null
    /**
     * Taken from the context's ViewModelStore, so other users of the same owner share this
     * instance; stays null when the context is not a ViewModelStoreOwner.
     */
    private var viewModel: CatchStockViewModel? = null

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(
        context,
        attrs,
        defStyleAttr,
        defStyleRes
    ) {
        init()
    }

    private fun init() {
        mBinding = BalanceStockFeaturesLayoutBinding.inflate(LayoutInflater.from(context), this, true)
        initLiveData()
    }

    private fun initLiveData() {
        if(context is ViewModelStoreOwner){
            viewModel = ViewModelProvider(context as ViewModelStoreOwner)[CatchStockViewModel::class.java]
        }

        if(context is LifecycleOwner){
            viewModel?.currFairyStockResource?.observe(context as LifecycleOwner){
                // Null emissions are ignored, so the last bound list stays on screen.
                if(it == null) return@observe
                bindData(it.featuresList)
            }
        }
    }

    /**
     * Replaces the adapter on every emission instead of updating the old one; a null list gives an
     * adapter with zero items.
     */
    private fun bindData(bean: List<FeaturesBean>?){
        mBinding?.recyclerView?.adapter = FeaturesAdapter(bean)
    }

    /**
     * recyclerview adapter
     *
     * @param mDatas
     */
    inner class FeaturesAdapter(private val mDatas: List<FeaturesBean>?) : RecyclerView.Adapter<FeaturesViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FeaturesViewHolder {
            val view = LayoutInflater.from(context).inflate(R.layout.balance_item_stock_features, parent, false)
            return FeaturesViewHolder(view)
        }

        override fun onBindViewHolder(holder: FeaturesViewHolder, position: Int) {
            // The !! relies on getItemCount returning 0 for a null list, so RecyclerView never
            // binds a position in that case.
            holder.render(mDatas!![position], position)
        }

        override fun getItemCount(): Int {
            return mDatas?.size ?: 0
        }
    }

    /**
     * recyclerview holder
     *
     * @param itemView
     */
    inner class FeaturesViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun render(data: FeaturesBean, i: Int) {
            binding.apply {
                tvText1.text = data.label
                tvText2.text = data.rate
                tvText3.text = data.state
                // stateColor is a color resource ID, resolved to a color through
                // Utils.getContext().
                tvText3.setTextColor(ContextCompat.getColor(Utils.getContext(),data.stateColor))
                // Even positions get color_F8F4EF and odd ones color_W1, e.g. rows 0, 1, 2 get
                // F8F4EF, W1, F8F4EF.
                root.setBackgroundColor(ContextCompat.getColor(Utils.getContext(), if (i % 2 == 0) R.color.color_F8F4EF else R.color.color_W1))
            }
        }
        val binding = BalanceItemStockFeaturesBinding.bind(itemView)
    }

    /**
     * 个股特色 Bean
     *
     * @property label
     * @property rate
     * @property state
     * @property stateColor
     */
    data class FeaturesBean(
        val label: String,
        val rate: String,
        val state: String,
        @ColorRes val stateColor: Int,
    )
}
