/*
 * Screen reachable through the router path below that shows two tabs under a title bar. The tab
 * titles come from a string array resource, and getFragment maps each tab position to a new
 * fragment instance. The content layout is supplied through getContentLayoutRes.
 */
package com.calnetor.irr.gongyong.modules.slot.view.remind;

import android.os.Bundle;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.comm.activity.tab.BaseMagicTabActivity;
import com.calnetor.irr.gongyong.modules.slot.view.remind.fragment.LastMonthUpdateFragment;
import com.calnetor.irr.gongyong.modules.slot.view.remind.fragment.UnusualActionRemindFragment;

import java.util.Arrays;
import java.util.List;

@Route(path = "/home/data/monitor/remind_list")
public class MonitorRemindActivity extends BaseMagicTabActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTitleBar.setTitleText(R.string.monitor_remind);
    }

    @Override
    protected List<String> getTitleList() {
        // Arrays.asList wraps the resource array in a fixed-size list, so callers cannot add or
        // remove titles from it.
        return Arrays.asList(getResources().getStringArray(R.array.monitor_remind_tab));
    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_monitor_remind;
    }

    @Override
    protected Fragment getFragment(int position) {
        // Position 0 gets LastMonthUpdateFragment and position 1 gets UnusualActionRemindFragment;
        // any other position returns null, and each call builds a new fragment.
        if (position == 0) {
            return new LastMonthUpdateFragment();
        } else if (position == 1) {
            return new UnusualActionRemindFragment();
        }
        return null;
    }
}
