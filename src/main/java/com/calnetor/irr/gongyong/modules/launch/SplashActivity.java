/*
 * Shows the splash layout and, 600 ms after the first resume, decides where to go. For a logged-in
 * user with a network connection, it checks the access token and, when that returns an object,
 * runs a start-up data sync. A 10 second timer also calls goToNextPage, so the splash moves on
 * even if these never call back. goToNextPage then opens the guide on first start or the main menu
 * otherwise, forwarding any data Uri from the launch intent.
 */
package com.calnetor.irr.gongyong.modules.launch;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.calnetor.baseapp.BaseApp;
import com.calnetor.baseapp.model.CallBackListener;
import com.calnetor.common_utils.net.NetUtils;
import com.calnetor.baseapp.utils.RxJavaUtils;
import com.calnetor.baseapp.utils.SPUtils;
import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.comm.router.RouteHelper;
import com.calnetor.irr.gongyong.modules.user.model.CurrentUser;
import com.calnetor.irr.gongyong.utils.GlobalUtil;

import io.reactivex.Observable;
import io.reactivex.observers.DisposableObserver;

import java.util.concurrent.TimeUnit;

@Route(path = "/launch/splash")
public class SplashActivity extends Activity {

    private DisposableObserver mInitObserver;

    private DisposableObserver mTimeCloseObserver;

    /**
     * Public static flag set to true whenever a splash is created; nothing here resets it.
     */
    public static boolean START_ACTIVITY_INITED = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        START_ACTIVITY_INITED = true;
        setContentView(R.layout.activity_splash);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The null check schedules the delayed start only once, so coming back to this activity
        // does not run init again.
        if (mInitObserver == null) {
            mInitObserver = Observable.timer(600,TimeUnit.MILLISECONDS).compose(RxJavaUtils.<Long>observableIoToMain()).subscribeWith(new DisposableObserver<Long>() {
                @Override
                public void onNext(Long aLong) {
                    init();
                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onComplete() {

                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        if (mInitObserver != null) {
            mInitObserver.dispose();
        }
        if (mTimeCloseObserver != null) {
            mTimeCloseObserver.dispose();
        }
        super.onDestroy();
    }

    private void init() {
        if (CurrentUser.getInstance().isLogin() && NetUtils.isConnected(this)) {
            // Fallback timer: after 10 seconds it calls goToNextPage whether or not the token
            // check or the sync has answered. It is disposed in onDestroy.
            mTimeCloseObserver = Observable.timer(10 * 1000, TimeUnit.MILLISECONDS).compose(RxJavaUtils.<Long>observableIoToMain()).subscribeWith(
                    new DisposableObserver<Long>() {
                        @Override
                        public void onNext(Long aLong) {
                            goToNextPage();
                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onComplete() {

                        }
                    }
            );
            BaseApp.getInstance().checkAccessToken(new CallBackListener() {
                @Override
                public void callbackMethod(final Object object) {
                    // The callback can arrive after the splash has closed, so navigation is
                    // skipped once the activity is finishing or destroyed.
                    if (!isFinishing() && !isDestroyed()) {
                        // A null result skips the data sync and moves on directly; a non-null
                        // result runs appStartDataSyncHandle first.
                        if (object != null) {
                            BaseApp.getInstance().appStartDataSyncHandle(SplashActivity.this, new CallBackListener() {
                                @Override
                                public void callbackMethod(Object object) {
                                    if (!isFinishing() && !isDestroyed()) {
                                        goToNextPage();
                                    }
                                }
                            });
                        } else {
                            goToNextPage();
                        }
                    }
                }
            });
        } else {
            goToNextPage();
        }
    }


    private void goToNextPage() {
        // The flag defaults to true, so the guide is shown whenever the key has never been stored.
        boolean isFirstIn = (boolean) SPUtils.get(this, GlobalUtil.KEY_APP_FIRST_START, true);
        if (isFirstIn) {
            goGuide();
        } else {
            goHome();
        }
    }

    private void goHome() {
        Intent intent = null;

        // A new menu is started only when BaseApp holds no MenuIrrActivity; otherwise only the
        // link below is forwarded.
        if (BaseApp.getInstance().getMenuIrrActivity() == null) {
            intent = new Intent(this, MenuIrrActivity.class);
        }
        if (intent != null) {
            startActivity(intent);
        }

        // 转交启动 Intent 中带来的链接
        if (getIntent().getData() != null) {
            Uri uri = getIntent().getData();
            String url = uri.toString();
            RouteHelper.launchUrl(url);
        }

        // Here finish runs right away, whereas goGuide waits for the router's onArrival before
        // finishing.
        finish();
    }

    private void goGuide() {
        Postcard postcard = ARouter.getInstance().build("/launch/guide");
        Intent outIntent = getIntent();
        if (outIntent != null && outIntent.getData() != null) {
            Uri uri = outIntent.getData();
            // The launch Uri is attached to the postcard so that the guide page receives the same
            // link.
            postcard.setUri(uri);
        }
        postcard.navigation(this, new NavCallback() {
            @Override
            public void onArrival(Postcard postcard) {
                finish();
            }
        });
    }

}
