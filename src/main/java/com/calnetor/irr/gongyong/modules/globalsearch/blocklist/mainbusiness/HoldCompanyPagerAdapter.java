/*
 * Builds one tab per sub-company. The constructor copies names and entity ids from the given list
 * into two parallel lists. getCount and getPageTitle read the names, and getItem creates a
 * HoldCompanyFragment for the id at the same index. A null list gives an adapter with no pages.
 */
package com.calnetor.irr.gongyong.modules.globalsearch.blocklist.mainbusiness;

import androidx.fragment.app.FragmentManager;

import com.calnetor.iia.search.common.beans.ComplexSearchBean;
import com.calnetor.baseapp.view.adapter.BaseFragmentPageAdapter;
import com.calnetor.irr.gongyong.comm.fragment.BaseFragment;

import java.util.ArrayList;
import java.util.List;

class HoldCompanyPagerAdapter extends BaseFragmentPageAdapter {

    private final List<String> mTitles = new ArrayList<>();
    private final List<String> mEntityIdList = new ArrayList<>();

    HoldCompanyPagerAdapter(FragmentManager fm, List<ComplexSearchBean.KMapBasicInfo.BlockBean.Properties.SubCompanyInfo> subCompanyInfoList) {
        super(fm);
        if (subCompanyInfoList == null) {
            return;
        }
        // Both lists are cleared together so titles and ids stay index-aligned before they are
        // filled.
        mTitles.clear();
        mEntityIdList.clear();

        for (ComplexSearchBean.KMapBasicInfo.BlockBean.Properties.SubCompanyInfo subCompanyInfo : subCompanyInfoList) {
            mTitles.add(subCompanyInfo.getCompanyName());
            mEntityIdList.add(subCompanyInfo.getEntityId());
        }
    }

    @Override
    public BaseFragment getItem(int position) {
        // Builds a new fragment on each call, using the entity id at the same position as the
        // tab's title.
        return HoldCompanyFragment.newInstance(mEntityIdList.get(position));
    }

    @Override
    public int getCount() {
        return mTitles.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles.get(position);
    }
}
