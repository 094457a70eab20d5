package com.calnetor.irr.gongyong.modules.user.login;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;

/**
 * Stand-in for the weibo sign-in: third-party sign-in is not rebuilt here, so authorize tells the
 * user it is unavailable and hands no token on; password login stays the way in.
 */
public class SinaAuthHelper {

    public interface AuthSuccessCallback {
        void authSuccess(Oauth2AccessToken token);
    }

    private final Activity mActivity;

    public SinaAuthHelper(Activity activity) {
        mActivity = activity;
    }

    public void authorize(AuthSuccessCallback callback) {
        Toast.makeText(mActivity, "Weibo sign-in is not available", Toast.LENGTH_SHORT).show();
    }

    /** Passes on the result of the sign-in screen; the stand-in opens none. */
    public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
    }
}
