/*
 * Sets up the stock detail page's title bar: attach wires the add/remove-watchlist button, the
 * previous/next arrows driven by the optional v4 view model, and the back button's history
 * behaviour, then hands off to the base wrapper. Assigning stockDetailViewModel moves the shared
 * observer from the old model's add and delete results to the new model, and copies that model's
 * current stock into stockBean. A page change in the v4 model refreshes the watchlist icon, the
 * arrow visibility and the title together. Observers are bound to rootView's context, so that
 * context must be a FragmentActivity.
 */
package com.calnetor.iia.stockmarket.marketv3.common.wrapper

import android.app.Activity
import android.view.Gravity
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common_cloud.user.User
import com.calnetor.common_view.utils.SkinColorUtils
import com.calnetor.iia.module_common.guide.SimpleGuideManager
import com.calnetor.iia.module_common.guide.handler.BubbleGuideHandler
import com.calnetor.iia.stockmarket.R
import com.calnetor.iia.stockmarket.StockMarket
import com.calnetor.iia.stockmarket.marketv3.common.DetailPageEnum
import com.calnetor.iia.stockmarket.marketv3.stock.StockDetailViewModel
import com.calnetor.iia.stockmarket.marketv3.stock.history.StockHistoryManager
import com.calnetor.iia.stockmarket.marketv3.stock.history.StockHistoryPop
import com.calnetor.iia.stockmarket.marketv4.StockDetailV4ViewModel
import com.calnetor.irr.rrp_api.servicestock.bean.StockBean
import skin.support.widget.SkinCompatImageView

/**
 * The v4 view model may be null; the arrows then do nothing on click and keep their layout
 * visibility.
 */
class StockDetailTitleBarWrapper(rootView: View, private val v4ViewModel: StockDetailV4ViewModel?)
    : DetailTitleBarWrapper(rootView, DetailPageEnum.STOCK_DETAIL, "") {

    private val ivNavAddStock = rootView.findViewById<SkinCompatImageView>(R.id.ivNavAddStock)
    private val ivTitleChangeLeft = rootView.findViewById<SkinCompatImageView>(R.id.ivTitleChangeLeft)
    private val ivTitleChangeRight = rootView.findViewById<SkinCompatImageView>(R.id.ivTitleChangeRight)
    private val ivNavBack = rootView.findViewById<SkinCompatImageView>(R.id.ivNavBack)

    /**
     * The setter passes both the new and the previous value so that observers can be moved rather
     * than added twice.
     */
    var stockDetailViewModel: StockDetailViewModel? = null
        set(value) {
            val old = field
            field = value
            onViewModelAdd(value, old)
        }

    /**
     * The add-stock button is shown only for STOCK_DETAIL, which is the value this class passes to
     * its base constructor.
     */
    override fun attach(bean: StockBean?): DetailTitleBarWrapper {
        ivNavAddStock?.let {
            if (detailEnum == DetailPageEnum.STOCK_DETAIL) {
                it.visibility = View.VISIBLE
                it.setOnClickListener {
                    onStockClicked()
                }
            }
        }
        ivTitleChangeLeft?.setOnClickListener {
            v4ViewModel?.prePage()
        }
        ivTitleChangeRight?.setOnClickListener {
            v4ViewModel?.nextPage()
        }
        // The guide is offered only when history holds exactly three stocks; showHistoryGuide
        // still returns early if its guide check succeeds.
        if (StockHistoryManager.getStockHistory().size == 3) {
            showHistoryGuide()
        }
        v4ViewModel?.onPageChanged?.observe(rootView.context as FragmentActivity, {
            refreshSelfStockBtn()
            refreshChangeStockBtn()
            refreshTitleName(v4ViewModel.curStockData?.code, v4ViewModel.curStockData?.name)
        })
        // Sets arrow visibility right away rather than waiting for an observed page change.
        refreshChangeStockBtn()
        super.attach(bean)
        ivNavBack?.setOnClickListener {
            // While any stock history exists, back clears it with dropAll instead of closing the
            // page; the Activity finishes only once history is empty.
            if (StockHistoryManager.hasHistory()) {
                StockHistoryManager.dropAll()
            } else if (rootView.context is Activity) {
                (rootView.context as Activity).finish()
            }
        }
        ivNavBack?.setOnLongClickListener {
            // The popup needs more than one history entry. Returning true consumes the long press,
            // so a click is not also delivered.
            if (StockHistoryManager.getStockHistory().size > 1) {
                StockHistoryPop(ivNavBack.context).showAsDropDown(it, 45, -10)
            }
            true
        }
        return this
    }

    /**
     * One observer instance serves both the add and delete LiveData, so that removeObserver can
     * detach it from the old model.
     */
    private val addDeleteSelfObservable = object : Observer<Boolean> {
        override fun onChanged(t: Boolean?) {
            refreshSelfStockBtn()
        }
    }

    private fun onViewModelAdd(newModel: StockDetailViewModel?, oldModel: StockDetailViewModel?) {
        // A failed context cast or observe call is printed and swallowed; if it happens first,
        // stockBean and the icon stay as they were.
        try {
            oldModel?.addSelfStockResource?.removeObserver(addDeleteSelfObservable)
            newModel?.addSelfStockResource?.observe(rootView.context as LifecycleOwner, addDeleteSelfObservable)

            oldModel?.deleteSelfStockResource?.removeObserver(addDeleteSelfObservable)
            newModel?.deleteSelfStockResource?.observe(rootView.context as LifecycleOwner, addDeleteSelfObservable)

            stockBean = newModel?.curStockBean
            refreshSelfStockBtn()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 刷新自选按钮状态
     */
    private fun refreshSelfStockBtn() {
        // A null model gives false, so the icon falls back to the add drawable.
        val check = stockDetailViewModel?.checkSelfStock(stockBean?.code ?: "") ?: false
        if (check) {
            ivNavAddStock?.setImageDrawable(SkinColorUtils.getSkinDrawable(rootView.context, "stockmarket_detail_top_reduce"))
        } else {
            ivNavAddStock?.setImageDrawable(SkinColorUtils.getSkinDrawable(rootView.context, "stockmarket_detail_top_add"))
        }
    }

    private fun showHistoryGuide() {
        if (SimpleGuideManager.checkGuideHandler(StockMarket, 2L)) {
            return
        }
        ivNavBack?.let {
            SimpleGuideManager.startGuide(StockMarket, 2L, BubbleGuideHandler(rootView.context, 0.41f)
                    .add(BubbleGuideHandler.Handler(it, "长按回看更多股票", Gravity.BOTTOM, -it.measuredWidth / 2, -40)))
        }
    }


    private fun onStockClicked() {
        // Removing a stock needs login, so a logged-out user is routed to another page instead;
        // adding goes straight to the model.
        if (stockDetailViewModel?.checkSelfStock(stockBean?.code) == true) {
            if (User.isLogin()) {
                stockDetailViewModel?.deleteSelfStock(rootView.context, stockBean?.code)
            } else {
                ARouter.getInstance().build("/rrpmy/mobile/input").navigation()
            }
        } else {
            stockDetailViewModel?.addSelfStock(rootView.context, stockBean?.code)
        }
    }

    private fun refreshChangeStockBtn() {
        v4ViewModel?.let {
            // At the ends of the page list the arrows hide: nextLastPage hides the right one and
            // preFirstPage hides the left.
            ivTitleChangeRight?.visibility = if (it.nextLastPage()) View.GONE else View.VISIBLE
            ivTitleChangeLeft?.visibility = if (it.preFirstPage()) View.GONE else View.VISIBLE
        }
    }

}
