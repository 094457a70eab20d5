/*
 * Builds a horizontal header with a 16sp title and a 12sp subtitle and fills both from a
 * HeaderModel. The subtitle is hidden whenever it has no text, and the model's icon and other
 * fields are not read.
 */
package com.calnetor.irr.home.homev3.clue.follow.header

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.calnetor.irr.home.homev2.main.cardV3.header.HeaderModel
import com.calnetor.irr.home.homev2.main.cardV3.header.IHeader

/** The "my follows" card's header: its title and, when there is one, its subtitle. */
class MyFollowHeader @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs), IHeader {

    private val tvTitle = TextView(context).apply { textSize = 16f }
    private val tvSubtitle = TextView(context).apply { textSize = 12f }

    init {
        orientation = HORIZONTAL
        addView(tvTitle)
        addView(tvSubtitle)
        // The 20 is raw pixels, not dp.
        tvSubtitle.setPadding(20, 0, 0, 0)
    }

    override fun getHeaderView(): View = this

    override fun setData(model: HeaderModel?) {
        tvTitle.text = model?.title
        tvSubtitle.text = model?.subtitle
        // A null model clears both texts and hides the subtitle, because a null subtitle counts as
        // empty.
        tvSubtitle.visibility = if (model?.subtitle.isNullOrEmpty()) View.GONE else View.VISIBLE
    }
}
