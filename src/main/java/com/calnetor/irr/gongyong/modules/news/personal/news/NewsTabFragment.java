/*
 * Shows the news list for one tab index, which newInstance stores in the arguments under
 * bundle_tab_index. The view wrapper and NewsListPresenter are created once in onActivityCreated
 * and linked both ways. Loading starts only on the first visible call, and onDestroy forwards to
 * the presenter.
 */
package com.calnetor.irr.gongyong.modules.news.personal.news;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.comm.fragment.BaseFragment;

public class NewsTabFragment extends BaseFragment {

    public static NewsTabFragment newInstance(int tabPosition) {
        NewsTabFragment newsTabFragment = new NewsTabFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("bundle_tab_index", tabPosition);
        newsTabFragment.setArguments(bundle);
        return newsTabFragment;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.include_load_more_and_refresh_recylerview;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The guard stops the presenter being rebuilt if onActivityCreated runs again; a missing
        // index falls back to 0.
        if(mPresenter == null) {
            mLoadMoreWrapper = new LoadMoreWrapper(getContext(), getView());
            mPresenter = new NewsListPresenter(this.getActivity(),
                    mLoadMoreWrapper, bindToLifecycle(), this.getArguments().getInt("bundle_tab_index", 0));
            mLoadMoreWrapper.setPresenter(mPresenter);
        }
    }

    LoadMoreWrapper mLoadMoreWrapper;
    private NewsListPresenter mPresenter;


    @Override
    protected void onVisible(boolean isInit) {
        // isInit marks the first visibility, so tips reset and loading starts once. If that call
        // comes before onActivityCreated, the presenter is still null and nothing loads.
        if(isInit && mPresenter != null) {
            mLoadMoreWrapper.resetTips();//如果没有数据，重置tips
            mPresenter.start();
        }
        super.onVisible(isInit);
    }

    @Override
    public void onDestroy() {
        if(mPresenter != null) {
            mPresenter.onDestroy();
        }
        super.onDestroy();
    }
}
