/*
 * Shows an order book and a trade list in a RecyclerView, using either level-1 or level-2 quote
 * data depending on a flag from Level2ViewModel. Four LiveData observers write five-level and
 * ten-level quotes and trades into two separate skeleton builders, level1Data and level2Data. Each
 * observer republishes the list only when its source matches the current mode. The pricing-mode
 * observer flips isLevel2 and calls refreshView, so a mode switch at once shows whichever skeleton
 * already holds data. The isExpanded flag is shared by both builders and toggled by clicks; each
 * cell's type then selects its layout and holder.
 */
package com.calnetor.iia.stockmarket.stockdetail.main_irr.first.quotations

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView

import com.calnetor.common_view.holder.BaseClickHolder
import com.calnetor.common_view.holder.BaseHolder
import com.calnetor.iia.module_common.base.wrapper.BaseRecyclerWrapper
import com.calnetor.iia.module_common.view.EThemeColor
import com.calnetor.iia.stockmarket.R
import com.calnetor.iia.stockmarket.marketv3.chart.ChartViewModel
import com.calnetor.iia.stockmarket.stockdetail.level2.Level2ViewModel
import com.calnetor.iia.stockmarket.stockdetail.level2.common.CellBean
import com.calnetor.iia.stockmarket.stockdetail.level2.common.CellTypeEnum
import com.calnetor.iia.stockmarket.stockdetail.level2.common.CompareHolder
import com.calnetor.iia.stockmarket.stockdetail.level2.common.LevelHolder
import com.calnetor.iia.stockmarket.stockdetail.level2.common.TitleHolder
import com.calnetor.iia.stockmarket.stockdetail.level2.common.TitleTypeEnum
import com.calnetor.iia.stockmarket.stockdetail.level2.common.TradeHolder
import com.calnetor.irr.balance_api.IBalanceService
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common.tracking.Tracking
import com.calnetor.common.tracking.bean.ClickTrackInfo
import com.trello.rxlifecycle3.LifecycleTransformer

import skin.support.utils.SkinPreference

/**
 * The context is cast to FragmentActivity and to LifecycleOwner, so construction fails with a
 * ClassCastException for any other kind of context.
 */
class QuotationsRvWrapper(context: Context, view: View, val lifecycleTransformer: LifecycleTransformer<MutableList<CellBean>>) : BaseRecyclerWrapper<CellBean>(context, view, EThemeColor.DARK) {
    /**
     * Starts false, so the level-1 list is shown until the pricing-mode LiveData reports true.
     */
    private var isLevel2 = false
    /**
     * Passed to getList on every rebuild, so one toggle changes the level-1 and level-2 lists
     * alike.
     */
    internal var isExpanded = true
    /**
     * Activity-scoped, so this is the same Level2ViewModel instance that other code gets from the
     * same activity.
     */
    internal val viewModel = ViewModelProviders.of(context as FragmentActivity).get(Level2ViewModel::class.java)

    /**
     * Read only for isOnTimeSharing, which gates both ten-level observers.
     */
    private val chartViewModel: ChartViewModel by lazy {
        ViewModelProviders.of(context as FragmentActivity).get(ChartViewModel::class.java)
    }
    private val mBalanceService by lazy {
        ARouter.getInstance().navigation(IBalanceService::class.java)
    }
    private val level1Data by lazy {
        Level1DataSkeleton()
    }

    private val level2Data by lazy {
        Level2DataSkeleton()
    }
    /**
     * The first switch to level 2 finds 0 here and shows no toast. For example, false→true gives
     * no toast and count 1, true→false gives the interruption toast, and false→true again gives
     * the recovery toast and count 2.
     */
    private var isChangeToLevel2Count = 0

    // Clicking a price or trade row toggles between the collapsed and expanded list
    private val cellClickListener = object : BaseClickHolder.IClickListener<CellBean> {
        override fun onHolderClicked(holder: BaseHolder<CellBean>) {
            isExpanded = !isExpanded
            refreshView()
        }
    }

    init {
        // Pre-sizes the shared view pools per cell type so that rebuilding the list reuses holders
        // instead of inflating new ones.
        setRecyclerPool(CellTypeEnum.ITEM_SELL.value, 10)
        setRecyclerPool(CellTypeEnum.ITEM_BUY.value, 10)
        setRecyclerPool(CellTypeEnum.ITEM.value, 25)
        setRecyclerPool(CellTypeEnum.COMPARE.value, 1)
        setRecyclerPool(CellTypeEnum.TITLE.value, 5)
        // Shows the level-1 skeleton before any data arrives, so the list has rows from the start.
        this.list = level1Data.getList(isExpanded)
        recyclerView.isNestedScrollingEnabled = false

        // Null values are ignored, and an unchanged value is dropped by the comparison below, so
        // repeated emissions neither toast nor rebuild.
        viewModel.getPricesModel().observe(context as LifecycleOwner, Observer {
            it?.also {
                if (isLevel2 != it) {
                    when (it) {
                        true -> {
                            if (isChangeToLevel2Count > 0) {
                                Toast.makeText(context, "Level2行情恢复", Toast.LENGTH_LONG).show()
                            }
                            isChangeToLevel2Count++
                        }
                        false -> {
                            Toast.makeText(context, "Level2行情间断，切换为Level1", Toast.LENGTH_LONG).show()
                        }
                    }
                    isLevel2 = it
                    refreshView()
                }
            }
        })

        viewModel.getFifthGearPrices().observe(context as LifecycleOwner, Observer {
            it?.also { result ->

                if (result.askBook != null && result.bidBook != null) {
                    try {
                        level1Data.refreshSellList(result.askBook, result.prevClosePrice)
                        level1Data.refreshBuyList(result.bidBook, result.prevClosePrice)

                        // Total volume per side feeds the compare row; for example, bid volumes
                        // 100 and 200 give buyVol 300.
                        val buyVol: Int = result.bidBook.sumBy { it.volume }
                        val sellVol: Int = result.askBook.sumBy { it.volume }
                        level1Data.refreshCompare(buyVol, sellVol)

                        // level1Data is updated even in level-2 mode, so falling back to level 1
                        // shows current data.
                        if (!isLevel2) {
                            this.list = level1Data.getList(isExpanded)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        })

        viewModel.getFifthTradePrices().observe(context as LifecycleOwner, Observer {
            it?.also { result ->

                if (result.member != null) {
                    try {
                        // Uses the view model's prevClosePrice because this result provides none.
                        level1Data.refreshTradeList(result.member, viewModel.prevClosePrice)
                        if (!isLevel2) {
                            this.list = level1Data.getList(isExpanded)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        })

        viewModel.getTenPrices().observe(context as LifecycleOwner, Observer {
            it?.also { result ->
                if (result.askBook != null && result.bidBook != null && chartViewModel.isOnTimeSharing) {
                    try {
                        level2Data.refreshSellList(result.askBook, result.prevClosePrice)
                        level2Data.refreshBuyList(result.bidBook, result.prevClosePrice)

                        val buyVol: Int = result.bidBook.sumBy { it.volume }
                        val sellVol: Int = result.askBook.sumBy { it.volume }
                        level2Data.refreshCompare(buyVol, sellVol)

                        // Mirrors the level-1 observer: the data is stored always but published
                        // only in the matching mode.
                        if (isLevel2) {
                            this.list = level2Data.getList(isExpanded)
                        }

                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        })

        viewModel.getTenTradePrices().observe(context as LifecycleOwner, Observer {
            it?.also { result ->
                if (chartViewModel.isOnTimeSharing) {
                    try {
                        if (result != null) {
                            level2Data.refreshTradeList(result, viewModel.prevClosePrice)
                            if (isLevel2) {
                                this.list = level2Data.getList(isExpanded)
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        })
    }

    /**
     * Rebuilds from whichever skeleton matches the current mode. Callers use it after a change to
     * isLevel2 or isExpanded.
     */
    internal fun refreshView() {
        if (isLevel2) {
            this.list = level2Data.getList(isExpanded)

        } else {
            this.list = level1Data.getList(isExpanded)
        }
    }

    /**
     * View type 0 gets the title layout and 4 the compare layout; all others share one row layout,
     * which createItemHolder binds as a trade or price-level row.
     */
    override fun createItemView(context: Context?, parent: ViewGroup?, viewType: Int): View {
        val layoutId = when (viewType) {
            0 -> R.layout.stockmarket_item_level2_title_dark
            4 -> R.layout.stockmarket_item_level2_compare
            else -> R.layout.stockmarket_item_level2_dark
        }
        return LayoutInflater.from(context).inflate(layoutId, parent, false)
    }

    /**
     * View types 3 and the default receive cellClickListener, so tapping those rows toggles
     * isExpanded. Type 0 receives the title listener, and type 4 has no click handling.
     */
    override fun createItemHolder(context: Context?, view: View?, viewType: Int, viewHolder: RecyclerView.ViewHolder?): BaseHolder<CellBean> {
        val holder = when (viewType) {
            0 -> {
                TitleHolder(context, view, itemClickLister)
            }
            3 -> {
                TradeHolder(context, view, cellClickListener)
            }
            4 -> {
                CompareHolder(context, view)
            }
            else -> {
                // The level row is told the current skin name. Any skin other than "light" falls
                // back to "dark".
                if (SkinPreference.getInstance().skinName == "light")
                    LevelHolder(context, view, "light", cellClickListener)
                else
                    LevelHolder(context, view, "dark", cellClickListener)
            }
        }
        return holder
    }

    override fun getItemViewType(position: Int, bean: CellBean?): Int {
        // An empty list yields type 0 instead of indexing out of range.
        return if (list.isNotEmpty()) list[position].type.value else 0
    }

    /**
     * Lazy, so it is first created when createItemHolder builds a title holder, after init has
     * run.
     */
    private val itemClickLister by lazy {
        object : BaseClickHolder.IClickListener<CellBean> {
            override fun onHolderClicked(holder: BaseHolder<CellBean>) {
                // Dispatches on the clicked title's type; navigation passes the view model's secId
                // as the route's extra.
                when (holder.getBean().titleType) {
                    TitleTypeEnum.TO_LEVEL2 -> {
                        ARouter.getInstance().build("/stock/level2/detail")
                                .withString("secId", viewModel.secId).navigation()
                    }

                    TitleTypeEnum.UPDATE_LEVEL2 -> {
                        Toast.makeText(context, "敬请期待！", Toast.LENGTH_SHORT).show()
                    }
                    TitleTypeEnum.CHECK_MORE_LEVEL1 -> {
                        ARouter.getInstance().build("/stockmarket/detail/orderdetail")
                                .withString("secId", viewModel.secId).navigation()

                        // The tracking ids are fixed values sent with every click on this title.
                        Tracking.getHelper().clickTrack(ClickTrackInfo.Builder()
                                .setModuleId(8)
                                .setPageId(2)
                                .setName("明细更多")
                                .setClickId(4)
                                .build())

                    }
                    TitleTypeEnum.CHECK_MORE_LEVEL2 -> {
                        // Same route as TO_LEVEL2, but with the extra "tab" set to 2.
                        ARouter.getInstance().build("/stock/level2/detail")
                                .withString("secId", viewModel.secId).withInt("tab", 2).navigation()
                    }
                    // Both directions of either sort title only toggle isExpanded and rebuild; no
                    // sorting happens here.
                    TitleTypeEnum.DEAL_BY_TIME_DOWN, TitleTypeEnum.DEAL_BY_TIME_UP -> {
                        isExpanded = !isExpanded
                        refreshView()
                    }
                    TitleTypeEnum.DEAL_BY_HAND_DOWN, TitleTypeEnum.DEAL_BY_HAND_UP -> {
                        isExpanded = !isExpanded
                        refreshView()
                    }
                    else -> {

                    }
                }
            }
        }
    }
}
