package com.calnetor.iia.module_common.ext

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

/**
 * RecyclerView Item 可见性变化监听扩展函数
 * 
 * 用于监听 RecyclerView 中 Item 的可见性变化。
 * 当 Item 的可见比例达到指定阈值时，回调通知。
 * 
 * **实现原理**：
 * 1. 监听 RecyclerView 的滚动事件
 * 2. 检查每个可见 Item 的可见比例
 * 3. 如果可见比例 >= 阈值，且之前未记录，则回调 visible=true
 * 4. 如果可见比例 < 阈值，且之前已记录，则回调 visible=false
 * 
 * **使用示例**：
 * ```kotlin
 * recyclerView.onItemVisibilityChange(percent = 0.5f) { view, position, visible ->
 *     if (visible) {
 *         Log.d("Visibility", "Item $position 进入可见区域")
 *         // 例如：曝光埋点、开始播放视频、加载图片等
 *     } else {
 *         Log.d("Visibility", "Item $position 离开可见区域")
 *         // 例如：停止播放视频、暂停动画等
 *     }
 * }
 * ```
 * 
 * @receiver RecyclerView 实例
 * @param percent 判断可见的比例阈值（0..1范围），默认 0.5f（50%）
 *   - 0.5f 表示 Item 可见面积达到 50% 时触发回调
 *   - 1.0f 表示 Item 完全可见时触发回调
 *   - 0.1f 表示 Item 可见面积达到 10% 时触发回调
 * @param viewGroups ViewGroup 列表，默认空列表
 *   - 当前未使用
 * @param block 回调函数，参数说明：
 *   - view: View 视图对象
 *   - position: Int 数据索引（从 0 开始）
 *   - visible: Boolean 是否可见（true=进入可见区域，false=离开可见区域）
 * 
 * **注意事项**：
 * - **回调时机**：回调不会立即触发，需要等到滚动事件触发
 * - **自动绑定生命周期**：当 View 从窗口分离时，会自动移除监听器，防止内存泄漏
 * 
 * **适用场景**：
 * - 广告曝光统计
 * - 视频自动播放管理
 * - 图片懒加载
 * - 日志统计
 * - 滚动动画效果
 */
fun RecyclerView.onItemVisibilityChange(
    percent: Float = 0.5f,
    viewGroups: List<ViewGroup> = emptyList(),
    block: (view: View, position: Int, visible: Boolean) -> Unit
) {
    // 复用的 Rect 对象，用于计算可见区域，避免频繁创建对象
    val visibleRect = Rect()
    // 已记录为可见状态的 Item 位置集合（有序集合，保持插入顺序）
    val visibleItemPosSet = LinkedHashSet<Int>()

    // 检查所有可见 Item 的可见性变化
    val visibleChange: () -> Unit = {
        val count = childCount
        // 遍历所有可见的 Item
        for (i in 0 until count) {
            // Only attached children are examined. The set is keyed by adapter position, not by
            // view.
            val child = getChildAt(i)
            val position = getChildAdapterPosition(child)
            
            // 跳过无效位置
            if (position == RecyclerView.NO_POSITION) {
                continue
            }
            
            // 计算 Item 的可见区域
            val visible = child.getLocalVisibleRect(visibleRect)
            val visibleArea = visibleRect.height() * visibleRect.width()
            // Example: a 100×200 child with percent 0.5 needs at least 10000 visible pixels.
            val wholeArea = child.width * child.height
            
            // 如果可见比例达到阈值
            if (visible && visibleArea >= wholeArea * percent) {
                // 如果之前未记录为可见状态（新进入可见区域）
                if (visibleItemPosSet.add(position)) {
                    block.invoke(child, position, true)
                }
            } else {
                // 如果之前已记录为可见状态（离开可见区域）
                if (visibleItemPosSet.contains(position)) {
                    block.invoke(child, position, false)
                    // The position is removed after the callback, so a later return above the
                    // threshold reports visible=true again.
                    visibleItemPosSet.remove(position)
                }
            }
        }
    }
    
    // 创建滚动监听器
    val listener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // RecyclerView also calls this with dx and dy equal to 0 when the visible range
            // changes after a layout pass, so the first check can happen without the user
            // scrolling.
            super.onScrolled(recyclerView, dx, dy)
            // 滚动时检查可见性变化
            visibleChange.invoke()
        }
    }
    
    // 添加滚动监听器
    this.addOnScrollListener(listener)

    // A view detached between scroll checks (jump scroll, fling, data refresh) has left the
    // visible area; its last layout position is the one recorded.
    val childListener = object : RecyclerView.OnChildAttachStateChangeListener {
        override fun onChildViewAttachedToWindow(view: View) {}

        override fun onChildViewDetachedFromWindow(view: View) {
            val position = getChildLayoutPosition(view)
            if (visibleItemPosSet.remove(position)) {
                block.invoke(view, position, false)
            }
        }
    }
    this.addOnChildAttachStateChangeListener(childListener)

    // 绑定生命周期：当 View 从窗口分离时，移除监听器
    this.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
        override fun onViewDetachedFromWindow(v: View?) {
            // 当前仅 RecyclerView View 移除监听
            if (v is RecyclerView) {
                v.removeOnScrollListener(listener)
                v.removeOnChildAttachStateChangeListener(childListener)
                // All three listeners are removed on the first detach. Reattaching the same
                // RecyclerView does not restore tracking, so this function must be called again.
                removeOnAttachStateChangeListener(this)
            }
        }

        override fun onViewAttachedToWindow(v: View?) {
            // View 附加到窗口时无需处理（由滚动事件触发）
        }
    })
}
