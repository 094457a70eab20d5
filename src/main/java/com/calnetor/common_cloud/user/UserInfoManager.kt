package com.calnetor.common_cloud.user

import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers

/**
 * What the signed-in account says about the user: the principal name and what is bound to it.
 */
object UserInfoManager {

    /** Lets Kotlin callers write UserInfoManager.INSTANCE as Java callers do. */
    val INSTANCE: UserInfoManager get() = this

    fun getAccountInfo() = User.getAccountBean()

    @get:JvmName("accountInfoValue")
    val accountInfo
        get() = getAccountInfo()

    /** The principal name of the signed-in user, or "" without one. */
    fun getPrincipalName(): String = getAccountInfo()?.user?.principalName ?: ""

    @get:JvmName("principalNameValue")
    val principalName: String
        get() = getPrincipalName()

    private fun passport() = getAccountInfo()?.personalUser?.passportInfo

    fun getBindMobile(): String? = passport()?.mobile

    fun hasBindMobile(): Boolean = !getBindMobile().isNullOrEmpty()

    fun getBindWeChat(): String? = passport()?.weChat

    fun hasBindWeChat(): Boolean = !getBindWeChat().isNullOrEmpty()

    fun hasPassword(): Boolean = passport()?.isHasPassword == true

    /** Fetches the account again; UserManager keeps it and posts AccountInfoEvent. */
    fun refreshAccount() {
        if (!User.isLogin()) {
            return
        }
        UserManager.refreshAccountInfo()
            .subscribeOn(Schedulers.io())
            .subscribe(object : DisposableObserver<Any>() {
                override fun onNext(t: Any) {}
                override fun onError(e: Throwable) {}
                override fun onComplete() {}
            })
    }
}
