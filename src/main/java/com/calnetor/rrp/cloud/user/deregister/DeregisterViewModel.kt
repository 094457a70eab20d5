/*
 * Holds the network calls for the deregistration flow and exposes two of their results as
 * LiveData. requestDeregister and fetchVerifyCode return their Observables for the caller to
 * subscribe to. fetchDeregisterInfo and fetchAccountInfoNoCache subscribe themselves and post
 * either the result or null on error to deregisterInfoRes and accountInfoRes.
 * obtainRealPhoneNumber replaces a masked number with the locally cached account number when the
 * two match.
 */
package com.calnetor.rrp.cloud.user.deregister

import android.annotation.SuppressLint
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.calnetor.common_cloud.user.UserManager
import com.calnetor.common_cloud.user.bean.AccountBean
import com.calnetor.common_cloud.user.bean.BaseContentBean
import com.calnetor.common_cloud.user.bean.CloudBaseBean
import com.calnetor.common_cloud.user.bean.ProfileV2Bean
import com.calnetor.iia.module_common.base.rxjava.observer.NextErrorObserver
import com.calnetor.iia.module_common.utils.RxJavaUtils
import com.calnetor.irr.my.user.common.LoginHelper
import com.calnetor.irr.my.user.common.utils.MobileUtils
import com.calnetor.rrp.cloud.user.deregister.bean.DeregisterInfoWrapper
import io.reactivex.Observable
import io.reactivex.functions.BiFunction

/**
 * Both LiveData fields are created lazily on first access, and a posted null tells observers that
 * the request failed.
 */
class DeregisterViewModel : ViewModel() {

    /**
     * 注销信息
     */
    val deregisterInfoRes: MutableLiveData<DeregisterInfoWrapper?> by lazy { MutableLiveData<DeregisterInfoWrapper?>() }

    /**
     * 手机号、昵称
     */
    val accountInfoRes: MutableLiveData<AccountBean?> by lazy { MutableLiveData<AccountBean?>() }

    /**
     * 注销接口
     */
    fun requestDeregister(code: String, phone: String? = null): Observable<BaseContentBean<Any?>> {
        // Note the argument order: phone is passed before code, and a null phone is forwarded as
        // it is.
        return UserManager.sendDeregisterRequest(phone, code)
    }


    /**
     * 短信验证码
     */
    fun fetchVerifyCode(
        offset: Int = 0,
        phone: String? = null,
    ): Observable<BaseContentBean<Any?>> {
        // Sends the offset and phone together with a fixed string argument; the defaults are 0 and
        // null.
        return UserManager.requestSliderSmsInfo(offset, phone, "roboapp")
    }

    /**
     * 从用户信息的密文手机号中寻找真实的手机号
     *
     * @param secretNum 密文手机号
     * @return 明文手机号
     */
    fun obtainRealPhoneNumber(secretNum: String): String {
        // Only a trimmed cached account that passes the mobile check is used; anything else
        // becomes empty, which then fails the length test.
        val cacheNum = LoginHelper.getCacheAccount().trim()
        val num = if (cacheNum.isNotEmpty() && MobileUtils.isMobilePhone(cacheNum)) {
            cacheNum
        } else {
            ""
        }

        // Example: the cached 12345678901 masks to 123****8901; if secretNum is exactly that, the
        // cached number is returned, otherwise secretNum comes back unchanged.
        return if (isSimpleNumber(num, secretNum)) num else secretNum
    }

    private fun isSimpleNumber(num: String?, secretNum: String?): Boolean {
        if (num == null || secretNum == null) {
            return false
        }

        // Both values must be 11 characters long, so replaceRange(3, 7) always replaces indexes 3
        // to 6 of a full-length number.
        if (num.length != 11 || secretNum.length != 11) {
            return false
        }

        // 将第4到7位替换为 **** 后与密文比较
        return TextUtils.equals(num.replaceRange(3, 7, "****"), secretNum)
    }

    /**
     * 获取注销信息
     */
    @SuppressLint("CheckResult")
    fun fetchDeregisterInfo() {
        // If requestDeregisterInfo returns null, the safe calls skip subscribing and nothing is
        // posted.
        UserManager.requestDeregisterInfo()
            ?.compose(RxJavaUtils.observableIoToMain())
            ?.map {
                // Only submitTime is kept; a null content gives a wrapper with a null time rather
                // than an error.
                DeregisterInfoWrapper(it.content?.submitTime)
            }
            ?.subscribe(object : NextErrorObserver<DeregisterInfoWrapper>() {
                override fun onError(e: Throwable) {
                    deregisterInfoRes.postValue(null)
                }

                override fun onNext(t: DeregisterInfoWrapper) {
                    deregisterInfoRes.postValue(t)
                }
            })
    }

    /**
     * 使用此方法获取手机号、昵称，会跳过缓存
     */
    @SuppressLint("CheckResult")
    fun fetchAccountInfoNoCache() {
        val accountInfoRequest = UserManager.getAppUrlService().sendAccountInfoRequest()
        val profileDetailRequest =
            UserManager.getAppUrlService().getProfileV2("nrrp", "")

        // zip emits only after both requests succeed; an error from either one goes to onError,
        // and null is posted.
        Observable.zip(accountInfoRequest, profileDetailRequest,
            BiFunction<AccountBean, CloudBaseBean<ProfileV2Bean?>, AccountBean> { account, profileResponse ->
                if (profileResponse.code == 0 && profileResponse.data != null) {
                    account.profile = profileResponse.data
                }
                account
            })
            .compose(RxJavaUtils.observableIoToMain())
            .subscribe(object : NextErrorObserver<AccountBean>() {
                override fun onError(e: Throwable) {
                    accountInfoRes.postValue(null)
                }

                override fun onNext(t: AccountBean) {
                    accountInfoRes.postValue(t)
                }
            })
    }
}
