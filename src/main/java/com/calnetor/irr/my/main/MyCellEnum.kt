package com.calnetor.irr.my.main

/**
 * The kinds of cell lists on the my page; each shows its items in its own row layout.
 */
enum class MyCellEnum {
    /** 我的功能 */
    MY_FUNCTION,

    /** 调仓邮箱 */
    ADJUST_INVEST,

    /** 服务 */
    MY_SERVICE,

    /** 我的福利 */
    WELFARE
}
