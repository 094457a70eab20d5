/*
 * Adds camera and microphone permission handling to the web screen, for pages that ask for media
 * access. initWebView builds the same parts as the parent but leaves out the user-agent change,
 * the URL-watching client wrapper and the title and page-finish listener hooks. It also lets
 * subclasses supply the chrome client extension. The chrome client shows page titles in the title
 * bar and answers each page permission request. The request is granted at once when all three
 * permissions are already held; otherwise the user is asked first through RxPermissions.
 */
package com.calnetor.iia.module_common.base.x5webview

import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import com.calnetor.common_utils.toast.ToastUtils
import com.calnetor.iia.module_common.base.x5webview.base.BaseX5WebChromeClient
import com.calnetor.iia.module_common.base.x5webview.base.BaseX5WebChromeClientExtension
import com.tbruyelle.rxpermissions2.RxPermissions
import com.tencent.smtt.export.external.interfaces.PermissionRequest
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebView

open class DefaultX5RTCWebViewActivity : DefaultX5WebViewActivity() {

    override fun initWebView() {
        setStatusWebView(X5StatusWebView(rootView))
        if (getStatusWebView()?.webView != null) {
            setNativeToH5Helper(X5NativeToH5Helper(getStatusWebView()!!.webView!!))
            // createJsCallBack needs the status web view, so the status web view is set first.
            setJsNativeCallBack(createJsCallBack() as X5MRoboJsCallBack)

            if (getJsNativeCallBack() != null) {
                getStatusWebView()!!.webView!!.setJsCallBack(getJsNativeCallBack()!!)
            }
            getStatusWebView()!!.webView!!.setWebChromeClient(createWebChromeClient())
            getStatusWebView()!!.webView!!.setWebViewClient(createClient())
            getStatusWebView()!!.webView!!.setWebChromeClientExtension(createWebChromeClientExtension())
            getStatusWebView()!!.showLoading()
        }
    }

    protected open fun createWebChromeClientExtension(): BaseX5WebChromeClientExtension {
        return BaseX5WebChromeClientExtension()
    }

    override fun createWebChromeClient(): WebChromeClient {
        return object: BaseX5WebChromeClient() {
            override fun onReceivedTitle(view: WebView?, title: String?) {
                mTitleBar?.setTitleText(title)
            }

            override fun onPermissionRequest(request: PermissionRequest?) {
                // Camera, audio settings and microphone must all be granted already for the page's
                // request to be granted without a prompt.
                if ((ContextCompat.checkSelfPermission(this@DefaultX5RTCWebViewActivity, android.Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED)
                        && ContextCompat.checkSelfPermission(this@DefaultX5RTCWebViewActivity, android.Manifest.permission.MODIFY_AUDIO_SETTINGS) == PackageManager.PERMISSION_GRANTED
                        && ContextCompat.checkSelfPermission(this@DefaultX5RTCWebViewActivity, android.Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
                    runOnUiThread {
                        request?.grant(request.resources)
                    }
                } else {
                    // Single-element arrays serve as counters shared by every result that this one
                    // request emits.
                    val grantedPermissionCount = IntArray(1)
                    val requestDenied = BooleanArray(1)
                    RxPermissions(this@DefaultX5RTCWebViewActivity)
                        .requestEach(
                            android.Manifest.permission.CAMERA,
                            android.Manifest.permission.MODIFY_AUDIO_SETTINGS,
                            android.Manifest.permission.RECORD_AUDIO
                        )
                        .subscribe {
                            if (it.granted) {
                                // The page is granted only when the third granted result arrives.
                                // For example, if camera and microphone are granted but audio
                                // settings is refused, the count stays at 2 and the request is
                                // denied instead.
                                grantedPermissionCount[0]++
                                if (grantedPermissionCount[0] == 3) {
                                    runOnUiThread {
                                        request?.grant(request.resources)
                                    }
                                }
                            } else {
                                // Each refused permission gets its own toast; any permission other
                                // than camera or microphone recording is named as the microphone
                                // setting.
                                val permission = when (it.name) {
                                    android.Manifest.permission.CAMERA -> "相机 的使用"
                                    android.Manifest.permission.RECORD_AUDIO -> "麦克风 的使用"
                                    else -> "麦克风 的设置"
                                }
                                ToastUtils.showShortToastSafe(this@DefaultX5RTCWebViewActivity, "未获取到 ${permission}权限")
                                // deny is sent only once per request, even if several permissions
                                // are refused.
                                if (!requestDenied[0]) {
                                    requestDenied[0] = true
                                    runOnUiThread {
                                        request?.deny()
                                    }
                                }
                            }
                        }
                }
            }
        }
    }


}
