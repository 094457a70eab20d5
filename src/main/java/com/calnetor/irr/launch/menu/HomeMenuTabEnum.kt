/*
 * Lists the home menu tabs. Each constant pairs a slot index and a display name with four drawable
 * resource ids: an icon and a text-colour resource for the light variant, and the same two for the
 * dark variant. The enum only holds these values and has no behaviour of its own.
 */
package com.calnetor.irr.launch.menu

import com.calnetor.irr.R

/**
 * index is not unique: MALL, MEETING and FUNDS all use 3, so index alone cannot tell those three
 * constants apart.
 */
enum class HomeMenuTabEnum(
    val index: Int,
    val tabName: String,
    val lightSelectorIcon: Int,
    val lightSelectorTxtColor: Int,
    val darkSelectorIcon: Int,
    val darkSelectorTxtColor: Int,
) {
    SELF_STOCK(
        0,
        "自选",
        R.drawable.app_irr_navigation_select_home_self_stock_light,
        R.drawable.app_irr_navigation_text_color_light,
        R.drawable.app_irr_navigation_select_home_self_stock,
        R.drawable.app_irr_navigation_text_color
    ),

    MARKET(
        1,
        "行情",
        R.drawable.app_irr_navigation_select_home_market_light,
        R.drawable.app_irr_navigation_text_color_light,
        R.drawable.app_irr_navigation_select_home_market,
        R.drawable.app_irr_navigation_text_color
    ),
    CLUES(
        2,
        "线索",
        R.drawable.app_irr_navigation_select_home_page_light,
        R.drawable.app_irr_navigation_text_color_light,
        R.drawable.app_irr_navigation_select_home_page,
        R.drawable.app_irr_navigation_text_color
    ),

    /**
     * MALL is the only entry whose text-colour ids differ from the navigation text-colour
     * resources the other entries share.
     */
    MALL(
        3,
        "VIP",
        R.drawable.app_irr_navigation_select_home_mall_light,
        R.drawable.app_irr_navigation_mall_text_color_light,
        R.drawable.app_irr_navigation_select_home_mall,
        R.drawable.app_irr_navigation_mall_text_color
    ),

    MEETING(
        3,
        "纪要",
        R.drawable.app_irr_navigation_select_home_meeting_light,
        R.drawable.app_irr_navigation_text_color_light,
        R.drawable.app_irr_navigation_select_home_meeting,
        R.drawable.app_irr_navigation_text_color
    ),

    FUNDS(
        3,
        "基金",
        R.drawable.app_irr_navigation_select_home_fund_light,
        R.drawable.app_irr_navigation_text_color_light,
        R.drawable.app_irr_navigation_select_home_fund,
        R.drawable.app_irr_navigation_text_color
    ),

    MY(
        4,
        "我的",
        R.drawable.app_irr_navigation_select_home_my_light,
        R.drawable.app_irr_navigation_text_color_light,
        R.drawable.app_irr_navigation_select_home_my,
        R.drawable.app_irr_navigation_text_color
    ),
}
