/*
 * Performs password login, either with a plain account name or with an email address split into a
 * name and a tenant. doLogin derives the name and tenant, starts the request and records a click
 * event. The request shows loading, then on success saves the typed account and the login type and
 * reports ACCOUNT_LOGIN to the view. On failure it picks the server message and either sends the
 * user to picture verification or hands the message to LoginHelper.
 */
package com.calnetor.irr.my.user.mobile.presenter;

import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calnetor.common.net.rx.BaseNetObserver;
import com.calnetor.common.tracking.Tracking;
import com.calnetor.common.tracking.bean.ClickTrackInfo;
import com.calnetor.common_cloud.user.ELoginType;
import com.calnetor.common_cloud.user.UserManager;
import com.calnetor.common_cloud.user.bean.AccountBean;
import com.calnetor.common_cloud.user.error.Auth2LoginException;
import com.calnetor.common_utils.Utils;
import com.calnetor.common_utils.toast.ToastUtils;
import com.calnetor.common_view.base.ActivityStackManager;
import com.calnetor.iia.module_common.utils.RxJavaUtils;
import com.calnetor.irr.my.user.EProcessType;
import com.calnetor.irr.my.user.common.LoginHelper;
import com.calnetor.irr.my.user.common.utils.MailUtils;
import com.calnetor.irr.my.user.mobile.IContract;
import com.calnetor.irr.my.user.verify.SwipeCaptchaActivity;

public class AccountLoginPresenter implements IContract.IPasswordLoginPresenter {

    /**
     * The only view this presenter talks to; every request callback reports back through it.
     */
    private IContract.IView mView;

    public AccountLoginPresenter(IContract.IView iView) {
        mView = iView;
    }

    @Override
    public void doLogin(final String account, String pwd) {
        // Defaults to the raw input with an empty channel. For an email such as user@domain the
        // split gives username "user" and channel "domain"; if the split yields other than two
        // parts, the whole input stays the username and the channel stays empty.
        String username = account;
        String channel = "";
        if (MailUtils.isEmail(account)) {
            String[] names = account.split("@");
            if (names.length == 2) {
                username = names[0];
                channel = names[1];
            }
        }

        // The raw account is passed alongside the split username so that success saves what the
        // user typed, not just the part before the @.
        request(account, username, pwd, channel);

        // Recorded as soon as the request is started, whatever its outcome.
        Tracking.INSTANCE.getHelper().clickTrack(new ClickTrackInfo.Builder()
                .setModuleId(5L)
                .setPageId(12L)
                .setClickId(1L)
                .setName("登录")
                .build());
    }

    private void request(final String account, String username,String password,final String tenant) {
        // Paired with hideLoading in both doNext and doError, so the indicator is dismissed on
        // either result; doComplete does not touch it.
        mView.showLoading();
        UserManager.INSTANCE.sendLoginRequestV2(ELoginType.PASSWORD_TYPE, username, password, tenant, null)
                .compose(mView.bindToLifecycle())
                .compose(RxJavaUtils.observableIoToMain())
                .subscribe(new BaseNetObserver<AccountBean>() {

                    @Override
                    public void doNext(AccountBean accountBean) {
                        mView.hideLoading();
                        if (!TextUtils.isEmpty(account)) {
                            LoginHelper.saveAccount(account);
                        }
                        // An empty tenant means the account-name path was taken, so ACCOUNT is
                        // saved; any tenant means EMAIL.
                        LoginHelper.saveLoginType(TextUtils.isEmpty(tenant) ? LoginHelper.ELoginType.ACCOUNT : LoginHelper.ELoginType.EMAIL);
                        LoginHelper.umengRegisterTongJi();
                        mView.onSucceed(EProcessType.ACCOUNT_LOGIN);
                    }

                    @Override
                    public void doError(Throwable e) {
                        mView.hideLoading();
                        // Falls back to the exception's message; an Auth2LoginException that
                        // carries error info has its server errmsg used instead.
                        String error = e.getMessage();
                        if (e instanceof Auth2LoginException) {
                            final Auth2LoginException exception = (Auth2LoginException) e;
                            if (exception.getErrorInfo() != null) {
                                error = exception.getErrorInfo().getErrmsg();
                            }
                        }
                        // When the server asks for a code, an existing SwipeCaptchaActivity on the
                        // stack is returned to with finishTo instead of opening a second one.
                        if ("CODE_REQUIRED".equals(error)) {
                            ToastUtils.showShortToast(Utils.getContext(), "图形验证码未通过");
                            if (ActivityStackManager.INSTANCE.exist(SwipeCaptchaActivity.class)) {
                                ActivityStackManager.INSTANCE.finishTo(SwipeCaptchaActivity.class);
                            } else {
                                // Opens picture verification for ACCOUNT_LOGIN with useOld set to
                                // true.
                                ARouter.getInstance().build("/rrpmy/verify/picture")
                                        .withString("processType", EProcessType.ACCOUNT_LOGIN.name())
                                        .withBoolean("useOld", true)
                                        .navigation();
                            }
                        } else {
                            LoginHelper.onLoginError(error, EProcessType.ACCOUNT_LOGIN);
                        }
                    }

                    // Nothing to do on completion; all handling happens in doNext and doError.
                    @Override
                    public void doComplete() {

                    }
                });
    }
}
