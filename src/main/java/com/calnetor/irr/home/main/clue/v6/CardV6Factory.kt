/*
 * Maps integer card type values to the parser that turns a feed item into card models. Each
 * registered parser is created once, when the object is first used, and is shared by every later
 * lookup for its types. Any type with no registered parser gets a new FeedParser on each call
 * instead.
 */
package com.calnetor.irr.home.main.clue.v6

import com.calnetor.irr.home.homev2.main.card.ECardType
import com.calnetor.irr.home.main.clue.v6.cards.demon.DemonStockParser
import com.calnetor.irr.home.main.clue.v6.cards.feed.FeedParser
import com.calnetor.irr.home.main.clue.v6.cards.forecasta.ForecastAParser
import com.calnetor.irr.home.main.clue.v6.cards.increase.IncreaseParser
import com.calnetor.irr.home.main.clue.v6.cards.index.IndexForesightParser
import com.calnetor.irr.home.main.clue.v6.cards.industry.IndustryParser
import com.calnetor.irr.home.main.clue.v6.cards.limitup.LimitUpParser
import com.calnetor.irr.home.main.clue.v6.cards.theme.ThemePlateParser

object CardV6Factory {

    /**
     * Keyed by card type value. Several keys can point at one parser object: both forecast types
     * share one ForecastAParser, and both theme plate types share one ThemePlateParser.
     */
    private val instances = mutableMapOf<Int, ICardParser>()
    init {
        registerCardParser(DemonStockParser(), ECardType.FEED_CARD_DEMON_STOCK.type)
        registerCardParser(LimitUpParser(), ECardType.FEED_CARD_UP_LIMIT_BOARD.type)
        registerCardParser(IndexForesightParser(), ECardType.FEED_CARD_INDEX_FORESIGHT.type)
        registerCardParser(IndustryParser(), ECardType.FEED_CARD_INDUSTRY_ROTATION.type)
        registerCardParser(IncreaseParser(), ECardType.FEED_CARD_BEST_INCREASE.type)
        registerCardParser(ForecastAParser(),
            ECardType.FEED_FUNCTION_CARD_FORECAST_9.type,
            ECardType.FEED_FUNCTION_CARD_FORECAST_15.type
        )
        registerCardParser(ThemePlateParser(),
            ECardType.FEED_CORE_THEME_PLATE_CARD.type,
            ECardType.FEED_CORE_THEME_PLATE_SHARE_CARD.type
        )
    }
    /**
     * Each vararg value is mapped to the same instance. Registering a type that is already present
     * replaces its earlier parser, because the map assignment overwrites.
     */
    private fun registerCardParser(instance: ICardParser, vararg cardType: Int) {
        cardType.forEach {
            instances[it] = instance
        }
    }

    fun obtainCardParser(cardType: Int): ICardParser {
        return instances[cardType] ?: FeedParser()
    }
}
