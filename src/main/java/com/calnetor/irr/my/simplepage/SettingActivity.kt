/*
 * Runs the settings screen: it finds its views, fills in labels, and routes each item's tap to
 * another screen, a web page or a local action. Taps on version, logout, cache clearing and about
 * are reported to click tracking with module 5 and page 3. Logout and version tapping share a
 * clickable flag: the logout dialog turns it off and a runnable posted 500 ms later turns it back
 * on. Clearing the cache starts a 300 ms timer and refreshes the cache-size label when it ends.
 * onResume refreshes the notification hint each time the screen returns.
 */
package com.calnetor.irr.my.simplepage

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.LinearLayoutCompat

import cn.jiguang.verifysdk.api.JVerificationInterface

import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common.net.Environment
import com.calnetor.common.tracking.Tracking
import com.calnetor.common.tracking.annontations.PageTracking
import com.calnetor.common.tracking.bean.ClickTrackInfo
import com.calnetor.common_bus.BusManager
import com.calnetor.common_cloud.user.User
import com.calnetor.common_cloud.user.UserManager
import com.calnetor.common_utils.Utils
import com.calnetor.common_utils.storage.DataCleanManager
import com.calnetor.common_utils.sys.VersionUtil
import com.calnetor.common_view.widget.DYTitleBar
import com.calnetor.iia.module_common.CommonConfig
import com.calnetor.iia.module_common.ModuleCommon
import com.calnetor.iia.module_common.base.BaseTitleActivity
import com.calnetor.iia.module_common.notification.DYNotificationCompat
import com.calnetor.iia.module_common.utils.RxJavaUtils
import com.calnetor.iia.module_common.view.TagsTextView
import com.calnetor.irr.my.R
import com.calnetor.irr.my.common.view.MineItemViewV2
import com.calnetor.irr.my.hegui.PermissionDescActivity
import com.calnetor.irr.my.notification.settings.RecommendSettingsActivity
import com.calnetor.irr.rrp_api.home.enter.IHomeRecordService
import com.calnetor.irr.rrp_api.settings.ClearCacheEvent
import com.calnetor.rrp.cloud.CalneTorCloud
import com.calnetor.whoseyourdaddy_api.crash.ICrashService
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.tencent.smtt.sdk.QbSdk

import io.reactivex.Single
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable

import java.util.concurrent.TimeUnit

/**
 * 设置
 */
@PageTracking(moduleId = 5, pageId = 3, pageName = "设置页")
class SettingActivity : BaseTitleActivity() {

    private var itemAccountSecurity: MineItemViewV2? = null
    /**
     * Counts taps on the title text. It goes back to 0 only after reaching 4, so taps add up for
     * as long as the activity lives.
     */
    private var titleBarClickCount = 0;
    private var itemCheckVersion: MineItemViewV2? = null
    private var itemAbout: MineItemViewV2? = null
    private var itemPersonalPrivacy: MineItemViewV2? = null
    private var commonTitleBar: DYTitleBar? = null
    private var tvPrivacy: TagsTextView? = null
    private var itemLogout: TextView? = null
    private var llLoginState: LinearLayout? = null
    private var llPersonalPrivacy: LinearLayoutCompat? = null
    private var itemCleanCache: MineItemViewV2? = null
    private var itemPermissions: MineItemViewV2? = null
    private var itemThirdparty: MineItemViewV2? = null

    /**
     * Turns logout and version tapping back on after showLogoutDialog has turned them off;
     * onLogoutClicked posts it with a 500 ms delay.
     */
    private val mEnableClickTask: Runnable = Runnable {
        itemLogout?.isClickable = true
        itemCheckVersion?.isClickable = true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init()

    }

    override fun getContentLayoutRes(): Int {
        return R.layout.my_activity_app_setting
    }

    /**
     * Called from onCreate after super.onCreate. Every lookup is nullable, so a view missing from
     * the layout leaves its field null and the later safe calls skip it.
     */
    private fun init() {
        itemLogout = findViewById(R.id.item_logout) as TextView?

        itemCheckVersion = findViewById(R.id.item_check_version) as MineItemViewV2?
        commonTitleBar = findViewById(R.id.common_title_bar)
        tvPrivacy = findViewById(R.id.tvPrivacy)
        llLoginState = findViewById(R.id.ll_login_state)
        llPersonalPrivacy = findViewById(R.id.ll_personal_privacy)

        itemAccountSecurity = findViewById(R.id.item_account_security)
        itemAbout = findViewById(R.id.item_about)
        itemPersonalPrivacy = findViewById(R.id.item_personal_privacy)
        itemPermissions = findViewById(R.id.item_permissions)
        itemThirdparty = findViewById(R.id.item_thirdparty)
        itemCleanCache = findViewById(R.id.item_clean_cache)

        commonTitleBar?.let {
            it.titleTextView?.let { textView ->
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f);
                val paint = textView.getPaint();
                paint.setFakeBoldText(true);
                // Opens the hidden settings route on every fourth tap and then resets the count.
                // For example, taps 1 to 3 do nothing, tap 4 navigates, and tap 8 navigates again.
                textView.setOnClickListener {
                    titleBarClickCount++
                    if (titleBarClickCount == 4) {
                        ARouter.getInstance().build("/settings/system/hide").navigation()
                        titleBarClickCount = 0
                    }
                }
            }

        }


        // Each TagBinder label is a substring of the text set here. Tapping a label parses the URL
        // from CalneTorCloud into a Uri and routes it through ARouter.
        tvPrivacy?.setSpannableText("《用户协议》及《隐私政策》\n示例科技股份公司版权所有")
        tvPrivacy?.setClickableTags(TagsTextView.TagBinder("《用户协议》") {
            var uri: Uri = Uri.parse(CalneTorCloud.getUserAgreementUrl())
            ARouter.getInstance().build(uri).navigation()
        }, TagsTextView.TagBinder("《隐私政策》") {
            var uri: Uri = Uri.parse(CalneTorCloud.getPrivacyPolicyUrl())
            ARouter.getInstance().build(uri).navigation()
        })

        val versionName: String = VersionUtil.getVersionName(Utils.getContext())
        // Builds the version prefix: PRD gives "v", QA or DEV gives "qa-", and any other
        // environment gives "stg-". For example, version name 1.2.3 under QA shows as "qa-1.2.3".
        val versionEnv: String = if (ModuleCommon.getEnvironment() != Environment.PRD) {
            if (ModuleCommon.getEnvironment() == Environment.QA || ModuleCommon.getEnvironment() == Environment.DEV) {
                "qa-"
            } else {
                "stg-"
            }
        } else {
            "v"
        }
        itemCheckVersion?.setItemOtherText(versionEnv + versionName)

        // A logged-out user sees no logout button, login-state section or personal privacy
        // section. Their click handlers are still set below.
        if (!User.isLogin()) {
            itemLogout?.visibility = View.GONE
            llLoginState?.visibility = View.GONE
            llPersonalPrivacy?.visibility = View.GONE
        }

        // Most items use RxJavaUtils.viewClick, while the about item gets a plain click listener.
        RxJavaUtils.viewClick(itemAccountSecurity) { onChangePasswordClicked() }
        itemAbout?.setOnClickListener { onAboutUsClicked() }
        RxJavaUtils.viewClick(itemPersonalPrivacy) { onPersonalPrivacyClicked() }
        RxJavaUtils.viewClick(itemPermissions) { onPermissionsClicked() }
        RxJavaUtils.viewClick(itemThirdparty) { onThirdPartyClicked() }
        RxJavaUtils.viewClick(itemCheckVersion) { onCheckVersionClicked() }
        RxJavaUtils.viewClick(itemCleanCache) { onClearCacheClicked() }
        RxJavaUtils.viewClick(itemLogout) { onLogoutClicked() }
        // If notifications are allowed, the tap opens the remind settings route. Otherwise it
        // sends the user to the system notification page to allow them first.
        var itemNotifySettings = findViewById<View>(R.id.item_notify_settings)
        itemNotifySettings?.let {
            RxJavaUtils.viewClick(it) {
                if (DYNotificationCompat.isNotificationEnabled(this)) {
                    ARouter.getInstance().build("/rrpmy/settings/remind").navigation()
                } else {
                    DYNotificationCompat.openNotificationPage(this);
                }
            }
        }
        var itemRecommend = findViewById<View>(R.id.item_recommend_settings)
        itemRecommend?.let {
            RxJavaUtils.viewClick(it) {
                startActivity(Intent(this, RecommendSettingsActivity::class.java))
            }
        }
        var itemFontSettings = findViewById<View>(R.id.item_font_settings)
        itemFontSettings?.let {
            RxJavaUtils.viewClick(it) {
                startActivity(Intent(this, FontSettingsActivity::class.java))
            }
        }
        // Fills the cache-size label once at startup; cleanCache refreshes it later.
        showCacheSizeView()
    }

    /**
     * Checks notification permission again on every resume, so coming back from the system
     * notification page updates the hint. The hint is set to an empty string once notifications
     * are allowed.
     */
    override fun onResume() {
        super.onResume()
        var v = findViewById<MineItemViewV2?>(R.id.item_notify_settings)
        v?.let {
            if (!DYNotificationCompat.isNotificationEnabled(this@SettingActivity)) {
                it.setItemOtherText("你可能错过重大线索，点击开启提醒")
            } else {
                it.setItemOtherText("")
            }
        }
    }

    /**
     * Shows the size of cacheDir. If measuring throws, the label falls back to "0K" and the stack
     * trace is printed.
     */
    private fun showCacheSizeView() {
        try {
            itemCleanCache?.setItemOtherText(DataCleanManager.getCacheSize(this.cacheDir))
        } catch (e: Exception) {
            e.printStackTrace()
            itemCleanCache?.setItemOtherText("0K")
        }
    }

    private fun onChangePasswordClicked() {
        ARouter.getInstance().build("/dycloud/account/security").navigation()
    }

    private fun onPermissionsClicked() {
        startActivity(Intent(this, PermissionDescActivity::class.java))
    }

    private fun onPersonalPrivacyClicked() {
        // Passes the page URL as the "url" extra, made by appending "/collect-list" to
        // CommonConfig.mRobotWebBaseUrl.
        ARouter.getInstance().build("/dycloud/privacy/collect_list").withString("url", CommonConfig.mRobotWebBaseUrl + "/collect-list").navigation()
    }

    private fun onThirdPartyClicked() {
        ARouter.getInstance().build("/datayesiia/webview")
                .withString("url", "https://storage.example/apps/protocols/third-party-sdks.html")
                .navigation()
    }

    private fun onCheckVersionClicked() {
        startActivity(Intent(this, VersionActivity::class.java))
        // Click ids used on this page: 7 for version, 5 for logout, 4 for clear cache, 3 for
        // about.
        clickTrack(7, "版本号")
    }

    private fun onLogoutClicked() {

        // showLogoutDialog turns off logout and version tapping first. The delayed task then turns
        // them back on after 500 ms on mTitleBar's queue, so taps in that window are ignored. The
        // !! throws if mTitleBar is null.
        this.showLogoutDialog()
        //防止大量请求logout接口现象
        mTitleBar!!.postDelayed(mEnableClickTask, 500)
        clickTrack(5, "退出登录")
    }

    /**
     * cleanCache only schedules the file deletion. The calls after it run right away: home service
     * cache clearing (skipped if the service lookup returned null), the pre-login cache, and the
     * ClearCacheEvent post.
     */
    private fun onClearCacheClicked() {
        cleanCache()
        getHomeService()?.clearCache()
        JVerificationInterface.clearPreLoginCache()
        BusManager.getBus().post(ClearCacheEvent())
        clickTrack(4, "清除缓存")
    }


    private fun onAboutUsClicked() {
        ARouter.getInstance().build("/rrpmy/about/us").navigation()
        clickTrack(3, "关于我们")
    }

    private fun clickTrack(clickId: Long, clickName: String) {
        Tracking.INSTANCE.helper.clickTrack(
                ClickTrackInfo.Builder()
                        .setModuleId(5)
                        .setPageId(3)
                        .setClickId(clickId)
                        .setName(clickName)
                        .build()
        )
    }

    /**
     * 清理缓存
     */
    private fun cleanCache() {
        // The progress indicator appears before the timer starts. After the 300 ms timer, composed
        // through singleIoToMain, onSuccess clears the internal, web view and video caches,
        // measures the size again, and hides the progress.
        showProgress(false, "清理中，请稍候")
        Single.timer(300, TimeUnit.MILLISECONDS).compose(RxJavaUtils.singleIoToMain())
                .subscribe(object : SingleObserver<Long> {
                    override fun onSubscribe(d: Disposable) {}
                    override fun onSuccess(t: Long) {
                        DataCleanManager.cleanInternalCache(applicationContext)
                        QbSdk.clearAllWebViewCache(this@SettingActivity, false)
                        GSYVideoManager.instance().clearAllDefaultCache(this@SettingActivity)
                        showCacheSizeView()
                        hideProgress()
                    }

                    // Only the size label is refreshed on this path.
                    override fun onError(e: Throwable) {
                        showCacheSizeView()
                    }
                })
    }

    /**
     * 退出登录提示对话框
     */
    private fun showLogoutDialog() {
        itemCheckVersion?.isClickable = false
        itemLogout?.isClickable = false
        // The dialog cannot be cancelled, so only its buttons close it. OK logs out, clears the
        // web view cache and finishes the activity; cancel just dismisses it.
        AlertDialog.Builder(this, R.style.Irr_Theme_Dialog_Alert)
                .setMessage(getString(R.string.my_logout_current_account))
                .setPositiveButton(getString(R.string.my_ok)) { dialog, which ->
                    UserManager.loginOut()
                    QbSdk.clearAllWebViewCache(this@SettingActivity, false)
                    finish()
                }
                .setNegativeButton(getString(R.string.cancel), null)
                .setCancelable(false)
                .show()
    }

    /**
     * 获取首页服务
     */
    private val homeServiceDelegate = lazy {
        ARouter.getInstance().navigation(IHomeRecordService::class.java)
    }

    private fun getHomeService() = homeServiceDelegate.value


    /**
     * 获取崩溃收集服务
     */
    private val crashServiceDelegate = lazy {
        ARouter.getInstance().navigation(ICrashService::class.java)
    }

    private fun getCrashService() = crashServiceDelegate.value
}
