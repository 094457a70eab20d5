/*
 * Shows a static page in the X5 web view, loading a URL that ARouter injects. After each page
 * finishes, the JS callback refreshes the navigation bar. If the URL carries bottomBar=1, it also
 * shows a button. The button opens the login route, or launches a WeChat mini program with the
 * user's token and phone and records a click. Separately, the web client reads a gray switch and
 * hides one page element when the switch is off. One exposure event is logged per creation.
 */
package com.calnetor.irr.balance.thirdpaird.dfgs

import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common_cloud.user.User
import com.calnetor.common_cloud.user.UserInfoManager
import com.calnetor.common_utils.log.LogUtils
import com.calnetor.common_utils.toast.DyToast
import com.calnetor.iia.module_common.base.rxjava.observer.NextObserver
import com.calnetor.iia.module_common.base.x5webview.DefaultX5WebViewActivity
import com.calnetor.iia.module_common.base.x5webview.X5MRoboJsCallBack
import com.calnetor.iia.module_common.base.x5webview.base.BaseX5WebView
import com.calnetor.iia.module_common.base.x5webview.base.DefaultX5WebViewClient
import com.calnetor.iia.module_common.utils.RxJavaUtils
import com.calnetor.irr.balance.R
import com.calnetor.irr.rrp_api.gray.GrayFuncEnum
import com.calnetor.irr.rrp_api.gray.IGrayFuncService
import com.calnetor.irr.rrp_api.track.ITrackService
import com.calnetor.irr.rrp_api.track.bean.ClickInfo
import com.calnetor.irr.rrp_api.track.bean.ExposureInfo
import com.calnetor.servicethirdparty.ServiceThirdParty
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient
import org.json.JSONObject
import java.net.URLEncoder

class CommonWebStaticActivity : DefaultX5WebViewActivity() {

    /**
     * ARouter fills this from the rawUrl extra. It stays empty if the extra is absent.
     */
    @JvmField
    var rawUrl: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before rawUrl is copied into the url extra, and both come before
        // super.onCreate. The base class therefore sees the injected value if it reads that extra.
        ARouter.getInstance().inject(this)
        intent.putExtra("url", rawUrl)
        super.onCreate(savedInstanceState)

        exposureTrack()
    }

    override fun getContentLayoutRes() = R.layout.balance_activity_common_web_static

    override fun initUrl(): String = rawUrl

    private fun handleBottomBar() {
        // This is a plain substring test, so a URL containing bottomBar=10 also shows the button.
        if (rawUrl.isBlank() || !rawUrl.contains("bottomBar=1"))
            return

        // If the layout lacks btn_jump, findViewById returns null and nothing is shown or wired.
        val btn = findViewById<View>(R.id.btn_jump)
        btn?.visibility = View.VISIBLE
        btn?.setOnClickListener {
            if (!User.isLogin())
                ARouter.getInstance().build("/dycloud/mobile/input").withBoolean("useDialog", true).navigation()
            else {
                val wxApi = ServiceThirdParty.getWeiXin()?.getWXApi()
                // Goes ahead only when WeChat reports it is installed. A missing WeChat service, a
                // missing API or a false flag all fall through to the toast.
                wxApi?.isWXAppInstalled?.takeIf { isOpen ->
                    isOpen
                }?.let {

                    // A missing phone or token becomes an empty query value.
                    val phone = UserInfoManager.getBindMobile() ?: ""
                    val ssoToken = User.getTokenBean().access_token ?: ""
                    val url = "https://mobile.example/pages/static?id=10005&ssoToken=${ssoToken}&phone=${phone}"
                    // The whole target URL is encoded, so its own & parameters stay inside the url
                    // parameter of the mini-program path.
                    val path = "pages/webview-dfgs/index?url=${URLEncoder.encode(url)}"
                    ServiceThirdParty.wxMiniProgram.openProgram("YOUR_MINI_PROGRAM_ID", path)

                    trackInfo()
                } ?: DyToast.toast("请安装微信客户端")
            }
        }
    }

    override fun createJsCallBack(): BaseX5WebView.IJsCallBack {
        return object : X5MRoboJsCallBack(statusWebView!!) {
            override fun onPageFinished(param: String?) {
                super.onPageFinished(param)

                refreshNavBar()

                // This runs on every page finish, so the click listener is set again each time.
                handleBottomBar()
            }
        }
    }

    override fun createClient(): WebViewClient {
        return object : DefaultX5WebViewClient(statusWebView!!) {
            override fun onPageFinished(web: WebView?, url: String?) {
                super.onPageFinished(web, url)

                //根据渠道审核开关隐藏页面元素
                runChannelExamine(web)
            }

            private fun runChannelExamine(web: WebView?) {
                // A missing gray service or a null observable skips the check and leaves the page
                // unchanged.
                ARouter.getInstance().navigation(IGrayFuncService::class.java)?.fetchFuncSwitchByFuncType(
                        GrayFuncEnum.CHANNEL_EXAMINE_SWITCH)?.compose(RxJavaUtils.observableIoToMain())?.subscribe(
                        object : NextObserver<Boolean>() {
                            override fun onNext(t: Boolean) {
                                if (!t) {
                                    // When the switch is false, this hides the fifth child node of
                                    // the second element with class ql-align-right.
                                    web?.evaluateJavascript("document.getElementsByClassName('ql-align-right')[1].childNodes[4].hidden = true") { value ->
                                        LogUtils.i(value)
                                    }
                                }

                            }
                        }
                )
            }

        }
    }

    private fun trackInfo() {
        // Tracking is skipped when no track service is registered.
        ARouter.getInstance().navigation(ITrackService::class.java)?.let {
            val info = ClickInfo().apply {
                moduleId = 21
                pageId = 5
                clickId = 1
                name = "东高导流页底部点击"
            }

            // The payload identifies the user by principal name and bound mobile.
            val json = JSONObject()
            json.put("name", UserInfoManager.getPrincipalName())
            json.put("id", UserInfoManager.getBindMobile())

            info.info = json.toString()
            it.trackClick(info)
        }
    }

    private fun exposureTrack() {
        ARouter.getInstance().navigation(ITrackService::class.java)?.let {
            val info = ExposureInfo().apply {
                moduleId = 21
                pageId = 5
                setcTag(1)
                setcName("静态页面曝光")
            }

            val json = JSONObject()
            json.put("url", rawUrl)

            info.info = json.toString()
            it.trackExposure(info)
        }
    }
}
