/*
 * Wraps the HinaCloudSDK analytics client behind one process-wide instance. init creates a
 * HinaTrack, stores it as that instance, and then starts the SDK. It reads the server URL from
 * string resources and sets the current principal name as the user ID. Click and exposure records
 * become event names of the form prefix_module_page_id and are sent with their info parsed as JSON
 * properties. The other methods forward directly to HinaCloudSDK.getInstance(), so every call
 * depends on init having run first.
 */
package com.calnetor.common.tracking

import android.app.Application

import com.calnetor.common.net.Environment
import com.calnetor.common.tracking.bean.ClickTrackInfo
import com.calnetor.common.tracking.bean.ExposureTrackInfo
import com.calnetor.common_cloud.user.UserInfoManager
import com.calnetor.common_utils.Utils
import com.hina.analytics.HinaCloudSDK
import com.hina.analytics.HinaConfig

import org.json.JSONObject

class HinaTrack(
    private val application: Application,
    private val environment: Environment,
    private val isDebug: Boolean
) {

    companion object {

        private var instance: HinaTrack? = null

        fun getInstance(): HinaTrack {
            // Until init has stored an instance, this throws instead of returning null.
            return instance ?: throw IllegalStateException("HinaTrack 未初始化")
        }

        fun init(
            application: Application,
            environment: Environment,
            isDebug: Boolean
        ): HinaTrack {
            val hinaTrack = HinaTrack(application, environment, isDebug)
            // The instance is stored before initHina runs, so getInstance returns this object even
            // if SDK setup then throws.
            instance = hinaTrack
            hinaTrack.initHina()
            return hinaTrack
        }

        fun getSdk(): HinaCloudSDK {
            return HinaCloudSDK.getInstance()
        }
    }

    private var mHinaConfig: HinaConfig? = null

    fun initHina() {

        val serverUrl = Utils.getContext().getString(R.string.hina_server_url)

        val builder = HinaConfig.Builder()
            .setServerUrl(serverUrl)

        mHinaConfig =  builder.build()

        // 自动采集的事件类型组合
        mHinaConfig!!.setAutoTrackEventType(15)

        HinaCloudSDK.init(application, mHinaConfig)

        // 设置用户唯一标识
        HinaCloudSDK.getInstance().setUserUId(UserInfoManager.getPrincipalName())
    }

    fun clickTrack(info: ClickTrackInfo) {

        // For example, module 3, page 7 and click 12 give the name "C_3_7_12".
        val eventName = "C" + "_" + info.getModuleId() + "_" + info.getPageId() + "_" + info.getClickId()
        try {
            val jsonObject = JSONObject(info.getInfo())
            getSdk().track(eventName, jsonObject)
        } catch (e: Exception) {
            getSdk().track(eventName)
        }
    }

    fun exposureTrack(info: ExposureTrackInfo) {
        // Exposures use the "B" prefix and put the cTag last, so module 3, page 7 and tag 12 give
        // "B_3_7_12".
        val eventName = "B" + "_" + info.getModuleId() + "_" + info.getPageId() + "_" + info.getcTag()
        try {
            val jsonObject = JSONObject(info.getInfo())
            getSdk().track(eventName, jsonObject)
        } catch (e: Exception) {
            getSdk().track(eventName)
        }
    }

    fun enableLog(enable: Boolean) {
        getSdk().enableLog(enable)
    }

    fun track(eventName: String) {
        getSdk().track(eventName)
    }

    fun track(eventName: String, properties: JSONObject) {
        getSdk().track(eventName, properties)
    }

    fun setUserUId(userUId: String?) {
        getSdk().setUserUId(userUId)
    }

    fun cleanUserUId() {
        getSdk().cleanUserUId()
    }
}
