/*
 * Builds a chain of nested loading-page URLs for high-end fund onboarding and hooks ARouter
 * navigation to "/highend/main". Each step's URL carries the next step's URL, encoded, as a
 * redirect parameter. Account binding leads to password setting, which leads to risk assessment,
 * which returns to the app's main_real page with isCloseH5=1.
 */
package com.calnetor.iia.fund.web

import android.net.Uri
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.iia.fund.DyFund
import com.calnetor.iia.module_common.CommonConfig
import com.calnetor.iia.module_common.manager.click.RfLoginCallBack
import com.calnetor.irr.rrp_api.fund.trade.IFundTradeUserService

class HighPointPretreatmentStrategy {

    /**
     * For the main path this registers a login listener that queries the trade channel and then
     * opens the account-binding URL, and returns false. Any other path returns true. If the
     * service is not found, the listener does nothing.
     */
    fun isInterceptARouter(postcard: Postcard): Boolean? {
        if ("/highend/main" == postcard.path) {
            RfLoginCallBack.setLoginListener {
                ARouter.getInstance().navigation(IFundTradeUserService::class.java)?.queryChannel {
                    ARouter.getInstance().build(Uri.parse(getOpenAccountUrl())).navigation()
                }
            }
            return false
        }
        return true
    }

    internal fun getRiskUrl(): String {
        val targetUrl = DyFund.dgBaseUrl + "/funduser/user_cp"
        val urlRisk = Uri.encode(targetUrl)

        //跳回这个url
        val encode = Uri.encode("exampleapp://app.example/highend/main_real?isCloseH5=1")
        return CommonConfig.INSTANCE.mRobotWebBaseUrl + "/fund/loading" + "?targetUrl=" + urlRisk +
                "&riskAssessmentRedirect=" + encode
    }

    internal fun getOpenAccountUrl(): String {
        val targetUrl = DyFund.dgBaseUrl + "/funduser/bind_user"
        val encodeTargetUrl = Uri.encode(targetUrl)
        // The "&isCloseH5=1" suffix is encoded together with the inner URL, so each nesting level
        // is encoded once more than the level outside it.
        val encodeSetPassword = Uri.encode(setPasswordRedirect() + "&isCloseH5=1")
        return CommonConfig.INSTANCE.mRobotWebBaseUrl + "/fund/loading" + "?targetUrl=" + encodeTargetUrl +
                "&bindCardRedirect=" + encodeSetPassword
    }


    private fun setPasswordRedirect(): String {
        val targetUrl = DyFund.dgBaseUrl + "/funduser/buy_password"
        val encodeTargetUrl = Uri.encode(targetUrl)
        //设置交易密码的页面之后跳转的页面
        val encodeGetRiskUrl = Uri.encode(getRiskUrl() + "&isCloseH5=1")
        return CommonConfig.INSTANCE.mRobotWebBaseUrl + "/fund/loading" + "?targetUrl=" + encodeTargetUrl +
                "&setPasswordRedirect=" + encodeGetRiskUrl
    }

}
