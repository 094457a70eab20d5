/*
 * Shows a horizontal row of key/value stock tags that stays hidden until it has tags. Each
 * constructor pre-builds a pool of three UnifyStockView children. setView clears the row and
 * reuses pooled views by position, creating extras past three. It fills each view with its tag's
 * text and color, wires its click to onTagClickListener and the tracking helpers, and adds the
 * views in list order.
 */
package com.calnetor.iia.module_common.view.unifytags.stock

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.core.content.ContextCompat

import com.calnetor.common_utils.collection.CollectionUtils
import com.calnetor.common_utils.sys.ScreenUtils
import com.hina.analytics.autotrack.aop.ViewClickHookAop
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class UnifyStockGroupView : LinearLayout {

    companion object {
        /**
         * Pool size filled by each constructor; tags at index 3 and above get a new view on every
         * setView call.
         */
        private const val MAX_SIZE = 3
    }

    constructor(context: Context) : super(context) {
        orientation = HORIZONTAL
        visibility = View.GONE
        // Property initializers run before this body, so cachedViews already exists when the pool
        // is filled.
        repeat(MAX_SIZE) {
            val view = UnifyStockView(this.context)
            cachedViews.add(view)
        }
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        orientation = HORIZONTAL
        visibility = View.GONE
        repeat(MAX_SIZE) {
            val view = UnifyStockView(this.context)
            cachedViews.add(view)
        }
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        orientation = HORIZONTAL
        visibility = View.GONE
        repeat(MAX_SIZE) {
            val view = UnifyStockView(this.context)
            cachedViews.add(view)
        }
    }

    private val cachedViews = mutableListOf<UnifyStockView>()
    private val layoutParams = RelativeLayout.LayoutParams(
        RelativeLayout.LayoutParams.WRAP_CONTENT,
        RelativeLayout.LayoutParams.WRAP_CONTENT
    )

    /**
     * Receives the tag's position in the list given to setView and its bean; the default ignores
     * clicks.
     */
    var onTagClickListener: (Int, UnifyStockView.TagBean) -> Unit = { _, _ -> }

    fun setView(tags: List<UnifyStockView.TagBean>) {
        clear()
        if (!CollectionUtils.isEmpty(tags)) {
            visibility = View.VISIBLE
        }
        tags.forEachIndexed { index, tagBean ->
            val key = tagBean.key
            val value = tagBean.value
            // For five tags, indices 0 to 2 reuse pooled views, while 3 and 4 get new views that
            // are not kept.
            val view = if (cachedViews.size > index) cachedViews[index] else null
            val finalView = view ?: UnifyStockView(context)
            finalView.setKeyAndValue(key, value)
            // valueColor is a color resource id, resolved here to a color int.
            finalView.setValueColor(ContextCompat.getColor(context, tagBean.valueColor))
            finalView.setOnClickListener { clickedView ->
                onTagClickListener.invoke(index, tagBean)
                ViewClickHookAop.trackViewOnClick(clickedView)
                SensorsDataAutoTrackHelper.trackViewOnClick(clickedView)
            }

            // The one shared params object is rewritten before each add: a 5dp right margin for
            // every tag but the last, and none for the last.
            if (index != tags.size - 1) {
                layoutParams.setMargins(0, 0, ScreenUtils.dp2px(5f), 0)
            } else {
                layoutParams.setMargins(0, 0, 0, 0)
            }

            addView(finalView, layoutParams)
        }
    }

    fun clear() {
        removeAllViews()
        visibility = View.GONE
    }
}
