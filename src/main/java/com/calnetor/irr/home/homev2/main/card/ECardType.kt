package com.calnetor.irr.home.homev2.main.card

/**
 * Card kinds of the home feed lists. type is the view type of the lists: a feed's `type` for
 * plain feeds (1 to 4), its `cardType` for function cards (feed type 5), or a card the client adds
 * itself. All types differ from each other and from 5. trackingType is the id that tracking reports
 * for a card that has no feed id of its own (negative), or 0.
 */
enum class ECardType(val type: Int, val trackingType: Int = 0) {
    FEED_REPRINT_CARD(1),
    FEED_TEXT_IMG_CARD(2),
    FEED_LONG_TEXT_IMG_CARD(3),
    FEED_CHOICE_CARD(4),

    FEED_FUNCTION_CARD_FORECAST_9(9),
    FEED_FUNCTION_CARD_FORECAST_12(12),
    FEED_FUNCTION_CARD_FORECAST_15(15),
    FEED_FUNCTION_CARD_INDEX_SIMILAR_KLINE(16),
    FEED_FUNCTION_CARD_REPORT_ARTICLE(17),
    FEED_FUNCTION_CARD_MARKET_ANOMALY(19),
    REPORT_LIST_CARD(20),
    MORNING_PAPER_CARD(21),
    FEED_REPORT_CARD(22),
    FEED_AI_PAPER_CARD(23),
    FEED_AI_PAPER_LDX_CARD(24),
    FEED_AD_CARD(25),
    THEME_TUYERE_CARD(26),
    FEED_CORE_THEME_PLATE_CARD(27),
    FEED_CORE_THEME_PLATE_SHARE_CARD(28),
    FEED_CARD_DEMON_STOCK(29),
    FEED_CARD_UP_LIMIT_BOARD(30),
    FEED_CARD_INDEX_FORESIGHT(31),
    FEED_CARD_INDUSTRY_ROTATION(32),
    FEED_CARD_BEST_INCREASE(33),

    FEED_AUDIO_CARD(40),
    FEED_SALF_VIDEO_CARD(41),
    FEED_THIRDPARTY_VIDEO_CARD(42),

    MY_FOLLOW_CARD(50, -1),
    RECOMMEND_COLUMN_LIST(51, -2),
    RECOMMEND_ONLY_1_CARD(52, -3)
}
