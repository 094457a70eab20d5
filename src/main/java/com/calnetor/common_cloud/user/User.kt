package com.calnetor.common_cloud.user

import android.content.Context
import com.calnetor.baseapp.BaseApp
import com.calnetor.common_cloud.user.bean.AccountBean
import com.calnetor.common_cloud.user.bean.AccountBeanV2
import com.calnetor.common_cloud.user.bean.Oauth2TokenBean
import com.calnetor.common_utils.Utils
import com.google.gson.Gson
import java.util.concurrent.atomic.AtomicReference

/**
 * The login state: the sign-in token and the signed-in account, kept in storage so they outlive
 * the process. Signed in means a token with an access token is kept.
 */
object User {

    /** Lets Kotlin callers write User.INSTANCE as Java callers do. */
    val INSTANCE: User get() = this

    private const val SP_NAME = "calnetor_cloud_user"
    private const val KEY_TOKEN = "token"
    private const val KEY_ACCOUNT = "account"

    private val gson = Gson()
    private val token = AtomicReference<Oauth2TokenBean>()
    private val account = AtomicReference<AccountBean>()
    @Volatile
    private var loaded = false

    private fun prefs() = Utils.getContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE)

    /** Reads the kept token and account once, on first use. */
    private fun load(): User {
        if (!loaded) {
            synchronized(this) {
                if (!loaded) {
                    val prefs = prefs()
                    token.set(read(prefs.getString(KEY_TOKEN, null), Oauth2TokenBean::class.java))
                    account.set(read(prefs.getString(KEY_ACCOUNT, null), AccountBean::class.java))
                    loaded = true
                }
            }
        }
        return this
    }

    private fun <T> read(json: String?, type: Class<T>): T? {
        return if (json.isNullOrEmpty()) null else try {
            gson.fromJson(json, type)
        } catch (e: Exception) {
            null
        }
    }

    private fun write(key: String, value: Any?) {
        val editor = prefs().edit()
        if (value == null) editor.remove(key) else editor.putString(key, gson.toJson(value))
        editor.apply()
    }

    fun isLogin(): Boolean = !getTokenBean()?.access_token.isNullOrEmpty()

    @get:JvmName("isLoginValue")
    val isLogin: Boolean
        get() = isLogin()

    /** Signed in with a tenant (company) account. */
    fun isZuHu(): Boolean = isLogin() && getAccountBean()?.isZuHuAccount == true

    @get:JvmName("isZuHuValue")
    val isZuHu: Boolean
        get() = isZuHu()

    /** The kept token; signed out, an empty one (its callers read its fields directly). */
    fun getTokenBean(): Oauth2TokenBean = load().token.get() ?: Oauth2TokenBean()

    fun setTokenBean(bean: Oauth2TokenBean?) {
        load().token.set(bean)
        write(KEY_TOKEN, bean)
        handOnToken(bean)
    }

    /**
     * The request interceptor signs requests with the token that common's UserManager keeps, so
     * it is handed each new token. That store writes through the app (BaseApp), so this waits
     * for the app to be up.
     */
    private fun handOnToken(bean: Oauth2TokenBean?) {
        if (BaseApp.getInstance() == null) return
        val manager = com.calnetor.common.user.UserManager.INSTANCE
        if (bean == null) {
            manager.clearUserInfo()
        } else {
            manager.tokenBean = com.calnetor.common.user.Oauth2TokenBean().apply {
                openid = bean.openid
                token_type = bean.token_type
                expires_in = bean.expires_in
                access_token = bean.access_token
                refresh_token = bean.refresh_token
            }
        }
    }

    fun getAccountBean() = load().account.get()

    @get:JvmName("accountBeanValue")
    val accountBean
        get() = getAccountBean()

    fun setAccountBean(bean: AccountBean?) {
        load().account.set(bean)
        write(KEY_ACCOUNT, bean)
    }

    fun getAccountBeanV2() = AccountBeanV2.of(getAccountBean())

    /** Forgets the token and the account, here and in storage. */
    fun clear() {
        setTokenBean(null)
        setAccountBean(null)
    }
}
