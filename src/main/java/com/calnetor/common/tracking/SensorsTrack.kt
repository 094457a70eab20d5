/*
 * Starts the SensorsDataAPI client and wraps it behind one process-wide instance. init stores the
 * new object and then calls initSensors, which starts the SDK from the given server URL. That
 * setup turns on crash capture, channel callback events and the JavaScript bridge, and ties
 * logging to isDebug. openAutoTrack runs next and enables automatic app start, end, screen view
 * and click events. Click and exposure records become events named prefix_module_page_id, and any
 * reserved key in their JSON info is renamed before sending.
 */
package com.calnetor.common.tracking

import android.app.Application

import com.calnetor.common.tracking.bean.ClickTrackInfo
import com.calnetor.common.tracking.bean.ExposureTrackInfo
import com.calnetor.common_utils.Utils
import com.sensorsdata.analytics.android.sdk.SAConfigOptions
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI

import org.json.JSONObject

class SensorsTrack(
    private val application: Application,
    private val serverUrl: String,
    private val isDebug: Boolean
) {

    companion object {

        const val SA_SERVER_URL = "https://analytics.example/sa?project=default&token=YOUR_SA_TOKEN"

        private var instance: SensorsTrack? = null

        fun getInstance(): SensorsTrack {
            return instance ?: throw IllegalStateException("神策埋点 未初始化")
        }

        fun init(
            application: Application,
            serverUrl: String,
            isDebug: Boolean
        ): SensorsTrack {
            val sensorsTrack = SensorsTrack(application, serverUrl, isDebug)
            // The instance is assigned before SDK setup, so getInstance already works if
            // initSensors throws.
            instance = sensorsTrack
            sensorsTrack.initSensors()
            // This runs after initSensors so the auto-track list is applied to the SDK started
            // there.
            sensorsTrack.openAutoTrack()
            return sensorsTrack
        }

        fun getSdk(): SensorsDataAPI {
            return SensorsDataAPI.sharedInstance()
        }

        /** The SDK, for Kotlin callers that read it as a property. */
        @get:JvmName("sdk")
        val sdk: SensorsDataAPI get() = getSdk()
    }

    fun initSensors() {

        val sa = SAConfigOptions(serverUrl)

        sa.setAutoTrackEventType(15)
            .enableTrackAppCrash() //开启 crash 采集
            .enableAutoAddChannelCallbackEvent(true)
            .enableJavaScriptBridge(true)
            // 打开 debug 调试日志
            .enableLog(isDebug)

        SensorsDataAPI.startWithConfigOptions(Utils.getContext(), sa)
    }

    fun openAutoTrack() {
        // 开启部分自动事件采集
        val eventListIn = ArrayList<SensorsDataAPI.AutoTrackEventType>()
        eventListIn.add(SensorsDataAPI.AutoTrackEventType.APP_START)//开始启动
        eventListIn.add(SensorsDataAPI.AutoTrackEventType.APP_END)//结束，关闭时
        eventListIn.add(SensorsDataAPI.AutoTrackEventType.APP_VIEW_SCREEN)//页面视图 (PageView)事件采集
        eventListIn.add(SensorsDataAPI.AutoTrackEventType.APP_CLICK)//APP 内的点击事件
        getSdk().enableAutoTrack(eventListIn)
    }

    fun trackAppInstall() {
        try {
            val properties = JSONObject()
            // When iAppInfo is null, org.json's put with a null value leaves the key out, so the
            // install event goes without DownloadChannel.
            properties.put("DownloadChannel", Tracking.INSTANCE.iAppInfo?.channelId)
            getSdk().trackAppInstall(properties)
        } catch (e: Exception) {
            // Failures here are only printed, so install tracking never breaks the caller.
            e.printStackTrace()
        }
    }

    /**
     * This builds a new object and leaves the input unchanged. For example, {"id":5,"name":"x"}
     * becomes {"sc_id":5,"name":"x"}. If the input has both "id" and "sc_id", whichever is
     * iterated last overwrites the other.
     */
    private fun processReservedFields(properties: JSONObject): JSONObject {
        //神策保留字段
        val RESERVED_FIELDS = listOf(
            "id",
            "time",
            "date",
            "datetime"
        )

        val newJsonObject = JSONObject()
        val origionKeys = properties.keys()
        while (origionKeys.hasNext()) {
            var key = origionKeys.next()
            val value = properties.get(key)
            if (RESERVED_FIELDS.contains(key)) {
                key = "sc_$key"
            }
            newJsonObject.put(key, value)
        }
        return newJsonObject
    }

    fun clickTrack(info: ClickTrackInfo) {

        val eventName = "C" + "_" + info.getModuleId() + "_" + info.getPageId() + "_" + info.getClickId()
        try {
            // If parsing or renaming throws, the event is sent with no properties.
            val jsonObject = processReservedFields(JSONObject(info.getInfo()))
            getSdk().track(eventName, jsonObject)
        } catch (e: Exception) {
            getSdk().track(eventName)
        }
    }

    fun exposureTrack(info: ExposureTrackInfo) {

        // Exposure names use "B" and the cTag, matching the format the web bridge parses from a
        // uid.
        val eventName = "B" + "_" + info.getModuleId() + "_" + info.getPageId() + "_" + info.getcTag()
        try {
            val jsonObject = processReservedFields(JSONObject(info.getInfo()))
            getSdk().track(eventName, jsonObject)
        } catch (e: Exception) {
            getSdk().track(eventName)
        }
    }
}
