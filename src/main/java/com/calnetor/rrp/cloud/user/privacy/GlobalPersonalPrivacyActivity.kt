/*
 * Shows a privacy-agreement page in the X5 web view, with its URL injected by ARouter. When the
 * page sends a "needPageContext" call, it replies with a JSON of account and device details. All
 * other JS calls go to the default callback.
 */
package com.calnetor.rrp.cloud.user.privacy

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common_cloud.user.DeviceManager
import com.calnetor.common_cloud.user.User
import com.calnetor.common_cloud.utils.AppAssetsUtils
import com.calnetor.iia.module_common.base.x5webview.DefaultX5WebViewActivity
import com.calnetor.iia.module_common.base.x5webview.X5MRoboJsCallBack
import com.calnetor.iia.module_common.base.x5webview.base.BaseX5WebView
import org.json.JSONObject

/**
 *@Description 全局个人隐私协议
 */
class GlobalPersonalPrivacyActivity: DefaultX5WebViewActivity() {
    @JvmField
    @Autowired
    var url: String = ""

    /**
     * Injection has to come first so url is filled. The value is then written into the intent
     * extras before super.onCreate, so base setup sees the injected URL both there and through
     * initUrl.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        ARouter.getInstance().inject(this)
        intent.putExtra("url", url)
        super.onCreate(savedInstanceState)
    }

    override fun initUrl(): String {
        return url
    }

    override fun createJsCallBack(): BaseX5WebView.IJsCallBack {

        // The !! throws if statusWebView has not been created by the time the base class asks for
        // the callback.
        return object: X5MRoboJsCallBack(statusWebView!!) {

            /**
             * Reapplies the nav bar and safe-area padding after each page load.
             */
            override fun onPageFinished(param: String?) {
                super.onPageFinished(param)
                refreshNavBar()
                setWebSafePadding()
            }

            override fun onJsCall(callType: String, param: String?, exParam: String?) {
                // Missing account fields become empty strings, so the reply always has every key.
                if (callType == "needPageContext") {
                    val accountBean = User.getAccountBeanV2()
                    val jsonString = JSONObject()
                        .put("avatar", accountBean?.imageUrl ?: "")
                        .put("nickName", accountBean?.nickName ?: "")
                        .put("sex", accountBean?.profile?.gender ?: "")
                        .put("deviceId", DeviceManager.getCheckedDeviceId())
                        .put("ua", AppAssetsUtils.getUserAgent())
                        .toString()
                    // param must be JSON holding "_requestId"; a null or malformed param, or a
                    // missing key, throws JSONException. The id is echoed back so the page can
                    // match the reply to its request.
                    nativeToH5Helper?.callH5("window._roboApp.nativeCallback", JSONObject(param).getString("_requestId"), jsonString)
                } else {
                    super.onJsCall(callType, param, exParam)
                }
            }
        }
    }
}
