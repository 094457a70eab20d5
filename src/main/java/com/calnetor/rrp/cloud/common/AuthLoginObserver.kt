package com.calnetor.rrp.cloud.common

import com.calnetor.common_cloud.user.bean.AccountBean
import com.calnetor.common_cloud.user.error.Auth2LoginException
import com.calnetor.common_utils.Utils
import com.calnetor.common_utils.toast.ToastUtils
import com.calnetor.iia.module_common.base.rxjava.observer.NextErrorObserver
import com.calnetor.irr.my.user.common.LoginHelper
import com.calnetor.rrp.cloud.utils.CloudTrackHelper

/**
 * The server's answer to a one-tap token: signed in, or the error shown; either way the loading
 * dialog closes and the one-tap flow ends.
 */
internal class AuthLoginObserver(private val service: LoginServiceImpl) : NextErrorObserver<AccountBean>() {

    override fun onNext(t: AccountBean) {
        ToastUtils.showShortToast(Utils.getContext(), "登录成功")
        finish()
        CloudTrackHelper.jpushAuthLoginResultTrack(1, "登录成功")
    }

    override fun onError(e: Throwable) {
        if (e is Auth2LoginException) {
            LoginHelper.onLoginError(e.errorInfo?.errmsg, null)
        } else {
            ToastUtils.showShortToast(Utils.getContext(), "登录失败")
        }
        finish()
        CloudTrackHelper.jpushAuthLoginResultTrack(0, "云平台登录错误")
    }

    private fun finish() {
        service.hideDialog()
        service.isJpushAuthLogin = false
    }
}
