/*
 * Screen for morning meetings, opened through its route path. On create it binds views and reads
 * from CurrentUser whether the user is a ZuHu user. It shows the permission banner with an upgrade
 * message only to other users, and places a MorningMeetFragment in fl_content. It also adds a
 * calendar button to the title bar that opens a month date picker, but only for ZuHu users.
 */
package com.calnetor.irr.gongyong.modules.morningmeet.activity;

import android.os.Bundle;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.calnetor.irr.R;
import com.calnetor.irr.gongyong.comm.activity.BaseTitleActivity;
import com.calnetor.irr.gongyong.comm.view.monthdatepicker.MonthDatePickerPopWindow;
import com.calnetor.irr.gongyong.modules.permission.SystemPermissionView;
import com.calnetor.irr.gongyong.modules.user.model.CurrentUser;

@Route(path = "/home/search/morning_meeting")
public class MorningMeetListActivity extends BaseTitleActivity {

    @BindView(R.id.permission_state)
    SystemPermissionView mPermissionState;

    private MorningMeetFragment mMeetFragment;

    private MonthDatePickerPopWindow mMonthDatePopWindow;

    private boolean mIsZhuHuStyle = false;

    private boolean mIsLoginStyle = false;

    @Override
    protected int getContentLayoutRes() {
        return com.calnetor.irr.gongyong.R.layout.activity_morning_meet;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

		// Must follow ButterKnife.bind, since init uses mPermissionState straight away.
		init();
    }

    private void init() {
        mIsLoginStyle = CurrentUser.getInstance().isLogin();
        mIsZhuHuStyle = CurrentUser.getInstance().isZuHu();
        // ZuHu users get no banner; everyone else sees it.
        mPermissionState.setVisibility(mIsZhuHuStyle ? View.GONE : View.VISIBLE);
        mPermissionState.setContentText("升级为企业用户才可享受晨会功能哦～");

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        mMeetFragment = new MorningMeetFragment();
        // replace clears whatever fragment fl_content held before, so each onCreate leaves exactly
        // this new MorningMeetFragment there.
        fragmentTransaction.replace(com.calnetor.irr.gongyong.R.id.fl_content, mMeetFragment);
        fragmentTransaction.commit();

        mTitleBar.setRightButtonResource(R.drawable.ic_home_calendar);
        mTitleBar.setRightButtonVisible(true);
        mTitleBar.setRightButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The calendar button is visible to everyone, but for non-ZuHu users a tap does
                // nothing.
                if (mIsZhuHuStyle) {
                    // The popup is built on the first tap and reused on later ones, anchored to
                    // the title bar.
                    if (mMonthDatePopWindow == null) {
                        mMonthDatePopWindow = new MonthDatePickerPopWindow(MorningMeetListActivity.this,
                                MonthDatePickerPopWindow.EMonthDatePickerType.MORNING_MEET);
                    }
                    mMonthDatePopWindow.show(mTitleBar);
                }
            }
        });
    }


}
