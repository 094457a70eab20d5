/*
 * Reads the system clipboard one second after a request and passes any non-empty text of its first
 * item to the action that ClipboardActionFactory returns for the given type. It can also empty the
 * clipboard once that text has been used. This singleton shares the routed clipboard service,
 * which decides whether reading happens at all, and the clipboard manager across the process.
 */
package com.calnetor.irr.balance.common.clipboard

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.Looper

import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common_utils.Utils
import com.calnetor.common_utils.log.LogUtils

object ClipboardActionSwitcher {

    /**
     * Resolved through ARouter on first use; both show and the lifecycle callbacks read it.
     */
    val clipboardService: IClipboardService by lazy {
        ARouter.getInstance().navigation(IClipboardService::class.java)
    }

    private val clipboardManager: ClipboardManager =
        Utils.getContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

    fun show(type: TypeEnum) {
        LogUtils.i("Clipboard: isOpenCheck=${clipboardService.isOpenCheck()}")
        if (!clipboardService.isOpenCheck()) return
        // The read runs on the main thread after a one-second delay. Any exception from reading
        // the clip or from the action is logged and dropped.
        Handler(Looper.getMainLooper()).postDelayed({
            try {
                LogUtils.i("Clipboard: primaryClip=${clipboardManager.primaryClip}")
                clipboardManager.primaryClip?.getItemAt(0)?.also { clipData ->
                    LogUtils.i("Clipboard: clipData=$clipData")
                    val clipText = clipData.text
                    if (clipText != null && clipText.isNotEmpty()) {
                        LogUtils.i("Clipboard: 剪切板")
                        ClipboardActionFactory.obtainAction(type)?.action(type, clipText.toString())
                    }
                }
            } catch (e: Exception) {
                LogUtils.e("Clipboard: Error while processing clipboard data")
            }
        }, 1000)
    }

    fun clear() {
        // clearPrimaryClip exists only from Android P; older versions overwrite the clip with
        // empty plain text instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            clipboardManager.clearPrimaryClip()
        } else {
            clipboardManager.setPrimaryClip(ClipData.newPlainText(null, ""))
        }
    }
}
