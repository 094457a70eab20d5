/*
 * Puts plain text on the system clipboard.
 */
package com.calnetor.iia.module_common.utils

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

/**
 * 剪贴板
 */
object ClipboardUtils {

    /** 把 copyText 放到系统剪贴板 */
    @JvmStatic
    fun copyToClipboard(context: Context?, copyText: String?) {
        // A null context, or a service that is not a ClipboardManager, ends the call; null text is
        // copied as an empty string under the clip label "text".
        val manager = context?.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager ?: return
        manager.setPrimaryClip(ClipData.newPlainText("text", copyText.orEmpty()))
    }
}
