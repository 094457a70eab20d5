/*
 * Maps each clipboard type to a new action object on every call. The when covers every TypeEnum
 * constant, so adding a constant stops compilation until it gets a branch.
 */
package com.calnetor.irr.balance.common.clipboard

import com.calnetor.irr.balance.common.clipboard.experience.ExperienceClipboardAction
import com.calnetor.irr.balance.common.clipboard.redeemcode.RedeemCodeClipboardAction

/**
 * The action of each clipboard type.
 */
object ClipboardActionFactory {
    fun obtainAction(type: TypeEnum): IClipboardAction? = when (type) {
        TypeEnum.REDEEM_CODE -> RedeemCodeClipboardAction()
        TypeEnum.EXPERIENCE -> ExperienceClipboardAction()
    }
}
