package com.calnetor.irr.my.notification

import com.calnetor.common_storage.SPUtils
import com.calnetor.common_utils.Utils
import com.calnetor.irr.my.My

/**
 * The push types the user has switched on in the remind settings, kept on the device.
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
}
