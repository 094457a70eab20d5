/*
 * Builds a plain dialog in code with three stacked rows and pins its window to the bottom of the
 * screen. Tapping 男 or 女 passes that label, as a string, to the listener if one is set. Every tap,
 * cancel included, dismisses the dialog.
 */
package com.calnetor.rrp.cloud.user.info

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView

/**
 * Bottom sheet to pick the sex shown on the profile: 男 or 女, or cancel.
 */
class SexualChangeDialog(context: Context) : Dialog(context) {

    fun interface OnSexualChangeListener {
        fun onSexualChange(sex: String)
    }

    private var listener: OnSexualChangeListener? = null

    init {
        val density = context.resources.displayMetrics.density
        val root = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(Color.WHITE)
        }
        // Each row reports its own label, so changing a row's text changes the value the profile
        // receives.
        for (label in arrayOf("男", "女", "取消")) {
            root.addView(TextView(context).apply {
                text = label
                gravity = Gravity.CENTER
                textSize = 16f
                setTextColor(if (label == "取消") Color.rgb(0x99, 0x99, 0x99) else Color.rgb(0x33, 0x33, 0x33))
                val pad = (14 * density).toInt()
                setPadding(pad, pad, pad, pad)
                setOnClickListener {
                    // Rows are told apart by their text, so the row labelled 取消 only closes the
                    // dialog and never calls the listener.
                    if (label != "取消") listener?.onSexualChange(label)
                    dismiss()
                }
            }, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT))
        }
        setContentView(root)
        window?.setGravity(Gravity.BOTTOM)
    }

    fun setOnSexualChangeListener(listener: OnSexualChangeListener?) {
        this.listener = listener
    }
}
