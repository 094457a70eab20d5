package com.calnetor.irr.gongyong.modules.user.login;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WbAuthListener;
import com.sina.weibo.sdk.auth.WbConnectErrorMessage;
import com.sina.weibo.sdk.auth.sso.SsoHandler;

/**
 * The weibo sign-in: the Weibo SDK's sign-in hands its token to the callback; a refusal is shown
 * as the SDK's message.
 */
public class SinaAuthHelper {

    public interface AuthSuccessCallback {
        void authSuccess(Oauth2AccessToken token);
    }

    private final Activity mActivity;
    private final SsoHandler mSsoHandler;

    public SinaAuthHelper(Activity activity) {
        mActivity = activity;
        mSsoHandler = new SsoHandler(activity);
    }

    public void authorize(final AuthSuccessCallback callback) {
        mSsoHandler.authorize(new WbAuthListener() {
            @Override
            public void onSuccess(Oauth2AccessToken token) {
                callback.authSuccess(token);
            }

            @Override
            public void onFailure(WbConnectErrorMessage message) {
                Toast.makeText(mActivity, message.getErrorMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /** Passes on the result of the Weibo app's sign-in screen. */
    public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
        mSsoHandler.authorizeCallBack(requestCode, resultCode, data);
    }
}
