/*
 * A report-only search screen, reached by the route that onSearchClicked in the presenter opens.
 * It reuses the global search activity with one fixed tab, picked by whether the user is on the
 * tenant version.
 */
package com.calnetor.irr.gongyong.modules.report.report;

import android.content.Intent;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.modules.globalsearch.EGlobalSearchTab;
import com.calnetor.irr.gongyong.modules.globalsearch.main.GlobalSearchActivity;
import com.calnetor.irr.gongyong.modules.user.model.CurrentUser;

@Route(path = "/report/search/list")
public class ResReportSearchActivity extends GlobalSearchActivity {
    @Override
    protected void init() {
        // 区分是否租户版
        Intent intent = getIntent();
        // The tab type is put into the intent before super.init() runs.
        if (CurrentUser.getInstance().isZuHu()) {
            intent.putExtra("global_search_intent_key_type", EGlobalSearchTab.REPORT_ZUHU);
        } else {
            intent.putExtra("global_search_intent_key_type", EGlobalSearchTab.REPORT);
        }

        super.init();

        mVpSearchResult.setTouchEnabled(false);
        mDYSearchBar.setHintText(String.format(getString(R.string.input_search_key_hint), "研报"));
    }

    @Override
    protected void refreshCurStateView(int state) {
        super.refreshCurStateView(state);

        // Called after every base refresh, so the tab strip stays hidden whatever state the base
        // sets.
        mTabLayout.setVisibility(View.GONE);
    }
}
