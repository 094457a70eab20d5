/*
 * Renders a stock order book in a RecyclerView, either the five-level quotes with their trade list
 * or the deeper level-2 book with its own trades, and switches between them from a mode flag and
 * the login state. Assigning viewModel registers LiveData observers; each feeds one of two
 * skeletons and calls setList only when that skeleton is the one on screen. isExpanded is shared
 * by both skeletons, so title clicks and row clicks both flip it and rebuild the list. Title
 * actions go through ARouter, and a config lookup started at construction decides whether the
 * level-2 purchase entry only shows a toast.
 */
package com.calnetor.iia.stockmarket.marketv3.stock.wrapper.quotations

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common.tracking.Tracking
import com.calnetor.common.tracking.bean.ClickTrackInfo
import com.calnetor.common_cloud.user.User
import com.calnetor.common_view.holder.BaseClickHolder
import com.calnetor.common_view.holder.BaseHolder
import com.calnetor.iia.module_common.base.rxjava.observer.NextErrorObserver
import com.calnetor.iia.module_common.base.rxjava.observer.NextObserver
import com.calnetor.iia.module_common.base.wrapper.BaseRecyclerWrapper
import com.calnetor.iia.module_common.utils.RxJavaUtils
import com.calnetor.iia.module_common.view.EThemeColor
import com.calnetor.iia.stockmarket.R
import com.calnetor.iia.stockmarket.common.bean.response.FifthGearBean
import com.calnetor.iia.stockmarket.common.bean.response.TradeDetailBean
import com.calnetor.iia.stockmarket.marketv3.stock.level2.Level2ViewModel
import com.calnetor.iia.stockmarket.marketv3.stock.level2.common.CellBean
import com.calnetor.iia.stockmarket.marketv3.stock.level2.common.CompareHolder
import com.calnetor.iia.stockmarket.marketv3.stock.level2.common.LevelHolder
import com.calnetor.iia.stockmarket.marketv3.stock.level2.common.TitleHolder
import com.calnetor.iia.stockmarket.marketv3.stock.level2.common.TitleTypeEnum
import com.calnetor.iia.stockmarket.marketv3.stock.level2.common.TradeHolder
import com.calnetor.iia.stockmarket.marketv3.stock.wrapper.bean.ConfigNormalBean
import com.calnetor.iia.stockmarket.marketv4.StockDetailV4ViewModel
import com.calnetor.irr.balance_api.EMallToolKit
import com.calnetor.irr.balance_api.IBalanceService
import com.calnetor.irr.balance_api.beans.GoodsBean
import com.calnetor.irr.rrp_api.config.ConfigService
import com.calnetor.irr.rrp_api.stock.level2.bean.TenPricesBean
import com.trello.rxlifecycle3.LifecycleTransformer

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import skin.support.utils.SkinPreference

/**
 * The base wrapper is always given the dark theme color, while row skins are picked per holder in
 * createItemHolder.
 */
class QuotationsRvWrapper(context: Context, view: View, val lifecycleTransformer: LifecycleTransformer<List<CellBean>>) : BaseRecyclerWrapper<CellBean>(context, view, EThemeColor.DARK) {

    /**
     * Shared by both skeletons and passed to every getList call, so toggling it also changes the
     * layout of the view that is not showing.
     */
    private var isExpanded = true

    /**
     * Used only by the fling listener for paging; while it is null, flings are still consumed but
     * do nothing.
     */
    var v4ViewModel: StockDetailV4ViewModel? = null
    var viewModel: Level2ViewModel? = null
        set(value) {
            field = value
            // Each assignment registers a new set of observers on the given model; assigning null
            // registers nothing.
            this.onViewModelSet(value)
        }

    /**
     * Starts true, so the purchase entry works before the config answer arrives; only a config
     * response can set it false.
     */
    private var level2Status: Boolean? = true
    private var isLevel2 = false//记录当前处于盘口or五档
    private var isChangeToLevel2Count = 0//记录五档变为盘口成功次数

    //初始化五档 每个item的数据（全局）
    private val level1Data: Level1DataSkeleton by lazy {
        Level1DataSkeleton()
    }
    //初始化盘口 每个item的数据（全局）
    private val level2Data: Level2DataSkeleton by lazy {
        Level2DataSkeleton()
    }

    /**
     * Resolved through ARouter on the first UPDATE_LEVEL2 click, not at construction.
     */
    private val mBalanceService : IBalanceService by lazy { ARouter.getInstance().navigation(IBalanceService::class.java) }

    private val itemClickLister by lazy {
        // Handles clicks on title rows only (view type 0); other rows use cellClickListener.
        BaseClickHolder.IClickListener<CellBean> {
            val info = it.bean
            when (info.titleType) {
                //盘口信息获取
                TitleTypeEnum.UPDATE_LEVEL2 -> {
                    if(level2Status == false)
                        Toast.makeText(context, "敬请期待！", Toast.LENGTH_SHORT).show()
                    else
                        mBalanceService.fetchGoodsInfoByType(EMallToolKit.LEVEL2_10_BOOK)
                            .compose(RxJavaUtils.observableIoToMain())
                            .subscribe(object : NextObserver<GoodsBean>(){
                                override fun onNext(goodsBean: GoodsBean) {
                                    // it here is the clicked cell, not the goods response, so its
                                    // title type is read again when the response arrives.
                                    if(it.bean.titleType == TitleTypeEnum.UPDATE_LEVEL2){
                                        ARouter.getInstance().build("/mall/goods/detail/tools")
                                            .withString("goodsId", goodsBean.id.toString())
                                            .withString("type", EMallToolKit.LEVEL2_10_BOOK.name)
                                            .navigation()
                                    }
                                }
                            })
                }
                //跳转到DEEP盘口
                TitleTypeEnum.TO_LEVEL2 -> {
                    // With no secId on the view model, the click does nothing.
                    viewModel?.secId?.let {
                        ARouter.getInstance().build("/stock/level2/detail")
                            .withString("secId", it)
                            .navigation()
                    }
                }
                // Both sort directions only toggle expansion; no sorting happens here.
                TitleTypeEnum.DEAL_BY_TIME_UP, TitleTypeEnum.DEAL_BY_TIME_DOWN -> {
                    isExpanded = !isExpanded
                    refreshView()
                }
                TitleTypeEnum.DEAL_BY_HAND_UP, TitleTypeEnum.DEAL_BY_HAND_DOWN -> {
                    isExpanded = !isExpanded
                    refreshView()
                }
                // 跳到level1 成交明细
                TitleTypeEnum.CHECK_MORE_LEVEL1 -> {
                    viewModel?.secId?.let {
                        ARouter.getInstance().build("/stockmarket/detail/orderdetail")
                            .withString("secId", it)
                            .navigation()
                        // The click is tracked only when a secId exists, after navigation has been
                        // requested.
                        Tracking.INSTANCE.helper.clickTrack(ClickTrackInfo.Builder()
                            .setModuleId(8)
                            .setPageId(2)
                            .setName("明细更多")
                            .setClickId(4)
                            .build())
                    }
                }
                TitleTypeEnum.CHECK_MORE_LEVEL2 -> {
                     // Opens the same level-2 page as TO_LEVEL2, but with tab 2 selected.
                     viewModel?.secId?.let {
                         ARouter.getInstance().build("/stock/level2/detail")
                             .withString("secId", it)
                             .withInt("tab", 2)
                             .navigation()
                     }
                }
                else -> {
                }
            }
        }
    }

    //五档 成交中的展开icon点击事件监听
    private val cellClickListener = BaseClickHolder.IClickListener<CellBean> {
        // Shared by trade rows and level rows, so tapping any of them flips the same isExpanded
        // flag as the title toggles.
        isExpanded = !isExpanded
        refreshView()
    }

    //v4中接收左右滑
    private val cellFlingListener: (dX: Float) -> Boolean = {
        if (it > 0) {
            v4ViewModel?.prePage()
        } else {
            v4ViewModel?.nextPage()
        }
        true
    }

    /**
     * Observers are bound to the activity lifecycle, so context must be a FragmentActivity or the
     * cast throws.
     */
    private fun onViewModelSet(value:Level2ViewModel?) {

        //五档数据刷新
        value?.fifthGearPrices?.observe(context as FragmentActivity, { bean: FifthGearBean.DataBean? ->
            if (bean?.askBook != null && bean.bidBook != null) {

                // Any exception from the !! reads or the skeleton refresh is printed, and the
                // displayed list stays unchanged.
                try {
                    //刷新五档ui
                    level1Data.refreshSellList(bean.askBook!!, bean.prevClosePrice)
                    level1Data.refreshBuyList(bean.bidBook!!, bean.prevClosePrice)
                    //刷新委比
                    level1Data.refreshCompare(bean.bidBook!!.sumBy { it.volume }, bean.askBook!!.sumBy { it.volume })

                    // Logged-out users always get the five-level list, even when level-2 mode is
                    // on.
                    if (!isLevel2 || !User.isLogin()) { //刷新当前Wrapper数据
                        setList(level1Data.getList(isExpanded))
                    }

                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }
        })
        
        //五档成交明细数据刷新
        value?.fifthTradePrices?.observe(context as FragmentActivity, { bean: TradeDetailBean.DataBean? ->
            if (bean?.member != null) {

                try {
                    //刷新五档ui
                    level1Data.refreshTradeList(bean.member!!.reversed(), viewModel?.prevClosePrice ?: 0.0)

                    if (!isLevel2 || !User.isLogin()) { //刷新当前Wrapper数据
                        setList(level1Data.getList(isExpanded))
                    }

                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }
        })

        //盘口切换
        value?.pricesModel?.observe(context as FragmentActivity, { booo ->
            if (booo != null) {
                // Example: the first true leaves the count at 0, so no restore happens and the
                // count becomes 1. A later false switches titles to five. The next true sees a
                // count of 1, restores titles and makes the count 2.
                if (isLevel2 != booo) {
                    if (!booo) {
                        level1Data.changeTitleToFive()
                    } else {
                        if (isChangeToLevel2Count > 0) level1Data.restoreTitle()
                        isChangeToLevel2Count++
                    }
                    this.isLevel2 = booo
                }
            }
            // Runs on every emission, including null and unchanged values, so the list is rebuilt
            // each time.
            refreshView()
        })
        
        //深度数据刷新
        value?.tenPrices?.observe(context as FragmentActivity, { bean: TenPricesBean? ->

            if (bean?.askBook != null && bean.bidBook != null) {

                try {
                    //刷新盘口ui
                    level2Data.refreshSellList(bean.askBook!!, bean.prevClosePrice)
                    level2Data.refreshBuyList(bean.bidBook!!, bean.prevClosePrice)
                    //刷新委比
                    level2Data.refreshCompare(bean.bidBook!!.sumBy { it.volume }, bean.askBook!!.sumBy { it.volume })

                    if (isLevel2 && User.isLogin()) { //刷新当前Wrapper数据
                        setList(level2Data.getList(isExpanded))
                    }

                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }

        })

        //盘口成交明细数据刷新
        value?.tenTradePrices?.observe(context as FragmentActivity, { bean ->
            if (bean != null) {

                try {
                    //刷新盘口ui
                    level2Data.refreshTradeList(bean, viewModel?.prevClosePrice ?: 0.0)

                    if (isLevel2 && User.isLogin()) { //刷新当前Wrapper数据
                        setList(level2Data.getList(isExpanded))
                    }

                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }
        })

        value?.viewModelScope?.launch(Dispatchers.IO) {
        }

    }

    private fun refreshView() {
        // Uses the same choice as the observers, so a toggle always redraws whichever skeleton the
        // data handlers would show.
        setList(if (isLevel2 && User.isLogin()) level2Data.getList(isExpanded) else level1Data.getList(isExpanded))
    }

    private fun fetchLevel2Status(){
        // If no ConfigService is found, the safe-call chain stops and level2Status keeps its
        // current value.
        ARouter.getInstance().navigation(ConfigService::class.java)?.fetchConfigByKey("lv2Status", ConfigNormalBean::class.java)
            ?.compose(RxJavaUtils.observableIoToMain())
            ?.subscribe(object :NextErrorObserver<ConfigNormalBean>(){
                override fun onNext(bean: ConfigNormalBean) {
                    // A null or false status both turn the purchase entry into the toast.
                    level2Status = bean.status == true
                }
                override fun onError(e: Throwable) {
                    // On failure the flag is left as it was, so the purchase flow stays enabled.
                    e.printStackTrace()
                }
            })
    }

    init {
        // Runs at construction, before any view model is assigned, so the config answer can arrive
        // before or after the first data.
        fetchLevel2Status()
    }

    /**
     * 构建item视图
     */
    override fun createItemView(context: Context, parent: ViewGroup, viewType: Int): View {
        // Type 0 gets the title layout and type 4 the compare layout; every other type, trade rows
        // included, shares the level row layout.
        val view = LayoutInflater.from(context).inflate(when (viewType) {
            0 -> R.layout.stockmarket_item_level2_title_dark
            4 -> R.layout.stockmarket_item_level2_compare
            else -> R.layout.stockmarket_item_level2_dark
        }, parent, false)
        return view
    }

    /**
     * 构建item viewHolder
     */
    override fun createItemHolder(context: Context, view: View, viewType: Int, viewHolder: RecyclerView.ViewHolder): BaseHolder<CellBean> {
        // Only type 0 gets the title click handler; types 3 and default get the shared expand and
        // fling listeners.
        return when (viewType) {
            //标题头文件holder
            0 -> TitleHolder(context, view, itemClickLister)
            3 -> TradeHolder(context, view, cellClickListener, cellFlingListener)
            4 -> CompareHolder(context, view)
            else ->
                if ("light" == SkinPreference.getInstance().skinName)
                    LevelHolder(context,view, "light",cellClickListener,cellFlingListener)
                else LevelHolder(context, view, "dark", cellClickListener, cellFlingListener)
        }
    }

    /**
     * 返回item的类型
     */
    override fun getItemViewType(position: Int, bean: CellBean): Int {
        // An empty list reports type 0, the title type.
        return if (list.isNotEmpty()) this.list[position].type.value else 0
    }
}
