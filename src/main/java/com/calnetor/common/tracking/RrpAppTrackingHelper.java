package com.calnetor.common.tracking;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.calnetor.common.tracking.annontations.PageTracking;
import com.calnetor.common.tracking.dao.TrackEntity;
import com.calnetor.common_utils.Utils;
import com.calnetor.irr.rrp_api.track.bean.PageTrackingInfo;

import java.util.HashMap;
import java.util.Map;

/**
 * Tracks page visits: each resumed screen marked with {@link PageTracking} gives a page track
 * (P_module_page) with its time on screen when it is paused. Screens marked hasSubPage leave
 * that to their own pages. Registers itself with the application when created.
 */
class RrpAppTrackingHelper implements Application.ActivityLifecycleCallbacks {

    private final Map<Activity, Long> mResumedAt = new HashMap<>();

    RrpAppTrackingHelper() {
        ((Application) Utils.getContext().getApplicationContext()).registerActivityLifecycleCallbacks(this);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        mResumedAt.put(activity, System.currentTimeMillis());
    }

    @Override
    public void onActivityPaused(Activity activity) {
        Long resumedAt = mResumedAt.remove(activity);
        PageTracking tracking = activity.getClass().getAnnotation(PageTracking.class);
        if (resumedAt == null || tracking == null || tracking.hasSubPage() || Tracking.INSTANCE.getHelper() == null) {
            return;
        }
        TrackEntity entity = new TrackEntity();
        entity.setEventId(1);
        entity.setTimestamp(resumedAt);
        entity.setModuleId(tracking.moduleId());
        entity.setPageId(tracking.pageId());
        entity.setCName(tracking.pageName());
        entity.setTimeSpent(System.currentTimeMillis() - resumedAt);
        PageTrackingInfo page = activity instanceof PageTrackingInfo.Host ? ((PageTrackingInfo.Host) activity).getPageTracking() : null;
        if (page != null) {
            entity.setPLevel(page.getPageLevel());
            entity.setInfo(page.getInfo());
        }
        Tracking.INSTANCE.getHelper().addTrackEvent(entity);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        mResumedAt.remove(activity);
    }
}
