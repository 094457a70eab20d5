package com.calnetor.rrp.cloud.common.drawable

import android.graphics.drawable.GradientDrawable

/** A solid background with fully rounded ends, in the colour set on it. */
class RoundColorDrawable : GradientDrawable() {
    override fun onBoundsChange(r: android.graphics.Rect) {
        super.onBoundsChange(r)
        cornerRadius = r.height() / 2f
    }
}
