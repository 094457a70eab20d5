/*
 * Shows the sci-tech board block: a "more" link and a stock list whose rows come from
 * MarketTechBoardViewModel.stockRankResource. Visibility drives the view model. Becoming visible
 * asks it for a fresh list, and becoming invisible turns the request off. The adapter starts with
 * 30 null rows, so "--" placeholders show until data arrives. Tapping a row opens stock detail
 * with the tapped ticker plus the tickers of the whole list.
 */
package com.calnetor.iia.stockmarket.marketv2.kc

import android.view.View
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.calnetor.common_view.utils.SkinColorUtils
import com.calnetor.iia.module_common.base.BaseFragment
import com.calnetor.iia.module_common.utils.RxJavaUtils
import com.calnetor.iia.stockmarket.R
import com.calnetor.iia.stockmarket.common.bean.HsMarketRankNetBean
import com.hina.analytics.autotrack.aop.ViewClickHookAop
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class MarketTechBoardFragment : BaseFragment() {

    /**
     * activityViewModels shares one instance across the activity, so the chosen sort type outlives
     * this fragment's view.
     */
    private val viewModel by activityViewModels<MarketTechBoardViewModel>()

    private var rvAdapter: InnerRvAdapter? = null

    override fun getContentLayoutRes(): Int {
        return R.layout.stockmarket_market_v2_kc_main_fragment
    }

    override fun onViewCreated(rootView: View?) {
        // Opens the star-market home page, then reports the click to both tracking helpers.
        rootView?.findViewById<TextView>(R.id.tvKcMore)?.also {
            RxJavaUtils.viewClick(it) { view: View? ->
                ARouter.getInstance().build("/starmarket/home").navigation()
                ViewClickHookAop.trackViewOnClick(view)
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
        }
        rootView?.findViewById<RecyclerView?>(R.id.rvStockList)?.also {
            it.layoutManager = LinearLayoutManager(it.context)
            // This list gets its own pool, which keeps up to 30 view holders of view type 0 to
            // match the 30 rows requested.
            val recyclerViewPool = RecyclerView.RecycledViewPool()
            it.setRecycledViewPool(recyclerViewPool)
            recyclerViewPool.setMaxRecycledViews(0, 30)

            // The adapter is created once and reused if the view is rebuilt, so its current rows
            // stay until new data is posted.
            if (rvAdapter == null) {
                rvAdapter = InnerRvAdapter().apply {
                    setOnItemClickListener { _, _, position ->
                        data.getOrNull(position)?.also { stockBean ->
                            val tickers = data.joinToString(separator = ",") { it.ticker }
                            ARouter.getInstance().build("/stock/detail")
                                    .withString("ticker", stockBean.ticker)
                                    .withString("tickers", tickers)
                                    .navigation()
                        }
                    }
                }
            }
            it.adapter = rvAdapter
        }

        // The observer is added only while the fragment is attached, and it is tied to
        // viewLifecycleOwner so it stops with the view. A null list leaves the current rows in
        // place.
        activity?.also {
            if (isAdded) {
                viewModel.stockRankResource.observe(viewLifecycleOwner) { stockList ->
                    stockList?.also { rvAdapter?.replaceData(it) }
                }
            }
        }
    }

    override fun onVisible(hintVisible: Boolean) {
        super.onVisible(hintVisible)
        // Requests start only when hintVisible is true; isFirstVisible lets the view model fetch
        // IPO status on the first display only.
        if (hintVisible) {
            viewModel.onVisible(isFirstVisible)
        }
    }

    override fun onInvisible() {
        super.onInvisible()
        // Hiding turns the rank request off in the view model.
        viewModel.onInvisible()
    }

    override fun applySkin() {
        super.applySkin()
        // Rebinding every row re-reads the skin colors after a theme change.
        rvAdapter?.notifyDataSetChanged()
    }

    /**
     * Thirty null entries give thirty placeholder rows before the first response replaces them.
     */
    inner class InnerRvAdapter : BaseQuickAdapter<HsMarketRankNetBean.DataBean, BaseViewHolder>(
            R.layout.stockmarket_item_stock_rank_layout, arrayOfNulls<HsMarketRankNetBean.DataBean>(30).toMutableList()) {

        override fun convert(helper: BaseViewHolder, item: HsMarketRankNetBean.DataBean?) {
            val defaultColor = SkinColorUtils.getSkinColor(mContext, "tc_market_default")
            item?.also {
                // themeColor1 and themeColor2 hold skin color names set by the view model, such as
                // "tc_market_zhang" for a rising stock.
                val value1Color = SkinColorUtils.getSkinColor(mContext, it.themeColor1)
                val value2Color = SkinColorUtils.getSkinColor(mContext, it.themeColor2)
                helper.setText(R.id.tvStockName, item.name)
                        .setText(R.id.tvStockCode, item.ticker)
                        .setText(R.id.tvStockValue1, item.value1)
                        .setText(R.id.tvStockValue2, item.value2)
                        .setTextColor(R.id.tvStockValue1, value1Color)
                        .setTextColor(R.id.tvStockValue2, value2Color)
                        .setGone(R.id.tvNewTag, item.isIsNew)
            } ?: run {
                // A null row shows "--" in every text field and uses the default skin color for
                // both values.
                helper.setText(R.id.tvStockName, "--")
                        .setText(R.id.tvStockCode, "--")
                        .setText(R.id.tvStockValue1, "--")
                        .setText(R.id.tvStockValue2, "--")
                        .setTextColor(R.id.tvStockValue1, defaultColor)
                        .setTextColor(R.id.tvStockValue2, defaultColor)
                        .setGone(R.id.tvNewTag, false)
            }
        }
    }
}
