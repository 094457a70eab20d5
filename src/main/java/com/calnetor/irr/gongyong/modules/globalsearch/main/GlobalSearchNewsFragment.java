/*
 * Hosts a two-page ViewPager of news search results whose pages are kept in step with a pair of
 * radio buttons, and remembers the chosen page in shared preferences. newInstance and onCreate
 * carry the entry flag through the arguments, and onActivityCreated attaches the page adapter and
 * listeners. onVisible restores the saved page on each showing. Checking a button moves the pager
 * and saves the choice, and swiping the pager checks the matching button. Search text goes
 * straight to the page adapter.
 */
package com.calnetor.irr.gongyong.modules.globalsearch.main;

import android.os.Bundle;
import android.support.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.calnetor.baseapp.utils.SPUtils;
import com.calnetor.irr.R;
import com.calnetor.irr.gongyong.comm.model.network.BaseBusinessProcess;
import com.calnetor.irr.gongyong.modules.globalsearch.main.adapter.GlobalSearchNewsPageAdapter;

/**
 * @Note 全局搜索-> 找消息Fragment
 */

public class GlobalSearchNewsFragment extends GlobalSearchBaseFragment implements
        RadioGroup.OnCheckedChangeListener,
        ViewPager.OnPageChangeListener {

    /**
     * Preference key whose stored value is the name of a NewsPageType constant.
     */
    public static final String NEWS_CHOOSE_PAGE_KEY = "GLOBAL_SEARCH_NEWS_CHOOSE_PAGE_KEY";

    private GlobalSearchNewsPageAdapter mNewsPageAdapter;

    @BindView(R.id.btn_normal_news)
    RadioButton mBtnNormalNews;
    @BindView(R.id.btn_price_news)
    RadioButton mBtnPriceNews;
    @BindView(R.id.view_page_news)
    ViewPager mViewPageNews;
    @BindView(R.id.rg_group)
    RadioGroup mRgGroup;

    /**
     * Constants are stored by their toString() name, so renaming one resets the saved choice to
     * NORMAL.
     */
    private enum NewsPageType {
        NORMAL,
        PRICE,
    }

    /**
     * The flag is stored under "param" for onCreate to read.
     */
    public static GlobalSearchNewsFragment newInstance(boolean enterState) {
        GlobalSearchNewsFragment fragment = new GlobalSearchNewsFragment();
        Bundle args = new Bundle();
        args.putBoolean("param", enterState);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This assumes the fragment was built through newInstance, since getArguments() is
        // otherwise null.
        boolean enterState = getArguments().getBoolean("param");
        setEnterState(enterState);
    }

    @Override
    protected int getLayoutId() {
        return com.calnetor.irr.gongyong.R.layout.fragment_global_search_news;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        init();
    }

    /**
     * The null check makes this run once per view, so the page listener is never added twice.
     */
    private void init() {
        if (null == mViewPageNews.getAdapter()) {
            mNewsPageAdapter = new GlobalSearchNewsPageAdapter(getChildFragmentManager());
            mViewPageNews.setAdapter(mNewsPageAdapter);
            mViewPageNews.addOnPageChangeListener(this);
            mRgGroup.setOnCheckedChangeListener(this);
        }
    }

    @Override
    protected void onVisible(boolean userVisibleHint) {
        // A missing value, or any value other than PRICE, opens page 0. The page is set before the
        // button is checked, and super.onVisible runs last.
        String pageType = (String) SPUtils.get(mContext, NEWS_CHOOSE_PAGE_KEY, NewsPageType.NORMAL.toString());
        if (pageType.equals(NewsPageType.PRICE.toString())) {
            mViewPageNews.setCurrentItem(1);
            mBtnPriceNews.setChecked(true);
        } else {
            mViewPageNews.setCurrentItem(0);
            mBtnNormalNews.setChecked(true);
        }
        super.onVisible(userVisibleHint);
    }

    @Override
    public void startSearch(String input) {
        // Unlike the data fragment, this calls the adapter with no null checks, so it assumes init
        // has already run.
        mNewsPageAdapter.startSearch(input);
    }

    @Override
    public void setEnterState(boolean enterState) {
        mEnterByLink = enterState;
    }

    /**
     * Nothing to handle, because no request is sent from this class.
     */
    @Override
    public void networkFinished(String operationType, BaseBusinessProcess business, int code, String tag) {
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkId) {
        // Button to page mapping: NORMAL is page 0 and PRICE is page 1. This must match onVisible
        // and onPageSelected.
        if (checkId == com.calnetor.irr.gongyong.R.id.btn_normal_news) {
            mViewPageNews.setCurrentItem(0);
            SPUtils.put(mContext, NEWS_CHOOSE_PAGE_KEY, NewsPageType.NORMAL.toString());
        } else if (checkId == com.calnetor.irr.gongyong.R.id.btn_price_news) {
            mViewPageNews.setCurrentItem(1);
            SPUtils.put(mContext, NEWS_CHOOSE_PAGE_KEY, NewsPageType.PRICE.toString());
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Any position other than 0 checks the price button, and the resulting onCheckedChanged
        // call saves the choice.
        if (position == 0) {
            mBtnNormalNews.setChecked(true);
        } else {
            mBtnPriceNews.setChecked(true);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
