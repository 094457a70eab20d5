/*
 * Binds a discovery hot bean into a card with three sections: up to three hot stocks, up to five
 * popular tags and up to five latest tags, dropping any items past those counts. Each slot sits in
 * a ViewStub that is inflated the first time a list has an item at that index. The inflated view,
 * or a FeedTagHolder wrapping it, is cached in a field so later binds reuse it. On each bind,
 * setContent hides a section's cached slots and then shows and fills only the indices present.
 * Clicks open StockFeedListActivity through an Intent or go to ARouter paths, using the bean
 * captured at bind time.
 */
package com.calnetor.irr.home.main.discovery.holder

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

class FeedTagHotHolder(context: Context, itemView: View) : BaseHolder<Any>(context, itemView) {

    /**
     * Cached rows for hot-stock slots 0 to 2. Each is null until its stub is first inflated and is
     * never reset after that.
     */
    private var todayHotStock0: View? = null
    private var todayHotStock1: View? = null
    private var todayHotStock2: View? = null

    /**
     * Holders that wrap the inflated popular-tag stubs 0 to 4. Each is created once and then
     * rebound with setBean.
     */
    private var todayHotTag0: FeedTagHolder? = null
    private var todayHotTag1: FeedTagHolder? = null
    private var todayHotTag2: FeedTagHolder? = null
    private var todayHotTag3: FeedTagHolder? = null
    private var todayHotTag4: FeedTagHolder? = null
    /**
     * Inflated latest-tag item views 0 to 4, cached the same way as the stock rows.
     */
    private var feedNewTag0: View? = null
    private var feedNewTag1: View? = null
    private var feedNewTag2: View? = null
    private var feedNewTag3: View? = null
    private var feedNewTag4: View? = null

    override fun setContent(context: Context?, content: Any?) {
        // Any content that is not a FeedDiscoveryHotBean is ignored, so whatever was bound before
        // stays on screen.
        if (content is FeedDiscoveryHotBean) {
            //  今日个股热点
            //  标题
            layoutView.findViewById<TextView>(R.id.tv_today_hot_stock)?.apply {
                //  没有数据项时不显示
                visibility = if(content.hotstocks.isNullOrEmpty()) View.GONE else View.VISIBLE
                paint?.isFakeBoldText = true  //  字体加粗
            }

            // Reset before filling, so cached rows stay hidden unless the new list has an entry at
            // their index. For example, going from 3 stocks to 1 hides rows 1 and 2.
            todayHotStock0?.visibility = View.GONE
            todayHotStock1?.visibility = View.GONE
            todayHotStock2?.visibility = View.GONE
            // A null list skips the loop, so all rows stay hidden along with the GONE title.
            // Indices 3 and above fall into the empty else branch.
            content.hotstocks?.forEachIndexed { index, t ->
                when (index) {
                    0 -> {
                        // The null check matters because a stub can be inflated only once. After
                        // that it is gone from the hierarchy, and checkViewStubView would return
                        // null for its id.
                        if (todayHotStock0 == null) {
                            todayHotStock0 = checkViewStubView(R.id.vs_today_hot_stock_0)
                        }
                        refreshTodayHotStock(todayHotStock0, t)
                    }
                    1 -> {
                        if (todayHotStock1 == null) {
                            todayHotStock1 = checkViewStubView(R.id.vs_today_hot_stock_1)
                        }
                        refreshTodayHotStock(todayHotStock1, t)
                    }
                    2 -> {
                        if (todayHotStock2 == null) {
                            todayHotStock2 = checkViewStubView(R.id.vs_today_hot_stock_2)
                        }
                        refreshTodayHotStock(todayHotStock2, t)
                    }
                    else -> {}
                }
            }

            //  近期标签热点
            //  标题
            layoutView.findViewById<TextView>(R.id.tv_today_favlate)?.apply {
                //  没有数据项时不显示
                visibility = if(content.popularTags.isNullOrEmpty()) View.GONE else View.VISIBLE
                paint?.isFakeBoldText = true  //  字体加粗
            }

            // Same hide-then-fill reset as the stock rows, applied to the root view of each cached
            // FeedTagHolder.
            todayHotTag0?.layoutView?.visibility = View.GONE
            todayHotTag1?.layoutView?.visibility = View.GONE
            todayHotTag2?.layoutView?.visibility = View.GONE
            todayHotTag3?.layoutView?.visibility = View.GONE
            todayHotTag4?.layoutView?.visibility = View.GONE
            content.popularTags?.forEachIndexed { index, t ->
                when (index) {
                    0 -> {
                        if (todayHotTag0 == null) {
                            // The holder is built around the freshly inflated stub view and kept,
                            // so later binds only pass the new bean to it.
                            todayHotTag0 =
                                FeedTagHolder(mContext, checkViewStubView(R.id.vs_today_hot_tag_0))
                        }
                        refreshTodayHotTag(todayHotTag0, t)
                    }
                    1 -> {
                        if (todayHotTag1 == null) {
                            todayHotTag1 =
                                FeedTagHolder(mContext, checkViewStubView(R.id.vs_today_hot_tag_1))
                        }
                        refreshTodayHotTag(todayHotTag1, t)
                    }
                    2 -> {
                        if (todayHotTag2 == null) {
                            todayHotTag2 =
                                FeedTagHolder(mContext, checkViewStubView(R.id.vs_today_hot_tag_2))
                        }
                        refreshTodayHotTag(todayHotTag2, t)
                    }
                    3 -> {
                        if (todayHotTag3 == null) {
                            todayHotTag3 =
                                FeedTagHolder(mContext, checkViewStubView(R.id.vs_today_hot_tag_3))
                        }
                        refreshTodayHotTag(todayHotTag3, t)
                    }
                    4 -> {
                        if (todayHotTag4 == null) {
                            todayHotTag4 =
                                FeedTagHolder(mContext, checkViewStubView(R.id.vs_today_hot_tag_4))
                        }
                        refreshTodayHotTag(todayHotTag4, t)
                    }
                    else -> {}
                }
            }

            //  今日新增标签热点
            //  标题
            layoutView.findViewById<TextView>(R.id.tv_today_today_new_feed)?.apply {
                paint?.isFakeBoldText = true  //  字体加粗
            }
            //  更新标签项

            //  没有数据项时不显示
            if (content.latestTags.isNullOrEmpty()) {
                //  标题
                layoutView.findViewById<TextView>(R.id.tv_today_today_new_feed)?.apply {
                    visibility = View.GONE
                }
                //  标签容器
                layoutView.findViewById<View>(R.id.tv_feed_hot_luntan_container)?.apply {
                    visibility = View.GONE
                }
            } else {
                //  标题
                layoutView.findViewById<TextView>(R.id.tv_today_today_new_feed)?.apply {
                    visibility = View.VISIBLE
                }
                //  标签容器
                layoutView.findViewById<View>(R.id.tv_feed_hot_luntan_container)?.apply {
                    visibility = View.VISIBLE
                }
                //  标签项
                feedNewTag0?.visibility = View.GONE
                feedNewTag1?.visibility = View.GONE
                feedNewTag2?.visibility = View.GONE
                feedNewTag3?.visibility = View.GONE
                feedNewTag4?.visibility = View.GONE
                content.latestTags?.forEachIndexed { index, t ->
                    when (index) {
                        0 -> {
                            if (feedNewTag0 == null) {
                                feedNewTag0 = checkViewStubView(R.id.vs_latest_tag_0)
                            }
                            refreshFeedNewTag(feedNewTag0, t)
                        }
                        1 -> {
                            if (feedNewTag1 == null) {
                                feedNewTag1 = checkViewStubView(R.id.vs_latest_tag_1)
                            }
                            refreshFeedNewTag(feedNewTag1, t)
                        }
                        2 -> {
                            if (feedNewTag2 == null) {
                                feedNewTag2 = checkViewStubView(R.id.vs_latest_tag_2)
                            }
                            refreshFeedNewTag(feedNewTag2, t)
                        }
                        3 -> {
                            if (feedNewTag3 == null) {
                                feedNewTag3 = checkViewStubView(R.id.vs_latest_tag_3)
                            }
                            refreshFeedNewTag(feedNewTag3, t)
                        }
                        4 -> {
                            if (feedNewTag4 == null) {
                                feedNewTag4 = checkViewStubView(R.id.vs_latest_tag_4)
                            }
                            refreshFeedNewTag(feedNewTag4, t)
                        }
                        else -> {}
                    }
                }
            }
        }
    }

    /**
     * Makes a stock row visible and wires two click targets. Tapping the row opens
     * StockFeedListActivity with the ticker. The name text has its own listener that navigates to
     * "/stock/detail" instead, so a tap on the name does not trigger the row's listener.
     */
    private fun refreshTodayHotStock(viewStub: View?, stockBean: FeedHotStockBean) {
        viewStub?.visibility = View.VISIBLE
        viewStub?.setOnClickListener {
            val intent = Intent(mContext, StockFeedListActivity::class.java)
            intent.putExtra("ticker", stockBean.ticker)

            // A null mContext makes the tap do nothing, because the call is safe-navigated.
            mContext?.startActivity(intent)

        }
        viewStub?.findViewById<TextView>(R.id.tv_today_stock_name)?.apply {
            text = stockBean.secShortName
            setOnClickListener {
                ARouter.getInstance()
                    .build("/stock/detail")
                    .withString("ticker", stockBean.ticker)
                    .navigation()
            }
        }
        viewStub?.findViewById<TextView>(R.id.tv_today_stock_rate)?.apply {
            text = stockBean.chgPctStr
            // The color follows the sign of chgPct, while the text shown is chgPctStr. For
            // example, chgPct 1.5 picks tc_market_zhang_light, -0.2 picks tc_market_die_light, and
            // exactly 0 picks the default color.
            setTextColor(
                when {
                    stockBean.chgPct > 0 -> ContextCompat.getColor(
                        Utils.getContext(),
                        R.color.tc_market_zhang_light
                    )
                    stockBean.chgPct < 0 -> ContextCompat.getColor(
                        Utils.getContext(),
                        R.color.tc_market_die_light
                    )
                    else -> ContextCompat.getColor(
                        Utils.getContext(),
                        R.color.tc_market_default_light
                    )
                }
            )
        }
        viewStub?.findViewById<TextView>(R.id.tv_today_stock_feed_count)?.apply {
            // Builds the label from feedCount; for example, a count of 12 gives "入选12条线索".
            text = "入选" + stockBean.feedCount + "条线索"
        }
    }

    /**
     * Only forwards the bean to the holder. A null holder makes this a no-op.
     */
    private fun refreshTodayHotTag(tagHolder: FeedTagHolder?, tagBean: FeedTagBean) {
        tagHolder?.apply {
            setBean(tagBean)
        }
    }

    /**
     * Shows a latest-tag item. The click action is decided at tap time from the bean captured
     * here.
     */
    private fun refreshFeedNewTag(viewStub: View?, tagBean: FeedTagBean) {
        viewStub?.visibility = View.VISIBLE
        viewStub?.setOnClickListener {
            //  关联主题时打开主题详情，否则有线索时打开标签线索列表
            if (tagBean.relateType == 1) {
                tagBean.relateId?.toLongOrNull()?.let {
                    ARouter.getInstance().build("/news/theme/detail").withLong("id", it).navigation()
                }
            } else {
                // For other relate types, navigation happens only when feedCount is positive. A
                // null count is treated as 0, so a tag with no feeds does nothing when tapped.
                if ((tagBean.feedCount ?: 0) > 0)
                    ARouter.getInstance().build("/feed/column/list")
                        .withString("id", tagBean.id.toString()).withString("keyword", tagBean.name).navigation()
            }
        }
        viewStub?.findViewById<TextView>(R.id.tv_feed_hot_luntan_title)?.apply {
            text = tagBean.name

            setTextColor(
                ContextCompat.getColor(
                    this.context, when {
                        // The title color uses the same feedCount rule as the click: a positive
                        // count gives color_H20, and null or zero gives color_H5. For example,
                        // feedCount 3 gives H20.
                        tagBean.feedCount != null && tagBean.feedCount!! > 0 -> R.color.color_H20
                        else -> R.color.color_H5
                    }
                )
            )
        }
        viewStub?.findViewById<TextView>(R.id.tv_feed_hot_luntan_content)?.apply {
            // The summary line collapses when the summary is null or empty, so a reused item never
            // shows an earlier tag's summary.
            if (tagBean.summary.isNullOrEmpty()) {
                visibility = View.GONE
            } else {
                visibility = View.VISIBLE
                text = tagBean.summary
            }
        }
    }

    //  ViewStub 尚未展开时展开并返回其视图，否则返回 null
    private fun checkViewStubView(vId: Int): View? {
        // Inflating replaces the stub in its parent, so a second call with the same id finds
        // nothing and returns null. This is why callers keep the first result in their fields.
        return layoutView?.findViewById<ViewStub>(vId)?.inflate()
    }
}
