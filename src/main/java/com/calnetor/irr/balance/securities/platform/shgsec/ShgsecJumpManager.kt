/*
 * Routes each stock-trading entry point either to a trade web page opened through the
 * ISunKongService from ARouter, or to the mobile input route when User.isLogin() is false. The six
 * page jumps all work the same way. Each builds a URL from CommonConfig.mRobotWebBaseUrl plus a
 * fixed path carrying a page query value, parses it to a Uri, hands it to goToTradePage, and
 * prints any exception. Stock detail requests are not navigated here. They are forwarded to one
 * callback that callers set with registerStockChangeListener and clear with
 * unregisterStockChangeListener, so a detail jump made before registration or after clearing does
 * nothing.
 */
package com.calnetor.irr.balance.securities.platform.shgsec

import android.net.Uri

import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common_cloud.user.User
import com.calnetor.iia.module_common.CommonConfig
import com.calnetor.irr.rrp_api.securities.platform.ISecuritiesJump
import com.calnetor.irr.rrp_api.thirdparty.ISunKongService

class ShgsecJumpManager : ISecuritiesJump {

    /**
     * Resolved once, on first use. If ARouter returns null, the safe calls below skip the page
     * jump silently and do not fall back to the login route.
     */
    private val shgsecService: ISunKongService? by lazy {
        ARouter.getInstance().navigation(ISunKongService::class.java)
    }
    /**
     * Holds only one listener, so a second registration replaces the first.
     */
    private var block: ((stockCode: String, marketCode: String) -> Unit)? = null

    override fun jumpOpenAccountPage() {
        if (User.isLogin()) {
            try {
                // Only the page query value differs between the six jump methods; it selects which
                // trade screen the web page shows.
                val openAccountUrl = CommonConfig.mRobotWebBaseUrl + "/balance/stock/trade?page=openAccount"
                shgsecService?.goToTradePage(Uri.parse(openAccountUrl))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            // When not logged in, the route is navigated without extras, so the requested trade
            // page is not carried over to after login.
            ARouter.getInstance().build("/dycloud/mobile/input").navigation()
        }
    }

    override fun jumpLoginPage() {
        if (User.isLogin()) {
            try {
                val loginUrl = CommonConfig.mRobotWebBaseUrl + "/balance/stock/trade?page=home"
                shgsecService?.goToTradePage(Uri.parse(loginUrl))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            ARouter.getInstance().build("/dycloud/mobile/input").navigation()
        }
    }

    override fun jumpBuyInPage() {
        if (User.isLogin()) {
            try {
                val buyInUrl = CommonConfig.mRobotWebBaseUrl + "/balance/stock/trade?page=buy"
                shgsecService?.goToTradePage(Uri.parse(buyInUrl))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            ARouter.getInstance().build("/dycloud/mobile/input").navigation()
        }
    }

    override fun jumpSoldPage() {
        if (User.isLogin()) {
            try {
                val soldUrl = CommonConfig.mRobotWebBaseUrl + "/balance/stock/trade?page=sold"
                shgsecService?.goToTradePage(Uri.parse(soldUrl))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            ARouter.getInstance().build("/dycloud/mobile/input").navigation()
        }
    }

    override fun jumpCancelOrderPage() {
        if (User.isLogin()) {
            try {
                val cancelOrderUrl = CommonConfig.mRobotWebBaseUrl + "/balance/stock/trade?page=cancelOrder"
                shgsecService?.goToTradePage(Uri.parse(cancelOrderUrl))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            ARouter.getInstance().build("/dycloud/mobile/input").navigation()
        }
    }

    override fun jumpHoldSharesPage() {
        if (User.isLogin()) {
            try {
                val holdRseUrl = CommonConfig.mRobotWebBaseUrl + "/balance/stock/trade?page=holdShares"
                shgsecService?.goToTradePage(Uri.parse(holdRseUrl))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            ARouter.getInstance().build("/dycloud/mobile/input").navigation()
        }
    }

    override fun jumpStockDetailPage(stockCode: String, marketCode: String) {
        // Runs the listener on the caller's thread; with no listener registered, the call is a
        // no-op.
        block?.invoke(stockCode, marketCode)
    }

    override fun registerStockChangeListener(block: ((stockCode: String, marketCode: String) -> Unit)?) {
        this.block = block
    }

    override fun unregisterStockChangeListener() {
        this.block = null
    }

}
