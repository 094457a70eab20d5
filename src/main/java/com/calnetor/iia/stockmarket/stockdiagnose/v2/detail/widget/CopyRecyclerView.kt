/*
 * Adds a long-press copy gesture to a RecyclerView without taking over its touches. An item touch
 * listener records where a press starts, schedules longPressRunnable 500 ms later and cancels it
 * on lift, on cancel or on movement beyond a small slop. When the runnable fires, handleLongPress
 * collects text from every adapter item, greys the whole list's background and shows a bubble over
 * the pressed item. The bubble's dismiss callback puts the saved background back.
 */
package com.calnetor.iia.stockmarket.stockdiagnose.v2.detail.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.calnetor.iia.stockmarket.stockdiagnose.v2.detail.utils.CopyHelper

import kotlin.math.abs

class CopyRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    /**
     * Checked only when a long press fires; touch tracking keeps running while it is false.
     */
    private var enableCopy = true

    // 保存长按View用于回调后恢复
    private var originalBackground: View? = null
    /**
     * Holds the drawable to restore; null is a valid saved value, and restoring it clears the
     * background.
     */
    private var originalBackgroundDrawable: Drawable? = null

    private val copyBubbleController = CopyHelper.CopyBubbleController(context)

    // 存储长按状态
    private var longPressedViewHolder: ViewHolder? = null
    /**
     * -1 means no press has been recorded or the pressed child has no adapter position;
     * handleLongPress ignores that case.
     */
    private var longPressedPosition: Int = -1

    // 设置背景色资源（选中效果）
    private val selectedBackground by lazy { ContextCompat.getColor(context, android.R.color.darker_gray) }
    private val longPressTimeout = 500L

    /**
     * Compared against raw screen coordinates in pixels and not scaled by density.
     */
    private val touchSlop = 8

    private var downTime = 0L
    private var downX = 0f
    private var downY = 0f

    /**
     * Posted with postDelayed, so it runs on the UI thread and reads the holder and position
     * captured at the latest ACTION_DOWN.
     */
    private val longPressRunnable = Runnable {
        longPressedViewHolder?.let { holder ->
            handleLongPress(holder, longPressedPosition)
        }
    }

    init {
        addOnItemTouchListener(object : OnItemTouchListener {
            // Every branch returns false, so the listener never intercepts: scrolling, clicks and
            // child touches behave as normal while it only watches the stream.
            override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                when (e.action) {
                    MotionEvent.ACTION_DOWN -> {
                        downTime = System.currentTimeMillis()
                        downX = e.rawX
                        downY = e.rawY

                        // findChildViewUnder takes coordinates local to this RecyclerView, hence
                        // e.x and e.y here, while rawX and rawY are kept for the slop test.
                        val childView = findChildViewUnder(e.x, e.y)
                        if (childView != null) {
                            longPressedViewHolder = getChildViewHolder(childView)
                            longPressedPosition = getChildAdapterPosition(childView)
                            postDelayed(longPressRunnable, longPressTimeout)
                        }
                        return false
                    }
                    MotionEvent.ACTION_MOVE -> {
                        // 计算移动距离
                        val moveDistanceX = abs(e.rawX - downX)
                        val moveDistanceY = abs(e.rawY - downY)

                        // Example: a 10px horizontal drift exceeds the 8px slop and cancels the
                        // pending long press, while a 5px jitter does not.
                        if (moveDistanceX > touchSlop || moveDistanceY > touchSlop) {
                            removeCallbacks(longPressRunnable)
                        }
                        return false
                    }
                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                        removeCallbacks(longPressRunnable)
                        return false
                    }
                }
                return false
            }

            override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
                // 不使用 onTouchEvent 中的处理
            }

            override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
        })
    }

    // 处理长按逻辑
    private fun handleLongPress(holder: ViewHolder, position: Int) {
        // No bubble appears when copying is disabled or when the pressed position is -1.
        if (!enableCopy || position == -1) return
        // 首先遍历所有item获取全部文本
        val allText = getAllTextFromAllItems()

        // Nothing is highlighted when the adapter is missing or every item is blank.
        if (allText.isNullOrBlank()) return

        // 保存原始背景
        originalBackground = this
        // The RecyclerView itself is highlighted, not the item, so its background is the one saved
        // here and restored later.
        originalBackgroundDrawable = this.background

        // 设置选中背景
        this.setBackgroundColor(selectedBackground)
        // The bubble is anchored to the pressed item even though it copies the text of every item.
        val itemView = holder.itemView
        // 显示复制气泡
        copyBubbleController.show(itemView, allText) {
            // 气泡关闭后恢复背景
            originalBackground?.background = originalBackgroundDrawable
            originalBackground = null
            originalBackgroundDrawable = null
        }
    }

    private fun getAllTextFromAllItems(): String {
        val allText = mutableListOf<String>()
        val adapter = adapter ?: return ""

        for (i in 0 until adapter.itemCount) {
            // Attached holders are read as they are shown. For positions with no attached holder,
            // a new holder is created and bound only for reading, and any exception during that
            // step skips the item.
            val holder = findViewHolderForAdapterPosition(i) ?: run {
                // 如果ViewHolder还没绑定，先创建
                try {
                    val viewType = adapter.getItemViewType(i)
                    val vh = adapter.createViewHolder(this, viewType)
                    @Suppress("UNCHECKED_CAST")
                    (adapter as RecyclerView.Adapter<ViewHolder>).onBindViewHolder(vh, i)
                    vh
                } catch (e: Exception) {
                    return@run null
                }
            } ?: continue

            // 获取当前item的所有文本
            val itemText = CopyHelper.getAllTextFromView(holder.itemView)
            if (!itemText.isNullOrBlank()) {
                // Items are joined by newlines, and each item keeps its own internal line breaks.
                allText.add(itemText.removeIconTags())
            }
        }

        return allText.joinToString("\n")
    }

    private fun String.removeIconTags(): String {
        // Removes only the exact text <icon>; for example, Up<icon>3% becomes Up3%.
        return replace(Regex("<icon>"), "")
    }

    fun setEnableCopy(enable: Boolean) {
        this.enableCopy = enable
    }
}
