/*
 * Shows the calendar screen: init sets the title, then finds or attaches a single
 * NewCalendarFragment in fl_container. It then wires the title bar so the left button closes the
 * activity, while the right button and the right text both pass their clicks to that fragment.
 */
package com.calnetor.irr.gongyong.modules.calendar;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import android.view.View;

import butterknife.ButterKnife;

import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.comm.activity.BaseTitleActivity;
import com.calnetor.irr.gongyong.modules.calendar.newcalendar.NewCalendarFragment;

import java.util.List;

public class CalendarActivity extends BaseTitleActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // init uses mTitleBar, which is inherited from BaseTitleActivity, so it runs only after
        // super.onCreate and the view binding.
        ButterKnife.bind(this);

        init();

    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_calendar;
    }

    private void init() {

        setTitle(getString(R.string.calendar));

        List<Fragment> currentFragmentList = getSupportFragmentManager().getFragments();
        NewCalendarFragment mFragment = null;
        // Reuse an already attached calendar fragment, if any
        if (currentFragmentList != null && !currentFragmentList.isEmpty()) {
            for (Fragment fragment : currentFragmentList) {
                if (fragment instanceof NewCalendarFragment) {
                    mFragment = (NewCalendarFragment) fragment;
                    break;
                }
            }
        }
        // A new fragment is added, tagged with its simple class name, only when the fragment
        // manager holds none; commitAllowingStateLoss does not throw if state was already saved,
        // but the transaction can then be lost.
        if (mFragment == null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            mFragment = new NewCalendarFragment();
            transaction.add(R.id.fl_container, mFragment, NewCalendarFragment.class.getSimpleName());
            transaction.show(mFragment).commitAllowingStateLoss();
        }

        mTitleBar.setLeftButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The same fragment, found or newly created, listens to both right-side title bar
        // controls, so it must implement the listener type these setters expect.
        mTitleBar.setRightButtonClickListener(mFragment);
        mTitleBar.setRightTextClickListener(mFragment);
    }

}
