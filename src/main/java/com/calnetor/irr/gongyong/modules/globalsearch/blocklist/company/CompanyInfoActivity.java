/*
 * Hosts a company info screen with a title bar and three tabs, each backed by its own fragment
 * shown in fl_content. onCreate reads the title, party ID and starting tab from the intent. init
 * then builds the title bar and tabs, shows the starting fragment and selects its tab. Tab
 * selection calls showFragment, which adds a tab's fragment the first time and afterwards only
 * hides the other two and shows it. As a result, this activity object creates each fragment at
 * most once.
 */
package com.calnetor.irr.gongyong.modules.globalsearch.blocklist.company;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.calnetor.common_utils.sys.ScreenUtils;
import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.comm.activity.base.BaseActivity;
import com.calnetor.irr.gongyong.comm.view.DYTitleBar;
import com.calnetor.irr.gongyong.modules.globalsearch.blocklist.monthoperate.MainOperationNewFragment;
import com.google.android.material.tabs.TabLayout;
import com.hina.analytics.autotrack.aop.ViewClickHookAop;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;


public class CompanyInfoActivity extends BaseActivity implements TabLayout.OnTabSelectedListener {
    DYTitleBar mTitleBar;
    TabLayout mTabLayout;

    /**
     * Index of the tab shown first; it is 0 unless the intent's bundle_tab_index says otherwise. A
     * value outside 0 to 2 shows no fragment and selects no tab.
     */
    private int mDefaultTabIndex = 0;
    private String mPartyID;
    private String mMediaName;

    private FragmentManager mFragmentManager;

    //tab 1
    private LeaderInfoFragment mLeaderFragment;
    //tab 3
    private MainOperationNewFragment mMainOpFragment;
    //tab 2
    private ShareHolderFragment mShareHolderFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setInnerContentView(R.layout.activity_company_info);

        mTitleBar = findViewById(R.id.titleBar);
        mTabLayout = findViewById(R.id.tl_tab_titles);

        if (getIntent() != null) {
            mMediaName = getIntent().getStringExtra("bundleTitleName");
            mPartyID = getIntent().getStringExtra("bundle_party_id");
            mDefaultTabIndex = getIntent().getIntExtra("bundle_tab_index", mDefaultTabIndex);
        }

        // Must be set before init, since showFragment returns early while it is null.
        mFragmentManager = getSupportFragmentManager();

        init();
    }

    private void init() {
        initTitleBar();
        initTab();
        // The fragment is shown directly and the tab is selected afterwards. The listener is
        // already attached, so selecting a different tab calls showFragment again, which only
        // repeats the hide and show for the fragment that now exists.
        showFragment(mDefaultTabIndex);

        TabLayout.Tab tab = mTabLayout.getTabAt(mDefaultTabIndex);
        if (tab != null) {
            tab.select();
        }
    }

    private void initTitleBar() {
        // A missing or empty name shows the no-data text as the title.
        if (TextUtils.isEmpty(mMediaName)) {
            mTitleBar.setTitleText(getString(R.string.no_data));
        } else {
            mTitleBar.setTitleText(mMediaName);
        }
        mTitleBar.setLeftButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tracking calls run after finish, within the same click.
                finish();
                ViewClickHookAop.trackViewOnClick(v);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    private void initTab() {
        // Tab titles come from a string array, but showFragment only handles positions 0 to 2, so
        // selecting any further tab would change nothing.
        String[] tabTitles = getResources().getStringArray(R.array.company_detail_tabs_of_media);

        for (String tabTitle : tabTitles) {
            mTabLayout.addTab(mTabLayout.newTab().setText(tabTitle));
        }
        // Attached after all tabs are added, so adding them triggers no selection callback here.
        mTabLayout.setOnTabSelectedListener(this);
        initTabView();
    }

    /**
     * This takes TabLayout's tab strip, its single child view, so that each tab gets an
     * equal share of the width plus 28dp margins. On failure the exception is caught
     * and the tabs keep their default layout.
     */
    protected void initTabView() {
        mTabLayout.setTabMode(TabLayout.MODE_FIXED);

        try {
            LinearLayout ll = (LinearLayout) mTabLayout.getChildAt(0);
            for (int i = 0; i < ll.getChildCount(); i++) {
                View child = ll.getChildAt(i);
                child.setPadding(0, 0, 0, 0);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        0, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f);
                // 28dp on each side, converted to pixels by ScreenUtils.dp2px.
                params.setMarginStart(ScreenUtils.dp2px(28));
                params.setMarginEnd(ScreenUtils.dp2px(28));
                child.setLayoutParams(params);
                child.invalidate();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showFragment(int index) {

        // Indices other than 0, 1 and 2 are ignored and no transaction is started.
        if (index < 0 || index > 2) {
            return;
        }

        if (mFragmentManager == null) {
            return;
        }
        FragmentTransaction transaction = mFragmentManager.beginTransaction();

        switch (index) {
            case 0:
                // Each fragment is added once under a tag and then reused; later visits only hide
                // the other two and show it.
                if (mLeaderFragment == null) {
                    mLeaderFragment = new LeaderInfoFragment();
                    transaction.add(R.id.fl_content, mLeaderFragment, "LeaderInfoFragment");
                }
                if (mShareHolderFragment != null) {
                    transaction.hide(mShareHolderFragment);
                }
                if (mMainOpFragment != null) {
                    transaction.hide(mMainOpFragment);
                }
                transaction.show(mLeaderFragment);
                break;
            case 1:
                if (mShareHolderFragment == null) {
                    mShareHolderFragment = new ShareHolderFragment();
                    transaction.add(R.id.fl_content, mShareHolderFragment, "ShareHolderFragment");
                }
                if (mLeaderFragment != null) {
                    transaction.hide(mLeaderFragment);
                }
                if (mMainOpFragment != null) {
                    transaction.hide(mMainOpFragment);
                }
                transaction.show(mShareHolderFragment);
                break;
            case 2:
                if (mMainOpFragment == null) {
                    mMainOpFragment = new MainOperationNewFragment();
                    transaction.add(R.id.fl_content, mMainOpFragment, "MainOperationNewFragment");
                }
                if (mLeaderFragment != null) {
                    transaction.hide(mLeaderFragment);
                }
                if (mShareHolderFragment != null) {
                    transaction.hide(mShareHolderFragment);
                }
                transaction.show(mMainOpFragment);
                break;
            default:
                break;
        }

        // commitAllowingStateLoss does not throw if the activity state was already saved, but then
        // the change can be lost when the activity is restored.
        transaction.commitAllowingStateLoss();
    }

    /**
     * Returns the bundle_party_id extra read in onCreate, or null when it was absent.
     */
    public String getPartyID() {
        return mPartyID;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        showFragment(tab.getPosition());
        ViewClickHookAop.trackTabLayoutSelected(this, tab);
        SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab);
    }

    /**
     * No work is needed here, because showFragment on the newly selected tab already hides the
     * others.
     */
    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}
