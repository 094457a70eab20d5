package com.calnetor.irr.balance_api

/**
 * 商城的控制开关
 */
enum class EMallToolKit {
    /**
     * x-之机深度解析模块开关
     */
    SUPER_LEVEL2,
    /**
     * 科创板产品的展示
     */
    SCIENCE_TECH_BOARD,

    /**
     * x-之机趋势很牛逼模块开关
     */
    AMAZING_TREND,

    /**
     * x-之机涨停板哪家强模块开关
     */
    UP_LIMIT_BOARD,

    /**
     * x-之机特朗普策略解码模块开关
     */
    TRUMP_AI_PAPER,

    /**
     * x-之机Level2十全大补模块开关
     */
    LEVEL2_10_BOOK,

    /**
     *x-之机行业轮动判断模块开关
     */
    INDU_ROTATE,

    /**
     * 指数先知模块开关
     */
    INDEX_FORESIGHT,

    /**
     * 妖股模块开关
     */
    DEMON_STOCK,

    /**
     * 知名机构模块开关
     */
    RENOWNED_ORG
}
