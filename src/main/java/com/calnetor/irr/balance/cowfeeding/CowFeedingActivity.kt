/*
 * Hosts a web page at a fixed path under the robot web base URL, with its nav bar hidden, and
 * links it to a feeding-state service reached through ARouter. On every resume, the activity
 * either reports the notification task or only asks the page to refresh, depending on whether
 * notifications are enabled. Calls from the page can reset the status bar, check notifications or
 * report the adoption task. Every page refresh goes through callPageUpdate, which runs the page's
 * own update function.
 */
package com.calnetor.irr.balance.cowfeeding

import android.os.Bundle

import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common.tracking.annontations.PageTracking
import com.calnetor.common_utils.view.statusbar.StatusBarUtils
import com.calnetor.iia.module_common.CommonConfig
import com.calnetor.iia.module_common.base.rxjava.observer.NextObserver
import com.calnetor.iia.module_common.base.x5webview.DefaultX5WebViewActivity
import com.calnetor.iia.module_common.base.x5webview.X5MRoboJsCallBack
import com.calnetor.iia.module_common.base.x5webview.base.BaseX5WebView
import com.calnetor.iia.module_common.notification.DYNotificationCompat
import com.calnetor.irr.balance.R
import com.calnetor.irr.rrp_api.action.cowfeeding.CowFeedingType
import com.tencent.smtt.sdk.WebViewClient

@PageTracking(moduleId = 21L, pageId = 1L, pageName = "综合搜索首页")
class CowFeedingActivity : DefaultX5WebViewActivity() {

    /**
     * Resolved through ARouter on first use, not at construction.
     */
    private val service: CowFeedingService by lazy {
        ARouter.getInstance().navigation(CowFeedingService::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        ARouter.getInstance().inject(this)
        super.onCreate(savedInstanceState)
        StatusBarUtils.translucentStatusBar(this, true)
    }

    override fun onResume() {
        super.onResume()
        // While notifications stay enabled, every resume reports OPEN_NOTIFICATION again, and the
        // page update then waits for that task request.
        if(DYNotificationCompat.isNotificationEnabled(this)){
            callService(CowFeedingType.OPEN_NOTIFICATION)
        }else{
            callPageUpdate()
        }
    }

    override fun initUrl(): String {
        return CommonConfig.mRobotWebBaseUrl + "/cattle/battle/home?hideNavBar=1"
    }

    override fun getContentLayoutRes(): Int {
        return R.layout.common_activity_notitle_x5webview
    }

    override fun createJsCallBack(): BaseX5WebView.IJsCallBack {
        // The custom callback is built only when a web view exists. Otherwise the base callback is
        // used, and the !! throws if that is null.
        if (statusWebView != null && statusWebView?.webView != null) {
            return object : X5MRoboJsCallBack(statusWebView!!) {
                override fun onJsCall(callType: String, param: String?, exParam: String?) {
                    when (callType) {
                        "setStateBarColor" -> {
                            StatusBarUtils.translucentStatusBar(this@CowFeedingActivity, true)
                        }
                        "configSystemNotify" -> {
                            checkNotification()
                        }
                        "adoptCattle" ->{
                            // Adoption reports the DAILY_LOGIN task and then runs the same
                            // notification check as configSystemNotify.
                            callService(CowFeedingType.DAILY_LOGIN)
                            checkNotification()
                        }
                        else -> super.onJsCall(callType, param, exParam)
                    }
                }

                override fun onPageFinished(param: String?) {
                    super.onPageFinished(param)
                    this@CowFeedingActivity.nativeToH5Helper?.setSafePadding(23, 0)
                }
            }
        }
        return super.createJsCallBack()!!
    }

    override fun createClient(): WebViewClient {
        return CowFeedingWebViewClient(statusWebView!!)
    }

    private fun checkNotification(){
        // When notifications are off, the system notification page opens. Coming back from it
        // resumes the activity, and onResume checks again.
        if(DYNotificationCompat.isNotificationEnabled(this)){
            callPageUpdate()
        }else{
            DYNotificationCompat.openNotificationPage(this)
        }
    }

    private fun callService(type: CowFeedingType) {
        // The two requests are independent, and no order between their results is enforced.
        service.doRefreshCowFeedingState()
                .subscribe(RefreshObserver())
        service.getCowFeedingTaskStatus(type.taskId, type.taskName, null)
                .subscribe(object : NextObserver<Boolean>() {
                    // The page refreshes once the task status emits, whether the value is true or
                    // false.
                    override fun onNext(t: Boolean) {
                        callPageUpdate()
                    }
                })
    }

    private fun callPageUpdate(){
        // Evaluates viewWillUpdate on the page's _roboApp object in the loaded page.
        statusWebView?.loadUrl("javascript:window._roboApp.viewWillUpdate()")
    }

}
