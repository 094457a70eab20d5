package com.calnetor.rrp.cloud

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import com.calnetor.rrp.cloud.user.security.AccountSecurityActivity

/**
 * The cloud account screens' settings for the app that hosts them: theme colours and images, the
 * agreement pages, whether one-tap sign-in is offered, and where deregistering starts.
 */
object CalneTorCloud {

    /** Lets Kotlin callers write CalneTorCloud.INSTANCE as Java callers do. */
    val INSTANCE: CalneTorCloud get() = this

    @get:JvmName("cloudThemeColorValue")
    var cloudThemeColor: Int = Color.rgb(0x1A, 0x6C, 0xFF)

    var cloudThemeColorLink: Int = Color.rgb(0x1A, 0x6C, 0xFF)

    /** Names of the images (drawables) the one-tap page shows. */
    var cloudThemeJPushBtn: String = "cloud_jpush_auth_login_btn_bg_ff4040"
    var cloudIcRoundChecked: String = "cloud_ic_round_checked"
    var cloudIcRoundUnChecked: String = "cloud_ic_round_unchecked"
    var cloudAppLogoPath: String = "cloud_ic_user_default_head"

    @get:JvmName("userAgreementUrlValue")
    var userAgreementUrl: String = "https://storage.example/apps/protocols/userProtocol.html"
    @get:JvmName("privacyPolicyUrlValue")
    var privacyPolicyUrl: String = "https://storage.example/apps/protocols/userPrivacyProtocol.html"

    /** Whether "/dycloud/mobile/input" first offers the one-tap sign-in. */
    var enableQuickLogin: Boolean = true

    /** The red theme of the robot-finance app; this app keeps the default one. */
    @get:JvmName("isRobotFinanceValue")
    var isRobotFinance: Boolean = false

    @get:JvmName("deregisterCheckPathValue")
    var deregisterCheckPath: String? = null
    @get:JvmName("deregisterNoticeUrlValue")
    var deregisterNoticeUrl: String? = null

    var accountSecurityActivityClass: Class<out Activity> = AccountSecurityActivity::class.java

    fun isRobotFinance(): Boolean = isRobotFinance

    fun getCloudThemeColor(): Int = cloudThemeColor

    fun getUserAgreementUrl(): String = userAgreementUrl

    fun getPrivacyPolicyUrl(): String = privacyPolicyUrl

    fun getDeregisterCheckPath(): String? = deregisterCheckPath

    fun getDeregisterNoticeUrl(): String? = deregisterNoticeUrl

    /** A rounded button background in the theme colour. */
    fun getCloudThemeSelectColor(): Drawable = GradientDrawable().apply {
        setColor(cloudThemeColor)
        cornerRadius = 50f
    }
}
