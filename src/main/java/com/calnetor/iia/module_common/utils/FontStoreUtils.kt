/*
 * Loads the medium typeface, either from the fonts folder in assets or from the font resource. It
 * returns null instead of throwing when loading fails.
 */
package com.calnetor.iia.module_common.utils

import android.content.Context
import android.graphics.Typeface
import com.calnetor.iia.module_common.R

object FontStoreUtils {

    fun obtainTypefaceFromAsset(ctx: Context, @FontType fontType: Int): Typeface? {
        return try {
            Typeface.createFromAsset(ctx.assets, "fonts/calnetor_medium")
        } catch (e: Exception) {
            null
        }

    }


    fun obtainTypefaceFromRes(ctx: Context, @FontType fontType: Int): Typeface? {
        return try {
            ctx.resources.getFont(R.font.calnetor_medium)
        } catch (e: Exception) {
            null
        }
    }
}
