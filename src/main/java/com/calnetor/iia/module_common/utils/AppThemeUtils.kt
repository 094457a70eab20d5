package com.calnetor.iia.module_common.utils

import android.app.Activity
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.view.View

/**
 * App-wide look of a page.
 */
object AppThemeUtils {

    /**
     * Turns the whole window of the activity gray (gray = true), as on days of mourning, or back to
     * its colors.
     */
    @JvmStatic
    fun setGrayTheme(activity: Activity, gray: Boolean) {
        val decorView = activity.window?.decorView ?: return
        if (gray) {
            val paint = Paint().apply {
                colorFilter = ColorMatrixColorFilter(ColorMatrix().apply { setSaturation(0f) })
            }
            decorView.setLayerType(View.LAYER_TYPE_HARDWARE, paint)
        } else {
            decorView.setLayerType(View.LAYER_TYPE_NONE, null)
        }
    }
}
