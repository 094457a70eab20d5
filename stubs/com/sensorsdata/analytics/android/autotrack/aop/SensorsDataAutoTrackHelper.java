/*
 * Stand-in for the Sensors Analytics SDK's AOP click helper, which no registry here serves: the
 * build plugin puts these calls into listeners; each records the event with SensorsDataAPI.
 */
package com.sensorsdata.analytics.android.autotrack.aop;

import android.content.DialogInterface;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RadioGroup;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

public class SensorsDataAutoTrackHelper {

    public static void trackViewOnClick(View view) {
        SensorsDataAPI.recordAutoTrack("$AppClick view " + (view == null ? null : view.getId()));
    }

    public static void trackDialog(DialogInterface dialog, int which) {
        SensorsDataAPI.recordAutoTrack("$AppClick dialog " + which);
    }

    public static void trackListView(AdapterView<?> parent, View view, int position) {
        SensorsDataAPI.recordAutoTrack("$AppClick list " + position);
    }

    public static void trackMenuItem(Object owner, MenuItem item) {
        SensorsDataAPI.recordAutoTrack("$AppClick menu " + (item == null ? null : item.getItemId()));
    }

    public static void trackRadioGroup(RadioGroup group, int checkedId) {
        SensorsDataAPI.recordAutoTrack("$AppClick radio " + checkedId);
    }

    public static void trackTabLayoutSelected(Object owner, Object tab) {
        SensorsDataAPI.recordAutoTrack("$AppClick tab " + tab);
    }
}
