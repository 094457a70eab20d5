/*
 * Recognises a redeem code in clipboard text and, when one is found, asks IBalanceService for its
 * status and hands the response to RedeemCodeStatusObserver. The TypeEnum argument is not
 * consulted, so only the text decides.
 */
package com.calnetor.irr.balance.common.clipboard.redeemcode

import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.iia.module_common.utils.RxJavaUtils
import com.calnetor.irr.balance.common.clipboard.IClipboardAction
import com.calnetor.irr.balance.common.clipboard.TypeEnum
import com.calnetor.irr.balance_api.IBalanceService

import java.util.regex.Pattern

class RedeemCodeClipboardAction : IClipboardAction {

    private val balanceService: IBalanceService? by lazy {
        ARouter.getInstance().navigation(IBalanceService::class.java)
    }

    /**
     * 兑换码规则：
     * 1. 仅限数字和小写字母的组合
     * 2. 必须是12位
     * 3. 可由方括号包裹
     */
    override fun action(type: TypeEnum, result: String): Boolean {
        // Returns true as soon as a code parses, even when the service lookup yields null and no
        // request is sent.
        val code = parseRedeemCode(result)
        if (null != code) {
            balanceService?.checkRedeemCodeStatus(code)
                ?.compose(RxJavaUtils.observableIoToMain())
                ?.subscribe(RedeemCodeStatusObserver(code))
            return true
        }

        return false
    }

    /**
     * The text length picks the pattern. Twelve characters must be the bare code. Fourteen must be
     * exactly the bracketed code, so "[ab12cd34ef56]" gives "ab12cd34ef56". Any other non-blank
     * text is searched for the first bracketed run, so "code [ab12cd34ef56] now" yields the inner
     * twelve characters. Blank text gives null.
     */
    private fun parseRedeemCode(originalStr: String): String? {
        val regrex = when {
            originalStr.length == 12 -> {
                "[a-z0-9]{12}"
            }
            originalStr.length == 14 -> {
                "\\[[a-z0-9]{12}\\]"
            }
            originalStr.isNotBlank() -> {
                "(?<=\\[)[a-z0-9]{12}(?=\\])"
            }
            else -> null
        }

        // Only blank input leaves the pattern null.
        if (regrex.isNullOrEmpty()) return null

        return when {
            originalStr.length == 12 -> {
                if (originalStr.matches(regrex.toRegex())) originalStr else null
            }
            originalStr.length == 14 -> {
                if (originalStr.matches(regrex.toRegex())) originalStr.substring(1, 13) else null
            }
            originalStr.isNotBlank() -> {
                val compile = Pattern.compile(regrex)
                val matcher = compile.matcher(originalStr)
                if (matcher.find()) matcher.group() else null
            }
            else -> null
        }
    }
}
