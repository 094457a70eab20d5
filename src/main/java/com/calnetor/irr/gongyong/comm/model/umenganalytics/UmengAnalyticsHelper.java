/*
 * Sends click-count analytics events to Umeng's MobclickAgent, identified by the string IDs held
 * in the nested UmengAnalyticsType enum. A caller picks a constant, and the helper passes that
 * constant's getEventID() value, with an optional key/value map, to MobclickAgent.onEvent. Each
 * helper returns silently when the context or the constant is null, and the key/value helpers also
 * return when the map is null. The V2 and V3 helper pairs have identical bodies, so choosing
 * between them does not change what is sent.
 */
package com.calnetor.irr.gongyong.comm.model.umenganalytics;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

/**
 * Holds static send methods and no state, so callers never need an instance.
 */
public class UmengAnalyticsHelper {

    /**
     * Count-only event: records one occurrence of the constant's ID with no attributes. A null
     * context or constant drops the event without any error reaching the caller.
     */
    public static void sendUmengCountEventV2(Context context, UmengAnalyticsType eventId) {
        if (context == null || eventId == null) {
            return;
        }
        // onEvent gets the Android context and only the ID string, so the event carries a count
        // and nothing else.
        MobclickAgent.onEvent(context, eventId.getEventID());
    }

    /**
     * Sends the ID with params as the event's attributes. A null map drops the whole event rather
     * than falling back to a bare count, while an empty map is still passed through to onEvent.
     */
    public static void sendUmengKeyValueEventV2(Context context, UmengAnalyticsType eventId, HashMap<String, String> params) {
        if (context == null || eventId == null || params == null) {
            return;
        }
        MobclickAgent.onEvent(context, eventId.getEventID(), params);
    }

    /**
     * The body is identical to sendUmengCountEventV2, so V2 and V3 callers report through the same
     * onEvent call and differ only in the constant they pass.
     */
    public static void sendUmengCountEventV3(Context context, UmengAnalyticsType eventId) {
        if (context == null || eventId == null) {
            return;
        }
        MobclickAgent.onEvent(context, eventId.getEventID());
    }

    /**
     * The body is identical to sendUmengKeyValueEventV2, including dropping the event when params
     * is null.
     */
    public static void sendUmengKeyValueEventV3(Context context, UmengAnalyticsType eventId, HashMap<String, String> params) {
        if (context == null || eventId == null || params == null) {
            return;
        }
        MobclickAgent.onEvent(context, eventId.getEventID(), params);
    }

    /**
     * Maps each constant to the event ID string that is reported to Umeng. The ID is what appears
     * in analytics, not the constant name. Renaming a constant therefore changes nothing on the
     * Umeng side, while editing an ID string reports the clicks under a different event. Several
     * constants share one ID. For example, the four news column constants all send
     * kDYStaticClickTypeNewsColumnClick, so those clicks are merged into one event unless a caller
     * adds attributes through the key/value helpers. The V2 constants use kDYStaticClickType IDs,
     * the stock list constants use kV3Stock IDs, and most later kV3 constants carry an ID equal to
     * their own name.
     */
    public enum UmengAnalyticsType {


        //资讯主页
        //第一个
        V2EVENT_INFORMATION_NEW_TITLE_CLICK("kDYStaticClickTypeNewsSegment"),
        //第二个
        V2EVENT_INFORMATION_ANNOUCE_TITLE_CLICK("kDYStaticClickTypeAnnouncementSegment"),
        //第三个
        V2EVENT_INFORMATION_CALENDAR_TITLE_CLICK("kDYStaticClickTypeCalendarSegment"),
        //第四个
        V2EVENT_INFORMATION_SEARCH_TITLE_CLICK("kDYStaticClickTypeSearchClick"),
        //--------------------------------------------------------------------------
        //-第一项
        V2NEWS_NEWS_Macro_FRAGMENT_TITLE("kDYStaticClickTypeNewsColumnClick"),
        //2 长景
        V2NEWS_NEWS_CHANGJING_FRAGMENT_TITLE("kDYStaticClickTypeNewsColumnClick"),
        //3公司
        V2NEWS_NEWS_COMPANY_FRAGMENT_TITLE("kDYStaticClickTypeNewsColumnClick"),
        //4跟踪
        V2NEWS_NEWS_SUBSRCIPTION_FRAGMENT_TITLE("kDYStaticClickTypeNewsColumnClick"),
        //--------------------------------------------------
        //第二项
        V2EVENT_CHANGJING_ALL_STYLE("kDYStaticClickTypeSankeiInfoHeadClick"),
        //第三项 按钮展开后，前端采集点击事件。
        V2EVENT_CHANGJING_ALL_STYLE_ITEM("kDYStaticClickTypeSankeiInfoHeadSubItemClick"),


        //--------------------------------------------------------------------------

        //--------------------------------------------------------------------------
        //资讯议题
        //第一项
        V2NEWS_FIVE_FRAGMENT_COLUMNS("kDYStaticClickTypeSubscriptionSectionClick"),
        //第二项
        V2EVENT_NEW_lIST_TITLE("kDYStaticClickTypeNewsTitleClick"),
        //第三项 不感兴趣
        V2NEWS_TWO_FRAGMENT_LISTCONTENT_DISLIKE("kDYStaticClickTypeNewsNotInterestingClick"),
        //第五项
        V2EVENT_NEWS_ONMORE("kDYStaticClickTypeNewsUpFresh"),
        //第六项
        V2EVENT_NEWS_ONREFRESH("kDYStaticClickTypeNewsDropDownFresh"),
        //第七项 我的订阅
        V2EVENT_SUBSCRIPTION_GO("kDYStaticClickTypeSubscriptionManagePageVisit"),
        //第八项  搜索订阅页面的跳转数
        V2EVENT_SUBSCRIPTION_SEARCH("kDYStaticClickTypeSubscriptionSearchPageVisit"),
        //第九项  删除订阅器的点击数。
        V2EVENT_DELTE_SEQUENCE("kDYStaticClickTypeSubscriptionEditingClick"),
        //第十项  前端采集热门订阅推荐渠道点击事件。
        V2EVENT_RECOMMEND_CHANNEL("kDYStaticClickTypeSubscriptionAddDefault"),
        //第十一 自由推荐点击（包括加号点击、搜索框点击，前端采集这两个事件的总数
        V2EVENT_RECOMMEND_DIY_SUBSCRIPTION("kDYStaticClickTypeSubscriptionAddCustom"),

        //--------------------------------------------------------------------------
        //资讯列表及详情

        //第一项 进入webView之前。
        V2NEWS_DETAILS_PAGE_GONEWS("kDYStaticClickTypeNewsVisitToDetail"),

        //第三项  字体切换 v2NEWS_FONT_SWITCH
        V2EVENT_NEW_FONT_SWITCH("kDYStaticClickTypeNewsChangeFontClick"),
        //第四项  查看原文 v2EVENT_NEW_ORIGINAL
        V2EVENT_NEW_ORIGINAL("kDYStaticClickTypeNewsToSeeTheOriginalClick"),
        //第五项  相关股票 v2EVENT_STOCK_RELATED
        V2EVENT_STOCK_RELATED("kDYStaticClickTypeNewsRelatedStockClick"),
        //第六项  高亮股票 v2EVENT_STOCK_RELATED_HIGHLIGHT,
        V2EVENT_STOCK_RELATED_HIGHLIGHT("kDYStaticClickTypeHighlightStockClick"),
        //第七项  底部数据旁按钮
        V2EVENT_NEW_DATA("kDYStaticClickTypeNewsDataButtonClick"),
        //第八项  底部反馈旁按钮
        V2EVENT_NEW_FEEDBACK("kDYStaticClickTypeNewsFeedBackButtonClick"),
        //第九项  底部保存旁按钮
        V2EVENT_NEW_SAVE("kDYStaticClickTypeNewsSaveButtonClick"),
        //第十项  底部分享旁按钮
        V2EVENT_NEW_SHARE("kDYStaticClickTypeNewsShareButtonClick"),
        //--------------------------------------------------------------------------
        //公告列表
        //第一项
        V2EVENT_ANNOUNCEMENT_SHOW("kDYStaticClickTypeAnnouncementDisplayClick"),
        //第二项 公告重要程度v2EVENT_ANNOUNCEMENT_QUALITY
        V2EVENT_ANNOUNCEMENT_QUALITY("kDYStaticClickTypeAnnouncementQualityClick"),
        //第三项 v2EVENT_ANNOUNCEMENT_STOCK_SHOW
        V2EVENT_ANNOUNCEMENT_STOCK_SHOW("kDYStaticClickTypeAnnouncementDisplayStockClick"),
        //第四项 v2EVENT_ANNOUNCEMENT_INDUSTRY_SHOW
        V2EVENT_ANNOUNCEMENT_INDUSTRY_SHOW("kDYStaticClickTypeAnnouncementDisplayBusinessClick"),
        //第五项 v2EVENT_ANNOUNCEMENT_STYLE_SHOW
        V2EVENT_ANNOUNCEMENT_STYLE_SHOW("kDYStaticClickTypeAnnouncementDisplayTypeClick"),
        //第六项 只看重要公告、只看普通公告v2EVENT_ANNOUNCEMENT_QUALITY_ALL
        V2EVENT_ANNOUNCEMENT_QUALITY_ALL("kDYStaticClickTypeAnnouncementQualityTypeClick"),
        /**
         * This shares its ID with V2EVENT_ANNOUNCEMENT_QUALITY_ALL, so both report as one event.
         * Telling the two filter choices apart in analytics takes a key/value call with an
         * attribute that distinguishes them.
         */
        V2EVENT_ANNOUNCEMENT_QUALITY_COVER_UNIMPORTANCE("kDYStaticClickTypeAnnouncementQualityTypeClick"),
        //第七项 公告标题点击
        V2EVENT_ANNOUNCEMENT_TITLE("kDYStaticClickTypeAnnouncementTitleClick"),
        //第八项 v2EVENT_ANNOUNCEMENT_ONMORE
        V2EVENT_ANNOUNCEMENT_ONMORE("kDYStaticClickTypeAnnouncementUpFresh"),
        //第九项  v2EVENT_ANNOUNCEMENT_ONREFRESH
        V2EVENT_ANNOUNCEMENT_ONREFRESH("kDYStaticClickTypeAnnouncementDropDownFresh"),

        //--------------------------------------------------------------------------
        //公告详情
        //第一项 V2INFORMATION_GO_ANNOUNCE_DETAILS
        V2INFORMATION_GO_ANNOUNCE_DETAILS("kDYStaticClickTypeAnnouncementVisitToDetail"),
        //第二项 字体设置
        V2EVENT_ANNOUNCEMENT_FONT_SWITCH("kDYStaticClickTypeAnnouncementChangeFontClick"),
        //直接的是相关股票的点击数。
        V2EVENT_RELATED_STOCK_CLICK("kDYStaticClickTypeAnnouncementRelatedStockClick"),
        //第三项 PDF webView在线click
        V2EVENT_ANNOUNCEMENT_PDF_CLICK("kDYStaticClickTypeLookAtThePDFClick"),
        // 第四项 反馈  V2EVENT_V2EVENT_ANNOUNCEMENT_FEEDBACK_CLICK
        V2EVENT_V2EVENT_ANNOUNCEMENT_FEEDBACK_CLICK("kDYStaticClickTypeAnnouncementFeedBackButtonClick"),
        //第五项 保存 V2EVENT_V2EVENT_ANNOUNCEMENT_SAVE_CLICK
        V2EVENT_V2EVENT_ANNOUNCEMENT_SAVE_CLICK("kDYStaticClickTypeAnnouncementSaveButtonClick"),
        //第六项 分享 V2EVENT_V2EVENT_ANNOUNCEMENT_SHARE_CLICK
        V2EVENT_V2EVENT_ANNOUNCEMENT_SHARE_CLICK("kDYStaticClickTypeAnnouncementShareButtonClick"),
        //第七项  底部相关股票 V2EVENT_ANNOUNCEMENT_STOCK_RELATED
        V2EVENT_ANNOUNCEMENT_STOCK_RELATED("kDYStaticClickTypePDFRelatedStockClick"),
        //第八项  切换屏幕
        V2EVENT_ANNOUNCEMENT_SCREEN_SWITCH("kDYStaticClickTypePDFSwitchLandscapeClick"),

        //--------------------------------------------------------------------------

        //--------------------------------------------------------------------------
        //搜索
        //第一项 跳转搜索按钮点击
        V2INFORMATION_GOSEARCH("kDYStaticClickTypeSearchVisit"),
        //第二项 v2EVENT_SEARCH_HISTORY
        V2EVENT_SEARCH_HISTORY("kDYStaticClickTypeSearchHistoryClick"),
        //第三个 有搜索结果   v2EVENT_HAVE_SERCH_RESULT
        V2EVENT_HAVE_SERCH_RESULT("kDYStaticClickTypeSearchHasSumResultCount"),
        //第四个 v2EVENT_NOT_SERCH_RESULT
        V2EVENT_NOT_SERCH_RESULT("kDYStaticClickTypeSearchHasNoSumResultcount"),
        //第五个   总览
        V2EVENT_SEARCH_GENERAL("kDYStaticClickTypeSearchPageTitleClick"),
        //第六个 V2EVENT_SEARCH_GENERAL_RESULT
        V2EVENT_SEARCH_GENERAL_RESULT("kDYStaticClickTypeSearchSumResultClick"),
        //第七个 V2EVENT_SEARCH_DATA_RESULT
        V2EVENT_SEARCH_DATA_RESULT("kDYStaticClickTypeSearchDataResultClick"),
        //第八个 V2EVENT_ANNOUNCEMENT_SEARCH_RESULT
        V2EVENT_ANNOUNCEMENT_SEARCH_RESULT("kDYStaticClickTypeSearchNoticeResultClick"),
        //第九个 v2EVENT_NEW_SEARCH_RESULT_CLICK
        V2EVENT_NEW_SEARCH_RESULT_CLICK("kDYStaticClickTypeSearchNewsResultClick"),
        //--------------------------------------------------------------------------

        V2_EVENT_INQUIRY_WEB_VIEW_RETAIN_TIME("kDYStaticClickTypeNewsStaySingleTime"),
        //国内股票
        //1.自选股
        //自选股编辑点击v3event_stock_edit_click
        V3_EVENT_STOCK_EDIT_CLICK("kV3StockEditClick"),
        //分组点击 v3event_stock_group_click
        V3_EVENT_STOCK_GROUP_CLICK("kV3StockGroupClick"),
        //新增股票点击 v3event_stock_add_click
        V3_EVENT_STOCK_ADD_CLICK("kV3StockAddClick"),
        //分组新增点击 v3event_stock_group_add_click
        V3_EVENT_STOCK_GROUP_ADD_CLICK("kV3StockGroupAddClick"),
        //分组编辑点击 v3event_stock_group_edit_click
        V3_EVENT_STOCK_GROUP_EDIT_CLICK("kV3StockGroupEditClick"),
        //价格排序点击 v3event_stock_price_sort_click
        V3_EVENT_STOCK_PRICE_SORT_CLICK("kV3StockPriceSortClick"),
        //涨跌排序点击 v3event_stock_rate_sort_click
        V3_EVENT_STOCK_RATE_SORT_CLICK("kV3StockRateSortClick"),
        //股票点击 v3event_stock_ticker_click
        V3_EVENT_STOCK_TICKER_CLICK("kV3StockTickerClick"),
        //涨跌幅点击 v3event_stock_rate_change_click
        V3_EVENT_STOCK_RATE_CHANGE_CLICK("kV3StockRateChangeClick"),
        //市值点击事件 v3event_stock_market_click
        V3_EVENT_STOCK_MARKET_CLICK("kV3StockMarketClick"),
        //刷新点击事件 v3event_stock_fresh_click
        V3_EVENT_STOCK_FRESH_CLICK("kV3StockFreshClick"),
        //左右长点击 v3event_stock_bar_long_click
        V3_EVENT_STOCK_BAR_LONG_CLICK("kV3StockBarLongClick"),
        //上证点击埋点 v3event_stock_bar_shangz_click
        V3_EVENT_STOCK_BAR_SHANGZ_CLICK("kV3StockBarSHangZClick"),
        //深证点击埋点 v3event_stock_bar_sz_click
        V3_EVENT_STOCK_BAR_SZ_CLICK("kV3StockBarSZClick"),
        //创业点击埋点 v3event_stock_bar_cy_click
        V3_EVENT_STOCK_BAR_CY_CLICK("kV3StockBarCYClick"),
        //恒生点击埋点 v3event_stock_bar_hs_click
        V3_EVENT_STOCK_BAR_HS_CLICK("kV3StockBarHSClick"),
        //编辑页-置顶 v3event_stock_edit_top_click
        V3_EVENT_STOCK_EDIT_TOP_CLICK("kV3StockEditTopClick"),
        //编辑页-移动 v3event_stock_edit_move_click
        V3_EVENT_STOCK_EDIT_MOVE_CLICK("kV3StockEditMoveClick"),
        //编辑页-删除 v3event_stock_edit_del_click
        V3_EVENT_STOCK_EDIT_DEL_CLICK("kV3StockEditDelClick"),

        //2.行情
        //行情tab栏点击 v3stock_detail_rz_hq_cLICK
        kV3StockDetailRZClick("kV3StockDetailRZClick"),
        //搜索
        kV3StockDetailSearchClick("kV3StockDetailSearchClick"),
        //行情
        kV3StockDetailHangQClick("kV3StockDetailHangQClick"),
        //分时
        kV3StockDetailFenShiClick("kV3StockDetailFenShiClick"),
        //日线
        kV3StockDetailDayKClick("kV3StockDetailDayKClick"),
        //周线
        kV3StockDetailWeekKClick("kV3StockDetailWeekKClick"),
        //月线
        kV3StockDetailMonthKClick("kV3StockDetailMonthKClick"),
        //买卖5档
        kV3StockDetailFiveClick("kV3StockDetailFiveClick"),
        //买卖10档
        kV3StockDetailTenClick("kV3StockDetailTenClick"),
        //明细
        kV3StockDetailMingxiClick("kV3StockDetailMingxiClick"),
        //前复权收复权
        kV3StockDetailFuQuanClick("kV3StockDetailFuQuanClick"),
        //刷新
        kV3StockDetailFreshClick("kV3StockDetailFreshClick"),
        //个股新闻
        kV3StockDetailNewsClick("kV3StockDetailNewsClick"),
        //个股公告
        kV3StockDetailAnnouceClick("kV3StockDetailAnnouceClick"),
        //研报
        kV3StockDetailYanBaoClick("kV3StockDetailYanBaoClick"),
        //财务简报
        kV3StockDetailFinanceClick("kV3StockDetailFinanceClick"),
        //热门信息
        kV3StockDetailHotClick("kV3StockDetailHotClick"),
        //新闻更多
        kV3StockDetailNewsMoreClick("kV3StockDetailNewsMoreClick"),
        //公告更多
        kV3StockDetailAnnouceMoreClick("kV3StockDetailAnnouceMoreClick"),
        //研报更多
        kV3StockDetailYanBaoMoreClick("kV3StockDetailYanBaoMoreClick"),

        //反馈
        kV3StockDetailFeedBackClick("kV3StockDetailFeedBackClick"),
        //分享
        kV3StockDetailShareClick("kV3StockDetailShareClick"),
        //添加自选股
        kV3StockDetailSingeAddClick("kV3StockDetailSingeAddClick"),
        //取消自选股
        kV3StockDetailDeleteClick("kV3StockDetailDeleteClick"),
        //更多
        kV3StockDetailMoreClick("kV3StockDetailMoreClick"),
        //数据
        kV3StockDetailDataClick("kV3StockDetailDataClick"),



        //3.财务
        //职位切换年报点击事件 v3financial_detail_seeSingleOrAccumulate_click
        kV3FinancialDetailSeeSingleOrAccumulateClick("kV3FinancialDetailSeeSingleOrAccumulateClick"),
        //ISReport点击 v3financial_detail_ISReport_click
        kV3FinancialDetailISReportClick("kV3FinancialDetailISReportClick"),
        //BSReport点击 v3financial_detail_BSReport_click
        kV3FinancialDetailBSReportClick("kV3FinancialDetailBSReportClick"),
        //CFReport点击 v3financial_detail_CFReport_click
        kV3FinancialDetailCFReportClick("kV3FinancialDetailCFReportClick"),
        //底部调整点击埋点 v3financial_detail_bottomTimeChange_click
        kV3FinancialDetailBottomTimeChangeClick("kV3FinancialDetailBottomTimeChangeClick"),

        //4.数据(监控)
        //数据编辑点击 v3data_monitor_edit_click
        kV3DataMonitorEditClick("kV3DataMonitorEditClick"),
        //切换分组点击 v3data_monitor_group_click
        kV3DataMonitorGroupClick("kV3DataMonitorGroupClick"),
        //查询新指标点击 v3data_monitor_search_click
        kV3DataMonitorSearchClick("kV3DataMonitorSearchClick"),
        //左右判断 v3data_monitor_data_item_click
        kV3DataMonitorDataItemClick("kV3DataMonitorDataItemClick"),
        //长按点击 v3data_monitor_long_press_click
        kV3DataMonitorLongPressClick("kV3DataMonitorLongPressClick"),
        //下刷新点击 v3data_monitor_dropDowmFresh_click
        kV3DataMonitorDropDowmFreshClick("kV3DataMonitorDropDowmFreshClick"),

        //5.数据（详情页）
        //切换指标点击 v3data_detail_search_click
        kV3DataDetailSearchClick("kV3DataDetailSearchClick"),
        //图表数据切换周期 v3data_detail_changeDataStyle_click
        kV3DataDetailChangeDataStyleClick("kV3DataDetailChangeDataStyleClick"),
        //图表数据切换类型 v3data_detail_changeTimeZone_click
        kV3DataDetailChangeTimeZoneClick("kV3DataDetailChangeTimeZoneClick"),
        //图标放大点击埋点 v3data_detail_zoomInChartView_click
        kV3DataDetailZoomInChartViewClick("kV3DataDetailZoomInChartViewClick"),
        //相关新闻 v3data_detail_relatedNews_click
        kV3DataDetailRelatedNewsClick("kV3DataDetailRelatedNewsClick"),
        //相关股票 v3data_detail_relatedStock_click
        kV3DataDetailRelatedStockClick("kV3DataDetailRelatedStockClick"),
        //添加相关指标 v3data_detail_addr_elatedStock_click
        kV3DataDetailAddRelatedStockClick("kV3DataDetailAddRelatedStockClick"),
        //反馈 v3data_detail_feedBack_click
        kV3DataDetailFeedBackClick("kV3DataDetailFeedBackClick"),
        //分享点击 v3data_detail_share_click
        kV3DataDetailShareClick("kV3DataDetailShareClick"),
        //监控点击 v3data_detail_monitor_click
        kV3DataDetailMonitorClick("kV3DataDetailMonitorClick"),

        //6.我
        //我的头像点击事件 v3my_headPortrait_click
        kV3MyHeadPortraitClick("kV3MyHeadPortraitClick"),
        //我的投研笔记点击事件 v3my_note_click
        kV3MyNoteClick("kV3MyNoteClick"),
        //消息中心点击事件 v3my_notificationCenter_click
        kV3MyNotificationCenterClick("kV3MyNotificationCenterClick"),
        //修改密码点击事件 v3my_changePassword_click
        kV3MyChangePasswordClick("kV3MyChangePasswordClick"),
        //帮助点击埋点 v3my_help_click
        kV3MyHelpClick("kV3MyHelpClick"),
        //意见反馈点击埋点 v3my_feedback_click
        kV3MyFeedbackClick("kV3MyFeedbackClick"),
        //关于我们点击埋点 v3my_aboutUs_click
        kV3MyAboutUsClick("kV3MyAboutUsClick"),
        //去评分点击埋点 v3my_goToScore_click
        kV3MyGoToScoreClick("kV3MyGoToScoreClick"),

        //登录相关（9）
        //注册按钮点击 v3event_go_register_Click
        kV3GoRegisterClick("kV3GoRegisterClick"),
        //获取验证码失败 v3regis_getVerfiy_fail_click
        kV3RegisGetVerfiyFailClick("kV3RegisGetVerfiyFailClick"),
        //获取验证码成功 v3regis_getVerfiy_success_click
        kV3RegisGetVerfiySuccessClick("kV3RegisGetVerfiySuccessClick"),
        //返回登录点击事件 v3event_go_register_sec_Click
        kV3GoRegisterSecClick("kV3GoRegisterSecClick"),
        //注册成功
        kV3RegisterSuccessClick("kV3RegisterSuccessClick"),
        //登录入口点击  v3go_login_click
        kV3GoLoginClick("kV3GoLoginClick"),
        //登录按钮点击  v3login_button_click
        kV3LoginButtonClick("kV3LoginButtonClick"),
        //验证码方式登录  v3go_login_verfiy_click
        kV3GoLoginVerfiyClick("kV3GoLoginVerfiyClick"),
        //忘记密码 v3forget_password_click    forgetPSW
        kV3ForgetPSWClick("kV3ForgetPSWClick"),

        //底部tab资讯
        kV3BarInfoClick("kV3BarInfoClick"),
        //底部tab股票
        kV3BarStockClick("kV3BarStockClick"),
        //底部tab数据
        kV3BarDataClick("kV3BarDataClick"),
        //底部tab我
        kV3BarMineClick("kV3BarMineClick"),
        /**
         * This semicolon ends the constant list and must stay, because the constructor and field
         * follow it. New constants go above it, each ending in a comma.
         */
        ;

        /**
         * Enum constructors are implicitly private. Each constant passes its ID here once, when
         * the enum class is initialized.
         */
        UmengAnalyticsType(String id) {
            mEventID_ = id;
        }

        /**
         * Returns the ID exactly as declared, and the send helpers hand it straight to onEvent.
         */
        public String getEventID() {
            return mEventID_;
        }

        /**
         * Assigned only in the constructor and never changed afterwards, so each constant's ID is
         * fixed for the life of the process.
         */
        private String mEventID_;
    }

}
