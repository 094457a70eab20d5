/*
 * Hosts three sub-views under a tab strip, plus a "more" link to the detail page. init inflates
 * the layout, obtains DiagnosePointCardViewModel from the context's ViewModelStore and then wires
 * the views. Each tab selection shows the view at that position and hides the other two; showing a
 * view triggers its own data request.
 */
package com.calnetor.iia.stockmarket.stockdiagnose.v2.detail.cards.point

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.iia.module_common.base.card.BaseStatusCardView
import com.calnetor.iia.stockmarket.databinding.StockmarketDiagnosePointCardBinding
import com.flyco.tablayout.listener.OnTabSelectListener

/**
 * 诊股中-要点
 */
class DiagnosePointCard(context: Context, attrs: AttributeSet?) : BaseStatusCardView(context, attrs){

    private var viewModel: DiagnosePointCardViewModel? = null
    private var binding: StockmarketDiagnosePointCardBinding? = null
    override fun init() {
        super.init()
        binding = StockmarketDiagnosePointCardBinding.inflate(LayoutInflater.from(context), this, true)

        if (context is ViewModelStoreOwner) {
            val viewModelStoreOwner = context as ViewModelStoreOwner
            viewModel = ViewModelProvider(viewModelStoreOwner)[DiagnosePointCardViewModel::class.java]
        }
        // Runs after inflation because the listeners and tab setup read the binding.
        onViewCreated(binding?.root)
    }

    override fun onViewCreated(view: View?) {
        binding?.tvPointMore?.setOnClickListener {
            // If ticker is null the click does nothing. The detail page is opened with tab index
            // 4.
            viewModel?.ticker?.let {
                ARouter.getInstance().build("/stockmarket/stock/stockDiagnose/v2/baseplane/detail")
                    .withString("ticker", it)
                    .withInt("tab", 4)
                    .navigation()
            }
        }
        binding?.stlTabLayout?.apply {
            // Title order must match the positions handled in onTabSelected: 0 is analystView, 1
            // is brokerView and 2 is topBrokerView.
            val titles = arrayOf("分析师评级", "机构持股", "顶流机构持仓")
            setTabData(titles)
            setOnTabSelectListener(object : OnTabSelectListener {
                override fun onTabSelect(position: Int) {
                    onTabSelected(position)
                }

                // Tapping the current tab again does nothing, so it does not re-request data.
                override fun onTabReselect(position: Int) {}
            })
        }
        // Only analystView is shown explicitly at creation.
        binding?.analystView?.show()
    }

    /**
     * A position outside 0..2 hides all three views.
     */
    private fun onTabSelected(pos: Int) {

        binding?.apply {
            if (pos == 0) {
                analystView.show()
            } else {
                analystView.hide()
            }
            if (pos == 1) {
                brokerView.show()
            } else {
                brokerView.hide()
            }
            if (pos == 2) {
                topBrokerView.show()
            } else {
                topBrokerView.hide()
            }
        }
    }

    override fun destroy() {

    }

}
