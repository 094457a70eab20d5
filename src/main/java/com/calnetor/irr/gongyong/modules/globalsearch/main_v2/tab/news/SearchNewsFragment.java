/*
 * Hosts two news result tabs in a ViewPager with a matching radio group. The selected tab index is
 * kept in the activity-scoped SearchMainViewModel. Clicking a radio button moves the pager and
 * records the index. Swiping the pager checks the matching button, and because that button belongs
 * to the group, onCheckedChanged fires and records the index too. The pager adapter and listeners
 * are created on first visibility, and hide/show is forwarded to the current page through
 * setUserVisibleHint.
 */
package com.calnetor.irr.gongyong.modules.globalsearch.main_v2.tab.news;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import com.calnetor.iia.module_common.base.BaseFragment;
import com.calnetor.iia.search.v2.main.SearchMainViewModel;
import com.calnetor.irr.gongyong.R;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class SearchNewsFragment extends BaseFragment
        implements RadioGroup.OnCheckedChangeListener, ViewPager.OnPageChangeListener {

    private RadioButton mBtnNormalNews;
    private RadioButton mBtnPriceNews;
    private ViewPager mViewPageNews;
    private PageAdapter mNewsPageAdapter;
    private RadioGroup mRgGroup;
    private SearchMainViewModel mViewModel;

    @Override
    protected void onViewCreated(View rootView) {
        init();
    }

    private void init() {
        mBtnNormalNews = mRootView.findViewById(R.id.btn_normal_news);
        mBtnPriceNews = mRootView.findViewById(R.id.btn_price_news);
        mViewPageNews = mRootView.findViewById(R.id.modulecommon_tab_viewpage);
        mRgGroup = mRootView.findViewById(R.id.rg_group);
        if (getActivity() != null) {
            // Scoped to the activity, so the tab index is shared with other fragments obtained
            // from the same activity.
            mViewModel = ViewModelProviders.of(getActivity()).get(SearchMainViewModel.class);
        }
    }

    @Override
    protected void onVisible(boolean isFirstVisible) {
        if (isFirstVisible) {
            if (mNewsPageAdapter != null && mNewsPageAdapter.getCurrentPrimaryItem() != null) {
                mNewsPageAdapter.getCurrentPrimaryItem().setUserVisibleHint(true);
            }
            // The adapter and both listeners are set up together, once, so the tab restore below
            // runs with the listeners already attached.
            if (mNewsPageAdapter == null) {
                mNewsPageAdapter = new PageAdapter(getChildFragmentManager());
                mViewPageNews.setAdapter(mNewsPageAdapter);
                mViewPageNews.addOnPageChangeListener(this);
                mRgGroup.setOnCheckedChangeListener(this);
            }
            // Restores the saved tab: 0 is normal news and 1 is price news. The matching button is
            // checked so the group and pager agree.
            int curTabNews = mViewModel.getCurTabNews();
            if (mViewPageNews.getCurrentItem() != curTabNews) {
                mViewPageNews.setCurrentItem(curTabNews);
                mBtnNormalNews.setChecked(curTabNews == 0);
                mBtnPriceNews.setChecked(curTabNews == 1);
            }
        }
        // The base visibility handling runs after the pager is set up.
        super.onVisible(isFirstVisible);
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        // Pairs with the true hint in onVisible, so the current page learns it is hidden whenever
        // this fragment is.
        if (mNewsPageAdapter != null && mNewsPageAdapter.getCurrentPrimaryItem() != null) {
            mNewsPageAdapter.getCurrentPrimaryItem().setUserVisibleHint(false);
        }
    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.fragment_global_search_news;
    }

    @Override
    @Instrumented
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        VdsAgent.onCheckedChanged(this, group, checkedId);
        // Each button maps to a fixed pager index, which is saved for the next onVisible restore.
        if (checkedId ==  R.id.btn_normal_news) {
            mViewPageNews.setCurrentItem(0);
            mViewModel.setCurTabNews(0);
        } else if (checkedId ==  R.id.btn_price_news) {
            mViewPageNews.setCurrentItem(1);
            mViewModel.setCurTabNews(1);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Any position other than 0 checks the price button. Checking a button calls
        // onCheckedChanged, which sets the same page again and saves it.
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
