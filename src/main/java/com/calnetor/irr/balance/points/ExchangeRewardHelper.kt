/*
 * Shows the result of a points redemption in one of three ways: a redeem-code dialog, a success
 * hint dialog whose action button navigates, or immediate navigation. Navigation goes through
 * ARouter with the url parsed as a Uri, and any exception from parsing or routing becomes a short
 * toast.
 */
package com.calnetor.irr.balance.points

import android.net.Uri
import androidx.fragment.app.FragmentManager
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common_utils.Utils
import com.calnetor.common_utils.toast.ToastUtils
import com.calnetor.irr.balance.R
import com.calnetor.irr.balance.points.common.beans.RedeemCodeBean
import com.calnetor.irr.balance.points.common.infos.PointChangeHintInfo
import com.calnetor.irr.balance.points.dialog.PointChangeHintDialog
import com.calnetor.irr.balance.points.dialog.PointRedeemExchangeDialog

object ExchangeRewardHelper {
    fun exchangeRewardResult(
        title: String?,
        type: Int?,
        url: String?,
        redeemCode: RedeemCodeBean?,
        fragmentManager: FragmentManager,
        needDialog: Boolean
    ) {

        // Type 10 (COUPON in RewardTypeEnum) opens the code-and-password dialog only when a bean
        // is present; type 10 with a null bean falls through to the else branch.
        if (type == 10 && redeemCode != null) {
            PointRedeemExchangeDialog().showDialog(
                fragmentManager,
                title,
                url,
                redeemCode.redeemCode,
                redeemCode.password
            )
        } else {
            if (needDialog) {
                val pointChangeHintInfo = PointChangeHintInfo(
                    title = "兑换成功",
                    subTitle = when (type) {
                        // Type 5 gets a permission-granted subtitle, type 10 (reachable here only
                        // with a null redeem code) gets an empty one, and any other value, null
                        // included, gets the wallet text.
                        5 -> {
                            "已为您开通权限"
                        }
                        10 -> ""
                        else -> {
                            "已放入我的钱包-奖励金"
                        }
                    },
                    operation = "立即查看",
                    rewardType = R.drawable.balance_ic_change_success,
                    isNeedHelp = false
                )
                // The lambda runs only when the hint's action is tapped, unlike the
                // needDialog=false branch, which navigates at once.
                PointChangeHintDialog().showDialog(fragmentManager, pointChangeHintInfo) {
                    try {
                        ARouter.getInstance().build(Uri.parse(url)).navigation()
                    } catch (e: Exception) {
                        ToastUtils.showShortToastSafe(Utils.getContext(), "跳转失败")
                    }
                }
            } else {
                try {
                    ARouter.getInstance().build(Uri.parse(url)).navigation()
                } catch (e: Exception) {
                    ToastUtils.showShortToastSafe(Utils.getContext(), "跳转失败")
                }
            }

        }
    }
}
