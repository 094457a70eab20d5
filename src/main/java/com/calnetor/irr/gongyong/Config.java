package com.calnetor.irr.gongyong;

import android.text.TextUtils;

import com.calnetor.common.net.Environment;
import com.calnetor.common_storage.SPUtils;
import com.calnetor.common_utils.Utils;

/**
 * Single shared config. The active environment is held as a string code that getEnvironment reads
 * as "0" DEV, "1" QA, "2" STG, and anything else PRD.
 */
public enum  Config {
    INSTANCE;

    private static final String SP_ENVIRONMENT = "sp_environment";
    private static final String SP_KEY_IS_DEVELOPMENT_DEVICE = "SP_KEY_IS_DEVELOPMENT_DEVICE";

    // 舆情&研报
    private static final String IRA_URL_PRD = "https://app.prd.example";
    private static final String IRA_URL_STG = "https://app.stg.example";
    private static final String IRA_URL_DEV = "https://app.stg.example";

    // rs环境
    private static final String RS_URL_PRD = "https://rs-mobile.prd.example";
    private static final String RS_URL_STG = "https://rs-mobile.stg.example";

    protected final String mWebBaseUrl = "file:///android_asset/web";

    private String type;
    /**
     * Default environment code taken from the channel. type is the active code, which a value
     * saved through setType can override.
     */
    private String copyOfType = "3";
    private String appChannelName = "";

    private boolean isDevelopmentDevice = false;

    /**
     * Until initConfig runs, type is "3", so getEnvironment returns PRD and every URL getter
     * builds production addresses.
     */
    Config() {
        type = copyOfType;
    }

    public void initConfig(String channel, String app_channel_name) {
        this.appChannelName = app_channel_name;
        // Matching ignores case, so "QA" also gives "1". Every other channel, including "dev",
        // gives "3". A null channel throws here. Code "0" can only come from setType or a saved
        // value.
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
        // A saved choice from setType wins over the channel default. An empty saved value means
        // nothing was saved, so copyOfType, set just above, is used instead.
        String tempType = (String) SPUtils.getInstance().get(Utils.getContext(), SP_ENVIRONMENT, "", Gongyong.INSTANCE);
        if (!TextUtils.isEmpty(tempType))
            type = tempType;
        else
            type = copyOfType;
        // 开发者模式，用于切换正式测试环境, 默认false
        isDevelopmentDevice = (boolean) SPUtils.getInstance().get(Utils.getContext(), SP_KEY_IS_DEVELOPMENT_DEVICE, false, Gongyong.INSTANCE);
    }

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
     * Saved before the field changes, and the next initConfig reads it back, so the choice
     * outlives a restart.
     */
    public void setType(String type) {
        SPUtils.getInstance().put(Utils.getContext(), SP_ENVIRONMENT, type, Gongyong.INSTANCE);
        this.type = type;
    }

    public boolean isDevelopmentDevice() {
        return isDevelopmentDevice;
    }

    /**
     * Saved under its own key and read back in initConfig. The default there is false.
     */
    public void setDevelopmentDevice(boolean isDevelopmentDevice) {
        this.isDevelopmentDevice = isDevelopmentDevice;
        SPUtils.getInstance().put(Utils.getContext(), SP_KEY_IS_DEVELOPMENT_DEVICE, isDevelopmentDevice, Gongyong.INSTANCE);
    }

    /**
     * Always the channel-derived code, whatever setType has since stored in type.
     */
    public String getCopyOfType() {
        return copyOfType;
    }

    /**
     * 0 is news, 1 is announcement, 2 is research. Any other tab gives an empty string, never
     * null.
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
     * Codes "1" and "2" use the staging host. All others, "0" included, use production.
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
     * Relative paths. Most end in "/" so a value can follow. RELATIONSHIP and INSTITUTION_DETAIL
     * do not.
     */
    public enum EReactSubUrl {
        RELATION_SIMPLE("/relation/simple/"),
        RELATION("/relation/"),
        SLOT("/slot/"),
        SLOT_INDIC("/slotindic/"),
        INTELLIGENCE_REPORT("/intelligencereport/"),
        RELATIONSHIP("/relationmap/atlas/result"),
        INSTITUTION_DETAIL("/research/institution/detail")
        ;

        private final String url;
        EReactSubUrl(String url) {
            this.url = url;
        }
        public String getUrl() {
            return url;
        }
    }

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
     * The parts are joined with nothing added between them. For example, type "2" and subUrl "42"
     * give IRA_URL_STG + "/ira/information/news/42". Code "0" falls to default and uses
     * production.
     */
    private String getInfoSubUrl(String subUrl) {
        String baseUrl = "";
        switch (getType()) {
            case "1":
                baseUrl = IRA_URL_STG;
                baseUrl += ConfigUrlType.WEB_VIEW_PAGE_INFO.getUrl();
                break;
            case "2":
                baseUrl = IRA_URL_STG;
                baseUrl += ConfigUrlType.WEB_VIEW_PAGE_INFO.getUrl();
                break;
            case "3":
                baseUrl = IRA_URL_PRD;
                baseUrl += ConfigUrlType.WEB_VIEW_PAGE_INFO.getUrl();
                break;
            default:
                baseUrl = IRA_URL_PRD;
                baseUrl += ConfigUrlType.WEB_VIEW_PAGE_INFO.getUrl();
                break;
        }
        return baseUrl + subUrl;
    }

    private String getResearchSubUrl(String subUrl) {
        String baseUrl = "";
        switch (getType()) {
            case "1":
                baseUrl = IRA_URL_STG;
                baseUrl += ConfigUrlType.WEB_VIEW_PAGE_RESEARCH.getUrl();
                break;
            case "2":
                baseUrl = IRA_URL_STG;
                baseUrl += ConfigUrlType.WEB_VIEW_PAGE_RESEARCH.getUrl();
                break;
            case "3":
                baseUrl = IRA_URL_PRD;
                baseUrl += ConfigUrlType.WEB_VIEW_PAGE_RESEARCH.getUrl();
                break;
            default:
                baseUrl = IRA_URL_PRD;
                baseUrl += ConfigUrlType.WEB_VIEW_PAGE_RESEARCH.getUrl();
                break;
        }
        return baseUrl + subUrl;
    }

    private String getAnnouncementSubUrl(String subUrl) {
        String baseUrl = "";
        switch (getType()) {
            case "1":
                baseUrl = IRA_URL_STG;
                baseUrl += ConfigUrlType.WEB_VIEW_PAGE_ANNOUNCEMENT.getUrl();
                break;
            case "2":
                baseUrl = IRA_URL_STG;
                baseUrl += ConfigUrlType.WEB_VIEW_PAGE_ANNOUNCEMENT.getUrl();
                break;
            case "3":
                baseUrl = IRA_URL_PRD;
                baseUrl += ConfigUrlType.WEB_VIEW_PAGE_ANNOUNCEMENT.getUrl();
                break;
            default:
                baseUrl = IRA_URL_PRD;
                baseUrl += ConfigUrlType.WEB_VIEW_PAGE_ANNOUNCEMENT.getUrl();
                break;
        }
        return baseUrl + subUrl;
    }

    public String getWebBaseUrl() {
        return mWebBaseUrl;
    }

    /**
     * param is appended as given, with no encoding and no separator.
     */
    public String getIndustryFrameworkUrl(String param) {
        String baseUrl = "";
        switch (getType()) {
            case "1":
                baseUrl = IRA_URL_STG;
                baseUrl += ConfigUrlType.WEB_VIEW_PAGE_INDUSTRY_FRAMEWORK.getUrl();
                break;
            case "2":
                baseUrl = IRA_URL_STG;
                baseUrl += ConfigUrlType.WEB_VIEW_PAGE_INDUSTRY_FRAMEWORK.getUrl();
                break;
            case "3":
                baseUrl = IRA_URL_PRD;
                baseUrl += ConfigUrlType.WEB_VIEW_PAGE_INDUSTRY_FRAMEWORK.getUrl();
                break;
            default:
                baseUrl = IRA_URL_PRD;
                baseUrl += ConfigUrlType.WEB_VIEW_PAGE_INDUSTRY_FRAMEWORK.getUrl();
                break;
        }
        return baseUrl + param;
    }

    public String getStockIndustryUrl(String param) {
        String baseUrl = "";
        switch (getType()){
            case "1":
                baseUrl = IRA_URL_STG;
                baseUrl += ConfigUrlType.WEB_VIEW_PAGE_STOCK_INDUSTRY.getUrl();
                break;
            case "2":
                baseUrl = IRA_URL_STG;
                baseUrl += ConfigUrlType.WEB_VIEW_PAGE_STOCK_INDUSTRY.getUrl();
                break;
            case "3":
                baseUrl = IRA_URL_PRD;
                baseUrl += ConfigUrlType.WEB_VIEW_PAGE_STOCK_INDUSTRY.getUrl();
                break;
            default:
                baseUrl = IRA_URL_PRD;
                baseUrl += ConfigUrlType.WEB_VIEW_PAGE_STOCK_INDUSTRY.getUrl();
                break;
        }
        return baseUrl + param;
    }

    /**
     * Every path ends in "/", so whatever the getters append becomes the final path segment.
     */
    public enum ConfigUrlType {
        WEB_VIEW_PAGE_INFO("/ira/information/news/"),
        WEB_VIEW_PAGE_RESEARCH("/ira/information/research/"),
        WEB_VIEW_PAGE_ANNOUNCEMENT("/ira/information/announcement/"),
        WEB_VIEW_PAGE_INDUSTRY_FRAMEWORK("/ira/research/industryframework/"),
        WEB_VIEW_PAGE_STOCK_INDUSTRY("/ira/research/stockindustry/");

        private final String url_;
        ConfigUrlType(String url) {
            this.url_ = url;
        }
        public String getUrl() {
            return this.url_;
        }
    }
}
