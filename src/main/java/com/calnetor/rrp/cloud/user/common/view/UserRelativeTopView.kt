/*
 * Builds the sign-in page header in code as a RelativeLayout. The back button sits at top left,
 * the skip button starts hidden and lines up with it at the right, and a column with the title and
 * subtext sits below the back button. Pixel sizes are dp values times the display density. Callers
 * set the texts, show the skip button and replace either button's tap handler through the setters.
 */
package com.calnetor.rrp.cloud.user.common.view

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

/**
 * The head of the sign-in pages: a back button, a "skip" button, the page's title and a line
 * below it.
 */
class UserRelativeTopView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : RelativeLayout(context, attrs) {

    /**
     * Converts dp to pixels; at density 3 the 12 dp padding becomes 36 px.
     */
    private val density = resources.displayMetrics.density

    val backView = TextView(context).apply {
        text = "返回"
        setTextColor(Color.rgb(0x33, 0x33, 0x33))
        val pad = (12 * density).toInt()
        setPadding(pad, pad, pad, pad)
        // By default the back button closes the hosting activity; if the context is not an
        // Activity, the tap does nothing.
        setOnClickListener { (context as? Activity)?.finish() }
    }

    val jumpView = TextView(context).apply {
        text = "跳过"
        setTextColor(Color.rgb(0x66, 0x66, 0x66))
        val pad = (12 * density).toInt()
        setPadding(pad, pad, pad, pad)
        // GONE, so the skip button takes no space until setJumpVisible(true).
        visibility = View.GONE
    }

    val titleView = TextView(context).apply {
        setTextColor(Color.rgb(0x0D, 0x0D, 0x0D))
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 24f)
    }

    val subtextView = TextView(context).apply {
        setTextColor(Color.rgb(0x99, 0x99, 0x99))
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
    }

    private val texts = LinearLayout(context).apply {
        orientation = LinearLayout.VERTICAL
        val pad = (24 * density).toInt()
        setPadding(pad, 0, pad, pad)
        addView(titleView)
        addView(subtextView)
    }

    init {
        // The back button needs an id because the skip button and the text column are placed
        // relative to it, and the id must exist before those rules are added.
        backView.id = View.generateViewId()
        addView(backView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
            topMargin = (24 * density).toInt()
        })
        addView(jumpView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
            addRule(ALIGN_PARENT_RIGHT)
            addRule(ALIGN_TOP, backView.id)
        })
        addView(texts, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply {
            addRule(BELOW, backView.id)
        })
    }

    fun setTitle(title: CharSequence?) {
        titleView.text = title
    }

    fun setSubtext(subtext: CharSequence?) {
        subtextView.text = subtext
    }

    fun setJumpVisible(visible: Boolean) {
        jumpView.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setOnJumpListener(listener: OnClickListener?) {
        jumpView.setOnClickListener(listener)
    }

    /** The back button takes the tap instead of closing the page. */
    fun setOnBackListener(listener: OnClickListener?) {
        backView.setOnClickListener(listener)
    }

    /** Puts the back button at the top, for pages that draw no status bar gap of their own. */
    fun dismissBackTopMargin() {
        (backView.layoutParams as LayoutParams).topMargin = 0
        // Changing the margin in place takes effect only after a new layout pass, which this
        // requests.
        backView.requestLayout()
    }
}
