/*
 * Lists stocks under warning. It finds its views, takes the EarlyWarnViewModel from the hosting
 * context, observes the warning list and triggers the fetch. Null entries are dropped before
 * display. An empty or missing list hides the content group and shows the empty text; otherwise a
 * new adapter is set and the group is shown. Each row alternates its background by the bean's
 * index and has two tappable labels: the name routes to the stock warning page and the industry to
 * the plate detail page, and both taps are reported to the two click-tracking helpers.
 */
package com.calnetor.irr.balance.prewarning.cards

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.calnetor.common_utils.Utils
import com.calnetor.iia.module_common.base.card.BaseStatusCardView
import com.calnetor.irr.balance.R
import com.calnetor.irr.balance.prewarning.bean.RiskStockBean
import com.calnetor.irr.balance.prewarning.page.main.EarlyWarnViewModel
import com.hina.analytics.autotrack.aop.ViewClickHookAop
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

// 个股预警模块
class RiskStocksWarnView(ctx: Context, attrs: AttributeSet?) : BaseStatusCardView(ctx, attrs) {

    /**
     * The visibility of this group switches the whole content block, including the list, against
     * the empty text.
     */
    private var groupContext: Group? = null
    private var tvEmpty: AppCompatTextView? = null
    private var viewRecycler: RecyclerView? = null
    private var viewModel: EarlyWarnViewModel? = null

    override fun getLayout() = R.layout.balance_risk_stocks_warn_layout

    /**
     * Views are looked up first because the observer can fire as soon as it is attached.
     */
    override fun onViewCreated(view: View?) {
        initView(view)
        initLiveData()
    }

    private fun initView(view: View?) {
        view?.let {
            groupContext = it.findViewById(R.id.group_content)
            tvEmpty = it.findViewById(R.id.tv_empty)
            viewRecycler = it.findViewById(R.id.view_recycler)
        }
    }

    private fun initLiveData() {
        // Without a store-owner context the ViewModel stays null, so no observation or fetch
        // happens.
        if (context is ViewModelStoreOwner) {
            val viewModelStoreOwner = context as ViewModelStoreOwner
            viewModel = ViewModelProvider(viewModelStoreOwner).get(EarlyWarnViewModel::class.java)
        }
        if (context is LifecycleOwner) {
            viewModel?.riskStocksWarnRes?.observe((context as LifecycleOwner)) {
                // filterNotNull turns a list such as [null, b] into [b]. A list holding only nulls
                // becomes empty and takes the empty-state branch.
                updateWarnList(it?.filterNotNull())
            }
        }
        viewModel?.fetchRiskStocksWarn()
    }

    private fun updateWarnList(beans: List<RiskStockBean>?) {
        if (beans.isNullOrEmpty()) {
            groupContext?.visibility = GONE
            tvEmpty?.visibility = VISIBLE
            return
        }

        // A new adapter replaces the previous one on every emission instead of refreshing its
        // data.
        viewRecycler?.adapter = InnerAdapter(beans)

        groupContext?.visibility = VISIBLE
        tvEmpty?.visibility = GONE
    }

    /**
     * Nothing is released here; the observer is removed by its lifecycle owner when that owner is
     * destroyed.
     */
    override fun destroy() {

    }

    private class InnerAdapter(data: List<RiskStockBean>?)
        : BaseQuickAdapter<RiskStockBean, BaseViewHolder>(R.layout.balance_item_risk_stock_warn, data) {

        override fun convert(holder: BaseViewHolder, bean: RiskStockBean) {
            // The parity of bean.index picks the stripe: index 0 or 2 uses color_W1, and index 1
            // uses color_FFF6F1. The choice follows the bean's own index, not the adapter
            // position.
            val colorRes = if (bean.index % 2 == 0) R.color.color_W1 else R.color.color_FFF6F1
            val backgroundColor = ContextCompat.getColor(Utils.getContext(), colorRes)
            val stockName = bean.stockName
            val chgPct = bean.accRet1wStr
            val score = bean.demonScoreStr
            holder
                .setBackgroundColor(R.id.cl_content, backgroundColor)
                .setText(R.id.tv_label_01,stockName)
                .setText(R.id.tv_label_02, chgPct)
                .setText(R.id.tv_label_03, score)
                .setText(R.id.tv_label_04, bean.industryName)
                .setOnClickListener(R.id.tv_label_01) {
                    onTickerClick(bean, it)
                }
                .setOnClickListener(R.id.tv_label_04) {
                    onIndustryClick(bean, it)
                }
        }

        /**
         * Navigation is skipped for a null or blank ticker, but the tap is still reported to both
         * tracking helpers.
         */
        private fun onTickerClick(bean: RiskStockBean, view: View) {
            if (!bean.ticker.isNullOrBlank()) {
                ARouter.getInstance().build("/balance/prewarning/stock")
                    .withString("ticker", bean.ticker)
                    .withString("stockName", bean.stockName)
                    .navigation()
            }
            ViewClickHookAop.trackViewOnClick(view)
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }

        private fun onIndustryClick(bean: RiskStockBean, view: View) {
            // With no industry index nothing opens, though the tap is still tracked. A null
            // industry name is sent as an empty market string.
            if (!bean.industryIndex.isNullOrBlank()) {
                ARouter.getInstance().build("/market/plate/detail")
                    .withString("id", bean.industryIndex)
                    .withString("type", "industry")
                    .withString("market", bean.industryName ?: "")
                    .navigation()
            }
            ViewClickHookAop.trackViewOnClick(view)
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
    }
}
