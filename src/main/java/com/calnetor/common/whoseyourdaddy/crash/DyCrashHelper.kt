/*
 * Records uncaught exceptions in the local database before normal crash handling continues.
 * Constructing the helper installs it as the process-wide default handler and keeps the previous
 * one. On a crash it collects the stack trace, thread name, user agent and login details into a
 * CrashDaoBean and inserts it through the DAO session. It then always forwards to the previous
 * handler.
 */
package com.calnetor.common.whoseyourdaddy.crash

import android.content.Context

import com.calnetor.common.whoseyourdaddy.WhoseYourDaddy
import com.calnetor.common.whoseyourdaddy.common.dao.CrashDaoBean
import com.calnetor.common_cloud.user.User
import com.calnetor.common_utils.sys.SystemInfoUtils

import java.io.PrintWriter
import java.io.StringWriter

/**
 * 全局未捕获异常处理：把崩溃信息写入数据库后交给原来的处理器
 */
class DyCrashHelper(private val context: Context)  : Thread.UncaughtExceptionHandler {

    /**
     * The handler that was installed before this one. It is null if none existed, and then nothing
     * is forwarded.
     */
    private var defaultHandler: Thread.UncaughtExceptionHandler?
    
    init {
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler()
        // The old handler must be read before this call, or the helper would capture itself and
        // recurse.
        Thread.setDefaultUncaughtExceptionHandler(this)
    }
    
    override fun uncaughtException(t: Thread?, e: Throwable?) {
        try {
        if (e != null && t != null) {
            //保存错误信息
            val stringWriter = StringWriter()
            val printWriter = PrintWriter(stringWriter)
            e.printStackTrace(printWriter)
            // Closing flushes the writer so the full trace is in stringWriter before it is read.
            printWriter.close()
            //时间
            val timestamp = System.currentTimeMillis()
            //崩溃信息
            val crashInfo = stringWriter.toString()
            //线程
            val threadInfo: String = t.name
            //APP的UA
            val appinfo = SystemInfoUtils.getUserAgent(context, "appVersion")
            //用户
            var user: String
            // A logged-in user gets a tenant or non-tenant prefix, with name and ID appended only
            // when accountBean is non-null.
            if (User.INSTANCE.isLogin) {
                user = if (User.INSTANCE.isZuHu) {
                    "租户;"
                } else {
                    "非租户；"
                }
                User.INSTANCE.accountBean?.let {
                    val userName = it.userName
                    val userId = it.userId
                    user = "${user}用户名：$userName；ID：$userId"
                }
            } else {
                user = "未登录"
            }
            val crashDaoBean = CrashDaoBean()
            crashDaoBean.appInfo = appinfo
            crashDaoBean.timestamp = timestamp
            crashDaoBean.user = user
            crashDaoBean.crashInfo = crashInfo
            crashDaoBean.threadInfo = threadInfo
            WhoseYourDaddy.getDaoSession().getCrashDaoBeanDao().insert(crashDaoBean)
        }
        } catch (ignored: Throwable) {
        }
        // This sits outside the try, so it runs even if recording throws or e or t is null.
        defaultHandler?.uncaughtException(t, e)
    }
}
