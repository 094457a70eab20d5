package com.calnetor.iia.stockmarket.marketv3.index.stare;

import android.view.View;
import android.view.ViewStub;

import com.calnetor.iia.module_common.base.BaseFragment;
import com.calnetor.iia.stockmarket.R;

import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * The index page's "stare" tab (shown for the Shanghai index only): its list is held in a view
 * stub and inflated when the tab is first shown.
 */
public class StareFragment extends BaseFragment {

    @BindView(R.id.view_stub_recycler)
    ViewStub mViewStubRecycler;

    private View mRecycler;

    public static StareFragment newInstance() {
        return new StareFragment();
    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.stockmarket_fragment_index_stare;
    }

    @Override
    protected void onViewCreated(View rootView) {
        ButterKnife.bind(this, rootView);
    }

    @Override
    protected void onVisible(boolean visible) {
        if (visible && mRecycler == null && mViewStubRecycler != null) {
            mRecycler = mViewStubRecycler.inflate();
        }
        super.onVisible(visible);
    }
}
