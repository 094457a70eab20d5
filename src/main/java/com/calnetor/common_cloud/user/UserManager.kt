package com.calnetor.common_cloud.user

import com.calnetor.common.Config
import com.calnetor.common.net.RetrofitHelper
import com.calnetor.common_bus.BusManager
import com.calnetor.common_cloud.CloudClient
import com.calnetor.common_cloud.log.RefreshTokenLog
import com.calnetor.common_cloud.user.bean.AccountBean
import com.calnetor.common_cloud.user.bean.Oauth2TokenBean
import com.calnetor.common_cloud.user.bean.request.SendVerificationCodeReqBean
import com.calnetor.common_cloud.user.error.Auth2LoginException
import com.calnetor.common_cloud.user.event.AccountInfoEvent
import com.calnetor.common_cloud.user.event.LoginEvent
import com.calnetor.common_cloud.user.event.LogoutEvent
import io.reactivex.Observable

/**
 * Signs the user in and out and talks to the user service. A sign-in keeps the token, fetches
 * and keeps the account, then posts LoginEvent; a sign-out forgets both and posts LogoutEvent.
 */
object UserManager {

    /** Lets Kotlin callers write UserManager.INSTANCE as Java callers do. */
    val INSTANCE: UserManager get() = this

    private var apiBaseUrl: String? = null
    private var apiService: IUserService? = null

    /** The user service at the gateway's current address. */
    private val api: IUserService
        @Synchronized get() {
            val baseUrl = Config.INSTANCE.gateWayBaseUrl
            if (apiService == null || baseUrl != apiBaseUrl) {
                apiService = RetrofitHelper(CloudClient.getClient(), baseUrl).build().create(IUserService::class.java)
                apiBaseUrl = baseUrl
            }
            return apiService!!
        }

    private val refreshTokenLog = RefreshTokenLog()

    fun getAppUrlService(): IUserService = api

    fun getRefreshTokenLog(): RefreshTokenLog = refreshTokenLog

    /** Signs in with a password (type PASSWORD_TYPE, ACCOUNT, MOBILE, EMAIL) or an SMS code (SLIDE_TYPE). */
    fun sendLoginRequestV2(type: ELoginType, name: String?, secret: String?, tenant: String?, unionId: String?): Observable<AccountBean> {
        val grantType = if (type == ELoginType.SLIDE_TYPE) "sms_code" else "password"
        return signIn(api.login(grantType, name, secret, tenant, unionId, Config.INSTANCE.appId, Config.INSTANCE.appSelect))
    }

    /** Signs in with a third party's code, such as WeChat's ("wechat_m"). */
    fun sendAuthLoginRequestV2(type: String, code: String?, bind: Boolean): Observable<AccountBean> {
        return signIn(api.authLogin(type, code, bind, Config.INSTANCE.appId, Config.INSTANCE.appSelect))
    }

    /** Signs in with the token of the one-tap mobile sign-in. */
    fun sendJPushAuthLogin(loginToken: String?): Observable<AccountBean> {
        return sendAuthLoginRequestV2("jverify", loginToken, false)
    }

    private fun signIn(tokenRequest: Observable<Oauth2TokenBean>): Observable<AccountBean> {
        return tokenRequest.flatMap { token ->
            if (token.access_token.isNullOrEmpty()) {
                Observable.error<AccountBean>(Auth2LoginException(token))
            } else {
                User.setTokenBean(token)
                refreshAccountInfo().doOnNext { BusManager.getBus().post(LoginEvent(it)) }
            }
        }
    }

    /** Fetches the account, keeps it and posts AccountInfoEvent. */
    fun refreshAccountInfo(): Observable<AccountBean> {
        return api.sendAccountInfoRequest().doOnNext {
            User.setAccountBean(it)
            BusManager.getBus().post(AccountInfoEvent())
        }
    }

    fun getAccountInfo(): Observable<AccountBean> = refreshAccountInfo()

    /**
     * Renews the access token with the kept refresh token; a refused renewal fails with
     * Auth2LoginException. Each try is logged under the caller's name while the log is on.
     */
    fun getRefreshTokenObservable(from: String): Observable<Oauth2TokenBean> {
        val refreshToken = User.getTokenBean()?.refresh_token
        if (refreshToken.isNullOrEmpty()) {
            refreshTokenLog.add(from, false, "no refresh token")
            return Observable.error(Auth2LoginException(null))
        }
        return api.refreshToken("refresh_token", refreshToken, Config.INSTANCE.appId, Config.INSTANCE.appSelect)
            .flatMap { token ->
                if (token.access_token.isNullOrEmpty()) {
                    refreshTokenLog.add(from, false, token.errmsg)
                    Observable.error<Oauth2TokenBean>(Auth2LoginException(token))
                } else {
                    refreshTokenLog.add(from, true, null)
                    User.setTokenBean(token)
                    Observable.just(token)
                }
            }
    }

    /** msg tells the listeners why: "" when the user chose it. */
    @JvmOverloads
    fun loginOut(msg: String? = "") {
        User.clear()
        BusManager.getBus().post(LogoutEvent(msg))
    }

    fun requestProfile(app: String, principalName: String?) = api.getProfileV2(app, principalName)

    fun sendSetUserHeader(base64Image: String?) = api.setUserHeader(base64Image)

    fun requestSliderSmsInfo(offset: Int, mobile: String?, source: String) =
        api.sendSliderSms(SendVerificationCodeReqBean(offset, mobile, source))

    fun requestUserInfo(mobile: String?) = api.getMobileUserInfo(mobile)

    fun requestResetPassword(mobile: String?, code: String?, password: String?) = api.resetPassword(mobile, code, password)

    fun requestSetPassword(password: String?) = api.setPassword(password)

    fun sendResetPwdVerifyCodeRequest(mobile: String?) = api.sendResetPwdVerifyCode(mobile)

    fun sendCheckResetPwdVerifyCodeRequest(code: String?) = api.checkResetPwdVerifyCode(code)

    fun requestBindMobileV3(mobile: String?, code: String?) = api.bindMobile(mobile, code)

    fun sendCaptchaPictureRequest(type: Int) = api.captchaPicture(type)

    fun sendCaptchaSlideCheckRequest(offset: Int) = api.captchaCheck(offset)

    fun requestSliderImageInfo(type: Int) = api.sliderImage(type)

    fun requestCheckSlider(offset: Int) = api.sliderCheck(offset)

    fun sendDeregisterRequest(mobile: String?, code: String?) = api.deregister(mobile, code)

    fun requestDeregisterInfo() = api.deregisterInfo()

    fun requestCancelDeregister() = api.cancelDeregister()
}
