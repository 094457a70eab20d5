package com.calnetor.irr.gongyong.modules.news;

import android.view.View;

import androidx.viewpager.widget.PagerAdapter;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.comm.model.operationrecord.AppOperationRecordManager;
import com.calnetor.irr.gongyong.modules.globalsearch.main.GlobalSearchActivity;

/** The announcement search of 资讯 and of the announcement list: the global search on its 公告 tab, without tabs. */
@Route(path = "/home/information/search/announcement")
public class SearchAnnounceActivity extends GlobalSearchActivity {

    @Override
    protected void init() {
        super.init();
        // The 公告 tab is found by its title: its place follows the user's tabs (内部研究 only for isZuHu users).
        PagerAdapter adapter = mVpSearchResult.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            if ("公告".contentEquals(adapter.getPageTitle(i))) {
                mVpSearchResult.setCurrentItem(i);
            }
        }
        mVpSearchResult.setTouchEnabled(false);
        mDYSearchBar.setHintText(String.format(getString(R.string.input_search_key_hint), "公告"));
    }

    @Override
    protected void refreshCurStateView(int state) {
        super.refreshCurStateView(state);
        mTabLayout.setVisibility(View.GONE);
    }

    @Override
    protected void addRecord() {
        AppOperationRecordManager.addRecordByType(AppOperationRecordManager.ERecordType.SEARCH_INFO_KEYWORD, mDYSearchBar.getSearchKeywords());
    }
}
