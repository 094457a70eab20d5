package com.calnetor.common.tracking.umeng

import com.calnetor.common_utils.Utils
import com.umeng.analytics.MobclickAgent
import org.json.JSONObject

/**
 * Hands an issue found by the APM monitor to Umeng as an "APM_<type>" event, with long values
 * capped by the service's filter.
 */
object ApmTrack {

    fun reportIssue(type: String, service: UmengApmTrackService, issue: JSONObject) {
        val map = HashMap<String, Any>()
        val keys = issue.keys()
        while (keys.hasNext()) {
            val key = keys.next()
            val value = issue.get(key)
            map[key] = if (value is Number) service.mapFilterBigLong(issue, key) else value.toString()
        }
        MobclickAgent.onEventObject(Utils.getContext(), "APM_$type", map)
    }
}
