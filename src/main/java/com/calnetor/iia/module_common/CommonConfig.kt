/*
 * Builds every service base address on demand from two roots: the gateway address, which a value
 * saved in the common module's storage overrides, and the app address from Config. Gateway
 * sub-URLs are recomputed on each read, so saving a new gateway address moves all of them at once.
 * Properties whose getters carry @get:JvmName sit beside explicit getX functions, so Java and
 * Kotlin callers both get the names they use.
 */
package com.calnetor.iia.module_common

import android.annotation.SuppressLint
import android.provider.Settings
import com.calnetor.common.Config
import com.calnetor.common_storage.SPUtils
import com.calnetor.common_utils.Utils

/**
 * 各业务服务的地址。所有地址都取自 [Config] 的网关与 App 地址，切换环境或指向本机服务时随之变化。
 * Members are reachable both as properties and as getX() calls, as the callers write them.
 */
object CommonConfig {

    /**
     * Key of the stored boolean read by mRobotUrlFeature, which is false until something saves it.
     */
    private const val KEY_M_ROBOT_URL_FEATURE = "mRobotUrlFeature"

    /** Lets Kotlin callers write CommonConfig.INSTANCE as Java callers do. */
    val INSTANCE: CommonConfig get() = this

    /**
     * Key of the stored gateway override; an empty stored value counts as none, and the getter
     * then falls back to Config.
     */
    private const val KEY_GATEWAY_BASE_URL = "gateWayBaseUrl"

    /**
     * Appends path with no separator: with a gateway base B, rrpMammonSubUrl is B +
     * "/rrp_mammon/mobile", so B must not end in a slash.
     */
    private fun gateway(path: String): String = gateWayBaseUrl + path

    /** 网关地址：设置里存了地址（如本机的服务）时用它，否则取 [Config] 按当前环境给出的地址 */
    @get:JvmName("gateWayBaseUrl")
    var gateWayBaseUrl: String
        get() = (SPUtils.getInstance().get(Utils.getContext(), KEY_GATEWAY_BASE_URL, "", ModuleCommon) as String)
            .ifEmpty { Config.INSTANCE.gateWayBaseUrl }
        set(value) = SPUtils.getInstance().put(Utils.getContext(), KEY_GATEWAY_BASE_URL, value, ModuleCommon)

    /**
     * The property getter's JVM name is changed to gateWayBaseUrl so that this explicit
     * getGateWayBaseUrl does not clash with it; the other getX functions pair with their
     * properties the same way.
     */
    fun getGateWayBaseUrl(): String = gateWayBaseUrl

    /** App 服务地址 */
    @get:JvmName("appBaseUrl")
    val appBaseUrl: String get() = Config.INSTANCE.appBaseUrl

    fun getAppBaseUrl(): String = appBaseUrl

    /** H5 页面地址 */
    @get:JvmName("mRobotWebBaseUrl")
    val mRobotWebBaseUrl: String get() = appBaseUrl

    fun getMRobotWebBaseUrl(): String = mRobotWebBaseUrl

    @get:JvmName("MRobotWebBaseUrl")
    val MRobotWebBaseUrl: String get() = mRobotWebBaseUrl

    @get:JvmName("rrpMammonSubUrl")
    val rrpMammonSubUrl: String get() = gateway("/rrp_mammon/mobile")

    fun getRrpMammonSubUrl(): String = rrpMammonSubUrl

    @get:JvmName("adventureSubUrl")
    val adventureSubUrl: String get() = gateway("/rrp_adventure/mobile")

    fun getAdventureSubUrl(): String = adventureSubUrl

    @get:JvmName("intelligenceSubUrl")
    val intelligenceSubUrl: String get() = gateway("/rrp_intelligence")

    fun getIntelligenceSubUrl(): String = intelligenceSubUrl

    val marketAdvSubUrl: String get() = gateway("/rrp_market_adv")

    val rrpInfoSubUrl: String get() = gateway("/rrp_info")

    val aiRobotSubUrl: String get() = gateway("/rrp_ai_robot")

    val scrmSubUrl: String get() = gateway("/scrm")

    val rfWebBaseUrl: String get() = appBaseUrl

    val dfgsBaseUrl: String get() = gateway("/platform/dfgs")

    val shgsecPayBaseUrl: String get() = gateway("/strategic-mall-web")

    fun getReactWebBaseUrl(): String = appBaseUrl

    /**
     * These two build on the app address, not on the gateway.
     */
    fun getDfgsAiPaperBaseUrl(): String = "$appBaseUrl/dfgs"

    fun getLdxAiPaperBaseUrl(): String = "$appBaseUrl/ldx"

    /** 设备号：系统的 ANDROID_ID */
    @get:JvmName("deviceId")
    @get:SuppressLint("HardwareIds")
    val deviceId: String
        get() = Settings.Secure.getString(Utils.getContext().contentResolver, Settings.Secure.ANDROID_ID).orEmpty()

    /**
     * Returns an empty string when the system gives no ANDROID_ID.
     */
    fun getDeviceId(): String = deviceId

    /** 渠道号，由 App 启动时写入 */
    var channelId: String = ""

    /** 调试开关：H5 地址是否跳转，存于公共模块的存储空间 */
    var mRobotUrlFeature: Boolean
        get() = SPUtils.getInstance().get(Utils.getContext(), KEY_M_ROBOT_URL_FEATURE, false, ModuleCommon) as Boolean
        set(value) = SPUtils.getInstance().put(Utils.getContext(), KEY_M_ROBOT_URL_FEATURE, value, ModuleCommon)

    /** 是否运行在机器人 App 中（包名带 irobot） */
    fun isIRobotApp(): Boolean = Utils.getContext().packageName.contains("irobot", ignoreCase = true)
}
