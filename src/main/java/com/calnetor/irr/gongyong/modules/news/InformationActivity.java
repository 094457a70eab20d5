/*
 * Shows news and announcements as two pages of a pager, switched through a radio group in the
 * title bar. Checking a button runs onCheckedChanged, which moves the pager, records the page in
 * mCurPageType and sends an analytics event. jumpToSearch later reads mCurPageType to pick the
 * search screen. The TAB_INDEX extra, or the same key in a bundle, picks the start page.
 * TAB_SUB_INDEX is handed to the news fragment once the pager has made it, and activity results
 * are passed on to every attached fragment.
 */
package com.calnetor.irr.gongyong.modules.news;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.calnetor.baseapp.view.UnableTouchViewPage;
import com.calnetor.irr.R;
import com.calnetor.irr.gongyong.comm.activity.BaseMenuActivity;
import com.calnetor.irr.gongyong.comm.fragment.BaseFragment;
import com.calnetor.irr.gongyong.comm.model.umenganalytics.UmengAnalyticsHelper;
import com.calnetor.irr.gongyong.comm.router.RouteHelper;
import com.calnetor.irr.gongyong.modules.news.announcement.InformationAnnounceFragment;
import com.calnetor.irr.gongyong.modules.news.news.fragment.NewsTabFragment;

import java.util.List;

/**
 * Description 快讯 & 公告
 */
@Route(path = "/main/home/info")
public class InformationActivity extends BaseMenuActivity implements RadioGroup.OnCheckedChangeListener {
    /**
     * Key read from the intent in init and from the bundle in setBundle. A value of 1 selects
     * announcements; any other value, or a missing key, selects news.
     */
    public static String TAB_INDEX = "tab_index";
    public static String TAB_SUB_INDEX = "tab_sub_index";

    @BindView(R.id.rg_group)
    RadioGroup mBtnGroup;

    @BindView(R.id.rl_title_bar)
    RelativeLayout mTitleBar;

    @BindView(R.id.vp_viewPager)
    UnableTouchViewPage mViewPager;

    /**
     * Written only by onCheckedChanged and read by jumpToSearch.
     */
    private int mCurPageType = 0;//0：新闻； 1：公告

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setInnerContentView(com.calnetor.irr.gongyong.R.layout.activity_information);
        ButterKnife.bind(this);
        init();
    }

    /**
     * The listener and the adapter are set before a button is checked. That way the check below
     * already fires onCheckedChanged, and the pager has pages to move to. Otherwise the first page
     * and mCurPageType would not follow the intent.
     */
    private void init() {
        mTitleBar.setBackgroundColor(ContextCompat.getColor(this, com.calnetor.irr.gongyong.R.color.color_W1));
        mBtnGroup.setOnCheckedChangeListener(this);
        mViewPager.setAdapter(new InformationPagerAdapter(getSupportFragmentManager()));
        // Example: an intent with tab_index 1 checks btn_announce, which shows page 1 and sets
        // mCurPageType to 1. With no extra, the default 0 leads to news.
        if (getIntent().getIntExtra(TAB_INDEX, 0) == 1) {
            mBtnGroup.check(com.calnetor.irr.gongyong.R.id.btn_announce);
        } else {
            mBtnGroup.check(com.calnetor.irr.gongyong.R.id.btn_news);
            // The pager makes its fragments when it is first laid out, so the sub tab is set after
            // that. getFragments() can return null, so it is checked before the loop.
            mViewPager.post(() -> {
                if (getIntent().hasExtra(TAB_SUB_INDEX) && getSupportFragmentManager().getFragments() != null) {
                    for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                        if (fragment instanceof NewsTabFragment) {
                            ((NewsTabFragment) fragment).setCurrentTab(getIntent().getIntExtra(TAB_SUB_INDEX, 0));
                        }
                    }
                }
            });
        }
    }

    /**
     * Applies a start page from a bundle the same way init does from the intent. A null bundle
     * leaves the selection as it is, and the sub tab key is not read here.
     */
    public void setBundle(Bundle bundle) {
        if (bundle != null) {
            if (bundle.getInt(TAB_INDEX, 0) == 1) {
                mBtnGroup.check(com.calnetor.irr.gongyong.R.id.btn_announce);
            } else {
                mBtnGroup.check(com.calnetor.irr.gongyong.R.id.btn_news);
            }
        }
    }

    @SuppressLint("InvalidR2Usage")
    @OnClick({R.id.leftButton, R.id.iv_info_search})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.leftButton:
                finish();
                break;

            case R.id.iv_info_search:
                jumpToSearch();
                UmengAnalyticsHelper.sendUmengCountEventV2(InformationActivity.this, UmengAnalyticsHelper.UmengAnalyticsType.V2EVENT_INFORMATION_SEARCH_TITLE_CLICK);
                break;

            default:
                break;
        }
    }

    @SuppressLint("InvalidR2Usage")
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Also runs for the checks made in code by init and setBundle, so those send the same
        // analytics events as a tap. Pages change with false, that is, without smooth scrolling.
        switch (checkedId) {
            case R.id.btn_news:
                mCurPageType = 0;
                mViewPager.setCurrentItem(0, false);
                UmengAnalyticsHelper.sendUmengCountEventV2(InformationActivity.this, UmengAnalyticsHelper.UmengAnalyticsType.V2EVENT_INFORMATION_NEW_TITLE_CLICK);
                break;

            case R.id.btn_announce:
                mCurPageType = 1;
                mViewPager.setCurrentItem(1, false);
                UmengAnalyticsHelper.sendUmengCountEventV2(InformationActivity.this, UmengAnalyticsHelper.UmengAnalyticsType.V2EVENT_INFORMATION_ANNOUCE_TITLE_CLICK);
                break;

            default:
                break;
        }
    }

    /**
     * Page 0 goes to the route SearchNewsActivity is registered under. Page 1 goes to the
     * announcement search with searchType true. Any other value opens nothing.
     */
    private void jumpToSearch() {
        if (mCurPageType == 0) {
            RouteHelper.launch("/home/information/search/news");
        } else if (mCurPageType == 1) {
            ARouter.getInstance().build("/home/information/search/announcement").withBoolean("searchType", true).navigation();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every fragment the support manager holds receives the result, not only the one on
        // screen. A null list ends the call.
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        if (fragments == null) {
            return;
        }
        for (Fragment fragment : fragments) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Two fixed pages: position 0 builds a NewsTabFragment and position 1 an
     * InformationAnnounceFragment, matching the page numbers used in onCheckedChanged. Any other
     * position returns null, and a count of 2 keeps such positions from being asked for.
     */
    private class InformationPagerAdapter extends FragmentPagerAdapter {

        InformationPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            BaseFragment fragment = null;
            switch (position) {
                case 0:
                    fragment = new NewsTabFragment();
                    break;
                case 1:
                    fragment = new InformationAnnounceFragment();
                    break;
            }
            return fragment;
        }

        @Override
        public int getCount() {
            return 2;
        }
    }
}
