/*
 * A two-tab screen whose titles and fragments are matched by position. Tab 0 is the strategy list
 * (RecommendFragment) and tab 1 is indicator stock picking (StockPickFragment). The title list and
 * getFragment must stay in the same order, or a title would sit over the wrong page.
 */
package com.calnetor.irr.gongyong.modules.stockpick.main;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.comm.activity.tab.BaseMagicTabActivity;
import com.calnetor.irr.gongyong.modules.stockpick.main.recommend.RecommendFragment;
import com.calnetor.irr.gongyong.modules.stockpick.main.stockpick.StockPickFragment;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/stockpick/main")
public class StockPickActivity extends BaseMagicTabActivity {

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_research_report_main;
    }

    @Override
    protected List<String> getTitleList() {
        // Index 0 and index 1 here must match positions 0 and 1 in getFragment.
        List<String> list = new ArrayList<>();
        list.add("策略");
        list.add("指标选股");
        return list;
    }

    @Override
    protected Fragment getFragment(int position) {
        Fragment fragment = null;
        // Any position other than 0 or 1 returns null.
        if (position == 0)
            fragment = RecommendFragment.newInstance();
        else if (position == 1)
            fragment = StockPickFragment.newInstance();

        return fragment;
    }
}
