package com.calnetor.irr.balance.common

import com.calnetor.common.LocalServer
import com.calnetor.iia.module_common.ModuleCommonTestApp
import com.calnetor.irr.balance.common.clipboard.ClipboardActionFactory
import com.calnetor.irr.balance.common.clipboard.TypeEnum
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The copied redeem code rule: twelve lower-case letters and digits, alone, in brackets, or in
 * brackets inside other text.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ModuleCommonTestApp::class)
class RedeemCodeRuleTest {

    private val action = ClipboardActionFactory.obtainAction(TypeEnum.REDEEM_CODE)!!

    @Test
    fun aCodeIsTakenAloneInBracketsOrInsideText() {
        // A taken code's status is asked of the server on this machine.
        LocalServer(emptyMap()).use {
            assertTrue(action.action(TypeEnum.REDEEM_CODE, "2hmwa88g7m4h"))
            assertTrue(action.action(TypeEnum.REDEEM_CODE, "[2hmwa88g7m4h]"))
            assertTrue(action.action(TypeEnum.REDEEM_CODE, "情人节快乐！[2hmwa88g7m4h]"))
        }
    }

    @Test
    fun otherTextIsNoCode() {
        assertFalse(action.action(TypeEnum.REDEEM_CODE, "2HMWA88G7M4H"))
        assertFalse(action.action(TypeEnum.REDEEM_CODE, "2hmwa88g7m4"))
        assertFalse(action.action(TypeEnum.REDEEM_CODE, "情人节快乐！2hmwa88g7m4h"))
        assertFalse(action.action(TypeEnum.REDEEM_CODE, "  "))
    }
}
