package com.calnetor.whoseyourdaddy_api.msg

/**
 * Log levels with the id of their tab button, their label and their text colour resource.
 */
enum class WydLocalLogLevelEnum(val id: Int, val level: String, val color: Int) {
    VERBOSE(0x7f7d0001, "冗杂", android.R.color.darker_gray),
    DEBUG(0x7f7d0002, "调试", android.R.color.holo_blue_dark),
    INFO(0x7f7d0003, "信息", android.R.color.holo_green_dark),
    WARN(0x7f7d0004, "警告", android.R.color.holo_orange_dark),
    ERROR(0x7f7d0005, "错误", android.R.color.holo_red_dark),
    ASSERT(0x7f7d0006, "断言", android.R.color.holo_purple)
}
