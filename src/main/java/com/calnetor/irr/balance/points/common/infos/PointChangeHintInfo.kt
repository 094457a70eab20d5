package com.calnetor.irr.balance.points.common.infos

import androidx.annotation.DrawableRes

/**
 * The content of the points hint dialog: title, text, button text and picture; [isNeedHelp]
 * shows the cancel button.
 */
data class PointChangeHintInfo(
    val title: String,
    val subTitle: String,
    val operation: String,
    @DrawableRes val rewardType: Int,
    val isNeedHelp: Boolean = true
) {
    val content: String get() = subTitle
    val okBtnText: String get() = operation
    @get:DrawableRes val hintDraw: Int get() = rewardType
    val showCancelBtn: Boolean get() = isNeedHelp
}
