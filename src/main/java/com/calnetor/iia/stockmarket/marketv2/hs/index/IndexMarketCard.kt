/*
 * Fills a two-page index pager from the activity-scoped IndexMarketViewModel and hands that view
 * model to MarketHsViewModel so the two share it. Each non-empty emission of indexCardData
 * recreates the tabs and fills pages of three items each.
 */
package com.calnetor.iia.stockmarket.marketv2.hs.index

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.calnetor.iia.module_common.base.card.BaseStatusCardView
import com.calnetor.iia.stockmarket.R
import com.calnetor.iia.stockmarket.marketv2.hs.MarketHsViewModel

class IndexMarketCard : BaseStatusCardView {

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
    }

    override fun getLayout(): Int {
        return R.layout.stockmarket_market_v2_hs_index_card
    }

    override fun onViewCreated(view: View) {
        val mViewPager = view.findViewById<IndexMarketViewPager>(R.id.vp_content);

        // The context must be a FragmentActivity or the cast throws. Both view models are scoped
        // to that activity.
        val mViewModel = ViewModelProvider(context as FragmentActivity).get(MarketHsViewModel::class.java)
        val indexViewModel  = ViewModelProvider(context as FragmentActivity).get(IndexMarketViewModel::class.java)
        mViewModel.setIndexViewModel(indexViewModel)
        indexViewModel.indexCardData.observe(context as FragmentActivity) {
            // A null or empty list leaves the pager exactly as it was.
            if (!it.isNullOrEmpty()) {
                mViewPager.visibility = View.VISIBLE
                mViewPager.initCreateTabs()

                // Page 0 takes items 0 to 2 and page 1 takes items 3 to 5. With 7 items, item 6 is
                // dropped. With 5 items, only page 0 is filled.
                if (it.size >= 3) {
                    mViewPager.setPagerData(0, it.subList(0, 3))
                }

                if (it.size >= 6) {
                    mViewPager.setPagerData(1, it.subList(3, 6))
                }
            }
        }
    }

    override fun destroy() {
    }
}
