/*
 * Drives WeChat login in two steps: doLogin starts the WeChat OAuth flow and records a click, and
 * callback is later given the returned code, which it exchanges for a login. On success the login
 * type WECHAT is saved and WECHAT_LOGIN is reported to the view. An error code of -131 with a
 * union id routes to the mobile input page for code login carrying that union id. Other server
 * errors go to LoginHelper, and every remaining failure shows a generic toast.
 */
package com.calnetor.irr.my.user.mobile.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calnetor.common.tracking.Tracking;
import com.calnetor.common.tracking.bean.ClickTrackInfo;
import com.calnetor.common_cloud.user.UserManager;
import com.calnetor.common_cloud.user.bean.AccountBean;
import com.calnetor.common_cloud.user.bean.Oauth2TokenBean;
import com.calnetor.common_cloud.user.error.Auth2LoginException;
import com.calnetor.common_utils.Utils;
import com.calnetor.common_utils.toast.ToastUtils;
import com.calnetor.iia.module_common.utils.RxJavaUtils;
import com.calnetor.irr.my.user.EProcessType;
import com.calnetor.irr.my.user.common.LoginHelper;
import com.calnetor.irr.my.user.mobile.IContract;
import com.calnetor.servicethirdparty.ServiceThirdParty;

import io.reactivex.observers.DisposableObserver;

public class WechatLoginPresenter  implements IContract.IWechatLoginPresenter {

    /**
     * Held for the presenter's lifetime because doLogin needs it to start the OAuth request.
     */
    private Context mContext;
    private IContract.IView mView;

    public WechatLoginPresenter(Context context, IContract.IView view) {
        mContext = context;
        mView = view;
    }

    @Override
    public void doLogin() {
        ServiceThirdParty.INSTANCE.getWeiXin().weiXinOauth(mContext);
        Tracking.INSTANCE.getHelper().clickTrack(new ClickTrackInfo.Builder()
                .setModuleId(5L)
                .setPageId(12L)
                .setClickId(3L)
                .setName("微信登录")
                .build());
    }

    @Override
    public void callback(String code) {
        // Loading is hidden in both onNext and onError; onComplete does nothing with it.
        mView.showLoading();
        // The lifecycle binding is applied after the thread switch here, the reverse of the order
        // in the password presenter.
        UserManager.INSTANCE.sendAuthLoginRequestV2("wechat_m", code, false)
                .compose(RxJavaUtils.observableIoToMain())
                .compose(mView.bindToLifecycle())
                .subscribe(new DisposableObserver<AccountBean>() {

                    @Override
                    public void onNext(AccountBean accountBean) {
                        LoginHelper.umengRegisterTongJi();
                        LoginHelper.saveLoginType(LoginHelper.ELoginType.WECHAT);
                        mView.onSucceed(EProcessType.WECHAT_LOGIN);
                        // Here hideLoading runs after onSucceed, whereas the password presenter
                        // hides loading first.
                        mView.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.hideLoading();
                        if (e instanceof Auth2LoginException) {
                            final Auth2LoginException exception = (Auth2LoginException) e;
                            final Oauth2TokenBean errorInfo = exception.getErrorInfo(); // 只有微信登录的错误码为-131才能进入绑定手机号界面

                            if (errorInfo != null) {
                                if ("-131".equals(errorInfo.getErrcode())) {
                                    // An empty union id cannot be carried to the input page, so it
                                    // is treated as a plain failure.
                                    if (!TextUtils.isEmpty(errorInfo.getUnionid())) {
                                        // greenChannel makes ARouter skip its interceptors for
                                        // this navigation.
                                        ARouter.getInstance().build("/rrpmy/mobile/input")
                                                .withString("processType", EProcessType.VERIFY_CODE_LOGIN.name())
                                                .withString("unionId", errorInfo.getUnionid())
                                                .greenChannel()
                                                .navigation();
                                        // Reports WECHAT_LOGIN to the view as succeeded once the
                                        // input page has been opened, even though the login itself
                                        // is not yet complete.
                                        mView.onSucceed(EProcessType.WECHAT_LOGIN);
                                    } else {
                                        ToastUtils.showShortToast(Utils.getContext(), "登录失败");
                                    }
                                } else {
                                    // Any other server error code is passed on with its message to
                                    // the shared error handling.
                                    LoginHelper.onLoginError(errorInfo.getErrmsg(), EProcessType.WECHAT_LOGIN);
                                }
                            } else {
                                ToastUtils.showShortToast(Utils.getContext(), "登录失败");
                            }
                        } else {
                            ToastUtils.showShortToast(Utils.getContext(), "登录失败");
                        }
                    }

                    // Nothing to do on completion; results are handled in onNext and onError.
                    @Override
                    public void onComplete() {

                    }
                });
    }
}
