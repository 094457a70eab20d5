/*
 * Supplies a shared tab base class with the news tab screen's layout, a cache size of 3, tab
 * titles read from a string array resource, and one child fragment per tab position. Results
 * returned to this fragment are passed on to every child fragment it currently holds.
 */
package com.calnetor.irr.gongyong.modules.news.news.fragment;

import android.content.Intent;
import androidx.fragment.app.Fragment;

import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.comm.activity.tab.BaseMagicTabFragment;
import com.calnetor.irr.gongyong.utils.ConstantUtils;

import java.util.List;

public class NewsTabFragment extends BaseMagicTabFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_news;
    }

    @Override
    protected int getCachePageSize() {
        return 3;
    }

    @Override
    protected List<String> getTitleList() {
        return ConstantUtils.getResArrayList(R.array.infoNewsTabTitles);
    }

    @Override
    protected Fragment getFragment(int position) {
        // Positions 0 to 3 map to the four child fragments in title order; any other position
        // leaves this null, and null is returned.
        Fragment fragment = null;
        switch (position) {
            case 0:
                //宏观
                fragment = new NewsMacroFragment();
                break;
            case 1:
                //产经
                fragment = new NewsChanjingFragment();
                break;
            case 2:
                //公司
                fragment = new NewsCompanyFragment();
                break;
            case 3:
                //订阅
                fragment = new NewsSubscriptionFragment();
                break;
            default:
                break;
        }
        return fragment;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A result is not matched to the child that started the request, so every child receives
        // every result and has to check requestCode itself.
        List<Fragment> fragments = getChildFragmentManager().getFragments();
        for (Fragment fragment : fragments) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    public void setCurrentTab(int index) {
        setTabIndex(index, false);
    }

}
