/*
 * Collects the app's route paths as string constants grouped under short feature headings, meant
 * to be passed wherever a route path string is expected. Nothing here runs or holds state, so the
 * only rule is that each value matches, character for character, the path its target uses. Every
 * value is an absolute path beginning with a slash, and many share or extend the leading segments
 * of their neighbours. Because every member is a const val, the strings are inlined into calling
 * code at compile time, so changing a value requires rebuilding its callers.
 */
package com.calnetor.irr.rrp_api

/**
 * A singleton with no methods and no mutable state. Its members are const val, so callers reach
 * them as compile-time constants and never need the object instance to be initialised.
 */
object RrpApiRouter {

    //主界面
    const val MAIN = "/robotmarket/main"

    //机器人设置页
    const val ROBOT_INFO = "/robotmarket/main/robot"
    /**
     * The value sits under /selfstock, like AI_SEARCH and SELF_STOCK_EDIT below, not under
     * /robotmarket like the two routes above. Grouping in this file follows the headings, not the
     * path segments.
     */
    const val SERVICE = "/selfstock/service"

    //选股设置
    const val STOCK_SELECTOR = "/stockmarket/stock/filter"

    //机器人股池
    const val FEED_LIST_STOCK = "/stockfeed/list"

    //搜索
    const val AI_SEARCH = "/selfstock/ai"

    //自选股
    const val FEED_SELF_STOCK_LIST = "/feed/list/selfstock"

    //自选股管理
    const val SELF_STOCK_EDIT = "/selfstock/edit"

    //八斗搜索
    const val SEARCH_MAIN: String = "/searchv2/main"
    /**
     * Shares the /searchv2 first segment with SEARCH_MAIN and with most detail and more pages
     * further down, and its last segment is fragment. Only the value reaches callers, so when
     * renaming keep the name and the value paired.
     */
    const val SEARCH_V2_COMMON_HISTORY_FRAGMENT: String = "/searchv2/common/history/fragment"

    //定增搜索列表
    const val SEARCH_COLUMN_FEEDS: String = "/searchv2/column/feeds"

    //国际站APP路由
    //国际站社区
    const val APP_COMMUNITY_LIVE = "/irrapp/community/live"

    //国际站登录
    const val LOGIN_PAGE: String = "/dycloud/mobile/input"

    //航空项目详情
    const val AVIATION_SIMPLE_DETAIL: String = "/searchv2/aviation/simple/detail"

    //新闻映射card详情
    const val PAPER_MORNING_GOODNEWS_HOT_DETAIL: String = "/paper/morning/goodnewshot/detail"

    //早报、晚报
    const val PAPER_MAIN = "/paper/main"
    /**
     * Extends PAPER_MAIN by one extra segment, so the two can be told apart only when paths are
     * compared as whole strings. The same holds for every other value here that extends a sibling.
     */
    const val PAPER_MAIN_V2 = "/paper/main/v2"
    const val PAPER_MORNING_MAIN = "/paper/morning/main"
    const val PAPER_MORNING_MY = "/paper/morning/my"
    const val PAPER_MORNING_EMOTION = "/paper/morning/emotion"
    const val PAPER_MORNING_INTRODUCTION = "/paper/morning/introduction"
    /**
     * Despite its name, the value lives under /paper/morning beside the morning routes, not under
     * /paper/main.
     */
    const val PAPER_JUMP_OUT_SERVICE = "/paper/morning/out/service"
    const val PAPER_EVENING_MAIN = "/paper/evening/main"

    //机器人股池--红利|月月牛
    const val COW_FEEDING: String = "/cattle/battle/home"

    // 自选股通天眼
    const val AI_PAPER_SEARCH: String = "/report/ai/paper/search"

    //俄乌战争产品详情
    const val COMMODITY_DETAIL: String = "/searchv2/commodity/detail"

    //俄乌战争产品更多
    const val COMMODITY_PRODUCT_MORE: String = "/searchv2/commodity/more"

    //俄乌战争大宗商品更多
    const val CAR_MAIN_MODEL_MORE: String = "/searchv2/car/main/model/more"

    //俄乌战争车型对比详情
    const val CAR_COMPARE_DETAIL: String = "/searchv2/car/main/model/detail"

    //美丽国产品详情跳转路由
    const val MONTH_OPERATE_DETAIL: String = "/searchv2/monthOperate/detail"

    //美丽国产品更多跳转路由
    const val MONTH_OPERATE_FILTER_PAGE: String = "/searchv2/monthOperate/filter"


    //碳中和产品详情，土地市场列表跳转路由
    const val ESTATE_LAND_MORE: String = "/searchv2/estate/land/more"

    //俄乌战争出口国列表项跳转路由
    const val ESTATE_PROJECT_MORE: String = "/searchv2/estate/project/more"

    //碳中和产品详情，项目信息列表跳转路由
    const val ESTATE_PROJECT_DETAIL: String = "/searchv2/estate/project/detail"


    /**
     * This group uses two spellings of the announcement prefix: announce_event with an underscore
     * here, for the performance history route and for the industry stock route, and announce/event
     * as two segments for the others. Copy the value as written rather than rebuilding it from the
     * name.
     */
    const val ANNOUNCE_EVENT_INDUSTRY_PAGE = "/announce_event/industry"//行业事件跳转
    const val ANNOUNCE_EVENT_CATEGORY_PAGE = "/announce/event/category/main"//行业事件类别列表
    const val ANNOUNCE_EVENT_PERFORMANCE_HISTORY = "/announce_event/category/performance/history" //业绩超预期历史个股列表

    const val ANNOUNCE_EVENT_MAIN_PAGE = "/announce/event/main" //功能公告大事件
    /**
     * Shares /announce/event/category with ANNOUNCE_EVENT_CATEGORY_PAGE, but that route ends in
     * main and this one in stockdetail, so neither value is a prefix of the other.
     */
    const val ANNOUNCE_EVENT_STOCK_PAGE = "/announce/event/category/stockdetail"//行业事件跳转-个股弹窗
    const val ANNOUNCE_EVENT_INDUSTRY_STOCK_PAGE = "/announce_event/industry/stock" //行业事件列表-个股列表

    //机构调研首页--公告首页
    const val RRPORG_HOME = "/rrporg/home"

    //金股搜索结果
    const val RRPORG_SEARCH = "/rrporg/search"

    //机构详情
    const val RRPORG_DETAIL = "/organization/info"

    //机构持仓
    const val RRPORG_POSITION_HOLD = "/stockmarket/position/hold"

    // 存量股票录入
    const val FEED_GOODS_LIST: String = "/feed/purchased/list"

    /**
     * 从新闻详情进入植树好友主页
     */
    const val FEED_COLUMN_MY_ATTENTION = "/feed/column/attention/my"

    //研报
    const val REPORT_DETAIL = "/outreport/detail"  //研报详情
    /**
     * Research-report routes in this block use three first segments: outreport for detail and
     * search, report for the dehydration and trump routes, and research/report for the new fortune
     * and ranking pages.
     */
    const val REPORT_SEARCH = "/outreport/searchpage"  //研报搜索
    const val REPORT_DEHYDRATION_MAIN = "/report/main/feed"
    const val REPORT_NEW_FORTUNE_PAGE = "/research/report/newfortune/main"
    const val REPORT_RANKING_PAGE = "/research/report/ranking/main"
    const val REPORT_TRUMP_HOME = "/report/trump/home"
    const val REPORT_TRUMP_MAIN = "/report/trump/handle"

    //飞书服务
    const val GOODS_LIST = "/mall/home"  //商城首页
    const val GOODS_COLUMN_LIST = "/mall/column/list"  //商品栏目
    const val GOODS_DETAIL = "/mall/goods/detail/course"  //商品详情V1
    const val GOODS_DETAIL_V2 = "/mall/goods/detail/tools"  //商品详情V2
    const val COMPOSITE_GOODS_DETAIL = "/mall/goods/detail/group"  //组合商品详情
    const val COURSE_FREE_LIST = "/mall/column/free/list"  //免费商品栏目
    const val CLUE_DETAIL = "/news/clue/detail"  //线索详情
    const val CLUE_TRAIN_CAMP_DETAIL = "/news/clue/traincamp/detail"
    const val NEWS_CLUE_TRAIN_CAMP = "/news/clue/traincamp"
    const val CLUE_KEYWORD_HOME = "/news/clue/keyword/feed/home"
    const val COLUMN_NUMBER_HOME = "/news/clue/column/home"
    const val COLUMN_AUDIO_FREE_LIST = "/news/clue/column/audio/free/list"

    //自选股通天眼
    const val REPORT_AI_CLUE_LIST = "/aireport/ai/cluelist"  //线索列表
    /**
     * REPORT_AI_CLUE_LIST above starts with /aireport, while this route and the three after it
     * start with /outreport/ai. The heading groups them, but the paths do not.
     */
    const val REPORT_AI_CLUE_DETAIL = "/outreport/ai/cluedetail"  //线索详情页
    const val REPORT_AI_STOCK_LIST = "/outreport/ai/stocklist"  //个股列表
    const val REPORT_AI_STOCK_DETAIL = "/outreport/ai/stockdetail"  //个股详情页
    const val REPORT_AI_MAIN = "/outreport/ai/main"  //自选股通天眼首页

    //通天眼研报预览
    const val REPORT_GRAPH_PREVIEW = "/outreport/graph/preview"

    //跳转route
    const val VIDEO_LIST_PAGE = "/rrpvideo/list/page"  //视频首页（和活动场馆共用）
    const val VIDEO_LIVE_LIST = "/rrpvideo/live/list"  //直播回放列表页
    const val VIDEO_FULLSCREEN_PLAYER = "/rrpvideo/fullscreen/player"  //全屏播放器
    const val VIDEO_HORIZONTAL_PLAYER = "/rrpvideo/horizontal/player"  //横屏播放器

    //活动场馆
    const val ACTIVITY_CARNIVAL_HOME = "/rrpactivity/carnival/home" //活动场馆首页
    const val ACTIVITY_CARNIVAL_LIVE_INFO = "/rrpactivity/carnival/live/info"  //场馆直播信息
    /**
     * Listed with the activity venue routes, yet the value belongs to the /rrpmy/notice family
     * used by the notification block further down.
     */
    const val CALENDAR_REMIND_NOTICE_PAGE = "/rrpmy/notice/calendar/remind"  //当日日程提醒、每日8点公告推送首页

    //研报首页-精选研报
    const val REPORT_RECOMMEND_NEW_PAGE = "/rrphome/search/research_report" //最新研报
    /**
     * Unlike the two /rrphome/search routes beside it, this value starts with report_rrp, which
     * contains an underscore, and ends in research/tab.
     */
    const val REPORT_RECOMMEND_HOT_PAGE = "/report_rrp/hot/research/tab" //最热研报
    const val STOCK_FINANCE_CALENDAR = "/rrphome/search/function_calendar" //财经日历

    const val LIVE_MAIN_PAGE = "/video/live/main"  //视频直播

    //我的收藏
    const val COLLECTION_MAIN_PAGE = "/rrpmy/favorite/main"  //我的收藏首页
    const val COLLECTION_QUESTION = "/rrpmy/favorite/question"  //股票问答
    const val COLLECTION_CLUE_PAGE = "/rrpmy/collection/clue"  //路演速递收藏页
    /**
     * Starts with /rrpuser/favorite, while the other collection values use /rrpmy followed by
     * favorite or collection. It cannot be derived from the sibling pattern.
     */
    const val COLLECTION_REPORT_PAGE = "/rrpuser/favorite/report/data"  //研报收藏页
    const val COLLECTION_BROKER_REPORT_PAGE = "/rrpmy/collection/brokerreport"  //券商金股收藏页
    const val COLLECTION_ANNOUNCEMENT_PAGE = "/rrpmy/collection/announcement"  //公告收藏页
    const val COLLECTION_NEWS_PAGE = "/rrpmy/collection/news"  //新闻收藏页

    //浏览记录
    const val RRPORG_HISTORY = "/rrporg/history"
    /**
     * RRPORG_HISTORY above uses /rrporg, while this history route uses /rrpmy. The clear-history
     * dialog on the next line extends this value by a dialog segment.
     */
    const val MY_BROWSE_HISTORY = "/rrpmy/browse/history"  //浏览历史
    const val BROWSE_HISTORY_DIALOG = "/rrpmy/browse/history/dialog"  //浏览历史清空弹窗

    //我的订单
    const val MY_ORDER_LIST = "/rrpmy/order/list"  //我的订单

    //注销
    const val RRP_DEREGISTER_NOTICE = "/deregister/notice"

    //通知
    const val COMMON_NOTICE_PAGE = "/rrpmy/notice/common/list"  //通用模板
    /**
     * Differs from COMMON_NOTICE_PAGE only in list2 versus list, so the two remain separate keys.
     */
    const val COMMON_NOTICE_PAGE_2 = "/rrpmy/notice/common/list2"  //行业轮动除外的通用模板
    const val FINANCE_REPORT_NOTICE_PAGE = "/rrpmy/notice/finance/report" //财经简报-早间、晚间 入口推送通知
    const val INVEST_CLUE_NOTICE_PAGE = "/rrpmy/notice/invest/clue"//投资线索通知
    const val INDU_ROTATE_NOTICE_PAGE = "/rrpmy/notice/industry/rotate"    //行业轮动通知
    const val SMART_TRACE_NOTICE_PAGE = "/rrpmy/notice/smarttrace"    //智能跟踪通知
    const val SELFSTOCK_NOTICE_PAGE = "/rrpmy/notice/selfstock"    //机器人盯盘通知
    const val SELFSTOCK_PAPER_NOTICE_PAGE = "/rrpmy/notice/selfstock/paper"    //机器人盯盘内-研报
    const val AI_PAPER_NOTICE_PAGE = "/rrpmy/notice/ai/paper"    //精选研报/通天眼推送
    const val RESEARCH_REPORT_NOTICE_PAGE = "/rrpmy/notice/selected/report"    //精选研报/最热研报
    const val ACTIVITY_REMIND_NOTICE_PAGE = "/rrpmy/notice/activity"    //活动提醒
    const val DATA_REMIND_NOTICE_PAGE = "/rrpmy/notice/data/remind"    //数据推送提醒
    const val NEWS_FLASH_724_NOTICE_PAGE = "/rrpmy/notice/important/7x24" //今日影响市场重大事件（快讯）


    //个股元宇宙跳转
    const val FUND_MAIN_PAGE = "/fund/main"  // 基金首页
    const val FUND_INFO = "/fund/info"  // 基金详情
    const val FUND_RANK = "/fund/rank"  // 机器人找出的最佳基金榜单（黄金比例
    const val FUND_PROFILE = "/fund/profile"  // 基金档案
    /**
     * The last segment of the value is great, not golden as the name reads. Search by the value
     * when tracing where this route is used.
     */
    const val FUND_GOLDEN = "/fund/great"  // 基金黄金位置森严
    const val FUND_SELF_LIST = "/fund/self/list"  // 自选基金
    const val FUND_MANAGER = "/fund/manager"  // 基金经理
    const val FUND_ETF_HOME = "/fund/etf" //ETF基金首页
    /**
     * Extends FUND_ETF_HOME by a detail segment. The two routes after it carry an RRPFUND name
     * prefix, but their values use the same plain /fund first segment.
     */
    const val FUND_ETF_DETAIL = "/fund/etf/detail" //ETF基金详情

    // 基金-我定制的
    const val RRPFUND_SUBSCRIBE = "/fund/subscribe"
    // 基金-自定义搜索
    const val RRPFUND_SEARCH = "/fund/search"

    //线索路由
    const val RRPCLUE_HOME = "/rrpclue/home"
    const val RRPCLUE_ALL_COLUMN = "/rrpclue/allColumn"

    //问答路由
    const val RRPQA_QUESTION_HOME = "/rrpqa/question/home"
    const val RRPQA_QUESTION_CREATE = "/rrpqa/question/create"
    const val RRPQA_QUESTION_REFSTOCK = "/rrpqa/question/create/refstock"
    const val RRPQA_QUESTION_COMMENT = "/rrpqa/question/comment"

    //活动
    const val ACTIVITY_DEFAULT_DETAIL = "/balance/activity/default"  //活动默认跳转
    const val POLYV_LIVE = "/rrpactivity/live"  //保利威直播页
    const val ACTIVITY_COMMON_PAGE = "/balance/common/activity" //活动通用H5

    //会员中心跳转
    const val RRP_VIP_CENTER = "/mall/vip/center"   //全面会员中心页面
    const val RRP_VIP_COMMON = "/mall/vip/common"   //用户留资通用页
    const val RRP_VIP_OPEN_DIALOG = "/mall/vip/open/dialog"   //开通会员弹窗

    //智能跟踪
    const val SMART_TRACE_HOME = "/news/trace/home"  // 智能跟踪首页
    /**
     * The detail and stock routes use /news/track, while home, self and edit use /news/trace. The
     * one-letter difference is part of each key.
     */
    const val SMART_TRACE_DETAIL = "/news/track/detail"  // 线索详情
    const val SMART_STOCK_DETAIL = "/news/track/stock"  // 推荐详情
    const val SMART_TRACE_SELF = "/news/trace/self"  // 跟踪列表
    const val SMART_TRACE_EDIT = "/news/trace/edit"  // 添加或删除自选股
    @Deprecated("废弃：不使用")
    const val SMART_TRACE_CHOICE = "/news/trace/choice"  // 线索主进程内添加或先修改

    //主题
    const val THEME_MAIN = "/news/theme/main"
    const val THEME_DETAIL = "/news/theme/detail"
    /**
     * These two theme routes drop the /news prefix used by THEME_MAIN and THEME_DETAIL.
     * THEME_TRACK_HOT_LIST below sits under /stockmarket/fragment instead.
     */
    const val THEME_NEWS_LIST = "/theme/newslist"
    const val THEME_NEWS_DETAIL = "/theme/news/detail"
    const val THEME_TRACK_HOT = "/news/theme/track/hot"
    const val THEME_TRACK_HOT_LIST = "/stockmarket/fragment/theme/track/list"
    const val THEME_TUYERE_LIST = "/news/theme/tuyere/list"

    //国际站钱包
    const val RECHARGE_RECORD = "/wallet/recharge/record" // 充值记录
    const val RECHARGE_PAGE = "/wallet/recharge" // 充值页面

    //pdf预览
    const val PDF_DETAIL = "/pdf/detail"

    //分时叠加、揭秘大V、四格诊股、叠加相识k线功能跳转
    const val TIMESHARE_SUPERPOSE_SEARCH = "/stockmarket/timeshare/superpose/search"     //分时叠加
    const val STOCK_MARKET_MAGIC_TREND = "/stockmarket/index/magictrend"                 //揭秘大V
    const val STOCK_MARKET_ORDER_DETAIL = "/stockmarket/detail/orderdetail"              //委托和成交详情
    const val STOCK_MARKET_FINANCE_MAIN_OPER = "/stockmarket/detail/finance/mainoper/dialog" //主营业务详情
    const val STOCK_MARKET_FINANCE_DETAIL = "/stockmarket/detail/finance/detail"         //财务分析详情
    const val STOCK_MARKET_SUBJECT = "/stockmarket/detail/subject"                       //公司研究
    /**
     * The landscape variant on the next line appends a land segment. The same pairing repeats for
     * the index detail and plate detail routes.
     */
    const val STOCK_MARKET_STOCK_DETAIL = "/stock/detail"                                //个股详情
    const val STOCK_MARKET_STOCK_DETAIL_LAND = "/stock/detail/land"                      //个股详情横屏
    const val STOCK_MARKET_INDEX_MARKET_DETAIL = "/stock/index/detail"                              //行情、板块、大盘详情页
    const val STOCK_MARKET_INDEX_MARKET_DETAIL_LAND = "/stock/index/detail/land"                    //行情、板块、大盘详情页
    const val STOCK_MARKET_SIMILAR_KLINE = "/stock/similarkline/detail"                             //相似K线详情页
    const val STOCK_MARKET_INDEX_SIMILAR_KLINE = "/stock/indexsimilarkline/detail"                  //大盘相识K线页
    const val STOCK_MARKET_SIMILAR_KLINE_SEARCH = "/stock/similarkline/search"            //相似K线搜索
    const val STOCK_MARKET_AREA_RANKING = "/stockmarket/market/arearanking"               //地域板块
    const val STOCK_MARKET_HU_RANKING = "/stockmarket/market/hsranking"                   //沪深京
    const val STOCK_MARKET_AREA_MARKET_DETAIL = "/market/plate/detail"                   //板块详情
    const val STOCK_MARKET_AREA_MARKET_DETAIL_LAND = "/market/plate/detail/land"                   //板块详情横屏
    const val STOCK_MARKET_PLATE_STOCK_LIST = "/market/plate/stock/list"                   //板块详情
    /**
     * STOCK_MARKET_DIAGNOSE two lines down is a prefix of both versioned values and of the
     * baseplane and short-term detail routes, which extend v2. Each is still a separate key, and
     * the stockDiagnose segment is camelCase.
     */
    const val STOCK_MARKET_DIAGNOSE_V1 = "/stockmarket/stock/stockDiagnose/v1" //老版个股诊断
    const val STOCK_MARKET_DIAGNOSE_V2 = "/stockmarket/stock/stockDiagnose/v2"//个股诊断
    const val STOCK_MARKET_DIAGNOSE = "/stockmarket/stock/stockDiagnose"//原诊断新助手首页
    const val STOCK_MARKET_DIAGNOSE_BASEPLANE_DETAIL = "/stockmarket/stock/stockDiagnose/v2/baseplane/detail" //原基础面
    const val STOCK_MARKET_DIAGNOSE_SHORT_TERM_TREND_DETAIL = "/stockmarket/stock/stockDiagnose/v2/shorttermtrend/detail" //技术面
    const val STOCK_DIAGNOSE_ENTER = "/stockmarket/stock/diagnosis/enter" //新版个股诊断
    const val STOCK_MARKET_AI_STARE = "/stockmarket/detail/aistare" //机器人盯盘中台
    const val STOCK_LEVEL2_DETAIL = "/stock/level2/detail" //Level2详情
    const val KLINE_SETTINGS = "/stockmarket/kline/settings" //K线设置
    const val AVG_LINE_SETTINGS = "/stockmarket/avg/line/settings" //均线设置
    const val AI_CHAT_MAIN = "/stockmarket/aichat/main"
    const val STOCKMARKET_CLUE_FOCUS = "/stockmarket/clue/focus"

    //个股资金
    const val STOCK_FUNDS_FLOW = "/stock/funds/flow"
    const val STOCK_FUNDS_BIG_TRADE_DETAIL = "/stock/funds/bigtrade/detail"
    const val STOCK_FUNDS_HK_DETAIL = "/stock/funds/hk/detail"
    const val STOCK_FUNDS_MARGIN_TRADE = "/stock/funds/margin/trading"
    const val STOCK_FUNDS_TOP_RANK_DETAIL = "/stock/funds/toprank/detail"

    //科创板财报
    const val KECHUANG_FINANCIAL_REPORT_HOME = "/starmarket/home"
    const val KECHUANG_FINANCIAL_REPORT_COMPANY_LIST = "/starmarket/company/list"
    const val KECHUANG_FINANCIAL_REPORT_COMPANY_DIAGRAM = "/starmarket/company/report/diagram"

    //指数前瞻
    const val INDEX_FORESIGHT_MAIN = "/rrpforesight/main"
    const val INDEX_FORESIGTH_SCORE = "/rrpforesight/score"
    /**
     * The first segment here is rrpforesigth, which differs from the rrpforesight used by the two
     * routes above. Use the constant rather than typing the path by hand.
     */
    const val INDEX_FORESIGHT_DIAGNOSE = "/rrpforesigth/diagnose"

    //机器人预测
    const val FORECAST_MAIN = "/robotforecast/main"
    const val FORECAST_HISTORY = "/robotforecast/history"
    const val FORECAST_ROBOT_INFO = "/robotforecast/robot/info"
    const val FORECAST_SERVICE = "/robotforecast/forecast"
    const val FORECAST_ZHANGDIE_STOCKLIST = "/robotforecast/zhangdie/stocklist"

    //涨停线索
    const val LIMIT_UP_CLUE_MAIN = "/robotforecast/clue/main"
    const val LIMIT_UP_INDUSTRY_MORE = "/robotforecast/clue/industry/more"
    const val LIMIT_UP_STOCK_MORE = "/robotforecast/clue/stock/more"

    const val INTELLIGENT_WATCH_BEFORE = "/intelligentWatch/pre/detail"

    //基金点睛会员购买跳转
    const val GOODS_PAY_ORDER_PAGE = "/mall/order/create"  //下单页
    const val GOODS_PAY_PROTOCOL = "/calnetor/user/protocol"   //购买协议

    //AI急行军
    const val EXPORT_PROGRESS: String = "/balance/progress"
    /**
     * Shares a heading with EXPORT_PROGRESS but uses /hongbao/native instead of /balance, and its
     * last segment is withdrew.
     */
    const val EXPORT_BALANCE: String = "/hongbao/native/withdrew"

    //新闻资讯
    const val NEWS_WEB_VIEW = "/news/information/detail" //新闻详情
    const val NEWS_OUTER_LINK = "/news/outerlink" //新闻外链地址
    /**
     * URL_WEB_VIEW and REACT_WEB_VIEW sit directly under /news, not under /news/information like
     * NEWS_WEB_VIEW, so the three detail routes are distinct keys.
     */
    const val URL_WEB_VIEW = "/news/urldetail" //新闻详情
    const val REACT_WEB_VIEW = "/news/reactdetail" //react新闻详情
    const val NEWS_SHARE = "/news/share/quick" //分享
    const val NEWS_MORE = "/news/more/information" //最新资讯更多
    /**
     * Extends NEWS_STOCK_CLUE by a fragment segment and is matched as its own key.
     */
    const val NEWS_STOCK_CLUE_FRAGMENT = "/news/stock/clue/fragment"
    const val NEWS_STOCK_CLUE = "/news/stock/clue"
    const val NEWS_SELFSTOCK_CLUE = "/news/selfstock/clue"
    const val NEWS_SUBSCRIBE_CUSTOM = "/news/subscribe/custom"
    const val NEWS_SUBSCRIBE_SEARCH = "/news/subscribe/search"
    const val NEWS_SUBSCRIBE_SPLASH = "/news/subscribe/splash"
    /**
     * From here through ANNOUNCE_FINANCIAL_REPORT_MAIN the values use /announce/event. The
     * financial report detail route after them switches to the announce_event spelling.
     */
    const val ANNOUNCE_DATA_PAGE = "/announce/event/data"
    const val ANNOUNCE_COMMON_DATA_SEARCH_PAGE = "/announce/event/data/common/search"
    const val ANNOUNCE_FINANCIAL_REPORT_SEARCH = "/announce/event/financial/report/search"
    const val ANNOUNCE_FINANCIAL_REPORT_MAIN = "/announce/event/financial/report/main"
    const val ANNOUNCE_FINANCIAL_REPORT_DETAIL = "/announce_event/financial/report/detail"
    const val ROTATION_INDUSTRY_MAIN_PAGE = "/rotation/industry/main"     //行业轮动二级页面
    const val ROTATION_INDUSTRY_DETAIL_PAGE = "/rotation/industry/detail" //行业轮动详情页
    const val ROTATION_INDUSTRY_HISTORY_PAGE = "/rotation/industry/history" //行业轮动历史页面
    const val ANNOUNCE_WEB_VIEW = "/announce/detail" //公告详情

    const val STRING_DAY_BS_SETTING = "/robotmarket/main/daybssetting" // 策略
    const val STRING_MODULE_CHANGE = "/robotmarket/main/module_change" // 机器人模式切换
    const val STARING_WIZARD = "/robotmarket/staring/wizard"
    const val SELFSTOCK_MONITOR_MAIN = "/selfstock/monitor/main" // 自选股监控
    const val STRATEGY_ORDER_LIST = "/strategy/order/list" // 订单列表
    const val STRATEGY_DETAIL = "/strategy/detail" // 策略详情
    const val STRATEGY_TRADE_HISTORY = "/strategy/trade/history" // 历史交易
    /**
     * Two of the setting routes start with /user/robotmarket/setting: price remind and stock
     * stare. The stock search and selfstock monitor settings start with /robotmarket/setting and
     * have no /user segment.
     */
    const val PRICE_REMIND = "/user/robotmarket/setting/price_remind" // 价格提醒
    const val PRICE_REMIND_STOCK_SEARCH = "/robotmarket/setting/stock_search" // 价格提醒股票搜索
    const val STOCK_STARE_SETTING = "/user/robotmarket/setting/stock_stare_setting" // 机器人盯盘
    const val SELFSTOCK_MONITOR_SETTING = "/robotmarket/setting/selfstock_monitor_setting" // 机器人盯盘
    const val MALL_ORDER_LIST = "/mall/order/list" // 商城订单列表
    const val STRATEGY_HOME = "/mall/goods/strategy/home" // 策略优选商品首页
    const val STOCK_POOL_HOME = "/mall/goods/stockgroup/home" // 机器人股池商品首页
    const val STRATEGY_GOODS_LIST = "/strategy/goods/list" // 我的机器人商品列表
    const val SELF_STOCK_SEARCH = "/selfstock/search" // 自选股录入搜索
    const val STOCKMARKET_STOCK_SEARCH = "/stockmarket/stock/search" // 选股器搜索
    const val STRATEGY_GOODS_DETAIL = "/mall/goods/detail/strategy" // 我的机器人商品详情
    const val STOCK_POOL_GOODS_DETAIL = "/mall/goods/detail/stockgroup" // 机器人股池商品详情
    const val STOCK_POOL_DETAIL = "/stockgroup/detail" // 机器人股池详情
    const val STOCK_POOL_HISTORY = "/stockgroup/history" // 沽时面板

    const val PREWARNING_MAIN = "/balance/prewarning/main" //明日账购债券个股预警首页
    const val PREWARNING_STOCK = "/balance/prewarning/stock" //明日账购债券个股预警股票详情

    //消息免打扰
    const val REMIND_ESSENCE_SERVICE = "/my/service/remind/essence" //精华信息免打扰
    /**
     * Uses a dialog segment where REMIND_ESSENCE_SERVICE uses service, so the two share /my but
     * neither is nested under the other.
     */
    const val REMIND_ESSENCE_DIALOG = "/my/dialog/remind/essence" //精华信息免打扰详情

    //公告页面分页加载列表的分隔线
    const val ANNOUNCE_EVENT_TOP_10 = "/announce_event/stock/top10" //行业事件页面top10

    //____________________________ 充值中心 start ____________________________
    const val LDX_LOADING_PAGE = "/balance/ldx/loading"  //联动信“开始结算”

    /**
     * Each loading route in this block sits under /balance with a segment matching its constant's
     * prefix in lower case. DFGS_LOADING_PAGE adds a trailing page segment that the others lack.
     */
    const val TZKB_LOADING_PAGE = "/balance/tzkb/loading"  //投资看板“正在结算”
    const val TZKB_PAY_PAGE = "/balance/tzkb/pay/page" //投资看板“支付页”

    const val DFGS_INTRO_PAGE = "/balance/dfgs/intro"  //点睛股市首页
    const val DFGS_LOADING_PAGE = "/balance/dfgs/loading/page"  //点睛股市结算

    const val POINT_MALL_HOME = "/mall/points/home"
    const val SCAN_KIT_PAGE = "/mall/points/scan"
    const val POINT_DETAIL_PAGE = "/mall/points/detail"

    /**
     * Exactly /mall/vip, which is the shared prefix of RRP_VIP_CENTER, RRP_VIP_COMMON and
     * RRP_VIP_OPEN_DIALOG. It is a distinct key only when compared in full.
     */
    const val VIP_MALL_HOME = "/mall/vip"

    const val REAL_GOODS_ORDER_LIST_PAGE = "/balance/order/real/goods"
    const val MALL_GOODS_VOUCHER = "/mall/goods/detail/voucher"
    const val BLIND_BOX_MAIN = "/box/main" // 盲盒首页
    const val BLIND_BOX_MY = "/box/my" // 我的奖励

    /**
     * MEDIA_PLAYER_MAIN on the next line is the same path without the leading /news segment, so
     * the two are separate keys.
     */
    const val MEDIA_PLAYER_HOME = "/news/media/player/main"
    const val MEDIA_PLAYER_MAIN = "/media/player/main"

    //盲盒开签
    const val BLIND_BOX_OPEN = "/box/open"

    //隐私问题相关
    const val PRIVACY_COLLECT_LIST: String = "/dycloud/privacy/collect_list"

    /**
     * Each chart and picture route from here through PICTURE_ONE_PAGE lives under /searchv2. The
     * industry picture route ends in detail, while the research picture route does not.
     */
    const val CHINESE_MEDICINAL_UPPER_CHART_PAGE = "/searchv2/chineseMedicinal/upper/chart" //中药研究跳转大屏

    const val INDUSTRY_DATA_PICTURE_PAGE = "/searchv2/industry/data/picture/detail" //行业数据-趋势图大图页面

    const val RESEARCH_DATA_PICTURE_PAGE = "/searchv2/research/data/picture" //调研数据-趋势图大图页面

    const val PICTURE_ONE_PAGE = "/searchv2/pictureone/detail" //日漂亮国-全部国家横屏数据表格

    const val CLIP_DISTRIBUTION_PAGE = "/market/clip/distribution"

    const val SEGMENT_DETAIL_PAGE = "/market/segment/detail"

    // 省港通弹窗入口
    const val SHENGANG_PROTOCOL = "/shgsec/protocol"

    //商城会员和积分合并
    const val BALANCE_MAIN = "/balance/hongbao"  //余额页面
    /**
     * The splash page sits directly under /balance, while BONUS_MAIN, PAY_ACCOUNT and the coupon
     * routes below them extend /balance/pay.
     */
    const val BALANCE_SPLASH = "/balance/splash"  //运营页
    const val BONUS_MAIN = "/balance/pay/bonus/main"  //运营页直接
    const val PAY_ACCOUNT = "/balance/pay/account"  //账户
    const val COUPON_INTRO = "/balance/pay/coupon/intro"  //优惠券介绍
    const val COUPON_RECEIVE = "/balance/pay/coupon/receive"  //优惠券领券
    /**
     * Uses /mall/coupon/receive rather than the /balance/pay prefix of COUPON_RECEIVE, so the two
     * receive routes differ in prefix.
     */
    const val COUPON_RECEIVE_PATH = "/mall/coupon/receive"  //通道队列
    const val COUPON_HISTORY = "/balance/pay/coupon/history"  //优惠券历史
    /**
     * There are three coupon center values: this one under /balance/pay, COUPON_CENTER under
     * /balance/mall, and COUPON_CENTER_PATH under /mall. The last is a suffix of the second but is
     * a separate key.
     */
    const val COUPON_MAIN = "/balance/pay/coupon/center"
    const val COUPON_CENTER = "/balance/mall/coupon/center"
    const val COUPON_CENTER_PATH = "/mall/coupon/center"

    /**
     * Shares the shgsec segment with SHENGANG_PROTOCOL, but places it under /balance and adds
     * pay/page.
     */
    const val SHGSEC_PAY_PAGE = "/balance/shgsec/pay/page" // 省港通支付

    const val STOCK_TRADE = "/balance/stock/trade" // 股票交易

}
