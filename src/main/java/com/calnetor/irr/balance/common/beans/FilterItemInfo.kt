package com.calnetor.irr.balance.common.beans

import com.calnetor.irr.balance.points.PointsPeriodEnum
import com.calnetor.irr.balance.points.RewardTypeEnum

/**
 * One entry of a filter popup: its text and checked state, and the reward type or points period
 * it stands for.
 */
data class FilterItemInfo(val intro: String, var isChecked: Boolean) {
    var type: RewardTypeEnum? = null
    var pointsType: PointsPeriodEnum? = null
}
