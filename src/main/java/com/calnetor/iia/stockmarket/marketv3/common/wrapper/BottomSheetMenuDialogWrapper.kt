/*
 * Builds a bottom-sheet menu dialog around one vertical LinearLayoutCompat, which init installs as
 * the dialog content. Each addCustomListener call appends a 50dp item row, with a divider when
 * rows already exist. show then appends a divider and a 45dp cancel row before opening the dialog.
 * Builder methods return the wrapper for chaining. Items and setCancelText must come before show,
 * because show is what reads the cancel text and adds its row.
 */
package com.calnetor.iia.stockmarket.marketv3.common.wrapper

import android.content.Context
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import com.calnetor.common_utils.sys.ScreenUtils
import com.calnetor.common_view.utils.SkinColorUtils
import com.calnetor.iia.stockmarket.R
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.hina.analytics.autotrack.aop.ViewClickHookAop
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class BottomSheetMenuDialogWrapper(private val context: Context) {
    private val bottomSheetDialog: BottomSheetDialog = BottomSheetDialog(context)
    /**
     * Although lazy, it is forced in init by setContentView, so the layout exists as soon as the
     * wrapper is constructed.
     */
    private val contentView: LinearLayoutCompat by lazy {
        LinearLayoutCompat(context).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            orientation = LinearLayoutCompat.VERTICAL
            setBackgroundColor(SkinColorUtils.getSkinColor(context, "stockmarket_dialog_bg"))
        }
    }

    /**
     * Default cancel label, replaceable through setCancelText; only read when show builds the
     * cancel row.
     */
    private var cancelText: String = "取消"

    init {
        bottomSheetDialog.setContentView(contentView)
    }

    fun addCustomListener(customName: String, block: () -> Unit): BottomSheetMenuDialogWrapper {
        // Adds dividers only between items: the first call adds none and each later call adds one
        // first, so three items give two inset dividers.
        if (contentView.childCount > 0) {
            contentView.addView(View(context).apply {
                setBackgroundColor(SkinColorUtils.getSkinColor(context, "color_10w1_e5e5e5"))
                layoutParams = LinearLayoutCompat.LayoutParams(
                    LinearLayoutCompat.LayoutParams.MATCH_PARENT,
                    ScreenUtils.dp2px(0.5f)
                ).apply {
                    rightMargin = ScreenUtils.dp2px(15f)
                    leftMargin = ScreenUtils.dp2px(15f)
                }
            })
        }
        contentView.addView(AppCompatTextView(context).apply {
            layoutParams = LinearLayoutCompat.LayoutParams(
                LinearLayoutCompat.LayoutParams.MATCH_PARENT,
                ScreenUtils.dp2px(50f)
            )
            gravity = Gravity.CENTER
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            setTextColor(SkinColorUtils.getSkinColor(context, "tc_w1_404040"))
            setText(customName)
            // The caller's block runs before the dialog is dismissed, and both analytics helpers
            // record the click afterwards.
            setOnClickListener {
                block.invoke()
                bottomSheetDialog.dismiss()
                ViewClickHookAop.trackViewOnClick(it)
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
        })
        return this
    }

    /**
     * Only affects a later show call; a cancel row that was already added keeps its old text.
     */
    fun setCancelText(cancelText: String): BottomSheetMenuDialogWrapper {
        this.cancelText = cancelText
        return this
    }

    fun show() {
        // This full-width divider has no side margins and is added even when no items exist.
        contentView.addView(View(context).apply {
            setBackgroundColor(SkinColorUtils.getSkinColor(context, "color_10w1_e5e5e5"))
            layoutParams = LinearLayoutCompat.LayoutParams(
                LinearLayoutCompat.LayoutParams.MATCH_PARENT,
                ScreenUtils.dp2px(0.5f)
            )
        })
        contentView.addView(AppCompatTextView(context).apply {
            layoutParams = LinearLayoutCompat.LayoutParams(
                LinearLayoutCompat.LayoutParams.MATCH_PARENT,
                ScreenUtils.dp2px(45f)
            )
            gravity = Gravity.CENTER
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            setTextColor(ContextCompat.getColor(context, R.color.color_B13))
            setText(cancelText)
            setOnClickListener {
                bottomSheetDialog.dismiss()
                ViewClickHookAop.trackViewOnClick(it)
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
        })
        // Calling show again appends another divider and cancel row to the same contentView, so
        // rows pile up on a reused wrapper.
        bottomSheetDialog.show()
    }
}
