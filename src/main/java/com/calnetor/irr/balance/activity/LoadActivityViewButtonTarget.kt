package com.calnetor.irr.balance.activity

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.widget.TextView
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

/**
 * An activity dialog button's background image: the loaded bitmap becomes the button's
 * background; until then (or when it fails) the button keeps its own.
 */
open class LoadActivityViewButtonTarget(private val button: TextView) : CustomTarget<Bitmap>() {

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        button.background = BitmapDrawable(button.resources, resource)
    }

    override fun onLoadCleared(placeholder: Drawable?) {
    }
}

/** The first button's background. */
class LoadActivityViewButton1Target(button: TextView) : LoadActivityViewButtonTarget(button)

/** The second button's background. */
class LoadActivityViewButton2Target(button: TextView) : LoadActivityViewButtonTarget(button)
