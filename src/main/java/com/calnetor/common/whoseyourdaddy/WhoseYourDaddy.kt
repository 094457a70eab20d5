/*
 * Holds one process-wide instance through the single enum constant. It owns the debug flag, the
 * crash defender, the APM monitor, the floating log window, and a lazily built crash database
 * session and message center. init must run first, because it stores the context that open and the
 * database session depend on. The companion object forwards to INSTANCE.
 */
package com.calnetor.common.whoseyourdaddy

import android.app.Application
import android.content.Context
import com.calnetor.common.whoseyourdaddy.apm.DyApm
import com.calnetor.common.whoseyourdaddy.common.dao.DaoMaster
import com.calnetor.common.whoseyourdaddy.common.dao.DaoSession
import com.calnetor.common.whoseyourdaddy.crash.defender.DyCrashDefender
import com.calnetor.common.whoseyourdaddy.window.DYWindowViewHelper
import com.calnetor.common_utils.Utils
import com.calnetor.whoseyourdaddy_api.WydMsgCenter
import com.calnetor.whoseyourdaddy_api.msg.IwydMsg

enum class WhoseYourDaddy {
    INSTANCE;

    private var isDebug: Boolean = false
    private var crashDefender: DyCrashDefender? = null
    private var context: Context? = null
    var dyApm: DyApm? = null
    private var logView: DYWindowViewHelper? = null

    fun isDebug(): Boolean {
        return isDebug
    }

    fun setDebug(isDebug: Boolean) {
        this.isDebug = isDebug
    }

    fun init(context: Context, enable: Boolean, isDebug: Boolean) {
        this.context = context
        this.isDebug = isDebug
        if (Utils.getContext() == null) {
            Utils.init(context)
        }
        // The defender is installed only once; later init calls just replace the context and the
        // debug flag.
        if (crashDefender == null) {
            crashDefender = DyCrashDefender()
            crashDefender!!.install(context, enable)
        }
    }


    fun initApm(context: Application, fpsEnable: Boolean, traceEnable: Boolean, splashActivities: String): WhoseYourDaddy {
        if (dyApm == null) {
            // Takes the debug flag as it is at this call, so init or setDebug must come first;
            // later calls keep the first monitor and ignore their new arguments.
            dyApm = DyApm(context, fpsEnable, traceEnable, splashActivities, isDebug).enableThreadCountSimpling()
        }
        return this
    }

    val msgCenter: WydMsgCenter by lazy { WydMsgCenter() }

    fun isOpenBackDoor(): Boolean {
        return if (logView != null) {
            logView!!.openBackDoor
        } else false
    }

    fun open() {
        // Does nothing until init has stored a context; the window helper is created once and
        // reused on every later open.
        if (context != null) {
            if (logView == null) {
                logView = DYWindowViewHelper()
            }
            if (logView != null) {
                logView!!.open(context!!)
            }
            logView?.start()
        }
    }


    fun postMsg(msg: IwydMsg) {
        msgCenter.addMsg(msg)
    }

    val daoSession: DaoSession by lazy {
        // Creates or opens the crash database file on first access; the non-null assertion throws
        // if init has not stored a context.
        val helper = DaoMaster.DevOpenHelper(context!!, "whoseyourdaddycrash.db")
        val db = helper.writableDatabase
        DaoMaster(db).newSession()
    }


    fun close() {
        logView?.close()
    }

    fun hide() {
        logView?.hide()
    }

    fun show() {
        logView?.show();
    }

    /**
     * Lets Kotlin callers reach the single instance's members without INSTANCE.
     */
    companion object {
        /**
         * Renames the JVM getter so it does not clash with the getMsgCenter() function declared
         * below.
         */
        @get:JvmName("msgCenterOfInstance")
        val msgCenter: WydMsgCenter get() = INSTANCE.msgCenter

        fun getMsgCenter(): WydMsgCenter = INSTANCE.msgCenter

        fun getDaoSession(): DaoSession = INSTANCE.daoSession

        fun open() = INSTANCE.open()

        fun close() = INSTANCE.close()

        fun hide() = INSTANCE.hide()

        fun show() = INSTANCE.show()
    }
}
