/*
 * Shows a three-page image pager and moves the user toward the main menu when they tap the last
 * page or the skip view. Leaving needs a network connection, and a user who is not logged in is
 * also routed to the login page. The activity listens on the event bus and moves on when a login
 * event arrives for a logged-in user. Its finish override records that the first run is over, so
 * SplashActivity no longer opens this guide.
 */
package com.calnetor.irr.launch;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calnetor.common_bus.BusManager;
import com.calnetor.common_bus.Subscribe;
import com.calnetor.common_cloud.user.User;
import com.calnetor.common_cloud.user.event.LoginEvent;
import com.calnetor.common_utils.net.NetUtils;
import com.calnetor.common_utils.toast.ToastUtils;
import com.calnetor.iia.module_common.utils.RxJavaUtils;
import com.calnetor.iia.module_common.utils.StatusBarStyleUtils;
import com.calnetor.irr.R;
import com.calnetor.irr.gongyong.utils.GlobalUtil;
import com.calnetor.irr.launch.menu.MenuIrrActivityV2;
import com.calnetor.baseapp.utils.SPUtils;
import com.calnetor.irr.balance_api.IBalanceService;
import com.hina.analytics.autotrack.aop.ViewClickHookAop;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class GuideActivity extends AppCompatActivity {

    /**
     * 新手引导
     * */
    private final int[] GUIDE_IMAGES = {
            R.drawable.app_bg_guide_1,
            R.drawable.app_bg_guide_2,
            R.drawable.app_bg_guide_3
    };
    private ViewPager mVpGuide;
    private AppCompatTextView mJump;
    private GuideAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarStyleUtils.setStatusBarStyleToLight(this);
        setContentView(R.layout.app_activity_guide);
        mVpGuide = findViewById(R.id.vp_guide);
        mJump = findViewById(R.id.tv_jump);
        ARouter.getInstance().inject(this);
        // Registered here and unregistered in onDestroy, so onLoginReceived can fire only while
        // the activity exists.
        BusManager.getBus().register(this);
        mAdapter = new GuideAdapter(GUIDE_IMAGES);
        mVpGuide.setAdapter(mAdapter);
        initEvent();
    }

    private void initEvent() {
        mAdapter.setOnItemClickListener(view -> {
            // Only the last page moves on. With three images the count is 3, so only item index 2
            // triggers it; taps on earlier pages are only tracked.
            if (mVpGuide.getCurrentItem() == mAdapter.getCount() - 1) {
                gotoMainPage();
            }
            ViewClickHookAop.trackViewOnClick(view);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

        RxJavaUtils.viewClick(mJump, view -> {
            gotoMainPage();
            ViewClickHookAop.trackViewOnClick(view);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
    }

    /**
     * The menu activity is started only when no instance is reported, so a running one is not
     * duplicated. The guide finishes in either case.
     */
    private void onBtnClick() {
        if (MenuIrrActivityV2.Companion.getSInstance() == null) {
            startActivity(new Intent(this, MenuIrrActivityV2.class));
        }
        finish();
    }

    @Override
    public void finish() {
        // Every path that finishes this activity, including the skip and login routes, clears the
        // first-start flag that SplashActivity.goToNextPage reads.
        ARouter.getInstance().navigation(IBalanceService.class).setFirstRun();
        SPUtils.put(this, GlobalUtil.KEY_APP_FIRST_START, false);
        super.finish();
    }

    @Subscribe
    public void onLoginReceived(LoginEvent loginEvent) {
        if (User.INSTANCE.isLogin()) {
            onBtnClick();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        BusManager.getBus().unregister(this);
    }

    private void gotoMainPage() {
        if (NetUtils.isConnected(this)) {
            // A logged-out user is sent to the login route, and the guide still continues to
            // onBtnClick right after.
            if (!User.INSTANCE.isLogin()) {
                ARouter.getInstance().build("/dycloud/mobile/input").navigation();
            }
            onBtnClick();
        } else {
            ToastUtils.showShortToastSafe(this, "网络未连接");
        }
    }
}
