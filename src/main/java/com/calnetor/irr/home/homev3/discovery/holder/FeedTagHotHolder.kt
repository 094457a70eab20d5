/*
 * Fills a discovery card from a FeedDiscoveryHotBean with three sections: up to three hot stocks,
 * up to five popular tags and up to five latest tags. Each row slot is a ViewStub that is inflated
 * the first time its index has data. The inflated view, or a FeedTagHolder wrapping it, is then
 * cached in a field, so later binds reuse it. On each setContent, every cached slot of a section
 * is hidden first, and the refresh helpers then show and fill only the slots that have data. Stock
 * rows open StockFeedListActivity or the stock detail route, and latest-tag rows open the column
 * list route.
 */
package com.calnetor.irr.home.homev3.discovery.holder

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewStub
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common_utils.Utils
import com.calnetor.common_view.holder.BaseHolder
import com.calnetor.irr.home.R
import com.calnetor.irr.home.common.bean.FeedDiscoveryHotBean
import com.calnetor.irr.home.common.bean.FeedHotStockBean
import com.calnetor.irr.home.homev3.stockfeed.StockFeedListActivity
import com.calnetor.irr.rrp_api.feed.bean.FeedTagBean

class FeedTagHotHolder (context: Context?, view: View?) : BaseHolder<Any>(context, view) {

    /**
     * Each field stays null until its stub is inflated, and is then kept for the life of the
     * holder, because a stub can be inflated only once.
     */
    private var todayHotStock0: View? = null
    private var todayHotStock1: View? = null
    private var todayHotStock2: View? = null
    /**
     * These hold FeedTagHolder wrappers rather than raw views, so they are hidden through their
     * layoutView.
     */
    private var todayHotTag0: FeedTagHolder? = null
    private var todayHotTag1: FeedTagHolder? = null
    private var todayHotTag2: FeedTagHolder? = null
    private var todayHotTag3: FeedTagHolder? = null
    private var todayHotTag4: FeedTagHolder? = null
    private var feedNewTag0: View? = null
    private var feedNewTag1: View? = null
    private var feedNewTag2: View? = null
    private var feedNewTag3: View? = null
    private var feedNewTag4: View? = null

    /**
     * Any bean that is not a FeedDiscoveryHotBean leaves every section exactly as the previous
     * bind left it.
     */
    override fun setContent(context: Context?, bean: Any?) {
        if (bean is FeedDiscoveryHotBean) {
            /**
             * 今日热点
             */
            layoutView.findViewById<View>(R.id.tv_today_hot_stock)?.apply {
                visibility = if (bean.hotstocks.isNullOrEmpty()) View.GONE else View.VISIBLE
            }
            // Hiding before rebinding handles a shrinking list. For example, if the last bind had
            // 3 stocks and this one has 1, slot 0 is shown again, while slots 1 and 2 stay hidden.
            todayHotStock0?.visibility = View.GONE
            todayHotStock1?.visibility = View.GONE
            todayHotStock2?.visibility = View.GONE
            // Indexes above 2 match no branch, so a list of 5 stocks shows only the first 3.
            bean.hotstocks?.forEachIndexed { index, stock ->
                when(index) {
                    0 -> {
                        if (todayHotStock0 == null) {
                            // This runs only on the first bind that reaches this index, and the
                            // field caches the result for later binds.
                            todayHotStock0 = checkViewStubView(R.id.vs_today_hot_stock_0)
                        }
                        refreshTodayHotStock(todayHotStock0, stock)
                    }
                    1 -> {
                        if (todayHotStock1 == null) {
                            todayHotStock1 = checkViewStubView(R.id.vs_today_hot_stock_1)
                        }
                        refreshTodayHotStock(todayHotStock1, stock)
                    }
                    2 -> {
                        if (todayHotStock2 == null) {
                            todayHotStock2 = checkViewStubView(R.id.vs_today_hot_stock_2)
                        }
                        refreshTodayHotStock(todayHotStock2, stock)
                    }
                }
            }

            /**
             * 今日新热点
             */
            layoutView.findViewById<View>(R.id.tv_today_favlate)?.apply {
                visibility = if (bean.popularTags.isNullOrEmpty()) View.GONE else View.VISIBLE
            }
            // Slots that were never inflated are still null here, so the safe calls skip them.
            todayHotTag0?.layoutView?.visibility = View.GONE
            todayHotTag1?.layoutView?.visibility = View.GONE
            todayHotTag2?.layoutView?.visibility = View.GONE
            todayHotTag3?.layoutView?.visibility = View.GONE
            todayHotTag4?.layoutView?.visibility = View.GONE

            // Only indexes 0 to 4 have slots, and any further popular tags are dropped.
            bean.popularTags?.forEachIndexed { index, tag ->
                when(index) {
                    0 -> {
                        if (todayHotTag0 == null) {
                            todayHotTag0 = FeedTagHolder(mContext, checkViewStubView(R.id.vs_today_hot_tag_0))
                        }
                        refreshTodayHotTag(todayHotTag0, tag)
                    }
                    1 -> {
                        if (todayHotTag1 == null) {
                            todayHotTag1 = FeedTagHolder(mContext, checkViewStubView(R.id.vs_today_hot_tag_1))
                        }
                        refreshTodayHotTag(todayHotTag1, tag)
                    }
                    2 -> {
                        if (todayHotTag2 == null) {
                            todayHotTag2 = FeedTagHolder(mContext, checkViewStubView(R.id.vs_today_hot_tag_2))
                        }
                        refreshTodayHotTag(todayHotTag2, tag)
                    }
                    3 -> {
                        if (todayHotTag3 == null) {
                            todayHotTag3 = FeedTagHolder(mContext, checkViewStubView(R.id.vs_today_hot_tag_3))
                        }
                        refreshTodayHotTag(todayHotTag3, tag)
                    }
                    4 -> {
                        if (todayHotTag4 == null) {
                            todayHotTag4 = FeedTagHolder(mContext, checkViewStubView(R.id.vs_today_hot_tag_4))
                        }
                        refreshTodayHotTag(todayHotTag4, tag)
                    }
                }
            }


            /**
             * 最新线索
             */
            if (bean.latestTags.isNullOrEmpty()) {
                // When latestTags is null or empty, the title and container are hidden and
                // setContent returns at once. The feedNewTag slots below are then neither reset
                // nor refreshed on this bind.
                layoutView.findViewById<View>(R.id.tv_today_today_new_feed)?.apply {
                    visibility = View.GONE
                }
                layoutView.findViewById<View>(R.id.tv_feed_hot_luntan_container)?.apply {
                    visibility = View.GONE
                }
                return
            } else {
                layoutView.findViewById<View>(R.id.tv_today_today_new_feed)?.apply {
                    visibility = View.VISIBLE
                }
                layoutView.findViewById<View>(R.id.tv_feed_hot_luntan_container)?.apply {
                    visibility = View.VISIBLE
                }
            }
            // This reset runs only when latestTags has at least one entry, because of the early
            // return above.
            feedNewTag0?.visibility = View.GONE
            feedNewTag1?.visibility = View.GONE
            feedNewTag2?.visibility = View.GONE
            feedNewTag3?.visibility = View.GONE
            feedNewTag4?.visibility = View.GONE
            bean.latestTags?.forEachIndexed { index, tag ->
                when(index) {
                    0 -> {
                        if (feedNewTag0 == null) {
                            feedNewTag0 = checkViewStubView(R.id.vs_latest_tag_0)
                        }
                        refreshFeedNewTag(feedNewTag0, tag)
                    }
                    1 -> {
                        if (feedNewTag1 == null) {
                            feedNewTag1 = checkViewStubView(R.id.vs_latest_tag_1)
                        }
                        refreshFeedNewTag(feedNewTag1, tag)
                    }
                    2 -> {
                        if (feedNewTag2 == null) {
                            feedNewTag2 = checkViewStubView(R.id.vs_latest_tag_2)
                        }
                        refreshFeedNewTag(feedNewTag2, tag)
                    }
                    3 -> {
                        if (feedNewTag3 == null) {
                            feedNewTag3 = checkViewStubView(R.id.vs_latest_tag_3)
                        }
                        refreshFeedNewTag(feedNewTag3, tag)
                    }
                    4 -> {
                        if (feedNewTag4 == null) {
                            feedNewTag4 = checkViewStubView(R.id.vs_latest_tag_4)
                        }
                        refreshFeedNewTag(feedNewTag4, tag)
                    }
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun refreshTodayHotStock(view: View?, stockBean: FeedHotStockBean) {
        // The row must be made visible again here, because setContent hid every cached slot before
        // calling this.
        view?.visibility = View.VISIBLE
        // A tap on the row opens the stock feed list for this ticker. The name TextView below sets
        // its own listener, so a tap on the name opens the detail route instead.
        view?.setOnClickListener {
            val intent = Intent(mContext, StockFeedListActivity::class.java)
            intent.putExtra("ticker", stockBean.ticker)
            mContext?.startActivity(intent)
        }
        view?.findViewById<TextView>(R.id.tv_today_stock_name)?.apply {
            text = stockBean.secShortName
            setOnClickListener {
                ARouter.getInstance().build("/stock/detail")
                    .withString("ticker", stockBean.ticker)
                    .navigation()
            }
        }
        view?.findViewById<TextView>(R.id.tv_today_stock_rate)?.apply {
            text = stockBean.chgPctStr
            // The colour follows the sign of chgPct. For example, 1.5 picks tc_market_zhang_light,
            // -0.2 picks tc_market_die_light, and 0 picks the default colour. chgPctStr is shown
            // as given and is not derived from chgPct here.
            setTextColor(
                when {
                    stockBean.chgPct > 0 -> ContextCompat.getColor(Utils.getContext(), R.color.tc_market_zhang_light)
                    stockBean.chgPct < 0 -> ContextCompat.getColor(Utils.getContext(), R.color.tc_market_die_light)
                    else -> ContextCompat.getColor(Utils.getContext(), R.color.tc_market_default_light)
                }
            )
        }
        view?.findViewById<TextView>(R.id.tv_today_stock_feed_count)?.apply {
            // A feedCount of 12 gives the text "入选12条线索".
            text = "入选${stockBean.feedCount}条线索"
        }
    }


    private fun refreshTodayHotTag(holder: FeedTagHolder?, tagBean: FeedTagBean) {
        // Unlike the other two helpers, this sets no visibility or listener itself, and all
        // binding goes through FeedTagHolder.setBean.
        holder?.setBean(tagBean)
    }

    private fun refreshFeedNewTag(view: View?, tagBean: FeedTagBean) {
        view?.visibility = View.VISIBLE
        // The numeric tag id is passed as a string under "id", together with the tag name as
        // "keyword".
        view?.setOnClickListener {
            ARouter.getInstance()
                .build("/feed/column/list")
                .withString("id", tagBean.id.toString())
                .withString("keyword", tagBean.name)
                .navigation()
        }
        view?.findViewById<TextView>(R.id.tv_feed_hot_luntan_title)?.apply {
            text = tagBean.name
        }
        view?.findViewById<TextView>(R.id.tv_feed_hot_luntan_content)?.apply {
            // An empty or null summary hides the content line, so that only the title shows.
            if (tagBean.summary.isNullOrEmpty()) {
                visibility = View.GONE
            } else {
                visibility = View.VISIBLE
                text = tagBean.summary
            }
        }
    }

    // Inflates the stub with the given id; null once it has already been inflated
    private fun checkViewStubView(vId: Int): View? {
        // After inflate, the stub is gone from the hierarchy, so a later lookup for the same id
        // finds nothing. For this reason each caller stores the first result in a field and never
        // calls this again for that slot.
        return layoutView?.findViewById<ViewStub?>(vId)?.inflate()
    }
}
