package com.calnetor.irr.rrp_api.action.cowfeeding

/**
 * Points tasks. taskMode 1 completes on the action itself (an ActionEvent named by name or
 * taskName); taskMode 2 completes after the page stays open for duration ms. taskIcon 0 shows no
 * icon on the countdown view.
 */
enum class CowFeedingType(
    val taskId: Long,
    val taskName: String,
    val taskMode: Int,
    val duration: Long = 0L,
    val taskIcon: Int = 0
) {
    DAILY_LOGIN(1, "每日登录", 1),
    BIND_PHONENUMBER(2, "绑定手机号", 1),
    OPEN_NOTIFICATION(3, "开启消息通知", 1),
    ROOKIE_GIFT(4, "领取新人礼包", 1),
    GET_COUPONS(5, "领取优惠券", 1),
    SEARCH(6, "搜索", 1),
    CLUE_SHARING(7, "分享线索", 1),
    SHARE_QA(8, "分享问答", 1),
    INVITE_FRIENDS(9, "邀请好友", 1),
    BROWSE_WALL(10, "浏览积分墙", 2, 30000L),
    CLUE_READING(11, "阅读线索", 2, 30000L),
    MAE_PAPER(12, "阅读早晚报", 2, 30000L),
    MARKET_LIVE(13, "观看直播", 2, 30000L),
    READ_SELF_LIST(14, "浏览自选", 2, 30000L),
    REPORT_DEHYDRATION(15, "阅读研报脱水", 2, 30000L),
    INDUSTRY(16, "浏览行业", 2, 30000L),
    STOCK_DIAGNOSE(17, "诊股", 2, 30000L),
    SELF_CLUE(18, "浏览自选线索", 2, 30000L),
    BEST_INCREASE(19, "浏览涨幅榜", 2, 30000L)
}
