/*
 * Binds the follow feed's FeedListBean items to card views on top of BaseCardRvWrapper.
 * getCardType maps each item to a view type, folding article-style items into local types by lock
 * state, material count and content. createCardView turns that type into a card, and
 * setCardContent fills it and records the item's list index. The wrapper also adds a divider and
 * reports exposure whenever scrolling stops, while onVisible and onInvisible pass tab visibility
 * on to the cards currently attached.
 */
package com.calnetor.irr.home.homev3.clue.follow

import android.content.Context
import android.text.TextUtils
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
import com.calnetor.irr.home.homev2.main.card.ECardType
import com.calnetor.irr.home.homev2.main.card.cards.Forecast12Card
import com.calnetor.irr.home.homev2.main.card.cards.Forecast15Card
import com.calnetor.irr.home.homev2.main.card.cards.Forecast9Card
import com.calnetor.irr.home.homev2.main.cardV3.card.AudioCard
import com.calnetor.irr.home.homev2.main.cardV3.card.MorningPaperCardV3
import com.calnetor.irr.home.homev2.main.cardV3.card.NoArticleCardV3
import com.calnetor.irr.home.homev2.main.cardV3.card.NormalCardV3
import com.calnetor.irr.home.homev2.main.cardV3.card.ReportDehydrationCard
import com.calnetor.irr.home.homev2.main.cardV3.card.ReportListCardV3
import com.calnetor.irr.home.homev2.main.cardV3.card.SimilarKlineCardV3
import com.calnetor.irr.home.homev2.main.cardV3.card.SingleImageCardV3
import com.calnetor.irr.home.homev3.clue.follow.cards.follow.FollowColumnCard
import com.calnetor.irr.home.homev3.clue.follow.cards.recommend.RecommendColumnCard
import com.calnetor.irr.home.utils.HomeTrackUtils

class RvWrapper(context: Context, rootView: View, viewModel: HomeFollowViewModel) :
    BaseCardRvWrapper<FeedListBean.DataBean.ListBean>(
        context, rootView, EThemeColor.LIGHT, viewModel
    ) {
    /**
     * Local view types for article-style items. They must differ from every ECardType.type tested
     * in createCardView, because the when takes the first matching branch.
     */
    companion object{
        private const val FEED_SINGLE_IMAGE_CARD = 10000
        private const val FEED_NORMAL_CARD = 10001
        private const val FEED_NO_ARTICLE_CARD = 10002
        private const val FEED_LOCKED_CARD = 10003
    }

    /**
     * Setup runs only if the base class already has a RecyclerView; without one there is neither a
     * divider nor exposure tracking.
     */
    init {
        val recyclerView = getRecyclerView()
        if (recyclerView != null) {
            val divider: RecyclerView.ItemDecoration = HorizontalDividerItemDecoration.Builder(context)
                .color(ContextCompat.getColor(context, R.color.color_H1))
                .size(ScreenUtils.dp2px(5F))
                .build()
            recyclerView.addItemDecoration(divider)
            recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    // Exposure is reported once each time scrolling stops, using the view model's
                    // current list, which can be null.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        HomeTrackUtils.exposureFollowFeedListTrack(recyclerView, viewModel.listData.value)
                    }
                }
            })
        }
    }

    override fun setCardContent(context: Context, cardView: BaseCardView?, bean: FeedListBean.DataBean.ListBean?) {
        if (cardView is BaseHomeCard) {
            (cardView as BaseHomeCard).setBean(bean)
            if(bean != null) {
                // indexOf compares by equality, so the first equal bean's index is stored, or -1
                // when the bean is not in list.
                bean.position = list.indexOf(bean)
            }
            val recyclerView = getRecyclerView()
            // A card bound while the list is idle is told at once that scrolling has stopped; a
            // card bound mid-scroll is not told here.
            if (recyclerView != null && recyclerView.scrollState == RecyclerView.SCROLL_STATE_IDLE) {
                cardView.onScrollStateStoped(false)
            }
        }
    }

    override fun createCardView(context: Context, parent: ViewGroup?, viewType: Int): BaseCardView {
        return when {
            viewType == ECardType.MY_FOLLOW_CARD.type -> FollowColumnCard(context)
            viewType == ECardType.RECOMMEND_COLUMN_LIST.type -> RecommendColumnCard(context)
            viewType == ECardType.REPORT_LIST_CARD.type -> ReportListCardV3(context)
            viewType == ECardType.MORNING_PAPER_CARD.type -> MorningPaperCardV3(context)
            // FEED_LOCKED_CARD has no branch of its own, so locked items fall through to the else
            // and are built as NormalCardV3.
            viewType == FEED_NORMAL_CARD -> NormalCardV3(context)
            viewType == FEED_SINGLE_IMAGE_CARD -> SingleImageCardV3(context)
            viewType == FEED_NO_ARTICLE_CARD -> NoArticleCardV3(context)
            viewType == ECardType.FEED_FUNCTION_CARD_FORECAST_9.type -> Forecast9Card(context)
            viewType == ECardType.FEED_FUNCTION_CARD_FORECAST_12.type -> Forecast12Card(context)
            viewType == ECardType.FEED_FUNCTION_CARD_FORECAST_15.type -> Forecast15Card(context)
            viewType == ECardType.FEED_FUNCTION_CARD_INDEX_SIMILAR_KLINE.type -> SimilarKlineCardV3(context)
            viewType == ECardType.FEED_FUNCTION_CARD_REPORT_ARTICLE.type -> ReportDehydrationCard(context)
            viewType == ECardType.FEED_AUDIO_CARD.type -> AudioCard(context)
            else -> NormalCardV3(context)// 其余全部用通用卡片兜底
        }
    }
    //获取item的卡片类型
    override fun getCardType(position: Int, bean: FeedListBean.DataBean.ListBean?): Int {
        // A null bean gets view type 0, which reaches the fallback unless some ECardType tested in
        // createCardView also uses 0.
        if (bean == null) {
            return 0
        }
        // Audio content is checked first, so an item with contentType 2 becomes an audio card
        // whatever its cardType.
        if(bean.contentType == 2) {
            return ECardType.FEED_AUDIO_CARD.type
        }
        if (bean.cardType == ECardType.FEED_REPRINT_CARD.type
            || bean.cardType == ECardType.FEED_TEXT_IMG_CARD.type
            || bean.cardType == ECardType.FEED_LONG_TEXT_IMG_CARD.type
            || bean.cardType == ECardType.FEED_CHOICE_CARD.type
        ) {
            // Items that need an order but are not ordered get the locked type before their
            // materials are looked at.
            if (bean.isNeedsToOrder && !bean.isOrdered) {
                return FEED_LOCKED_CARD
            } else {
                // One or two materials choose between the image layouts; null, none, or three or
                // more give the normal card. For example, 1 material with empty content gives
                // FEED_NO_ARTICLE_CARD, 2 materials with text give FEED_SINGLE_IMAGE_CARD, and 3
                // give FEED_NORMAL_CARD.
                return if (bean.materialList == null || bean.materialList.size < 1 || bean.materialList.size > 2) {
                    FEED_NORMAL_CARD
                } else {
                    if (TextUtils.isEmpty(bean.content)) FEED_NO_ARTICLE_CARD else FEED_SINGLE_IMAGE_CARD
                }
            }
        }
        return bean.cardType
    }
    //tab页可见与不可见
    fun onVisible(userVisibleHint: Boolean) {
        val recyclerView = getRecyclerView()
        // A false hint does nothing here; hiding goes through onInvisible.
        if (userVisibleHint && recyclerView != null) {
            // childCount covers only the children currently attached, so cards scrolled out of
            // view are not notified.
            for (i in 0 until recyclerView.childCount) {
                val child = recyclerView.getChildAt(i)
                if (child is BaseHomeCard) {
                    val card = child as BaseHomeCard
                    // The isVisible check keeps visible() from being called twice on a card that
                    // is already shown.
                    if (!card.isVisible) {
                        card.visible()
                    }
                }
            }
        }
    }

    fun onInvisible() {
        val recyclerView = getRecyclerView()
        if (recyclerView != null) {
            for (i in 0 until recyclerView.childCount) {
                val child = recyclerView.getChildAt(i)
                if (child is BaseHomeCard) {
                    val card = child as BaseHomeCard
                    // Mirrors onVisible: only shown cards are hidden, so repeated calls do not
                    // call inVisible() again.
                    if (card.isVisible) {
                        card.inVisible()
                    }
                }
            }
        }
    }
}
