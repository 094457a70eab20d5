package com.calnetor.iia.module_common.kotlin.dsl

import android.graphics.drawable.Drawable
import android.view.View

import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.calnetor.common_utils.Utils

import kotlinx.coroutines.launch

fun Int.toColor() = ContextCompat.getColor(Utils.getContext(), this)

fun Int.toDrawable(): Drawable? = ContextCompat.getDrawable(Utils.getContext(), this)

/** Plain-function forms of the extensions above: toColor(colorRes), toDrawable(drawableRes). */
@JvmName("toColorOf")
fun toColor(resId: Int) = resId.toColor()

@JvmName("toDrawableOf")
fun toDrawable(resId: Int): Drawable? = resId.toDrawable()

fun Int.toRectDrawable(): Drawable? {
    val drawable = ContextCompat.getDrawable(Utils.getContext(), this)
    // Bounds are set to the minimum size because a drawable drawn outside a View background draws
    // nothing until it has bounds.
    drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
    return drawable
}

/**
 * The cast is unchecked, so a wrong T fails where the result is used, not here.
 */
@Suppress("UNCHECKED_CAST")
fun <T> View.v(id: Int): T = findViewById<View>(id) as T

fun ViewModel.callSuspendMethod(block: suspend () -> Unit) {
    // Runs in viewModelScope, so block is cancelled when the ViewModel is cleared.
    viewModelScope.launch {
        block()
    }
}

/** Runs block in viewModel's scope (on the main thread), as a screen calls it for its ViewModel. */
@JvmName("callSuspendMethodIn")
fun callSuspendMethod(viewModel: ViewModel, block: suspend () -> Unit) = viewModel.callSuspendMethod(block)
