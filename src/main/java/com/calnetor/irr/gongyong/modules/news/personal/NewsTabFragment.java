/*
 * One news list page per tab: the tab position travels in the arguments as "bundle_tab_index", a
 * NewsListPresenter built once from it drives mListView, and the presenter is started each time
 * the fragment becomes visible.
 */
package com.calnetor.irr.gongyong.modules.news.personal;

import android.os.Bundle;
import android.support.annotation.Nullable;

import butterknife.BindView;

import com.calnetor.irr.R;
import com.calnetor.irr.gongyong.comm.fragment.BaseFragment;
import com.calnetor.irr.gongyong.modules.news.personal.widget.NewsListView;

public class NewsTabFragment extends BaseFragment {
    @BindView(R.id.listView)
    NewsListView mListView;

    private NewsListPresenter mPresenter;

    /**
     * Create instances through this method so the tab index survives fragment re-creation in the
     * arguments bundle.
     */
    public static NewsTabFragment newInstance(int tabPosition) {
        NewsTabFragment fragment = new NewsTabFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("bundle_tab_index", tabPosition);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return com.calnetor.irr.gongyong.R.layout.fragment_news_tab;
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The null check keeps a repeated onActivityCreated from building a second presenter, and
        // a missing index defaults to tab 0.
        if (mPresenter == null && getArguments() != null) {
            mPresenter = new NewsListPresenter(getActivity(), mListView, bindToLifecycle(),
                    getArguments().getInt("bundle_tab_index", 0));
            mListView.setPresenter(mPresenter);
            mListView.setRefreshEnable(true);
            mListView.setMoreEnable(true);
        }
    }

    @Override
    protected void onVisible(boolean visible) {
        // start runs on every change to visible, not just the first, and is skipped until the
        // presenter exists.
        if (visible && mPresenter != null) {
            mPresenter.start();
        }
        super.onVisible(visible);
    }

    @Override
    public void onDestroy() {
        mPresenter.onDestroy();
        super.onDestroy();
    }
}
