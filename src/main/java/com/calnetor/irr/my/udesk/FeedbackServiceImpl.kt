/*
 * Opens the Udesk support chat as the feedback entry point. openFeedBack collects the device ID, a
 * description of the app, OS and device, and, when logged in, account contact fields as default
 * user info. It then builds a UdeskConfig with title-bar styling and two navigation entries, and
 * enters chat using the device ID as the token. One entry opens the SDK helper activity. The other
 * loads stored crash records through ICrashService and posts each record into the chat as a text
 * message, or shows a toast when there are none. Any exception thrown while building is printed
 * and swallowed, so the chat simply does not open.
 */
package com.calnetor.irr.my.udesk

import android.content.Context
import android.os.Build
import cn.udesk.UdeskSDKManager
import cn.udesk.aac.UdeskViewMode
import cn.udesk.config.UdeskConfig
import cn.udesk.model.NavigationMode
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common_cloud.Cloud
import com.calnetor.common_cloud.user.User
import com.calnetor.common_cloud.user.UserInfoManager
import com.calnetor.common_utils.Utils
import com.calnetor.common_utils.sys.SystemInfoUtils
import com.calnetor.common_utils.sys.VersionUtil
import com.calnetor.common_utils.toast.ToastDsl
import com.calnetor.common_utils.toast.ToastUtils
import com.calnetor.iia.module_common.base.rxjava.observer.NextObserver
import com.calnetor.irr.my.R
import com.calnetor.irr.rrp_api.feedback.IFeedBackService
import com.calnetor.whoseyourdaddy_api.crash.CrashInfoBean
import com.calnetor.whoseyourdaddy_api.crash.ICrashService
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 意见反馈
 */
class FeedbackServiceImpl : IFeedBackService {

    private var context: Context? = null

    /**
     * Resolved through ARouter the first time the crash entry is tapped; when no service is found
     * it stays null, and that entry then does nothing.
     */
    private val crashService by lazy { ARouter.getInstance().navigation(ICrashService::class.java) }

    override fun init(context: Context) {
        this.context = context
    }

    override fun openFeedBack() {
        try {
            val token = Cloud.getDeviceId()
            // Produces the form "<package>/<versionName>;Android; OS <SDK_INT>;<BRAND>/<MODEL>;".
            val description = StringBuilder().apply {
                append(SystemInfoUtils.getPackageName(Utils.getContext()))
                append("/").append(VersionUtil.getVersionName(Utils.getContext())).append(";")
                append("Android; OS ").append(Build.VERSION.SDK_INT).append(";")
                append(Build.BRAND).append("/").append(Build.MODEL).append(";")
            }.toString()

            val field = mutableMapOf<String, String>().apply {
                put("sdk_token", token)
                put("description", description)
                // Guests are identified only by sdk_token and description. The cellphone field
                // packs the bound mobile number and the second bound account into one labelled
                // string.
                if (User.isLogin()) {
                    put("nick_name", User.getAccountBean().userName)
                    put("email", UserInfoManager.getPrincipalName())
                    put(
                        "cellphone",
                        StringBuilder("电话：").append(UserInfoManager.getBindMobile())
                            .append(" 微信：").append(UserInfoManager.getBindWeChat()).toString()
                    )
                }
            }
            UdeskConfig.Builder().apply {
                // The title-bar colour and back arrow are set on the same builder that
                // setDefaultUserInfo returns.
                setDefaultUserInfo(field).apply {
                    setUdeskTitlebarBgResId(R.color.color_W1)
                    setUdeskbackArrowIconResId(R.drawable.common_theme_ic_nav_back_light)
                }
                // Ids 11 and 22 must match the branches of the when below; a tap on an id with no
                // branch does nothing.
                setNavigations(true, ArrayList<NavigationMode>().apply {
                    add(NavigationMode("知识库", 11))
                    add(NavigationMode("闪退", 22))
                }) { context: Context?, viewModel: UdeskViewMode, model: NavigationMode, _: String? ->
                    when (model.id) {
                        // Reuses the SDK's current config, so the helper screen keeps the same
                        // styling.
                        11 -> UdeskSDKManager.getInstance().toLanuchHelperAcitivty(
                            Utils.getContext(),
                            UdeskSDKManager.getInstance().udeskConfig
                        )
                        // The crash list is read on an IO thread and delivered to the main thread,
                        // where the chat view model and toasts are used.
                        22 -> crashService?.crashList
                            ?.subscribeOn(Schedulers.io())
                            ?.observeOn(AndroidSchedulers.mainThread())
                            ?.subscribe(object : NextObserver<List<CrashInfoBean>>() {
                                override fun onNext(t: List<CrashInfoBean>) {
                                    if (t.isEmpty()) {
                                        // ToastDsl serves only as a holder here. con falls back to
                                        // the app context, non-empty text wins over res, and res
                                        // of -1 means no resource; since text is set, the text
                                        // branch runs.
                                        val dsl = ToastDsl().apply {
                                            text = "暂无闪退日志！"
                                        }
                                        val con = dsl.con ?: Utils.getContext()
                                        val text = dsl.text
                                        val res = dsl.res
                                        if (!text.isNullOrEmpty()) {
                                            ToastUtils.showShortToastSafe(con, text)
                                        } else if (res != -1) {
                                            ToastUtils.showShortToastSafe(con, res)
                                        }
                                    } else {
                                        // Each record becomes one message: its epoch-millisecond
                                        // timestamp formatted in the device time zone, followed by
                                        // labelled lines for app, user, thread and crash info.
                                        val sdf =
                                            SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)
                                        t.forEach {
                                            viewModel.sendTxtMessage(
                                                sdf.format(Date(it.timestamp))
                                                    .plus("\nApp信息：").plus(it.appInfo)
                                                    .plus("\n用户信息：").plus(it.user)
                                                    .plus("\n进程信息：").plus(it.threadInfo)
                                                    .plus("\n闪退信息：").plus(it.crashInfo)
                                            )
                                        }
                                    }
                                }
                            })
                    }
                }
            }.build().apply {
                // The device ID doubles as the customer token, so the same device reopens the same
                // customer.
                UdeskSDKManager.getInstance().entryChat(Utils.getContext(), this, token)
            }
        } catch (e: Exception) {
            // The exception is only printed; the caller gets no signal that the chat failed to
            // open.
            e.printStackTrace()
        }
    }
}
