/*
 * Stand-in for the Hina analytics SDK's AOP click helper, which no registry here serves: the
 * build plugin puts these calls into listeners; each records the event with HinaCloudSDK.
 */
package com.hina.analytics.autotrack.aop;

import android.content.DialogInterface;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RadioGroup;

import com.hina.analytics.HinaCloudSDK;

public class ViewClickHookAop {

    public static void trackViewOnClick(View view) {
        HinaCloudSDK.recordAutoTrack("$AppClick view " + (view == null ? null : view.getId()));
    }

    public static void trackDialog(DialogInterface dialog, int which) {
        HinaCloudSDK.recordAutoTrack("$AppClick dialog " + which);
    }

    public static void trackListView(AdapterView<?> parent, View view, int position) {
        HinaCloudSDK.recordAutoTrack("$AppClick list " + position);
    }

    public static void trackMenuItem(Object owner, MenuItem item) {
        HinaCloudSDK.recordAutoTrack("$AppClick menu " + (item == null ? null : item.getItemId()));
    }

    public static void trackRadioGroup(RadioGroup group, int checkedId) {
        HinaCloudSDK.recordAutoTrack("$AppClick radio " + checkedId);
    }

    public static void trackTabLayoutSelected(Object owner, Object tab) {
        HinaCloudSDK.recordAutoTrack("$AppClick tab " + tab);
    }
}
