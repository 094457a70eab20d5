package com.calnetor.iia.video.widget.video

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import com.calnetor.common_utils.sys.ScreenUtils
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer

/**
 * Player of the fullscreen pages, whose control bar can be lifted off the bottom edge.
 */
class DYNormalVideoPlayer : StandardGSYVideoPlayer {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    /**
     * Lifts the bottom control bar by marginDp.
     */
    fun setControlBarBottomMargin(marginDp: Int) {
        val params = mBottomContainer.layoutParams as? ViewGroup.MarginLayoutParams ?: return
        params.bottomMargin = ScreenUtils.dp2px(marginDp.toFloat())
        mBottomContainer.layoutParams = params
    }
}
