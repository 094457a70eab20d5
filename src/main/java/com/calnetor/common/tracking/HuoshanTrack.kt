/*
 * Wraps the AppLog analytics SDK behind a single stored instance. init creates that instance and
 * builds its InitConfig. initLog must then be called with a Context to initialise and start
 * AppLog. Click and exposure events get their names by joining module, page and tag fields after a
 * C_ or B_ prefix, and they carry info as JSON properties. getInstance throws until init has run.
 */
package com.calnetor.common.tracking

import android.app.Application
import android.content.Context
import com.bytedance.applog.AppLog
import com.bytedance.applog.InitConfig
import com.bytedance.applog.UriConfig
import com.calnetor.common.tracking.bean.ClickTrackInfo
import com.calnetor.common.tracking.bean.ExposureTrackInfo
import org.json.JSONObject

class HuoshanTrack(
    private val application: Application,
    private val channel: String,
    private val isDebug: Boolean
) {

    private var mHuoshanConfig: InitConfig? = null// 初始化配置

    fun initHuoshan() {
        val config = InitConfig("YOUR_APP_ID", channel)
        config.uriConfig = UriConfig.createByDomain("https://gator.volces.com", null)
        // Auto start is off, so collection only begins when initLog calls AppLog.start.
        config.isAutoStart = false
        config.isAutoTrackEnabled = true
        config.isLogEnable = false
        mHuoshanConfig = config
    }


    fun initLog(view: Context) {
        // Does nothing unless initHuoshan has built the config, which init does.
        if (mHuoshanConfig != null) {
            AppLog.setEncryptAndCompress(true)
            AppLog.init(view, mHuoshanConfig!!)
            AppLog.start()
        }
    }


    /**
     * 设置唯一id
     */
    fun setUserId(userId: String) {
        AppLog.setUserUniqueID(userId)
    }

    /**
     *    事件埋点：
    C_[folder]_[page]_[button]
     */
    fun clickTrack(info: ClickTrackInfo) {
        // For example, moduleId "home", pageId "list" and clickId "buy" give "C_home_list_buy".
        val trackName = "C_${info.moduleId}_${info.pageId}_${info.clickId}"
        try {
            AppLog.onEventV3(trackName, JSONObject(info.info))
        } catch (e: Exception) {
            // If building the JSONObject from info.info throws, the event is still sent under the
            // same name without properties.
            AppLog.onEventV3(trackName)
        }
    }

    /**
     * 曝光埋点：
     * B_[folder]_[page]_[content]
     */
    fun exposureTrack(info: ExposureTrackInfo) {
        val trackName = "B_${info.moduleId}_${info.pageId}_${info.cTag}"
        try {
            AppLog.onEventV3(trackName, JSONObject(info.info))
        } catch (e: Exception) {
            // Same fallback as clickTrack: the exposure is still recorded without properties.
            AppLog.onEventV3(trackName)
        }
    }


    companion object {

        private var instance: HuoshanTrack? = null

        fun getInstance(): HuoshanTrack {
            if (instance == null) {
                throw IllegalStateException("HuoshanTrack 未初始化")
            }

            return instance!!
        }

        /**
         * 单例方法
         */
        fun init(application: Application, channel: String, isDebug: Boolean): HuoshanTrack {
            // Each call replaces any earlier instance and builds a fresh config for it.
            instance = HuoshanTrack(application, channel, isDebug)
            instance!!.initHuoshan()
            return instance!!
        }
    }
}
