/*
 * Adapts the plain view click callback to a popup-aware one: onClick(View) passes the stored popup
 * and the view to the abstract two-argument onClick, then reports the click to two auto-track
 * helpers.
 */
package com.calnetor.common_view.widget.popup.eazy.widget;

import android.view.View;

import com.hina.analytics.autotrack.aop.ViewClickHookAop;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

/***
 * 封装回调接口
 */
public abstract class OnQuickPopupClickListenerWrapper implements View.OnClickListener {

    QuickPopup mQuickPopup;

    @Deprecated
    @Override
    public void onClick(View v) {
        onClick(mQuickPopup, v);
        ViewClickHookAop.trackViewOnClick(v);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public abstract void onClick(QuickPopup popup, View v);
}
