/*
 * Collects the visible text of a view tree and shows a small popup with one copy button near an
 * anchor view. getAllTextFromView walks the tree. CopyBubbleConfig holds the styling and messages.
 * CopyBubbleController builds the button, places a PopupWindow above the anchor and copies the
 * captured text when the button is tapped. The controller keeps one popup and one dismiss callback
 * at a time, and clears both when the popup closes, whether by an outside tap, by dismiss() or
 * after a copy.
 */
package com.calnetor.iia.stockmarket.stockdiagnose.v2.detail.utils

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import android.widget.Toast

import androidx.core.view.children

import com.hina.analytics.autotrack.aop.ViewClickHookAop
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

/**
 * 可复用的复制气泡控制器，支持在任意 View 上长按后弹出复制按钮。
 */
object CopyHelper {

    /**
     * 从指定 View 提取所有文本，用换行拼接。
     */
    fun getAllTextFromView(view: View): String {
        // Texts are gathered depth-first in child order, and blank or null texts are skipped: a
        // tree holding A, a space and B yields A and B joined by one newline, and a tree with no
        // text yields an empty string.
        val list = mutableListOf<String>()
        fun collectText(view: View) {
            // TextView subclasses such as buttons count as text; any other view that is not a
            // group is ignored.
            when (view) {
                is TextView -> {
                    val text = view.text?.toString()
                    if (!text.isNullOrBlank()) list.add(text)
                }
                is ViewGroup -> {
                    for (child in view.children) collectText(child)
                }
            }
        }
        collectText(view)
        return list.joinToString("\n")
    }

    /**
     * Sizes ending in Dp are converted to pixels by the controller, while textSize goes to
     * TextView.textSize, which reads it as sp. backgroundColor is parsed with Color.parseColor
     * only when a bubble is built, so a malformed value throws from show rather than here.
     */
    class CopyBubbleConfig(
        val backgroundColor: String = "#333333",
        val textColor: Int = Color.WHITE,
        val textSize: Float = 14f,
        val cornerRadiusDp: Int = 4,
        val paddingHorizontalDp: Int = 12,
        val paddingVerticalDp: Int = 8,
        val offsetFromAnchorDp: Int = 8,
        val copyButtonText: String = "复制",
        val copiedToastText: String = "已复制",
        val noContentToastText: String = "无可复制内容"
    )

    class CopyBubbleController(
        private val context: Context,
        private val config: CopyBubbleConfig = CopyBubbleConfig()
    ) {
        /**
         * Holds the popup currently shown; it is reset to null on dismissal so the next show
         * builds a fresh one.
         */
        private var popupWindow: PopupWindow? = null
        private var onDismissCallback: (() -> Unit)? = null

        /**
         * 显示复制按钮气泡
         * @param anchor 锚点 View
         * @param textToCopy 要复制的文本
         * @param onDismiss 气泡关闭时的回调
         */
        fun show(anchor: View, textToCopy: String, onDismiss: (() -> Unit)? = null) {
            // Blank text never opens a popup, and in that case onDismiss is neither stored nor
            // called.
            if (textToCopy.isBlank()) {
                Toast.makeText(context, config.noContentToastText, Toast.LENGTH_SHORT).show()
                return
            }

            // 存储传入的onDismiss回调
            onDismissCallback = onDismiss

            // 创建复制按钮
            val bubbleView = createCopyButton(textToCopy)

            // 创建PopupWindow
            popupWindow = PopupWindow(bubbleView).apply {
                width = ViewGroup.LayoutParams.WRAP_CONTENT
                height = ViewGroup.LayoutParams.WRAP_CONTENT
                // Focusable together with outside-touchable lets a tap outside or the back key
                // close the popup, which then fires the dismiss listener.
                isOutsideTouchable = true
                isFocusable = true
                // With no popup frame, the button's own rounded drawable is the only visible
                // shape.
                setBackgroundDrawable(null)
                setOnDismissListener {
                    // 触发回调
                    onDismissCallback?.invoke()
                    // Clearing the callback after one call makes it fire only once per show.
                    onDismissCallback = null
                    popupWindow = null
                }
            }

            // 显示气泡
            showBubbleAbove(anchor, bubbleView)
        }

        fun dismiss() {
            // PopupWindow.dismiss runs the listener set in show, so the caller's onDismiss still
            // fires from here.
            popupWindow?.dismiss()
            popupWindow = null
        }

        private fun createCopyButton(textToCopy: String): TextView {
            return TextView(context).apply {
                text = config.copyButtonText
                gravity = Gravity.CENTER
                setTextColor(config.textColor)
                textSize = config.textSize

                val bgDrawable = GradientDrawable().apply {
                    shape = GradientDrawable.RECTANGLE
                    setColor(Color.parseColor(config.backgroundColor))
                    cornerRadius = config.cornerRadiusDp.dip().toFloat()
                }
                background = bgDrawable

                val hPadding = config.paddingHorizontalDp.dip()
                val vPadding = config.paddingVerticalDp.dip()
                setPadding(hPadding, vPadding, hPadding, vPadding)

                // The order matters: copy and toast first, then dismiss, which lets the caller
                // restore its state through onDismiss, then report the click to the two tracking
                // helpers.
                setOnClickListener {
                    CopyTextUtils.copyTextToClipboard(context, textToCopy)
                    Toast.makeText(context, config.copiedToastText, Toast.LENGTH_SHORT).show()
                    dismiss()
                    ViewClickHookAop.trackViewOnClick(it)
                    SensorsDataAutoTrackHelper.trackViewOnClick(it)
                }
            }
        }

        private fun showBubbleAbove(anchor: View, bubbleView: View) {
            // UNSPECIFIED specs let the button measure at its natural size before it is shown,
            // because the offsets below need its width and height.
            bubbleView.measure(
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            )

            // Example with an anchor 300px wide, a bubble 100px wide and 40px tall, and density 2:
            // the x offset (300-100)/2 = 100 centres the bubble, and the y margin 40*2 + 8*2 = 96
            // lifts it 96px from the anchor's bottom edge.
            val bubbleWidth = bubbleView.measuredWidth
            val horizontalOffset = (anchor.width - bubbleWidth) / 2
            val marginHeight = bubbleView.measuredHeight * 2 + config.offsetFromAnchorDp.dip()

            popupWindow?.showAsDropDown(anchor, horizontalOffset, -marginHeight)
        }

        /**
         * Truncates toward zero: 12dp at density 2.75 gives 33, and 4dp at 1.5 gives 6.
         */
        private fun Int.dip() = (this * context.resources.displayMetrics.density).toInt()
    }

    /**
     * Uses the same dp-to-pixel rule as the controller's private extension, for callers outside
     * the controller.
     */
    fun dip(context: Context, dp: Int) = (dp * context.resources.displayMetrics.density).toInt()
}
