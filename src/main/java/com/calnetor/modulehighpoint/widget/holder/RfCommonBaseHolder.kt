package com.calnetor.modulehighpoint.widget.holder

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.calnetor.modulehighpoint.utils.Utils

/**
 * A banner page's holder: binds an item, and loads images with or without round corners.
 */
abstract class RfCommonBaseHolder<T>(itemView: View, private val isRound: Boolean) : RecyclerView.ViewHolder(itemView) {

    abstract fun setContent(position: Int, bean: T)

    fun isRound(): Boolean = isRound

    /** The corners' radius in pixels. */
    fun getRound(): Float = Utils.dp2px(8f)

    fun loadImage(url: String, imageView: ImageView, isRound: Boolean, round: Int) {
        val request = Glide.with(imageView).load(url)
        if (isRound && round > 0) {
            request.transform(RoundedCorners(round)).into(imageView)
        } else {
            request.into(imageView)
        }
    }
}
