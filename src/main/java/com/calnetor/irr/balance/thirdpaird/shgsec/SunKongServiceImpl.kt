/*
 * Keeps the last synced trade account and opens trade web pages in SunKongStockTradeActivity.
 * Logout and cache-clear events drop the account, but only after init has registered this object
 * on the bus. goToTradePage sends URLs without "/hqjy/buyin" through doCheckStockCode and
 * jumpByPage, which build a URL on the base trade address. It opens buy-in URLs unchanged only
 * when their scheme is http(s) and their host matches that base. Every page opens through
 * openSunKongPage.
 */
package com.calnetor.irr.balance.thirdpaird.shgsec

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.calnetor.common_bus.BusManager
import com.calnetor.common_bus.Subscribe
import com.calnetor.common_cloud.user.event.LogoutEvent
import com.calnetor.common_utils.Utils
import com.calnetor.irr.balance.Balance
import com.calnetor.irr.balance.thirdpaird.shgsec.stocktrade.SunKongStockTradeActivity
import com.calnetor.irr.rrp_api.settings.ClearCacheEvent
import com.calnetor.irr.rrp_api.thirdparty.ISunKongService
import com.calnetor.irr.rrp_api.thirdparty.SunKongAccountBean

class SunKongServiceImpl : ISunKongService {
    /**
     * Null until syncAccountInfo runs, and reset to null on logout or cache clear.
     */
    private var sunKongAccount: SunKongAccountBean? = null

    override fun init(context: Context?) {
        // The two @Subscribe handlers below depend on this registration.
        BusManager.getBus().register(this)
    }

    @Subscribe
    fun onUserLogout(e: LogoutEvent) {
        sunKongAccount = null
    }

    @Subscribe
    fun onClearCacheEvent(e: ClearCacheEvent) {
        sunKongAccount = null
    }

    override fun onOpenAccount(dstUrl: String?) {
        // dstUrl is not read, so every call opens the same fixed account-opening page.
        openSunKongPage("https://wechat-h5.shgsec.com/wechat/H5/leaflet/openAccount.html?channel=lbty")
    }

    override fun goToTradePage(uri: Uri) {
        try {
            val url = uri.toString()
            if (!url.contains("/hqjy/buyin")) {
                // Every "page=" becomes "dyPage=", so the copied query keeps the value under a new
                // name. The page value itself is read from the unchanged uri below.
                val configuredUrl = doCheckStockCode(url.replace("page=", "dyPage="))
                val page = uri.getQueryParameter("page")
                // openAccount is handled here, so jumpByPage's own openAccount branch is not
                // reached from this call.
                if ("openAccount" == page) {
                    // 打开界面（股票开户）
                    onOpenAccount("")
                } else {
                    jumpByPage(configuredUrl, page ?: "")
                }
            } else if (isSunKongTradeHost(uri)) {
                openSunKongPage(url)
            }
        } catch (e: Exception) {
            // Any exception is printed and swallowed, and no page opens.
            e.printStackTrace()
        }
    }

    private fun isSunKongTradeHost(uri: Uri): Boolean {
        // If the base URL has no host, every URI is refused.
        val baseHost = Uri.parse(Balance.INSTANCE.getSGTraceH5BaseUrl()).host ?: return false
        val scheme = uri.scheme
        return (scheme.equals("https", ignoreCase = true) || scheme.equals("http", ignoreCase = true)) &&
                baseHost.equals(uri.host, ignoreCase = true)
    }

    private fun jumpByPage(configuredUrl: String, page: String) {
        // params starts at the first "?". If there is none, indexOf gives -1, subSequence throws,
        // and goToTradePage catches it. Example: "?page=buy&stockcode=600001" becomes params
        // "?dyPage=buy&stockcode=600001&mkcode=17", and the path "/hqjy/buyin" plus those params
        // plus "&page=buyIn".
        val params: CharSequence = configuredUrl.subSequence(configuredUrl.indexOf("?"), configuredUrl.length)
        var finalUrl: String = ""
        // An unknown page leaves finalUrl empty, so only the base URL plus the suffix opens.
        when (page) {
            "trade"                -> {
                // 打开界面（单个股票页）
                finalUrl = "/hqjy/singleTrade$params"
            }
            "buy"                  -> {
                // 打开界面（买入）
                finalUrl = "/hqjy/buyin$params" + "&page=buyIn"
            }
            "sold"                 -> {
                // 打开界面（卖出）
                finalUrl = "/hqjy/buyin$params" + "&page=sold"
            }
            "cancelOrder"          -> {
                // 打开界面（撤单）
                finalUrl = "/hqjy/buyin$params" + "&page=cancelOrder"
            }
            "home"                 -> {
                // 打开界面（主页）
                finalUrl = "/hqjy/homepage$params"
            }
            "holdShares"           -> {
                // 打开界面（我的持仓）
                finalUrl = "/hqjy/buyin$params" + "&page=holdShares"
            }
            "openAccount"          -> {
                // 打开界面（股票开户）
                onOpenAccount("")
                // openSunKongPage still runs below, so this case opens the account page and then
                // the bare base URL.
                finalUrl = ""
            }
        }
        // The suffix starts with "&" and is appended as is, even when finalUrl is empty.
        openSunKongPage(
                Balance.INSTANCE.getSGTraceH5BaseUrl() + finalUrl + "&nohead=1&web_channel=THS_H5&goBack=1&dealer_channel=tl_security"
        )
    }

    /**
     * Adds mkcode from the first digits of stockcode: "6" gives 17, while "3" or "00" give 33.
     * "300750" gets "&mkcode=33", and any other code gets an empty "&mkcode=".
     */
    private fun doCheckStockCode(url: String): String {
        var newUrl = url
        if (newUrl.contains("stockcode=")) {
            // 缺少股票代码mkcode
            val stockCode = Uri.parse(newUrl).getQueryParameter("stockcode") ?: ""
            var market: String = ""
            if (stockCode.startsWith("6")) {
                market = "17"
            } else if (stockCode.startsWith("3") || stockCode.startsWith("00")) {
                market = "33"
            }
            // Appended whenever "stockcode=" is present, even if the URL already has an mkcode.
            newUrl += "&mkcode=$market"
        }
        return newUrl
    }

    private fun openSunKongPage(url: String) {
        try {
            val intent = Intent(Utils.getContext(), SunKongStockTradeActivity::class.java)
            intent.putExtra("url", url)
            // Starting an activity from a non-Activity context needs NEW_TASK.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            Utils.getContext().startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun syncAccountInfo(bean: SunKongAccountBean) {
        sunKongAccount = bean
    }

    override fun getAccountInfo(): SunKongAccountBean {
        // Never returns null. With no synced account, a fresh default bean is returned each time.
        return sunKongAccount ?: SunKongAccountBean()
    }
}
