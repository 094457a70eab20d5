/*
 * Holds app-wide settings in a single enum instance: the active environment type, the channel name
 * and a developer-device flag. The flag and any chosen type or address are kept across restarts
 * through SPUtils. initConfig must run first; before it, type is "3" and the channel name is
 * empty. Every URL getter reads getType() or getBaseUrl() on each call, so a setType or setBaseUrl
 * change applies to the next call without a restart. Server addresses are string joins of
 * getBaseUrl(), a ConfigUrlType path and a caller's id, while bundled pages hang off the asset
 * folder in mWebBaseUrl.
 */
package com.calnetor.irr.gongyong;

import android.text.TextUtils;

import com.calnetor.common.net.Environment;
import com.calnetor.common_storage.SPUtils;
import com.calnetor.common_utils.Utils;

public enum  Config {
    INSTANCE;

    /**
     * Stored key for an environment type chosen through setType; initConfig prefers it over the
     * type derived from the channel.
     */
    private static final String SP_ENVIRONMENT = "sp_environment";
    private static final String SP_KEY_IS_DEVELOPMENT_DEVICE = "SP_KEY_IS_DEVELOPMENT_DEVICE";
    /**
     * Stored key for an address set through setBaseUrl; getBaseUrl prefers it whenever it is not
     * empty.
     */
    private static final String SP_BASE_URL = "sp_base_url";
    private static final String PRODUCT_ID = "1";
    private static final String MOBILE_TYPE = "android";
    private static final String SYNC_VERSION = "1";
    private static final int DATABASE_VERSION = 1;
    private static final String STOCK_TABLE_INIT_TIME = "0";

    // 舆情&研报
    private static final String IRA_URL_PRD = "https://app.prd.example";
    private static final String IRA_URL_STG = "https://app.stg.example";
    private static final String IRA_URL_DEV = "https://app.stg.example";

    // rs环境
    private static final String RS_URL_PRD = "https://rs-mobile.prd.example";
    private static final String RS_URL_STG = "https://rs-mobile.stg.example";

    /**
     * Root of the web pages bundled in the app's assets; getWebUrlBySub appends folder paths to
     * it.
     */
    protected final String mWebBaseUrl = "file:///android_asset/web";

    /**
     * Active environment type: "1" QA, "2" STG, "0" DEV, anything else PRD (see getEnvironment).
     * Every URL getter reads it.
     */
    private String type;
    /**
     * Type derived from the build channel alone. It is kept apart so getCopyOfType still reports
     * it after a saved or set type has replaced type.
     */
    private String copyOfType = "3";
    private String appChannelName = "";

    private boolean isDevelopmentDevice = false;

    /**
     * Starts on copyOfType's "3", so getEnvironment gives PRD until initConfig runs.
     */
    Config() {
        type = copyOfType;
    }

    /**
     * Call once at startup, before relying on the getters. channel must not be null, because
     * toLowerCase is called on it.
     */
    public void initConfig(String channel, String app_channel_name) {
        this.appChannelName = app_channel_name;
        // Case is ignored, so "QA" and "qa" both give "1"; any channel other than qa or stg falls
        // to "3".
        switch (channel.toLowerCase()) {
            case "qa":
                copyOfType = "1";
                break;
            case "stg":
                copyOfType = "2";
                break;
            default:
                copyOfType = "3";
                break;
        }
        // A type saved by setType wins over the channel's, so a test switch survives a restart. An
        // empty saved value means nothing was saved.
        String tempType = (String) SPUtils.getInstance().get(Utils.getContext(), SP_ENVIRONMENT, "", Gongyong.INSTANCE);
        if (!TextUtils.isEmpty(tempType))
            type = tempType;
        else
            type = copyOfType;
        // 开发者模式，用于切换正式测试环境, 默认false
        isDevelopmentDevice = (boolean) SPUtils.getInstance().get(Utils.getContext(), SP_KEY_IS_DEVELOPMENT_DEVICE, false, Gongyong.INSTANCE);
    }

    /**
     * Only "0" gives DEV, and initConfig never produces "0", so DEV comes only from setType or a
     * saved value. Unknown types, "3" included, give PRD.
     */
    public Environment getEnvironment() {
        switch (type) {
            case "1":
                return Environment.QA;
            case "2":
                return Environment.STG;
            case "0":
                return Environment.DEV;
            default:
                return Environment.PRD;
        }
    }

    public String getAppChannelName() {
        return appChannelName;
    }

    public String getType() {
        return type;
    }

    /**
     * Saves before updating the field, and the saved value is what the next initConfig picks up.
     * Passing "" makes the next initConfig use the channel's type again, while the current session
     * keeps "" and so runs as PRD.
     */
    public void setType(String type) {
        SPUtils.getInstance().put(Utils.getContext(), SP_ENVIRONMENT, type, Gongyong.INSTANCE);
        this.type = type;
    }

    public boolean isDevelopmentDevice() {
        return isDevelopmentDevice;
    }

    /**
     * Kept in memory and also saved, so the next initConfig restores it.
     */
    public void setDevelopmentDevice(boolean isDevelopmentDevice) {
        this.isDevelopmentDevice = isDevelopmentDevice;
        SPUtils.getInstance().put(Utils.getContext(), SP_KEY_IS_DEVELOPMENT_DEVICE, isDevelopmentDevice, Gongyong.INSTANCE);
    }

    /**
     * Channel-derived type, unaffected by setType or a saved type.
     */
    public String getCopyOfType() {
        return copyOfType;
    }

    /**
     * Dispatches on tabType: 0 news, 1 announcement, 2 research; any other value gives "". For
     * example, tabType 2 with "7" gives getBaseUrl() + "/ira/information/research/7".
     */
    public String getInquiryWebUrl(int tabType, String subUrl) {
        if (tabType == 0) {
            return getInfoSubUrl(subUrl);
        } else if (tabType == 1) {
            return getAnnouncementSubUrl(subUrl);
        } else if (tabType == 2) {
            return getResearchSubUrl(subUrl);
        } else {
            return "";
        }
    }

    /**
     * Types "1" and "2" use RS_URL_STG; every other type, "0" included, uses RS_URL_PRD.
     */
    public String getReactWebBaseUrl() {
        String baseUrl = "";
        switch (getType()) {
            case "1":
            case "2":
                baseUrl = RS_URL_STG;
                break;
            case "3":
            default:
                baseUrl = RS_URL_PRD;
                break;
        }
        return baseUrl;
    }

    /**
     * Path fragments returned unchanged by getUrl; those ending in "/" expect an id joined right
     * after them.
     */
    public enum EReactSubUrl {
        RELATION_SIMPLE("/relation/simple/"),
        RELATION("/relation/"),
        SLOT("/slot/"),
        SLOT_INDIC("/slotindic/"),
        INTELLIGENCE_REPORT("/intelligencereport/"),
        RELATIONSHIP("/relationmap/atlas/result"),
        INSTITUTION_DETAIL("/research/institution/detail"),
        THEME_NEWS_DETAIL("/theme/news/detail/")
        ;

        private final String url;
        EReactSubUrl(String url) {
            this.url = url;
        }
        public String getUrl() {
            return url;
        }
    }

    /**
     * Types "1" and "2" get the stg file address; any other type gets the prd static one.
     */
    public String getUserloginUrl() {
        if("1".equals(getType())){
            return "https://file.stg.example/v1/AUTH_account/";
        }else if("2".equals(getType())){
            return "https://file.stg.example/v1/AUTH_account/";
        } else{
            return "https://static.prd.example/v1/AUTH_account/";
        }
    }
    /**
     * The parts are joined with nothing added between them. For example, subUrl "42" gives
     * getBaseUrl() + "/ira/information/news/42".
     */
    private String getInfoSubUrl(String subUrl) {
        String baseUrl = "";
        // Every branch does the same join, so the type affects the result only through
        // getBaseUrl().
        switch (getType()) {
            case "1":
                baseUrl = getBaseUrl();
                baseUrl += ConfigUrlType.WEB_VIEW_PAGE_INFO.getUrl();
                break;
            case "2":
                baseUrl = getBaseUrl();
                baseUrl += ConfigUrlType.WEB_VIEW_PAGE_INFO.getUrl();
                break;
            case "3":
                baseUrl = getBaseUrl();
                baseUrl += ConfigUrlType.WEB_VIEW_PAGE_INFO.getUrl();
                break;
            default:
                baseUrl = getBaseUrl();
                baseUrl += ConfigUrlType.WEB_VIEW_PAGE_INFO.getUrl();
                break;
        }
        return baseUrl + subUrl;
    }

    /**
     * Builds getBaseUrl() + "/ira/information/research/" + subUrl, the same way for every type.
     */
    private String getResearchSubUrl(String subUrl) {
        String baseUrl = "";
        switch (getType()) {
            case "1":
                baseUrl = getBaseUrl();
                baseUrl += ConfigUrlType.WEB_VIEW_PAGE_RESEARCH.getUrl();
                break;
            case "2":
                baseUrl = getBaseUrl();
                baseUrl += ConfigUrlType.WEB_VIEW_PAGE_RESEARCH.getUrl();
                break;
            case "3":
                baseUrl = getBaseUrl();
                baseUrl += ConfigUrlType.WEB_VIEW_PAGE_RESEARCH.getUrl();
                break;
            default:
                baseUrl = getBaseUrl();
                baseUrl += ConfigUrlType.WEB_VIEW_PAGE_RESEARCH.getUrl();
                break;
        }
        return baseUrl + subUrl;
    }

    /**
     * Joins getBaseUrl(), "/ira/information/announcement/" and subUrl; for example, "9" ends in
     * ".../announcement/9".
     */
    private String getAnnouncementSubUrl(String subUrl) {
        String baseUrl = "";
        switch (getType()) {
            case "1":
                baseUrl = getBaseUrl();
                baseUrl += ConfigUrlType.WEB_VIEW_PAGE_ANNOUNCEMENT.getUrl();
                break;
            case "2":
                baseUrl = getBaseUrl();
                baseUrl += ConfigUrlType.WEB_VIEW_PAGE_ANNOUNCEMENT.getUrl();
                break;
            case "3":
                baseUrl = getBaseUrl();
                baseUrl += ConfigUrlType.WEB_VIEW_PAGE_ANNOUNCEMENT.getUrl();
                break;
            default:
                baseUrl = getBaseUrl();
                baseUrl += ConfigUrlType.WEB_VIEW_PAGE_ANNOUNCEMENT.getUrl();
                break;
        }
        return baseUrl + subUrl;
    }

    /**
     * The app server's address: the one saved by setBaseUrl, else the environment's. Every
     * request of the shared screens goes below it.
     */
    public String getBaseUrl() {
        String saved = (String) SPUtils.getInstance().get(Utils.getContext(), SP_BASE_URL, "", Gongyong.INSTANCE);
        if (!TextUtils.isEmpty(saved)) {
            return saved;
        }
        // Types "1" and "2" use IRA_URL_STG; all others, "0" included, use IRA_URL_PRD.
        return "1".equals(getType()) || "2".equals(getType()) ? IRA_URL_STG : IRA_URL_PRD;
    }

    /** Points every request and web page of the shared screens at baseUrl (empty: back to the environment's). */
    public void setBaseUrl(String baseUrl) {
        // null is stored as "", which getBaseUrl treats as no saved address.
        SPUtils.getInstance().put(Utils.getContext(), SP_BASE_URL, baseUrl == null ? "" : baseUrl, Gongyong.INSTANCE);
    }

    /** The address of one part of the app server. */
    public String getUrl(ConfigUrlType type) {
        // For example, MOBILE gives getBaseUrl() + "/mobile"; these paths carry no trailing slash.
        return getBaseUrl() + type.getUrl();
    }

    /** Base of the app's web pages. */
    public String getAppBaseUrl() {
        return getBaseUrl();
    }

    /** A news (0), announcement (1) or research (2) page by id. */
    public String getInquiryWebDetailUrl(int tabType, String id) {
        return getInquiryWebUrl(tabType, id);
    }

    /** A broker report's page by id. */
    public String getBrokerSubUrl(String id) {
        // id is appended raw, so "42" gives getAppBaseUrl() + "/ira/information/broker/42".
        return getAppBaseUrl() + "/ira/information/broker/" + id;
    }

    public String getUserNoteURL() {
        return getWebUrlBySub(EWebSubUrlType.HTML) + "note.html";
    }

    public String getRobotWechartUrl() {
        return getAppBaseUrl() + "/robot/wechart";
    }

    /** A folder of the app's bundled web pages. */
    public String getWebUrlBySub(EWebSubUrlType type) {
        return mWebBaseUrl + type.getUrl();
    }

    /**
     * The wordType code of a bundled page's sub path: "3" news, "4" announcement, "5" research,
     * "" for others.
     */
    public String getInfoType(String subPath) {
        // Prefixes are tested in order and must match from the first character: "news/12" gives
        // "3", while "/news/12" gives "".
        if (subPath == null) {
            return "";
        } else if (subPath.startsWith("news/")) {
            return "3";
        } else if (subPath.startsWith("announcement/")) {
            return "4";
        } else if (subPath.startsWith("research/")) {
            return "5";
        }
        return "";
    }

    /**
     * Returns the same channel name as getAppChannelName and getPromotionId; it is empty until
     * initConfig runs.
     */
    public String getAppChannelId() {
        return appChannelName;
    }

    public String getPromotionId() {
        return appChannelName;
    }

    public String getProductID() {
        return PRODUCT_ID;
    }

    public String getMobileType() {
        return MOBILE_TYPE;
    }

    /**
     * Read from BaseApp on each call; it is not cached here.
     */
    public String getDeviceId() {
        return com.calnetor.baseapp.BaseApp.getInstance().diviceID();
    }

    /** Version of the user data sync interface. */
    public String getSyncVersion() {
        return SYNC_VERSION;
    }

    /** Version of the local stock table; a new version starts from getStockTableInitTime. */
    public int getDataBaseVersion() {
        return DATABASE_VERSION;
    }

    /** Time stamp of the stock table shipped with the app. */
    public String getStockTableInitTime() {
        return STOCK_TABLE_INIT_TIME;
    }

    /**
     * Folders under mWebBaseUrl, joined to it by getWebUrlBySub.
     */
    public enum EWebSubUrlType {
        HTML("/html/");

        private final String url;

        EWebSubUrlType(String url) {
            this.url = url;
        }

        public String getUrl() {
            return url;
        }
    }

    public enum ERobotWeChartSubUrl {
        RECORD("/record");

        private final String url;

        ERobotWeChartSubUrl(String url) {
            this.url = url;
        }

        public String getUrl() {
            return url;
        }
    }

    public String getWebBaseUrl() {
        return mWebBaseUrl;
    }

    /**
     * Every branch joins the same parts; param is appended as is, after the trailing slash of
     * "/ira/research/industryframework/".
     */
    public String getIndustryFrameworkUrl(String param) {
        String baseUrl = "";
        switch (getType()) {
            case "1":
                baseUrl = getBaseUrl();
                baseUrl += ConfigUrlType.WEB_VIEW_PAGE_INDUSTRY_FRAMEWORK.getUrl();
                break;
            case "2":
                baseUrl = getBaseUrl();
                baseUrl += ConfigUrlType.WEB_VIEW_PAGE_INDUSTRY_FRAMEWORK.getUrl();
                break;
            case "3":
                baseUrl = getBaseUrl();
                baseUrl += ConfigUrlType.WEB_VIEW_PAGE_INDUSTRY_FRAMEWORK.getUrl();
                break;
            default:
                baseUrl = getBaseUrl();
                baseUrl += ConfigUrlType.WEB_VIEW_PAGE_INDUSTRY_FRAMEWORK.getUrl();
                break;
        }
        return baseUrl + param;
    }

    /**
     * Same join as getIndustryFrameworkUrl, but under "/ira/research/stockindustry/".
     */
    public String getStockIndustryUrl(String param) {
        String baseUrl = "";
        switch (getType()){
            case "1":
                baseUrl = getBaseUrl();
                baseUrl += ConfigUrlType.WEB_VIEW_PAGE_STOCK_INDUSTRY.getUrl();
                break;
            case "2":
                baseUrl = getBaseUrl();
                baseUrl += ConfigUrlType.WEB_VIEW_PAGE_STOCK_INDUSTRY.getUrl();
                break;
            case "3":
                baseUrl = getBaseUrl();
                baseUrl += ConfigUrlType.WEB_VIEW_PAGE_STOCK_INDUSTRY.getUrl();
                break;
            default:
                baseUrl = getBaseUrl();
                baseUrl += ConfigUrlType.WEB_VIEW_PAGE_STOCK_INDUSTRY.getUrl();
                break;
        }
        return baseUrl + param;
    }

    /**
     * Paths below getBaseUrl. Those ending in "/" take an id or parameter joined straight after
     * them; the ones without a trailing slash are used whole through getUrl.
     */
    public enum ConfigUrlType {
        WEB_VIEW_PAGE_INFO("/ira/information/news/"),
        WEB_VIEW_PAGE_RESEARCH("/ira/information/research/"),
        WEB_VIEW_PAGE_ANNOUNCEMENT("/ira/information/announcement/"),
        WEB_VIEW_PAGE_INDUSTRY_FRAMEWORK("/ira/research/industryframework/"),
        WEB_VIEW_PAGE_STOCK_INDUSTRY("/ira/research/stockindustry/"),
        WEB_VIEW_PAGE_EVENT("/ira/information/event/"),
        // the app server's parts, below getBaseUrl
        MOBILE("/mobile"),
        MOBILE_MASTER("/mobile_master"),
        RRP("/rrp"),
        USER_MASTER("/user_master"),
        CLOUD("/cloud"),
        WEB_MIAL("/webmail");

        private final String url_;
        ConfigUrlType(String url) {
            this.url_ = url;
        }
        public String getUrl() {
            return this.url_;
        }
    }
}
