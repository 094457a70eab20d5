package com.calnetor.irr.balance.points

/**
 * The points filter of the reward mall: a reward's points lie in [minNum, maxNum).
 */
enum class PointsPeriodEnum(val minNum: Int, val maxNum: Int, val intro: String) {
    ALL(0, Int.MAX_VALUE, "全部"),
    UNDER_1000(0, 1000, "1000以下"),
    FROM_1000_TO_5000(1000, 5000, "1000-5000"),
    FROM_5000_TO_10000(5000, 10000, "5000-10000"),
    OVER_10000(10000, Int.MAX_VALUE, "10000以上")
}
