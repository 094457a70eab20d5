package com.calnetor.irr.application

import android.app.Activity
import android.app.Application
import android.content.pm.ApplicationInfo
import android.os.Bundle
import cn.udesk.CalneTorUDesk
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.routes.RouteTables
import com.calnetor.baseapp.BaseApp
import com.calnetor.common.tracking.IAppInfo
import com.calnetor.common.tracking.Tracking
import com.calnetor.common.whoseyourdaddy.WhoseYourDaddy
import com.calnetor.common_cloud.Cloud
import com.calnetor.common_push.CommonPush
import com.calnetor.common_utils.Utils
import com.calnetor.common_view.base.ActivityStackManager
import com.calnetor.iia.fund.DyFund
import com.calnetor.iia.module_common.ModuleCommon
import com.calnetor.iia.news.News
import com.calnetor.iia.paper.Paper
import com.calnetor.iia.report.Report
import com.calnetor.iia.stockmarket.StockMarket
import com.calnetor.iia.video.Video
import com.calnetor.irr.Touch3dManager
import com.calnetor.irr.application.channel.CalnetorChannelReader
import com.calnetor.irr.balance.Balance
import com.calnetor.irr.gongyong.Config
import com.calnetor.irr.home.Home
import com.calnetor.irr.selfstock.SelfStock
import com.calnetor.servicethirdparty.ServiceThirdParty

/**
 * The program's start: sets up what the modules expect to be running, in three steps that
 * [AppLike] calls one after the other: the base (settings, router, tracking, modules), then the
 * share, feedback, push and web view services, then what can wait (shortcuts, customer service).
 * It is also the app's information for the tracking upload.
 */
class AppInit(private val app: BaseApp) : IAppInfo {

    private val debug = (app.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0

    /** The install's channel, "beta" when the package names none; it picks the environment. */
    private val channel by lazy { CalnetorChannelReader.getChannel(app, "beta") }

    fun initLikeBase() {
        Utils.init(app)
        Config.INSTANCE.initConfig(channel, channel)
        val environment = Config.INSTANCE.environment
        Cloud.environment = environment
        Cloud.appChannel = channel
        Cloud.setProductId(Config.INSTANCE.productID).init()
        ARouter.init(app)
        RouteTables.register()
        WhoseYourDaddy.INSTANCE.init(app, true, debug)
        ActivityStackManager.init(app)
        Tracking.INSTANCE.init(app, environment, debug, this)
        ModuleCommon.init(app, environment, debug)
        listOf(News, Video, Report, Paper, DyFund, StockMarket, Balance.INSTANCE, Home, SelfStock)
            .forEach { it.init(app, environment, debug) }
        app.registerActivityLifecycleCallbacks(ForegroundCallbacks(app))
    }

    fun aSyncInit() {
        ServiceThirdParty.init(app, WX_APP_ID, MINI_PROGRAM_ID, app.applicationInfo.icon)
        ServiceThirdParty.initFeedBack(app, FEEDBACK_APP_KEY, FeedBackApi(), app.applicationInfo.icon)
        CommonPush.INSTANCE.init(app, Config.INSTANCE.environment, Config.INSTANCE.productID, channel, deviceId, debug)
            .initAlYun(PUSH_APP_KEY, PUSH_APP_SECRET)
            .start()
        AppInitWebView(app).init()
    }

    fun delayInit() {
        Touch3dManager.INSTANCE.init()
        CalneTorUDesk.INSTANCE.init(app, UDESK_DOMAIN, UDESK_APP_KEY, UDESK_APP_ID)
    }

    override fun getDeviceId(): String = Cloud.getDeviceId()

    override fun getChannelId(): String = channel

    override fun getAppId(): String = Config.INSTANCE.productID

    override fun xingeDeviceToken(): String? = null

    /**
     * Tells the app when its first activity starts (back from the background) and when its last
     * one stops (to the background).
     */
    private class ForegroundCallbacks(private val app: BaseApp) : Application.ActivityLifecycleCallbacks {
        private var started = 0

        override fun onActivityStarted(activity: Activity) {
            if (started++ == 0) app.onApplicationBackFromBackGround()
        }

        override fun onActivityStopped(activity: Activity) {
            if (--started == 0) app.onApplicationToBackground()
        }

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
        override fun onActivityDestroyed(activity: Activity) {}
        override fun onActivityResumed(activity: Activity) {}
        override fun onActivityPaused(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    }

    companion object {
        // The third-party services' keys of the app: none is issued to this build.
        private const val WX_APP_ID = "YOUR_WX_APP_ID"
        private const val MINI_PROGRAM_ID = "YOUR_MINI_PROGRAM_ID"
        private const val FEEDBACK_APP_KEY = "YOUR_FEEDBACK_APP_KEY"
        private const val PUSH_APP_KEY = "YOUR_PUSH_APP_KEY"
        private const val PUSH_APP_SECRET = "YOUR_PUSH_APP_SECRET"
        private const val UDESK_DOMAIN = "udesk.example"
        private const val UDESK_APP_KEY = "YOUR_UDESK_APP_KEY"
        private const val UDESK_APP_ID = "YOUR_UDESK_APP_ID"
    }
}
