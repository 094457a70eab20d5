/*
 * Builds the company list screen once its view exists. It creates the list wrapper and a presenter
 * bound to the fragment's lifecycle, links the two both ways, and starts loading.
 */
package com.calnetor.iia.announce.financialreport.event.stock;

import android.view.View;

import com.calnetor.iia.announce.R;
import com.calnetor.iia.module_common.base.BaseFragment;
import com.calnetor.iia.module_common.view.EThemeColor;

/**
 * The companies of a report period with their results, filtered by the bar above the list.
 */
public class EventFinanceStockFragment extends BaseFragment implements IContract.IView {

    private RvWrapper mWrapper;

    public static EventFinanceStockFragment newInstance() {
        return new EventFinanceStockFragment();
    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.announce_eventfinancestock_fragment;
    }

    @Override
    protected void onViewCreated(View root) {
        mWrapper = new RvWrapper(getContext(), root, getChildFragmentManager(), EThemeColor.LIGHT);
        Presenter presenter = new Presenter(getContext(), mWrapper, this, bindToLifecycle());
        // The wrapper gets the presenter before start, whose period reply comes back through
        // onTimeResponse.
        mWrapper.setPresenter(presenter);
        presenter.start();
    }

    @Override
    public void onTimeResponse() {
        mWrapper.onTimeResponse();
    }
}
