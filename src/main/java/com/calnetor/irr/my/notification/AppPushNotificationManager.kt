package com.calnetor.irr.my.notification

import android.net.Uri
import com.calnetor.common.tracking.Tracking
import com.calnetor.common.tracking.bean.ClickTrackInfo
import com.calnetor.common_push.calnetor.DyNotificationBean
import com.calnetor.common_storage.SPUtils
import com.calnetor.common_utils.Utils
import com.calnetor.irr.my.My

/**
 * The push types the user has switched on in the remind settings, kept on the device; the links
 * that pushes and outside pages open the app with, and their tracking.
 */
object AppPushNotificationManager {
    private const val KEY_USER_SET = "push_user_set"

    private fun userSet(): MutableSet<String> =
        (SPUtils.getInstance().get(Utils.getContext(), KEY_USER_SET, "", My) as String)
            .split(',').filter { it.isNotEmpty() }.toMutableSet()

    private fun store(set: Set<String>) =
        SPUtils.getInstance().put(Utils.getContext(), KEY_USER_SET, set.joinToString(","), My)

    fun addUserSet(type: String) = store(userSet().apply { add(type) })

    fun removeUserSet(type: String) = store(userSet().apply { remove(type) })

    /** The route a push's or an outside page's link opens: the link itself, ARouter reads its path. */
    fun getPushUrl(data: Uri): Uri? = data

    private fun click(clickId: Long, name: String, info: String?) = Tracking.INSTANCE.helper.clickTrack(
        ClickTrackInfo.Builder().setModuleId(5L).setPageId(22L).setClickId(clickId).setName(name).setInfo(info).build()
    )

    /** A push was opened. */
    fun onPushArrived(bean: DyNotificationBean?) = click(1L, "推送打开", bean?.url)

    /** An outside web page opened the app with its link. */
    fun onH5OpenTrack(url: String) = click(2L, "H5打开", url)
}
