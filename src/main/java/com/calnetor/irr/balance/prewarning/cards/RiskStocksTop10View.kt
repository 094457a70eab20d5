/*
 * Shows a ranked list of risk stocks. Once inflated, it finds its child views, takes the
 * EarlyWarnViewModel scoped to the hosting context, observes its top-10 result and asks it to
 * fetch. Each emitted result either fills the two header texts and installs a fresh adapter over
 * the bean's rank list, or, when null, hides the list and shows the empty text. Tapping a row
 * routes to the stock warning page with that row's ticker and name. The view lookups must happen
 * before the LiveData wiring, because the update code only writes to the stored references.
 */
package com.calnetor.irr.balance.prewarning.cards

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.calnetor.common_utils.sys.ScreenUtils
import com.calnetor.iia.module_common.base.card.BaseStatusCardView
import com.calnetor.iia.module_common.view.divider.HorizontalDividerItemDecoration
import com.calnetor.irr.balance.R
import com.calnetor.irr.balance.blindbox.main.cards.stock.StockIndustryView
import com.calnetor.irr.balance.prewarning.bean.RiskStockBean
import com.calnetor.irr.balance.prewarning.bean.RiskStocksTop10Bean
import com.calnetor.irr.balance.prewarning.page.main.EarlyWarnViewModel

// 风险TOP10模块
class RiskStocksTop10View(ctx: Context, attrs: AttributeSet?) : BaseStatusCardView(ctx, attrs) {

    private var tvLabel01: AppCompatTextView? = null
    private var tvTitleTop10: AppCompatTextView? = null
    private var viewRecycler: RecyclerView? = null
    private var tvEmpty: AppCompatTextView? = null
    private var viewModel: EarlyWarnViewModel? = null

    override fun getLayout() = R.layout.balance_risk_stocks_top10_layout

    /**
     * Order matters: an observer attached to a started owner can receive the current value at
     * once, and updateTop10 needs the views from initView already stored.
     */
    override fun onViewCreated(view: View?) {
        initView(view)
        initLiveData()
    }

    private fun initView(view: View?) {
        // The lookups run on the card itself, not on the passed view. A null view skips them all,
        // leaving every reference null so later updates do nothing.
        view?.let {
            tvLabel01 = findViewById(R.id.tv_label_01)
            tvTitleTop10 = findViewById(R.id.tv_title_top10)
            viewRecycler = findViewById(R.id.view_recycler)
            tvEmpty = findViewById(R.id.tv_empty)
            // A transparent 10dp divider serves only as spacing between rows. It is added once
            // here, so repeated updates do not stack decorations.
            viewRecycler?.let { recycler ->
                val decoration = HorizontalDividerItemDecoration.Builder(recycler.context)
                    .size(ScreenUtils.dp2px(10f))
                    .color(ContextCompat.getColor(recycler.context, R.color.transparent))
                    .build()
                recycler.addItemDecoration(decoration)
            }
        }
    }

    private fun initLiveData() {
        // The ViewModel is shared with anything else using the same store owner. If the context is
        // not a store owner, viewModel stays null and neither observe nor fetch happens.
        if (context is ViewModelStoreOwner) {
            val viewModelStoreOwner = context as ViewModelStoreOwner
            viewModel = ViewModelProvider(viewModelStoreOwner).get(EarlyWarnViewModel::class.java)
        }
        if (context is LifecycleOwner) {
            viewModel?.riskStocksTop10Res?.observe((context as LifecycleOwner)) {
                updateTop10(it)
            }
        }
        // The fetch is issued after observe is attached, so its result reaches this card.
        viewModel?.fetchRiskStocksTop10()
    }

    private fun updateTop10(bean: RiskStocksTop10Bean?) {
        if (bean == null) {
            viewRecycler?.visibility = View.GONE
            tvEmpty?.visibility = View.VISIBLE
            return
        }

        tvLabel01?.text = bean.updateRemindStr
        tvTitleTop10?.text = bean.topTitle
        // A new adapter and click listener are built on each emission, replacing the old ones
        // rather than updating their data.
        viewRecycler?.apply {
            val topAdapter = InnerAdapter(bean.rank)
            topAdapter.setOnItemClickListener { adapter, view, position ->
                onTop10ItemClick(topAdapter, adapter, view, position)
            }
            adapter = topAdapter
            visibility = VISIBLE
        }
        tvEmpty?.visibility = GONE
    }

    private fun onTop10ItemClick(bean: InnerAdapter, adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Returns without navigating when there is no item at the position or the ticker is null
        // or blank.
        val itemBean = bean.getItem(position) ?: return
        if (itemBean.ticker.isNullOrBlank()) {
            return
        }
        ARouter.getInstance().build("/balance/prewarning/stock")
            .withString("ticker", itemBean.ticker)
            .withString("stockName", itemBean.stockName)
            .navigation()
    }

    /**
     * Nothing is released here; the LiveData observer is removed by its lifecycle owner when that
     * owner is destroyed.
     */
    override fun destroy() {

    }

    private class InnerAdapter(data: List<RiskStockBean>?) :
        BaseQuickAdapter<RiskStockBean, BaseViewHolder>(R.layout.balance_item_rish_stock_layout, data) {
        /**
         * The rank text is prefixed with "TOP ", so rank 3 shows as "TOP 3". The two tag views are
         * toggled by the optional and first-ticker flags, and a null flag counts as false.
         */
        override fun convert(holder: BaseViewHolder, bean: RiskStockBean) {
            holder
                .setText(R.id.tv_stock_name, bean.stockName)
                .setText(R.id.tv_stock_hint_label, "TOP ${bean.rank}")
                .setText(R.id.tv_stock_chgPct, bean.accRet1wStr)
                .setText(R.id.tv_future_value, bean.demonScoreStr)
                .setGone(R.id.tv_tag_01, bean.optionalTag == true)
                .setGone(R.id.tv_tag_02, bean.fstTickerTag == true)

            holder.getView<StockIndustryView>(R.id.stock_industry)?.bindData(bean.industryBean)
        }
    }
}
