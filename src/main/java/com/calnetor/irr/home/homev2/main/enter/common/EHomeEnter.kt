/*
 * Defines the fixed set of home-screen entry functions, with one constant per entry. Each constant
 * carries two labels, a type key, a HomeRecordEnum record, a tag colour, a local icon, a router
 * path and a numeric click id. typeOf maps a type key string back to its constant, so code that
 * holds only that string can recover the whole entry. Matching uses the type field, never the
 * constant's own name.
 */
package com.calnetor.irr.home.homev2.main.enter.common

import android.text.TextUtils
import com.calnetor.irr.home.R
import com.calnetor.irr.rrp_api.home.enter.ETagColor
import com.calnetor.irr.rrp_api.home.enter.HomeRecordEnum

/**
 * title is a var, so assigning it changes the label for every user of that constant in the
 * process, while displayTitle cannot change. Among the constants shown, the two differ only for
 * TUYERE_THEME. type is the key that typeOf compares, separate from the constant name.
 */
enum class EHomeEnter
(var title: String,
 val displayTitle:String,
 val type: String,
 val homeRecord: HomeRecordEnum,
 val tagColor: ETagColor,
 val drawRes: Int,
 val routerPath: String,
 val clickId: Long) {

    // Arguments follow the constructor order: title, displayTitle, type, record, tag colour,
    // drawable, route and click id. Here the type WATCH_MARKET differs from the constant name
    // LITTLE_A_WATCH, so lookups must pass the type string.
    LITTLE_A_WATCH("小A看盘", "小A看盘", "WATCH_MARKET", HomeRecordEnum.LITTLE_A_WATCH, ETagColor.COLD, R.drawable.home_ic_function_little_a, "/robotforecast/main", 7),

    INDUSTRY_ROTATION("看行业", "看行业", "INDUSTRY_ROTATION", HomeRecordEnum.INDUSTRY_ROTATION, ETagColor.COLD, R.drawable.home_ic_function_industry, "/rotation/industry/main", 56),

    STOCK_DIAGNOSE("个股诊断", "个股诊断", "STOCK_DIAGNOSE", HomeRecordEnum.STOCK_DIAGNOSE, ETagColor.COLD, R.drawable.home_ic_function_diagnose, "/stockmarket/stock/diagnosis/enter", 55),

    LITTER_I_READ_REPORT_NEW("看研报", "看研报", "INTELLIGENT_REPORT", HomeRecordEnum.WATCH_REPORT, ETagColor.WARM, R.drawable.home_ic_function_little_i, "/report/main/feed", 8),

    DATA("数据", "数据", "INDICATOR", HomeRecordEnum.DATA, ETagColor.WARM, R.drawable.home_ic_function_data, "/data/slot/main", 9),

    PICTURE_TECHNOLOGY("图解科创板","图解科创板", "ERROR_TYPE", HomeRecordEnum.PICTURE_TECHNOLOGY, ETagColor.COLD, R.drawable.home_ic_function_technology, "/starmarket/home", 53),

    REPORT_TRUMP("脱水研报","脱水研报", "REPORT_TRUMP", HomeRecordEnum.REPORT_TRUMP, ETagColor.WARM, R.drawable.home_ic_function_report_trump, "/report/trump/home", 11),

    ANNOUNCE_FIND("公告掘金", "公告掘金","ANNOUNCENT_EVENT", HomeRecordEnum.ANNOUNCE_FIND, ETagColor.WARM, R.drawable.home_ic_function_announce_find, "/announce/event/main", 6),

    QUESTION_SQUARE("问答广场", "问答广场","QUESTION_SQUARE", HomeRecordEnum.QUESTION_SQUARE, ETagColor.WARM, R.drawable.home_ic_question_square, "/rrpqa/question/home", 100),

    ROBO_AI("萝小卜", "萝小卜","ROBO_AI", HomeRecordEnum.ROBO_AI, ETagColor.COLD, R.drawable.home_ic_function_robo_ai, "/stockmarket/aichat/main", 200),

    FUND_MAIN("基金", "基金","FUND_MAIN", HomeRecordEnum.FUND_MAIN, ETagColor.COLD, R.drawable.home_ic_function_fund, "/fund/main", 57),

    CLUE_EXTRACT("线索萃取", "线索萃取","CLUE_EXTRACT", HomeRecordEnum.CLUE_EXTRACT, ETagColor.WARM, R.drawable.home_ic_function_clue_extract, "/rrpclue/home", 59),

    TUYERE_THEME("风口主题", "风口挖掘机","TUYERE_THEME", HomeRecordEnum.TUYERE_THEME, ETagColor.COLD, R.drawable.home_ic_function_tuyere_theme, "/news/theme/main", 201),

    BLIND_BOX("最强涨幅", "最强涨幅","BLIND_BOX", HomeRecordEnum.BLIND_BOX, ETagColor.COLD, R.drawable.home_ic_function_blind_box, "/box/main", 58),

    PICTURE_FINANCE_REPORT("一图看财报", "一图看财报","FDMT_REPORT", HomeRecordEnum.PICTURE_FINANCE_REPORT, ETagColor.COLD, R.drawable.home_ic_function_picture_finance_report, "/announce/event/financial/report/main", 52),

    RELATION_MAP("关系图谱", "关系图谱","RELATION_MAP", HomeRecordEnum.RELATION_MAP, ETagColor.WARM, R.drawable.home_ic_function_relationmap, "/relationmap/main", 47),

    AI_STARE_MARKET("AI智能盯盘", "AI智能盯盘","INTELLIGENT_STARING", HomeRecordEnum.AI_STARE_MARKET, ETagColor.COLD, R.drawable.home_ic_function_ai_stare, "/robotmarket/main", 44),

    SMART_REPORT("智能研报", "智能研报","INTELLIGNET_RESREPORT", HomeRecordEnum.SMART_REPORT, ETagColor.COLD, R.drawable.home_ic_function_intelli_report, "/rrphome/search/function_intel_report/entrance", 45),

    HOT_THEME("热门主题", "热门主题","HOT_THEME", HomeRecordEnum.HOT_THEME, ETagColor.WARM, R.drawable.home_ic_function_theme, "/theme/newslist", 46),

    ANNOUNCEMENT("原始公告", "原始公告","ORIGINAL_ANNOUNCE", HomeRecordEnum.ORIGINAL_ANNOUNCE, ETagColor.WARM, R.drawable.home_ic_function_original_announce, "/rrphome/announce/list", 48),

    BIG_V_SAID("大V说", "大V说","BIG_V_SAY", HomeRecordEnum.BIG_V_SAID, ETagColor.COLD, R.drawable.home_ic_function_big_v, "/rrphome/v/said", 49),

    CALENDAR("日历", "日历","CALENDAR", HomeRecordEnum.CALENDAR, ETagColor.COLD, R.drawable.home_ic_function_calendar, "/rrphome/search/function_calendar", 50),

    LITTLE_I_READ_REPORT("研报排行", "研报排行","RESREPORT_SIGHT", HomeRecordEnum.REPORT_RANK, ETagColor.WARM, R.drawable.home_ic_function_report, "/research/report/main", 51),

    GOODS_LIST("萝卜商城", "萝卜商城","ROBO_MALL", HomeRecordEnum.ROBO_MALL, ETagColor.COLD, R.drawable.home_ic_function_mall, "/mall/home", 52);

    companion object {

        @JvmStatic
        fun typeOf(type: String?): EHomeEnter? {
            // Constants are scanned in declaration order, and the first one whose type matches is
            // returned. If two constants shared a type, the earlier one would win. values() builds
            // a fresh array on each call.
            for (e in values()) {
                // TextUtils.equals accepts null, and a null argument never equals any constant's
                // non-null type. For example, typeOf("INDICATOR") returns DATA, while
                // typeOf("DATA") returns null because only the type field is compared.
                if (TextUtils.equals(type, e.type)) {
                    return e
                }
            }
            // Unknown, empty or null keys all end here. Matching is exact and case-sensitive, so
            // callers must handle null.
            return null
        }
    }

}
