package com.calnetor.irr.application

import android.app.Application
import android.os.Build
import android.util.Log

import com.bumptech.glide.Glide
import com.calnetor.common_bus.BusManager
import com.calnetor.common_bus.Subscribe
import com.calnetor.common_bus.ThreadMode
import com.calnetor.common_cloud.user.event.LogoutEvent
import com.calnetor.common_utils.Utils
import com.calnetor.common_utils.toast.ToastUtils
import com.calnetor.iia.module_common.router.event.AppMainActivityRouterEvent
import com.calnetor.irr.AppData

class AppLike : Application() {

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
}
