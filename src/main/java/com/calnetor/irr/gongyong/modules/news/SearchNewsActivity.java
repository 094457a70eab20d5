/*
 * Reuses the global search screen for news only. The search type extra is put on the launching
 * intent before super.init() runs, touch paging of results is turned off, and the hint names news.
 * The tab strip is hidden again after every state refresh, and keywords are saved as
 * SEARCH_INFO_KEYWORD records.
 */
package com.calnetor.irr.gongyong.modules.news;

import android.content.Intent;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.comm.model.operationrecord.AppOperationRecordManager;
import com.calnetor.irr.gongyong.modules.globalsearch.EGlobalSearchTab;
import com.calnetor.irr.gongyong.modules.globalsearch.main.GlobalSearchActivity;
import com.calnetor.irr.gongyong.modules.user.model.CurrentUser;

@Route(path = "/home/information/search/news")
public class SearchNewsActivity extends GlobalSearchActivity {

    @Override
    protected void init() {
        Intent intent = getIntent();
        // Users for whom isZuHu() is true search INQUIRY_ZUHU; all others search INQUIRY.
        if (CurrentUser.getInstance().isZuHu()) {
            intent.putExtra("global_search_intent_key_type", EGlobalSearchTab.INQUIRY_ZUHU);
        } else {
            intent.putExtra("global_search_intent_key_type", EGlobalSearchTab.INQUIRY);
        }
        super.init();
        mVpSearchResult.setTouchEnabled(false);
        mDYSearchBar.setHintText(String.format(getString(R.string.input_search_key_hint), "新闻"));
    }

    @Override
    protected void refreshCurStateView(int state) {
        super.refreshCurStateView(state);
        mTabLayout.setVisibility(View.GONE);
    }

    @Override
    protected void addRecord() {
        AppOperationRecordManager.addRecordByType(AppOperationRecordManager.ERecordType.SEARCH_INFO_KEYWORD, mDYSearchBar.getSearchKeywords().toString());
    }
}
