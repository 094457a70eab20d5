/*
 * Stand-in for GrowingIO 2.x's VdsAgent (autotrack SDK, which no registry here serves): its build
 * plugin puts these calls next to clicks, shows and loads; each only records what it is handed
 * and changes nothing.
 */
package com.growingio.android.sdk.autoburry;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.Toast;

import com.growingio.android.sdk.collection.GrowingIO;

import java.util.Map;

public class VdsAgent {

    /**
     * Each hooked event goes through GrowingIO.track as a custom event named by a short text, so
     * in these stubs it lands in GrowingIO.RECORDED, and only while data collection is on; the
     * SDK's autotrack logs clicks and views as its own event types, not through track.
     */
    private static void record(String what) {
        GrowingIO.getInstance().track(what);
    }

    public static void onClick(Object listener, View view) {
        record("click " + (view == null ? null : view.getId()));
    }

    public static void lambdaOnClick(View view) {
        onClick(null, view);
    }

    public static void lambdaOnDialogClick(DialogInterface dialog, int which) {
        record("dialog click " + which);
    }

    public static void handleClickResult(Boolean handled) {
    }

    public static void onItemClick(Object listener, AdapterView<?> parent, View view, int position, long id) {
        record("item click " + position);
    }

    public static void onCheckedChanged(Object listener, CompoundButton button, boolean isChecked) {
        record("checked " + isChecked);
    }

    public static void onCheckedChanged(Object listener, RadioGroup group, int checkedId) {
        record("radio " + checkedId);
    }

    public static void onStopTrackingTouch(Object listener, SeekBar seekBar) {
        record("seek " + (seekBar == null ? null : seekBar.getProgress()));
    }

    public static void onOptionsItemSelected(Object owner, MenuItem item) {
        record("menu " + (item == null ? null : item.getItemId()));
    }

    public static void onNewIntent(Object activity, Intent intent) {
    }

    public static void onFragmentTransactionReplace(Object transaction, int containerViewId, Object fragment, Object result) {
    }

    public static void onSetViewVisibility(View view, int visibility) {
    }

    public static void showToast(Toast toast) {
    }

    public static void showDialog(Dialog dialog) {
    }

    public static void showAsDropDown(PopupWindow popupWindow, View anchor, int xOffset, int yOffset) {
    }

    public static void showAtLocation(PopupWindow popupWindow, View parent, int gravity, int x, int y) {
    }

    public static void loadUrl(View webView, String url, Map<String, String> headers) {
        record("load " + url);
    }
}
