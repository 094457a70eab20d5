/*
 * Hosts the self-stock news list. On view creation it builds the list wrapper and a Presenter
 * bound to the fragment lifecycle. It starts the first load the first time it becomes visible, and
 * refreshes when the current stock group changes while it is visible to the user. It registers
 * with the event bus in onCreate and unregisters in onDestroy.
 */
package com.calnetor.irr.selfstock.information.news;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.calnetor.common_bus.BusManager;
import com.calnetor.common_bus.Subscribe;
import com.calnetor.common_bus.ThreadMode;
import com.calnetor.common_view.presenter.BasePagePresenter;
import com.calnetor.iia.module_common.base.BaseFragment;
import com.calnetor.irr.rrp_api.selfstock.event.SelfStockCurGroupChangedEvent;
import com.calnetor.irr.selfstock.R;

public class SelfStockNewsFragment extends BaseFragment {
    protected BasePagePresenter mPresenter;

    public static SelfStockNewsFragment newInstance() {
        Bundle args = new Bundle();
        SelfStockNewsFragment fragment = new SelfStockNewsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BusManager.getBus().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN_THREAD)
    public void onCurStockGroupChanged(SelfStockCurGroupChangedEvent event) {
        if (mPresenter != null) {
            // A hidden fragment skips the refresh, so its list keeps the previous group's news.
            if (!getUserVisibleHint()) {
                return;
            }
            mPresenter.onRefresh();
        }
    }

    @Override
    public void onDestroy() {
        BusManager.getBus().unregister(this);
        super.onDestroy();
    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.common_merge_recycler_view_refresh;
    }

    @Override
    protected void onViewCreated(View view) {
        init();
    }

    @Override
    protected void onVisible(boolean visible) {
        // Loads only on the first visible pass. Later visits keep the list already shown.
        if (mPresenter != null && visible && isFirstVisible()) {
            mPresenter.start();
        }
        super.onVisible(visible);
    }

    protected void init() {
        RvWrapper wrapper = new RvWrapper(requireContext(), mRootView);
        // The wrapper serves as the presenter's page view and is also handed the presenter, so the
        // two reference each other.
        mPresenter = new Presenter(getContext(), wrapper, bindToLifecycle());
        wrapper.setPresenter(mPresenter);
    }

}
