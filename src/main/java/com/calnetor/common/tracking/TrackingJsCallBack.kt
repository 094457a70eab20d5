/*
 * Receives calls from web pages into native code and routes them to analytics by callType.
 * pageFinished reports the page load cost through doWebViewFinish. webRecord parses a uid from the
 * page's JSON into an exposure or click record for the shared Tracking helper. webAllFinished
 * reports the time elapsed since a start time, and onWebViewTokenError logs the failing URL
 * through MobclickAgent. Exceptions in any branch are caught and printed, and onJsCallNative
 * returns false after each branch.
 */
package com.calnetor.common.tracking

import android.content.Context

import com.calnetor.common.tracking.bean.ClickTrackInfo
import com.calnetor.common.tracking.bean.ExposureTrackInfo
import com.calnetor.common_utils.Utils
import com.calnetor.common_utils.net.NetUtils
import com.umeng.analytics.MobclickAgent

import java.util.HashMap
import java.util.LinkedHashMap

import org.json.JSONObject

class TrackingJsCallBack {

    fun onJsCallNative(jsCallBack: Any, context: Context, callType: String, param: String?, exParam1: Any?, exParam2: Any?): Boolean {
        try {
            if (callType == "pageFinished") {
                // Both extra params are required here, and doWebViewFinish then checks their
                // types.
                if (exParam1 != null && exParam2 != null) {
                    doWebViewFinish(context, exParam1, exParam2)
                }
            } else if (callType == "webRecord") {
                // param must be a JSON object string. A null or malformed value throws, the catch
                // below handles it, and nothing is tracked.
                val jsonObject = JSONObject(param)
                if (jsonObject.has("uid")) {
                    val uid = jsonObject.getString("uid")
                    // For example, "B_3_7_12" splits into prefix B, module 3, page 7 and tag 12.
                    // Uids with fewer than four parts are skipped, and parts past the fourth are
                    // ignored. A non-numeric id part throws in toLong and nothing is recorded.
                    val ids = uid.split("_").toTypedArray()
                    if (ids.size >= 4) {
                        val m = ids[1].toLong()
                        val p = ids[2].toLong()
                        val c = ids[3].toLong()
                        // Without a cName from the page, the full uid is used as the name.
                        var cName = uid
                        if (jsonObject.has("cName")) cName = jsonObject.getString("cName")
                        val prefix = ids[0]
                        // Only the "B" and "C" prefixes produce a record. Exposures get the
                        // current time as timestamp, and in both cases the whole raw param becomes
                        // the info string.
                        if (prefix == "B") {
                            Tracking.INSTANCE.helper
                                .addExposureTrackInfo(
                                    ExposureTrackInfo.Builder()
                                        .setcName(cName)
                                        .setTimestamp(System.currentTimeMillis())
                                        .setModuleId(m)
                                        .setPageId(p)
                                        .setcTag(c)
                                        .setInfo(param)
                                        .build()
                                )
                        } else if (prefix == "C") {
                            Tracking.INSTANCE.helper
                                .clickTrack(
                                    ClickTrackInfo.Builder()
                                        .setName(cName)
                                        .setModuleId(m)
                                        .setPageId(p)
                                        .setClickId(c)
                                        .setInfo(param)
                                        .build()
                                )
                        }
                    }
                }
            } else if (callType == "webAllFinished" && exParam2 is JSONObject) {
                // startTime is in milliseconds, and if the key is missing getLong throws and
                // nothing is sent.
                val startTime = exParam2.getLong("startTime")
                val diff = System.currentTimeMillis() - startTime
                // Only durations strictly between 0 and 120000 ms are kept. A start 1500 ms ago
                // sends cost 1500, while negative or stale values are dropped.
                if (diff > 0 && diff < 1000 * 60 * 2) {
                    val infoObject = org.json.JSONObject()
                    infoObject.put("cost", diff)
                    Tracking.INSTANCE.helper
                        .clickTrack(
                            ClickTrackInfo.Builder()
                                .setModuleId(21)
                                .setPageId(1)
                                .setClickId(5)
                                .setInfo(infoObject.toString())
                                .setName("进入养牛主页加载时长")
                                .build()
                        )
                }
            } else if (callType == "onWebViewTokenError") {
                // A null param is recorded as an empty url.
                val map = HashMap<String, Any>(2).apply { put("url", param ?: "") }
                MobclickAgent.onEventObject(Utils.getContext(), "C_99_0_0", map)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    private fun doWebViewFinish(context: Context, exParam1: Any?, exParam2: Any?) {
        try {
            // exParam1 must arrive as a Long. An Int or other type fails the check, and the event
            // is silently skipped.
            if (exParam1 is Long && exParam2 is String) {
                // Loads of 30000 ms or longer are not reported.
                if (exParam1 < 30000) {
                    val map = LinkedHashMap<String, Any>()
                    map["pageClassName"] = "PageTracking"
                    map["url"] = exParam2
                    map["cost"] = exParam1
                    // Any connection that is not Wi-Fi is labeled "4G".
                    map["networkType"] = if (NetUtils.isWifi(context)) "WIFI" else "4G"
                    MobclickAgent.onEventObject(context, "B_0_2_1", map)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
