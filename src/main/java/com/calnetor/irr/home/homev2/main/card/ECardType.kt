package com.calnetor.irr.home.homev2.main.card

/**
 * Card kinds of the home feed lists. type is the view type of the lists: a feed's `type` for
 * plain feeds (1 to 4), its `cardType` for function cards (feed type 5), or a card the client adds
 * itself. All types differ from each other and from 5; the server's function card types are 50xx
 * (5008 a report, 5009 an ad, 5010 an AI paper, as tracking reads them). trackingType is the id that tracking reports
 * for a card that has no feed id of its own (negative), or 0.
 */
enum class ECardType(val type: Int, val trackingType: Int = 0) {
    FEED_REPRINT_CARD(1),
    FEED_TEXT_IMG_CARD(2),
    FEED_LONG_TEXT_IMG_CARD(3),
    FEED_CHOICE_CARD(4),

    FEED_FUNCTION_CARD_FORECAST_9(5001),
    FEED_FUNCTION_CARD_FORECAST_12(5002),
    FEED_FUNCTION_CARD_FORECAST_15(5003),
    FEED_FUNCTION_CARD_INDEX_SIMILAR_KLINE(5004),
    FEED_FUNCTION_CARD_REPORT_ARTICLE(5005),
    FEED_FUNCTION_CARD_MARKET_ANOMALY(5006),
    REPORT_LIST_CARD(5007),
    MORNING_PAPER_CARD(5011),
    FEED_REPORT_CARD(5008),
    FEED_AI_PAPER_CARD(5010),
    FEED_AI_PAPER_LDX_CARD(5012),
    FEED_AD_CARD(5009),
    THEME_TUYERE_CARD(5013),
    FEED_CORE_THEME_PLATE_CARD(5014),
    FEED_CORE_THEME_PLATE_SHARE_CARD(5015),
    FEED_CARD_DEMON_STOCK(5016),
    FEED_CARD_UP_LIMIT_BOARD(5017),
    FEED_CARD_INDEX_FORESIGHT(5018),
    FEED_CARD_INDUSTRY_ROTATION(5019),
    FEED_CARD_BEST_INCREASE(5020),

    FEED_AUDIO_CARD(40),
    FEED_SALF_VIDEO_CARD(41),
    FEED_THIRDPARTY_VIDEO_CARD(42),

    MY_FOLLOW_CARD(50, -1),
    RECOMMEND_COLUMN_LIST(51, -2),
    RECOMMEND_ONLY_1_CARD(52, -3)
}
