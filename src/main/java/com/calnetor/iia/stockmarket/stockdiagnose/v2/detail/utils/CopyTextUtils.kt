/*
 * Copies text to the clipboard as an unlabelled plain-text clip.
 */
package com.calnetor.iia.stockmarket.stockdiagnose.v2.detail.utils

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

/**
 * Puts text on the system clipboard.
 */
object CopyTextUtils {
    fun copyTextToClipboard(context: Context, text: CharSequence?) {
        // Returns silently when there is no clipboard service; null text is copied as an empty
        // string.
        val manager = context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager ?: return
        manager.setPrimaryClip(ClipData.newPlainText(null, text ?: ""))
    }
}
