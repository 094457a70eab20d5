/*
 * Decides how one feed list item is rendered. getCardType reduces the item's type, contentType,
 * moduleType and cardType fields to a single card type value. That value picks both a view,
 * through getCardViewByType, and a parser, through CardV6Factory. parseCardBean hands the item to
 * that parser and collects its header, content and footer models as a Triple. preLoadCardType
 * returns a fixed list of card types paired with counts.
 */
package com.calnetor.irr.home.main.clue.v6

import android.content.Context

import com.calnetor.iia.module_common.base.card.BaseCardView
import com.calnetor.irr.rrp_api.feed.bean.FeedListBean
import com.calnetor.irr.home.homev2.main.card.ECardType
import com.calnetor.irr.home.homev2.main.card.cards.Forecast12Card
import com.calnetor.irr.home.homev2.main.cardV3.card.AudioCard
import com.calnetor.irr.home.homev2.main.cardV3.card.MarketAnomalyCard
import com.calnetor.irr.home.homev2.main.cardV3.card.MorningPaperCardV3
import com.calnetor.irr.home.homev2.main.cardV3.card.ReportDehydrationCard
import com.calnetor.irr.home.homev2.main.cardV3.card.ReportListCardV3
import com.calnetor.irr.home.homev2.main.cardV3.card.SimilarKlineCardV3
import com.calnetor.irr.home.homev2.main.cardV3.card.ThirdpartyVideoClueCard
import com.calnetor.irr.home.homev2.main.cardV3.card.VideoClueCard
import com.calnetor.irr.home.main.clue.common.cards.ads.HomeAdCard
import com.calnetor.irr.home.main.clue.common.cards.only1.ClueRecommendCard
import com.calnetor.irr.home.main.clue.common.cards.report.FeedReportCard
import com.calnetor.irr.home.main.clue.common.cards.theme.HomeThemeCard
import com.calnetor.irr.home.main.clue.follow.cards.follow.FollowColumnCard
import com.calnetor.irr.home.main.clue.follow.cards.recommend.RecommendColumnCard
import com.calnetor.irr.home.main.clue.v6.cards.feed.FeedCardView
import com.calnetor.irr.home.main.clue.v6.cards.forecasta.ForecastA9CardView
import com.calnetor.irr.home.main.clue.v6.cards.index.IndexForesightCardView
import com.calnetor.irr.home.main.clue.v6.cards.limitup.LimitUpCardView
import com.calnetor.irr.home.main.clue.v6.cards.normal.NormalCardView
import com.calnetor.irr.home.main.clue.v6.cards.theme.share.ThemePlateShareCardView
import com.calnetor.irr.home.main.clue.v6.model.BaseCardModel

object CardV6Manager {

    /**
     * Builds a new view on every call for the given card type value. Several types share
     * NormalCardView, and any value not matched by a branch falls back to FeedCardView.
     */
    fun getCardViewByType(context: Context, viewType: Int): BaseCardView {
        return when (viewType) {
            ECardType.MY_FOLLOW_CARD.type -> {
                FollowColumnCard(context)
            }
            ECardType.RECOMMEND_COLUMN_LIST.type -> {
                RecommendColumnCard(context)
            }
            ECardType.FEED_SALF_VIDEO_CARD.type -> {
                VideoClueCard(context)
            }
            ECardType.FEED_THIRDPARTY_VIDEO_CARD.type -> {
                ThirdpartyVideoClueCard(context)
            }
            ECardType.FEED_REPORT_CARD.type -> {
                FeedReportCard(context)
            }
            ECardType.RECOMMEND_ONLY_1_CARD.type -> {
                ClueRecommendCard(context)
            }
            ECardType.THEME_TUYERE_CARD.type -> {
                HomeThemeCard(context)
            }
            ECardType.REPORT_LIST_CARD.type -> {
                // needTrack is switched on only for the report list, morning paper, report
                // article, similar kline, market anomaly and the three forecast cards; every other
                // view is returned without setting it.
                ReportListCardV3(context).apply { needTrack = true }
            }
            ECardType.MORNING_PAPER_CARD.type -> {
                MorningPaperCardV3(context).apply { needTrack = true }
            }
            ECardType.FEED_FUNCTION_CARD_REPORT_ARTICLE.type -> {
                ReportDehydrationCard(context).apply { needTrack = true }
            }
            ECardType.FEED_FUNCTION_CARD_INDEX_SIMILAR_KLINE.type -> {
                SimilarKlineCardV3(context).apply { needTrack = true }
            }
            ECardType.FEED_FUNCTION_CARD_MARKET_ANOMALY.type -> {
                MarketAnomalyCard(context).apply { needTrack = true }
            }
            ECardType.FEED_AUDIO_CARD.type -> {
                // The audio card built here is marked as not being in a followed list.
                AudioCard(context).apply { isFollowedList = false }
            }
            ECardType.FEED_AD_CARD.type -> {
                HomeAdCard(context)
            }
            ECardType.FEED_CORE_THEME_PLATE_CARD.type -> {
                // The core theme plate card uses the generic NormalCardView, while its share
                // variant gets its own view. In CardV6Factory both types map to the same
                // ThemePlateParser.
                NormalCardView(context)
            }
            ECardType.FEED_CORE_THEME_PLATE_SHARE_CARD.type -> {
                ThemePlateShareCardView(context)
            }
            ECardType.FEED_CARD_DEMON_STOCK.type,
            ECardType.FEED_CARD_INDUSTRY_ROTATION.type,
            ECardType.FEED_CARD_BEST_INCREASE.type -> {
                NormalCardView(context)
            }
            ECardType.FEED_CARD_INDEX_FORESIGHT.type -> {
                IndexForesightCardView(context)
            }
            ECardType.FEED_CARD_UP_LIMIT_BOARD.type -> {
                LimitUpCardView(context)
            }
            ECardType.FEED_FUNCTION_CARD_FORECAST_9.type -> {
                ForecastA9CardView(context).apply { needTrack = true }
            }
            ECardType.FEED_FUNCTION_CARD_FORECAST_12.type -> {
                // FEED_FUNCTION_CARD_FORECAST_12 has its own view, but it is not registered in
                // CardV6Factory, so its data goes through a new FeedParser.
                Forecast12Card(context).apply { needTrack = true }
            }
            ECardType.FEED_FUNCTION_CARD_FORECAST_15.type -> {
                // Forecast 15 shares ForecastAParser with forecast 9 in CardV6Factory but renders
                // with NormalCardView rather than ForecastA9CardView.
                NormalCardView(context).apply { needTrack = true }
            }
            else -> {
                FeedCardView(context)
            }
        }
    }

    /**
     * Returns null only for a null bean. Otherwise it always returns a Triple, and each of its
     * three models may be null if the parser yields none.
     */
    fun parseCardBean(bean: FeedListBean.DataBean.ListBean?): Triple<BaseCardModel?, BaseCardModel?, BaseCardModel?>? {
        if (bean == null) {
            return null
        }
        val parser = getCardParser(bean)
        // Registered parsers are single shared objects in CardV6Factory, so this field is
        // overwritten on every call for that type. It is set before the three obtain calls so they
        // run with the current bean.
        parser.bean = bean
        return Triple(parser.obtainHeaderModel(), parser.obtainContentModel(), parser.obtainFooterModel())
    }

    private fun getCardParser(bean: FeedListBean.DataBean.ListBean): ICardParser {
        return CardV6Factory.obtainCardParser(getCardType(bean))
    }

    /**
     * Each pair is a card type value and a count. FEED_TEXT_IMG_CARD has 7 and FEED_AI_PAPER_CARD
     * has 3; every other listed type has 1.
     */
    fun preLoadCardType(): List<Pair<Int, Int>> {
        return listOf(
            Pair(ECardType.REPORT_LIST_CARD.type, 1),
            Pair(ECardType.MORNING_PAPER_CARD.type, 1),
            Pair(ECardType.FEED_TEXT_IMG_CARD.type, 7),
            Pair(ECardType.FEED_AUDIO_CARD.type, 1),
            Pair(ECardType.FEED_SALF_VIDEO_CARD.type, 1),
            Pair(ECardType.FEED_THIRDPARTY_VIDEO_CARD.type, 1),

            Pair(ECardType.FEED_FUNCTION_CARD_FORECAST_9.type, 1),
            Pair(ECardType.FEED_FUNCTION_CARD_FORECAST_12.type, 1),
            Pair(ECardType.FEED_FUNCTION_CARD_FORECAST_15.type, 1),
            Pair(ECardType.FEED_FUNCTION_CARD_INDEX_SIMILAR_KLINE.type, 1),
            Pair(ECardType.FEED_FUNCTION_CARD_REPORT_ARTICLE.type, 1),
            Pair(ECardType.FEED_FUNCTION_CARD_MARKET_ANOMALY.type, 1),

            Pair(ECardType.FEED_REPORT_CARD.type, 1),
            Pair(ECardType.FEED_AI_PAPER_CARD.type, 3),
            Pair(ECardType.FEED_AD_CARD.type, 1),
            Pair(ECardType.THEME_TUYERE_CARD.type, 1),

            Pair(ECardType.FEED_CARD_DEMON_STOCK.type, 1),
            Pair(ECardType.FEED_CARD_UP_LIMIT_BOARD.type, 1),
            Pair(ECardType.FEED_CARD_INDEX_FORESIGHT.type, 1),
            Pair(ECardType.FEED_CARD_INDUSTRY_ROTATION.type, 1),
            Pair(ECardType.FEED_CARD_BEST_INCREASE.type, 1),
        )
    }

    /**
     * 通过数据初始化卡片类型
     * @param bean 卡片数据实体
     * @return 卡片数据类型
     */
    fun getCardType(bean: FeedListBean.DataBean.ListBean): Int {
        // The type starts as contentType, which is only kept when it is 2, 3 or 4.
        var type = bean.contentType

        // This check runs first, so an item with type 3 and moduleType 19 always becomes the
        // market anomaly card, whatever its contentType.
        if (bean.type == 3 && bean.moduleType != null && bean.moduleType == 19) {
            return ECardType.FEED_FUNCTION_CARD_MARKET_ANOMALY.type
        }

        // contentType 2, 3 and 4 select the audio, FEED_SALF_VIDEO_CARD and third-party video
        // cards, ignoring bean.type. For example, contentType 3 with type 1 yields
        // FEED_SALF_VIDEO_CARD.
        type = when (type) {
            2 -> {
                ECardType.FEED_AUDIO_CARD.type
            }
            3 -> {
                ECardType.FEED_SALF_VIDEO_CARD.type
            }
            4 -> {
                ECardType.FEED_THIRDPARTY_VIDEO_CARD.type
            }
            else -> {
                // Any other contentType returns directly from here, based on bean.type. The
                // reprint, text-image, long text-image and choice types all collapse to
                // FEED_TEXT_IMG_CARD, and type 5 defers to bean.cardType. Any other value passes
                // through unchanged, so with contentType 1, a type 5 item whose cardType is 40
                // returns 40.
                return when (bean.type) {
                    ECardType.FEED_REPRINT_CARD.type,
                    ECardType.FEED_TEXT_IMG_CARD.type,
                    ECardType.FEED_LONG_TEXT_IMG_CARD.type,
                    ECardType.FEED_CHOICE_CARD.type -> {
                        ECardType.FEED_TEXT_IMG_CARD.type
                    }
                    5 -> {
                        bean.cardType
                    }
                    else -> {
                        bean.type
                    }
                }
            }
        }

        // This line is reached only for contentType 2, 3 or 4.
        return type
    }
}
