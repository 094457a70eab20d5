package com.calnetor.iia.stockmarket.stockdiagnose.v2.detail

import android.view.View
import androidx.fragment.app.FragmentManager
import com.calnetor.iia.stockmarket.databinding.StockActivityStockDiagnoseDetailBinding

/**
 * The detail page's tab strip over its pager. The page shows its sections as cards and hands no
 * tab pages in, so the strip stays hidden.
 */
class TabLayoutWrapper(fragmentManager: FragmentManager, binding: StockActivityStockDiagnoseDetailBinding) {
    init {
        binding.stockGroupTabLayout.visibility = View.GONE
    }
}
