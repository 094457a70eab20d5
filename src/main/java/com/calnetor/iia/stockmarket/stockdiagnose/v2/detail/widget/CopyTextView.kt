/*
 * Makes a text view copyable by long press. The long click greys the view's background and opens a
 * bubble holding its full text, and the bubble's dismiss callback restores the saved background.
 */
package com.calnetor.iia.stockmarket.stockdiagnose.v2.detail.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat

import com.calnetor.iia.stockmarket.stockdiagnose.v2.detail.utils.CopyHelper

class CopyTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private var enableCopy = true

    private var originalBackground: Drawable? = null

    private val copyBubbleController = CopyHelper.CopyBubbleController(context)

    // 设置背景色资源（选中效果）
    private val selectedBackground by lazy { ContextCompat.getColor(context, android.R.color.darker_gray) }

    init {
        // enableCopy is still true during init, so the listener is always registered, and later
        // disabling works through isLongClickable.
        if (enableCopy) {
            isLongClickable = true
            setOnLongClickListener {
                showCopyMenu()
                // Returning true marks the long click as consumed.
                true
            }
        }
    }

    // 显示复制菜单
    private fun showCopyMenu() {
        // 获取文本内容
        val text = this.text?.toString() ?: return
        // Blank text returns before the controller is called, so no toast appears.
        if (text.isBlank()) return

        // 保存原始背景
        originalBackground = this.background

        // 设置选中背景
        this.setBackgroundColor(selectedBackground)

        // 显示复制气泡
        copyBubbleController.show(this, text) {
            // 气泡关闭后恢复背景
            this.background = originalBackground
            originalBackground = null
        }
    }

    fun setEnableCopy(enable: Boolean) {
        this.enableCopy = enable
        // A view that is not long-clickable delivers no long clicks, so showCopyMenu cannot run
        // until this is set to true again.
        isLongClickable = enable
    }
}
