package com.calnetor.irr.home.homev3.clue.follow.footer

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView

/** The "my follows" card's footer, shown while the user follows no column: a hint to follow some. */
class MyFollowFooter @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    init {
        addView(TextView(context).apply {
            text = "关注专栏，第一时间获取更新"
            textSize = 12f
        })
    }
}
