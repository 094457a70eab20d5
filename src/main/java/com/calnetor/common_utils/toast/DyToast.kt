package com.calnetor.common_utils.toast

import androidx.annotation.StringRes
import com.calnetor.common_utils.Utils

/**
 * Short toasts in the application context, from any thread.
 */
object DyToast {

    fun toast(text: CharSequence?) {
        ToastUtils.showShortToastSafe(Utils.getContext(), text ?: "")
    }

    fun toast(@StringRes res: Int) {
        ToastUtils.showShortToastSafe(Utils.getContext(), res)
    }
}
