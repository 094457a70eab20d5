/*
 * Runs a playback action only when a network is available. On the first non-Wi-Fi call it shows a
 * cellular-data toast and stores a preference flag, so later calls skip the toast until clearFlag
 * resets the flag.
 */
package com.calnetor.iia.video.utils

import android.app.Activity
import android.content.Context
import com.calnetor.common_storage.SPUtils
import com.calnetor.common_utils.toast.ToastUtils
import com.calnetor.iia.module_common.ModuleCommon
import com.calnetor.iia.video.R
import com.shuyu.gsyvideoplayer.utils.NetworkUtils

object VideoUtils {
    private const val VIDEO_USE_NET_REMIND = "VIDEO_USE_NET_REMIND"

    fun clearFlag(context: Context){
        // Resetting the flag to false makes the next non-Wi-Fi call show the toast again.
        SPUtils.getInstance().put(context, VIDEO_USE_NET_REMIND, false, ModuleCommon)
    }

    /**
     * The block runs on any available network, Wi-Fi or not. With no network it never runs, and
     * only a toast appears.
     */
    fun showWifiDialog(context: Activity, block: (() -> Unit)? = null) {
        if (NetworkUtils.isAvailable(context)) {
            val remind = SPUtils.getInstance().get(context, VIDEO_USE_NET_REMIND, false, ModuleCommon) as Boolean
            if (!remind && !NetworkUtils.isWifiConnected(context)) {
                ToastUtils.showShortToastSafe(context, R.string.tips_not_wifi)
                block?.invoke()
                // The flag is set after the block has run.
                SPUtils.getInstance().put(context, VIDEO_USE_NET_REMIND, true, ModuleCommon)
            } else {
                block?.invoke()
            }
        } else {
            ToastUtils.showShortToastSafe(context, R.string.no_net)
        }
    }

}
