/*
 * Adapts BaseCardRvWrapper to the recommendation feed. It maps each ListBean to a card view type,
 * builds the card for that type and binds the bean into it. The init block adds 5dp dividers. It
 * can also pre-create pooled holders off the main thread, and it sends exposure tracking each time
 * scrolling stops. Data flows in a fixed order: getCardType picks the type, createCardView builds
 * the card, and setCardContent fills it.
 */
package com.calnetor.irr.home.homev3.clue.recommend

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.calnetor.common_utils.sys.ScreenUtils
import com.calnetor.iia.module_common.base.card.BaseCardView
import com.calnetor.iia.module_common.base.viewmodel.BasePageViewModel
import com.calnetor.iia.module_common.base.wrapper.BaseCardRvWrapper
import com.calnetor.iia.module_common.view.EThemeColor
import com.calnetor.iia.module_common.view.divider.HorizontalDividerItemDecoration
import com.calnetor.irr.rrp_api.feed.bean.FeedListBean.DataBean.ListBean
import com.calnetor.irr.home.R
import com.calnetor.irr.home.homev2.main.card.BaseHomeCard
import com.calnetor.irr.home.homev2.main.card.ECardType
import com.calnetor.irr.home.homev2.main.card.cards.Forecast12Card
import com.calnetor.irr.home.homev2.main.card.cards.Forecast15Card
import com.calnetor.irr.home.homev2.main.card.cards.Forecast9Card
import com.calnetor.irr.home.homev2.main.cardV3.card.AudioCard
import com.calnetor.irr.home.homev2.main.cardV3.card.MorningPaperCardV3
import com.calnetor.irr.home.homev2.main.cardV3.card.ReportDehydrationCard
import com.calnetor.irr.home.homev2.main.cardV3.card.ReportListCardV3
import com.calnetor.irr.home.homev2.main.cardV3.card.SimilarKlineCardV3
import com.calnetor.irr.home.homev3.clue.common.cards.BaseHomeCardV2
import com.calnetor.irr.home.homev3.clue.common.cards.normal.RecommendNormalCard
import com.calnetor.irr.home.homev3.clue.common.cards.only1.ClueRecommendCard
import com.calnetor.irr.home.homev3.clue.common.cards.report.FeedReportCard
import com.calnetor.irr.home.utils.HomeTrackUtils
import io.reactivex.Observable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

class RvWrapper(
    context: Context,
    rootView: View,
    private val viewModel: BasePageViewModel<ListBean>, needPreLoad: Boolean
) : BaseCardRvWrapper<ListBean>(context, rootView, EThemeColor.LIGHT, viewModel) {

    init {
        recyclerView.addItemDecoration(
            HorizontalDividerItemDecoration.Builder(context)
                .color(ContextCompat.getColor(context, R.color.color_H1))
                .size(ScreenUtils.dp2px(5f)).build()
        )

        if (needPreLoad) {
            preLoadCard()
        }
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // State 0 is RecyclerView.SCROLL_STATE_IDLE. Exposure is reported only when the
                // view model is a HomeRecommendFeedViewModel; any other view model sends no
                // tracking.
                if (newState == 0 && viewModel is HomeRecommendFeedViewModel) {
                    HomeTrackUtils.exposureRecommendFeedListTrack(
                        viewModel.listData.value,
                        recyclerView.computeVerticalScrollOffset(), viewModel.onlySelfStock
                    )
                }
            }
        })
    }

    /**
     * observeOn moves the loadPoolViewHolder calls onto an RxJava computation thread instead of
     * the calling thread. The returned subscription is not kept, so it cannot be cancelled.
     */
    @SuppressLint("CheckResult")
    private fun preLoadCard() {
        Observable.just(1)
            .observeOn(Schedulers.computation())
            .subscribe(object : Consumer<Int> {
                override fun accept(integer: Int) {
                    // The eleven types here match the eleven explicit branches of createCardView.
                    // Text-image cards get 7 holders and each other type gets 1, for 17 in total.
                    loadPoolViewHolder(ECardType.REPORT_LIST_CARD.type, 1)
                    loadPoolViewHolder(ECardType.MORNING_PAPER_CARD.type, 1)
                    loadPoolViewHolder(ECardType.FEED_TEXT_IMG_CARD.type, 7)

                    loadPoolViewHolder(ECardType.FEED_AUDIO_CARD.type, 1)
                    loadPoolViewHolder(ECardType.RECOMMEND_ONLY_1_CARD.type, 1)
                    loadPoolViewHolder(ECardType.FEED_FUNCTION_CARD_FORECAST_9.type, 1)
                    loadPoolViewHolder(ECardType.FEED_FUNCTION_CARD_FORECAST_12.type, 1)
                    loadPoolViewHolder(ECardType.FEED_FUNCTION_CARD_FORECAST_15.type, 1)
                    loadPoolViewHolder(ECardType.FEED_FUNCTION_CARD_INDEX_SIMILAR_KLINE.type, 1)
                    loadPoolViewHolder(ECardType.FEED_FUNCTION_CARD_REPORT_ARTICLE.type, 1)
                    loadPoolViewHolder(ECardType.FEED_REPORT_CARD.type, 1)
                }
            })
    }

    /**
     * Binds a bean into its card, but only for BaseHomeCard and BaseHomeCardV2; any other card
     * receives no data.
     */
    override fun setCardContent(context: Context?, cardView: BaseCardView?, bean: ListBean?) {
        bean?.let {
            // indexOf returns the first equal element, so duplicate beans share one position, and
            // a bean missing from the list gets -1.
            it.position = list.indexOf(it)
            if(cardView is BaseHomeCard){
                cardView.setBean(it)
                // When the list is idle at bind time, the card is sent the stopped-scroll callback
                // right away, because no later scroll-state change would deliver it.
                if (recyclerView.scrollState == 0) {
                    cardView.onScrollStateStoped(false)
                }
            }else if(cardView is BaseHomeCardV2){
                cardView.setBean(it)
            }
        }
    }

    override fun createCardView(context: Context, parent: ViewGroup?, viewType: Int):
            BaseCardView {
        // Any type without a branch falls back to RecommendNormalCard, so an unknown server type
        // still renders. Most function cards are marked needTrack; the audio card is marked as not
        // a followed list.
        return when (viewType) {
            ECardType.FEED_TEXT_IMG_CARD.type -> {
                RecommendNormalCard(context)
            }
            ECardType.FEED_REPORT_CARD.type -> {
                FeedReportCard(context)
            }
            ECardType.RECOMMEND_ONLY_1_CARD.type -> {
                ClueRecommendCard(context)
            }
            ECardType.REPORT_LIST_CARD.type -> {
                ReportListCardV3(context).also { it.needTrack = true }
            }
            ECardType.MORNING_PAPER_CARD.type -> {
                MorningPaperCardV3(context).also { it.needTrack = true }
            }
            ECardType.FEED_FUNCTION_CARD_REPORT_ARTICLE.type -> {
                ReportDehydrationCard(context).also { it.needTrack = true }
            }

            ECardType.FEED_FUNCTION_CARD_FORECAST_9.type -> {
                Forecast9Card(context).also { it.needTrack = true }
            }

            ECardType.FEED_FUNCTION_CARD_FORECAST_12.type -> {
                Forecast12Card(context).also { it.needTrack = true }
            }

            ECardType.FEED_FUNCTION_CARD_FORECAST_15.type -> {
                Forecast15Card(context).also { it.needTrack = true }
            }

            ECardType.FEED_FUNCTION_CARD_INDEX_SIMILAR_KLINE.type -> {
                SimilarKlineCardV3(context).also { it.needTrack = true }
            }
            ECardType.FEED_AUDIO_CARD.type -> {
                AudioCard(context).also { it.isFollowedList = false }
            }
            else -> {
                RecommendNormalCard(context)
            }
        }
    }

    override fun getCardType(position: Int, bean: ListBean): Int {
        // contentType 2 overrides bean.type. For example, a text-image bean with contentType 2
        // still becomes FEED_AUDIO_CARD.
        return if (bean.contentType == 2) {
            ECardType.FEED_AUDIO_CARD.type
        } else when (bean.type) {
            // Four text-style types collapse into FEED_TEXT_IMG_CARD, so they share one card class
            // and one holder pool.
            ECardType.FEED_REPRINT_CARD.type, ECardType.FEED_TEXT_IMG_CARD.type, ECardType.FEED_LONG_TEXT_IMG_CARD.type, ECardType.FEED_CHOICE_CARD.type -> {
                ECardType.FEED_TEXT_IMG_CARD.type
            }
            // For type 5 the real view type comes from bean.cardType. For example, a cardType
            // equal to FEED_REPORT_CARD.type produces a FeedReportCard.
            5 -> bean.cardType!!
            else -> bean.type!!
        }
    }
}
