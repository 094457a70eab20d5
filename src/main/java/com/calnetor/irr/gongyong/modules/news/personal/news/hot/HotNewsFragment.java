/*
 * Shows the hot-news list backed by HotNewsPresenter. Unlike the per-tab news fragment, the
 * presenter is created and started in onActivityCreated, so loading begins once the view is ready
 * rather than on first visibility. onVisible only resets the wrapper's tips on the first visible
 * call.
 */
package com.calnetor.irr.gongyong.modules.news.personal.news.hot;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.comm.fragment.BaseFragment;
import com.calnetor.irr.gongyong.modules.news.personal.news.LoadMoreWrapper;

public class HotNewsFragment extends BaseFragment {

    public HotNewsFragment() {
    }

    public static HotNewsFragment newInstance() {
        // The arguments bundle stays empty because the hot list needs no tab index.
        Bundle args = new Bundle();
        HotNewsFragment fragment = new HotNewsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Built once per fragment instance; the wrapper is made from the fragment's view and
        // serves as the presenter's view, so results show in this layout.
        if(mPresenter == null) {
            mLoadMoreWrapper = new LoadMoreWrapper(getContext(), getView());
            mPresenter = new HotNewsPresenter(this.getActivity(), mLoadMoreWrapper, bindToLifecycle());
            mLoadMoreWrapper.setPresenter(mPresenter);
            mPresenter.start();
        }
    }

    LoadMoreWrapper mLoadMoreWrapper;

    @Override
    protected int getLayoutId() {
        return R.layout.include_load_more_and_refresh_recylerview;
    }

    private HotNewsPresenter mPresenter;

    @Override
    protected void onVisible(boolean isInit){
        if(isInit && mLoadMoreWrapper != null) {
            mLoadMoreWrapper.resetTips();//如果没有数据，重置tips
        }
        super.onVisible(isInit);
    }
}
