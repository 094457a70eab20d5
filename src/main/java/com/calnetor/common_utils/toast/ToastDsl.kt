package com.calnetor.common_utils.toast

import android.content.Context

/**
 * What a toast shows: [text], or the string [res] when the text is empty (-1 means none), in
 * [con], or in the application context when [con] is null. Callers fill it and show it through
 * [ToastUtils].
 */
class ToastDsl {
    var con: Context? = null
    var text: String? = null
    var res: Int = -1
}
