/*
 * Bottom sheet dialog: once super.onCreate has run, it makes outside taps cancel, clears the
 * window background, pins the window to the bottom edge and stretches it to full width, with the
 * height following the content.
 */
package com.calnetor.iia.module_common.view.dialog.bottom

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialog
import com.calnetor.iia.module_common.R

/**
 * 从底部弹出的对话框：铺满宽度，贴在屏幕底部，点外部关闭。
 */
open class BottomDialog(context: Context) : AppCompatDialog(context, R.style.BottomDialog) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCanceledOnTouchOutside(true)
        window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setGravity(Gravity.BOTTOM)
            // Full width together with Gravity.BOTTOM keeps the dialog flush with the screen's
            // bottom edge.
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }
}
