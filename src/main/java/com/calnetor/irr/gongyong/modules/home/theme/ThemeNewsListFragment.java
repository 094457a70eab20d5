/*
 * Shows one tab of theme news as a single list with no paging and no pull-to-refresh. The tab
 * position arrives in the arguments bundle and is read in onCreate. In onActivityCreated it is
 * passed, with the list view, to a new presenter, and the list view is given that presenter too.
 * Loading starts the first time the tab becomes visible with a refresh requested, and again
 * whenever the hosting activity pushes a changed search text.
 */
package com.calnetor.irr.gongyong.modules.home.theme;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.calnetor.irr.R;
import com.calnetor.irr.gongyong.comm.fragment.BaseFragment;
import com.calnetor.irr.rrp_api.theme.bean.ThemedNewsBean;
import com.calnetor.irr.gongyong.modules.home.theme.widget.ThemeNewsListView;

import java.util.List;

public class ThemeNewsListFragment extends BaseFragment implements IContract.IView {
    /** 列表 */
    @BindView(R.id.listView)
    ThemeNewsListView mListView;
    /**
     * Null until onActivityCreated, and stays null if the list view was not bound by then.
     */
    private ThemeNewsPresenter mPresenter;
    /**
     * 标签的位置，即 {@link ThemeNewsTabActivity#getTitleList()} 中的索引。
     */
    private int mTabPosition = 0;

    /**
     * Factory used by the tab activity; the position is stored under the bundle_page_type key that
     * onCreate reads back, so both keys must match.
     */
    public static ThemeNewsListFragment getInstance(final int tabPosition) {
        ThemeNewsListFragment fragment = new ThemeNewsListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("bundle_page_type", tabPosition);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Falls back to tab 0 when the key is absent.
        mTabPosition = getArguments().getInt("bundle_page_type", 0);
    }

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The list view is used right after the base call, so it must already be bound when
        // super.onCreateView returns.
        View contentView = super.onCreateView(inflater, container, savedInstanceState);
        mListView.setMoreEnable(false);     // 不需要翻页
        mListView.setRefreshEnable(false);  // 不需要下拉刷新

        return contentView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (mListView != null) {
            // The list view doubles as the presenter's view, and bindToLifecycle ties the request
            // stream to this fragment's lifecycle.
            mPresenter = new ThemeNewsPresenter(getActivity(), mTabPosition, mListView, bindToLifecycle());
            mListView.setPresenter(mPresenter);
        }
    }

    @Override
    protected void onVisible(final boolean isNeedRefresh) {
        // Only the first visible pass with a refresh request loads data; later visits keep the
        // loaded list, and search changes arrive through resetSearchText instead.
        if (isNeedRefresh && isFirstVisible() && mPresenter != null) {
            mPresenter.start();
        }
        super.onVisible(isNeedRefresh);
    }


    @Override
    protected int getLayoutId() {
        return com.calnetor.irr.gongyong.R.layout.fragment_theme_news_list;
    }

    @Override
    public int getTabPosition() {
        return mTabPosition;
    }

    @Override
    public String getInputText() {
        // Returns an empty string when hosted by any other activity.
        if (getActivity() instanceof ThemeNewsTabActivity) {
            return ((ThemeNewsTabActivity) getActivity()).getSearchText();
        }
        return "";
    }

    @Override
    public List<ThemedNewsBean> getList() {
        return mListView.getList();
    }

    public void resetSearchText(String searchText) {
        // TextUtils.equals also treats two nulls as equal, so only a real change of text starts a
        // new request; searching the same word twice sends one request.
        if (!TextUtils.equals(mPresenter.getSearchText(), searchText)) {
                mPresenter.setSearchText(searchText);
                mPresenter.start();
        }
    }
}
