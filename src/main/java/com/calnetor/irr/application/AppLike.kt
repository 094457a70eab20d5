package com.calnetor.irr.application

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.util.Log

import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.calnetor.baseapp.BaseApp
import com.calnetor.baseapp.model.CallBackListener
import com.calnetor.baseapp.model.rxbus.LoginAction
import com.calnetor.baseapp.model.rxbus.RxBus
import com.calnetor.common_bus.BusManager
import com.calnetor.common_bus.Subscribe
import com.calnetor.common_bus.ThreadMode
import com.calnetor.common_bus.event.AppFromBackGroundEvent
import com.calnetor.common_bus.event.AppToBackGroundEvent
import com.calnetor.common_cloud.user.UserManager
import com.calnetor.common_cloud.user.event.LogoutEvent
import com.calnetor.common_utils.Utils
import com.calnetor.common_utils.toast.ToastUtils
import com.calnetor.iia.module_common.base.ActivityLifecycle
import com.calnetor.iia.module_common.dao.DbManager
import com.calnetor.iia.module_common.router.event.AppMainActivityRouterEvent
import com.calnetor.irr.AppData
import com.calnetor.irr.gongyong.modules.user.model.CurrentUser
import com.calnetor.irr.gongyong.modules.user.model.LoginReason
import com.calnetor.irr.launch.menu.MenuIrrActivityV2

/**
 * The program's Application: the [BaseApp] that BaseApp.getInstance() returns. Its start runs in
 * [AppInit]; the menu calls of BaseApp go to the main menu, sign-in to gongyong's sign-in page, sign-out to the
 * cloud user.
 */
class AppLike : BaseApp() {

    private lateinit var appInit: AppInit

    override fun onCreate() {
        super.onCreate()
        val curProcessName = getCurProcessName()
        Log.i("进程名称", curProcessName)

        // Full init runs only in the main process. An empty name means the lookup failed, and that
        // case is treated as the main process.
        if (curProcessName == "com.calnetor.irr" || curProcessName == "") {
            appInit = AppInit(this)
            appInit.initLikeBase()

            appInit.aSyncInit()

            appInit.delayInit()
            //注册
            BusManager.getBus().register(this)
        }
        // The ":FinApp" subprocess only gets the mini program init.
        if (curProcessName.contains(":FinApp")) {
            //在FinApp子进程初始化小程序
            OpenAccountMiniProgramTool.initMiniProgram(this)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN_THREAD)
    fun onLogoutEvent(event: LogoutEvent?) {
        AppData.logoutClearCache()
        // gongyong's user is signed out too, before its listeners hear of it.
        CurrentUser.sharedInstance().clearUserInfo()
        RxBus.INSTANCE.post(LoginAction(LoginAction.EType.LOGOUT, null))
        BusManager.getBus().post(AppMainActivityRouterEvent("home"))
        // A null event gives a null msg, which is not "", so the toast still shows. Only an empty
        // msg suppresses it.
        if (event?.msg != "") {
            ToastUtils.showShortToastSafe(Utils.getContext(), "您当前账号在其他设备登录")
        }
    }

    /**
     * 内存不足时，清理图片内存缓存
     */
    override fun onLowMemory() {
        super.onLowMemory()
        // Glide errors are swallowed so the low-memory callback never throws.
        try {
            Glide.get(this).clearMemory()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * On API 28+ this uses the public getProcessName(). Older versions call
     * ActivityThread.currentProcessName by reflection. Any failure returns "".
     */
    private fun getCurProcessName(): String {
        var currentProcessName = ""
        try {
            currentProcessName =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    getProcessName()
                } else {
                    val classLoader = Application::class.java.classLoader
                    val clz = Class.forName("android.app.ActivityThread", false, classLoader)
                    val mth = clz.getDeclaredMethod("currentProcessName")
                    mth.isAccessible = true
                    mth.invoke(null) as String
                }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return currentProcessName
    }

    override fun initSqlite() {
        Utils.init(this)
        DbManager.INSTANCE.initDb()
    }

    /** The tab the main menu opens on (MenuTabWrapper's first tab). */
    override fun getMenuTab() = 2

    /** choice is the menu's slot: 0 self-selected, 1 market, 2 home, 3 mall, 4 my. */
    override fun gotoMenuTab(choice: Int, bundle: Bundle?) {
        val tab = listOf("selfstock", "stockmarket", "home", "mall", "my").getOrNull(choice)
        BusManager.getBus().post(AppMainActivityRouterEvent(tab))
    }

    override fun closeAllActivityExceptMenu() {
        ActivityLifecycle.finishToApBaseAppointActivity(MenuIrrActivityV2::class.java)
    }

    override fun getMenuIrrActivity(): Activity? = MenuIrrActivityV2.sInstance

    /** The menu's tab event finishes the screens above the menu first. */
    override fun finishAllActivityAndGotoMenuTab(choice: Int, isRefresh: Boolean) = gotoMenuTab(choice, null)

    override fun onApplicationBackFromBackGround() {
        BusManager.getBus().post(AppFromBackGroundEvent())
    }

    override fun onApplicationToBackground() {
        BusManager.getBus().post(AppToBackGroundEvent())
    }

    /** Opens gongyong's sign-in, whose callers name their [LoginReason] in msg. */
    override fun login(context: Context?, msg: String?) {
        ARouter.getInstance().build("/user/login").withSerializable("login_reason", msg?.let(LoginReason::valueOf))
            .navigation(context)
    }

    /** The sign-in was lost (signed in elsewhere): the user is told. */
    override fun logout() = UserManager.loginOut(null)

    override fun logoutClearCache() = AppData.logoutClearCache()

    override fun appStartDataSyncHandle(context: Context, listsner: CallBackListener) =
        AppData.appStartDataSyncHandle(context, listsner)

    /** Refreshes the sign-in; the listener hears true when the token was refreshed. */
    override fun checkAccessToken(listsner: CallBackListener) {
        UserManager.getRefreshTokenObservable("AppLike")
            .subscribe({ listsner.callbackMethod(true) }, { listsner.callbackMethod(false) })
    }

    override fun clearAppCache() = AppData.clearAppCache()

    override fun onActivityAdded(activity: Activity?) {}

    override fun onActivityRemoved(activity: Activity?) {}

    /** gongyong's sign-in ended: its listeners (subscriptions, the menu's tabs, the comparison table) hear of it. */
    override fun onLoginCompleteHandle() = RxBus.INSTANCE.post(LoginAction(LoginAction.EType.LOGIN, null))
}
