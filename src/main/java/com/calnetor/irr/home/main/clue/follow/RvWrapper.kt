/*
 * Turns the follow feed's beans into card views for the base list wrapper. getCardType maps each
 * bean to a view type and createCardView builds the card for that type. setCardContent binds a
 * bean together with its index in the list. The init block adds a divider and a scroll listener
 * that runs exposure tracking once scrolling stops. visible and invisible walk the attached
 * children and switch the BaseHomeCard ones on or off, as the fragment asks.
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
import com.calnetor.irr.home.homev2.main.card.ECardType
import com.calnetor.irr.home.homev2.main.card.cards.Forecast12Card
import com.calnetor.irr.home.homev2.main.card.cards.Forecast15Card
import com.calnetor.irr.home.homev2.main.card.cards.Forecast9Card
import com.calnetor.irr.home.homev2.main.cardV3.card.AudioCard
import com.calnetor.irr.home.homev2.main.cardV3.card.MarketAnomalyCard
import com.calnetor.irr.home.homev2.main.cardV3.card.MorningPaperCardV3
import com.calnetor.irr.home.homev2.main.cardV3.card.NoArticleCardV3
import com.calnetor.irr.home.homev2.main.cardV3.card.NormalCardV3
import com.calnetor.irr.home.homev2.main.cardV3.card.ReportDehydrationCard
import com.calnetor.irr.home.homev2.main.cardV3.card.ReportListCardV3
import com.calnetor.irr.home.homev2.main.cardV3.card.SimilarKlineCardV3
import com.calnetor.irr.home.homev2.main.cardV3.card.SingleImageCardV3
import com.calnetor.irr.home.main.clue.follow.cards.follow.FollowColumnCard
import com.calnetor.irr.home.main.clue.follow.cards.recommend.RecommendColumnCard
import com.calnetor.irr.home.utils.HomeTrackUtils

/**
 *  列表卡片包装器
 */
class RvWrapper(
    context: Context,
    rootView: View,
    viewModel: HomeFollowViewModel
) : BaseCardRvWrapper<FeedListBean.DataBean.ListBean>(
    context,
    rootView,
    EThemeColor.LIGHT,
    viewModel
) {

    /**
     * These are local view types that getCardType returns for article-style beans. createCardView
     * matches three of them by name, and any view type it does not match ends in its else branch.
     */
    companion object {
        // 动态 ID  卡片分层：单、双图文 固定类型
        private const val FEED_SINGLE_IMAGE_CARD = 10000//配图文资讯
        private const val FEED_NORMAL_CARD = 10001//普通卡片
        private const val FEED_NO_ARTICLE_CARD = 10002//无材料/单张普通资讯卡片
        private const val FEED_LOCKED_CARD = 10003//锁定卡片
    }

    init {
        // When the base class has no recyclerView, neither the divider nor the exposure listener
        // is added.
        recyclerView?.let {
            // Item gaps are 5dp, converted to pixels, filled with color_H1.
            val divider = HorizontalDividerItemDecoration.Builder(context)
                .color(ContextCompat.getColor(context, R.color.color_H1))
                .size(ScreenUtils.dp2px(5F))
                .build()
            it.addItemDecoration(divider)
            it.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // 滚动停止后检查卡片曝光
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        // Uses the view model passed to the constructor, so tracking reads the
                        // same list data the fragment checks on becoming visible.
                        HomeTrackUtils.checkTrackFeedCard(recyclerView, viewModel.listData?.value, true)
                    }
                }
            })
        }

    }

    override fun setCardContent(
        context: Context,
        cardView: BaseCardView?,
        bean: FeedListBean.DataBean.ListBean?
    ) {
        // Only BaseHomeCard views are bound; any other card view is left without data.
        if (cardView is BaseHomeCard) {
            // Cards from the v6 card base have their header background turned off in this list.
            if (cardView is com.calnetor.irr.home.main.clue.v6.cards.base.BaseCardView<*, *, *>) {
                cardView.headerBackgroundEnable(false)
            }
            // The position is found with indexOf, which is a linear search on each bind. A bean
            // that is not in the list gets -1, and equal beans all get the first match. A null
            // bean skips this step.
            bean?.position = list.indexOf(bean)
            cardView.bean = bean
            // A card bound while the list is idle is told at once that scrolling has stopped,
            // because no later idle event will reach it.
            if (recyclerView?.scrollState == RecyclerView.SCROLL_STATE_IDLE) {
                cardView.onScrollStateStoped(false)
            }
        }

    }

    override fun createCardView(
        context: Context,
        parent: ViewGroup?,
        viewType: Int
    ): BaseCardView {
        //根据viewType来决定创建什么样的卡片
        return when {
            viewType == ECardType.MY_FOLLOW_CARD.type -> FollowColumnCard(context)//关注栏目列表
            viewType == ECardType.RECOMMEND_COLUMN_LIST.type -> RecommendColumnCard(context)//推荐栏目列表
            viewType == ECardType.REPORT_LIST_CARD.type -> ReportListCardV3(context)//研报（研报更多卡片）
            viewType == ECardType.MORNING_PAPER_CARD.type -> MorningPaperCardV3(context)//摘早报材料更多卡片
            viewType == FEED_NORMAL_CARD -> NormalCardV3(context)//普通卡片
            viewType == FEED_SINGLE_IMAGE_CARD -> SingleImageCardV3(context)//配图文资讯
            viewType == FEED_NO_ARTICLE_CARD -> NoArticleCardV3(context) //无材料/单张普通资讯卡片
            viewType == ECardType.FEED_FUNCTION_CARD_FORECAST_9.type -> Forecast9Card(context)
            viewType == ECardType.FEED_FUNCTION_CARD_FORECAST_12.type -> Forecast12Card(context)
            viewType == ECardType.FEED_FUNCTION_CARD_FORECAST_15.type -> Forecast15Card(context)
            viewType == ECardType.FEED_FUNCTION_CARD_INDEX_SIMILAR_KLINE.type -> SimilarKlineCardV3(
                context
            )
            viewType == ECardType.FEED_FUNCTION_CARD_REPORT_ARTICLE.type -> ReportDehydrationCard(
                context
            ) //研报脱水后的卡片
            viewType == ECardType.FEED_FUNCTION_CARD_MARKET_ANOMALY.type -> MarketAnomalyCard(
                context
            ) //市场异动卡片
            viewType == ECardType.FEED_AUDIO_CARD.type -> AudioCard(context) //音频卡片

            else -> NormalCardV3(context)
        }
    }

    override fun getCardType(
        position: Int,
        bean: FeedListBean.DataBean.ListBean
    ): Int {
        // This check runs before the contentType and cardType checks, so a bean with type 3 and
        // module 19 is a market anomaly card even if its contentType is 2.
        if (bean.type == 3 && bean.moduleType == 19) {
            //市场异动
            return ECardType.FEED_FUNCTION_CARD_MARKET_ANOMALY.type
        }
        // Audio content comes before the cardType checks below.
        if (bean.contentType == 2) {
            return ECardType.FEED_AUDIO_CARD.type
        }
        //多图文/配图文资讯/普通卡片/无材料/阅读更多锁定卡片/资讯卡片
        if (bean.cardType == ECardType.FEED_REPRINT_CARD.type
            || bean.cardType == ECardType.FEED_TEXT_IMG_CARD.type
            || bean.cardType == ECardType.FEED_LONG_TEXT_IMG_CARD.type
            || bean.cardType == ECardType.FEED_CHOICE_CARD.type
        ) {
            // A bean that must be ordered and is not yet ordered gets the locked type before any
            // check on its materials.
            if (bean.isNeedsToOrder && !bean.isOrdered) {
                return FEED_LOCKED_CARD
            }
            // 单、双图文分层
            val materialCount = bean.materialList?.size ?: 0
            // For example, 2 materials with blank content give FEED_NO_ARTICLE_CARD, 1 material
            // with text gives FEED_SINGLE_IMAGE_CARD, and 0 or 3 materials fall through to
            // FEED_NORMAL_CARD.
            if (materialCount in 1..2) {
                return if (bean.content.isNullOrBlank()) {
                    FEED_NO_ARTICLE_CARD
                } else {
                    FEED_SINGLE_IMAGE_CARD
                }
            }
            return FEED_NORMAL_CARD
        }
        // All other beans use the server's cardType as the view type; the cards the list adds
        // itself (the column headers) carry theirs in type.
        return bean.cardType ?: bean.type
    }

    /**
     * Only a true hint acts here. Only attached children are visited, and each card is made
     * visible only if it is not visible already, so a card gets no repeat calls.
     */
    override fun visible(userVisibleHint: Boolean) {
        recyclerView?.let {
            if (userVisibleHint) {
                for (i in 0 until it.childCount) {
                    val view = it.getChildAt(i)
                    if (view is BaseHomeCard) {
                        if (!view.isVisible) {
                            view.visible()
                        }
                    }
                }
            }
        }
    }

    /**
     * The mirror of visible: every attached BaseHomeCard that is currently visible is hidden,
     * whatever the hint.
     */
    override fun invisible() {
        recyclerView?.let {
            for (i in 0 until it.childCount) {
                val view = it.getChildAt(i)
                if (view is BaseHomeCard) {
                    if (view.isVisible) {
                        view.inVisible()
                    }
                }
            }
        }
    }

}
