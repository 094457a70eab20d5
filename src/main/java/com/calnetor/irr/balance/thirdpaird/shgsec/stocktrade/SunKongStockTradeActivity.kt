/*
 * Hosts a web trading page in an X5 web view and connects it to native features. Requests to the
 * stock query path are answered by the view model's loadFromNet instead of the default client. The
 * sync button uploads the view model's stocksData, sometimes after a notice dialog, and the
 * syncSuccessCount observer turns the outcome into a brief on-screen message. Page scripts reach
 * native code through onJsCall, which dispatches by call type to routing, account sync and toast
 * or dialog handlers. Back navigation walks the web history before leaving the activity.
 */
package com.calnetor.irr.balance.thirdpaird.shgsec.stocktrade

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common_utils.sys.ScreenUtils
import com.calnetor.iia.module_common.base.x5webview.DefaultX5WebViewActivity
import com.calnetor.iia.module_common.base.x5webview.X5MRoboJsCallBack
import com.calnetor.iia.module_common.base.x5webview.base.BaseX5WebView
import com.calnetor.iia.module_common.base.x5webview.base.DefaultX5WebViewClient
import com.calnetor.irr.balance.R
import com.calnetor.irr.rrp_api.thirdparty.ISunKongService
import com.calnetor.irr.rrp_api.thirdparty.SunKongAccountBean
import com.tencent.smtt.export.external.interfaces.WebResourceRequest
import com.tencent.smtt.export.external.interfaces.WebResourceResponse
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient

import org.json.JSONObject

class SunKongStockTradeActivity : DefaultX5WebViewActivity() {

    /**
     * Lazy, so the provider is first asked once the activity is in use; the instance is scoped to
     * this activity and survives configuration changes.
     */
    private val viewModel by lazy {
        ViewModelProvider(this)[SunKongStockTradeViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        //设置返回键
        mTitleBar?.apply {
            setLeftTextVisible(true)
            setLeftTextResource(R.drawable.common_ic_page_close_btn_light)
            // The close button finishes the activity at once, unlike back, which first walks the
            // web history.
            setLeftTextClickListener {
                finish()
            }
            // Only margin-capable layout params can take the 8 dp left inset; other params are
            // left unchanged.
            val lp = leftTextView?.layoutParams
            if(lp is ViewGroup.MarginLayoutParams){
                lp.leftMargin = ScreenUtils.dp2px(8f)
            }

        }

        // 同步自选股按钮
        btnSyncSelfStock = findViewById(R.id.tv_sync_self_stock)
        // Null or empty stock data shows the hint message without uploading; both upload branches
        // show the loading overlay first, so the observer's hideSyncLoading has something to hide.
        btnSyncSelfStock?.setOnClickListener {
            val data = viewModel.stocksData.value
            if(data.isNullOrEmpty()){
                hideSyncLoading("暂无同步股票或请切换到持仓页")
            }else {
                // When the notice is still allowed, the upload waits for the dialog's callback,
                // and the isNotAgain choice is saved only after the upload starts.
                if (viewModel.isUserCanAttention) {
                    SunKongStockAttentionDialog().show { isNotAgain ->
                        showSyncLoading()
                        viewModel.upLoadSelfStock(this)
                        viewModel.setUserNotAttention(isNotAgain)
                    }
                } else {
                    showSyncLoading()
                    viewModel.upLoadSelfStock(this)
                }
            }
        }

        //上传结束隐藏loading 显示结果 再隐藏结果提示
        viewModel.syncSuccessCount.observe(this, Observer {
            // A null count counts as failure; any non-null value, including 0, shows the success
            // message with that number.
            if(it != null){
                hideSyncLoading("成功同步${it}只股票到自选股")
            }else{
                hideSyncLoading("自选股同步失败，请重试！")
            }
        })
    }

    override fun getContentLayoutRes(): Int {
        return R.layout.balance_sun_kong_stock_trade_activity
    }

    override fun initWebView() {
        super.initWebView()
        // Zoom is disabled and text zoom is pinned at 100 percent, whatever the default would have
        // been.
        statusWebView?.webView?.settings?.setSupportZoom(false)
        statusWebView?.webView?.settings?.setTextZoom(100)
    }

    private var btnSyncSelfStock: View? = null

    override fun goBack() {
        // Routed through onBackPressed so both paths share the same history check.
        onBackPressed()
    }

    override fun onBackPressed() {
       val webView = statusWebView?.webView
        // A missing web view or empty history falls through to the default back handling.
        if(webView != null && webView.canGoBack()) {
            webView.goBack()
        }else{
            super.onBackPressed()
        }
    }

    private fun showSyncLoading() {
        findViewById<View>(R.id.ll_sync_stock_loading_container)?.visibility = View.VISIBLE
    }

    /**
     * Swaps the loading overlay for the result container, shows desc in it, then hides it again
     * after 1000 ms.
     */
    private fun hideSyncLoading(desc:String) {
        findViewById<View>(R.id.ll_sync_stock_loading_container)?.visibility = View.GONE

        val finishTostView = findViewById<View>(R.id.ll_sync_stock_toast_container)
        finishTostView?.visibility = View.VISIBLE
        findViewById<TextView>(R.id.tv_sync_tock_count)?.text = desc
        finishTostView.postDelayed({
            finishTostView?.visibility = View.GONE
        },1000)
    }

    override fun createJsCallBack(): BaseX5WebView.IJsCallBack {
        // statusWebView must already be non-null when this is called, or the assertion throws.
        return object  : X5MRoboJsCallBack(statusWebView!!){
            override fun onPageFinished(param: String?) {
                super.onPageFinished(param)
                // The nav bar is refreshed after every finished page load.
                refreshNavBar()
            }

            override fun onJsCall(callType: String, param: String?, exParam: String?) {
                // Unknown call types are ignored; a null param becomes an empty string, which
                // JSONObject rejects, so the handler's catch swallows it.
                when(callType){
                    "calnetorPush" ->{
                        onCalneTorPush(param ?: "")
                    }
                    "calnetorUserInfo" ->{
                        /*传递用户信息*/
                        onUserInfo(param ?: "")
                    }
                    "calnetorToast" ->{
                        onCalneTorToast(param ?: "")
                    }
                }
            }
        }
    }

    override fun createClient(): WebViewClient {
        return object : DefaultX5WebViewClient(statusWebView!!, true){
            override fun shouldInterceptRequest(webview: WebView?,  request: WebResourceRequest): WebResourceResponse? {
                val url = request.url.toString()
                // A substring match, so any host or query string containing this path is answered
                // by the view model; every other request goes to the default client.
                return if(url.contains("/trade/general/stock_query.do")){
                    viewModel.loadFromNet(request)
                }else{
                    super.shouldInterceptRequest(webview, request)
                }
            }
        }
    }

    /**
     * 点击页面事件拦截
     */
    private fun onCalneTorPush(param: String) {
        try {
            val obj = JSONObject(param)
            if (obj.has("url")) {
                // A non-string url value throws ClassCastException, which the catch below absorbs.
                var url = obj.get("url") as String
                if (url.contains("/company/companyMarketDetail")){
                    // Every occurrence is rewritten, so a path ending in
                    // /company/companyMarketDetail?code=1 is routed as /stock/detail?code=1.
                    url = url.replace("/company/companyMarketDetail", "/stock/detail")
                }
                ARouter.getInstance().build(Uri.parse(url)).navigation()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 获取用户信息
     */
    private fun onUserInfo(param: String) {
        try {
            val obj = JSONObject(param)
            val iOpenAccountService = ARouter.getInstance().navigation(ISunKongService::class.java)
            // Without a registered service the account info is dropped silently.
            if (iOpenAccountService == null) return
            if (obj.has("account")) {
                val account = obj.get("account") as String
                val accountBean = SunKongAccountBean()
                // Only the account name is carried into the bean.
                accountBean.name = account
                iOpenAccountService.syncAccountInfo(accountBean)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun onCalneTorToast(param: String) {
        try {
            val jsonObject = JSONObject(param)

            if (jsonObject.has("type")) {
                // The value of type must be an Int and message a String; a missing btnText reads
                // as empty, so a plain toast needs none. Types other than 0 and 1 are ignored.
                val type = jsonObject["type"] as Int

                val message = jsonObject["message"] as String
                // optString yields an empty string when btnText is absent.
                val btnText = jsonObject.optString("btnText")
                when (type) {
                    0 -> Toast.makeText(this, message, Toast.LENGTH_LONG).show()
                    1 -> onCalneTorDialog(this, message, btnText)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun onCalneTorDialog(context: Context, msg: String, btnTxt: String) {
        // The dialog cannot be cancelled by back or outside touch; the null listener means the
        // button only dismisses it.
        val builder = AlertDialog.Builder(context, R.style.Theme_AppCompat_Light_Dialog_Alert)
        builder
                .setTitle("提示")
                .setMessage(msg)
                .setPositiveButton(btnTxt, null)
                .setCancelable(false)
                .show()
    }
}
