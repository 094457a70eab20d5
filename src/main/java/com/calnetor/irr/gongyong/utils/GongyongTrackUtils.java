/*
 * Sends an exposure event when an analyst's page is shown, with the analyst's name and id as JSON.
 */
package com.calnetor.irr.gongyong.utils;

import com.calnetor.common.tracking.Tracking;
import com.calnetor.common.tracking.bean.ExposureTrackInfo;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Exposure tracking of the shared screens.
 */
public final class GongyongTrackUtils {

    /**
     * Module and page ids that identify this event in tracking.
     */
    private static final long MODULE_ID = 6L;
    private static final long PAGE_ANALYST = 1L;

    private GongyongTrackUtils() {
    }

    /** An analyst's page was shown. */
    public static void exposureAnalystPage(String authorName, String authorId) {
        String info;
        try {
            info = new JSONObject().put("authorName", authorName).put("authorId", authorId).toString();
        } catch (JSONException e) {
            // If the JSON cannot be built, the event still goes out with empty info.
            info = "";
        }
        Tracking.INSTANCE.getHelper().addExposureTrackInfo(new ExposureTrackInfo.Builder()
                .setModuleId(MODULE_ID).setPageId(PAGE_ANALYST).setcTag(1).setcName("分析师详情")
                .setInfo(info).build());
    }
}
