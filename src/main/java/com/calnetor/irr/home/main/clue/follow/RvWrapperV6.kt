/*
 * Binds follow-feed items to card views in a RecyclerView, and CardV6Manager picks both the card
 * type and the view class. When the wrapper has a RecyclerView, construction adds a 5dp divider
 * and a scroll listener. That listener reports exposure of the list data each time scrolling
 * settles. Each bind stores the item's index, hands the item to the card and signals a stop if the
 * list is already idle. Visible and invisible calls from the host are passed on to the attached
 * child cards whose state differs.
 */
package com.calnetor.irr.home.main.clue.follow

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.calnetor.common_utils.sys.ScreenUtils
import com.calnetor.iia.module_common.base.card.BaseCardView
import com.calnetor.iia.module_common.base.wrapper.BaseCardRvWrapper
import com.calnetor.iia.module_common.view.EThemeColor
import com.calnetor.iia.module_common.view.divider.HorizontalDividerItemDecoration
import com.calnetor.irr.rrp_api.feed.bean.FeedListBean
import com.calnetor.irr.home.R
import com.calnetor.irr.home.homev2.main.card.BaseHomeCard
import com.calnetor.irr.home.main.clue.v6.CardV6Manager
import com.calnetor.irr.home.utils.HomeTrackUtils

class RvWrapperV6(context: Context, rootView: View, viewModel: HomeFollowViewModel) :
    BaseCardRvWrapper<FeedListBean.DataBean.ListBean>(context, rootView, EThemeColor.LIGHT, viewModel) {
    /**
     * The divider and the scroll listener are only added when the base wrapper supplied a
     * RecyclerView; without one, the wrapper has neither.
     */
    init {
        if (recyclerView != null) {
            val color = ContextCompat.getColor(context, R.color.color_H1)
            recyclerView?.addItemDecoration(
                HorizontalDividerItemDecoration.Builder(context)
                    .color(color)
                    .size(ScreenUtils.dp2px(5F)).build()
            )

            recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    //滚动结束
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        // listData.value is read at the moment scrolling stops, so exposure is
                        // reported against whatever list is current then, which may be null.
                        HomeTrackUtils.exposureFollowFeedListTrack(recyclerView, viewModel.listData.value)
                    }
                }
            })
        }
    }

    override fun setCardContent(context: Context, cardView: BaseCardView?, bean: FeedListBean.DataBean.ListBean?) {
        if (cardView is BaseHomeCard) {
            // This BaseCardView is the v6 cards class, not the imported module class, so only
            // cards of that v6 base get their header background turned off.
            if (cardView is com.calnetor.irr.home.main.clue.v6.cards.base.BaseCardView<*, *, *>) {
                cardView.headerBackgroundEnable(false)
            }
            // indexOf returns the first element equal to bean, so duplicates both get the earlier
            // index, and a bean absent from list gets -1.
            bean?.position = list.indexOf(bean)
            cardView.bean = bean

            // The scroll listener only fires on a state change, so a card bound while the list is
            // already idle would otherwise never get the stop signal.
            if (recyclerView?.scrollState == RecyclerView.SCROLL_STATE_IDLE) {
                cardView.onScrollStateStoped(false)
            }
        }
    }

    override fun createCardView(context: Context, parent: ViewGroup?, viewType: Int): BaseCardView {
        return CardV6Manager.getCardViewByType(context, viewType)
    }

    override fun getCardType(position: Int, bean: FeedListBean.DataBean.ListBean): Int {
        return CardV6Manager.getCardType(bean)
    }

    override fun visible(userVisibleHint: Boolean) {
        if (userVisibleHint && recyclerView != null) {
            // This is a count of attached children, not a position; only on-screen cards are
            // visited, so recycled ones get no call.
            val lastPosition: Int = recyclerView.getChildCount()
            for (i in 0 until lastPosition) {
                val card = recyclerView.getChildAt(i)
                if (card is BaseHomeCard) {
                    val baseCard = card as BaseHomeCard
                    if (!baseCard.isVisible) {
                        baseCard.visible()
                    }
                }
            }
        }
    }

    /**
     * Mirrors visible(), calling inVisible() only on attached cards that currently report
     * isVisible.
     */
    override fun invisible() {
        if (recyclerView != null) {
            val lastPosition: Int = recyclerView.getChildCount()
            for (i in 0 until lastPosition) {
                val card = recyclerView.getChildAt(i)
                if (card is BaseHomeCard) {
                    val baseCard = card as BaseHomeCard
                    if (baseCard.isVisible) {
                        baseCard.inVisible()
                    }
                }
            }
        }
    }
}
