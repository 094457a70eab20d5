/*
 * Keeps the id in memory after the first read. The first call reads it from private shared
 * preferences; if it is missing or empty, that call stores a new random UUID with the dashes taken
 * out.
 */
package com.calnetor.common_cloud.user

import android.content.Context
import com.calnetor.common_utils.Utils
import java.util.UUID

/**
 * The device id the services know this install by: made once at random and kept in storage.
 */
object DeviceManager {

    private const val SP_NAME = "calnetor_cloud_device"
    private const val KEY_DEVICE_ID = "device_id"

    @Volatile
    private var deviceId: String? = null

    /**
     * Synchronized, so two first calls at once can't each make and store a different id.
     */
    @Synchronized
    fun getCheckedDeviceId(): String {
        deviceId?.let { return it }
        val prefs = Utils.getContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE)
        var id = prefs.getString(KEY_DEVICE_ID, null)
        if (id.isNullOrEmpty()) {
            id = UUID.randomUUID().toString().replace("-", "")
            prefs.edit().putString(KEY_DEVICE_ID, id).apply()
        }
        deviceId = id
        return id
    }

    @get:JvmName("checkedDeviceIdValue")
    val checkedDeviceId: String
        get() = getCheckedDeviceId()
}
