/*
 * Gathers app-wide constants in one place: SharedPreferences keys, Bundle extra keys, request
 * codes, the page size and several labelled enums for periods, express indicators, markets and
 * collections. It also builds option lists for period pickers on first use and caches them. Those
 * lists come either from fixed EMonthType selections or from string-array resources. Every
 * resource helper and bean list goes through the application context from Utils.getContext(), so
 * that context must be set before any of them is first called. Each cached list is a static
 * ArrayList built without synchronization, and the same instance is handed to every caller, so one
 * caller's changes are seen by all later ones.
 */
package com.calnetor.irr.gongyong.utils;

import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;

import androidx.core.content.ContextCompat;

import com.calnetor.common_utils.Utils;
import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.comm.model.bean.SimpleStringListViewBean;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.MediaType;

/**
 * 定义常用的常量值
 *
 */
@Deprecated
public class ConstantUtils {

    /**
     * 请求标识码类型
     */
    public interface DefType {
        /*发送请求码*/
        int TYPE_0 = 100;
        /*第一个请求码*/
        int TYPE_1 = 101;
        /*第二个请求码*/
        int TYPE_2 = 102;
        /*第三个请求码*/
        int TYPE_3 = 103;
    }

    /** SharedPreferences key: the date the research institution table was last saved. */
    public static final String PARAMS_ORG_DATABASE = "params_org_database";
    /**
     * Parsed by getJsonMediaType into the OkHttp MediaType used for JSON request bodies.
     */
    public static final String REQUEST_BODY_MIME_TYPE = "application/json; charset=UTF-8";
    /**
     * A whole header line, with name and value joined by a colon, rather than a bare header value.
     */
    public static final String ACCEPT_JSON = "Accept:application/json";
    public static final String INFINITY_NUMBER = "INFINITY";
    /**
     * Character class matching any single character that is not an ASCII letter, an ASCII digit or
     * a CJK ideograph from U+4E00 to U+9FA5. For example, replaceAll with "" turns "A-1 股票!" into
     * "A1股票", dropping the hyphen, the space and the exclamation mark.
     */
    public static final String CHAR_NUMBER_REGEX = "[^a-zA-Z0-9\\u4E00-\\u9FA5]";
    /****************************************
     SharedPreferences key
     *****************************************/


    //图片保存路径
    public static final String SP_PHOTO_PATH = "sp_photo_path";
    //分析师列表时间戳
    public final static String SP_ANALYST_LIST_TIMESTAMP = "sp_analyst_list_timestamp";

    /****************************************
     Bundle key 和 对应的值
     *****************************************/


    //传递索引值
    public static final String BUNDLE_TAB_INDEX = "bundle_tab_index";
    //传递信息ID
    public static final String BUNDLE_INFO_ID = "bundle_info_id";
    //传递信息类型
    public static final String BUNDLE_INFO_TYPE = "bundle_info_type";
    //传递事项ID
    public static final String BUNDLE_EVENT_ID = "bundle_event_id";
    //传递事项Begin
    public static final String BUNDLE_EVENT_BEGINDATE = "bundle_event_begindate";
    //传递事项end
    public static final String BUNDLE_EVENT_ENDDATE = "bundle_event_enddate";
    //传递事项remind
    public static final String BUNDLE_EVENT_REMIND = "bundle_event_remind";
    //传递事项type
    public static final String BUNDLE_EVENT_TYPE = "bundle_event_type";
    //传递群组ID
    public static final String BUNDLE_GROUP_ID = "bundle_group_id";

    //传递界面类型
    public static final String BUNDLE_PAGE_TYPE = "bundle_page_type";

    //传递群组名称
    public static final String BUNDLE_GROUP_NAME = "bundle_group_name";

    //传递群组type
    public static final String BUNDLE_GROUP_TYPE = "bundle_group_type";

    //传递用户头像
    public static final String BUNDLE_USER_AVATAR = "bundle_user_avatar";

    //传递照片index
    public static final String BUNDLE_PICTURE_INDEX = "bundle_picture_index";

    //传递照片信息
    public static final String BUNDLE_PICTURE_INFO = "bundle_picture_info";

    //传递图片url
    public static final String BUNDLE_IMAGE_URL = "bundle_image_url";

    //传递联系人界面类型
    public static final String BUNDLE_CONTACT_TYPE = "bundle_contact_type";

    //传递联系人信息
    public static final String BUNDLE_CONTACT_BEAN = "bundle_contact_bean";

    //传递资讯关键词
    public static final String BUNDLE_NEWS_KEYWORD = "bundle_news_keyword";

    //传递主题ID
    public static final String BUNDLE_PARTY_ID = "bundle_party_id";

    //传递时间段时间index
    public static final String BUNDLE_PERIOD_INDEX = "bundle_period_index";

    //传递区间index
    public static final String BUNDLE_QUJIAN_INDEX = "bundle_qujian_index";

    //传递询价单类型
    public static final String BUNDLE_INQUIRY_FORM_TYPE = "bundle_inquiry_form_type";

    //传递区域类型
    public static final String BUNDLE_ZONE_TYPE = "bundle_zone_type";

    //传递创建群组类型
    public static final String BUNDLE_CREATE_GROUP_TYPE = "bundle_create_group_type";

    //传递收藏类型
    public static final String BUNDLE_COLLECTION_TYPE = "bundle_collection_info";

    //传递精选信息
    public static final String BUNDLE_OPERATE_FINE_INFO = "bundle_operat_fine_info";

    //传递证券信息
    public static final String BUNDLE_OPERATE_TICKER_INFO = "bundle_operat_ticker_info";

    //传递精选选择信息
    public static final String BUNDLE_OPERATE_CHOOSE_INFO = "bundle_operat_choose_info";

    //传递产品类型
    public static final String BUNDLE_PRODUCT_TYPE = "bundle_product_type";

    //图表与数据信息
    public static final String BUNDLE_OPERATE_LAND_CHART_INFO = "operat_land_chart_info";
    /**
     * Paired with BUNDLE_OPERATE_LAND_CHART_INFO. Neither value carries the bundle_ prefix most
     * keys here use, so the sending and receiving sides must both use these constants rather than
     * a prefixed literal.
     */
    public static final String BUNDLE_OPERATE_LAND_DATA_INFO = "operat_land_data_info";

    //搜索界面类型
    public static final String BUNDLE_SEARCH_TYPE = "bundle_search_type";

    //传递晨会信息
    public final static String BUNDLE_MORNIGN_MEET = "bundle_morning_meet";
    //数据来源详情
    public static final String BUNDLE_SOURCE_DATA_DETAIL = "source_data_detail";

    //主题框架
    public static final String BUNDLE_FRAMEWORK_TITLE = "framework_title";
    /**
     * Like the framework title key above, these values have no bundle_ prefix. Each sub key is
     * separate from its parent key, so the two are stored side by side in one Bundle.
     */
    public static final String BUNDLE_FRAMEWORK_UID = "framework_uid";
    public static final String BUNDLE_FRAMEWORK_SUB_UID = "framework_sub_uid";
    public static final String BUNDLE_FRAMEWORK_SUB_NAME = "framework_sub_name";

    public static final String BUNDLE_FRAMEWORK_CHAIN_ID = "bundle_framework_chain_id";

    /**
     * The value ends in upper-case "ID". Bundle keys are case-sensitive, so a lookup with
     * "bundle_entity_id" would find nothing.
     */
    public static final String BUNDLE_ENTITY_ID = "bundle_entity_ID";

    public static final String BUNDLE_ACCOUNT = "bundle_account";

    /**
     * These values are camelCase with no prefix, unlike the snake_case keys around them. A
     * receiver that reads them with a literal string must match the spelling exactly.
     */
    public static final String BUNDLE_AUTHOR_NAME = "authorName";
    public static final String BUNDLE_AUTHOR_ID = "authorId";
    public static final String BUNDLE_AUTHOR_WECHATID = "bundle_author_wechatid";
    public static final String BUNDLE_IS_MY_COMMENT = "bundleIsMyComment";
    public static final String BUNDLE_ANALYST_BEAN = "bundle_analyst_bean";
    public static final String BUNDLE_TICKER_NAME = "bundle_ticker_name";
    public static final String BUNDLE_TITLE_NAME = "bundleTitleName";

    public static final String BUNDLE_OIL_INDEX_LEFT_TYPE = "bundle_oil_index_left_info";
    public static final String BUNDLE_OIL_INDEX_RIGHT_TYPE = "bundle_oil_index_right_info";
    public static final String BUNDLE_BUSNIESS_INFO = "bundle_busniess_info";
    public static final String BUNDLE_BUSNIESS_SELECTED_INFO = "bundle_busniess_selected_info";
    public static final String BUNDLE_EXPRESS_INDIC = "bundle_express_indic";
    public static final String BUNDLE_EXPRESS_MARKET = "bundle_express_market";
    public static final String BUNDLE_OIL_INPUT_TYPE = "bundle_oil_input_info";
    public static final String BUNDLE_EXPRESS_INFO = "bundle_express_info";
    public static final String BUNDLE_INFORMATION_BEAN = "bundle_information_bean";
    public static final String BUNDLE_BULK_COMMODITY_INFO = "bundle_bulk_commodity_info";
    public static final String BUNDLE_CAR_TYPE_INFO = "bundle_car_type_info";
    public static final String BUNDLE_VEQU_SPO_INFO = "bundle_vequ_spo_info";
    public static final String BUNDLE_ESTATE_PROJECT_INFO = "bundle_estate_project_info";
    public static final String BUNDLE_INDICATOR_BEAN = "bundle_indicator_bean";
    public static final String BUNDLE_PICTURE_NOTE = "bundle_picture_note";
    public static final String BUNDLE_FILTER_STR = "bundle_filter_str";
    public static final String BUNDLE_FILTER_COMMIT = "bundle_filter_commit";
    public static final String BUNDLE_FILTER_TYPE = "bundle_filter_type";
    public static final String BUNDLE_COMMENT_AT_ACCOUNTS = "bundle_comment_at_accounts";
    public static final String BUNDLE_MEDICAL_MAIN_PRICE_TYPE = "bundle_medical_price_info"; //价格信息
    public static final String BUNDLE_MAIN_COMPANY_INFO = "bundle_main_company_info"; //公司信息
    public static final String BUNDLE_LEADER_BACKGROUND = "bundle_leader_background"; //领导背景信息
    public static final String BUNDLE_MEDICINE_INFO = "bundle_medicine_info";  //药品信息
    public static final String BUNDLE_SLOT_BEAN = "bundle_slot_bean";
    public static final String BUNDLE_SLOT_IS_USER = "bundle_slot_is_user";
    public static final String BUNDLE_SLOT_ID = "bundle_slot_id";
    /**
     * 评论用户名
     */
    public final static String BUNDLE_COMMENT_USERNAME = "bundle_comment_username";

    //是否可以分享研报
    public final static String BUNDLE_CAN_SHARE_RESEARCH_REPORT = "bundle_can_share_research_report";

    /**
     * 西药 销售
     */
    public static final String BUNDLE_WESTERN_SALE_TYPE = "bundle_western_sale_type";
    /**
     * The constant name ends in TYPE but its value ends in _info. Only the value matters when the
     * extra is matched on the other side.
     */
    public static final String BUNDLE_EXECUTIVE_NAME_TYPE = "bundle_executive_name_info";

    /**
     * 机构名称
     */
    public static final String BUNDLE_INSTITUTION_NAME = "insName";

    //防止快速点击
    public static final long ANTI_SHAKE_TIME = 500;


    /****************************************
     * 分页数量
     *****************************************/

    public static final int PAGE_SIZE = 20;

    /**
     * These repeat the DefType numbers 100 to 103. A request code compared against either set
     * therefore matches the same request.
     */
    public static final int REQUEST_SEND = 100;
    public static final int REQUEST_FIRST = 101;
    public static final int REQUEST_SECOND = 102;
    public static final int REQUEST_THIRD = 103;


    /****************************************
     *    期间类型
     *****************************************/
    public enum EMonthType {
        //1月3月半年1年3年5年10年20年,全部
        ALL_TYPE(-1, "全部"),
        /**
         * The first argument is the span in months, for example 36 for three years. ALL_TYPE uses
         * -1, which is not a real span, to stand for the whole range ("全部").
         */
        ONE_MONTH_TYPE(1, "近一个月"),
        THREE_MONTH_TYPE(3, "近三个月"),
        HALF_YEAR_TYPE(6, "近半年"),
        ONE_YEAR_TYPE(12, "近一年"),
        THREE_YEAR_TYPE(36, "近三年"),
        FIVE_YEAR_TYPE(60, "近五年"),
        TEN_YEAR_TYPE(120, "近十年"),
        TWENTY_YEAR_TYPE(240, "近二十年");

        /**
         * The span in whole months: ONE_YEAR_TYPE stores 12 and TWENTY_YEAR_TYPE stores 240.
         */
        private final int month;
        private final String desc;

        EMonthType(int month, String desc) {
            this.month = month;
            this.desc = desc;
        }

        public int getMonth() {
            return month;
        }

        public String getDesc() {
            return desc;
        }
    }


    private static List<EMonthType> sDayTypeList;

    /**
     * Built on the first call, then the same list is returned each time. It holds ALL, 1, 3, 6 and
     * 12 months in that order, suiting daily data where short spans make sense.
     */
    public static List<EMonthType> getDayTypeList() {
        if (sDayTypeList == null) {
            sDayTypeList = new ArrayList<>();
            sDayTypeList.add(EMonthType.ALL_TYPE);
            sDayTypeList.add(EMonthType.ONE_MONTH_TYPE);
            sDayTypeList.add(EMonthType.THREE_MONTH_TYPE);
            sDayTypeList.add(EMonthType.HALF_YEAR_TYPE);
            sDayTypeList.add(EMonthType.ONE_YEAR_TYPE);
        }
        return sDayTypeList;
    }

    private static List<EMonthType> sMonthTypeList;

    /**
     * Lazily builds ALL, 6, 12, 36 and 60 months, the shortest being half a year. Like the other
     * cached lists, it is a shared mutable ArrayList, and changes by one caller persist.
     */
    public static List<EMonthType> getMonthTypeList() {
        if (sMonthTypeList == null) {
            sMonthTypeList = new ArrayList<>();
            sMonthTypeList.add(EMonthType.ALL_TYPE);
            sMonthTypeList.add(EMonthType.HALF_YEAR_TYPE);
            sMonthTypeList.add(EMonthType.ONE_YEAR_TYPE);
            sMonthTypeList.add(EMonthType.THREE_YEAR_TYPE);
            sMonthTypeList.add(EMonthType.FIVE_YEAR_TYPE);
        }
        return sMonthTypeList;
    }

    private static List<EMonthType> sYearTypeList;

    /**
     * Lazily builds ALL, 36, 60, 120 and 240 months, so yearly data starts at a three-year span.
     */
    public static List<EMonthType> getYearTypeList() {
        if (sYearTypeList == null) {
            sYearTypeList = new ArrayList<>();
            sYearTypeList.add(EMonthType.ALL_TYPE);
            sYearTypeList.add(EMonthType.THREE_YEAR_TYPE);
            sYearTypeList.add(EMonthType.FIVE_YEAR_TYPE);
            sYearTypeList.add(EMonthType.TEN_YEAR_TYPE);
            sYearTypeList.add(EMonthType.TWENTY_YEAR_TYPE);
        }
        return sYearTypeList;
    }

    private static List<SimpleStringListViewBean> sDayBeanList;

    /**
     * Reads R.array.day_frequency once and wraps each entry in a SimpleStringListViewBean, keeping
     * resource order. The cache is tested only for null, so an empty array gives an empty list
     * that stays cached. The labels reflect the resources as they were at the first call.
     */
    public static List<SimpleStringListViewBean> getDayBeanList() {
        if (sDayBeanList == null) {
            sDayBeanList = new ArrayList<>();
            String[] frequency = Utils.getContext().getResources().getStringArray(R.array.day_frequency);
            for (String str : frequency) {
                SimpleStringListViewBean bean = new SimpleStringListViewBean();
                bean.setContent(str);
                sDayBeanList.add(bean);
            }
        }
        return sDayBeanList;
    }

    private static List<SimpleStringListViewBean> sMonthBeanList;

    /**
     * Same pattern as getDayBeanList, but uses R.array.month_frequency. It has its own cache, so
     * the two lists never share bean instances.
     */
    public static List<SimpleStringListViewBean> getMonthBeanList() {
        if (sMonthBeanList == null) {
            sMonthBeanList = new ArrayList<>();
            String[] rows = Utils.getContext().getResources().getStringArray(R.array.month_frequency);
            for (String row : rows) {
                SimpleStringListViewBean bean = new SimpleStringListViewBean();
                bean.setContent(row);
                sMonthBeanList.add(bean);
            }
        }
        return sMonthBeanList;
    }

    private static List<SimpleStringListViewBean> sYearBeanList;

    /**
     * Same pattern again with R.array.year_frequency. The first call needs Utils.getContext() to
     * be ready, since the resources are read at that moment.
     */
    public static List<SimpleStringListViewBean> getYearBeanList() {
        if (sYearBeanList == null) {
            sYearBeanList = new ArrayList<>();
            String[] rows = Utils.getContext().getResources().getStringArray(R.array.year_frequency);
            for (String row : rows) {
                SimpleStringListViewBean bean = new SimpleStringListViewBean();
                bean.setContent(row);
                sYearBeanList.add(bean);
            }
        }
        return sYearBeanList;
    }

    public static final int UNSIGNED_NUMBER_DECIMAL = 8194;

    /**
     * Arrays.asList returns a fixed-size view of the array, where add or remove would throw
     * UnsupportedOperationException. Copying it into a new ArrayList gives a resizable list.
     * Unlike the bean lists, nothing is cached here, so each call returns a fresh copy.
     */
    public static List<String> getResArrayList(int id) {
        String[] strings = Utils.getContext().getResources().getStringArray(id);
        List<String> fixedSizeList = Arrays.asList(strings);
        List<String> stringArrayList = new ArrayList<>();//实例化一个ArrayList对象
        stringArrayList.addAll(fixedSizeList);
        return stringArrayList;
    }

    /**
     * Resolves the colour through ContextCompat using the application context, returning a packed
     * ARGB int rather than the resource id.
     */
    public static int getColor(int colorId) {
        return ContextCompat.getColor(Utils.getContext(), colorId);
    }

    /**
     * ContextCompat picks the right platform call for the running API level. The drawable is
     * resolved against the application context, not an activity theme.
     */
    public static Drawable getDrawable(int drawableId) {
        return ContextCompat.getDrawable(Utils.getContext(), drawableId);
    }

    /**
     * The string is resolved with the application context's configuration, not a particular
     * activity's.
     */
    public static String getString(int strId) {
        return Utils.getContext().getString(strId);
    }

    public static DisplayMetrics getDisplayMetrics() {
        return Utils.getContext().getResources().getDisplayMetrics();
    }

    /**
     * Parses the constant on every call instead of caching the result. MediaType.parse yields null
     * only for malformed input, and this value is a fixed JSON type with a charset.
     */
    public static MediaType getJsonMediaType() {
        return MediaType.parse(ConstantUtils.REQUEST_BODY_MIME_TYPE);
    }



    /**
     * Each constant carries the Chinese display text returned by getContent. Callers that need a
     * label should use that text, not name().
     */
    public enum EExpressIndicType {
        BusinessIncome("业务收入"),
        BusinessCount("业务量"),
        BusinessZhiShu("服务品牌集中度指数");

        private final String mContent;

        EExpressIndicType(String content) {
            mContent = content;
        }

        public String getContent() {
            return mContent;
        }
    }

    public enum EExpressMarketType {
        /**
         * BusinessUnKnow has empty content, so showing its label renders nothing; the other three
         * name local, non-local and international or Hong Kong, Macao and Taiwan business.
         */
        BusinessUnKnow(""),
        BusinessLocal("同城业务"),//本地
        BusinessNoLocal("异地业务"),//非本地
        BusinessNations("国际/港澳台业务");//国际

        private final String mContent;

        EExpressMarketType(String content) {
            mContent = content;
        }

        public String getContent() {
            return mContent;
        }
    }

    /**
     * 收藏类型
     */
    public enum ECollectionType {
        /**
         * NoType carries an empty label and acts as the no-selection value. The other two carry
         * their display text.
         */
        NoType(""),
        WeiChatType("微信资讯"),//微信资讯
        OtherType("微信文件");//微信文件

        private final String mContent;

        ECollectionType(String content) {
            mContent = content;
        }

        public String getContent() {
            return mContent;
        }
    }

    /**
     * 西药-销售
     */
    public enum EWesternSalesType {
        /**
         * These constants have no labels or fields. Their declaration order fixes their ordinal()
         * values, so reordering them changes any ordinal-based mapping.
         */
        COMPANYSALE, MEDICATIONSALE, IMPORTCOMPANYSALE, IMPORTPRODUCTSALE
    }

    /**
     * 分析师列表分类类型
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface AnalystSortType {
    }

}
