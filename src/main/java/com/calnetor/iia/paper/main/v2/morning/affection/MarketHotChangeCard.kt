/*
 * Shows a heat growth summary card for the current paper date. onViewCreated binds the content
 * view and sets up entry clicks, and initLiveData then observes two LiveData values from a view
 * model shared through the owning context. Each non-null date is stored in mDate and triggers
 * fetchHeatGrowthInfo. Each heat growth result then fills the count and the rise and fall lists,
 * shows an empty hint, or hides the whole card. A tapped entry opens the detail route with its
 * ticker and the date stored in mDate.
 */
package com.calnetor.iia.paper.main.v2.morning.affection

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.iia.module_common.base.card.BaseLazyStatusCardView
import com.calnetor.iia.paper.R
import com.calnetor.iia.paper.common.beans.response.HotGrowth
import com.calnetor.iia.paper.databinding.PaperMarketHotChangeCardBinding
import com.calnetor.iia.paper.main.morning.viewmodel.PaperMainViewModel
import com.calnetor.iia.paper.main.v2.PaperV2ViewModel

class MarketHotChangeCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?) : BaseLazyStatusCardView(context, attrs) {
    private var mBinding: PaperMarketHotChangeCardBinding? = null
    /**
     * Holds the date from the most recent non-null paper date, and it is read only when an entry
     * is clicked.
     */
    var mDate: String? = ""
    private var viewModel: PaperMainViewModel? = null

    override fun getLayout(): Int {
        return R.layout.paper_market_hot_change_card
    }

    override fun onViewCreated(view: View?) {
        // If ll_content is missing, mBinding stays null and heat growth results can only hide the
        // card.
        view?.findViewById<View>(R.id.ll_content)?.let {
            mBinding = PaperMarketHotChangeCardBinding.bind(it).apply {
                viewHeatGrowthRate.setOnStockListener { _, t ->
                    t?.let {
                        // Entries are cast to HotGrowth, and mDate is read at click time, so the
                        // date sent is the most recently observed one.
                        ARouter.getInstance().build("/paper/morning/goodnewshot/detail")
                            .withString("secId", (t as HotGrowth).ticker)
                            .withString("date", mDate)
                            .navigation()
                    }
                }
            }
        }
    }

    override fun initLiveData(ctx: Context) {
        if (ctx is ViewModelStoreOwner) {
            // The assignment compiles only because PaperV2ViewModel is a PaperMainViewModel.
            // Scoping it to the owner shares one instance with other views of that owner.
            viewModel = ViewModelProvider(context as ViewModelStoreOwner)[PaperV2ViewModel::class.java]
        }
        if (ctx is LifecycleOwner) {
            // mDate is updated before the fetch so that clicks always carry the date whose data
            // was requested.
            viewModel?.paperDateResource?.observe(context as LifecycleOwner, Observer {
                it ?: return@Observer
                mDate = it.date
                viewModel?.fetchHeatGrowthInfo(it.date)
            })
            viewModel?.heatGrowthResource?.observe(context as LifecycleOwner, Observer {
                // A null result hides the entire card, including its title area.
                if (it == null) {
                    isVisible = false
                    return@Observer
                }
                mBinding?.apply {
                    // A null stockCount is shown as 0.
                    tvCount.text = (it.stockCount ?: 0).toString()
                    // the empty hint is shown only when both lists are null or empty
                    if (!it.decreaseList.isNullOrEmpty() || !it.growthList.isNullOrEmpty()) {
                        viewHeatGrowthRate.setEntries(it.decreaseList, it.growthList)
                        tvEmpty.isVisible = false
                        viewHeatGrowthRate.isVisible = true
                    } else {
                        tvEmpty.isVisible = true
                        viewHeatGrowthRate.isVisible = false
                    }
                    // The card becomes visible after any non-null result, even when only the empty
                    // hint is shown.
                    isVisible = true
                }
            })
        }
    }

    /**
     * There is nothing to release here because the LiveData observers end with the owner's
     * lifecycle.
     */
    override fun destroy() {
    }

}
