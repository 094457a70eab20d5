package com.calnetor.irr.rrp_api.servicestock.setting

/**
 * 除复权; declaration order is the tab order 不复权, 前复权, 后复权.
 */
enum class ChufuquanEnum {
    NONE,
    BEFORE,
    AFTER
}
