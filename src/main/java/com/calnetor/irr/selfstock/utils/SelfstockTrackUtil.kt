/*
 * Sends one click-tracking event for the self-stock page, with the given function name stored as
 * JSON under "type" in the info field.
 */
package com.calnetor.irr.selfstock.utils

import com.calnetor.common.tracking.Tracking
import com.calnetor.common.tracking.bean.ClickTrackInfo
import org.json.JSONObject

object SelfstockTrackUtil {

    fun clickFunction(funcName: String) {
        try {
            Tracking.INSTANCE.helper.clickTrack(
                ClickTrackInfo.Builder().setModuleId(1)
                    .setPageId(10)
                    .setClickId(15)
                    .setName("首页-自选页面")
                    .setInfo(JSONObject().put("type", funcName).toString())
                    .build()
            )
        } catch (e: Exception) {
            // Any Exception from building or sending the event is only printed and never reaches
            // the caller.
            e.printStackTrace()
        }
    }
}
