/*
 * Handler that always returns false, so the manager never records this guide as handled.
 */
package com.calnetor.irr.gongyong.modules.guide.handler;

import android.content.Context;

//指标监控
public class DataMonitoringHandler extends BaseGuideHandler {

    DataMonitoringHandler(Context context) {
        super(context);
    }

    @Override
    public boolean doGuideHandler() {
        return false;
    }
}
