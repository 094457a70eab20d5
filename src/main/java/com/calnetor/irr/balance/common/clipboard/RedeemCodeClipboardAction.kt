/*
 * Turns clipboard text that holds a redeem code into a queued dialog. action parses the text, and
 * when a code is found it asks the balance service for that code's status on an IO thread. Back on
 * the main thread it calls ClipboardActionSwitcher.clear() and pushes a window handler onto
 * WindowQueueManager. That handler shows a RedeemCodeDialog with the code and status passed as
 * arguments, and it calls finishHandler when the dialog is dismissed.
 */
package com.calnetor.irr.balance.common.clipboard

import android.app.Activity
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.calnetor.iia.module_common.base.rxjava.observer.NextObserver
import com.calnetor.iia.module_common.manager.windowqueue.BaseWindowHandler
import com.calnetor.iia.module_common.manager.windowqueue.WindowQueueManager
import com.calnetor.iia.module_common.utils.RxJavaUtils
import com.calnetor.irr.balance_api.IBalanceService
import com.calnetor.irr.balance_api.RedeemCodeStatusEnum
import java.util.regex.Pattern

class RedeemCodeClipboardAction : IClipboardAction {

    private val balanceService: IBalanceService? by lazy {
        balanceService()
    }

    /**
     * Returns true once a code parses, before the status request has finished, so true means only
     * that the text held a code. It also returns true when balanceService is null, even though
     * nothing is then shown.
     */
    override fun action(type: TypeEnum, result: String): Boolean {
        val code = parseRedeemCode(result)
        if (code != null) {
            balanceService?.checkRedeemCodeStatus(code)
                ?.compose(RxJavaUtils.observableIoToMain())
                ?.subscribe(object : NextObserver<RedeemCodeStatusEnum>() {
                    override fun onNext(status: RedeemCodeStatusEnum) {
                        ClipboardActionSwitcher.clear()

                        WindowQueueManager.instance().pushHandler(object : BaseWindowHandler() {
                            override fun onShow(activity: Activity) {
                                // The dialog needs a support FragmentManager, so any other kind of
                                // activity shows nothing.
                                if (activity is FragmentActivity) {
                                    val dialog = RedeemCodeDialog()

                                    val args = Bundle()
                                    args.putString("code", code)
                                    args.putSerializable("status", status)
                                    dialog.arguments = args

                                    // Finishing the handler on dismiss ties this queue entry to
                                    // the dialog's lifetime.
                                    dialog.setOnDismissListener {
                                        finishHandler()
                                    }

                                    dialog.show(activity.supportFragmentManager)
                                }
                            }
                        }, true)
                    }
                })
            return true
        }
        return false
    }

    /**
     * 解析兑换码的三种格式：
     * 1. 12位兑换码：'2hmwa88g7m4h'
     * 2. 14位带方括号的兑换码：'[2hmwa88g7m4h]'
     * 3. 带其他文字的兑换码：'情人节快乐！[2hmwa88g7m4h]'
     * */
    private fun parseRedeemCode(originalStr: String): String? {
        // Chooses a pattern by length. Exactly 12 characters must be the bare code, and exactly 14
        // must be the bracketed code. Any other non-blank text is searched for a bracketed code
        // using lookbehind and lookahead, and blank text gives null.
        val regExp = when {
            originalStr.length == 12 -> {
                "[a-z0-9]{12}"
            }
            originalStr.length == 14 -> {
                "\\[[a-z0-9]{12}\\]"
            }
            originalStr.isNotBlank() -> {
                "(?<=\\[)[a-z0-9]{12}(?=\\])"
            }
            else -> {
                null
            }
        }
        return when {
            regExp.isNullOrEmpty() -> {
                null
            }
            // A 12- or 14-character string that fails its exact pattern returns null and is never
            // searched for a bracketed code. For example, 'ab[cdefghij]' fails and is not
            // searched.
            originalStr.length == 12 -> {
                if (Pattern.matches(regExp, originalStr)) {
                    originalStr
                } else {
                    null
                }
            }
            originalStr.length == 14 -> {
                if (Pattern.matches(regExp, originalStr)) {
                    // substring(1, 13) drops the brackets, so '[2hmwa88g7m4h]' gives
                    // '2hmwa88g7m4h'.
                    originalStr.substring(1, 13)
                } else {
                    null
                }
            }
            originalStr.isNotBlank() -> {
                val pattern = Pattern.compile(regExp)
                val matcher = pattern.matcher(originalStr)
                // Only the first match is taken. Because the lookarounds are not part of the
                // match, '情人节快乐！[2hmwa88g7m4h]' yields just the 12 inner characters.
                if (matcher.find()) {
                    matcher.group()
                } else {
                    null
                }
            }
            else -> {
                null
            }
        }
    }
}
