/*
 * Shows the per-order breakdown of the best ask and bid levels in a collapsible panel, driven by a
 * shared Level2ViewModel. init must be called first. It observes pricesModel to show or hide the
 * wrapper and inflate the layout the first time it is shown. It also observes tenPrices and passes
 * each new TenPricesBean to refresh. refresh fills each side's order-count and average-size labels
 * and, while the panel is expanded, gives each side's orderBook to a Price50Holder grid with a
 * shared row count.
 */
package com.calnetor.iia.stockmarket.marketv3.stock.wrapper

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.calnetor.common_utils.collection.CollectionUtils
import com.calnetor.common_view.utils.SkinColorUtils
import com.calnetor.iia.module_common.utils.NumberFormatUtils
import com.calnetor.iia.stockmarket.R
import com.calnetor.iia.stockmarket.marketv3.stock.level2.Level2ViewModel
import com.calnetor.iia.stockmarket.marketv3.stock.level2.panorama.Price50Holder
import com.calnetor.irr.rrp_api.stock.level2.bean.FiftyPricesBean
import com.calnetor.irr.rrp_api.stock.level2.bean.TenPricesBean

import kotlin.math.ceil

/**
 * 深度行情代码包装类
 */
class Level2DrawerWrapper(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    private var tenLevelView: View? = null

    private var buy50Price: Price50Holder? = null
    private var sell50Price: Price50Holder? = null
    private var tvState: AppCompatTextView? = null
    private var sellCount: TextView? = null
    private var sellAverage: TextView? = null
    private var buyCount: TextView? = null
    private var buyAverage: TextView? = null
    private var viewModel: Level2ViewModel? = null
    /**
     * Starts expanded; the tvState click flips it, and refresh reads it to skip grid updates while
     * the panel is collapsed.
     */
    private var isExpanded = true

    fun init(rootView: View) {
        // The context is cast to FragmentActivity, so the wrapper must live in one, and the view
        // model is shared with anything else that requests it from that activity.
        viewModel = ViewModelProvider(context as FragmentActivity).get(Level2ViewModel::class.java)
        viewModel!!.pricesModel.observe(context as FragmentActivity, Observer {
            if (it == true) {
                visibility = VISIBLE
                initView(rootView)
            } else {
                visibility = GONE
            }
        })

        viewModel!!.tenPrices.observe(context as FragmentActivity, Observer {
            // Prices that arrive before pricesModel first turns true are dropped, because refresh
            // returns early until initView has set the label and grid fields.
            it?.run { refresh(this) }
        })
    }

    private fun initView(rootView: View) {
        // The layout is inflated only once; later true values from pricesModel just make the
        // wrapper visible again.
        if (tenLevelView == null) {
            tenLevelView = inflate(context, R.layout.stockmarket_view_level2_exclusive, this)
            tenLevelView!!.findViewById<ViewGroup>(R.id.gridLayout1).apply {
                sell50Price = Price50Holder(this)
            }
            sellCount = tenLevelView!!.findViewById(R.id.tv_sell_count)
            sellAverage = tenLevelView!!.findViewById(R.id.tv_sell_avager)
            tenLevelView!!.findViewById<ViewGroup>(R.id.gridLayout2).apply {
                buy50Price = Price50Holder(this)
            }
            buyCount = tenLevelView!!.findViewById(R.id.tv_buy_count)
            buyAverage = tenLevelView!!.findViewById(R.id.tv_buy_avager)
            tvState = tenLevelView!!.findViewById(R.id.tv_state)
            tvState?.text = "收起"
            tvState?.setOnClickListener {
                //这边点击收起，展开
                isExpanded = !isExpanded

                tvState?.run {
                    text = if (isExpanded) "收起" else "展开"
                    val drawableId = SkinColorUtils.getSkinDrawable(context, if (isExpanded) "common_ic_white_arrow_up_8" else "common_ic_white_arrow_down_8")
                    drawableId?.run { setBounds(0, 0, minimumWidth, minimumHeight) }
                    setCompoundDrawables(null, null, drawableId, null)
                }
                // The grids are looked up through rootView rather than tenLevelView, so rootView
                // must contain views with these ids.
                rootView.findViewById<View>(R.id.gridLayout1).visibility = if (isExpanded) VISIBLE else GONE
                rootView.findViewById<View>(R.id.gridLayout2).visibility = if (isExpanded) VISIBLE else GONE
            }
        }
    }

    /**
     * 刷新十档数据
     */
    private fun refresh(bean: TenPricesBean) {
        val vBuy   = bean.askBook
        val vSell = bean.bidBook

        // Both books need at least ten entries, and initView must already have run; otherwise the
        // update is ignored.
        if (vBuy == null || vSell == null || vBuy.size < 10 || vSell.size < 10
            || sellCount == null || buyCount == null || buy50Price == null || sell50Price == null) {
            return
        }

        // 卖盘
        val sell = vBuy[0]
        // 卖盘档数
        var asksQuoteNum = if (CollectionUtils.isEmpty(sell.orderBook)) 0 else sell.orderBook.size
        // Only the first entry of each book is used, and the size of its orderBook sets how many
        // grid cells that side needs.
        sellCount!!.text = if (sell.orderNum > 0) "${sell.orderNum}笔" else "--"
        sellAverage!!.text = formatAverage(sell)

        // 买盘
        val buy = vSell[0]
        // 买盘档数
        var bidsQuoteNum = if (CollectionUtils.isEmpty(buy.orderBook)) 0 else buy.orderBook.size
        buyCount!!.text = if (buy.orderNum > 0) "${buy.orderNum}笔" else "--"
        buyAverage!!.text = formatAverage(buy)

        if (isExpanded && buy.orderBook != null && sell.orderBook != null) {
            // Rows come from the longer of the two order books at five cells per row, rounding up.
            // For example, 12 asks and 7 bids give 12 % 5 = 2, so rows = 12 / 5 + 1 = 3 for both
            // grids.
            val orderCount = if (asksQuoteNum > bidsQuoteNum) asksQuoteNum else bidsQuoteNum
            // 行数
            var rows = if (orderCount % 5 == 0) {
                orderCount / 5
            } else {
                orderCount / 5 + 1
            }
            buy50Price!!.setData(rows, buy.orderBook)
            sell50Price!!.setData(rows, sell.orderBook)
        }

    }

    private fun formatAverage(bean: FiftyPricesBean): CharSequence {
        return if (bean.volume == 0 || bean.orderNum == 0) {
            "--"
        } else {
            // Volume is divided by 100 and rounded up, then divided by the order count. For
            // example, volume 2550 with 3 orders gives ceil(25.5) = 26, and 26 / 3 ≈ 8.67. Values
            // above 10000 are divided by 10000 and shown with the 万手/笔 unit.
            val value = ceil(bean.volume.toDouble() / 100) / bean.orderNum
            return if (value > 10000) formatNumber(
                (value / 10000),
                "万手/笔"
            ) else formatNumber(value, "手/笔")
        }
    }

    private fun formatNumber(value: Double, unit: String = ""): CharSequence {
        var result = NumberFormatUtils.number2Round(value, 1)
        // A trailing ".0" is removed before the unit is appended, so a value like "12.0" shows as
        // "12".
        if (result.endsWith(".0")) {
            result = result.replace(".0", "")
        }
        result = result + unit
        if (TextUtils.isEmpty(unit)) {
            return result
        } else {
            return SpannableString(result).apply {
                // The unit text is drawn at size 8 in dp, because the true flag makes the size
                // density-independent. The span starts at the first occurrence of unit in result.
                setSpan(AbsoluteSizeSpan(8, true), result.indexOf(unit), result.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
    }
}
