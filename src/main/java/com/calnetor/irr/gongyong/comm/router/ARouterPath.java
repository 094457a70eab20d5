/*
 * Declares the String constants used as page route paths, with NO_PATH standing for no page. Each
 * value starts with a slash and has at least two slash-separated segments. Related constants often
 * share leading segments, such as the "/home/data/monitor/" family. The divider comments group
 * constants by feature area, not by prefix, so one section can hold paths under several top
 * segments. Nothing here is computed; callers read the constants directly.
 */
package com.calnetor.irr.gongyong.comm.router;

/**
 * Interface fields are implicitly public static final. Each one here is initialised with a string
 * literal, so it is a compile-time constant that javac copies into every class that refers to it.
 * After changing a value, recompile all of those classes, or they keep the old text. Any class
 * implementing this interface can use the names unqualified. Two constants given identical text
 * could not be told apart by any code that compares the strings.
 */
public interface ARouterPath {

    /**
     * 何用:表示没有页面
     */
    String NO_PATH = "/nopath/nopath";

    /*-------------------------------------------启动-----------------------------------------------*/
    /**
     * 功能：启动页
     */
    String LAUNCH_SPLASH_PAGE = "/launch/splash";
    /**
     * 功能：新手指南页
     */
    String LAUNCH_GUIDE_PAGE = "/launch/guide";

    /*------------------------------------------用户信息--------------------------------------------*/

    /**
     * 功能：主页
     */
    String MAIN_APP_PAGE = "/main/app";
    /**
     * 功能：首页搜索tab
     */
    String MAIN_HOME_SEARCH_TAB = "/main/home/search";
    /**
     * 功能：首页资讯tab
     */
    String MAIN_HOME_INFO_TAB = "/main/home/info";
    /**
     * 功能：首页自选股tab
     */
    String MAIN_HOME_STOCK_TAB = "/main/home/stock";
    /**
     * 功能：首页我的tab
     */
    String MAIN_HOME_MINE_TAB = "/main/home/mine";
    /**
     * 功能：登录页
     */
    String LOGIN_PAGE = "/user/login";
    /**
     * 功能：微信绑定主页
     */
    String USER_WECHAT_BIND_MAIN_PAGE = "/user/wechat/bind/mian";
    /**
     * 功能：微信绑定说明
     */
    String USER_WECHAT_BIND_HELP_PAGE = "/user/wechat/bind/help";
    /**
     * @功能： 用户指南页
     */
    String ENTERPRISE_GUIDE_PAGE = "/user/enterprise/guide";
    /**
     * @功能：注册页
     */
    String REGISTER_PAGE = "/user/register";
    /**
     * @功能：修改密码页
     */
    String CHANGE_PASSWORD_PAGE = "/user/change/password";
    /**
     * @功能：重置密码页
     */
    String RESET_PASSWORD_PAGE = "/user/reset/password";
    /**
     * @功能：用户信息页
     */
    String USER_INFO_PAGE = "/user/info";
    /**
     * @功能：用户信息更新页
     */
    String USER_INFO_UPDATE_PAGE = "/user/info/update";
    /**
     * @功能：我的收藏
     */
    String MY_COLLECTION_PAGE = "/user/collections";
    /**
     * @功能：我的收藏-主页
     */
    String MY_COLLECTION_MAIN_PAGE = "/user/collections/main";

    /**
     * @功能：我的收藏-指标
     */
    String MY_COLLECTION_INDICATOR_LIST_PAGE = "/user/collections/indicator";
    /**
     * @功能：我的收藏-数据库
     */
    String MY_COLLECTION_SLOT_LIST_PAGE = "/user/collections/slot";
    /**
     * @功能：我的收藏-深度研究
     */
    String MY_COLLECTION_RESEARCH_REPORT_LIST_PAGE = "/user/collections/research/report";
    /**
     * @功能：我的收藏-个股研究（公告与新闻）
     */
    String MY_COLLECTION_STOCK_RESEARCH_PAGE = "/user/collections/stock/research";
    /**
     * @功能：我的收藏-关系图谱
     */
    String MY_COLLECTION_RELATION_MAP_PAGE = "/user/collections/relation/map";
    /**
     * @功能：我的收藏-新闻资讯
     */
    String MY_COLLECTION_NEWS_PAGE = "/user/collections/news/list";
    /**
     * @功能：我的收藏-公告
     */
    String MY_COLLECTION_ANNOUNCEMENT_LIST_PAGE = "/user/collections/announcement";

    /**
     * @功能：我的收藏-行业框架
     */
    String MY_COLLECTION_INDUSTRY_FRAMEWORK_PAGE = "/user/collections/industry/framework";

    /**
     * @功能：Intent-WebView（用于统一跳转App与其他内容网页）
     */
    String INFORMATION_INTENT_WEB_VIEW_PAGE = "/information/intent/webview";
    /**
     * @功能：我的感受
     */
    String MY_COMMENT_PAGE = "/user/comments";

    /**
     * @功能：关于我们
     */
    String USER_ABOUT_US_PAGE = "/user/about/us";

    /**
     * @功能：设置 - 帮助
     */
    String USER_SETTING_HELP_PAGE = "/user/setting/help";

    /**
     * @功能：帮助 - 详情
     */
    String USER_HELP_DETAIL_PAGE = "/user/help/detail";

    /**
     * @功能：系统设置
     */
    String SYSTEM_SETTING_PAGE = "/settings/system/hide";

    /**
     * @功能：设置
     */
    String SETTING_PAGE = "/user/settings";

    /**
     * @功能：提醒设置
     */
    String REMIND_SETTING_PAGE = "/settings/remind";

    /**
     * @功能：提醒设置 - 数据库
     */
    String REMIND_SETTING_SLOT_PAGE = "/remind/setting/slot";

    /**
     * @功能：提醒设置 - 股票
     */
    String REMIND_SETTING_STOCK_PAGE = "/remind/setting/stock";

    /**
     * @功能：分享
     */
    String SHARE_PAGE = "/user/share";

    /**
     * @功能：我的通讯录
     */
    String CONTACT_PAGE = "/user/contacts";

    /**
     * @功能：我的笔记（通讯录）
     */
    String USER_NOTE_MAIN_PAGE = "/use/note/main";

    /**
     * @功能：笔记编辑页面（通讯录）
     */
    String USER_NOTE_EDIT_PAGE = "/user/note/edit";

    /**
     * @功能：人物详情（分享人，通讯录专用）
     */
    String CONTACT_PERSON_DETAIL_PAGE = "/contact/person/detail";

    /**
     * @功能：人脉相似名片 （通讯录专用）
     */
    String USER_WECHAT_DETAIL_PAGE = "/user/wechat/detail";

    /**
     * @功能：微信分享人列表 （通讯录专用）
     */
    String CONTACT_SHARE_PERSON_PAGE = "/contact/remind/person/share";


    /**
     * @功能：人物编辑 （通讯录专用）
     */
    String CONTACT_PERSON_EDIT_PAGE = "/contact/person/edit";

    /**
     * @功能：框架图二级页(行业/板块/个股)
     */
    String RESEARCH_FRAMEWORK_WEBVIEW_PAGE = "/framework/research/framework/webview";

    /**
     * @功能：框架图三级页(行业/板块/个股)
     */
    String STOCK_INDUSTRY_WEBVIEW_PAGE = "/framework/stock/industry/webview";

    /**
     * @功能：摘要图二级页(行业/板块/个股)
     */
    String RESEARCH_ABSTRACT_WEBVIEW_PAGE = "/quanshang/research/abstract/webview";

    /**
     * @功能：全上PDF页
     */
    String RESEARCH_QUANSHANG_PDF_PAGE = "/research/quanshang/pdf";

    /**
     * @功能：通讯录 - 邮箱
     */
    String NOTICE_MAIL_LIST_PAGE = "/notice/mail/list";

    /**
     * @功能：通知中心主页
     */
    String NOTICE_CENTER_MAIN_PAGE = "/notice/center/main";

    /**
     * @功能：首页/更多/专区公告/今日会议/更多
     * @功能：通讯录 - 专区公告 - 今日会议
     */
    String ZONE_MEETING_LIST_PAGE = "/zone/meeting";

    /**
     * @功能：首页/更多/专区公告/最新报告/更多
     * @功能：通讯录 - 专区公告 - 最新报告
     */
    String ZONE_REPORT_LIST_PAGE = "/zone/report";

    /**
     * @功能：个股/一致预期/券商预测/相关研报/更多 或 行业/一致预期/券商预测/相关研报/更多
     */
    String STOCK_RELATIVE_REPORT_LIST_PAGE = "/stock/relative/report/list";

    /**
     * @功能：通讯录 - 行业资讯（通讯录专用）
     */
    String CONTACT_PERSONAL_INFO_PAGE = "/contact/personal/info/page";

    /**
     * @功能：个人资料变更（通讯录专用）
     */
    String CONTACT_PERSON_NOTIFY_DETAIL_PAGE = "/contact/person/notifydetail";

    /**
     * @功能：提醒设置首页（通讯录专用）
     */
    String CONTACT_REMIND_LIST_PAGE = "/contact/remind/list";

    /**
     * @功能：提醒设置 - 关联Query选择（通讯录专用）
     */
    String CONTACT_PERSON_AT_SOME_ONE_PAGE = "/contact/person/atsomeone";

    /**
     * @功能：深度研究
     */
    String RESEARCH_REPORT_PAGE = "/user/research/report";

    /**
     * @功能：数据专区
     */
    String DATA_PRIVILEGE_SOURCE_LIST_PAGE = "/home/data/privilege/source/list";
    /**
     * Detail counterpart of DATA_PRIVILEGE_SOURCE_LIST_PAGE. Both share the
     * "/home/data/privilege/source/" prefix and differ only in the final segment, "detail" versus
     * "list". A change to the shared prefix has to be made in both values to keep the pair under
     * one parent path.
     */
    String DATA_PRIVILEGE_SOURCE_DETAIL_PAGE = "/home/data/privilege/source/detail";

    /**
     * @功能：读取PDF文档
     */
    String READING_PDF_PAGE = "/common/pdf";
    /*------------------------------------------资讯--------------------------------------------*/
    /**
     * @功能：新闻关注
     */
    String NEWS_SUBSCRIBE_PAGE = "/information/news/subscribe";

    /**
     * @功能：评论列表
     */
    String COMMENT_LIST_PAGE = "/comment/list";

    /**
     * @功能：同仁详情
     */
    String EXECUTIVE_PERSON_INFO_DETAIL_PAGE = "/search/executive/person/info/detail";

    /**
     * @功能：同仁详情（行业/主营构成：企业同仁）
     */
    String INDUSTRY_MAIN_PICTURE_LIST_PAGE = "/industry/main/picture/list";

    /**
     * @功能：行业数据图详情
     */
    String INDUSTRY_DATA_PICTURE_PAGE = "/search/industry/data/picture/detail";

    /**
     * @功能：研究数据图
     */
    String RESEARCH_DATA_PICTURE_PAGE = "/search/research/data/picture";

    /**
     * @功能：资讯-询价机器人（微信端）
     */
    String ROBOT_WECHART = "/robot/wechart";

    /**
     * @功能：资讯订阅-搜索页
     */
    String INFORMATION_SUBSCRIPTION_SEARCH_PAGE = "/home/information/subscription/search";

    /**
     * @功能：新闻资讯-搜索页（资讯入口）
     */
    String INFORMATION_SEARCH_NEWS_PAGE = "/home/information/search/news";

    /**
     * @功能：公告资讯-搜索页（资讯入口）
     */
    String INFORMATION_SEARCH_ANNOUNCEMENT_PAGE = "/home/information/search/announcement";

    /**
     * @功能：资讯订阅-挑选页
     */
    String INFORMATION_SUBSCRIPTION_SPLASH_SELECT = "/home/information/subscription/splash";

    /**
     * @功能：React 活动页 NativeWebView
     */
    String REACT_WEB_VIEW_PAGE = "/react/web/view";

    /**
     * @功能： 询价详情-Native容器
     */
    String INQUIRY_WEB_VIEW_DETAIL_PAGE = "/information/detail";
    /**
     * @功能：全局搜索
     */
    String GLOBAL_SEARCH_PAGE = "/home/search/global_search";
    /*------------------------------------------主题新闻--------------------------------------------*/
    /**
     * @功能：主题新闻列表页
     */
    String THEME_NEWS_LIST_PAGE = "/home/themeNews/list";

    /*------------------------------------------产研报告--------------------------------------------*/
    /**
     * @功能：关联报告（现有机制）
     */
    String RELATION_REPORT_LIST_PAGE = "/report/relation/list";
    /*------------------------------------------个股财报--------------------------------------------*/
    /**
     * @功能：个股详情
     */
    String STOCK_DETAIL_PAGE = "/home/stock/detail";
    /**
     * @功能：股票对比
     */
    String STOCK_DETAIL_COMPARING_PAGE = "/stock/detail/comparing";
    /**
     * @功能：公告信息
     */
    String STOCK_DETAIL_INFORMATION_DETAIL_PAGE = "/stock/detail/info/detail";
    /**
     * @功能：个股咨询
     */
    String STOCK_DETAIL_NEWS_INFO_PAGE = "/stock/detail/news/info";
    /*------------------------------------------个股财报子页面--------------------------------------------*/
    /**
     * @功能：个股弹窗
     */
    String STOCK_FINANCING_DIALOG_PAGE = "/home/stock/detail/financing";

    /**
     * @功能：个股财报详情
     */
    String STOCK_CAIBAO_DETAIL_PAGE = "/home/stock/caibao/detail";

    /**
     * @功能：个股公告列表
     */
    String STOCK_DETAIL_ANNOUNCEMENT_LIST_PAGE = "/home/stock/detail/announcement/list";

    /**
     * @功能：个股 - 公告列表共用一个弹窗（个股父页面）
     */
    String STOCK_DETAIL_CAIBAO_DIALOG_PAGE = "/stock/detail/caibao/dialog";
    /*------------------------------------------个股详情--------------------------------------------*/
    /**
     * @功能：高管
     */
    String EXECUTIVE_LIST_PAGE = "/search/executive/list";
    /**
     * @功能：公司信息
     */
    String COMPANY_INFO_PAGE = "/search/company/info";
    /**
     * @功能：高管名单 - 参会详情
     */
    String EXECUTIVE_JOIN_EVENT_PAGE = "/search/executive/join/event/detail";

    /**
     * @功能：高管名单 - 持股公司/主营构成
     */
    String COMPANY_LEADER_DETAIL_PAGE = "/search/company/leader/detail";
    /**
     * @功能：主营构成-公司信息-企业大图
     */
    String COMPANY_RELATED_PAGE = "/search/company/related";
    /**
     * @功能：保险持股公司
     */
    String INSURANCE_HOLD_COMPANY_PAGE = "/search/insurance/hold/company";
    /**
     * @功能：保险主营业务公司
     */
    String INSURANCE_MAIN_BUSINESS_COMPANY_PAGE = "/search/insurance/main/business/company";
    /*------------------------------------------公告首页--------------------------------------------*/
    /**
     * @功能：公告列表页（公告三级页面）
     */
    String ANNOUNCE_EVENT_TAB_PAGE = "/home/announceEvent/tab";
    /**
     * @功能：公告列表页
     */
    String ANNOUNCE_LIST_PAGE = "/home/announce/list";
    /*------------------------------------------产业链--------------------------------------------*/
    /**
     * @功能：整车购销主页
     */
    String CAR_MAIN_PAGE = "/car/main";
    /**
     * @功能：整车购销表格页
     */
    String CAR_CHART_PAGE = "/search/car/chart";
    /**
     * @功能：散货
     */
    String BULK_COMMODITY_CHART_PAGE = "/search/bulk/chart";
    /**
     * @功能：散货原材料
     */
    String BULK_COMMODITY_PRODUCT_LIST_PAGE = "/search/bulk/product/list";
    /**
     * @功能：房地产土地拍卖
     */
    String ESTATE_LAND_LIST_PAGE = "/search/estate/land/list";
    /**
     * @功能：房地产项目销售
     */
    String ESTATE_PROJECT_LIST_PAGE = "/search/estate/project/list";

    /**
     * @功能：房地产项目销售详情
     */
    String ESTATE_PROJECT_DETAIL_PAGE = "/search/estate/project/detail";
    /**
     * @功能：中药材
     */
    String CHINESE_MEDICAL_PAGE = "/search/chinese/medical";
    /**
     * @功能：中药材图表
     */
    String CHINESE_MEDICAL_UPPER_PAGE = "/search/chinese/medical/upper";
    /**
     * @功能：中药材原材料列表
     */
    String CHINESE_MEDICAL_MATERIAL_PAGE = "/search/chinese/medical/material";
    /**
     * @功能：中药部位列表
     */
    String CHINESE_MEDICAL_PRICE_LAND_PAGE = "/search/chinese/medical/price/land";
    /**
     * @功能：中药材招标列表
     */
    String CHINESE_MEDICAL_BID_PAGE = "/search/chinese/medical/bid";
    /**
     * @功能：进出口
     */
    String EXPRESS_INDUSTRY_LAND_PAGE = "/search/express/industry/detail/land";
    /**
     * @功能：保费分拆
     */
    String AVITATION_SIMPLE_LIST_PAGE = "/search/aviation/simple/list";
    /**
     * @功能：保费分拆表格详情
     */
    String AVITATION_EXACT_LAND_PAGE = "/search/aviation/exact/land";
    /**
     * @功能：保费指标
     */
    String AVITATION_INDEX_LAND_PAGE = "/search/aviation/index/land";
    /**
     * @功能：报价与租金（商用航空）
     */
    String VEQU_SPO_SIMPLE_LIST_PAGE = "/search/vequ/spo/simple_list";
    /**
     * @功能：租赁交易（商用航空）
     */
    String VEQU_SPO_LIST_PAGE = "/search/vequ/spo/list";
    /**
     * @功能：交易详细（商用航空）
     */
    String VEQU_SPO_DETAIL_PAGE = "/search/vequ/spo/detail";
    /**
     * @功能：西药/化工业务
     */
    String OIL_CHEM_LAND_PAGE = "/search/oil_chem/detail/land";
    /**
     * @功能：西药分类
     */
    String WESTERN_MEDICINE_SUB_CATEGORY_PAGE = "/search/western/medicine/sub_category";
    /**
     * @功能：西药品分类销售
     */
    String WESTERN_MEDICINE_TYPE_SALE_PAGE = "/search/western/medicine/type_sale";
    /**
     * @功能：西药销售
     */
    String WESTERN_MEDICINE_SALE_INFO_PAGE = "/search/western/medicine/sale_info";
    /**
     * @功能：西药品列表
     */
    String WESTERN_MEDICINE_PRODUCT_LIST_PAGE = "/search/western/medicine/product";
    /**
     * @功能：西药品物流
     */
    String WESTERN_MEDICINE_SALE_DETAIL_PAGE = "/search/western/medicine/sale/detail";
    /**
     * @功能：西药原材料与容易制剂
     */
    String WESTERN_MEDICINE_PRODUCT_INFO_PAGE = "/search/western/medicine/product_info";

    /**
     * @功能：白电行业-基础主页
     */
    String ELEC_APPLIANCE_LAND_PAGE = "/search/elec/appliance/land";
    /**
     * @功能：食品饮料-搜索列表（超市销售）
     */
    String SUPER_MARKET_LAND_PAGE = "/search/supermarket/detail/land";
    /**
     * @功能：食品饮料-搜索列表（社零销售[社会商品零售总额]）
     */
    String MONTH_OPERATE_LAND_PAGE = "/search/month/operate/detail/land";
    /**
     * @功能：食品饮料-搜索列表（社零优品1+1）
     */
    String MONTH_OPERATE_FINE_PAGE = "/search/month/operate/fine";
    /**
     * @功能：食品饮料-搜索列表（社零门店数）
     */
    String MONTH_OPERATE_DATA_PAGE = "/search/month/operate/data/choose";
    /**
     * @功能：媒体-商品销售
     */
    String MEDIA_PRODUCT_DETAIL_PAGE = "/search/media/product/detail";
    /**
     * @功能：研报-投研评论（所，人）
     */
    String INSTITUTION_DETAIL_PAGE = "/research/institution/detail";
    /*------------------------------------------指标--------------------------------------------*/
    /**
     * @功能：新闻资讯（指标主页）
     */
    String SLOT_RELATIVE_NEWS_PAGE = "/home/data/slot/relative/news";
    /**
     * @功能：指标卡片（指标主页）
     */
    String INDICATOR_DIALOG_PAGE = "/home/data/slot/indicator_card";
    /**
     * @功能：搜索指标
     */
    String INDICATOR_SEARCH_PAGE = "/home/data/indicator/search";

    /**
     * @功能：编辑分组
     */
    String DATA_GROUP_EDIT_PAGE = "/home/data/group/edit";
    /**
     * @功能：指标横屏
     */
    String SLOT_DETAIL_LAND_PAGE = "/home/data/slot/detail/land";

    /**
     * @功能：关系图谱（主页）
     */
    String RELATION_MAP_MAIN_PAGE = "/relationmap/main";

    /**
     * @功能：关系图谱（详情）
     */
    String RELATION_MAP_DETAIL_PAGE = "/relationmap/detail";

    /**
     * @功能：股权首页搜索
     */
    String OWNERSHIP_SEARCH_PAGE = "/relationmap/search/ownership";
    /**
     * @功能：图谱首页搜索
     */
    String RELATIONSHIP_SEARCH_PAGE = "/relationmap/search/relationship";

    /**
     * @功能：图谱/图谱列表
     */
    String RELATIONSHIP_LIST_PAGE = "/relationmap/search/list";
    /**
     * @功能：图谱/图谱结果
     */
    String RELATIONSHIP_DETAIL_PAGE = "/relationmap/atlas/result";

    /*------------------------------------------日期表--------------------------------------------*/
    String CALENDAR_PAGE = "/home/search/function_calendar";
    /**
     * @功能：IPO日历-详情页
     */
    String IPO_CALENDAR_PAGE = "/calendar/ipo/detail";
    /*------------------------------------------经济数据--------------------------------------------*/
    /**
     * @功能：经济数据-详情页
     */
    String ECONOMIC_DATA_DETAIL_PAGE = "/calendar/economic/detail";

    /**
     * The scan path sits under "/home/search/" alongside GLOBAL_SEARCH_PAGE, CALENDAR_PAGE and the
     * intelligence report and morning meeting paths. The "home" and "search" segments are
     * therefore shared by constants declared in several different sections of this interface.
     */
    String SCAN_CODE_PAGE = "/home/search/scan";
    /**
     * Shares "/home/data/group/" with DATA_GROUP_EDIT_PAGE, which is declared in the indicator
     * section. The two values differ only in their last segment, "create" versus "edit", although
     * this constant's name carries a MONITOR word that the edit one lacks.
     */
    String DATA_MONITOR_GROUP_CREATE_PAGE = "/home/data/group/create";
    /**
     * First of three paths under "/home/data/monitor/": this one ends in "edit", and the next two
     * end in "indicator/list" and "remind_list". No other value in the interface uses that prefix,
     * so the shared text finds exactly these three.
     */
    String DATA_MONITOR_EDIT_PAGE = "/home/data/monitor/edit";
    /**
     * Goes one level deeper than its siblings. "/home/data/monitor/indicator/list" has five
     * segments (home, data, monitor, indicator, list), while the edit and remind paths each have
     * four. Its name starts with MONITOR rather than DATA_MONITOR, unlike the constants on either
     * side, so the name prefix does not find every monitor path.
     */
    String MONITOR_INDICATOR_LIST_PAGE = "/home/data/monitor/indicator/list";
    /**
     * The last segment joins two words with an underscore, "remind_list".
     * MONITOR_INDICATOR_LIST_PAGE instead splits "indicator/list" into two segments. Matching must
     * use the exact text, because "/home/data/monitor/remind/list" would be a different string.
     */
    String DATA_MONITOR_REMIND_PAGE = "/home/data/monitor/remind_list";
    /**
     * Despite the SLOT_DETAIL name, this value lives under "/datacenter/mine/". It shares no
     * leading segment with the "/home/data/slot/" paths such as SLOT_DETAIL_LAND_PAGE,
     * INDICATOR_DIALOG_PAGE and SLOT_RELATIVE_NEWS_PAGE. It is the only constant whose path starts
     * with "/datacenter".
     */
    String SLOT_DETAIL_PAGE = "/datacenter/mine/slot";
    /**
     * The name says edit, but the value ends in "indicator/compare" under "/home/data/slot/".
     * Searching the values for "edit" will not find it, so match this route by its string, not its
     * name.
     */
    String SLOT_EDIT_PAGE = "/home/data/slot/indicator/compare";
    /**
     * Sibling of INDICATOR_DIALOG_PAGE under "/home/data/slot/". That one ends in "indicator_card"
     * and this one in "indicator_list_dialog". The two dialog constants therefore map to distinct
     * strings even though their names differ only by the SLOT_ prefix.
     */
    String SLOT_INDICATOR_DIALOG_PAGE = "/home/data/slot/indicator_list_dialog";

    /**
     * Its top segment, "screenshot", appears in no other constant here, so this path forms a group
     * of its own. SHARE_PAGE, by contrast, sits under "/user/".
     */
    String SCREENSHOT_SHARE_PAGE = "/screenshot/share";

    /**
     * @功能：研报（首页 - 搜索 - 更多）
     */
    String INNER_RESEARCH_REPORT_PAGE = "/home/search/inner_research_report";
    /**
     * @功能：研报列表（首页 - 搜索）
     */
    String RESEARCH_REPORT_LIST_PAGE = "/home/search/research_report";
    /**
     * @功能：智能报告
     */
    String INTELLIGENCE_REPORT_PAGE = "/home/search/function_intel_report";
    /**
     * @功能：智能报告 - 入口
     */
    String INTELLIGENCE_REPORT_ENTRANCE_PAGE = "/home/search/function_intel_report/entrance";
    /**
     * @功能：智能报告 - 搜索
     */
    String INTELLIGENCE_REPORT_SEARCH_PAGE = "/home/search/function_intel_report/search";
    /**
     * @功能：晨会
     */
    String MORNING_MEETING_PAGE = "/home/search/morning_meeting";
    /**
     * @功能：晨报详情
     */
    String MORNING_REPORT_DETAIL_PAGE = "/morning/report/detail";
    /**
     * @功能：晨报 - 股票列表
     */
    String MORNING_REPORT_STOCK_LIST_PAGE = "/morning/report/stock/list";
    /**
     * @功能：热门研报
     */
    String HOT_RESEARCH_TAB_PAGE = "/report/hot/research/tab";
    /**
     * @功能：研报跟踪（上下拉双列表）
     */
    String REPORT_MY_FOLLOW_PAGE = "/report/follow/main/tab";
    /**
     * @功能：搜索页（智研评论，深度研究）
     */
    String REPORT_SEARCH_PAGE = "/report/search/list";
    /**
     * @功能：研报主页
     */
    String RESEARCH_REPORT_MAIN_PAGE = "/research/report/main";
    /**
     * @功能：深度研究 (newfortune)
     */
    String RESEARCH_REPORT_NEW_FORTUNE_MAIN_PAGE = "/research/report/newfortune/main";
    /**
     * @功能：研报排行榜
     */
    String RESEARCH_REPORT_RANKING_MAIN_PAGE = "/research/report/ranking/main";
    /**
     * @功能：研报排行榜筛选
     */
    String RESEARCH_REPORT_RANKING_FILTER_PAGE = "/report/analyst/filter";

    /**
     * @功能：研报筛选
     */
    String RESEARCH_REPORT_FILTER_PAGE = "/research/report/filter";

    /**
     * @功能：分析师 - 新闻资讯（分析师），分析师/新闻资讯（分析师）/更多
     */
    String ANALYST_NEWS_LIST_PAGE = "/search/analyst/news/list";

    /**
     * @功能：分析师 - 研究观点列表（分析师），分析师/新闻资讯（研究观点）/更多
     */
    String ANALYST_VIEWPOINT_LIST_PAGE = "/search/analyst/viewpoint/list";

    /**
     * @功能：分析师 - 研究报告列表（分析师），分析师/新闻资讯（研究报告）/更多
     */
    String ANALYST_REPORT_LIST_PAGE = "/search/analyst/report/list";

    /**
     * @功能：分析师 - 官媒视点列表（分析师），分析师/新闻资讯（官媒视点）/更多
     */
    String ANALYST_OFFICIAL_LIST_PAGE = "/search/analyst/official/list";

    /**
     * @功能：人物联系方式 - 分析师搜索
     */
    String CONTACT_ANALYST_SEARCH_PAGE = "/contact/analyst/search";

    /**
     * @功能：人物联系方式 - 所属分析师列表
     */
    String CONTACT_ANALYST_LIST_PAGE = "/contact/analyst/list";
    /**
     * @功能：人物联系方式 - 机构筛选（所属分析师）
     */
    String CONTACT_ANALYST_RESEARCH_FILTER_PAGE = "/contact/analyst/research/filter";
    /**
     * @功能：人物联系方式 - 分析师详情
     */
    String CONTACT_ANALYST_DETAIL_PAGE = "/contact/analyst/detail";
    /**
     * @功能：人物联系方式 - 分析师技能标签
     */
    String CONTACT_ANALYST_ATTENTION_PAGE = "/contact/analyst/attention";

    /**
     * @功能: 股票池编辑
     */
    String STOCK_POOL_EDIT_PAGE = "/home/stock/stock_pool_edit";

    /**
     * @功能: 股票搜索
     */
    String STOCK_SEARCH_PAGE = "/home/stock/search";
    /**
     * @功能: 新建分组
     */
    String STOCK_CREATE_GROUP_PAGE = "/home/stock/group/create";
    /**
     * @功能: 股票分组管理
     */
    String STOCK_GROUP_MANAGE_PAGE = "/home/stock/group/manage";
    /**
     * @功能：K线横屏
     */
    String STOCK_KLINE_DETAIL_LAND_PAGE = "/home/kline/detail/land";


    /**
     * @功能: 个说路由
     */
    String STOCK_PICK_MAIN = "/stockpick/main";
    /**
     * Second of the two "/stockpick/" paths, next to STOCK_PICK_MAIN. Like that constant, its name
     * has no _PAGE suffix, as with ROBOT_WECHART, INFORMATION_SUBSCRIPTION_SPLASH_SELECT and
     * NO_PATH. A search for names ending in _PAGE therefore misses these constants.
     */
    String STOCK_PICK_MY_LIST = "/stockpick/mylist";
    /**
     * @功能：析图
     */
    String PICTURE_ONE_PAGE = "/search/picture_one";
}
