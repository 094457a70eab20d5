/*
 * Runs the launch screen. Startup waits for privacy consent, then does one-time data preparation
 * per process, may show a countdown splash ad, and finally routes to the first-run guide or the
 * main menu. On consent, init refreshes local tables and then calls sync; if this process has
 * already launched once, it goes straight to doAdAction. sync refreshes the login token and app
 * data under a seven-second fallback timer, and its result decides whether the ad step runs.
 * goHome opens the menu and replays any push or external-link URI carried by the launching intent.
 */
package com.calnetor.irr.launch.splash;

import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.view.TouchDelegate;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.android.arouter.launcher.ARouter;
import com.calnetor.common.whoseyourdaddy.log.DYLog;
import com.calnetor.common_cloud.user.User;
import com.calnetor.common_cloud.user.UserManager;
import com.calnetor.common_cloud.user.bean.Oauth2TokenBean;
import com.calnetor.common_push.calnetor.DyNotificationBean;
import com.calnetor.common_utils.net.NetUtils;
import com.calnetor.common_utils.sys.ScreenUtils;
import com.calnetor.common_utils.view.statusbar.StatusBarUtils;
import com.calnetor.iia.module_common.base.rxjava.observer.NextErrorObserver;
import com.calnetor.iia.module_common.base.rxjava.observer.NextObserver;
import com.calnetor.iia.module_common.privacy.AppPrivacyManager;
import com.calnetor.iia.module_common.utils.RxJavaUtils;
import com.calnetor.irr.AppData;
import com.calnetor.irr.R;
import com.calnetor.irr.Touch3dManager;
import com.calnetor.irr.balance.common.beans.ActivityInfoForUI;
import com.calnetor.baseapp.model.CallBackListener;
import com.calnetor.irr.gongyong.modules.report.manager.ResearchOrgManager;
import com.calnetor.irr.gongyong.modules.report.model.ResearchOrgService;
import com.calnetor.irr.gongyong.modules.selfstock.model.StocksTableUpdateManager;
import com.calnetor.irr.gongyong.utils.GlobalUtil;
import com.calnetor.irr.home.browse.BrowseModeHomeActivity;
import com.calnetor.irr.launch.GuideActivity;
import com.calnetor.irr.launch.menu.MenuIrrActivityV2;
import com.calnetor.irr.my.notification.AppPushNotificationManager;
import com.calnetor.baseapp.utils.SPUtils;
import com.calnetor.irr.rrp_api.servicestock.IStockTableService;
import com.calnetor.irr.utils.AppTrackUtils;
import com.calnetor.rrp.cloud.user.privacy.PrivacyDialogFragment;
import com.hina.analytics.autotrack.aop.ViewClickHookAop;
import com.sensorsdata.analytics.android.autotrack.aop.AppAopHelper;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;
import io.reactivex.observers.DisposableObserver;

import java.util.concurrent.TimeUnit;

/**
 * 启动欢迎页面
 */
public class SplashActivity extends RxAppCompatActivity {
    private AppCompatImageView mAdBg;
    private LottieAnimationView mBtnAnim;
    private View mBtn;
    private AppCompatTextView mJump;
    /**
     * Ad countdown length in seconds; the interval in doAdAction counts down from this value to
     * zero.
     */
    private final int AD_SHOW_MAX_TIME = 3;
    /**
     * Longest time, in milliseconds, that syncData waits for the token refresh and data sync
     * before it reports failure.
     */
    private static final int SYNC_DATA_MAX_TIME = 7 * 1000;

    /**
     * Kept so the sync fallback timer can be cancelled once sync gets a result or the activity is
     * destroyed.
     */
    private DisposableObserver mTimeCloseObserver;
    private DisposableObserver mAdTimeObserver;
    private SplashAdBgWrapper mSplashAdBgWrapper;
    /**
     * Static, so it stays set for the whole process. Later SplashActivity launches in the same
     * process skip the table refresh and sync and go straight to the ad step.
     */
    private static boolean sIsAppOpened;//App是否启动过

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        ARouter.getInstance().inject(this);
        StatusBarUtils.translucentStatusBar(this, true);
        mAdBg = findViewById(R.id.iv_ad_bg);
        mJump = findViewById(R.id.tv_jump);
        mBtnAnim = findViewById(R.id.lottie_anim);
        mBtn = findViewById(R.id.lottie_btn);
        mSplashAdBgWrapper = new SplashAdBgWrapper();
        // Nothing else is initialized until consent is known. The dialog callback chooses between
        // normal startup, browse mode and exiting.
        if (AppPrivacyManager.INSTANCE.checkUserIsAgree()) {//已经同意隐私协议，初始化数据
            init();
        } else {
            PrivacyDialogFragment privacyDialogFragment = new PrivacyDialogFragment(agree -> {
                if (agree) {//同意隐私协议，初始化数据
                    init();
                } else {
                    if (AppPrivacyManager.INSTANCE.checkOpenBrowseMode()) {//选择浏览模式
                        jumpBrowseModeHome();
                        finish();
                    } else {//不同意需要退出APP
                        try {
                            // Declining without browse mode ends the process: the analytics exit
                            // hook runs first, then the process is killed. Any exception is only
                            // printed.
                            int id = android.os.Process.myPid();
                            AppAopHelper.onAppExit();
                            android.os.Process.killProcess(id);
                            System.exit(0);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                return null;
            });
            privacyDialogFragment.show(getSupportFragmentManager());
        }
    }

    private void jumpBrowseModeHome() {
        startActivity(new Intent(this, BrowseModeHomeActivity.class));
        finish();
    }

    private void init() {
        if (!sIsAppOpened) {
            // gongyong's stock and broker (org) tables are refreshed from the server as well.
            StocksTableUpdateManager.getInstance().sendRefreshStockRequest();
            ResearchOrgManager.getManager().sendGetResearchOrgInfoRequest(null, ResearchOrgService::getService);
            IStockTableService service = ARouter.getInstance().navigation(IStockTableService.class);
            if (service != null) {
                // The start time is kept only to log how long the local table check took.
                final long tempTime = System.currentTimeMillis();
                DYLog.INSTANCE.i("StockTable", "本地码表检查开始");
                service.initDb()
                        .compose(RxJavaUtils.observableIoToMain())
                        .subscribe(new NextErrorObserver<Boolean>() {
                            @Override
                            public void onNext(@io.reactivex.annotations.NonNull Boolean aBoolean) {
                                final long time = System.currentTimeMillis();
                                DYLog.INSTANCE.i("StockTable", "本地码表检查耗时：" + (time - tempTime) + "毫秒");
                                // sync runs whether initDb succeeds or fails, so a table problem
                                // never blocks startup.
                                sync();
                            }

                            @Override
                            public void onError(@NonNull Throwable t) {
                                sync();
                            }
                        });
            } else {
                sync();
            }
        } else {
            doAdAction();
        }
    }

    private void sync() {
        // The same listener gets the fallback timer's false and the real sync result. Either way
        // the timer is disposed and the process is marked as launched.
        syncData(success -> {
            sIsAppOpened = true;
            if (mTimeCloseObserver != null) {
                mTimeCloseObserver.dispose();
                mTimeCloseObserver = null;
            }
            // true leads to the ad step; false skips the ad and goes straight to the next page.
            if ((Boolean) success) {
                doAdAction();
            } else {
                goToNextPage();
            }
        });
    }

    /**
     * 广告业务逻辑
     */
    private void doAdAction() {
        Intent intent = getIntent();
        // Any data URI on the launching intent counts here, external links included, and no ad is
        // shown for it.
        boolean isPushStartUp = intent.getData() != null;  //是否是推送启动
        if (!isPushStartUp) {  //推送启动不显示广告
            final ActivityInfoForUI viewSplashAdInfo = mSplashAdBgWrapper.getViewSplashAdInfo();
            // Without ad info or a decoded bitmap, no ad is shown and the next page opens at once.
            if (viewSplashAdInfo != null && viewSplashAdInfo.getBitmap() != null) {
                mAdBg.setImageBitmap(viewSplashAdInfo.getBitmap());
                mJump.setVisibility(View.VISIBLE);
                mBtnAnim.setVisibility(View.VISIBLE);
                mBtn.setVisibility(View.VISIBLE);
                RxJavaUtils.viewClick(mJump, view -> {  //点击直接跳过
                    mSplashAdBgWrapper.setTodayIsSkip(viewSplashAdInfo.getJumpUrl());
                    goToNextPage();
                    AppTrackUtils.clickJumpAdTrack(viewSplashAdInfo.getJumpUrl());
                    ViewClickHookAop.trackViewOnClick(view);
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                });
                // Enlarges the skip view's touch area to a 200dp square in the top-right corner,
                // merged with the view's own hit rectangle. Example: on a 1080-pixel-wide screen
                // where dp2px(200) gives 600, the square is (480, 0, 1080, 600). The delegate goes
                // on the parent, because TouchDelegate passes touches in the parent's area on to
                // the child.
                int maxWidth = 200;
                Rect rect = new Rect(ScreenUtils.getScreenWidth(SplashActivity.this) - ScreenUtils.dp2px(maxWidth), 0, ScreenUtils.getScreenWidth(SplashActivity.this), ScreenUtils.dp2px(maxWidth));
                Rect hitRect = new Rect();
                mJump.getHitRect(hitRect);
                rect.union(hitRect);
                TouchDelegate touchDelegate = new TouchDelegate(rect, mJump);
                if (mJump.getParent() instanceof View) {
                    ((View) mJump.getParent()).setTouchDelegate(touchDelegate);
                }
                RxJavaUtils.viewClick(mBtn, view -> {  //点击广告按钮---跳转到广告链接
                    // The next page is started before the wrapper handles the ad link.
                    goToNextPage();
                    mSplashAdBgWrapper.onAdBgClicked(SplashActivity.this, viewSplashAdInfo);
                    ViewClickHookAop.trackViewOnClick(view);
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                });
                // interval first emits 0 after one second, so the label reads 跳过 3, 2, 1, then 0.
                // At that fourth tick, about four seconds in, the subscription is disposed and the
                // next page opens.
                mAdTimeObserver = Observable.interval(1000L, TimeUnit.MILLISECONDS)
                        .compose(RxJavaUtils.observableIoToMain())
                        .subscribeWith(new NextErrorObserver<Long>() {
                            @Override
                            public void onNext(@NonNull Long timeLong) {  //广告时长(秒)
                                String countTimeStr = "跳过 " + (AD_SHOW_MAX_TIME - timeLong);
                                mJump.setText(countTimeStr);
                                if (AD_SHOW_MAX_TIME - timeLong <= 0) { //广告展示结束，跳转到下一页
                                    dispose();
                                    //跳转到下一页
                                    goToNextPage();
                                }
                            }

                            @Override
                            public void onError(@NonNull Throwable e) {
                                // An error only stops the countdown; the skip view and the ad
                                // button still lead onward.
                                dispose();
                            }
                        });
            } else {
                goToNextPage();
            }
        } else {
            //跳转到下一页
            goToNextPage();
        }
    }

    /**
     * 同步数据
     */
    private void syncData(CallBackListener listener) {
        // Logged-out or offline launches skip syncing and report success at once, so they continue
        // to the ad step.
        if (User.INSTANCE.isLogin() && NetUtils.isConnected(this)) {
            // Fallback: if nothing has answered after SYNC_DATA_MAX_TIME, failure is reported.
            // sync disposes this timer when any result arrives first.
            mTimeCloseObserver = Observable.timer(SYNC_DATA_MAX_TIME, TimeUnit.MILLISECONDS)
                    .compose(RxJavaUtils.observableIoToMain())
                    .subscribeWith(new NextObserver<Long>() {
                        @Override
                        public void onNext(@NonNull Long aLong) {
                            listener.callbackMethod(false);
                        }
                    });
            Observable<Oauth2TokenBean> refreshTokenObservable = UserManager.INSTANCE.getRefreshTokenObservable("Splash");
            // bindToLifecycle ties the refresh to this activity's lifecycle, so its subscription
            // ends when the activity goes away.
            refreshTokenObservable
                    .compose(RxJavaUtils.observableIoToMain())
                    .compose(bindToLifecycle())
                    .subscribe(new NextErrorObserver<Oauth2TokenBean>() {
                        @Override
                        public void onNext(@NonNull Oauth2TokenBean oauth2TokenBean) {
                            // Results are ignored once the activity is finishing, so no navigation
                            // starts from a closing splash screen.
                            if (!isFinishing()) {
                                // A non-negative code counts as a successful refresh. Only then is
                                // app startup data synced, and success is reported after that.
                                if (oauth2TokenBean.getCode() >= 0) { //刷新成功
                                    //App启动数据同步(逻辑数据)
                                    AppData.INSTANCE.appStartDataSyncHandle(SplashActivity.this, success -> {
                                        if (!isFinishing()) {
                                            listener.callbackMethod(true);
                                        }
                                    });
                                } else {
                                    listener.callbackMethod(false);
                                }
                            }
                        }

                        @Override
                        public void onError(@NonNull Throwable e) {
                            if (!isFinishing()) {
                                listener.callbackMethod(false);
                            }
                        }
                    });
        } else {
            listener.callbackMethod(true);
        }
    }

    private void goToNextPage() {
        // Defaults to true when nothing is stored, so a fresh install sees the guide.
        // GuideActivity writes false when it finishes.
        Object firstStart = SPUtils.get(this, GlobalUtil.KEY_APP_FIRST_START, true);
        if (firstStart != null && (boolean) firstStart) {
            startActivity(new Intent(this, GuideActivity.class));
            finish();
        } else {
            goHome();
        }
    }

    private void goHome() {
        Intent intent = null;
        // The menu is started only when no instance is reported, so a menu that is already running
        // is reused.
        if (MenuIrrActivityV2.Companion.getSInstance() == null) {
            intent = new Intent(this, MenuIrrActivityV2.class);
        }
        if (intent != null) {
            startActivity(intent);
        }
        // A launch that carries data is turned into a routable push URI. If none results, only the
        // menu is opened.
        if (getIntent().getData() != null) {
            Uri uri = AppPushNotificationManager.INSTANCE.getPushUrl(getIntent().getData());
            if (uri != null) {
                delayPush(uri);
            }
        }
        finish();
    }

    private void delayPush(Uri uri) {
        if (uri != null) {
            try {
                String uriStr = uri.toString();
                // The URI is routed first, and tracking then depends on the source. A serialized
                // push bean under "pushBean" reports push arrival; otherwise, links with the app's
                // own scheme report an H5 open.
                ARouter.getInstance().build(uri).navigation();
                if (getIntent().hasExtra("pushBean")) {  //携带推送数据
                    final DyNotificationBean notificationBean = (DyNotificationBean) getIntent().getSerializableExtra("pushBean");
                    AppPushNotificationManager.INSTANCE.onPushArrived(notificationBean);
                } else {  //外部链接打开
                    if (uriStr.startsWith("datayesrrpapp:")) {
                        AppPushNotificationManager.INSTANCE.onH5OpenTrack(uriStr);
                    }
                }
                Touch3dManager.INSTANCE.checkTrack(uri);
            } catch (Exception e) {
                // Routing or tracking errors are printed and swallowed, so goHome still finishes
                // the splash.
                e.printStackTrace();
            }
        }
    }


    @Override
    protected void onDestroy() {
        // Both timers are disposed here, so neither the sync fallback nor the ad countdown can
        // navigate after the activity is destroyed.
        if (mTimeCloseObserver != null) {
            mTimeCloseObserver.dispose();
            mTimeCloseObserver = null;
        }
        if (mAdTimeObserver != null) {
            mAdTimeObserver.dispose();
            mAdTimeObserver = null;
        }
        super.onDestroy();
    }

}
