/*
 * Small helpers around the application label and the input method manager.
 */
package com.calnetor.rrp.cloud.utils

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/**
 * The app's label and the soft keyboard.
 */
object AppInfoUtils {

    fun getAppName(context: Context): String =
        context.applicationInfo.loadLabel(context.packageManager).toString()

    fun hideSoftKeyboard(activity: Activity) {
        // With nothing focused, the decor view still supplies a window token, so the keyboard can
        // still be hidden.
        val view = activity.currentFocus ?: activity.window.decorView
        (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .hideSoftInputFromWindow(view.windowToken, 0)
    }

    fun showKeyboard(view: View) {
        // Focus comes first because the input method shows only for the focused view;
        // SHOW_IMPLICIT lets the system decline.
        view.requestFocus()
        (view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }
}
