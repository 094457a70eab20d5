/*
 * Three fixed reservation outcomes, each paired with a constant status text.
 */
package com.calnetor.irr.balance_api.reserve

enum class StrategyReserveEnum(val statusText: String) {
    SUCCESS("预约成功"), ERROR("预约失败"), EMPTY_MOBILE("未绑定手机号")
}
