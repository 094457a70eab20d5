/*
 * Wraps a cloud push SDK: the constructor sets up the SDK and, only when isMainThread is true,
 * installs a custom notification, subscribes to the bus and tracks the resumed activity.
 * Registration waits for a PrivacyAgreeEvent or a direct registerPushService call. Its success
 * sets isInited, which gates every tag operation, and on the main-thread instance it sets
 * do-not-disturb, creates channels, registers vendor channels and starts the bind handler with the
 * device id. The vendor credential fields must be assigned before registration succeeds, because
 * initOtherPush reads them only then. A pending notification bean is set, then consumed once by
 * delayCheckPushPageOpen, while showPushToast draws over the tracked activity once
 * setBuildWhenAppInForeground's timer has fired.
 */
package com.calnetor.common_push.alyun

import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.sdk.android.push.CloudPushService
import com.alibaba.sdk.android.push.CommonCallback
import com.alibaba.sdk.android.push.HonorRegister
import com.alibaba.sdk.android.push.huawei.HuaWeiRegister
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory
import com.alibaba.sdk.android.push.notification.BasicCustomPushNotification
import com.alibaba.sdk.android.push.notification.CustomNotificationBuilder
import com.alibaba.sdk.android.push.register.MeizuRegister
import com.alibaba.sdk.android.push.register.MiPushRegister
import com.alibaba.sdk.android.push.register.OppoRegister
import com.alibaba.sdk.android.push.register.VivoRegister
import com.calnetor.common_bus.BusManager
import com.calnetor.common_bus.Subscribe
import com.calnetor.common_bus.ThreadMode
import com.calnetor.common_bus.event.AppPushTagAddEvent
import com.calnetor.common_push.CommonPush
import com.calnetor.common_push.R
import com.calnetor.common_push.calnetor.CalnetorPushLog
import com.calnetor.common_push.calnetor.DyNotificationBean
import com.calnetor.common_push.calnetor.SystemPropertiesUtils
import com.calnetor.common_push.calnetor.TopNotifyToast
import com.calnetor.common_utils.log.LogUtils
import com.calnetor.irr.rrp_api.privacy.event.PrivacyAgreeEvent
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit

/**
 * Several instances can coexist, but only the one built with isMainThread true receives bus
 * events, tracks activities, and may bind tags or finish the post-registration setup.
 */
class AlYunPush constructor(
        val app: Context,
        private val appKey: String,
        private val appSecret: String,
        private val isMainThread: Boolean,
        debug: Boolean
) : Application.ActivityLifecycleCallbacks {

    private val pushService: CloudPushService

    /**
     * Set to true only in the registration success callback and never reset here, so a failed
     * registration leaves every tag call rejected.
     */
    private var isInited = false

    /**
     * Becomes true only when the 5200 ms timer in setBuildWhenAppInForeground fires, and until
     * then showPushToast does nothing.
     */
    private var isShowToastInit = false

    /**
     * Read by initOtherPush, which registers this channel only when both the id and the key are
     * non-empty.
     */
    var xiaoMiAppId: String? = null

    var xiaoMiAppKey: String? = null

    var meiZuAppId: String? = null
    var meiZuAppKey: String? = null

    /**
     * The key and secret must both be non-empty for initOtherPush to register this channel.
     */
    var oppoAppKey: String? = null
    var opppAppSecret: String? = null

    /**
     * 当前展示在最前的Activity
     */
    private var curActivity: WeakReference<Activity>? = null

    /**
     * Holds at most one pending bean, and each set overwrites the previous one.
     */
    private var curAlChannelNotification: DyNotificationBean? = null

    fun setCurAlChannelNotification(notificationBean: DyNotificationBean?) {
        curAlChannelNotification = notificationBean
    }

    /**
     * Read-and-clear: a second call returns null until a new bean is set, so each bean drives
     * navigation at most once.
     */
    fun getCurAlChannelNotification(): DyNotificationBean? {
        val bean = curAlChannelNotification
        curAlChannelNotification = null
        return bean
    }

    /**
     * Delivered on the IO thread and ignored until registration has succeeded; a target that is
     * not an Array<String> throws inside the try and is only printed.
     */
    @Subscribe(threadMode = ThreadMode.IO)
    fun onAddTagEvent(event: AppPushTagAddEvent) {
        try {
            if (isInited) {
                val tags = event.target as Array<String>
                setTag(tags)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 隐私协议同意后,才会进行注册
     * @param event
     */
    @Subscribe
    fun onPrivacyAgreed(event: PrivacyAgreeEvent) {
        // Each event calls register again, so duplicate privacy events cause duplicate
        // registration attempts and success callbacks.
        registerPushService()
    }

    init {
        // The SDK must be initialised before getCloudPushService is called, and the service is
        // needed by every other method.
        PushServiceFactory.init(app, appKey, appSecret)
        pushService = PushServiceFactory.getCloudPushService()

        pushService.setDebug(debug)
        if (debug) {
            pushService.setLogLevel(2)
        }

        pushService.setNotificationSmallIcon(R.drawable.push_ic_blue_small_icon)

        // Because only this instance registers on the bus, privacy and tag events reach only it;
        // if app is not an Application, no activity is tracked and showPushToast can never show
        // anything.
        if (isMainThread) {
            val notification = BasicCustomPushNotification()
            CustomNotificationBuilder.getInstance().setCustomNotification(1, notification)
            BusManager.getBus().register(this)
            if (app is Application) {
                app.registerActivityLifecycleCallbacks(this)
            }
        }
    }

    fun registerPushService() {
        //注册
        CalnetorPushLog.log(false, "AlYunPush init start")
        // On success the order matters: isInited is set first so tag calls work, and the token
        // read here is the one handed to the bind handler. Failure only logs.
        pushService.register(app, object : CommonCallback {
            override fun onSuccess(response: String?) {
                isInited = true
                if (isMainThread) {
                    setDoNotDisturb()
                    val token = getDeviceToken()
                    CalnetorPushLog.log(false, "init channel success: $response token: $token")
                    registerNotificationChannel()
                    initOtherPush()
                    //启动绑定服务
                    CommonPush.INSTANCE.bindHandler.start(token)
                }
            }

            override fun onFailed(errorCode: String?, errorMessage: String?) {
                CalnetorPushLog.log(true, "init channel failed -- errorcode:$errorCode -- errorMessage:$errorMessage")
            }
        })
    }

    /**
     * Results are discarded because both callbacks are empty, and the gate is the same one
     * bindTags uses.
     */
    private fun setTag(tags: Array<String>) {
        if (isInited && isMainThread && tags.isNotEmpty()) {
            pushService.bindTag(1, tags, "", object : CommonCallback {
                override fun onSuccess(response: String?) {
                }

                override fun onFailed(errorCode: String?, errorMessage: String?) {
                }
            })
        }
    }

    /**
     * When not registered, not the main-thread instance, or given an empty array, the callback
     * fails at once with "failed" for both the code and the message, without calling the SDK.
     */
    fun bindTags(tags: Array<String>, callback: CommonCallback) {
        if (isInited && isMainThread && tags.isNotEmpty()) {
            pushService.bindTag(1, tags, "", callback)
        } else {
            callback?.onFailed("failed", "failed")
        }
    }

    fun unbindTags(tags: Array<String>, callback: CommonCallback) {
        if (isInited && isMainThread && tags.isNotEmpty()) {
            pushService.unbindTag(1, tags, "", callback)
        } else {
            callback?.onFailed("failed", "failed")
        }
    }

    /**
     * 获取推送服务端生成的deviceId
     */
    fun getDeviceToken(): String {
        // Returns the id generated by the push server, which registration passes on to the bind
        // handler.
        return pushService.deviceId
    }


    /**
     * Without an explicit scheduler, Observable.timer emits on RxJava's computation scheduler
     * after 5200 ms. It then replaces custom notification slot 1 with one not built while the app
     * is in the foreground and enables in-app toasts. The subscription is not kept, so it cannot
     * be cancelled.
     */
    fun setBuildWhenAppInForeground() {
        if (CommonPush.INSTANCE.isAppInForegroundShowToast()) {
            Observable.timer(5200, TimeUnit.MILLISECONDS).subscribe(object : DisposableObserver<Long>() {
                override fun onComplete() {

                }

                override fun onNext(t: Long) {
                    val notification = BasicCustomPushNotification()
                    notification.setBuildWhenAppInForeground(false)
                    CustomNotificationBuilder.getInstance().setCustomNotification(1, notification)
                    isShowToastInit = true
                    CalnetorPushLog.log(false, "setBuildWhenAppInForeground")
                }

                override fun onError(e: Throwable) {
                }

            })
        }
    }

    // 设置勿扰时间
    private fun setDoNotDisturb() {
        // Both callbacks are empty, so a failure to set the quiet period goes unnoticed.
        pushService.setDoNotDisturb(0, 0, 7, 0, object : CommonCallback {
            override fun onSuccess(response: String?) {
            }

            override fun onFailed(errorCode: String?, errorMessage: String?) {
            }
        })
    }


    /**
     * 注册消息渠道-安卓8.0以上需要
     */
    fun registerNotificationChannel() {
        // Runs after every successful registration; calling createNotificationChannel again with
        // an existing id updates only that channel's name and description.
        createNotificationChannel("1", "星河资讯", "星河资讯")
        createNotificationChannel("SUBSCRIPTION", "订阅消息", "星河资讯")

        // 发布如下小米独立渠道
        if (isMi10()) {
            createNotificationChannel("103276", "数据监控", "用户手动订阅的数据异动消息提醒")
            createNotificationChannel("103275", "日历提醒", "用户手动订阅的财经日历提醒消息")
            createNotificationChannel("103274", "自选订阅", "用户手动订阅的自选股相关消息")
            createNotificationChannel("103160", "线索订阅", "用户手动订阅的线索类消息")
        }
    }

    private fun isMi10(): Boolean {
        try {
            // When the property is missing the default "7" is used, giving false; "10" gives true,
            // and a non-numeric value throws NumberFormatException, is printed, and yields false.
            val versionCode = SystemPropertiesUtils.getProperty("ro.miui.ui.version.code", "7")
            LogUtils.i("MIUI OS VersionCode=$versionCode")
            return versionCode.toInt() >= 8
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    /**
     * 创建消息渠道
     */
    private fun createNotificationChannel(channelId: String, channelName: String, desc: String) {
        // Below API 26 this does nothing, because channels do not exist there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The as? cast gives null if the service is not a NotificationManager, and the
            // createNotificationChannel call at the end is then skipped.
            val notificationManager = app.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager
            val notificationChannel = NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH)
            notificationChannel.description = desc
            notificationChannel.enableLights(true)
            notificationChannel.lightColor = Color.RED
            notificationChannel.enableVibration(true)
            // Android reads the array as alternating off/on durations in milliseconds, starting
            // with a 100 ms delay.
            notificationChannel.vibrationPattern = longArrayOf(100, 200, 300, 400, 500, 400, 300, 200, 400)
            notificationManager?.createNotificationChannel(notificationChannel)
        }
    }

    // 对于小米、华为、oppo、vivo第三方通道初始化
    fun initOtherPush() {
        // Xiaomi, Meizu and Oppo are registered only with both credentials present, Huawei and
        // Vivo always, and Honor only when CommonPush enables it. The Huawei call requires app to
        // be an Application.
        if (!xiaoMiAppId.isNullOrEmpty() && !xiaoMiAppKey.isNullOrEmpty()) {
            MiPushRegister.register(app, xiaoMiAppId, xiaoMiAppKey)
        }
        HuaWeiRegister.register(app as Application)
        if (!meiZuAppId.isNullOrEmpty() && !meiZuAppKey.isNullOrEmpty()){
            MeizuRegister.register(app, meiZuAppId, meiZuAppKey)
        }

        VivoRegister.register(app)

        if (!oppoAppKey.isNullOrEmpty() && !opppAppSecret.isNullOrEmpty()){
            OppoRegister.register(app, oppoAppKey, opppAppSecret)
        }

        if (CommonPush.INSTANCE.isHonorEnable()){
            HonorRegister.register(app as Application?)
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {

    }

    override fun onActivityStarted(activity: Activity) {
    }

    /**
     * Each resume replaces the tracked activity; the weak reference lets a destroyed activity be
     * collected, after which get returns null.
     */
    override fun onActivityResumed(activity: Activity) {
        curActivity?.clear()
        curActivity = WeakReference(activity)
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }


    /**
     * Null title, summary or url become empty strings, and nothing is shown before the toast timer
     * fires or when no live activity is tracked.
     */
    fun showPushToast(title: String?, summary: String?, url: String?) {
        if (isShowToastInit) {
            val activity = curActivity?.get()
            if (activity != null) {
                TopNotifyToast.show(activity, title ?: "", summary ?: "", url ?: "")
            }
        }
    }

    /**
     * 延时检测推送中页面是否已展示。
     * 根据url拉起路由直接回到指定Activity
     */
    fun delayCheckPushPageOpen() {
        // Routing happens only when the app's own task is on top. The 500 ms timer runs on IO and
        // is observed on the main thread, where navigation happens; it consumes the pending bean
        // and parse or navigation errors are only printed.
        if (!isApplicationBroughtToBackgroundByTask(app.packageName,app)) {
            Observable.timer(500, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object : DisposableObserver<Long>() {
                override fun onComplete() {
                }

                override fun onNext(t: Long) {
                    try {
                        val targetBean = getCurAlChannelNotification()
                        if (targetBean != null) {
                            ARouter.getInstance().build(Uri.parse(targetBean.url)).navigation()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onError(e: Throwable) {
                }

            })
        }
    }

    /**
     * Returns true when the top task belongs to another package, and false for null or empty input
     * or when no task is returned. For example, with packageName "a.b" and a top activity in
     * "a.b", the result is false, so delayCheckPushPageOpen continues.
     */
    private fun isApplicationBroughtToBackgroundByTask(packageName: String?, context: Context?): Boolean {
        if (context != null && packageName != null && packageName.isNotEmpty()) {
            val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            val tasks: List<ActivityManager.RunningTaskInfo> = am.getRunningTasks(1)
            return if (tasks.isEmpty()) {
                false
            } else {
                val topActivity = tasks[0].topActivity
                topActivity!!.packageName != packageName
            }
        }
        return false
    }


}
