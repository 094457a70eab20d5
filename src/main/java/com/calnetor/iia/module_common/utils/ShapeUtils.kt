/*
 * Builds GradientDrawable shapes in code. Most methods take color resource ids and dp sizes.
 * skinColor reads colors through SkinCompatResources so they follow the active skin, the NoSkin
 * variant reads through ContextCompat, and dp scales by display density. The two Shape methods
 * instead take a ready color value and pixel sizes. Each call returns a new drawable.
 */
package com.calnetor.iia.module_common.utils

import android.graphics.drawable.GradientDrawable
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.calnetor.common_utils.Utils
import skin.support.content.res.SkinCompatResources

/**
 * 代码生成的色块：颜色取自资源（随皮肤变化，NoSkin 版本不随），尺寸单位为 dp。
 */
object ShapeUtils {

    /**
     * 4 dp at density 2.75 gives 11 px; the result stays a float, so corner radii keep fractions.
     */
    private fun dp(value: Number): Float = value.toFloat() * Utils.getContext().resources.displayMetrics.density

    private fun skinColor(@ColorRes colorRes: Int): Int = SkinCompatResources.getColor(Utils.getContext(), colorRes)

    /** 圆角矩形 */
    @JvmStatic
    fun createRectRadius(@ColorRes colorRes: Int, radiusDp: Number): GradientDrawable = GradientDrawable().apply {
        setColor(skinColor(colorRes))
        cornerRadius = dp(radiusDp)
    }

    @JvmStatic
    fun createRectRadiusNoSkin(@ColorRes colorRes: Int, radiusDp: Number): GradientDrawable = GradientDrawable().apply {
        setColor(ContextCompat.getColor(Utils.getContext(), colorRes))
        cornerRadius = dp(radiusDp)
    }

    /** 四角各自的圆角：左上、右上、右下、左下，各为 x、y 两个半径 */
    @JvmStatic
    fun createRectRadii(
        @ColorRes colorRes: Int,
        topLeftX: Number, topLeftY: Number, topRightX: Number, topRightY: Number,
        bottomRightX: Number, bottomRightY: Number, bottomLeftX: Number, bottomLeftY: Number
    ): GradientDrawable = GradientDrawable().apply {
        setColor(skinColor(colorRes))
        // GradientDrawable expects eight values in clockwise order from top-left, an x then a y
        // radius per corner, which is the order of the parameters.
        cornerRadii = floatArrayOf(
            dp(topLeftX), dp(topLeftY), dp(topRightX), dp(topRightY),
            dp(bottomRightX), dp(bottomRightY), dp(bottomLeftX), dp(bottomLeftY)
        )
    }

    /** 直角矩形 */
    @JvmStatic
    fun createRect(@ColorRes colorRes: Int): GradientDrawable = GradientDrawable().apply {
        // No radius is set, so the corners stay square.
        setColor(skinColor(colorRes))
    }

    /** 填充色加描边的圆角矩形 */
    @JvmStatic
    fun createRectStrokeRadius(
        @ColorRes solidColorRes: Int,
        @ColorRes strokeColorRes: Int,
        strokeWidthDp: Number,
        radiusDp: Number
    ): GradientDrawable = GradientDrawable().apply {
        setColor(skinColor(solidColorRes))
        // The width is cut to whole pixels and kept at 1 or more. For example, 0.5 dp at density
        // 1.5 is 0.75, cut to 0, raised to 1 px, so a thin stroke never vanishes.
        setStroke(dp(strokeWidthDp).toInt().coerceAtLeast(1), skinColor(strokeColorRes))
        cornerRadius = dp(radiusDp)
    }

    /** 给定颜色值与像素大小的椭圆 */
    @JvmStatic
    fun createOvalShape(@ColorInt color: Int, width: Int, height: Int): GradientDrawable = GradientDrawable().apply {
        shape = GradientDrawable.OVAL
        setColor(color)
        // setSize sets the intrinsic size seen by users of it, such as wrap_content views or
        // compound drawables. The drawable is still stretched to whatever bounds it is given.
        setSize(width, height)
    }

    /** 给定颜色值与像素大小的矩形 */
    @JvmStatic
    fun createRectShape(@ColorInt color: Int, width: Int, height: Int): GradientDrawable = GradientDrawable().apply {
        setColor(color)
        // No shape is set, so this draws GradientDrawable's default rectangle.
        setSize(width, height)
    }
}
