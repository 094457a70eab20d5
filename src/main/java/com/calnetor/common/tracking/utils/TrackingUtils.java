package com.calnetor.common.tracking.utils;

import com.calnetor.common.tracking.annontations.PageTracking;
import com.calnetor.common.tracking.dao.TrackEntity;
import com.calnetor.whoseyourdaddy_api.msg.IwydMsg;
import com.calnetor.whoseyourdaddy_api.msg.WydTrackMsg;

/**
 * Track ids (P_module_page, C_module_page_tag, B_module_page_tag) and the page ids a screen
 * declares with {@link PageTracking}.
 */
public final class TrackingUtils {

    private TrackingUtils() {
    }

    public static String generateTrackId(TrackEntity entity) {
        switch (entity.getEventId()) {
            case 1:
                return "P_" + entity.getModuleId() + "_" + entity.getPageId();
            case 2:
                return "C_" + entity.getModuleId() + "_" + entity.getPageId() + "_" + entity.getCTag();
            case 3:
                return "B_" + entity.getModuleId() + "_" + entity.getPageId() + "_" + entity.getCTag();
            default:
                return "";
        }
    }

    /** The track as the debug tool lists it. */
    public static IwydMsg transformToWydBean(TrackEntity entity) {
        return new WydTrackMsg(generateTrackId(entity), entity.getCName(), entity.getInfo(), entity.getTimestamp());
    }

    /** The module id the object's class declares, or -1 without {@link PageTracking}. */
    public static long moduleId(Object page) {
        PageTracking tracking = page.getClass().getAnnotation(PageTracking.class);
        return tracking != null ? tracking.moduleId() : -1;
    }

    /** The page id the object's class declares, or -1 without {@link PageTracking}. */
    public static long pageId(Object page) {
        PageTracking tracking = page.getClass().getAnnotation(PageTracking.class);
        return tracking != null ? tracking.pageId() : -1;
    }
}
