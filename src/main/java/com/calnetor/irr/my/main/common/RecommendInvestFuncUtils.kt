/*
 * Maps each supported HomeRecordEnum entry to a routing path and a drawable icon. onItemAction
 * asks ARouter to navigate to the item's path and then records a click with the item's itemName.
 * getFuncIcon returns the matching icon, or 0 for entries it does not list. Both when-blocks list
 * the same entries, so adding an entry means updating both.
 */
package com.calnetor.irr.my.main.common

import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.irr.my.R
import com.calnetor.irr.my.utils.MyTrackUtils
import com.calnetor.irr.rrp_api.home.enter.HomeRecordEnum

object RecommendInvestFuncUtils {

    /**
     * The lambda is labelled so that the else branch returns from the lambda alone. Unmatched
     * items therefore skip both navigation and tracking.
     */
    val onItemAction = onItemAction@{ item: HomeRecordEnum ->
        val path = when (item) {
            HomeRecordEnum.PICTURE_TECHNOLOGY -> "/starmarket/home"
            HomeRecordEnum.LITTLE_A_WATCH -> "/robotforecast/main"
            HomeRecordEnum.WATCH_REPORT ->"/outreport/dehydration/main"
            HomeRecordEnum.STOCK_DIAGNOSE ->"/stockmarket/stock/diagnosis/enter"
            HomeRecordEnum.INDUSTRY_ROTATION ->"/rotation/industry/main"
            HomeRecordEnum.ANNOUNCE_FIND ->"/announce/event/main"
            HomeRecordEnum.PICTURE_FINANCE_REPORT ->"/announce/event/financial/report/main"
            HomeRecordEnum.DATA ->"/slot/main"
            HomeRecordEnum.RELATION_MAP->"/relationmap/main"
            HomeRecordEnum.AI_STARE_MARKET->"/robotmarket/main"
            HomeRecordEnum.SMART_REPORT->"/rrphome/search/function_intel_report/entrance"
            HomeRecordEnum.HOT_THEME->"/theme/newslist"
            HomeRecordEnum.ORIGINAL_ANNOUNCE->"/rrphome/announce/list"
            HomeRecordEnum.BIG_V_SAID->"/rrphome/v/said"
            HomeRecordEnum.CALENDAR->"/rrphome/search/function_calendar"
            HomeRecordEnum.REPORT_RANK->"/research/report/main"
            HomeRecordEnum.ROBO_MALL->"/mall/home"
            else -> return@onItemAction
        }

        // Tracking runs after navigation is requested, and only for items that resolved to a path.
        ARouter.getInstance().build(path).navigation()

        MyTrackUtils.clickMyInvestTrack(item.itemName)
    }


    /**
     * Returns a drawable resource id. 0 is Android's null resource id, so a caller can read it as
     * no icon for that entry.
     */
    fun getFuncIcon(recordType: HomeRecordEnum): Int {
        return when (recordType) {
            HomeRecordEnum.PICTURE_TECHNOLOGY -> R.drawable.my_ic_picture_tech
            HomeRecordEnum.LITTLE_A_WATCH -> R.drawable.my_ic_little_a_watch
            HomeRecordEnum.WATCH_REPORT -> R.drawable.my_ic_read_report
            HomeRecordEnum.STOCK_DIAGNOSE -> R.drawable.my_ic_stock_diagonse
            HomeRecordEnum.INDUSTRY_ROTATION -> R.drawable.my_ic_industry_rotation
            HomeRecordEnum.ANNOUNCE_FIND -> R.drawable.my_ic_announce_find
            HomeRecordEnum.PICTURE_FINANCE_REPORT -> R.drawable.my_ic_picture_finance_report
            HomeRecordEnum.DATA -> R.drawable.my_ic_data
            HomeRecordEnum.RELATION_MAP-> R.drawable.my_ic_relation_map
            HomeRecordEnum.AI_STARE_MARKET->R.drawable.my_ic_ai_stare_market
            HomeRecordEnum.SMART_REPORT->R.drawable.my_ic_smart_report
            HomeRecordEnum.HOT_THEME->R.drawable.my_ic_hot_theme
            HomeRecordEnum.ORIGINAL_ANNOUNCE->R.drawable.my_ic_original_announce
            HomeRecordEnum.BIG_V_SAID->R.drawable.my_ic_big_v_said
            HomeRecordEnum.CALENDAR->R.drawable.my_ic_calendar
            HomeRecordEnum.REPORT_RANK->R.drawable.my_ic_report_rank
            HomeRecordEnum.ROBO_MALL->R.drawable.my_ic_robo_mall
            else -> 0
        }
    }
}
