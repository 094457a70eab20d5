/*
 * Shows the name and two intro lines of the index selected in the shared MagicLampViewModel, and
 * sends taps on the card's buttons to other screens through ARouter. onViewCreated first gets the
 * view model from the hosting context and subscribes to its tabResource. It then binds the layout
 * and calls initView to attach the click handlers. Each tab update rewrites the three text views
 * through the nullable binding, so nothing is written while that binding is still null.
 */
package com.calnetor.iia.stockmarket.foresight.main.widget

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.View

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.iia.module_common.CommonConfig
import com.calnetor.iia.module_common.base.card.BaseStatusCardView
import com.calnetor.iia.stockmarket.R
import com.calnetor.iia.stockmarket.databinding.StockmarketForesightBottomInfoCardBinding
import com.calnetor.iia.stockmarket.foresight.common.utils.IndexForesightHelper
import com.calnetor.iia.stockmarket.foresight.main.MagicLampViewModel

class ForesightBottomInfoCard(context: Context, attrs: AttributeSet?) : BaseStatusCardView(context, attrs) {

    private var binding: StockmarketForesightBottomInfoCardBinding? = null
    private var viewModel: MagicLampViewModel? = null

    override fun getLayout() = R.layout.stockmarket_foresight_bottom_info_card

    override fun onViewCreated(view: View?) {
        val ctx = context
        // The null check keeps a repeated onViewCreated from registering a second observer. The
        // view model is scoped to the context, so cards sharing that context share one instance
        // and see the same selected tab.
        if(viewModel == null && ctx is ViewModelStoreOwner){
            viewModel = ViewModelProvider(ctx as ViewModelStoreOwner).get(MagicLampViewModel::class.java)
            if(ctx is LifecycleOwner){
                viewModel?.tabResource?.observe(ctx as LifecycleOwner, Observer {
                    if(it != null){
                        binding?.tvIndexName?.text = it.secName
                        // The intro lookup is keyed by the whole tab value. A missing entry, or an
                        // array shorter than two items, falls back to "--" for each line on its
                        // own.
                        val introArr = IndexForesightHelper.INDEX_INTRO_MAP[it]
                        binding?.tvIndexIntro1?.text = introArr?.getOrNull(0) ?: "--"
                        binding?.tvIndexIntro2?.text = introArr?.getOrNull(1) ?: "--"
                    }
                })
            }
        }

        view?.findViewById<View>(R.id.ll_container)?.let { binding = StockmarketForesightBottomInfoCardBinding.bind(it) }

        initView()
    }

    private fun initView() {
        binding?.let {
            it.tvIndexName.setOnClickListener {
                // Reads the tab current at click time, so the detail screen opens for whichever
                // index is selected then. The tap does nothing before the first tab value arrives.
                viewModel?.tabResource?.value?.let{
                    ARouter.getInstance().build("/stock/index/detail").withString("secId", it.secId).navigation()
                }
            }

            it.btnSearch.setOnClickListener {
                ARouter.getInstance().build("/stockmarket/stock/search").navigation()
            }

            it.btnIndustry.setOnClickListener {
                ARouter.getInstance().build("/rotation/industry/main").navigation()
            }

            it.btnLimitUp.setOnClickListener {
                ARouter.getInstance().build("/mall/goods/detail/tools").withString("id", "3").navigation()
            }

            it.btnWatchMarket.setOnClickListener {
                ARouter.getInstance().build("/robotforecast/main").navigation()
            }

            it.btnGoodMsg.setOnClickListener {
                ARouter.getInstance().build(Uri.parse(CommonConfig.mRobotWebBaseUrl + "/mall/goods/detail/column?columnId=109")).navigation()
            }
        }
    }

    override fun destroy() {

    }

}
