/*
 * Lists the home screen tabs with their display labels. A shared flag map in the companion decides
 * which tabs getVisibleTabs returns.
 */
package com.calnetor.irr.home.main

enum class HomeTabEnum(val intro:String) {
    FOLLOW("关注"),
    RECOMMEND("线索"),
    AI_SELECT_STOCK("AI选股"),
    AI_RECOMMEND("AI推荐"),
    NEWS("7x24"),
    DISCOVERY("发现"),
    REPORT("脱水研报"),
    VIDEO("视频"),
    MEETING_SUMMARY("会议纪要"),
    AI_REPORT("AI研报"),
    KAIHU("开户");

    companion object {
        /**
         * This single map is shared by every caller. A tab that was never set counts as visible.
         */
        private val hiddenTabs = mutableMapOf<HomeTabEnum, Boolean>()
        fun setTabHidden(tab: HomeTabEnum, isHidden: Boolean) {
            hiddenTabs[tab] = isHidden
        }

        fun getVisibleTabs(): List<HomeTabEnum> {
            // Keeps the declaration order. Both a false flag and a missing entry leave the tab
            // visible.
            return values().filter { hiddenTabs[it] != true }.toList()
        }
    }
}
