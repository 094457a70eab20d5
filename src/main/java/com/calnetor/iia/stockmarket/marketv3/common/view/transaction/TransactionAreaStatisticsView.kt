/*
 * Shows the statistics for a selected chart area. Once a ChartViewModel is assigned, the view
 * observes its areaStatisticsRes, using the hosting activity as lifecycle owner. Each emitted bean
 * is written into the change view, four key/value rows and a date label.
 */
package com.calnetor.iia.stockmarket.marketv3.common.view.transaction

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import com.calnetor.iia.stockmarket.databinding.StockmarketViewTransactionAreaStatisticsBinding
import com.calnetor.iia.stockmarket.marketv3.chart.ChartViewModel

class TransactionAreaStatisticsView(ctx: Context, attr: AttributeSet?) : ConstraintLayout(ctx, attr) {

    /**
     * Inflated and attached only on first access, which happens in bindData, so the child views do
     * not exist until the first value arrives.
     */
    private val binding by lazy { StockmarketViewTransactionAreaStatisticsBinding.inflate(LayoutInflater.from(ctx), this, true) }
    var viewModel: ChartViewModel? = null
        set(value) {
            field = value
            // Every assignment of a non-null model registers one more observer on that model's
            // areaStatisticsRes.
            onViewModelSet(value)
        }

    private fun onViewModelSet(value: ChartViewModel?) {
        // The view's context must be a FragmentActivity or this cast throws, and observation ends
        // when that activity is destroyed.
        value?.areaStatisticsRes?.observe(context as FragmentActivity) {
            bindData(it)
        }
    }

    /**
     * A null bean shows "--" in every field and colour 0 for the high and low values.
     */
    private fun bindData(data : ChartViewModel.AreaStatisticsBean?) {
        binding.indexChangingView.setText(data?.chgPctStr ?: "--")
        binding.kv1.setKeyAndValue("高", data?.highStr ?: "--")
        binding.kv1.setValueColor(data?.highColor ?: 0)
        binding.kv2.setKeyAndValue("低", data?.lowStr ?: "--")
        binding.kv2.setValueColor(data?.lowColor ?: 0)
        binding.kv3.setKeyAndValue("额", data?.valueStr ?: "--")
        binding.kv4.setKeyAndValue("换", data?.turnoverStr ?: "--")
        val range = data?.dateRange
        // A null bean or an empty range hides the date label, and any later non-empty range shows
        // it again.
        if (range.isNullOrEmpty()) {
            binding.marketAreaStatisticsDate.visibility = GONE
        } else {
            binding.marketAreaStatisticsDate.text = range
            binding.marketAreaStatisticsDate.visibility = VISIBLE
        }
    }
}
