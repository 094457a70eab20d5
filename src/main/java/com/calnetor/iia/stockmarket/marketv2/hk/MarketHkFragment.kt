/*
 * Shows the Hong Kong market screen: a ranked stock list fed by MarketHkViewModel, and a requested
 * capital-flow sub tab passed on to the card in the layout. The list starts with 20 placeholder
 * rows. Each non-empty result from the view model's stockRankResource replaces those rows, and a
 * change of stockRankEvent since the last update scrolls the list back to the top. Visibility
 * changes go to the view model. A sub tab request waits in pendingSubTab until both the request
 * and the card exist.
 */
package com.calnetor.iia.stockmarket.marketv2.hk

import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.calnetor.common_view.utils.SkinColorUtils
import com.calnetor.iia.module_common.base.BaseFragment
import com.calnetor.iia.stockmarket.R
import com.calnetor.iia.stockmarket.marketv2.hk.funds.HkCapitalFlowCard
import com.calnetor.iia.stockmarket.marketv2.hk.rank.HkRankEnum
import com.calnetor.iia.stockmarket.marketv2.hk.rank.HkRankInfo

class MarketHkFragment : BaseFragment() {

    /**
     * Scoped to the activity, so every fragment of the hosting activity that asks for this view
     * model shares the same instance.
     */
    private val viewModel by activityViewModels<MarketHkViewModel>()

    override fun getContentLayoutRes(): Int {
        return R.layout.stockmarket_market_v2_gm_main_fragment
    }

    /**
     * The rank type of the rows last shown. It starts as CHANGE_PCT_RISE to match the
     * placeholders, so a first result of that type does not scroll.
     */
    private var rankEnum: HkRankEnum? = HkRankEnum.CHANGE_PCT_RISE

    private var rvAdapter: InnerRvAdapter? = null

    private var rvStockRank: RecyclerView? = null

    /**
     * A sub tab that was requested before it could be applied. It is cleared only once the card
     * has been found.
     */
    private var pendingSubTab: String? = null

    override fun onViewCreated(rootView: View?) {

        rvStockRank = rootView?.findViewById(R.id.rvHkStockRank)

        rvStockRank?.run {
            layoutManager = LinearLayoutManager(context)

            val pool = RecyclerView.RecycledViewPool()
            setRecycledViewPool(pool)
            // Caps cached views for item type 0, the HkRankEnum constant whose ordinal is 0, since
            // item types are enum ordinals.
            pool.setMaxRecycledViews(0, 30)

            if (rvAdapter == null) {
                val list = ArrayList<HkRankInfo>().apply {
                    // 默认以涨跌幅类型的占位数据填充
                    for (i in 0 until 20) {
                        add(HkRankInfo(HkRankEnum.CHANGE_PCT_RISE))
                    }
                }
                rvAdapter = InnerRvAdapter(list).apply {
                    setOnItemClickListener { _, _, position ->
                        val item = data.getOrNull(position)

                        // Only items with a six-character code open the detail page, and a null
                        // item also fails this check. The codes of the full list go along as
                        // tickers.
                        if (item?.code?.length == 6) {
                            val tickers = data.joinToString(",") { it.code }
                            ARouter.getInstance().build("/stock/detail")
                                .withString("ticker", item.code)
                                .withString("tickers", tickers)
                                .navigation()
                        }
                    }
                }
            }
            adapter = rvAdapter
        }

        activity?.let {
            if (isAdded) {
                // The view is the lifecycle owner, so the observer lives only as long as this
                // view, not the activity.
                viewModel.stockRankResource.observe(viewLifecycleOwner) { resource ->
                    if (!resource.isNullOrEmpty()) {
                        rvAdapter?.replaceData(resource)

                        //如果内容变了scroll一下
                        val rankEnum = viewModel.stockRankEvent.value
                        if (this.rankEnum != rankEnum) {
                            rvStockRank?.scrollToPosition(0)
                            this.rankEnum = rankEnum
                        }
                    }
                }
            }
        }

        consumePendingSubTabIfNeeded()
    }

    fun selectHkConnectSubTab(subTab: String) {
        // Unknown values return early and leave any earlier pending request in place.
        if (subTab != HK_CONNECT_SUB_TAB_NORTH && subTab != HK_CONNECT_SUB_TAB_SOUTH) {
            return
        }
        pendingSubTab = subTab
        consumePendingSubTabIfNeeded()
    }

    private fun consumePendingSubTabIfNeeded() {
        val target = pendingSubTab ?: return
        val hkFundsCard = mRootView?.findViewById<HkCapitalFlowCard>(R.id.hkFundsCard) ?: return
        pendingSubTab = null
        // Posted to the card's message queue so that the selection runs after pending layout work.
        hkFundsCard.post {
            hkFundsCard.selectHkConnectSubTab(target)
        }
    }

    override fun onVisible(userVisibleHint: Boolean) {
        super.onVisible(userVisibleHint)
        // Only a visible call reaches the view model and retries a pending sub tab. isFirstVisible
        // comes from BaseFragment.
        if (userVisibleHint != true) {
            return
        }
        // 第一次没触发过，第一次触发
        viewModel.onVisible(isFirstVisible)
        consumePendingSubTabIfNeeded()
    }

    override fun onInvisible() {
        super.onInvisible()

        viewModel.onInvisible()
    }

    override fun applySkin() {
        super.applySkin()
        // Rebinding all rows makes convert read the skin colors again.
        rvAdapter?.notifyDataSetChanged()
    }

    class InnerRvAdapter(list: MutableList<HkRankInfo>) :
        BaseMultiItemQuickAdapter<HkRankInfo, BaseViewHolder>(list) {

        init {
            // Registers one layout per rank type, keyed by its ordinal.
            HkRankEnum.values().forEach {
                addItemType(it.ordinal, it.layoutResId)
            }
        }

        override fun convert(helper: BaseViewHolder, item: HkRankInfo) {

            val mainV1Color = SkinColorUtils.getSkinColor(mContext, "tc_title_2")

            val themeColor = SkinColorUtils.getSkinColor(mContext, item.themeColor)

            helper.setText(R.id.tvStockName, item.name)
                .setText(R.id.tvStockCode, item.code)
                .setText(R.id.tvStockValue1, item.value1)
                .setText(R.id.tvStockValue2, item.value2)

            // Types other than these two keep only the name, code and first two values set above,
            // with the layout's own colors.
            when (item.type) {
                //涨跌幅
                HkRankEnum.CHANGE_PCT_RISE -> {
                    helper.setTextColor(R.id.tvStockValue1, themeColor)
                        .setTextColor(R.id.tvStockValue2, themeColor)
                }
                HkRankEnum.ACTIVE -> {
                    helper.setTextColor(R.id.tvStockValue1, mainV1Color)
                        .setTextColor(R.id.tvStockValue2, mainV1Color)
                        .setText(R.id.tvStockValue3, item.value3)
                        .setText(R.id.tvStockValue4, item.value4)
                        //上涨或者下跌颜色值
                        .setTextColor(R.id.tvStockValue4, themeColor)
                }
                else -> {
                }
            }
        }
    }

    companion object {
        private const val HK_CONNECT_SUB_TAB_NORTH = "north"
        private const val HK_CONNECT_SUB_TAB_SOUTH = "south"
    }
}
