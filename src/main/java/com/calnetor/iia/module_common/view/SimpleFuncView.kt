/*
 * Shows up to five text entries in a row inside a frame layout inflated from a fixed layout.
 * `initFuncList` walks the five slots in order and fills each from the list entry at the same
 * index, hiding slots with no entry. Each filled slot gets a top icon, its text, and a click
 * listener. The listener runs the entry's block and then reports the click to both analytics
 * helpers. A background can optionally be set on the container.
 */
package com.calnetor.iia.module_common.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.calnetor.iia.module_common.R
import com.hina.analytics.autotrack.aop.ViewClickHookAop
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

/**
 *普通的文本横排view
 */
class SimpleFuncView(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs) {

    init {
        LayoutInflater.from(context).inflate(R.layout.common_simple_func_view, this, true)
    }

    fun initFuncList(funcList: List<SimpleFuncInfo>, backgroudRes: Int? = null) {
        // Only indices 0 to 4 are read, so entries past the fifth are ignored. For a list of 3,
        // slots 4 and 5 end up GONE.
        for (of in 0 until 5) {
            val simpleFuncInfo = funcList.getOrNull(of)
            // A slot missing from the layout is skipped without touching its entry.
            val textView = getItemFuncView(of) ?: continue
            if (simpleFuncInfo == null) {
                textView.visibility = View.GONE
            } else {
                textView.visibility = View.VISIBLE
                textView.text = simpleFuncInfo.funcName
                // Bounds are set to the drawable's minimum size because `setCompoundDrawables`
                // draws with the drawable's own bounds. If the resource yields null, no top icon
                // is shown.
                textView.setCompoundDrawables(null, ContextCompat.getDrawable(textView.context, simpleFuncInfo.iconRes)?.apply {
                    setBounds(0, 0, minimumWidth, minimumHeight)
                }, null, null)
                // Captures the block at bind time, so later reassigning the entry's var field does
                // not change this listener.
                val jumpBlock = simpleFuncInfo.jumpBlock
                textView.setOnClickListener { v ->
                    jumpBlock(v)
                    // Tracking runs after the jump block, so an exception thrown by the block
                    // skips both tracking calls.
                    ViewClickHookAop.trackViewOnClick(v)//埋点
                    SensorsDataAutoTrackHelper.trackViewOnClick(v)
                }
            }
        }
        // With null, the container keeps whatever background it already had.
        if (backgroudRes != null) {
            findViewById<View>(R.id.ll_container)?.setBackgroundResource(backgroudRes)
        }
    }

    fun initFuncList(funcList: List<SimpleFuncInfo>) {
        initFuncList(funcList, null)
    }


    /**
     * Maps slot index 0–4 to its view id; any other index gives null.
     */
    private fun getItemFuncView(index: Int): TextView? = when (index) {
        0 -> findViewById(R.id.btn_func_1)
        1 -> findViewById(R.id.btn_func_2)
        2 -> findViewById(R.id.btn_func_3)
        3 -> findViewById(R.id.btn_func_4)
        4 -> findViewById(R.id.btn_func_5)
        else -> null
    }

    data class SimpleFuncInfo(
        var iconRes: Int,
        var funcName: String,
        var jumpBlock: (v: View) -> Unit
    )

}
