/*
 * Contract between a login view and presenters for password, verification-code and WeChat login
 * and for mobile binding; each presenter reports back to the view, which shows loading and
 * receives success or failure tagged by process type.
 */
package com.calnetor.irr.my.user.mobile;

import com.calnetor.common_view.inter.view.ILoadingView;
import com.calnetor.irr.my.user.EProcessType;
import com.trello.rxlifecycle3.LifecycleTransformer;

import io.reactivex.annotations.Nullable;

public interface IContract {

    interface IView extends ILoadingView {

        <T> LifecycleTransformer<T> bindToLifecycle();

        void onSucceed(EProcessType type);

        void onFailed(EProcessType type, String message);
    }

    interface IPasswordLoginPresenter {

        void doLogin(String account, String password);
    }

    interface IVerifyCodeLoginPresenter {

        void doLogin(String mobile, @Nullable String verifyCode);
    }

    interface IBindMobilePresenter {

        void doBind(String mobile, EProcessType type);
    }

    interface IWechatLoginPresenter {

        void doLogin();

        void callback(String code);
    }
}
