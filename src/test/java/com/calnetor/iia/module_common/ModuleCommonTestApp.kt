package com.calnetor.iia.module_common

import android.app.Activity
import android.content.Context
import android.os.Bundle
import com.calnetor.baseapp.BaseApp
import com.calnetor.baseapp.model.CallBackListener
import com.calnetor.common.TestRouter

/**
 * The build holds no Application of the program; this one is a [BaseApp], so its onCreate sets
 * BaseApp.getInstance() (the network cache and the web views read it) as the app's Application does,
 * and starts ARouter with the route tables, as the program's start does before any request.
 */
class ModuleCommonTestApp : BaseApp() {
    override fun onCreate() {
        super.onCreate()
        TestRouter.init(this)
    }

    override fun initSqlite() {}
    override fun getMenuTab() = 0
    override fun gotoMenuTab(choice: Int, bundle: Bundle?) {}
    override fun closeAllActivityExceptMenu() {}
    override fun getMenuIrrActivity(): Activity? = null
    override fun finishAllActivityAndGotoMenuTab(choice: Int, isRefresh: Boolean) {}
    override fun onApplicationBackFromBackGround() {}
    override fun onApplicationToBackground() {}
    override fun login(context: Context?, msg: String?) {}
    override fun logout() {}
    override fun logoutClearCache() {}
    override fun appStartDataSyncHandle(context: Context?, listsner: CallBackListener?) {}
    override fun checkAccessToken(listsner: CallBackListener?) {}
    override fun clearAppCache() {}
    override fun onActivityAdded(activity: Activity?) {}
    override fun onActivityRemoved(activity: Activity?) {}
    override fun onLoginCompleteHandle() {}
}
