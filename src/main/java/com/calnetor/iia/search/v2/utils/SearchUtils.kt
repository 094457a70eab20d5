package com.calnetor.iia.search.v2.utils

import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.calnetor.common_utils.toast.DyToast
import com.calnetor.common_view.widget.DYSearchBar

/** A short toast, from any thread. */
fun toast(text: CharSequence?) = DyToast.toast(text)

/**
 * Sets a search bar up: its back button shown or not, the search icon before the input and the
 * colour of the cancel text.
 */
fun DYSearchBar.init(showBack: Boolean, @DrawableRes searchIcon: Int, @ColorRes cancelColor: Int) {
    setBtnBackVisible(if (showBack) View.VISIBLE else View.GONE)
    editText.editText.setCompoundDrawablesWithIntrinsicBounds(searchIcon, 0, 0, 0)
    textRight.setTextColor(ContextCompat.getColor(context, cancelColor))
}
