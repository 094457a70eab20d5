/*
 * A toggle-style label button with an optional tag beside it. Each tap flips isChecked, restyles
 * the button through setState and then calls onCheckedChangeListener. The three constructors
 * repeat the same inflation and click wiring, so a change to one must be copied to the others.
 * Styling comes from skin resources looked up by name, and applySkin reruns setState so the look
 * follows theme changes.
 */
package com.calnetor.iia.stockmarket.marketv3.stock.f10.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.calnetor.common_chart_v2.utils.SkinColorUtils
import com.calnetor.iia.stockmarket.R
import com.hina.analytics.autotrack.aop.ViewClickHookAop
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

import skin.support.SkinCompatManager
import skin.support.widget.SkinCompatSupportable

class RadioButtonWithTagView : FrameLayout, SkinCompatSupportable {

    /**
     * Defaults to a no-op, so taps before a listener is assigned need no null check; it fires only
     * on taps, not on setChecked.
     */
    var onCheckedChangeListener: (View, Boolean) -> Unit = { _, _ -> }

    private val rbButton: TextView
    private val tvTag: TextView

    private var isChecked: Boolean = false

    constructor(context: Context) : super(context) {
        SkinCompatManager.addSkinView(context, this)
        val view = View.inflate(context, R.layout.stockmarket_view_radio_button_with_tag, this)
        rbButton = view.findViewById<TextView>(R.id.rb_button)
        tvTag = view.findViewById<TextView>(R.id.tv_tag)

        rbButton.setOnClickListener {
            // The state is flipped and restyled before the listener runs, so the listener sees the
            // new state; analytics tracking comes last.
            isChecked = !isChecked
            setState()
            onCheckedChangeListener(it, isChecked)
            ViewClickHookAop.trackViewOnClick(it)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        SkinCompatManager.addSkinView(context, this)
        val view = View.inflate(context, R.layout.stockmarket_view_radio_button_with_tag, this)
        rbButton = view.findViewById<TextView>(R.id.rb_button)
        tvTag = view.findViewById<TextView>(R.id.tv_tag)

        rbButton.setOnClickListener {
            isChecked = !isChecked
            setState()
            onCheckedChangeListener(it, isChecked)
            ViewClickHookAop.trackViewOnClick(it)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)  {
        SkinCompatManager.addSkinView(context, this)
        val view = View.inflate(context, R.layout.stockmarket_view_radio_button_with_tag, this)
        rbButton = view.findViewById<TextView>(R.id.rb_button)
        tvTag = view.findViewById<TextView>(R.id.tv_tag)

        rbButton.setOnClickListener {
            isChecked = !isChecked
            setState()
            onCheckedChangeListener(it, isChecked)
            ViewClickHookAop.trackViewOnClick(it)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    fun setTag(tag: String) {
        // An empty string hides the tag with GONE, so it takes no space; any other text shows it.
        tvTag.text = tag
        if (tag.isNotEmpty()) {
            tvTag.visibility = View.VISIBLE
        } else {
            tvTag.visibility = View.GONE
        }
    }

    fun setLabel(label: String) {
        rbButton.text = label
    }

    fun setChecked(isChecked: Boolean) {
        // Restyles without calling onCheckedChangeListener, so setting the state from code raises
        // no callback.
        this.isChecked = isChecked
        setState()
    }

    private fun setState() {
        if (isChecked) {
            // The checked text color comes from plain resources, not from SkinColorUtils, unlike
            // the unchecked color.
            rbButton.background = SkinColorUtils.getSkinDrawable(context, "stockmarket_conception_theme_button_checked")
            rbButton.setTextColor(ContextCompat.getColor(context, R.color.color_W1))
        } else {
            rbButton.background = SkinColorUtils.getSkinDrawable(context, "stockmarket_conception_theme_button")
            rbButton.setTextColor(SkinColorUtils.getSkinColor(context, "sub_text_color"))
        }
    }

    override fun applySkin() {
        // Re-resolves the skin drawables and colors for the current state.
        setState()
    }
}
