package com.calnetor.common_cloud

import com.calnetor.baseapp.model.network.Environment as BaseEnvironment
import com.calnetor.common.Config
import com.calnetor.common.net.Environment
import com.calnetor.common_cloud.user.DeviceManager

/**
 * The cloud services' settings for this app: the environment, channel, product and promotion,
 * the device id and where user avatars are served.
 */
object Cloud {

    /** Lets Kotlin callers write Cloud.INSTANCE as Java callers do. */
    val INSTANCE: Cloud get() = this

    var environment: Environment = Environment.PRD

    var appChannel: String = ""

    /** Whether the user agent names the app channel. */
    var isUserAgentChannelEnable: Boolean = false

    private var productId: String = ""

    private var promotionId: String = ""

    fun getProductId(): String = productId

    fun setProductId(id: String): Cloud {
        productId = id
        return this
    }

    fun setPromotionId(id: String): Cloud {
        promotionId = id
        return this
    }

    fun getPromotionId(): String = promotionId

    /** Puts the chosen environment in force for the gateway URLs. DEV runs against QA. */
    fun init(): Cloud {
        BaseEnvironment.INSTANCE.type = when (environment) {
            Environment.DEV, Environment.QA -> BaseEnvironment.EType.QA
            Environment.STG -> BaseEnvironment.EType.STG
            Environment.PRD -> BaseEnvironment.EType.PRD
        }
        return this
    }

    fun getDeviceId(): String = DeviceManager.getCheckedDeviceId()

    @get:JvmName("deviceIdValue")
    val deviceId: String
        get() = getDeviceId()

    /**
     * The URL of a user's avatar from its image id; a full URL is kept as it is, no id gives null.
     */
    fun getUserHeader(imageId: String?): String? {
        if (imageId.isNullOrEmpty()) {
            return null
        }
        if (imageId.startsWith("http://") || imageId.startsWith("https://")) {
            return imageId
        }
        return Config.INSTANCE.gateWayBaseUrl + "/usermaster/user/image/" + imageId
    }
}
