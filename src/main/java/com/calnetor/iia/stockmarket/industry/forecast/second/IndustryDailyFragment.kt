/*
 * Hosts an industry page in a web view. onViewCreated attaches a JavaScript callback object and a
 * native-to-page helper to the StatusWebView. onVisible loads the page URL the first time the
 * fragment becomes visible and asks the helper to refresh on later visits. share reuses the title,
 * description and link held by the callback to open a share dialog.
 */
package com.calnetor.iia.stockmarket.industry.forecast.second

import android.graphics.BitmapFactory
import android.view.View
import android.webkit.WebView

import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common_utils.Utils
import com.calnetor.iia.module_common.CommonConfig
import com.calnetor.iia.module_common.base.BaseFragment
import com.calnetor.iia.module_common.base.webview.BaseWebView
import com.calnetor.iia.module_common.base.webview.BaseWebViewClient
import com.calnetor.iia.module_common.base.webview.NativeToH5Helper
import com.calnetor.iia.module_common.base.webview.StatusWebView
import com.calnetor.iia.module_common.base.webview.jscallback.MRoboJsCallBack
import com.calnetor.iia.module_common.utils.GlobalTrackUtils
import com.calnetor.iia.stockmarket.R
import com.calnetor.irr.rrp_api.share.IShareService

class IndustryDailyFragment: BaseFragment() {

    companion object {

        fun newInstance() : IndustryDailyFragment {
            return IndustryDailyFragment()
        }
    }

    /**
     * Stays null until onViewCreated runs. onVisible dereferences it with !!, so the view must be
     * created before the fragment first becomes visible.
     */
    private var statusWebView: StatusWebView? = null
    /**
     * Holds the share title, description and link that share reads. It stays null when the
     * StatusWebView has no web view, and then share only records the tracking event.
     */
    private var jsCallBack: MRoboJsCallBack? = null
    private var nativeToH5Helper: NativeToH5Helper? = null
    override fun getContentLayoutRes(): Int {
        return R.layout.common_fragment_nested_x5webview
    }

    /**
     * The callback and helper are created only when the StatusWebView exposes a web view.
     * Otherwise both stay null and the later ?. calls skip them.
     */
    override fun onViewCreated(rootView: View) {
        statusWebView = StatusWebView(rootView, object : BaseWebViewClient() {})
        if (statusWebView?.webView!=null) {
            jsCallBack = MRoboJsCallBack(statusWebView?.webView as WebView)
            statusWebView!!.webView!!.setJsCallBack(jsCallBack as BaseWebView.IJsCallBack)
            statusWebView!!.showLoading()
            nativeToH5Helper = NativeToH5Helper(statusWebView!!.webView as WebView)
        }
    }

    /**
     * The URL is loaded only on the first visible pass. Later visible passes refresh through the
     * helper instead of reloading, and hidden passes do nothing before the base call.
     */
    override fun onVisible(userVisibleHint: Boolean) {
        if(userVisibleHint) {
            if(isFirstVisible()) {
                statusWebView!!.loadUrl("${CommonConfig.mRobotWebBaseUrl}/rotation/industry/main")
            } else {
                nativeToH5Helper?.refreshContent()
            }
        }
        super.onVisible(userVisibleHint)
    }

    /**
     * The tracking event is recorded on every call before the check, so it counts taps even when
     * no dialog opens.
     */
    fun share() {
        GlobalTrackUtils.shareTrack("看行业")
        jsCallBack?.run {
            val shareTitle = shareTitle
            val shareDesc = shareDesc
            val shareUrl = shareUrl
            // All three values must be non-blank, so a blank link alone keeps the dialog closed.
            // If the share service lookup returns null, nothing opens either.
            if(shareTitle.isNotBlank()&&shareDesc.isNotBlank()&&shareUrl.isNotBlank()) {
                ARouter.getInstance().navigation(IShareService::class.java)?.onShareDialog(activity!!, BitmapFactory.decodeResource(Utils.getContext().resources, R.drawable.common_ic_share_logo), shareTitle, shareDesc, shareUrl, true)
            }
        }
    }
}
