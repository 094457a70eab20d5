/*
 * Hosts the main screen as an ActivityGroup. MenuTab wires the five tab items and reports each
 * selection through activityCallBack, which starts that tab's activity inside the group and shows
 * its window in the body layout. The selected tab lives in the static sCurMenuTab, so a recreated
 * menu reopens the last tab. A login event re-selects the current tab, and gotoTabActivity lets
 * other code switch tabs and either flag the new activity for reset or hand it a Bundle.
 */
package com.calnetor.irr.gongyong.modules.launch;

import android.app.Activity;
import android.app.ActivityGroup;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.calnetor.baseapp.BaseApp;
import com.calnetor.baseapp.model.rxbus.LoginAction;
import com.calnetor.baseapp.model.rxbus.RxBus;
import com.calnetor.baseapp.utils.RxJavaUtils;
import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.comm.activity.base.BaseActivity;
import com.calnetor.irr.gongyong.modules.news.InformationActivity;
import com.calnetor.irr.gongyong.modules.selfstock.view.SelfStockActivity;

import io.reactivex.observers.DisposableObserver;

/**
 * 主菜单界面,5个Tab入口在MenuTab.java中实现
 */
@Route(path = "/main/app")
public class MenuIrrActivity extends ActivityGroup implements MenuTab.ActivityCallBack {

    private LinearLayout mBody;
    private MenuTab mTab;
    /**
     * Because it is static, it outlives this instance; onCreate reopens whichever tab was last
     * selected, or SEARCH on first use.
     */
    public static EAppMenuTab sCurMenuTab = EAppMenuTab.SEARCH;

    private DisposableObserver<LoginAction> mLoginObserver;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Window flags are set before super.onCreate. On Lollipop and later the status bar becomes
        // transparent with content laid out behind it; on KitKat a translucent status bar is used
        // instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        super.onCreate(savedInstanceState);
        init();
        BaseApp.getInstance().addActivity(this);
    }

    public ViewGroup getRootView() {
        // Returns the first child of the content frame, which is the root inflated from menu_main,
        // so it is only meaningful after init has called setContentView.
        return ((ViewGroup) ((ViewGroup) this.findViewById(android.R.id.content)).getChildAt(0));
    }

    public ViewGroup getRootFrameLayout() {
        return ((ViewGroup) this.findViewById(android.R.id.content));
    }

    private void init() {
        setContentView(R.layout.menu_main);
        mBody = (LinearLayout) findViewById(R.id.body);
        // Order matters here. MenuTab looks up its views in this activity, so it must come after
        // setContentView. The callback must also be set before defaultClick, which calls it at
        // once to start the first tab.
        mTab = new MenuTab(this);
        mTab.setCallback(this);
        mTab.defaultClick(sCurMenuTab);

        // Each LoginAction selects the current tab again. This restarts its activity through
        // activityCallBack with a newly built intent, so the class choice in
        // MenuTabItemLayout.getIntent is evaluated again after login.
        mLoginObserver = RxBus.INSTANCE.toObservable(LoginAction.class)
                .compose(RxJavaUtils.<LoginAction>observableIoToMain())
                .subscribeWith(new DisposableObserver<LoginAction>() {
                    @Override
                    public void onNext(LoginAction loginBus) {
                        mBody.post(new Runnable() {
                            @Override
                            public void run() {
                                mTab.defaultClick(sCurMenuTab);
                            }
                        });
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    protected void onDestroy() {
        BaseApp.getInstance().removeActivity(this);
        mLoginObserver.dispose();
        super.onDestroy();
    }

    public void gotoTabActivity(final EAppMenuTab menuTab, final boolean needReset) {
        if (mTab == null) {
            return;
        }
        // Asking for the tab already shown does nothing, so needReset is not applied in that case.
        if (sCurMenuTab == menuTab) {
            return;
        }
        mBody.post(new Runnable() {
            @Override
            public void run() {
                sCurMenuTab = menuTab;
                mTab.defaultClick(sCurMenuTab);
                if (needReset) {
                    // After defaultClick, getCurrentActivity returns the activity that
                    // activityCallBack just started for this tab.
                    BaseActivity activity = (BaseActivity) getCurrentActivity();
                    activity.setNeedReset(true);
                }

            }
        });

    }

    public void gotoTabActivity(final EAppMenuTab menuTab, final Bundle bundle) {
        if (mTab == null) {
            return;
        }
        if (sCurMenuTab == menuTab) {
            return;
        }
        mBody.post(new Runnable() {
            @Override
            public void run() {
                sCurMenuTab = menuTab;
                mTab.defaultClick(sCurMenuTab);
                Activity activity = getCurrentActivity();
                // Only SelfStockActivity and InformationActivity receive the Bundle; for any other
                // tab it is dropped.
                if (activity instanceof SelfStockActivity) {
                    ((SelfStockActivity) activity).setBundle(bundle);
                } else if (activity instanceof InformationActivity) {
                    ((InformationActivity) activity).setBundle(bundle);
                }
            }
        });

    }

    @Override
    public void activityCallBack(EAppMenuTab menuTab, Intent intent) {
        if (menuTab != null) {
            sCurMenuTab = menuTab;
            mBody.removeAllViews();
            // Each tab gets its own id, for example flag2 for NEWS_INFO. The body is cleared first
            // so that only the chosen tab's window is shown.
            mBody.addView(getLocalActivityManager().startActivity("flag" + sCurMenuTab.getIndex(), intent).getDecorView());
        }
    }

}
