/*
 * Chains two Lottie views: when the first animation ends, the first view is hidden and the second,
 * if given, is shown and started.
 */
package com.calnetor.irr.home.main

import android.animation.Animator
import android.view.View
import com.airbnb.lottie.LottieAnimationView

class AichatEnterAnimatorListener(
    private val aichatEnter1: LottieAnimationView,
    private val aichatEnter2: LottieAnimationView?
) : Animator.AnimatorListener {
    override fun onAnimationRepeat(animation: Animator) {
    }

    override fun onAnimationEnd(animation: Animator) {
        aichatEnter1.visibility = View.GONE
        // With no second view, the end of the first animation only hides the first view.
        aichatEnter2?.visibility = View.VISIBLE
        aichatEnter2?.playAnimation()
    }

    override fun onAnimationStart(animation: Animator) {
    }

    override fun onAnimationCancel(animation: Animator) {
    }
}
