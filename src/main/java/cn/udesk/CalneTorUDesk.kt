/*
 * Opens the Udesk chat as a feedback channel through a single-instance enum. init passes the
 * domain, key and id to UdeskSDKManager; openFeedBack then builds a UdeskConfig holding default
 * user info keyed by the device id and two navigation entries, and enters the chat. Choosing the
 * entry with id 22 loads crash records from the crash service found through ARouter and posts each
 * record into the chat as a text message.
 */
package cn.udesk

import android.content.Context
import android.os.Build
import android.widget.Toast
import cn.udesk.aac.UdeskViewMode
import cn.udesk.callback.INavigationItemClickCallBack
import cn.udesk.config.UdeskConfig
import cn.udesk.model.NavigationMode
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common_cloud.Cloud
import com.calnetor.common_cloud.user.User
import com.calnetor.common_cloud.user.UserInfoManager
import com.calnetor.common_utils.Utils
import com.calnetor.common_utils.sys.SystemInfoUtils
import com.calnetor.common_utils.sys.VersionUtil
import com.calnetor.whoseyourdaddy_api.crash.CrashInfoBean
import com.calnetor.whoseyourdaddy_api.crash.ICrashService
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

enum class CalneTorUDesk {
    INSTANCE;

    /**
     * Resolved through ARouter on first use. If no implementation is registered, this stays null
     * and the id 22 entry does nothing.
     */
    private val crashService: ICrashService? by lazy { ARouter.getInstance().navigation(ICrashService::class.java) }

    /**
     * Hands the credentials to UdeskSDKManager. Call this before openFeedBack, which uses the same
     * manager.
     */
    fun init(context: Context, domain: String, appKey: String, appId: String) {
        UdeskSDKManager.getInstance().initApiKey(context, domain, appKey, appId)
    }

    fun openFeedBack() {
        try {
            val deviceId = Cloud.deviceId
            // The result has the form "pkg/1.0;Android; OS 30;brand/model;", because package and
            // version are prepended below.
            var description = "Android; OS ${Build.VERSION.SDK_INT};"
            description += "${Build.BRAND}/${Build.MODEL};"
            description = "${SystemInfoUtils.getPackageName(Utils.getContext())}/${VersionUtil.getVersionName(Utils.getContext())};" + description
            val sdkConfig: MutableMap<String, String> = mutableMapOf()//定义一个Map用来接收参数
            sdkConfig["sdk_token"] = deviceId//sdk_token内容必填唯一
            sdkConfig["description"] = description//用户描述
            // The name, email and contact fields are added only for a logged-in user. The email
            // falls back to an empty string when there is no principal name.
            if (User.isLogin()) {
                val user = User.getAccountBean()
                sdkConfig["nick_name"] = user.userName
                sdkConfig["email"] = UserInfoManager.getPrincipalName() ?: ""
                sdkConfig["cellphone"] = "电话：${UserInfoManager.getBindMobile()} 微信：${UserInfoManager.getBindWeChat()}"
            }
            val builder = UdeskConfig.Builder()
            builder.setDefaultUserInfo(sdkConfig)//设置默认信息，很多属性，请详细参考API
            val navigationsList: MutableList<NavigationMode> = mutableListOf()
            navigationsList.add(NavigationMode("知识库", 11))
            navigationsList.add(NavigationMode("闪退", 22))
            // The ids 11 and 22 given here must match the when branches below, which choose the
            // action for a tapped entry.
            builder.setNavigations(true, navigationsList, object : INavigationItemClickCallBack {
                override fun callBack(context: Context?, mode: UdeskViewMode?, navMode: NavigationMode?, jsonStr: String?) {
                    when (navMode!!.id) {
                        11 -> {
                            UdeskSDKManager.getInstance().toLanuchHelperAcitivty(Utils.getContext(), UdeskSDKManager.getInstance().getUdeskConfig())
                        }
                        22 -> {
                            // Crash records are fetched on the IO scheduler and delivered on the
                            // main thread, so the Toast and the message sending run on the UI
                            // thread.
                            crashService?.let { it.crashList.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object : DisposableObserver<List<CrashInfoBean>>() {
                                override fun onComplete() {

                                }

                                override fun onNext(t: List<CrashInfoBean>) {
                                    if (t.isEmpty()) {
                                        Toast.makeText(Utils.getContext(), "暂无闪退日志！", Toast.LENGTH_LONG).show()
                                    } else {
                                        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)
                                        for (it in t) {
                                            // Each message starts with the crash time, formatted
                                            // from its millisecond timestamp, followed by the app,
                                            // user, thread and crash details on separate lines.
                                            var msg = simpleDateFormat.format(Date(it.timestamp))
                                            msg += "\nApp信息：${it.appInfo}"
                                            msg += "\n用户信息：${it.user}"
                                            msg += "\n进程信息：${it.threadInfo}"
                                            msg += "\n闪退信息：${it.crashInfo}"
                                            mode!!.sendTxtMessage(msg)
                                        }
                                    }
                                }

                                override fun onError(e: Throwable) {

                                }

                            }) }
                        }
                    }
                }
            })
            // The device id passed here is the same value sent above as sdk_token.
            UdeskSDKManager.getInstance().entryChat(Utils.getContext(), builder.build(), deviceId)
        } catch (e: Exception) {
            // Any exception thrown while building the config or opening the chat is only printed,
            // not rethrown.
            e.printStackTrace()
        }
    }
}
