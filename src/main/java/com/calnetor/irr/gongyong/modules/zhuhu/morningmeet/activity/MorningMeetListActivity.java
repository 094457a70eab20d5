/*
 * Hosts the morning-meeting list screen. On creation it reads the user's login and tenant state
 * once and installs a MorningMeetFragment in the fl_content container. Users who are not tenant
 * users see a permission notice asking them to upgrade to an enterprise account. For tenant users
 * the title bar's right button opens a month date picker.
 */
package com.calnetor.irr.gongyong.modules.zhuhu.morningmeet.activity;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.calnetor.common_cloud.user.User;
import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.comm.activity.BaseTitleActivity;
import com.calnetor.irr.gongyong.comm.view.monthdatepicker.MonthDatePickerPopWindow;
import com.calnetor.irr.gongyong.modules.zhuhu.permission.SystemPermissionView;
import com.hina.analytics.autotrack.aop.ViewClickHookAop;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

/**
 * Description: 晨会列表的父容器
 */

public class MorningMeetListActivity extends BaseTitleActivity {

    private MorningMeetFragment mMeetFragment;

    private MonthDatePickerPopWindow mMonthDatePopWindow;

    private SystemPermissionView mPermissionState;
    private boolean mIsZhuHuStyle = false;
    private boolean mIsLoginStyle = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Looked up before init(), because init() sets this view's visibility and text.
        mPermissionState = findViewById(R.id.permission_state);

        init();
    }

    private void init() {
        mIsLoginStyle = User.INSTANCE.isLogin();
        // Both flags are read only here, so a later login or account change shows up only when the
        // activity is created again.
        mIsZhuHuStyle = User.INSTANCE.isZuHu();

        // The notice is shown exactly when the user is not a tenant user; tenant users get the
        // fragment with no notice.
        mPermissionState.setVisibility(mIsZhuHuStyle ? View.GONE : View.VISIBLE);
        mPermissionState.setContentText("升级为企业用户才可享受晨会功能哦～");

        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        mMeetFragment = new MorningMeetFragment();
        // replace() puts this new fragment in place of whatever fragment already sits in
        // fl_content.
        transaction.replace(R.id.fl_content, mMeetFragment);
        transaction.commit();

        mTitleBar.setRightButtonClickListener(v -> {
            if (mIsZhuHuStyle) {
                // The picker is built on the first tap and the same instance is reused on later
                // taps.
                if (mMonthDatePopWindow == null) {
                    mMonthDatePopWindow = new MonthDatePickerPopWindow(this,
                            MonthDatePickerPopWindow.EMonthDatePickerType.MORNING_MEET);
                }
                mMonthDatePopWindow.show(mTitleBar);
            }
            // Click tracking runs on every tap, including taps from non-tenant users where nothing
            // opens.
            ViewClickHookAop.trackViewOnClick(v);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_morning_meet;
    }
}
