/*
 * Shows the account's bound mobile number and lets the user start changing it. On create it binds
 * the views, registers on the event bus and fills the number from UserInfoManager. Each
 * AccountInfoEvent refills the number on the main thread. A throttled tap on the change view
 * routes to the mobile input screen with CHANGE_BIND_MOBILE as processType and records a click.
 * The bus registration made in onCreate is undone in onDestroy.
 */
package com.calnetor.irr.my.user.bind;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.calnetor.common.tracking.Tracking;
import com.calnetor.common.tracking.bean.ClickTrackInfo;
import com.calnetor.common_bus.BusManager;
import com.calnetor.common_bus.Subscribe;
import com.calnetor.common_bus.ThreadMode;
import com.calnetor.common_cloud.user.UserInfoManager;
import com.calnetor.common_cloud.user.event.AccountInfoEvent;
import com.calnetor.iia.module_common.base.BaseTitleActivity;
import com.calnetor.irr.my.R;
import com.calnetor.irr.my.R2;
import com.calnetor.irr.my.user.EProcessType;
import com.jakewharton.rxbinding2.view.RxView;

import java.util.concurrent.TimeUnit;

@Route(path = "/rrpmy/mobile/bind")
public class MobileBindActivity extends BaseTitleActivity {

    @BindView(R2.id.tv_mobile)
    TextView mTvMobile;
    @BindView(R2.id.tv_change_mobile)
    TextView mTvChangeMobile;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before init, which reads mTvMobile and mTvChangeMobile; without it both fields
        // are still null there.
        ButterKnife.bind(this);
        // Paired with the unregister in onDestroy; events posted from here on refresh the shown
        // number.
        BusManager.getBus().register(this);
        init();
    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.my_activity_mobile_bind;
    }

    @SuppressLint({"CheckResult"})
    private void init() {
        setBindMobile();
        // throttleFirst passes the first click and drops any more within the next 500 ms, so a
        // double tap opens the input screen once; the subscription is not kept, hence the
        // CheckResult suppression.
        RxView.clicks(mTvChangeMobile).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(o -> doBindMobileAction());
    }

    private void setBindMobile() {
        mTvMobile.setText(UserInfoManager.INSTANCE.getBindMobile());
    }

    /**
     * The handler writes to a TextView, so delivery has to be on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_THREAD)
    public void onAccountInfoChanged(AccountInfoEvent event) {
        setBindMobile();
    }

    private void doBindMobileAction() {
        // The flow type travels as the enum constant's name String; greenChannel makes ARouter
        // skip its interceptors for this navigation.
        ARouter.getInstance().build("/rrpmy/mobile/input").withString("processType",EProcessType.CHANGE_BIND_MOBILE.name()).greenChannel().navigation();
        // The click is recorded after navigation has been started.
        Tracking.INSTANCE.getHelper().clickTrack(new ClickTrackInfo.Builder().setModuleId(5).setPageId(17).setClickId(1).setName("更换手机号").build());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without this the bus would keep delivering AccountInfoEvent to a destroyed activity.
        BusManager.getBus().unregister(this);
    }
}
