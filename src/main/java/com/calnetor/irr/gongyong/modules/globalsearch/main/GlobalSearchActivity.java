/*
 * Search screen with two states: a history panel, and result tabs of a pager. onCreate loads the
 * layout and calls init. init wires the tab strip and the pager to each other, opens the tab named
 * in the intent extra, and connects the history list and the search bar. search checks for a
 * keyword, switches to the result state, and then posts the pager search one step later. A typed
 * search is also recorded and the history reloaded; a page change repeats the search on the new
 * page without recording.
 */
package com.calnetor.irr.gongyong.modules.globalsearch.main;

import android.os.Bundle;
import androidx.viewpager.widget.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.calnetor.baseapp.model.CallBackListener;
import com.calnetor.baseapp.view.HeightLimitListView;
import com.calnetor.baseapp.view.UnableTouchViewPage;
import com.calnetor.common_view.widget.DYSearchBar;
import com.calnetor.common_view.widget.DYTabLayout;
import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.comm.activity.base.BaseActivity;
import com.calnetor.irr.gongyong.comm.activity.searchhistroy.GlobalSearchHistoryAdapter;
import com.calnetor.irr.gongyong.comm.model.operationrecord.AppOperationRecordManager;
import com.calnetor.irr.gongyong.modules.globalsearch.EGlobalSearchTab;
import com.calnetor.irr.gongyong.modules.globalsearch.main.adapter.GlobalSearchPagerAdapter;
import com.calnetor.irr.gongyong.modules.globalsearch.model.SearchHistoryDataManager;
import com.calnetor.irr.gongyong.modules.slot.model.DataDetailManager;

import java.util.Arrays;

/**
 * The global search screen: a search bar, the search history while nothing is searched, and the
 * result tabs once a keyword is searched. The "global_search_intent_key_type" extra
 * (an EGlobalSearchTab) picks the tab that opens.
 */
public class GlobalSearchActivity extends BaseActivity implements View.OnClickListener {

    /** The history (and suggestions) show. */
    protected static final int STATE_HISTORY = 0;
    /** The result tabs show. */
    protected static final int STATE_RESULT = 1;

    protected UnableTouchViewPage mVpSearchResult;
    protected DYTabLayout mTabLayout;
    protected DYSearchBar mDYSearchBar;
    protected HeightLimitListView mLvHistory;
    protected ListView mLvAssociate;
    protected LinearLayout mLlHistoryAndAssociateContainer;

    private GlobalSearchPagerAdapter mPagerAdapter;
    private GlobalSearchHistoryAdapter mHistoryAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setInnerContentView(R.layout.global_search_activity_main);
        ButterKnife.bind(this);
        init();
    }

    /** Builds the bar, the history and the result tabs; subclasses set the tab extra first. */
    protected void init() {
        mPagerAdapter = new GlobalSearchPagerAdapter(getSupportFragmentManager(), new DataDetailManager(), mVpSearchResult, null, false);
        mVpSearchResult.setAdapter(mPagerAdapter);
        // The titles are cut to the page count, so the strip has one tab per page. For example, 6
        // titles with 4 pages gives the first 4.
        mTabLayout.setTitles(Arrays.asList(mPagerAdapter.getTitles()).subList(0, mPagerAdapter.getCount()));
        mTabLayout.setOnTabSelectedListener(new DYTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(int position) {
                mVpSearchResult.setCurrentItem(position);
            }

            @Override
            public void onTabUnselected(int position) {
            }
        });
        mVpSearchResult.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                mTabLayout.selectTab(position);
                // Each page change runs the bar's keyword again on the new page as untyped, so it
                // is not recorded; with an empty bar nothing happens.
                search(false);
            }
        });
        Object tab = getIntent().getSerializableExtra("global_search_intent_key_type");
        // A tab type at or past the page count is ignored and the pager stays on its first page.
        // The page listener is already set here, so this may call search(false), which returns at
        // once while the bar has no keyword.
        if (tab instanceof EGlobalSearchTab && ((EGlobalSearchTab) tab).getType() < mPagerAdapter.getCount()) {
            mVpSearchResult.setCurrentItem(((EGlobalSearchTab) tab).getType());
        }

        mHistoryAdapter = new GlobalSearchHistoryAdapter(this);
        mHistoryAdapter.setList(SearchHistoryDataManager.INSTANCE.getListCache());
        mHistoryAdapter.setSearchItemClickListener(new CallBackListener() {
            @Override
            public void callbackMethod(Object param) {
                // A null item is ignored. Otherwise its text fills the bar and is searched as a
                // typed search, so it is recorded again.
                if (param != null) {
                    mDYSearchBar.setSearchKeywords(param.toString());
                    search(true);
                }
            }
        });
        mLvHistory.setAdapter(mHistoryAdapter);

        mDYSearchBar.setISearchBarListener(new DYSearchBar.ISearchBarListener() {
            @Override
            public void onSearch(CharSequence input) {
                search(true);
            }

            @Override
            public void onInputChanged(CharSequence input) {
                // Clearing the input goes back to the history. Typing text changes nothing until a
                // search is made.
                if (TextUtils.isEmpty(input)) {
                    refreshCurStateView(STATE_HISTORY);
                }
            }
        });
        // The screen always starts on the history, whichever tab the extra chose.
        refreshCurStateView(STATE_HISTORY);
    }

    /** Searches the bar's keyword on the current tab; a typed search is also recorded. */
    private void search(boolean typed) {
        String keyword = mDYSearchBar.getSearchKeywords();
        // An empty or null keyword leaves the screen in its current state.
        if (TextUtils.isEmpty(keyword)) {
            return;
        }
        refreshCurStateView(STATE_RESULT);
        // the pager, hidden until now, makes its pages when it is next laid out
        mVpSearchResult.post(() -> {
            // Uses the keyword read before posting, but addRecord reads the bar again when the
            // task runs.
            mPagerAdapter.startSearch(keyword, null, typed);
            if (typed) {
                addRecord();
                // The history list is reloaded from the cache after recording, to show the latest
                // entries.
                mHistoryAdapter.setList(SearchHistoryDataManager.INSTANCE.getListCache());
            }
        });
    }

    /** Shows the history (STATE_HISTORY) or the result tabs (STATE_RESULT). */
    protected void refreshCurStateView(int state) {
        // Any value other than STATE_RESULT shows the history panel.
        boolean result = state == STATE_RESULT;
        mLlHistoryAndAssociateContainer.setVisibility(result ? View.GONE : View.VISIBLE);
        mTabLayout.setVisibility(result ? View.VISIBLE : View.GONE);
        mVpSearchResult.setVisibility(result ? View.VISIBLE : View.GONE);
    }

    /** Records the searched keyword. */
    protected void addRecord() {
        AppOperationRecordManager.addRecordByType(AppOperationRecordManager.ERecordType.SEARCH_ZONGHE_KEYWORD,
                mDYSearchBar.getSearchKeywords());
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_clear_history) {
            // Clearing the history goes through the adapter's confirmation dialog.
            mHistoryAdapter.showClearAllDialog();
        }
    }
}
