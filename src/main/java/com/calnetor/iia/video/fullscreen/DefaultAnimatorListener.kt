package com.calnetor.iia.video.fullscreen

import android.animation.Animator

/**
 * Animator listener with empty callbacks; override only those needed.
 */
open class DefaultAnimatorListener : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {}
    override fun onAnimationEnd(animation: Animator) {}
    override fun onAnimationCancel(animation: Animator) {}
    override fun onAnimationRepeat(animation: Animator) {}
}
