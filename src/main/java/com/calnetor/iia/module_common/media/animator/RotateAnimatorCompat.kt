package com.calnetor.iia.module_common.media.animator

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View
import android.view.animation.LinearInterpolator

/**
 * 封面的匀速旋转：开始、暂停（停在当前角度）、停止（回到 0 度）。
 */
class RotateAnimatorCompat(private val view: View?) {

    private val animator: ObjectAnimator by lazy {
        ObjectAnimator.ofFloat(view, View.ROTATION, 0f, 360f).apply {
            duration = 10_000L
            interpolator = LinearInterpolator()
            repeatCount = ValueAnimator.INFINITE
        }
    }

    fun startRotateAnimator() {
        when {
            animator.isPaused -> animator.resume()
            !animator.isStarted -> animator.start()
        }
    }

    fun pauseRotateAnimator() {
        if (animator.isRunning) animator.pause()
    }

    fun stopRotateAnimator() {
        animator.cancel()
        view?.rotation = 0f
    }
}
