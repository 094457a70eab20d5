/*
 * Draws a circular progress ring around an icon, taking its size, ring stroke widths, duration and
 * mode from XML attributes. The constructor runs parseAttrs first to read the attributes and
 * inflate the layout, then initView finds the children and applies the mode, size, stroke widths
 * and icon. startTask animates the ring to 100 over actDuration, and a progress animation that
 * ends without being cancelled invokes completeTaskAction. cancelTask sets isCancelling while it
 * pauses and resets, so the animation listener skips the action for those ends.
 */
package com.calnetor.iia.module_common.view.points

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.calnetor.common_utils.log.LogUtils
import com.calnetor.common_utils.sys.ScreenUtils
import com.calnetor.common_view.widget.progress.CircularProgressView
import com.calnetor.iia.module_common.R
import com.calnetor.iia.module_common.view.ShadowLayout

class AutoCompleteTaskView : FrameLayout {

    var actIconResource: Drawable? = null
    /**
     * Held in milliseconds; the XML attribute is given in seconds and multiplied by 1000 in
     * parseAttrs.
     */
    var actDuration: Long = 0
    var actMode = 0
    var actWidth = ScreenUtils.dp2px(50f)
    var actProgressBgWidth = ScreenUtils.dp2px(7f)
    var actProgressWidth = ScreenUtils.dp2px(5f)
    /**
     * The larger of the two stroke widths, used as the margin that keeps the icon container inside
     * the ring.
     */
    var innerPadding = 0
    private lateinit var progressView: CircularProgressView
    private lateinit var imageView: AppCompatImageView
    private lateinit var imageParent: ShadowLayout

    private lateinit var mView: View
    var completeTaskAction: (() -> Unit)? = null
    /**
     * True only while cancelTask runs; the listener copies it in onAnimationStart to tag the reset
     * animation as cancelled.
     */
    private var isCancelling = false


    constructor(ctx: Context) : this(ctx, null)
    constructor(ctx: Context, attrs: AttributeSet?) : super(ctx, attrs) {
        parseAttrs(ctx, attrs)
        initView(ctx)
    }

    private fun parseAttrs(ctx: Context, attrs: AttributeSet?) {
        val array = ctx.obtainStyledAttributes(attrs, R.styleable.AutoCompleteTask)
        try {
            actIconResource = array.getDrawable(R.styleable.AutoCompleteTask_act_icon)
            // A missing attribute gives 0; for example, a value of 3 becomes 3000 ms.
            actDuration = array.getInt(R.styleable.AutoCompleteTask_act_duration, 0)
                .toLong() * 1000
            actMode = array.getInt(R.styleable.AutoCompleteTask_act_mode, MODE_AUTO)
            actWidth = array.getDimensionPixelSize(
                R.styleable.AutoCompleteTask_act_width,
                ScreenUtils.dp2px(50f)
            )
            actProgressBgWidth = array.getDimensionPixelSize(
                R.styleable.AutoCompleteTask_act_progress_bg_width,
                ScreenUtils.dp2px(7f)
            )
            actProgressWidth = array.getDimensionPixelSize(
                R.styleable.AutoCompleteTask_act_progress_width,
                ScreenUtils.dp2px(5f)
            )
            // With the defaults of 7dp and 5dp, this gives 7dp.
            innerPadding = actProgressBgWidth.coerceAtLeast(actProgressWidth)
        } finally {
            array.recycle()
        }
        // With a root and no attachToRoot flag, inflate attaches the layout to this view and
        // returns this view, so mView is the widget itself. It must be set before initView, which
        // looks up the children through it.
        mView = LayoutInflater.from(ctx)
            .inflate(R.layout.common_auto_complete_task_layout, this)
    }

    private fun initView(ctx: Context) {
        progressView = mView.findViewById(R.id.cpv_progress)
        imageView = mView.findViewById(R.id.civ_image)
        imageParent = mView.findViewById(R.id.sl_image_parent)
        setMode(actMode)
        setWidth(actWidth)
        setBackWidth(actProgressBgWidth, actProgressWidth)
        // onAnimationEnd also fires after a cancel, so this flag keeps pauseTask and cancelTask
        // from running completeTaskAction. It resets on each start not made by cancelTask. Any
        // uncancelled end runs the action, not only reaching 100.
        progressView.addAnimationListener(object : AnimatorListenerAdapter() {
            private var isCancel = false
            override fun onAnimationStart(animator: Animator) {
                isCancel = isCancelling
            }

            override fun onAnimationEnd(animator: Animator) {
                if (!isCancel) {
                    doAction()
                }
            }

            override fun onAnimationCancel(animator: Animator) {
                isCancel = true
            }
        })
        setIcon(actIconResource)
    }

    fun setIcon(iconRes : Int) {
        setIcon(ContextCompat.getDrawable(context, iconRes))
    }

    private fun setIcon(icon: Drawable?) {
        actIconResource = icon
        // The drawable goes in as the image view's background, not its src, and null clears it.
        imageView.background = icon
    }

    private fun setBackWidth(progressBgWidth: Int, progressWidth: Int) {
        // 默认第一个是背景，第二个是进度
        actProgressBgWidth = progressBgWidth
        actProgressWidth = progressWidth
        innerPadding = actProgressBgWidth.coerceAtLeast(actProgressWidth)

        progressView.setBackWidth(actProgressBgWidth)
        progressView.setProgWidth(actProgressWidth)

        val layoutParams = ConstraintLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
        )
        // An equal margin on every side insets the icon container by the widest stroke, so the
        // ring never overlaps it.
        layoutParams.setMargins(innerPadding, innerPadding, innerPadding, innerPadding)
        imageParent.layoutParams = layoutParams
    }

    private fun setWidth(width: Int) {
        actWidth = width
        val layoutParams = ConstraintLayout.LayoutParams(actWidth, actWidth)
        // Because mView is this view, this replaces the widget's own layout params with a square
        // of actWidth.
        mView.layoutParams = layoutParams
    }

    private fun setMode(mode: Int) {
        actMode = mode
        when (mode) {
            // Since mView is the whole widget, MODE_ACTION hides everything, while MODE_AUTO
            // leaves the visibility as it is.
            MODE_ACTION -> mView.visibility = View.GONE
            MODE_BROWSE -> mView.visibility = View.VISIBLE
            MODE_AUTO -> { }
        }
    }

    fun setProgress(progress: Int) {
        setProgress(progress, actDuration)
    }

    fun setProgress(progress: Int, duration: Long) {
        progressView.setProgress(progress, duration)
    }

    fun startTask() {
        // Uses actDuration, so a duration of 3 seconds in XML gives a 3000 ms fill to 100.
        setProgress(100)
    }

    fun pauseTask() {
        // Cancelling makes the listener's onAnimationCancel mark the run, so the end that follows
        // does not invoke completeTaskAction.
        progressView.cancel()
    }

    /**
     * cancel current animation and set progress = 0
     */
    fun cancelTask() {
        isCancelling = true
        pauseTask()
        // The flag is still true here, so the zero-length reset to 0 is not treated as a finished
        // task. It is cleared afterwards so that later starts can run the action again.
        setProgress(0, 0)
        isCancelling = false
    }

    private fun doAction() {
        LogUtils.i("task doAction")
        // When no action is set, the call only logs.
        completeTaskAction?.invoke()
    }

    companion object {
        private const val MODE_AUTO = 0
        private const val MODE_ACTION = 1
        private const val MODE_BROWSE = 2
    }
}
