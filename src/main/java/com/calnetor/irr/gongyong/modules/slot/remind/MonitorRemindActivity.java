/*
 * Shows a titled screen, routed through its ARouter path, whose body is a LastMonthUpdateFragment
 * placed into fl_contentLayout on creation. The GrowingIO call sits between replace and commit so
 * the analytics agent records the same transaction before it is applied.
 */
package com.calnetor.irr.gongyong.modules.slot.remind;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.comm.activity.BaseTitleActivity;
import com.calnetor.irr.gongyong.modules.slot.remind.fragment.LastMonthUpdateFragment;
import com.growingio.android.sdk.autoburry.VdsAgent;

@Route(path = "/rrphome/data/monitor/remind_list")
public class MonitorRemindActivity extends BaseTitleActivity {

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_monitor_remind;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mTitleBar.setTitleText(R.string.resent_monitor_remind);
        // A new fragment is placed on every onCreate, including recreation after a configuration
        // change; replace swaps out whatever the container already held.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        LastMonthUpdateFragment fragment = new LastMonthUpdateFragment();
        FragmentTransaction replaced = transaction.replace(R.id.fl_contentLayout, fragment);
        // report the fragment replace to GrowingIO
        VdsAgent.onFragmentTransactionReplace(transaction, R.id.fl_contentLayout, fragment, replaced);
        replaced.commit();
    }
}
