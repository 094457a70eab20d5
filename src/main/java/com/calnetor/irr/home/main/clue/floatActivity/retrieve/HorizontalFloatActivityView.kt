/*
 * A RelativeLayout that inflates its banner layout into itself and exposes the close button and
 * background image, so the wrapper can attach click handlers and move or hide it.
 */
package com.calnetor.irr.home.main.clue.floatActivity.retrieve

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import com.calnetor.irr.home.R

/**
 * 流失用户召回 横向浮动活动view
 */
class HorizontalFloatActivityView(ctx: Context, attrs: AttributeSet?)
    : RelativeLayout(ctx, attrs) {

    val closeButton: AppCompatImageView
    val activityInfoImage: AppCompatImageView

    init {
        // Passing this as root attaches the inflated views to this layout, so itemView is this
        // layout itself.
        val itemView = LayoutInflater.from(context).inflate(R.layout.home_horizontal_float_activity_view, this)
        closeButton = itemView.findViewById(R.id.bt_activity_close)
        activityInfoImage = itemView.findViewById(R.id.iv_activity_bg)
    }
}
