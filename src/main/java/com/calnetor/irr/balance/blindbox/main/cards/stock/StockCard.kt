/*
 * Shows the best-stock result of a blind-box draw as a card: the industry, a hot stock, AI scores,
 * a top-10 list and up to three feed items. onViewCreated first attaches click handlers that route
 * through ARouter. It then fetches BlindBoxMainViewModel from the hosting context and observes its
 * best-stock LiveData. Each non-null emission is stored in `data` and passed to refreshUiView,
 * which hands off to helpers that fill text and colors. The click handlers read `data` when
 * tapped, so they open pages only after the first emission has arrived.
 */
package com.calnetor.irr.balance.blindbox.main.cards.stock

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.iia.module_common.base.card.BaseStatusCardView
import com.calnetor.iia.module_common.utils.ShapeUtils
import com.calnetor.irr.balance.R
import com.calnetor.irr.balance.blindbox.main.BlindBoxMainViewModel
import com.calnetor.irr.balance.common.beans.BlindBoxBestStockBean
import com.calnetor.irr.balance.common.beans.Industry
import com.calnetor.irr.balance.common.beans.StockFeed
import com.calnetor.irr.balance.common.beans.Top10Increase

class StockCard : BaseStatusCardView {

    /**
     * Latest bean from the observer. Taps made before the first emission find it null and do
     * nothing.
     */
    private var data: BlindBoxBestStockBean? = null

    /**
     * Assigned in onViewCreated. Until then getPeriodStr is unreachable, so period labels fall
     * back to an empty string.
     */
    private var viewModel: BlindBoxMainViewModel? = null

    /**
     * Two-argument constructor used when the card is inflated from XML.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun getLayout() = R.layout.balance_blindbox_main_stock_card

    /**
     * Nothing is released here. The observer set up in onViewCreated is bound to the host's
     * lifecycle instead.
     */
    override fun destroy() {

    }

    override fun onViewCreated(view: View?) {
        findViewById<StockIndustryView>(R.id.rl_industry_container)?.let {
            it.background = ShapeUtils.createRectRadius(R.color.color_FEF0E0, 4)
            // Opens the plate detail page for the bean's industry. A null symbol or name is sent
            // as an empty string.
            it.setOnClickListener { view ->
                data?.let { bean ->
                    ARouter.getInstance()
                            .build("/market/plate/detail")
                            .withString("id", bean.industrySymbol ?: "")
                            .withString("type", "industry")
                            .withString("market", bean.industryName ?: "")
                            .navigation()
                }
            }
        }

        findViewById<TextView>(R.id.tv_hot_stock_name)?.let {
            // Navigates only when the bean carries hottestStockIncreaseInfo, using that entry's
            // ticker rather than the best stock's.
            it.setOnClickListener { view ->
                data?.let { bean ->
                    bean.hottestStockIncreaseInfo?.let { infoBean ->
                        ARouter.getInstance().build("/stock/detail")
                                .withString("ticker", infoBean.stockTicker)
                                .navigation()
                    }
                }
            }
        }

        findViewById<View>(R.id.ll_same_kline_container)?.let {
            it.setOnClickListener { view ->
                data?.let { bean ->
                    ARouter.getInstance()
                            .build("/stock/similarkline/detail")
                            .withString("securityId", bean.bestStockTicker)
                            .withString("securityName", bean.bestStockName)
                            .navigation()
                }
            }
        }

        findViewById<View>(R.id.ll_fen_value_container)?.let {
            it.setOnClickListener { view ->
                data?.let { bean ->
                    ARouter.getInstance()
                            .build("/stockmarket/stock/stockDiagnose")
                            .withString("ticker", bean.bestStockTicker)
                            .withString("stockName", bean.bestStockName)
                            .navigation()
                }
            }
        }

        findViewById<View>(R.id.btn_check_all_feed_list)?.let {
            it.setOnClickListener { view ->
                data?.let { bean ->
                    ARouter.getInstance()
                            .build("/stockfeed/list")
                            .withString("ticker", bean.bestStockTicker)
                            .navigation()
                }
            }
        }

        // Both casts require the card's context to be the hosting owner itself. A context that is
        // neither a ViewModelStoreOwner nor a LifecycleOwner throws ClassCastException. Every view
        // using the same owner shares this view model instance.
        viewModel = ViewModelProvider(context as ViewModelStoreOwner).get(BlindBoxMainViewModel::class.java)
        // Null emissions are skipped, so the previous bean and UI stay in place.
        viewModel?.getBestStockData()?.observe(context as LifecycleOwner, Observer { bean ->
            bean?.let {
                data = it
                refreshUiView(it)
            }
        })
    }


    private fun refreshUiView(bean: BlindBoxBestStockBean) {
        // Labels are rewritten on every refresh because the period text comes from the view model
        // and can differ between emissions.
        refreshPeriodView()
        // 盲盒信息
        refreshStockBaseInfo(bean)
        // AI 相关信息
        refreshAiInfo(bean)
        // 行业相关信息
        refreshIndustry(bean)

        // Only rows up to the list size are written. For example, a list of 7 updates rows 0 to 6
        // and leaves rows 7 to 9 with whatever they showed before.
        bean.top10IncreaseList?.forEachIndexed { index, it ->
            setTop10IncreaseStock(index,it)
        }
        // `stockFeeds` is nullable, and isNullOrEmpty treats null and empty alike, hiding the
        // whole section.
        bean.stockFeeds.let {
            if (it.isNullOrEmpty()) {
                findViewById<View>(R.id.ll_stock_feeds_container)?.visibility = View.GONE
            } else {
                findViewById<View>(R.id.ll_stock_feeds_container)?.visibility = View.VISIBLE
                // All three slots are hidden first, then setStockFeedItem reveals one per feed.
                // Two feeds leave slot 2 hidden.
                findViewById<View?>(R.id.ll_stock_feed_container_0)?.visibility = View.GONE
                findViewById<View?>(R.id.ll_stock_feed_container_1)?.visibility = View.GONE
                findViewById<View?>(R.id.ll_stock_feed_container_2)?.visibility = View.GONE

                bean.stockFeeds?.forEachIndexed { index, feed ->
                    setStockFeedItem(index, feed)
                }
            }
        }

        // This rank text is overwritten by the stock name below whenever hottestStockIncreaseInfo
        // is present. The rank therefore shows only when that info is null.
        findViewById<TextView>(R.id.tv_hot_stock_name)?.let {
            it.text = "排名:${bean.riseRank}"
        }

        bean.hottestStockIncreaseInfo?.let { infoBean ->
            findViewById<TextView>(R.id.tv_hot_stock_name)?.let { nameView ->
                nameView.text = infoBean.stockName
            }
            findViewById<TextView>(R.id.tv_hot_stock_chgPct)?.let {
                it.text = infoBean.totalIncreaseStr
                // A total increase of exactly zero keeps whatever color the view already had.
                if (infoBean.totalIncrease > 0)
                    it.setTextColor(ContextCompat.getColor(it.context, R.color.tc_market_zhang_light))
                else if (infoBean.totalIncrease < 0)
                    it.setTextColor(ContextCompat.getColor(it.context, R.color.tc_market_die_light))
            }
        }

    }

    private fun refreshPeriodView() {
        // Empty when the view model is missing or returns null, producing labels with no period
        // word.
        val periodStr = viewModel?.getPeriodStr() ?: ""

        findViewById<StockInfoView>(R.id.balance_stock_info)?.let {
            it.setStockHint("是近一${periodStr}最强涨幅个股")
        }
        findViewById<TextView>(R.id.tv_industry_update_title)?.let {
            it.text = "近一${periodStr}累计涨幅："
        }
        findViewById<TextView>(R.id.tv_hot_stock_hint_label)?.let {
            it.text = "是近一${periodStr}市场宠儿"
        }
        findViewById<TextView>(R.id.tv_hot_stock_chgPct_label)?.let {
            it.text = "近一${periodStr}累计涨幅："
        }
        findViewById<TextView>(R.id.tv_top_10_stock_title)?.let {
            it.text = "近一${periodStr}累计涨幅 TOP10 个股"
        }
        findViewById<TextView>(R.id.tv_stock_feed_container_title)?.let {
            it.text = "该个股近一${periodStr}线索观点"
        }
    }

    private fun refreshStockBaseInfo(bean: BlindBoxBestStockBean) {
        // The hint built here repeats the one refreshPeriodView already set, because bindData
        // receives it again inside the bean.
        val periodStr = viewModel?.getPeriodStr() ?: ""
        findViewById<StockInfoView>(R.id.balance_stock_info)?.let {
            it.bindData(
                    StockInfoView.BestStockBean(bean.bestStockName, bean.bestStockTicker, bean.bestTotalIncrease, bean.bestTotalIncreaseStr,
                            "是近一${periodStr}最强涨幅个股"))
        }
        findViewById<TextView>(R.id.tv_money_left_value)?.let {
            it.text = bean.incomeStr
            // The threshold is 50. For example, 50 gets the fixed orange and 49.9 gets the
            // falling-market color.
            if (bean.income >= 50) it.setTextColor(Color.parseColor("#E65B00"))
            else if (bean.income < 50) {
                it.setTextColor(ContextCompat.getColor(it.context, R.color.tc_market_die_light))
            }
        }
    }

    private fun refreshAiInfo(bean: BlindBoxBestStockBean) {

        findViewById<TextView>(R.id.tv_same_kline_value)?.let {
            // The sign of the forecast chooses the label. Positive shows the rise text in red,
            // zero shows the fall text, and negative shows "--" with the color left unchanged.
            if (bean.similarKline10DayForecast > 0) {
                it.text = "看涨"
                it.setTextColor(Color.parseColor("#E02020"))
            } else if (bean.similarKline10DayForecast == 0) {
                it.text = "看跌"
                it.setTextColor(ContextCompat.getColor(it.context, R.color.tc_market_die_light))
            } else {
                it.text = "--"

            }
        }

        findViewById<TextView>(R.id.tv_fen_rank)?.let {
            // A rank of 0 is shown as missing.
            it.text = if (bean.scoreRank == 0) "--" else "排名:${bean.scoreRank}"
        }

        findViewById<TextView>(R.id.tv_fen_value)?.let {
            it.text = bean.scoreStr
        }
        findViewById<TextView>(R.id.tv_news_good)?.let {
            // Same three-way split as the k-line forecast: positive, zero, or any negative value
            // shown as "--".
            if (bean.sentiment > 0) {
                it.text = "高"
                it.setTextColor(Color.parseColor("#E02020"))
            } else if (bean.sentiment == 0) {
                it.text = "低"
                it.setTextColor(ContextCompat.getColor(it.context, R.color.tc_market_die_light))
            } else {
                it.text = "--"
            }
        }

        findViewById<TextView>(R.id.tv_zhang_rank)?.let {
            // Unlike scoreRank, this check uses > 0, so negative ranks also show "--".
            it.text = if (bean.riseRank > 0) "排名:${bean.riseRank}" else "--"
        }

        findViewById<TextView>(R.id.tv_zhang_value)?.let {
            it.text = bean.forecastRiseStr
        }
    }



    private fun refreshIndustry(bean: BlindBoxBestStockBean) {
        // Repackages the bean's four industry fields into the Industry type that StockIndustryView
        // binds.
        findViewById<StockIndustryView>(R.id.rl_industry_container)?.let {
            it.bindData(Industry(bean.industrySymbol, bean.industryName, bean.industryTotalIncrease, bean.industryTotalIncreaseStr))
        }
    }

    private fun setTop10IncreaseStock(index: Int, bean: Top10Increase) {
        // View ids are resolved by name at runtime. For example, index 3 looks up
        // "tv_top_10_stock_name_3". getIdentifier returns 0 when no resource has that name.
        val nameId = context.resources.getIdentifier("tv_top_10_stock_name_$index", "id", context.packageName)
        val rateId = context.resources.getIdentifier("tv_top_10_stock_rate_$index", "id", context.packageName)

        findViewById<TextView>(nameId)?.let {
            it.text = bean.stockName
            // The listener captures this row's bean, so each row opens its own ticker. It is
            // replaced on every refresh.
            it.setOnClickListener { mIt->
                ARouter.getInstance().build("/stock/detail")
                        .withString("ticker", bean.stockTicker)
                        .navigation()
            }
        }

        findViewById<TextView>(rateId)?.let {
            it.text = bean.totalIncreaseStr
            // Zero leaves the rate's current color, matching the hot-stock rate rule.
            if (bean.totalIncrease > 0) {
                it.setTextColor(ContextCompat.getColor(it.context, R.color.tc_market_zhang_light))
            } else if (bean.totalIncrease < 0) {
                it.setTextColor(ContextCompat.getColor(it.context, R.color.tc_market_die_light))
            }
        }
    }

    private fun setStockFeedItem(index: Int, bean: StockFeed) {
        // The same index-to-name lookup as the top-10 rows, covering the slot container and its
        // title.
        val containerId = context.resources.getIdentifier("ll_stock_feed_container_$index", "id", context.packageName)
        val titleId = context.resources.getIdentifier("tv_feed_title_$index", "id", context.packageName)

        findViewById<View>(containerId)?.let {
            // Reveals the slot that refreshUiView hid just before these calls.
            it.visibility = View.VISIBLE
            // Opens the clue detail page, passing the feed's id as a long.
            it.setOnClickListener { mIt ->
                ARouter.getInstance()
                        .build("/news/clue/detail")
                        .withLong("id", bean.id)
                        .navigation()
            }
        }

        findViewById<TextView>(titleId)?.let {
            it.text = bean.title
        }
    }
}
