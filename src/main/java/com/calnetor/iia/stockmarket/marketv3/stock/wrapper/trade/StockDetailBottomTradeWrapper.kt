/*
 * Embeds a web-based trading panel into a stock detail page. The constructor inflates a ViewStub,
 * sets up an X5 web view and a layout listener, and looks up the page's shared view model. trade()
 * stores the stock and looks up a securities vendor by domain. After the login listener fires,
 * switchTradeMode either opens a third-party trade page or shows the panel and loads the URL built
 * by processTradeUrl. Pages in the panel call back through named JS calls that navigate, toast,
 * sync an account, switch the shown stock or hide the panel, and the panel's height follows the
 * container's bottom edge, capped at 360dp.
 */
package com.calnetor.iia.stockmarket.marketv3.stock.wrapper.trade

import android.content.Context
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common_utils.Utils
import com.calnetor.common_utils.sys.ScreenUtils
import com.calnetor.common_utils.toast.ToastUtils
import com.calnetor.iia.module_common.CommonConfig
import com.calnetor.iia.module_common.base.rxjava.observer.NextErrorObserver
import com.calnetor.iia.module_common.base.x5webview.X5StatusWebView
import com.calnetor.iia.module_common.base.x5webview.base.BaseX5WebView
import com.calnetor.iia.module_common.base.x5webview.base.DefaultX5WebViewClient
import com.calnetor.iia.module_common.manager.click.RfLoginCallBack
import com.calnetor.iia.module_common.utils.RxJavaUtils
import com.calnetor.iia.stockmarket.R
import com.calnetor.iia.stockmarket.StockMarket
import com.calnetor.iia.stockmarket.marketv4.StockDetailV4ViewModel
import com.calnetor.irr.rrp_api.securities.platform.ISecurities
import com.calnetor.irr.rrp_api.securities.service.ISecuritiesService
import com.calnetor.irr.rrp_api.servicestock.IStockTableService
import com.calnetor.irr.rrp_api.servicestock.bean.StockBean
import com.calnetor.irr.rrp_api.thirdparty.ISunKongService
import com.calnetor.irr.rrp_api.thirdparty.SunKongAccountBean

import org.json.JSONObject

/**
 * A null contentView leaves rootView null, so every view operation below becomes a no-op.
 */
class StockDetailBottomTradeWrapper(private val contentView: View?) {
    /**
     * Set only when the inflated view's context is a ViewModelStoreOwner; otherwise ticker changes
     * sent by the page are dropped.
     */
    private var mainPageViewModel: StockDetailV4ViewModel? = null
    private var statusWebView: X5StatusWebView? = null
    private var rootView: View?
    private var stockBean: StockBean? = null
    /**
     * -1 means not yet recorded; the first layout change stores the container's bottom as the
     * reference height.
     */
    private var initPageHeight = -1
    /**
     * Stays -1 while the tagged bottom bar is not found, so the lookup is retried on each later
     * layout change.
     */
    private var bottomBarHeight = -1
    private val dp360: Int by lazy {
        ScreenUtils.dp2px(360f).toInt()
    }

    /**
     * rootView must be assigned before initWebView and initPageView, since both build on it.
     */
    init {
        rootView = contentView?.run {
            findViewById<ViewStub>(R.id.vs_stock_trade_web_view)?.inflate()
        }
        rootView?.context?.run {
            if (this is ViewModelStoreOwner) {
                mainPageViewModel = ViewModelProvider(this).get(StockDetailV4ViewModel::class.java)
            }
        }
        initWebView()
        initPageView()
    }

    /**
     * The stock is stored before the async lookup because switchTradeMode and processTradeUrl read
     * it later; if the service is not found, nothing happens.
     */
    fun trade(stockBean: StockBean?) {
        this.stockBean = stockBean
        val securitiesService = ARouter.getInstance().navigation(ISecuritiesService::class.java)
        securitiesService
                ?.findSecuritiesByDomain("vendor_shgsec.com")
                ?.compose(RxJavaUtils.observableIoToMain<ISecurities>())
                ?.subscribe(object : NextErrorObserver<ISecurities>() {
                    override fun onNext(t: ISecurities) {
                        if (t.isActive) {
                            // A missing bean, config or detailType falls back to 0, which selects
                            // the in-page web view.
                            val type = t.bean?.config?.detailType ?: 0
                            RfLoginCallBack.setLoginListener {
                                switchTradeMode(type)
                            }
                        } else {
                            ToastUtils.showLongToast(Utils.getContext(), "敬请期待～")
                        }
                    }
                    override fun onError(e: Throwable) {
                        e.printStackTrace()
                        // A failed vendor lookup still offers trading, using the web view mode 0.
                        RfLoginCallBack.setLoginListener {
                            switchTradeMode(0)
                        }
                    }
                })
    }

    /**
     * Only tradeMode 1 opens the third-party page; every other value loads the panel.
     */
    internal fun switchTradeMode(tradeMode: Int) {
        if (tradeMode == 1) {
            // With no stock set, stockcode is sent empty.
            val url = "${CommonConfig.mRobotWebBaseUrl}/balance/stock/trade?page=buy&stockcode=${stockBean?.code ?: ""}"
            ARouter.getInstance().navigation(ISunKongService::class.java).goToTradePage(Uri.parse(url))
        } else {
            // The panel is made visible and put in its loading state before the URL load starts.
            rootView?.visibility = View.VISIBLE
            statusWebView?.showLoading()
            statusWebView?.loadUrl(processTradeUrl())
        }
    }

    private fun initWebView() {
        rootView?.run {
            statusWebView = X5StatusWebView(this)
            // A zoom of 100 keeps page text size fixed regardless of the system font scale.
            statusWebView?.webView?.settings?.textZoom = 100
            statusWebView?.webView?.run {
                webViewClient = DefaultX5WebViewClient(statusWebView!!)
            }
            statusWebView?.webView?.setJsCallBack(object : BaseX5WebView.IJsCallBack {
                override fun onJsCall(callType: String, param: String?, exParam: String?) {
                    // Unknown call types are ignored; a null param becomes "", which the
                    // JSON-parsing handlers reject and catch.
                    when (callType) {
                        "calnetorStockDetailChange" -> {
                            onStockDetailChange(param ?: "")
                        }
                        "calnetorPush" -> {
                            onCalneTorPush(param ?: "")
                        }
                        "calnetorUserInfo" -> {
                            onUserInfo(param ?: "")
                        }
                        "calnetorClose" -> {
                            cleanView()
                        }
                        "calnetorToast" -> {
                            onCalneTorToast(param ?: "")
                        }
                    }
                }
            })
        }
    }

    /**
     * Only hides the panel; the web view and its loaded page are kept.
     */
    fun cleanView() {
        this.rootView?.visibility = View.GONE
    }

    private fun onCalneTorPush(param: String) {
        try {
            val jsonObject = JSONObject(param)
            if (jsonObject.has("url")) {
                // A non-string url throws ClassCastException, which the catch below swallows.
                var url = jsonObject["url"] as String
                // Buy-in links go to the third-party trade page; other links are routed by
                // ARouter, with company detail paths rewritten to the stock detail path.
                if (url.contains("/hqjy/buyin")) {
                    ARouter.getInstance().navigation(ISunKongService::class.java).goToTradePage(Uri.parse(url))
                } else {
                    if (url.contains("/company/companyMarketDetail")) {
                        url = url.replace("/company/companyMarketDetail", "/stock/detail")
                    }
                    ARouter.getInstance().build(Uri.parse(url)).navigation()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun onCalneTorToast(param: String) {
        try {
            val jsonObject = JSONObject(param)
            val context = contentView?.context ?: return
            if (jsonObject.has("type")) {
                // The cast needs a JSON integer, so a value like 1.0 fails; a missing message
                // throws JSONException; both are caught, and types other than 0 and 1 are ignored.
                val toastType = jsonObject["type"] as Int
                val message = jsonObject["message"] as String
                // optString yields "" when btnText is absent, so the dialog button then has empty
                // text.
                val btnText = jsonObject.optString("btnText")
                when (toastType) {
                    0 -> {
                        Toast.makeText(context, message, Toast.LENGTH_LONG).show()
                    }
                    1 -> {
                        onCalneTorDialog(context, message, btnText)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun onCalneTorDialog(context: Context, msg: String, btnTxt: String) {
        // The dialog cannot be cancelled, and its button has no listener, so pressing it only
        // dismisses the dialog.
        AlertDialog.Builder(context, R.style.Theme_AppCompat_Light_Dialog_Alert)
                .setTitle("提示").setMessage(msg)
                .setPositiveButton(btnTxt, null)
                .setCancelable(false).show()
    }

    private fun onUserInfo(param: String) {
        try {
            val jsonObject = JSONObject(param)
            val sunkService = ARouter.getInstance().navigation(ISunKongService::class.java)
            // The account is synced only when both the service and the account key are present.
            if (sunkService != null) {
                if (jsonObject.has("account")) {
                    val account = jsonObject["account"] as String
                    val accountBean = SunKongAccountBean()
                    accountBean.name = account
                    sunkService.syncAccountInfo(accountBean)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun onStockDetailChange(param: String) {
        try {
            val jsonObject = JSONObject(param)
            val stockTableService = ARouter.getInstance().navigation(IStockTableService::class.java)
            // The service is only checked for presence, and the stock switch itself goes through
            // the view model.
            if (stockTableService != null) {
                if (jsonObject.has("ticker")) {
                    val ticker = jsonObject.getString("ticker")
                    mainPageViewModel?.switchCurStock(ticker)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Picks mkcode from the code's prefix: "600000" gives 17, "300750" or "000001" give 33, and
     * anything else gives an empty value.
     */
    private fun processTradeUrl(): String {
        val stockCode = stockBean?.code ?: ""
        // market code derived from the ticker prefix
        val mkType = if (stockCode.startsWith("6")) {
            "17"
        } else if (stockCode.startsWith("3") || stockCode.startsWith("00")) {
            "33"
        } else {
            ""
        }
        // For example, code 600000 yields .../hqjy/singleTrade?stockcode=600000&mkcode=17 followed
        // by the fixed channel parameters.
        val result = "${StockMarket.sunKongTrade}/hqjy/singleTrade?stockcode=$stockCode&mkcode=$mkType" +
                "&nohead=1&dealer_channel=tl_security&web_channel=THS_H5"
        return result
    }

    private fun initPageView() {
        rootView?.findViewById<ViewGroup>(R.id.fl_webview_container)?.run {
            // Tapping the container outside the web view hides the panel.
            setOnClickListener {
                cleanView()
            }
            // Resizes the web view from the container's new bottom edge, compared against the
            // first bottom recorded.
            addOnLayoutChangeListener { _, _, _, _, bottom, _, _, _, _ ->
                if (initPageHeight < 0) {
                    initPageHeight = bottom
                    return@addOnLayoutChangeListener
                }
                val webView = statusWebView?.webView
                if (bottomBarHeight < 0) {
                    bottomBarHeight = contentView?.findViewWithTag<View>("stock_detail_bottom_bar")?.measuredHeight ?: -1
                }
                // When the container shrinks, the web view fits above the bottom bar: bottom 1200
                // minus a 150 px bar gives 1050, which is applied only if it is below dp360, e.g.
                // 1080 px at density 3. If no bar was found, the subtraction uses -1.
                if (bottom < initPageHeight) {
                    val webLayoutHeight = bottom - bottomBarHeight
                    if (webLayoutHeight < dp360) {
                        webView?.layoutParams?.height = webLayoutHeight
                        webView?.requestLayout()
                    }
                } else {
                    webView?.layoutParams?.height = dp360
                    webView?.requestLayout()
                }
            }
        }
    }
}
