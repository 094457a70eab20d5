package com.calnetor.irr.gongyong.modules.home.theme;

import android.annotation.SuppressLint;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.comm.activity.tab.BaseMagicTabActivity;
import com.calnetor.irr.gongyong.comm.model.operationrecord.AppOperationRecordManager;
import com.calnetor.common_view.widget.DYSearchBar;
import com.calnetor.irr.gongyong.utils.ConstantUtils;

import java.util.List;

/**
 * 主题新闻Tab页面
 */
@Route(path = "/home/themeNews/list")
public class ThemeNewsTabActivity extends BaseMagicTabActivity implements DYSearchBar.ISearchBarListener, ViewPager.OnPageChangeListener {
    private DYSearchBar mSearchBar;
    private DYSearchBar.ESearchStatus mCurStatus = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_theme_news_list;
    }

    @Override
    protected List<String> getTitleList() {
        // The order of these titles fixes each fragment's tab index, and so the interval its
        // presenter requests.
        return ConstantUtils.getResArrayList(R.array.themeNewsTabs);
    }

    private void initView() {
        mSearchBar = (DYSearchBar) findViewById(R.id.searchBar);
        mSearchBar.setBarModel(DYSearchBar.EBarModel.DOUBLE_TITLE_AND_SEARCH_BAR);
        mSearchBar.setSearchBarStatus(DYSearchBar.ESearchStatus.ON_TITLE_BAR);
        mSearchBar.setISearchBarListener(this);
        mSearchBar.setHintText(getString(R.string.inputKeyword));

        // The title bar is taken from the search bar, replacing the base class field.
        mTitleBar = mSearchBar.getTitleBar();
        mTitleBar.setTitleText(R.string.themeNews);

        // Needed so onPageSelected records each tab change.
        mViewPager.addOnPageChangeListener(this);
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void onSearch(CharSequence input) {
        requestListData(input);
    }

    private void requestListData(CharSequence input) {
        // Every list fragment gets the same text. Each one requests again only if it differs from
        // its own.
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        if (fragments != null) {
            for (Fragment fragment : fragments) {
                if (fragment instanceof ThemeNewsListFragment) {
                    ((ThemeNewsListFragment) fragment).resetSearchText(String.valueOf(input));
                }
            }
        }
    }

    @Override
    public void onInputChanged(CharSequence input) {

    }

    @Override
    public void onSearchStatusChanged(DYSearchBar.ESearchStatus status) {
        // The first reported status is only recorded. Returning to the title bar from another
        // status clears the search by sending empty text to every list.
        if (mCurStatus != null && mCurStatus != status && status == DYSearchBar.ESearchStatus.ON_TITLE_BAR) {
            requestListData("");
        }
        mCurStatus = status;
    }

    @Override
    protected Fragment getFragment(final int position) {
        return ThemeNewsListFragment.getInstance(position);
    }

    public String getSearchText() {
        return mSearchBar.getEditText().getText();
    }

    @Override
    public void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(final int position) {
        // Every page change is recorded, whether by swipe or tab tap.
        AppOperationRecordManager.addRecordByType(AppOperationRecordManager.ERecordType.THEME_TAB_CHANGE);
    }

    @Override
    public void onPageScrollStateChanged(final int state) {

    }
}
