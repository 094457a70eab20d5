/*
 * Maps each show type to the string sent in show tracks; rookie and retrieve types share "banner"
 * and "icon".
 */
package com.calnetor.irr.home.main.clue.floatActivity

//活动弹窗类型：新用户福利、老用户回归、都不是
enum class HomeActivityShowType(val type: String) {
    SHOW_TYPE_NONE(""),
    SHOW_TYPE_ROOKIE_ACTIVITY_BANNER("banner"),
    SHOW_TYPE_ROOKIE_ACTIVITY_FLOAT_BUTTON("icon"),
    SHOW_TYPE_RETRIEVE_USERS_BANNER("banner"),
    SHOW_TYPE_RETRIEVE_USERS_FLOAT_BUTTON("icon"),
}
