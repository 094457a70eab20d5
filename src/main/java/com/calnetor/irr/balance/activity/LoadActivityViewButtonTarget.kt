package com.calnetor.irr.balance.activity

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.widget.TextView
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

/**
 * The activity dialog's first button: its loaded image becomes the button's background.
 */
open class LoadActivityViewButton1Target(private val button: TextView) : CustomTarget<Bitmap>() {
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        button.background = BitmapDrawable(button.resources, resource)
    }

    override fun onLoadCleared(placeholder: Drawable?) {
    }
}

/** The activity dialog's second button, loaded the same way. */
class LoadActivityViewButton2Target(button: TextView) : LoadActivityViewButton1Target(button)
